/*
 * Looks up the required toolbar in the SettingsActivity layout and assigns it to the activity
 * field, and unbind clears that field again.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;

public class SettingsActivity_ViewBinding implements Unbinder {

    private SettingsActivity activity;

    public SettingsActivity_ViewBinding(SettingsActivity activity, View view) {
        this.activity = activity;

        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SettingsActivity activity = this.activity;
        // The activity reference is nulled on the first call, so any later unbind throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.toolbar = null;
    }
}
