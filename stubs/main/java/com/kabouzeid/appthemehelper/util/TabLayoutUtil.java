/*
 * Stand-in for the app theme helper library's TabLayoutUtil (not served in its Java form).
 */
package com.kabouzeid.appthemehelper.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutUtil {
    public static void setTabIconColors(TabLayout tabLayout, int normalColor, int selectedColor) {
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{selectedColor, normalColor});
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            Drawable icon = tabLayout.getTabAt(i).getIcon();
            if (icon != null) icon.mutate().setTintList(colors);
        }
    }
}
