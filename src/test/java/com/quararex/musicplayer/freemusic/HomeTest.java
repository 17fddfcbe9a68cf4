/*
 * Checks the home screen of a freshly built MainActivity: its toolbar title, its two tabs and its
 * banner ad. It also checks that the toolbar icon starts SettingsActivity and that a settings
 * change leaves the pager on the tab it was on. Finally it checks that back first closes the
 * contextual bar, and only a second back finishes the activity.
 */
package com.quararex.musicplayer.freemusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialcab.MaterialCab;
import com.facebook.ads.AdView;
import com.quararex.musicplayer.freemusic.adapter.online.OnlineSongAdapter;
import com.google.android.material.tabs.TabLayout;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;
import com.quararex.musicplayer.freemusic.ui.activities.SettingsActivity;
import com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

public class HomeTest extends AppTestBase {
    private MainActivity activity;

    @Before
    public void startApp() {
        // JUnit runs the base class's @Before first, so the API setting and the media store are
        // ready before the activity is created.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsToolbarTabsAndBanner() {
        assertEquals("Free Music", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Online", tabs.getTabAt(0).getText());
        assertEquals("MyMusic", tabs.getTabAt(1).getText());
        assertTrue(((ViewGroup) activity.findViewById(R.id.bannerAdContainer)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void menuIconOpensSettingsWhoseChangeKeepsTheTab() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tab 1 rather than the default 0, so that the later check can tell a kept tab from a
        // reset one.
        pager.setCurrentItem(1);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks each image button in the toolbar; the assertion that follows expects one of them
        // to have started SettingsActivity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // Robolectric only records the started intent, so the settings screen is built here by
        // hand.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ((MultiSelectListPreference) fragment.findPreference("home_categories")).setValues(Collections.singleton("online"));
        // setValues persists the new set, which notifies listeners on the default preferences; the
        // looper then runs until tab 1 is saved as last_home_tab, and after that the pager is
        // checked.
        waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("last_home_tab", -1) == 1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backClosesTheContextualBarBeforeLeaving() {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        MaterialCab cab = home.startCab(R.menu.menu_media_selection, new OnlineSongAdapter(activity, new ArrayList<>(), R.layout.item_list, false, null));
        assertTrue(cab.isActive());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cab_stub).getVisibility());

        // The first back press only closes the bar and hides its stub, and the activity stays
        // open.
        activity.onBackPressed();
        assertFalse(cab.isActive());
        assertEquals(View.GONE, activity.findViewById(R.id.cab_stub).getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
