/*
 * Array resource id listing the theme's preview images.
 */
package com.calrerex.themeapps.library;

public final class ArrayResources {
    public static final int theme_preview_imgs = 2130968576;
}
