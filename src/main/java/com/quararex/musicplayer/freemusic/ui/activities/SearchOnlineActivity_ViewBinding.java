/*
 * Finds the three required views of SearchOnlineActivity in its inflated layout and assigns them
 * to its fields after the base class has bound its own views. unbind reverses this: it nulls these
 * fields first and then lets the base class clear its bindings.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity_ViewBinding;

public class SearchOnlineActivity_ViewBinding extends AbsSlidingMusicPanelActivity_ViewBinding {
    private SearchOnlineActivity activity;

    public SearchOnlineActivity_ViewBinding(SearchOnlineActivity activity, View Search) {
        super(activity, Search);

        this.activity = activity;

        activity.recyclerView = Utils.findRequiredViewAsType(Search, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        activity.toolbar = Utils.findRequiredViewAsType(Search, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.empty = Utils.findRequiredViewAsType(Search, android.R.id.empty, "field 'empty'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchOnlineActivity activity = this.activity;
        // A second unbind finds the activity reference already cleared and throws instead of
        // clearing fields twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.recyclerView = null;
        activity.toolbar = null;
        activity.empty = null;

        super.unbind();
    }
}
