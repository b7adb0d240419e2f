/*
 * View id constants that ThemePreviewActivity and ThemePreviewFragment pass to findViewById to
 * reach the pager container, apply message, install button and preview image. Each value must
 * match an id in the inflated layout, or the lookup returns null.
 */
package com.calrerex.themeapps.library;

public final class IdResources {
	public static final int none = 2131165184;
    public static final int triangle = 2131165185;
    public static final int underline = 2131165186;
    public static final int bottom = 2131165187;
    public static final int top = 2131165188;
    public static final int themer_logo = 2131165189;
    public static final int empty_view = 2131165191;
    public static final int pager_container = 2131165190;
    public static final int pager_preview = 2131165192;
    public static final int apply_message = 2131165193;
    public static final int preview_image = 2131165195;
    public static final int themer_install = 2131165194;
}
