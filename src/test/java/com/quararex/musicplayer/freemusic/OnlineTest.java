/*
 * Drives the online charts, the chart lists and the genre list against the soundCloud object from
 * AppTestBase. That object supplies its tracks list and records each request's query parameters as
 * a map in requests. A chart title appears as its position, a dot and the title with no space
 * between them. A chart slot with no track keeps the layout's "-".
 */
package com.quararex.musicplayer.freemusic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import com.google.android.material.tabs.TabLayout;

import com.quararex.musicplayer.freemusic.ui.activities.GenreListActivity;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;
import com.quararex.musicplayer.freemusic.ui.activities.OnlineSongListsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class OnlineTest extends AppTestBase {
    private MainActivity startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both first slots must be filled, because the release chart and the hottest chart load
        // from separate requests.
        waitUntil(() -> text(activity, R.id.release_title1).startsWith("1.") && text(activity, R.id.hottest_title1).startsWith("1."));
        return activity;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chartsShowTheirFirstThreeTitles() {
        MainActivity activity = startHome();
        assertEquals("1.Strobe Garden", text(activity, R.id.release_title1));
        assertEquals("2.Corner Verses", text(activity, R.id.release_title2));
        assertEquals("3.Loud Rivers", text(activity, R.id.release_title3));
        assertEquals("1.Block Party", text(activity, R.id.hottest_title1));
        assertEquals("2.Bass Horizon", text(activity, R.id.hottest_title2));
        assertEquals("3.Neon Summer", text(activity, R.id.hottest_title3));
    }

    @Test
    public void aRecreatedHomeShowsItsTabsAndChartsAgain() {
        // recreate() destroys the built activity and makes a new one, which get() then returns;
        // its charts and tabs must come back.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        waitUntil(() -> text(activity, R.id.release_title1).startsWith("1."));
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void answersAfterLeavingAreDropped() {
        // The latch is counted down only after both activities have been destroyed. Nothing is
        // asserted, so the test fails only if handling a reply that arrives after leaving throws.
        soundCloud.answers = new CountDownLatch(1);
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        Robolectric.buildActivity(OnlineSongListsActivity.class, hottest()).setup().pause().stop().destroy();
        soundCloud.answers.countDown();
        // Three requests: two for the home screen's charts and one for the list's first page.
        waitUntil(() -> soundCloud.requests.size() == 3);
        settle();
    }

    @Test
    public void anErrorStatusLeavesTheChartsAndEndsTheList() {
        // Every request now goes to a path under missing/ on the same server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", soundCloud.baseUrl + "missing/").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnlineSongListsActivity list = Robolectric.buildActivity(OnlineSongListsActivity.class, hottest()).setup().get();
        // The expected chart text is the layout's starting text, so waiting for it would pass at
        // once; settle gives the replies time to arrive first.
        settle();
        assertEquals("-", text(activity, R.id.release_title1));
        // The list hides its progress view once the failed first page has ended it.
        assertEquals(android.view.View.GONE, list.findViewById(R.id.progress).getVisibility());
    }

    private static Intent hottest() {
        // The same extras the Hottest tiles send: new_top 1 for the top chart, and an empty genres
        // extra for no genre.
        return new Intent().putExtra("new_top", 1).putExtra("genres", "");
    }

    /** Runs the main looper for half a second, long enough for the stand-in's answers. */
    private static void settle() {
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aShortChartLeavesTheLayoutText() {
        // Clears through the sublist view, which leaves only the first two tracks in the list.
        soundCloud.tracks.subList(2, soundCloud.tracks.size()).clear();
        MainActivity activity = startHome();
        assertEquals("1.Paper Hearts", text(activity, R.id.release_title1));
        assertEquals("2.Sunset Drive", text(activity, R.id.release_title2));
        // With only two tracks, the third slot of each chart keeps its "-".
        assertEquals("-", text(activity, R.id.release_title3));
        assertEquals("-", text(activity, R.id.hottest_title3));
    }

    @Test
    public void eachTileOpensItsListAndRequest() {
        MainActivity activity = startHome();
        // Each row holds the tile's id, then the request kind, the genre and the toolbar title
        // that its list must show.
        Object[][] tiles = {
                {R.id.newrelease_palyall, "trending", "", "New Release"},
                {R.id.new_release_play_all_btn, "trending", "", "New Release"},
                {R.id.hottest_palyall, "top", "", "Hottest Music"},
                {R.id.hottest_palyall_btn, "top", "", "Hottest Music"},
                {R.id.genres_Pop, "top", "soundcloud:genres:pop", "Pop"},
                {R.id.genres_Rock, "top", "soundcloud:genres:rock", "Rock"},
                {R.id.genres_latin, "top", "soundcloud:genres:latin", "Latin"},
                {R.id.genres_R_B_Solu, "top", "soundcloud:genres:rbsoul", "R&B & Solu"},
                {R.id.genres_iDance_EDM, "top", "soundcloud:genres:danceedm", "Dance & EDM"},
                {R.id.genres_hiphop, "top", "soundcloud:genres:hiphoprap", "Hip-hop & Rap"}};
        for (Object[] tile : tiles) {
            activity.findViewById((Integer) tile[0]).performClick();
            Intent intent = nextStartedActivity();
            // Counted before the list is built, so that only this list's requests are looked at.
            int requests = soundCloud.requests.size();
            OnlineSongListsActivity list = Robolectric.buildActivity(OnlineSongListsActivity.class, intent).setup().get();
            // the list's first page; the list before it may still ask for its next page
            waitUntil(() -> soundCloud.requests.stream().skip(requests).anyMatch(r -> "0".equals(r.get("offset"))));
            Map<String, String> request = soundCloud.requests.stream().skip(requests).filter(r -> "0".equals(r.get("offset"))).findFirst().get();
            assertEquals(tile[3], ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
            assertEquals(tile[1], request.get("kind"));
            // getOrDefault makes a missing genre parameter compare equal to an empty one.
            assertEquals(tile[2], request.getOrDefault("genre", ""));
            assertEquals("0", request.get("offset"));
        }

        // The show-all tile starts the genre list, titled Genres, instead of a chart.
        activity.findViewById(R.id.showall_genres).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(GenreListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Genres", intent.getStringExtra("title"));
    }

    @Test
    public void aGenreOpensItsTopChart() {
        GenreListActivity activity = Robolectric.buildActivity(GenreListActivity.class,
                new Intent().putExtra("title", "Genres")).setup().get();
        assertEquals("Genres", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ListView list = activity.findViewById(android.R.id.list);
        // Seven genres; position 1 is Dance & EDM, as the intent checks below show.
        assertEquals(7, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        Intent intent = nextStartedActivity();
        assertEquals(OnlineSongListsActivity.class.getName(), intent.getComponent().getClassName());
        // 1 is the same new_top value the Hottest tiles use, so a genre opens its top chart.
        assertEquals(1, intent.getIntExtra("new_top", 0));
        assertEquals("soundcloud:genres:danceedm", intent.getStringExtra("genres"));
        assertEquals("Dance & EDM", intent.getStringExtra("title"));
    }
}
