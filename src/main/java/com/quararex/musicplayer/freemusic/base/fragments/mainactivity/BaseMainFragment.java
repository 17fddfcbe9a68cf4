/*
 * A base for fragments shown by MainActivity. It gives typed access to the host, tints a
 * `status_bar` view from the theme, and by default does not consume back.
 */
package com.quararex.musicplayer.freemusic.base.fragments.mainactivity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.kabouzeid.appthemehelper.ThemeStore;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;
import com.quararex.musicplayer.freemusic.util.ColorUtil;

/**
 * A page of MainActivity. Back is left to the activity unless a page overrides onBackPressed.
 */
public abstract class BaseMainFragment extends Fragment {
    public MainActivity getMainActivity() {
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        return (MainActivity) getActivity();
    }

    protected void setupStatusBar(View view) {
        // The view passed in must contain R.id.status_bar, or findViewById returns null.
        view.findViewById(R.id.status_bar).setBackgroundColor(ColorUtil.shiftColor(ThemeStore.primaryColor(getContext())));
    }

    public boolean onBackPressed() {
        return false;
    }
}
