/*
 * Acts as the launch screen of a theme package. onCreate reads the theme id, name and default
 * preview page from resources, then builds an intent from a URI template. If the intent parses and
 * resolves to an installed activity, that activity starts and this screen closes. Otherwise a
 * pager of preview images is shown with an apply message and an install button. The theme id,
 * name, page index and preview image ids are static fields, shared with openPlayStore, the pager
 * adapter and each preview fragment.
 */
package com.calrerex.themeapps.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

public class ThemePreviewActivity extends Activity {
    private static String themeId;
    private static String baseIntentUri;
    private static String themeName;
    ThemePagerAdapter pagerAdapter;
    PagerContainer pagerContainer;
    ViewPager viewPager;
    Button installButton;
    TextView applyMessage;
    private static int previewIndex;
    /**
     * Filled once and reused by later instances; ThemePagerAdapter and ThemePreviewFragment read
     * it directly.
     */
    static int[] previewImageIds = null;
    private boolean showPreview = false;

    private void loadPreviewImages() {
        // An entry that is not a resource reference becomes 0 through getResourceId's default.
        if (previewImageIds == null) {
            TypedArray typedArray = getResources().obtainTypedArray(
                    ArrayResources.theme_preview_imgs);
            int length = typedArray.length();
            // Init image Id array with length
            previewImageIds = new int[length];
            for (int idx = 0; idx < length; idx++) {
                // Get image Id of preview
                previewImageIds[idx] = typedArray.getResourceId(idx, 0);
            }
            typedArray.recycle();
        }
    }

    /**
     * Builds the store URL from the lower-cased, URL-encoded theme name and the theme id. Example:
     * "Black & Gold" becomes "Black and Gold", then "black+and+gold". It relies on onCreate having
     * set themeName.
     */
    final void openPlayStore() {
        String encodedStr = "unknown";
        String name = themeName;
        if (themeName.contains("&")) {
            name = themeName.replaceAll("&", "and");
        }
        try {
            encodedStr = URLEncoder.encode(name.toLowerCase(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        String playStoreUrl = getResources().getString(
                StringResources.play_store_url, encodedStr, themeId);
        Log.i(ThemePreviewActivity.class.getSimpleName(), "PlayStore Url = "
                + playStoreUrl);
        // If no app can open the URL, the error is only printed, and InstallClickListener still
        // finishes the activity.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(playStoreUrl)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeId = getResources().getString(StringResources.theme_id);
        baseIntentUri = getResources().getString(
                StringResources.base_intent_uri, themeId);
        themeName = getResources().getString(StringResources.theme_name);
        try {
            // The resource holds a 1-based page number, so "3" selects index 2; text that is not a
            // number falls back to the first page.
            previewIndex = Integer.parseInt(getResources().getString(
                    StringResources.default_preview_img)) - 1;
        } catch (NumberFormatException e) {
            previewIndex = 0;
        }
        // Check launcher is installed
        Intent intent = null;
        // A malformed URI leaves intent null. An intent that resolves to no activity also forces
        // the preview screen.
        try {
            intent = Intent.parseUri(baseIntentUri, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
            Toast.makeText(this, "Intent URI error", Toast.LENGTH_LONG).show();
            showPreview = true;
        }
        ResolveInfo resolveInfo = intent == null ? null : this.getPackageManager().resolveActivity(
                intent, 0);
        if (resolveInfo == null) {
            showPreview = true;
        }

        if (showPreview) {
            setContentView(LayoutResources.activity_theme_preview);

            // Load preview images.
            loadPreviewImages();

            pagerAdapter = new ThemePagerAdapter(this, getFragmentManager());
            pagerContainer = findViewById(IdResources.pager_container);

            // setContentView has already inflated the container, so its onFinishInflate has set
            // the pager.
            viewPager = pagerContainer.getViewPager();
            viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(previewIndex);
            viewPager.setOffscreenPageLimit(2);
            viewPager.setPageMargin(1);
            viewPager.setClipChildren(false);

            applyMessage = findViewById(IdResources.apply_message);
            Resources res = getResources();
            // The theme name fills the message's format placeholder, and the result is parsed as
            // HTML so markup in the resource is rendered.
            String text = String.format(
                    res.getString(StringResources.apply_message),
                    res.getString(StringResources.theme_name));
            applyMessage.setText(Html.fromHtml(text));

            installButton = findViewById(IdResources.themer_install);

            installButton.setOnClickListener(new InstallClickListener(this));
        } else {
            // Reached only when the intent parsed and resolved, so it is non-null here.
            startActivity(intent);
            finish();
        }
    }

}
