package com.calrerex.themeapps.library;

import android.app.Fragment;
import android.app.FragmentManager;

/**
 * Builds one preview fragment for each image in previewImageIds.
 */
public class ThemePagerAdapter extends android.support.v13.app.h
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
    public Fragment a(int position)
    {
        return ThemePreviewFragment.newInstance(position);
    }

    // Number of pages
    @Override
    public int b()
    {
        // Throws if the images have not been loaded yet, so the adapter must not be queried before
        // loadPreviewImages runs.
        return ThemePreviewActivity.previewImageIds.length;
    }

}
