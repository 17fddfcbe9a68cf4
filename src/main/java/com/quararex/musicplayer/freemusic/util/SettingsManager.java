/*
 * Wraps the application's default SharedPreferences. Reads fall back to built-in defaults when a
 * key is unset, the last home tab is written asynchronously, and change listeners are passed
 * straight through. Each getInstance call builds a new wrapper over the same preferences.
 */
package com.quararex.musicplayer.freemusic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import java.io.File;

/**
 * The app's settings, kept in the default shared preferences that the settings screen writes.
 */
public final class SettingsManager {
    private final SharedPreferences preferences;

    private SettingsManager(Context context) {
        // Taking the application context keeps the wrapper from holding on to an activity.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static SettingsManager getInstance(Context context) {
        return new SettingsManager(context);
    }

    public File getStartDirectory() {
        return new File(preferences.getString("start_directory",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getPath()));
    }

    /**
     * The SoundCloud API's base URL, ending in a slash.
     */
    public String getApiBaseUrl() {
        return preferences.getString("api_base_url", "https://api-v2.soundcloud.com/");
    }

    public void setLastHomeTab(int tab) {
        // apply() returns before the write reaches disk, but readers in the same process see the
        // new value at once.
        preferences.edit().putInt("last_home_tab", tab).apply();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
