/*
 * Binds OnlineSongListsActivity's toolbar and header image after the base panel views. unbind
 * clears them exactly once.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity_ViewBinding;

public class OnlineSongListsActivity_ViewBinding extends AbsSlidingMusicPanelActivity_ViewBinding {
    private OnlineSongListsActivity activity;

    public OnlineSongListsActivity_ViewBinding(OnlineSongListsActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // A required lookup, so a layout without header_image or toolbar fails at bind time.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        OnlineSongListsActivity activity = this.activity;
        // A second unbind throws instead of clearing twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.headerImage = null;

        // The base mini player bindings are cleared last.
        super.unbind();
    }
}
