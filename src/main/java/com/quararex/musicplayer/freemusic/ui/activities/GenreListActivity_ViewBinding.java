package com.quararex.musicplayer.freemusic.ui.activities;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;

public class GenreListActivity_ViewBinding implements Unbinder {
    private GenreListActivity activity;

    public GenreListActivity_ViewBinding(GenreListActivity activity, View source) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.list = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'list'", ListView.class);
    }

    @Override
    public void unbind() {
        GenreListActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
        activity.list = null;
    }
}
