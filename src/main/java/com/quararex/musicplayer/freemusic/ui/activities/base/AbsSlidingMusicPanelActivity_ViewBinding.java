/*
 * Looks up the mini player views in the source view, stores them in the activity's fields and
 * sends debounced clicks on the play/pause button to the activity's onPlayPauseClicked. The
 * binding keeps its target until unbind, which nulls those fields and removes the listener. A
 * second unbind throws, because the target is already gone.
 */
package com.quararex.musicplayer.freemusic.ui.activities.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;

/**
 * Binds the mini player panel and routes its play/pause control to onPlayPauseClicked.
 */
public class AbsSlidingMusicPanelActivity_ViewBinding implements Unbinder {
    private AbsSlidingMusicPanelActivity target;

    /**
     * Kept apart from the target's field so that unbind can still remove the click listener after
     * the target reference has been cleared.
     */
    private View miniPlayerPlayPauseView;

    public AbsSlidingMusicPanelActivity_ViewBinding(final AbsSlidingMusicPanelActivity target, View source) {
        this.target = target;

        View view;
        target.miniPlayer = Utils.findRequiredView(source, R.id.mini_player, "field 'miniPlayer'");
        target.miniPlayerTitle = Utils.findRequiredViewAsType(source, R.id.mini_player_title, "field 'miniPlayerTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mini_player_play_pause, "field 'miniPlayerPlayPause' and method 'onPlayPauseClicked'");
        target.miniPlayerPlayPause = Utils.castView(view, R.id.mini_player_play_pause, "field 'miniPlayerPlayPause'", ImageButton.class);
        miniPlayerPlayPauseView = view;
        // ButterKnife's debouncing listener drops further clicks until a re-enable that it posts
        // to the main thread has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPlayPauseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AbsSlidingMusicPanelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.miniPlayer = null;
        target.miniPlayerTitle = null;
        target.miniPlayerPlayPause = null;

        miniPlayerPlayPauseView.setOnClickListener(null);
        miniPlayerPlayPauseView = null;
    }
}
