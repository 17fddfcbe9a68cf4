/*
 * Stand-in for the app theme helper library's ATHToolbarActivity (not served in its Java form):
 * only the toolbar colour look-up that the app calls.
 */
package com.kabouzeid.appthemehelper.common;

import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.widget.Toolbar;

public class ATHToolbarActivity {
    public static int getToolbarBackgroundColor(Toolbar toolbar) {
        return toolbar != null && toolbar.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) toolbar.getBackground()).getColor() : 0;
    }
}
