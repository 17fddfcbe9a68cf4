package com.quararex.musicplayer.freemusic.util;

import android.graphics.Color;

public final class ColorUtil {
    /**
     * The colour a little darker, as status bars and contextual bars show it over the primary colour.
     */
    public static int shiftColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
