/*
 * Opens a three-song queue at the second song with playback on. It checks that the mini player
 * appears and shows that song's title, and that running the main looper four minutes on moves the
 * queue to the third song. Finally it checks that the play/pause button pauses and then resumes.
 */
package com.quararex.musicplayer.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.model.Song;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

public class PlayerTest extends AppTestBase {
    private static Song song(int id, String title, String data, String streamUrl) {
        return new Song(id, title, 1, 2020, 180000, data, 0, 1, "Album", 1, "Artist", streamUrl);
    }

    @Test
    public void theQueuePlaysInTheMiniPlayerAndMovesOnAtCompletion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppTestBase opened an empty queue, so the mini player starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.mini_player).getVisibility());
        // The songs cover three cases: a local path with a null stream URL, a local path with an
        // empty one, and no path with a stream URL on the soundCloud server.
        List<Song> queue = List.of(song(1, "First", "/sdcard/Music/first.mp3", null),
                song(2, "Second", "/sdcard/Music/second.mp3", ""),
                song(3, "Third", null, soundCloud.baseUrl + "tracks/3/stream"));
        PlayerController.openQueue(queue, 1, true);
        waitUntil(PlayerController::isPlaying);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mini_player).getVisibility());
        assertEquals("Second", ((TextView) activity.findViewById(R.id.mini_player_title)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals("Third", PlayerController.getCurrentSong().title);
        assertEquals("Third", ((TextView) activity.findViewById(R.id.mini_player_title)).getText().toString());
        assertTrue(PlayerController.isPlaying());

        activity.findViewById(R.id.mini_player_play_pause).performClick();
        assertFalse(PlayerController.isPlaying());
        // The debounced click listener ignores clicks until its posted re-enable runs; without
        // this idle the second click would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.mini_player_play_pause).performClick();
        assertTrue(PlayerController.isPlaying());
    }
}
