/*
 * Builds one ApiService with Gson parsing. The base URL is read from SettingsManager only in the
 * constructor, so a changed setting affects only clients built afterwards.
 */
package com.quararex.musicplayer.freemusic.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quararex.musicplayer.freemusic.network.api.ApiService;
import com.quararex.musicplayer.freemusic.util.SettingsManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client for the API base URL setting; callbacks run on the main thread.
 */
public class ApiClient {
    private final ApiService service;

    public ApiClient(Context context) {
        // Retrofit runs enqueue callbacks through this executor, which posts them to the main
        // looper so they can touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end in "/" to resolve relative paths such as "charts";
        // otherwise baseUrl throws IllegalArgumentException.
        service = new Retrofit.Builder()
                .baseUrl(SettingsManager.getInstance(context).getApiBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }
}
