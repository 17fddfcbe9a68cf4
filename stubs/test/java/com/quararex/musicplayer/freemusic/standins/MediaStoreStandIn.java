/*
 * Stand-in for the device's media store (the "media" authority), which Robolectric does not
 * have: a provider over an in-memory SQLite database of a few songs, their artists, genres and
 * playlists, one named "Favorites" with members. Queries honour projection, selection and order;
 * delete empties a table and tells the observers of the media store.
 */
package com.quararex.musicplayer.freemusic.standins;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

public class MediaStoreStandIn extends ContentProvider {
    private SQLiteDatabase db;

    /**
     * The device under Robolectric: this media store, and an audio output that plays any source.
     */
    public static void setUpDevice() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, track INTEGER, year INTEGER, duration INTEGER,"
                + " _data TEXT, date_modified INTEGER, album_id INTEGER, album TEXT, artist_id INTEGER, artist TEXT)");
        db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE members (playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        Object[][] songs = {
                {1, "Morning Walk", 1, 2019, 200000, "/sdcard/Music/morning_walk.mp3", 1700000000, 1, "Daylight", 1, "Anna Lake"},
                {2, "City Lights", 1, 2021, 230000, "/sdcard/Music/city_lights.mp3", 1700000100, 2, "After Dark", 2, "The Nightjars"},
                {3, "Blue River", 2, 2019, 190000, "/sdcard/Music/blue_river.mp3", 1700000200, 1, "Daylight", 1, "Anna Lake"},
                {4, "Last Train", 1, 2022, 250000, "/sdcard/Music/last_train.mp3", 1700000300, 3, "Platforms", 3, "Mo Rivers"}};
        for (Object[] song : songs) db.execSQL("INSERT INTO audio VALUES (?,?,?,?,?,?,?,?,?,?,?)", song);
        for (String genre : new String[]{"Jazz", "Pop", "Rock"}) db.execSQL("INSERT INTO genres (name) VALUES (?)", new Object[]{genre});
        for (String playlist : new String[]{"Favorites", "Road Trip"}) db.execSQL("INSERT INTO playlists (name) VALUES (?)", new Object[]{playlist});
        for (Object[] member : new Object[][]{{1, 3, 1}, {1, 1, 2}, {2, 2, 1}, {2, 4, 2}}) {
            db.execSQL("INSERT INTO members VALUES (?,?,?)", member);
        }
        return true;
    }

    /** The table behind an external/audio/... uri. */
    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        switch (path.get(2)) {
            case "media":
                return "audio";
            case "artists":
                return "(SELECT DISTINCT artist_id AS _id, artist FROM audio)";
            case "playlists":
                return path.size() > 4 ? "members JOIN audio ON audio_id = audio._id" : "playlists";
            default:
                return path.get(2);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // For a playlist's members uri, the caller's selection and arguments are dropped and
        // replaced by the playlist id from the uri. The real media store applies the caller's
        // selection as well.
        if (uri.getPathSegments().size() > 4) {
            selection = "playlist_id = ?";
            selectionArgs = new String[]{uri.getPathSegments().get(3)};
        }
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
