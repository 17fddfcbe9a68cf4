/*
 * Starts a contextual bar from a menu resource, reporting to the callback.
 */
package com.quararex.musicplayer.freemusic.interfaces;

import com.afollestad.materialcab.MaterialCab;

public interface ActionModeHost {
    MaterialCab startCab(int menuRes, MaterialCab.Callback callback);
}
