/*
 * Opens a contextual bar from a menu resource and returns it.
 */
package com.quararex.musicplayer.freemusic.interfaces;

import com.afollestad.materialcab.MaterialCab;

public interface CabHolder {
    MaterialCab openCab(int menuRes, MaterialCab.Callback callback);
}
