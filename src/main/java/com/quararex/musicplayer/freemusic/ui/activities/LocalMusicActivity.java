/*
 * Shows the device's music for one category, loaded from MediaStore off the main thread by
 * MediaStoreLoader with loader id 0. Song categories fill an OnlineSongAdapter that has no
 * CabHolder, so rows play on tap and cannot be selected. Name categories fill a plain ArrayAdapter
 * in a ListView. The loader restarts whenever the base activity reports a MediaStore audio change.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.adapter.online.OnlineSongAdapter;
import com.quararex.musicplayer.freemusic.misc.BaseAsyncLoader;
import com.quararex.musicplayer.freemusic.model.Song;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity;

import java.util.ArrayList;

/**
 * The device's music for one MyMusic row. The "category" extra is the row's label: songs and the
 * "Favorites" playlist list songs that play on tap; artists, genres and playlists list names.
 */
public class LocalMusicActivity extends AbsSlidingMusicPanelActivity implements LoaderManager.LoaderCallbacks<ArrayList<?>> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(android.R.id.list)
    ListView list;
    @BindView(android.R.id.empty)
    TextView empty;

    private OnlineSongAdapter adapter;
    /**
     * A string resource id that serves both as the toolbar title and as the switch key in the
     * loader.
     */
    private int category;

    @Override
    protected View createContentView() {
        return wrapSlidingMusicPanel(R.layout.activity_local_music);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Without the extra, the screen lists all songs.
        category = getIntent().getIntExtra("category", R.string.songs);
        setUpToolbar(toolbar, getString(category));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // An empty list until the loader delivers. A null CabHolder turns long presses off.
        adapter = new OnlineSongAdapter(this, new ArrayList<>(), R.layout.item_list, false, null);
        recyclerView.setAdapter(adapter);
        // initLoader reuses a loader that survives a configuration change, and BaseAsyncLoader
        // then redelivers its cached result.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onMediaStoreChanged() {
        super.onMediaStoreChanged();
        // restartLoader discards the old loader and its cache, so the lists are read again from
        // MediaStore.
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public Loader<ArrayList<?>> onCreateLoader(int id, Bundle args) {
        return new MediaStoreLoader(this, category);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(Loader<ArrayList<?>> loader, ArrayList<?> data) {
        // Favorites is a song list as well, so only artists, genres and playlists use the plain
        // ListView.
        boolean songs = category == R.string.songs || category == R.string.favorites;
        recyclerView.setVisibility(songs ? View.VISIBLE : View.GONE);
        list.setVisibility(songs ? View.GONE : View.VISIBLE);
        // The cast holds because the loader returns ArrayList<Song> for both song categories.
        if (songs) adapter.swapDataSet((ArrayList<Song>) data);
        else list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, data));
        // The empty view covers both kinds of list, including a missing Favorites playlist.
        empty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<?>> loader) {
        // Gives the adapter a fresh empty list so it no longer holds the loader's list.
        adapter.swapDataSet(new ArrayList<>());
    }

    /**
     * Static, so the loader holds no reference to the activity instance while it runs in the
     * background.
     */
    private static class MediaStoreLoader extends BaseAsyncLoader<ArrayList<?>> {
        private final int category;

        MediaStoreLoader(Context context, int category) {
            super(context);
            this.category = category;
        }

        @Override
        public ArrayList<?> loadInBackground() {
            ContentResolver resolver = getContext().getContentResolver();
            // Categories not matched here, songs among them, fall to default and list every audio
            // file.
            switch (category) {
                case R.string.artists:
                    return names(resolver, MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Artists.ARTIST);
                case R.string.genres:
                    return names(resolver, MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, MediaStore.Audio.Genres.NAME);
                case R.string.playlists:
                    return names(resolver, MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, MediaStore.Audio.Playlists.NAME);
                case R.string.favorites:
                    // Matches a playlist named exactly "Favorites"; if several exist, the first
                    // row is used.
                    Cursor playlist = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Audio.Playlists._ID},
                            MediaStore.Audio.Playlists.NAME + "=?", new String[]{"Favorites"}, null);
                    // -1 when the query returns no cursor or no row.
                    long playlistId = playlist != null && playlist.moveToFirst() ? playlist.getLong(0) : -1;
                    if (playlist != null) playlist.close();
                    // With no such playlist, an empty song list is returned and the empty view
                    // shows.
                    if (playlistId < 0) return new ArrayList<Song>();
                    // The members URI gives AUDIO_ID as the song id, and rows come in the
                    // playlist's play order.
                    return songs(resolver, MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                            MediaStore.Audio.Playlists.Members.AUDIO_ID, MediaStore.Audio.Playlists.Members.PLAY_ORDER);
                default:
                    // All audio on external storage, sorted by title.
                    return songs(resolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE);
            }
        }

        /**
         * Returns the column's values sorted by that column; a null cursor yields an empty list.
         */
        private static ArrayList<String> names(ContentResolver resolver, Uri uri, String column) {
            ArrayList<String> names = new ArrayList<>();
            Cursor cursor = resolver.query(uri, new String[]{column}, null, null, column);
            if (cursor == null) return names;
            while (cursor.moveToNext()) names.add(cursor.getString(0));
            cursor.close();
            return names;
        }

        /**
         * The projection order fixes the cursor indexes: 0 is idColumn, then title, track, year,
         * duration, data, date modified, album id, album, artist id and artist, up to 10.
         */
        private static ArrayList<Song> songs(ContentResolver resolver, Uri uri, String idColumn, String sortOrder) {
            ArrayList<Song> songs = new ArrayList<>();
            Cursor cursor = resolver.query(uri, new String[]{idColumn, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.TRACK,
                    MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA,
                    MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM,
                    MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.ARTIST}, null, null, sortOrder);
            if (cursor == null) return songs;
            while (cursor.moveToNext()) {
                // Each index feeds the Song constructor in the same order; for example, index 5
                // (DATA) becomes data, the path the player opens. streamUrl is null for local
                // songs.
                songs.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3), cursor.getLong(4),
                        cursor.getString(5), cursor.getLong(6), cursor.getLong(7), cursor.getString(8), cursor.getLong(9),
                        cursor.getString(10), null));
            }
            // The cursor is closed only after every row has become a Song.
            cursor.close();
            return songs;
        }
    }
}
