/*
 * Wraps the text in a SpannableString that has two spans, bold and the ThemeStore accent colour,
 * each covering every character.
 */
package com.quararex.musicplayer.freemusic.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.kabouzeid.appthemehelper.ThemeStore;

public final class TextUtil {
    /**
     * The text in bold, in the theme's accent colour.
     */
    public static CharSequence format(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        // The spans are exclusive at both ends, so text inserted later at either edge takes
        // neither style.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ThemeStore.accentColor(context)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
