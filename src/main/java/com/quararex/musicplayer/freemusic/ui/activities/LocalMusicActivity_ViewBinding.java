/*
 * Binds LocalMusicActivity's toolbar, recycler view, list and empty view on top of the base panel
 * bindings. unbind clears them once.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity_ViewBinding;

public class LocalMusicActivity_ViewBinding extends AbsSlidingMusicPanelActivity_ViewBinding {
    private LocalMusicActivity activity;

    public LocalMusicActivity_ViewBinding(LocalMusicActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // Each lookup fails when the id is missing or has another type, so activity_local_music
        // must hold all four views.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // android.R.id.list and android.R.id.empty are platform ids, so the layout has to use
        // those exact ids.
        activity.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
        activity.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalMusicActivity activity = this.activity;
        // Calling unbind twice throws, because the reference is nulled on the first call.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.recyclerView = null;
        activity.list = null;
        activity.empty = null;

        // The base binding then clears the mini player views it bound.
        super.unbind();
    }
}
