package com.quararex.musicplayer.freemusic.helper;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.quararex.musicplayer.freemusic.model.Song;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a queue of songs through one MediaPlayer: an online song's streamUrl, else the local file
 * in data. At completion it moves on to the next song of the queue.
 */
public final class PlayerController {
    private static final List<Song> queue = new ArrayList<>();
    private static int position = -1;
    private static MediaPlayer player;
    private static boolean prepared;
    private static Runnable listener;

    public static void openQueue(List<Song> songs, int startPosition, boolean startPlaying) {
        queue.clear();
        queue.addAll(songs);
        playSongAt(startPosition, startPlaying);
    }

    private static void playSongAt(int newPosition, boolean startPlaying) {
        if (player != null) player.release();
        player = null;
        prepared = false;
        position = newPosition;
        if (newPosition < 0 || newPosition >= queue.size()) {
            notifyListener();
            return;
        }
        Song song = queue.get(newPosition);
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        try {
            mediaPlayer.setDataSource(TextUtils.isEmpty(song.streamUrl) ? song.data : song.streamUrl);
        } catch (IOException e) {
            Log.e("PlayerController", "cannot play " + song.title, e);
            notifyListener();
            return;
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startPlaying) mp.start();
            notifyListener();
        });
        mediaPlayer.setOnCompletionListener(mp -> playSongAt(position + 1, true));
        mediaPlayer.prepareAsync();
        notifyListener();
    }

    /**
     * The song at the queue's position, or null when nothing is queued.
     */
    public static Song getCurrentSong() {
        return position >= 0 && position < queue.size() ? queue.get(position) : null;
    }

    public static boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public static void playOrPause() {
        if (player == null || !prepared) return;
        if (player.isPlaying()) player.pause();
        else player.start();
        notifyListener();
    }

    /**
     * The one listener told of every change of song or of playing state: the screen in front.
     */
    public static void setListener(Runnable newListener) {
        listener = newListener;
    }

    private static void notifyListener() {
        if (listener != null) listener.run();
    }
}
