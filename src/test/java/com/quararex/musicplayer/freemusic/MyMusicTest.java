/*
 * Opens each MyMusic row of the home screen in LocalMusicActivity and compares the visible texts
 * with the media store rows that AppTestBase sets up. It then plays a tapped song and empties the
 * media store to check that the open list follows. A row is opened by clicking it, taking the
 * intent it started and building the activity from that intent.
 */
package com.quararex.musicplayer.freemusic;

import static org.junit.Assert.assertEquals;

import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.ui.activities.LocalMusicActivity;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MyMusicTest extends AppTestBase {
    private LocalMusicActivity open(MainActivity home, int row) {
        home.findViewById(row).performClick();
        // A condition that holds at once just runs the main looper one time, so the click's posted
        // work finishes.
        waitUntil(() -> true);
        LocalMusicActivity activity = Robolectric.buildActivity(LocalMusicActivity.class, nextStartedActivity()).setup().get();
        // The joined text contains a separator only once a second text, the first list entry after
        // the heading, is on screen.
        waitUntil(() -> contents(activity).contains(", "));
        return activity;
    }

    private static String contents(LocalMusicActivity activity) {
        return String.join(", ", visibleTexts(activity.findViewById(R.id.content_container)));
    }

    @Test
    public void eachRowOpensItsCategoryFromTheMediaStoreAndFollowsItsChanges() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        assertEquals("MyMusic", pager.getAdapter().getPageTitle(1));
        // Each expected string is the heading followed by the row texts in layout order; a song
        // row gives its title and then its artist, so "Blue River, Anna Lake" is one row.
        Object[][] rows = {
                {R.id.localsong, "Songs, Blue River, Anna Lake, City Lights, The Nightjars, Last Train, Mo Rivers, Morning Walk, Anna Lake"},
                {R.id.favorite_artists, "Artists, Anna Lake, Mo Rivers, The Nightjars"},
                {R.id.favorite_genres, "Genres, Jazz, Pop, Rock"},
                {R.id.favorite_playlist, "Favorites, Blue River, Anna Lake, Morning Walk, Anna Lake"},
                {R.id.myplaylist, "Playlists, Favorites, Road Trip"}};
        for (Object[] row : rows) {
            LocalMusicActivity activity = open(home, (Integer) row[0]);
            assertEquals(row[1], contents(activity));
        }

        LocalMusicActivity songs = open(home, R.id.localsong);
        ((RecyclerView) songs.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(3).itemView.performClick();
        // Row 3 is the fourth title and artist pair, Morning Walk by Anna Lake, whose file path is
        // checked here.
        assertEquals("/sdcard/Music/morning_walk.mp3", PlayerController.getCurrentSong().data);
        waitUntil(PlayerController::isPlaying);

        // an emptied media store empties the open list
        RuntimeEnvironment.getApplication().getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        // A null selection deletes every audio row; the open list must notice the change and show
        // its empty view.
        waitUntil(() -> songs.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
        assertEquals("Songs, No songs", contents(songs));
        assertEquals("Songs", ((Toolbar) songs.findViewById(R.id.toolbar)).getTitle());
    }
}
