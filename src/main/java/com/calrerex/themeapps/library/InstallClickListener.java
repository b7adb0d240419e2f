/*
 * Handles clicks on the install button by opening the theme's store page and then finishing the
 * preview activity.
 */
package com.calrerex.themeapps.library;

import android.view.View;

class InstallClickListener implements View.OnClickListener
{

    final ThemePreviewActivity activity;

    InstallClickListener(ThemePreviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.openPlayStore();
        activity.finish();
    }

}
