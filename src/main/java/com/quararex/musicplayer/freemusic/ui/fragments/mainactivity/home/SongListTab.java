/*
 * Shows a paged list of online tracks in a RecyclerView, fetched through the API client using the
 * section arguments stored by newInstance(). onActivityCreated() reads those arguments and
 * requests the first page at offset 0. Each non-empty response turns the "collection" entries into
 * Song objects, appends them to the adapter, moves offset on by 10 and sets canLoadMore again. The
 * scroll listener requests the next page when the last visible row comes within visibleThreshold
 * of the end and canLoadMore is set, clearing the flag first. The play-all button queues the songs
 * field, and openCab() finishes any active action bar before starting a new one.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialcab.MaterialCab;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.kabouzeid.appthemehelper.ThemeStore;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.adapter.online.OnlineSongAdapter;
import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.interfaces.CabHolder;
import com.quararex.musicplayer.freemusic.model.Song;
import com.quararex.musicplayer.freemusic.model.online.Track;
import com.quararex.musicplayer.freemusic.network.ApiClient;
import com.quararex.musicplayer.freemusic.network.api.ApiService;
import com.quararex.musicplayer.freemusic.ui.activities.OnlineSongListsActivity;
import com.quararex.musicplayer.freemusic.util.ColorUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SongListTab extends Fragment implements CabHolder {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.playall)
    TextView playall;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Created in onCreateView(), which the fragment lifecycle runs before onActivityCreated()
     * issues the first request through it.
     */
    ApiClient apiClient;

    Unbinder unbinder;
    List<Track> onlineTracks;
    /**
     * Replaced by every response with the songs of that page alone; this is what play-all queues.
     */
    ArrayList<Song> songs = new ArrayList<>();
    OnlineSongAdapter adapter;
    /**
     * False until the first non-empty page arrives and cleared while a request is in flight, so
     * scrolling cannot start overlapping requests; it stays false after an empty page or a
     * failure, which stops further paging.
     */
    boolean canLoadMore;
    String sectionNumber1;
    String sectionNumber2;
    String sectionNumber3;
    /**
     * Sent as a string and advanced only after a non-empty page, so after two pages the next
     * request sends "20".
     */
    int offset = 0;
    private MaterialCab materialCab;
    int visibleThreshold = 5;

    /**
     * The three argument keys must match those read back in onActivityCreated(); a missing or empty third value
     * selects the request without a section argument.
     */
    public static SongListTab newInstance(String sectionNumber, String sectionNumber2, String sectionNumber3) {
        SongListTab fragment = new SongListTab();
        Bundle args = new Bundle();
        args.putString("section_number1", sectionNumber);
        args.putString("section_number2", sectionNumber2);
        args.putString("section_number3", sectionNumber3);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The argument is the page offset; the four-argument request is chosen only when
     * sectionNumber3 is non-null and non-empty.
     */
    private void loadSongs(String string) {
        ApiService networkApi = apiClient.getService();
        Call<JsonObject> call =
                !TextUtils.isEmpty(sectionNumber3) ?
                networkApi.getTracksWithSection(sectionNumber1, sectionNumber2, string, sectionNumber3) :
                networkApi.getTracks(sectionNumber1, sectionNumber2, string);

        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("REQUEST_URL", call.request().url().toString());
                // An answer after the view is gone is dropped; an error status or a body without
                // "collection" ends the list as an empty page does.
                if (getView() == null) return;
                JsonObject body = response.body();
                JsonArray entries = body != null && body.has("collection") ? body.getAsJsonArray("collection") : new JsonArray();

                onlineTracks = new ArrayList<>();
                songs = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    // Each entry's "track" object is parsed into a Track, while the username is
                    // read from the nested "user" object of the raw JSON.
                    Track song = new Gson().fromJson(entries.get(i).getAsJsonObject().getAsJsonObject("track"), Track.class);
                    // The stream URL is the track's uri with "/stream?client_id=" and the client
                    // id appended.
                    song.setStreamUrl(song.getUri() + "/stream?client_id=" + "YOUR_CLIENT_ID");
                    song.setUsername(entries.get(i).getAsJsonObject().getAsJsonObject("track").getAsJsonObject("user").get("username").getAsString());
                    onlineTracks.add(song);
                    // Integer.parseInt throws NumberFormatException when the id is outside int
                    // range, and the duration is narrowed to int.
                    Song select_Model = new Song(Integer.parseInt(String.valueOf(song.getId())), song.getTitle(), song.getId(), 2018, song.getDuration().intValue(), song.getUri(), Calendar.getInstance().getTimeInMillis(), song.getId(), song.getTitle(), song.getId(), song.getTitle(), song.getStreamUrl());
                    songs.add(select_Model);
                    Log.d("onlineSongAdapter 11", "" + select_Model.title);
                }


                // The spinner is hidden before the empty check so it does not stay on after a
                // last, empty page.
                progress.setVisibility(View.GONE);
                // Returning here leaves canLoadMore false and offset unchanged, which ends paging
                // for this list.
                if(songs.isEmpty()) return;
                adapter.addSongs(songs);
                offset += 10;
                canLoadMore = true;


            }


            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                t.printStackTrace();
                // canLoadMore stays false, so once a request fails, scrolling loads no more pages.
                if (getView() == null) return;
                progress.setVisibility(View.GONE);
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.songlist_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        apiClient = new ApiClient(getActivity());
        onlineTracks = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        // The hosting activity must be an OnlineSongListsActivity, or this cast throws
        // ClassCastException.
        adapter = new OnlineSongAdapter((OnlineSongListsActivity) getActivity(), new ArrayList<Song>(), R.layout.item_list, false, this);
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        });

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Loads the next page once the list is scrolled close enough to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // With 30 items and row 25 as the last visible one, 30 <= 25 + 5 holds, so the
                // next page loads.
                if (linearLayoutManager.getItemCount() <= lastVisibleItemPosition
                        + visibleThreshold && canLoadMore ) {
                    progress.setVisibility(View.VISIBLE);
                    canLoadMore = false;
                    loadSongs(String.valueOf(offset));
                }
            }

        });

        return rootView;
    }

    @Override
    public MaterialCab openCab(int menuRes, MaterialCab.Callback callback) {
        // Only one action bar is active at a time, and it is the one kept in materialCab.
        if (materialCab != null && materialCab.isActive()) {
            materialCab.finish();
        }
        MaterialCab cab = new MaterialCab((OnlineSongListsActivity) getActivity(), R.id.cab_stub);
        cab.setMenu(menuRes);
        cab.setCloseDrawableRes(R.drawable.ic_close_white_24dp);
        // The bar's background is the theme's primary color after ColorUtil.shiftColor().
        cab.setBackgroundColor(ColorUtil.shiftColor(ThemeStore.primaryColor(getActivity())));
        cab.start(callback);
        materialCab = cab;
        return materialCab;
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle mArgs;
        mArgs = getArguments();
        // getArguments() returns null when the fragment was not built with newInstance(), and
        // these reads would then throw.
        sectionNumber1 = mArgs.getString("section_number1");
        sectionNumber2 = mArgs.getString("section_number2");
        sectionNumber3 = mArgs.getString("section_number3");
        loadSongs(String.valueOf(offset));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why both network callbacks return when
        // getView() is null.
        unbinder.unbind();
    }

    @OnClick(R.id.playall)
    public void onViewClicked() {
        // Starts playback from index 0 of the songs from the most recent response.
        PlayerController.openQueue(songs, 0, true);
    }
}
