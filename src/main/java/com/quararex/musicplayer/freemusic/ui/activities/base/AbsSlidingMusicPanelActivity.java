/*
 * A base activity that puts each screen's layout inside the mini player panel. It listens for
 * MediaStore audio changes for the whole life of the activity. On each resume it becomes
 * PlayerController's single listener, so the mini player follows the screen in front. A subclass
 * must call super.onCreate before ButterKnife.bind, because the content view is set there. The
 * mini player fields below are filled by that bind.
 */
package com.quararex.musicplayer.freemusic.ui.activities.base;

import android.app.ActivityManager;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.kabouzeid.appthemehelper.ThemeStore;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.model.Song;
import com.quararex.musicplayer.freemusic.util.ColorUtil;

/**
 * A screen over the mini player panel: createContentView() wraps the screen's layout with
 * wrapSlidingMusicPanel, and the screen binds its views (these too) with ButterKnife. MediaStore
 * audio changes reach onMediaStoreChanged().
 */
public abstract class AbsSlidingMusicPanelActivity extends AppCompatActivity {
    /**
     * Filled by the subclass's ButterKnife.bind and null before it; updateMiniPlayer relies on
     * them being bound.
     */
    @BindView(R.id.mini_player)
    View miniPlayer;
    @BindView(R.id.mini_player_title)
    TextView miniPlayerTitle;
    @BindView(R.id.mini_player_play_pause)
    ImageButton miniPlayerPlayPause;

    /**
     * Its Handler on the main looper makes onChange, and so onMediaStoreChanged, run on the UI
     * thread.
     */
    private final ContentObserver mediaStoreObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            onMediaStoreChanged();
        }
    };

    protected abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the subclass's own onCreate body, so createContentView must not rely on
        // fields the subclass sets there.
        setContentView(createContentView());
        // true also reports changes to URIs beneath the audio media URI.
        getContentResolver().registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, mediaStoreObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity that resumed last replaces any earlier listener, so the screen in front
        // redraws on each song or play-state change.
        PlayerController.setListener(this::updateMiniPlayer);
        // Redraws now, since playback may have changed while another screen was in front.
        updateMiniPlayer();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the observer does not outlive the activity.
        getContentResolver().unregisterContentObserver(mediaStoreObserver);
        super.onDestroy();
    }

    /**
     * A no-op by default; LocalMusicActivity overrides it to reload.
     */
    public void onMediaStoreChanged() {
    }

    /**
     * The screen's toolbar in the theme colour, with the title and an up arrow that goes back.
     */
    protected void setUpToolbar(Toolbar toolbar, CharSequence title) {
        toolbar.setBackgroundColor(ThemeStore.primaryColor(this));
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A tap on the navigation icon runs back directly, as well as marking the toolbar with an
        // up arrow.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    protected View wrapSlidingMusicPanel(int layoutRes) {
        // With a null parent, the panel root's layout params from XML are not applied.
        ViewGroup slidingPanel = (ViewGroup) getLayoutInflater().inflate(R.layout.sliding_music_panel_layout, null);
        // The screen's layout goes into content_container with attachToRoot true, so the panel
        // layout must contain that id.
        getLayoutInflater().inflate(layoutRes, slidingPanel.findViewById(R.id.content_container), true);
        return slidingPanel;
    }

    /**
     * Hides the panel when nothing is queued. The button shows pause only while a prepared player
     * is actually playing.
     */
    private void updateMiniPlayer() {
        Song song = PlayerController.getCurrentSong();
        miniPlayer.setVisibility(song == null ? View.GONE : View.VISIBLE);
        miniPlayerTitle.setText(song == null ? null : song.title);
        miniPlayerPlayPause.setImageResource(PlayerController.isPlaying() ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp);
    }

    @OnClick(R.id.mini_player_play_pause)
    void onPlayPauseClicked() {
        // PlayerController ignores the tap until the song is prepared. Otherwise it notifies the
        // listener, which redraws the icon.
        PlayerController.playOrPause();
    }

    protected void setDrawUnderStatusbar(boolean drawUnderStatusbar) {
        // Lets content draw under the status bar; 0 clears every system UI flag.
        getWindow().getDecorView().setSystemUiVisibility(drawUnderStatusbar
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0);
    }

    protected void setStatusbarColorAuto() {
        // The status bar gets the theme's primary colour after ColorUtil.shiftColor.
        getWindow().setStatusBarColor(ColorUtil.shiftColor(ThemeStore.primaryColor(this)));
    }

    protected void setNavigationbarColorAuto() {
        getWindow().setNavigationBarColor(ThemeStore.primaryColor(this));
    }

    protected void setTaskDescriptionColorAuto() {
        // Colours this task's entry in the recent apps list with the theme colour and labels it
        // with the activity title.
        setTaskDescription(new ActivityManager.TaskDescription(String.valueOf(getTitle()), null, ThemeStore.primaryColor(this)));
    }
}
