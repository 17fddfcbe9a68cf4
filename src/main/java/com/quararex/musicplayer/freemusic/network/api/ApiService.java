/*
 * Retrofit declarations of the chart queries. Each Call yields the raw JsonObject for the caller
 * to parse into tracks.
 */
package com.quararex.musicplayer.freemusic.network.api;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * SoundCloud charts, ten tracks a page from offset.
 */
public interface ApiService {
    /**
     * limit is fixed in the path, and offset is passed as a string. Retrofit omits any query
     * parameter whose value is null.
     */
    @GET("charts?limit=10")
    Call<JsonObject> getTracks(@Query("kind") String kind, @Query("genre") String genre, @Query("offset") String offset);

    /**
     * The same query as getTracks, plus a region parameter.
     */
    @GET("charts?limit=10")
    Call<JsonObject> getTracksWithSection(@Query("kind") String kind, @Query("genre") String genre, @Query("offset") String offset, @Query("region") String region);
}
