/*
 * Binds GenreListActivity's toolbar and list after the base panel views. unbind clears them once,
 * then hands over to the base binding.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity_ViewBinding;

public class GenreListActivity_ViewBinding extends AbsSlidingMusicPanelActivity_ViewBinding {
    private GenreListActivity activity;

    public GenreListActivity_ViewBinding(GenreListActivity activity, View source) {
        super(activity, source);
        this.activity = activity;

        // findRequiredViewAsType fails when the view is missing or of another type, so the layout
        // must contain both ids.
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        GenreListActivity activity = this.activity;
        // A second unbind throws, because the first one nulls the activity reference.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.list = null;

        // The subclass fields are cleared before the base binding clears the mini player views.
        super.unbind();
    }
}
