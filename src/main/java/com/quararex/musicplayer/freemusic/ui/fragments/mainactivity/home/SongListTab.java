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

import c.c.b.m;

import com.kabouzeid.appthemehelper.i;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.adapter.online.OnlineSongAdapter;
import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.interfaces.CabHolder;
import com.quararex.musicplayer.freemusic.model.Song;
import com.quararex.musicplayer.freemusic.model.online.OnlineTrack;
import com.quararex.musicplayer.freemusic.network.ApiClient;
import com.quararex.musicplayer.freemusic.network.api.ApiService;
import com.quararex.musicplayer.freemusic.ui.activities.OnlineSongListsActivity;
import com.quararex.musicplayer.freemusic.util.ColorUtil;

import g.b_2;
import g.d_2;
import g.l;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Online track list for one section, fetched in pages. Paging advances by a fixed step of 10 per
 * non-empty response.
 */
public class SongListTab extends Fragment implements CabHolder {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.playall)
    TextView playall;
    @BindView(R.id.progress)
    ProgressBar progress;

    ApiClient apiClient;

    Unbinder unbinder;
    List<OnlineTrack> onlineTracks;
    ArrayList<Song> songs = new ArrayList<>();
    OnlineSongAdapter adapter;
    boolean canLoadMore;
    String sectionNumber1;
    String sectionNumber2;
    String sectionNumber3;
    int offset = 0;
    private c.a.a.a_2 materialCab;
    int visibleThreshold = 5;

    /**
     * The three argument keys must match those read back in c(); a missing or empty third value
     * selects the request without a section argument.
     */
    public static SongListTab newInstance(String sectionNumber, String sectionNumber2, String sectionNumber3) {
        SongListTab fragment = new SongListTab();
        Bundle args = new Bundle();
        args.putString("section_number1", sectionNumber);
        args.putString("section_number2", sectionNumber2);
        args.putString("section_number3", sectionNumber3);

        fragment.m(args);
        return fragment;
    }

    private void loadSongs(String string) {
        ApiService networkApi = apiClient.getService();
        // A non-empty sectionNumber3 chooses the four-argument request; null or "" falls back to
        // the three-argument one.
        b_2<m> call =
                !TextUtils.isEmpty(sectionNumber3) ?
                networkApi.getTracksWithSection(sectionNumber1, sectionNumber2, string, sectionNumber3) :
                networkApi.getTracks(sectionNumber1, sectionNumber2, string);

        call.a(new d_2<m>() {
            @Override
            public void a(b_2<m> call, l<m> response) {
                Log.d("REQUEST_URL", call.k().g().toString());
                c.c.b.g_2 entries = response.a().b("collection");

                // Both lists are replaced on each response, so songs and onlineTracks hold only
                // the most recently loaded page, which is what play-all queues.
                onlineTracks = new ArrayList<>();
                songs = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    OnlineTrack song = new c.c.b.e_2().a(entries.get(i).b().c("track"), OnlineTrack.class);
                    song.setStreamUrl(song.getUri() + "/stream?client_id=" + "YOUR_CLIENT_ID");
                    song.setUsername(entries.get(i).b().c("track").c("user").a("username").d());
                    onlineTracks.add(song);
                    // Integer.parseInt throws NumberFormatException if the id does not fit in an
                    // int.
                    Song select_Model = new Song(Integer.parseInt(String.valueOf(song.getId())), song.getTitle(), song.getId(), 2018, song.getDuration().intValue(), song.getUri(), Calendar.getInstance().getTimeInMillis(), song.getId(), song.getTitle(), song.getId(), song.getTitle(), song.getStreamUrl());
                    songs.add(select_Model);
                    Log.d("onlineSongAdapter 11", "" + select_Model.title);
                }


                progress.setVisibility(View.GONE);
                // On an empty page, offset is not advanced and canLoadMore stays false, so
                // scrolling triggers no further loads.
                if(songs.isEmpty()) return;
                adapter.addSongs(songs);
                // Offsets run 0, 10, 20, ... regardless of how many entries the response held.
                offset += 10;
                canLoadMore = true;


            }


            @Override
            public void a(b_2<m> call, Throwable t) {
                t.printStackTrace();
                // canLoadMore is left false, so a failed page stops scroll-triggered loading.
                progress.setVisibility(View.GONE);
            }
        });
    }


    @Nullable
    @Override
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.songlist_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        apiClient = new ApiClient(q());
        onlineTracks = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(q());
        recyclerView.setLayoutManager(manager);

        // The cast requires the host activity to be an OnlineSongListsActivity, otherwise it
        // throws ClassCastException.
        adapter = new OnlineSongAdapter((OnlineSongListsActivity) q(), new ArrayList<Song>(), R.layout.item_list, false, this);
        recyclerView.setAdapter(adapter);
        adapter.a(new RecyclerView.i() {
            @Override
            public void a() {
                super.a();
            }
        });

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Loads the next page once the list is scrolled close enough to its end
        recyclerView.a(new RecyclerView.t()
        {

            @Override
            public void a(RecyclerView recyclerView, int dx, int dy) {
                super.a(recyclerView, dx, dy);

                int lastVisibleItemPosition = linearLayoutManager.j();
                if (lastVisibleItemPosition <= linearLayoutManager.J()
                        + visibleThreshold && canLoadMore ) {
                    progress.setVisibility(View.VISIBLE);
                    // Cleared before the request so further scroll events cannot start a second
                    // load while one is pending.
                    canLoadMore = false;
                    loadSongs(String.valueOf(offset));
                }
            }

        });
        // First page at offset 0; canLoadMore starts false, so the scroll listener cannot load
        // until this page arrives.
        loadSongs(String.valueOf(offset));

        return rootView;
    }

    @Override
    public c.a.a.a_2 openCab(int menuRes, c.a.a.a_2.b_2 callback) {
        if (materialCab != null && materialCab.b()) {
            materialCab.a();
        }
        // The same activity cast applies here; materialCab always refers to the latest cab
        // created.
        c.a.a.a_2 cab = new c.a.a.a_2((OnlineSongListsActivity) q(), R.id.cab_stub);
        cab.d(menuRes);
        cab.b(R.drawable.ic_close_white_24dp);
        cab.a(ColorUtil.shiftColor(i.i(q())));
        cab.a(callback);
        materialCab = cab;
        return materialCab;
    }


    @Override
    public void b(Bundle saveInstanceState){
        super.b(saveInstanceState);
        g(true);


    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        Bundle mArgs;
        mArgs = v();
        // Keys must match those written in newInstance.
        sectionNumber1 = mArgs.getString("section_number1");
        sectionNumber2 = mArgs.getString("section_number2");
        sectionNumber3 = mArgs.getString("section_number3");


    }

    @Override
    public void c0() {
        super.c0();
        unbinder.unbind();
    }

    @OnClick(R.id.playall)
    public void onViewClicked() {
        PlayerController.openQueue(songs, 0, true);
    }
}
