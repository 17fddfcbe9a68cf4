/*
 * Opens OnlineSongListsActivity on the Hottest chart and drives its SongListTab. It covers paging
 * by offset as the list is scrolled to its end, and the end of paging after a failed request. It
 * also covers row taps, long-click selection with the contextual bar, and Play all starting
 * playback. The test sits in SongListTab's package so it can read that tab's progress and
 * canLoadMore fields directly.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.quararex.musicplayer.freemusic.AppTestBase;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.ui.activities.OnlineSongListsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

/** The Hottest list: all 14 tracks of the stand-in's top chart, ten a page. */
public class SongListTabTest extends AppTestBase {
    private OnlineSongListsActivity activity;
    private RecyclerView list;

    @Before
    public void openHottest() {
        activity = Robolectric.buildActivity(OnlineSongListsActivity.class, new Intent()
                .putExtra("new_top", 1).putExtra("genres", "").putExtra("title", "Hottest Music")
                .putExtra("imageDrawable", R.drawable.hottest)).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // Every test starts after the first page has arrived.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    private List<String> offsets() {
        // Offsets in the order the requests reached soundCloud.
        return soundCloud.requests.stream().map(r -> r.get("offset")).collect(Collectors.toList());
    }

    private void scrollToEnd() {
        // Bringing the last loaded row into view is what asks for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
    }

    private String rowTitle(int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, which is why
        // later steps wait for a holder first.
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void pagesLoadNearTheEndAndStopOnAnEmptyPage() {
        assertEquals("Hottest Music", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals("Block Party", rowTitle(0));
        assertEquals(List.of("0"), offsets());

        // The second page, at offset 10, brings the four remaining rows: 10 + 4 = 14.
        scrollToEnd();
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Scrolling to the end again asks for offset 20, which comes back empty.
        scrollToEnd();
        waitUntil(() -> offsets().size() == 3);
        // A further scroll sends no fourth request after the empty page.
        scrollToEnd();
        assertEquals(List.of("0", "10", "20"), offsets());
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageStopsLoading() {
        // With soundCloud stopped, the next-page request fails.
        soundCloud.stop();
        scrollToEnd();
        SongListTab tab = (SongListTab) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitUntil(() -> tab.progress.getVisibility() == View.GONE && !tab.canLoadMore);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void rowTapSelectionAndPlayAllPlay() {
        // Row 2 of the top chart holds its third title, Neon Summer.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("Neon Summer", PlayerController.getCurrentSong().title);

        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        Toolbar cab = activity.findViewById(R.id.cab_stub);
        assertEquals(View.VISIBLE, cab.getVisibility());
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // performIdentifierAction returns true when the item is handled.
        assertTrue(cab.getMenu().performIdentifierAction(R.id.action_play, 0));
        assertEquals(View.GONE, cab.getVisibility());
        assertEquals("Bass Horizon", PlayerController.getCurrentSong().title);
        waitUntil(() -> PlayerController.isPlaying() && list.findViewHolderForAdapterPosition(1) != null);
        // Not activated, because the play action cleared the selection.
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.isActivated());

        // Play all plays the last loaded page: the second one, from its first song
        scrollToEnd();
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        activity.findViewById(R.id.playall).performClick();
        // Row 10 is the first of the four rows loaded at offset 10.
        assertEquals("Corner Verses", PlayerController.getCurrentSong().title);
        waitUntil(PlayerController::isPlaying);
    }
}
