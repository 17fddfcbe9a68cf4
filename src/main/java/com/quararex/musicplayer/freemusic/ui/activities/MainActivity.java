/*
 * The launcher activity. It puts HomeFragment in fragment_container over the mini player panel and
 * opens SettingsActivity from the home item. It offers the fragment a chance to consume back, and
 * exposes the base bar-colour helpers to fragments.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity;
import com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home.HomeFragment;

/**
 * The launcher: HomeFragment over the mini player, and a contextual bar in cab_stub.
 */
public class MainActivity extends AbsSlidingMusicPanelActivity {

    @Override
    protected View createContentView() {
        return wrapSlidingMusicPanel(R.layout.activity_main_content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // After a recreation, the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, HomeFragment.newInstance(this))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation (menu) icon opens the settings.
        if (item.getItemId() == android.R.id.home) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only a fragment that implements MainActivityListener can consume back, by returning
        // true; otherwise the default back runs.
        if (fragment instanceof MainActivityListener && ((MainActivityListener) fragment).onBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * A public wrapper so fragments can call the base activity's protected colour helper.
     */
    public void updateStatusBarColor() {
        setStatusbarColorAuto();
    }

    /**
     * A public wrapper for the protected navigation bar helper.
     */
    public void updateNavigationBarColor() {
        setNavigationbarColorAuto();
    }

    /**
     * The contract MainActivity checks on its current fragment in onBackPressed.
     */
    public interface MainActivityListener {
        boolean onBackPressed();
    }
}
