/*
 * Stand-in for the SoundCloud API, which can't be reached here: an HTTP server on 127.0.0.1 over
 * the track catalogue soundcloud_tracks.json. It answers charts (kind top by play count, trending
 * by newest; genre filter; offset and limit paging) and search/tracks (title or user matching the
 * query). Each track's uri points back at this server.
 */
package com.quararex.musicplayer.freemusic.standins;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

public final class SoundCloudStandIn {
    public final String baseUrl;
    /** The catalogue, in file order. */
    public final List<JsonObject> tracks = new CopyOnWriteArrayList<>();
    /** The query parameters of each request, in order. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    /** Every answer waits until this opens; a test closes it to answer after the app has moved on. */
    public volatile CountDownLatch answers = new CountDownLatch(0);
    private final HttpServer server;

    public SoundCloudStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        JsonArray catalogue = new Gson().fromJson(new InputStreamReader(
                SoundCloudStandIn.class.getResourceAsStream("/soundcloud_tracks.json"), StandardCharsets.UTF_8), JsonArray.class);
        for (JsonElement element : catalogue) {
            JsonObject track = element.getAsJsonObject();
            track.addProperty("uri", baseUrl + "tracks/" + track.get("id").getAsLong());
            tracks.add(track);
        }
        // No client_id or other key is checked, so any request is answered. The SoundCloud API
        // refuses requests that carry no client id.
        server.createContext("/charts", exchange -> respond(exchange, charts(query(exchange))));
        server.createContext("/search/tracks", exchange -> respond(exchange, search(query(exchange))));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject charts(Map<String, String> query) {
        String genre = query.getOrDefault("genre", "");
        List<JsonObject> chart = new ArrayList<>();
        for (JsonObject track : tracks) {
            if (genre.isEmpty() || genre.equals("soundcloud:genres:" + track.get("genre").getAsString())) chart.add(track);
        }
        chart.sort("trending".equals(query.get("kind"))
                ? Comparator.comparing((JsonObject track) -> track.get("created_at").getAsString()).reversed()
                : Comparator.comparingLong((JsonObject track) -> track.get("playback_count").getAsLong()).reversed());
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JsonArray collection = new JsonArray();
        for (JsonObject track : chart.subList(Math.min(offset, chart.size()), Math.min(offset + limit, chart.size()))) {
            JsonObject entry = new JsonObject();
            entry.add("track", track);
            collection.add(entry);
        }
        return withCollection(collection);
    }

    private JsonObject search(Map<String, String> query) {
        String q = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        JsonArray collection = new JsonArray();
        for (JsonObject track : tracks) {
            JsonObject user = track.getAsJsonObject("user");
            String text = (track.get("title").getAsString() + "\n" + user.get("username").getAsString() + "\n"
                    + user.get("full_name").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(q)) collection.add(track);
        }
        return withCollection(collection);
    }

    /**
     * The body holds only the collection, with no next_href. The SoundCloud API links each
     * following page through next_href.
     */
    private static JsonObject withCollection(JsonArray collection) {
        JsonObject body = new JsonObject();
        body.add("collection", collection);
        return body;
    }

    private Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(decode(parts[0]), parts.length > 1 ? decode(parts[1]) : "");
            }
        }
        requests.add(query);
        return query;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private void respond(HttpExchange exchange, JsonObject body) throws IOException {
        try {
            answers.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
