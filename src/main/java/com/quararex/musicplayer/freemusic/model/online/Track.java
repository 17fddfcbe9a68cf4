package com.quararex.musicplayer.freemusic.model.online;

/**
 * A SoundCloud track as Gson reads it from the API; streamUrl, artist and username are set by the
 * callers.
 */
public class Track {
    private Long id;
    private String title;
    private Long duration;
    private String uri;
    private String streamUrl;
    private String artist;
    private String username;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Long getDuration() {
        return duration;
    }

    public String getUri() {
        return uri;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
