/*
 * Finds SongListTab's required views in the inflated layout, assigns them to its fields and routes
 * play-all clicks to onViewClicked(). unbind() reverses this by nulling those fields and removing
 * the click listener.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;

public class SongListTab_ViewBinding implements Unbinder {
    private SongListTab target;

    private View playallView;

    public SongListTab_ViewBinding(final SongListTab target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.playall, "field 'playall' and method 'onViewClicked'");
        target.playall = (TextView)Utils.castView(view, R.id.playall, "field 'playall'", TextView.class);
        playallView = view;
        // The debouncing listener ignores clicks that follow too closely after one it has just
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SongListTab target = this.target;
        // Clearing target first makes a second unbind() throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.playall = null;
        target.progress = null;

        // Removing the listener means the view no longer holds a reference to the fragment.
        playallView.setOnClickListener(null);
        playallView = null;
    }
}
