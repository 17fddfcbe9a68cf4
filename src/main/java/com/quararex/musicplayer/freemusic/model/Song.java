/*
 * An immutable holder for a song's MediaStore columns or online fields. PlayerController plays
 * streamUrl when it is not empty, else data. With no equals override, lists compare songs by
 * identity.
 */
package com.quararex.musicplayer.freemusic.model;

/**
 * One playable song: a local file (data) or an online track (streamUrl).
 */
public class Song {
    public final int id;
    public final String title;
    public final long trackNumber;
    public final int year;
    public final long duration;
    /**
     * The file path for local songs; LocalMusicActivity fills it from MediaStore.Audio.Media.DATA.
     */
    public final String data;
    public final long dateModified;
    public final long albumId;
    public final String albumName;
    public final long artistId;
    public final String artistName;
    /**
     * LocalMusicActivity sets this to null; a null or empty value makes the player use data
     * instead.
     */
    public final String streamUrl;

    public Song(int id, String title, long trackNumber, int year, long duration, String data, long dateModified, long albumId, String albumName, long artistId, String artistName, String streamUrl) {
        this.id = id;
        this.title = title;
        this.trackNumber = trackNumber;
        this.year = year;
        this.duration = duration;
        this.data = data;
        this.dateModified = dateModified;
        this.albumId = albumId;
        this.albumName = albumName;
        this.artistId = artistId;
        this.artistName = artistName;
        this.streamUrl = streamUrl;
    }
}
