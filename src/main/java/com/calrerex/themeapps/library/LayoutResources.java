/*
 * Layout ids for the preview activity and for each preview page.
 */
package com.calrerex.themeapps.library;

public final class LayoutResources {
    public static final int activity_theme_preview = 2130903040;
    public static final int fragment_theme_preview = 2130903041;
}
