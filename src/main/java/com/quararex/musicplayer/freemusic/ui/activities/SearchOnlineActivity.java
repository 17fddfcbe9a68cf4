/*
 * Runs a text search against an online track API and lists the results as songs inside the sliding
 * music panel screen. Submitting the search view stores the query and restarts loader 13. Its
 * SearchLoader captures that query, calls searchTracks off the main thread and passes the songs to
 * onLoadFinished, which swaps them into the adapter. The query field is the shared state: it is
 * saved in the instance state bundle, read back in onCreate before the loader first starts, and
 * put back into the search view when the menu is built.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kabouzeid.appthemehelper.ThemeStore;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.adapter.online.OnlineSongAdapter;
import com.quararex.musicplayer.freemusic.misc.BaseAsyncLoader;
import com.quararex.musicplayer.freemusic.model.Song;
import com.quararex.musicplayer.freemusic.model.online.Track;
import com.quararex.musicplayer.freemusic.util.SettingsManager;
import com.quararex.musicplayer.freemusic.util.Util;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchOnlineActivity extends AbsSlidingMusicPanelActivity implements SearchView.OnQueryTextListener, LoaderManager.LoaderCallbacks<ArrayList<Song>> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(android.R.id.empty)
    TextView empty;

    /**
     * Created in onCreate before the loader starts, so the loader callbacks can use it without a
     * null check.
     */
    private OnlineSongAdapter adapter;
    /**
     * Last submitted or restored search text; while it is null or empty the loader returns an
     * empty list without touching the network.
     */
    private String query;
    /**
     * Assigned only in onCreateOptionsMenu, which can run after touches or loader results, hence
     * the null check in hideKeyboard.
     */
    private SearchView searchView;

    @Override
    protected View createContentView() {
        return wrapSlidingMusicPanel(R.layout.activity_search);
    }

    @Override
    public void onMediaStoreChanged() {
        super.onMediaStoreChanged();
        // Uses the same id 13 as onCreate and startSearch, so the old loader is dropped and a new
        // SearchLoader reruns the current query.
        getSupportLoaderManager().restartLoader(13, null, this);
    }

    private void hideKeyboard() {
        Util.hideSoftKeyboard(this);
        if (searchView != null) {
            searchView.clearFocus();
        }
    }

    private void setupToolbar() {
        toolbar.setBackgroundColor(ThemeStore.primaryColor(this));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public Loader<ArrayList<Song>> onCreateLoader(int id, Bundle args) {
        // The loader copies the query when it is built, so a later change to the field only takes
        // effect through restartLoader.
        return new SearchLoader(this, query);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Song>> loader) {
        // An empty list rather than null keeps the adapter usable and lets the observer show the
        // empty view.
        adapter.swapDataSet(new ArrayList<>());
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Song>> loader, ArrayList<Song> data) {
        adapter.swapDataSet(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is locked only below Android O, and it is requested before super.onCreate
        // builds the screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        setDrawUnderStatusbar(true);
        ButterKnife.bind(this);
        setStatusbarColorAuto();
        setNavigationbarColorAuto();
        setTaskDescriptionColorAuto();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OnlineSongAdapter(this, new ArrayList<>(), R.layout.item_list, false, null);
        // Only whole-set onChanged notifications toggle the empty view; range-level notifications
        // leave it as it is.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                empty.setVisibility(adapter.getItemCount() < 1 ? View.VISIBLE : View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setOnTouchListener((v, event) -> {
            hideKeyboard();
            // Returning false lets the list still handle the same touch for scrolling and item
            // clicks.
            return false;
        });
        setupToolbar();

        // The query is restored before initLoader, so a loader created here searches the previous
        // text again.
        if (savedInstanceState != null) {
            this.query = savedInstanceState.getString("query");
        }
        getSupportLoaderManager().initLoader(13, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint(getString(R.string.search_hint));
        // Removes the default width cap so the search field can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // The search field opens expanded. Collapsing it leaves the screen through onBackPressed,
        // and returning false keeps it expanded meanwhile.
        MenuItemCompat.expandActionView(searchItem);
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                onBackPressed();
                return false;
            }
        });
        searchView.setQuery(query, false);
        // The listener is attached in a later message, so the restored text set just above reaches
        // no listener callback.
        searchView.post(() -> searchView.setOnQueryTextListener(this));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After going back, the item still passes on to the superclass handler.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "query" key that onCreate reads back.
        outState.putString("query", query);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        startSearch(query);
        // Returning false leaves the search view to its default submit handling as well.
        return false;
    }

    private void startSearch(String query) {
        this.query = query;
        getSupportLoaderManager().restartLoader(13, null, this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing starts no search; only submitting does.
        hideKeyboard();
        return false;
    }

    /**
     * Blocking network call, so it must run off the main thread, as SearchLoader does. The base
     * URL must end with a separator because the path is appended directly: base "B/" and query "a
     * b" give "B/search/tracks?q=a%20b". On an IO or JSON error the trace is printed and the songs
     * added so far are returned, possibly none.
     */
    private static List searchTracks(String apiBaseUrl, String query) {
        List res = new ArrayList();
        String searchUrl = apiBaseUrl + "search/tracks?q=" + Uri.encode(query);
        String requestUrl = searchUrl + "&client_id=YOUR_SOUNDCLOUD_CLIENT_ID";

        // the client id is kept out of the log
        Log.e( "Request_Response", searchUrl + "\n" );
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder request = new Request.Builder()
                    .url( requestUrl )
                    .get();
            String response_data = client.newCall( request.build() ).execute().body().string();
            Log.e( "Request_Response", response_data );
            JSONObject jObject = new JSONObject( response_data );
            // The response must be an object holding a "collection" array; otherwise JSONException
            // ends the search with an empty result.
            JSONArray collection = jObject.getJSONArray( "collection" );
            List<Track> tracks = new ArrayList<>();
            for (int i = 0; i < collection.length(); i++) {
                // Each entry is read twice: Gson fills the Track fields, and the raw JSON supplies
                // the artist from the nested "user" object.
                Track track = new Gson().fromJson( collection.getJSONObject( i ).toString(), Track.class );
                track.setStreamUrl( track.getUri() + "/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID" );
                // optString gives an empty artist when "full_name" is absent, but a missing "user"
                // object throws and stops the loop, keeping the songs built so far.
                track.setArtist( collection.getJSONObject( i ).getJSONObject( "user" ).optString( "full_name" ) );
                tracks.add( track );
                // The long track id is narrowed to int and reused for several id arguments, and
                // the built stream URL is carried into the Song.
                Song song=new Song(track.getId().intValue(), track.getTitle(), track.getId().intValue(), 2018, track.getDuration().intValue(), track.getUri(), 11L, track.getId().intValue(), track.getArtist(), track.getId().intValue(), track.getArtist(),track.getStreamUrl());
                res.add(song);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }


    private static class SearchLoader extends BaseAsyncLoader<ArrayList<Song>> {
        private final String query;

        SearchLoader(Context context, String query) {
            super(context);
            this.query = query;
        }

        @Override
        public ArrayList<Song> loadInBackground() {
            ArrayList<Song> songs = new ArrayList<>();
            if (!TextUtils.isEmpty(query)) {
                List tracks = searchTracks(SettingsManager.getInstance(getContext()).getApiBaseUrl(), query);
                if(!tracks.isEmpty()){
                    songs.addAll(tracks);
                }

            }
            return songs;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
