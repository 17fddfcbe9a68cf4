/*
 * Stand-in for the app theme helper library's ThemeStore (not served in its Java form): the theme
 * colours read from the activity theme's colorPrimary and colorAccent.
 */
package com.kabouzeid.appthemehelper;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeStore {
    public static int primaryColor(Context context) {
        return themeColor(context, android.R.attr.colorPrimary);
    }

    public static int accentColor(Context context) {
        return themeColor(context, android.R.attr.colorAccent);
    }

    private static int themeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
