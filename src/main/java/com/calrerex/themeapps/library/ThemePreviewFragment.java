/*
 * Shows one preview image per pager page. The page index is stored in the arguments bundle under
 * "index", so it is still there when the framework recreates the fragment through the empty
 * constructor. onCreateView uses that index to look up ThemePreviewActivity.previewImageIds, which
 * must already be loaded.
 */
package com.calrerex.themeapps.library;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A fragment showing a single theme preview image.
 */
public class ThemePreviewFragment extends Fragment
{
    public ThemePreviewFragment()
    {

    }

    public static ThemePreviewFragment newInstance(int index)
    {
        ThemePreviewFragment fragment = new ThemePreviewFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(LayoutResources.fragment_theme_preview,
                container, false);
        ImageView imageView = rootView.findViewById(IdResources.preview_image);
        
        // The adapter creates indices only below the array's length.
        int imageId = ThemePreviewActivity.previewImageIds[this.getArguments().getInt("index")];
        imageView.setImageResource(imageId);
        return rootView;
    }
}
