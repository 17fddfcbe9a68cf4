/*
 * Stand-in for the app theme helper library's ToolbarContentTintHelper (not served in its Java
 * form): white content on a dark toolbar, black on a light one.
 */
package com.kabouzeid.appthemehelper.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarContentTintHelper {
    /**
     * The context is not used here, and the result is opaque white or black. The library instead
     * picks its Material primary text colours through the context.
     */
    public static int toolbarTitleColor(Context context, int toolbarColor) {
        boolean dark = (Color.red(toolbarColor) * 299 + Color.green(toolbarColor) * 587 + Color.blue(toolbarColor) * 114) / 1000 < 150;
        return dark ? Color.WHITE : Color.BLACK;
    }

    public static int toolbarSubtitleColor(Context context, int toolbarColor) {
        return (toolbarTitleColor(context, toolbarColor) & 0x00FFFFFF) | 0xB3000000;
    }

    public static void handleOnCreateOptionsMenu(Context context, Toolbar toolbar, Menu menu, int toolbarColor) {
        int color = toolbarTitleColor(context, toolbarColor);
        for (int i = 0; i < menu.size(); i++) {
            Drawable icon = menu.getItem(i).getIcon();
            if (icon != null) icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void handleOnPrepareOptionsMenu(Activity activity, Toolbar toolbar) {
        Drawable overflow = toolbar.getOverflowIcon();
        if (overflow != null) {
            overflow.mutate().setColorFilter(toolbarTitleColor(activity, com.kabouzeid.appthemehelper.common.ATHToolbarActivity.getToolbarBackgroundColor(toolbar)), PorterDuff.Mode.SRC_IN);
        }
    }
}
