/*
 * Home tab that shows two online charts and a set of genre shortcuts, each opening a song list
 * screen. onCreate builds an ApiClient and enqueues both chart requests before any view exists.
 * onCreateView then binds the layout through ButterKnife. Each response fills up to three numbered
 * title rows, but only while getView() is non-null. Every clickable row, button and genre image
 * goes to onViewClicked, which builds an Intent whose extras describe the chosen list.
 * onDestroyView unbinds, and from then on the view fields are null.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.model.online.Track;
import com.quararex.musicplayer.freemusic.network.ApiClient;
import com.quararex.musicplayer.freemusic.ui.activities.GenreListActivity;
import com.quararex.musicplayer.freemusic.ui.activities.OnlineSongListsActivity;
import com.quararex.musicplayer.freemusic.ui.activities.SearchOnlineActivity;
import com.quararex.musicplayer.freemusic.util.TextUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class OnlineTab extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the binding's unbind
     * throws IllegalStateException if it runs a second time.
     */
    Unbinder unbinder;
    @BindView(R.id.release_title1)
    TextView releaseTitle1;
    @BindView(R.id.release_title2)
    TextView releaseTitle2;
    @BindView(R.id.release_title3)
    TextView releaseTitle3;
    @BindView(R.id.newrelease_palyall)
    LinearLayout newreleasePalyall;
    @BindView(R.id.hottest_palyall)
    LinearLayout hottestPalyall;
    @BindView(R.id.release_image)
    ImageView releaseImage;
    @BindView(R.id.hottest_title1)
    TextView hottestTitle1;
    @BindView(R.id.hottest_title2)
    TextView hottestTitle2;
    @BindView(R.id.hottest_title3)
    TextView hottestTitle3;
    @BindView(R.id.hottest_image)
    ImageView hottestImage;
    @BindView(R.id.showall_genres)
    TextView showallGenres;
    @BindView(R.id.genres_hiphop)
    ImageView genresHiphop;
    @BindView(R.id.genres_latin)
    ImageView genresLatin;
    @BindView(R.id.genres_Pop)
    ImageView genresPop;
    @BindView(R.id.genres_R_B_Solu)
    ImageView genresRBSolu;
    @BindView(R.id.genres_iDance_EDM)
    ImageView genresIDanceEDM;
    @BindView(R.id.genres_Rock)
    ImageView genresRock;

    /**
     * Passed on as the "imageUrl" extra by several cases in onViewClicked.
     */
    String genreImageUrl;
    String trendingImageUrl;
    /**
     * Created in onCreate and shared by both chart loaders.
     */
    ApiClient chartClient;

    public OnlineTab() {
    }

    public static OnlineTab newInstance(int sectionNumber) {
        // The section number goes into the arguments Bundle under "section_number", and Android
        // restores that Bundle when it recreates the fragment.
        OnlineTab fragment = new OnlineTab();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        Log.d("homeFragment", "hhhhhh ");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.online_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main_online, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call Android never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true);

        // The client is built here rather than in the constructor because it needs getActivity(), which the
        // empty constructor does not have yet.
        chartClient = new ApiClient(getActivity());
        // These run before onCreateView, so a response that arrives before the view exists finds
        // getView() null and is dropped; nothing asks again.
        loadNewReleases();
        loadHottestTracks();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            Intent intent = new Intent(getActivity(), SearchOnlineActivity.class);
            intent.putExtra("onlineSearch", "onlineSearch");
            startActivity(intent);
            return true;
        }
        // Items other than search go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void loadNewReleases() {
        // Requests the "trending" chart with an empty second argument and "0" as the third; the
        // callbacks are delivered on the main thread, so they may touch views directly.
        chartClient.getService().getTracks("trending", "", "0").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // An error status or a body without "collection" changes nothing; the views
                // bound here are also null once unbind has run.
                JsonObject jsonObject = response.body();
                JsonArray jsonArray = jsonObject == null ? null : jsonObject.getAsJsonArray("collection");
                if (jsonArray == null || getView() == null) return;
                // Each element's nested "track" object becomes a Track whose stream URL is its uri
                // plus a "/stream" path with a client_id query. For example, a uri ending in
                // "/tracks/42" gives one ending in "/tracks/42/stream?client_id=…".
                List<Track> tracks = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    Track track = new Gson().fromJson(jsonArray.get(i).getAsJsonObject().getAsJsonObject("track"), Track.class);
                    track.setStreamUrl(track.getUri() + "/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID");
                    tracks.add(track);
                }
                // Only indices 0 to 2 are shown. With five tracks, indices 3 and 4 are ignored.
                // With two tracks, row 3 keeps whatever text it had before.
                for (int i = 0; i < tracks.size(); i++) {
                    if (i == 0) {
                        // setText puts in the rank prefix and append adds the title after it, so
                        // the row reads as the prefix and then the title.
                        releaseTitle1.setText(TextUtil.format(getActivity(), "1."));
                        releaseTitle1.append(tracks.get(i).getTitle());
                    } else if (i == 1) {
                        releaseTitle2.setText(TextUtil.format(getActivity(), "2."));
                        releaseTitle2.append(tracks.get(i).getTitle());
                    } else if (i == 2) {
                        releaseTitle3.setText(TextUtil.format(getActivity(), "3."));
                        releaseTitle3.append(tracks.get(i).getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure is only logged, and the rows keep their earlier text.
                t.printStackTrace();
            }
        });
    }


    private void loadHottestTracks() {
        // Same steps as loadNewReleases, but it asks for the "top" chart and fills the hottest
        // rows.
        chartClient.getService().getTracks("top", "", "0").enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JsonObject jsonObject = response.body();
                JsonArray jsonArray = jsonObject == null ? null : jsonObject.getAsJsonArray("collection");
                // Same guards as in the new-release callback: no body, no "collection" array or no
                // view means no change.
                if (jsonArray == null || getView() == null) return;
                List<Track> tracks = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    Track track = new Gson().fromJson(jsonArray.get(i).getAsJsonObject().getAsJsonObject("track"), Track.class);
                    track.setStreamUrl(track.getUri() + "/stream?client_id=YOUR_SOUNDCLOUD_CLIENT_ID");
                    tracks.add(track);
                }
                // As above, only the first three tracks reach the three hottest rows.
                for (int i = 0; i < tracks.size(); i++) {


                    if (i == 0) {
                        hottestTitle1.setText(TextUtil.format(getActivity(), "1."));
                        hottestTitle1.append(tracks.get(i).getTitle());
                    } else if (i == 1) {
                        hottestTitle2.setText(TextUtil.format(getActivity(), "2."));
                        hottestTitle2.append(tracks.get(i).getTitle());
                    } else if (i == 2) {
                        hottestTitle3.setText(TextUtil.format(getActivity(), "3."));
                        hottestTitle3.append(tracks.get(i).getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Logged only; the hottest rows stay as they were.
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields turn null after this, so any chart callback that completes later would
        // touch null fields if it did not check getView() first.
        unbinder.unbind();
    }

    @OnClick({R.id.newrelease_palyall, R.id.hottest_palyall, R.id.genres_Pop, R.id.genres_Rock, R.id.genres_hiphop, R.id.genres_latin, R.id.showall_genres,
            R.id.genres_iDance_EDM, R.id.genres_R_B_Solu, R.id.hottest_palyall_btn,R.id.new_release_play_all_btn})
    public void onViewClicked(View view) {
        // The song list screen is the default target. Only showall_genres swaps in
        // GenreListActivity, and that case sets nothing but "title".
        Intent intent = new Intent(getActivity(), OnlineSongListsActivity.class);
        String title;
        // The switch has a case for each of the eleven ids in the @OnClick list, so every click
        // reaches startActivity with a title set.
        switch (view.getId()) {
            case R.id.showall_genres:
                intent = new Intent(getActivity(), GenreListActivity.class);
                title = "Genres";
                intent.putExtra("title", title);
                break;
            case R.id.hottest_palyall:
            // The row and its separate button share a case, so both open the same list.
            case R.id.hottest_palyall_btn:

                intent.putExtra("imageUrl", trendingImageUrl);
                intent.putExtra("imageDrawable", R.drawable.hottest);
                // "new_top" is 0 only for the new-release case and 1 for every other list case;
                // the receiving activity reads it.
                intent.putExtra("new_top", 1);
                intent.putExtra("genres", "");
                title = "Hottest Music";
                intent.putExtra("title", title);
                break;
            case R.id.newrelease_palyall:
            case R.id.new_release_play_all_btn:
                intent.putExtra("imageUrl", genreImageUrl);
                intent.putExtra("imageDrawable", R.drawable.newrelease);
                intent.putExtra("new_top", 0);
                intent.putExtra("genres", "");
                title = "New Release";
                intent.putExtra("title", title);
                break;
            case R.id.genres_Pop:
                intent.putExtra("imageUrl", trendingImageUrl);
                intent.putExtra("imageDrawable", R.drawable.pop);
                intent.putExtra("new_top", 1);
                // The genre extra is the genres_soundcloud string resource formatted with a genre
                // key, here "pop". Every genre case passes its own key the same way.
                intent.putExtra("genres", getString(R.string.genres_soundcloud, "pop"));
                title = "Pop";
                intent.putExtra("title", title);
                break;
            case R.id.genres_Rock:
                intent.putExtra("imageUrl", genreImageUrl);
                intent.putExtra("imageDrawable", R.drawable.rock);
                intent.putExtra("new_top", 1);
                intent.putExtra("genres", getString(R.string.genres_soundcloud, "rock"));
                title = "Rock";
                intent.putExtra("title", title);
                break;
            case R.id.genres_latin:
                intent.putExtra("imageUrl", genreImageUrl);
                intent.putExtra("imageDrawable", R.drawable.latin);
                intent.putExtra("new_top", 1);
                intent.putExtra("genres", getString(R.string.genres_soundcloud, "latin"));
                title = "Latin";
                intent.putExtra("title", title);
                break;
            case R.id.genres_R_B_Solu:
                intent.putExtra("imageUrl", genreImageUrl);
                intent.putExtra("imageDrawable", R.drawable.rans_b_soul);
                intent.putExtra("new_top", 1);
                intent.putExtra("genres", getString(R.string.genres_soundcloud, "rbsoul"));
                title = "R&B & Solu";
                intent.putExtra("title", title);
                break;
            case R.id.genres_iDance_EDM:
                intent.putExtra("imageUrl", trendingImageUrl);
                intent.putExtra("imageDrawable", R.drawable.dance_and_edm);
                intent.putExtra("new_top", 1);
                intent.putExtra("genres", getString(R.string.genres_soundcloud, "danceedm"));
                title = "Dance & EDM";
                intent.putExtra("title", title);
                break;
            case R.id.genres_hiphop:
                intent.putExtra("imageUrl", trendingImageUrl);
                intent.putExtra("imageDrawable", R.drawable.alternative_rock);
                intent.putExtra("new_top", 1);
                intent.putExtra("genres", getString(R.string.genres_soundcloud, "hiphoprap"));
                title = "Hip-hop & Rap";
                intent.putExtra("title", title);
                break;
        }


        // Runs for every case, including the GenreListActivity one, since each case replaces or
        // fills the same intent.
        startActivity(intent);
    }

}
