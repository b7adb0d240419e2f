/*
 * Robolectric tests that start ThemePreviewActivity through the full create-to-resume lifecycle
 * and check its views, fragments and started intents. When nothing resolves the launcher intent,
 * the activity shows a preview pager with one fragment per image, an apply message and an install
 * button. A drag beside the pager still turns its page, and the install button opens the store and
 * closes the activity. When a launcher does resolve, the activity hands the theme to it and
 * finishes without building the preview.
 */
package com.calrerex.themeapps.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts ThemePreviewActivity as a launcher does and checks one job per test.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemePreviewActivityTest
{

    private static ThemePreviewActivity launch()
    {
        // setup() runs create, start, post-create, resume and makes the activity visible, so
        // layouts and pager fragments exist before any assertion.
        return Robolectric.buildActivity(ThemePreviewActivity.class).setup().get();
    }

    private static ViewPager pager(ThemePreviewActivity activity)
    {
        // The pager is reached through its container, and the first test checks that it is the
        // same view as pager_preview.
        return ((PagerContainer) activity.findViewById(IdResources.pager_container)).getViewPager();
    }

    @Test
    public void previewShowsOnePagePerImageWhenNoLauncherResolves()
    {
        ThemePreviewActivity activity = launch();
        Resources res = activity.getResources();
        ViewPager pager = pager(activity);
        assertSame(activity.findViewById(IdResources.pager_preview), pager);

        TypedArray images = res.obtainTypedArray(ArrayResources.theme_preview_imgs);
        assertEquals(3, images.length());
        assertEquals(images.length(), pager.getAdapter().getCount());
        // default_preview_img is one-based while pager items are zero-based, so a value of "2"
        // expects item 1.
        assertEquals(Integer.parseInt(res.getString(StringResources.default_preview_img)) - 1,
                pager.getCurrentItem());
        int shown = 0;
        // Counting every fragment against the image count requires all pages to have been
        // instantiated.
        for (Fragment fragment : activity.getFragmentManager().getFragments())
        {
            ImageView image = (ImageView) fragment.getView().findViewById(IdResources.preview_image);
            // The image's parent being the pager shows that each fragment's view is the ImageView
            // itself, added straight into the pager.
            assertSame(pager, image.getParent());
            int index = fragment.getArguments().getInt("index");
            // The "index" argument picks which typed-array entry the fragment's drawable must come
            // from.
            assertEquals(images.getResourceId(index, 0),
                    shadowOf(image.getDrawable()).getCreatedFromResId());
            shown++;
        }
        assertEquals(images.length(), shown);

        TextView message = (TextView) activity.findViewById(IdResources.apply_message);
        assertTrue(message.getText().toString().contains(res.getString(StringResources.theme_name)));
        Button install = (Button) activity.findViewById(IdResources.themer_install);
        assertEquals(res.getString(StringResources.themer_install), install.getText().toString());
    }

    @Test
    public void dragBesideThePagerMovesItToTheNextPage()
    {
        ThemePreviewActivity activity = launch();
        PagerContainer container = (PagerContainer) activity.findViewById(IdResources.pager_container);
        ViewPager pager = container.getViewPager();
        int start = pager.getCurrentItem();
        // Right of the pager's bounds, dragged left across the container.
        float x = pager.getRight() + (container.getWidth() - pager.getRight()) / 2f;
        float y = container.getHeight() / 2f;
        assertTrue(x > pager.getRight());

        long time = 1000;
        container.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart, each a tenth of the pager width to the left, add up to one full
        // page width before the up event at 220 ms.
        for (int step = 1; step <= 10; step++)
        {
            container.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20,
                    MotionEvent.ACTION_MOVE, x - step * pager.getWidth() / 10f, y, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP,
                x - pager.getWidth(), y, 0));

        // Expecting the next page assumes the default page is not the last one.
        assertEquals(start + 1, pager.getCurrentItem());
        // Reads the container's package-visible scrolling flag, which is still set after the drag
        // ends.
        assertTrue(container.scrolling);
    }

    @Test
    public void installOpensTheStorePageAndCloses() throws Exception
    {
        ThemePreviewActivity activity = launch();
        Resources res = activity.getResources();
        activity.findViewById(IdResources.themer_install).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Masking keeps other flags on the intent from affecting the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // theme_name "Red & Blue": "&" made "and", lower-cased, URL-encoded.
        assertEquals(Uri.parse(res.getString(StringResources.play_store_url, "red+and+blue",
                res.getString(StringResources.theme_id))), store.getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void installedLauncherTakesOverWithoutPreview() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        String themeId = app.getString(StringResources.theme_id);
        // Registering a ResolveInfo for this exact intent below makes the package manager report a
        // handler for it.
        Intent launcher = Intent.parseUri(app.getString(StringResources.base_intent_uri, themeId),
                Intent.URI_INTENT_SCHEME);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.launcher";
        info.activityInfo.name = "org.example.launcher.ApplyTheme";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcher, info);

        ThemePreviewActivity activity = launch();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher.getAction(), started.getAction());
        // The launcher receives the theme id through the "theme_id" extra.
        assertEquals(themeId, started.getStringExtra("theme_id"));
        assertTrue(activity.isFinishing());
        // A missing pager container shows that the preview layout was never set.
        assertNull(activity.findViewById(IdResources.pager_container));
    }

}
