/*
 * Opens the search screen from the home screen's search action and keeps its controller so that
 * the activity can be recreated. Queries are typed into the SearchView of the options menu and
 * submitted. Results are read as the visible texts of the recycler view, joined with commas.
 */
package com.quararex.musicplayer.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;
import com.quararex.musicplayer.freemusic.ui.activities.SearchOnlineActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTestBase {
    private ActivityController<SearchOnlineActivity> controller;

    @Before
    public void openSearch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.action_search).performClick();
        controller = Robolectric.buildActivity(SearchOnlineActivity.class, nextStartedActivity()).setup();
        waitUntil(() -> true);
    }

    private SearchView searchView() {
        // Read through the current activity's options menu, so it finds the new SearchView after
        // recreation.
        return (SearchView) shadowOf(controller.get()).getOptionsMenu().findItem(R.id.search).getActionView();
    }

    private void search(String query) {
        searchView().setQuery(query, true);
    }

    private String rows() {
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        return String.join(", ", visibleTexts(list));
    }

    private int emptyVisibility() {
        return controller.get().findViewById(android.R.id.empty).getVisibility();
    }

    @Test
    public void aQueryListsItsMatchesInOrderPlaysOnTapAndSurvivesRecreation() {
        assertEquals(View.VISIBLE, emptyVisibility());
        // No request carries a q parameter before the first query is submitted.
        assertTrue(soundCloud.requests.stream().noneMatch(r -> r.containsKey("q")));

        search("luna");
        waitUntil(() -> emptyVisibility() == View.GONE && !rows().isEmpty());
        // Three rows of title and artist, so position 2 is Calle Luna by Rosita M.
        assertEquals("Sunset Drive, Luna Ray, Neon Summer, Luna Ray, Calle Luna, Rosita M", rows());

        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Calle Luna", PlayerController.getCurrentSong().title);
        // Only the start is compared, so anything after the track path is allowed.
        assertTrue(PlayerController.getCurrentSong().streamUrl.startsWith(soundCloud.baseUrl + "tracks/113/stream"));
        waitUntil(PlayerController::isPlaying);

        controller.recreate();
        waitUntil(() -> !rows().isEmpty());
        assertEquals("Sunset Drive, Luna Ray, Neon Summer, Luna Ray, Calle Luna, Rosita M", rows());
        // After recreation the query text comes back along with the rows.
        assertEquals("luna", searchView().getQuery().toString());

        search("nothing like this");
        waitUntil(() -> emptyVisibility() == View.VISIBLE);
        // An empty join means that no row text is on screen.
        assertEquals("", rows());
    }
}
