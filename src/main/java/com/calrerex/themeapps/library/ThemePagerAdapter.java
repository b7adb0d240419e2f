/*
 * Supplies the preview pager with one ThemePreviewFragment per position. The page count comes from
 * the static previewImageIds array, so ThemePreviewActivity must load that array before attaching
 * this adapter.
 */
package com.calrerex.themeapps.library;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

public class ThemePagerAdapter extends FragmentPagerAdapter
{

    final ThemePreviewActivity activity;

    public ThemePagerAdapter(ThemePreviewActivity activity,
            FragmentManager fm)
    {
        super(fm);
        this.activity = activity;
    }

    // Fragment for the page at the given position
    @Override
    public Fragment getItem(int position)
    {
        return ThemePreviewFragment.newInstance(position);
    }

    // Number of pages
    @Override
    public int getCount()
    {
        return ThemePreviewActivity.previewImageIds.length;
    }

}
