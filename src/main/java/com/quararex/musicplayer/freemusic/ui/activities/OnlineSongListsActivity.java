/*
 * Shows one SoundCloud chart in a SongListTab under a themed toolbar and a header image. The chart
 * kind and genre come from the extras that started the screen.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity;
import com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home.SongListTab;

/**
 * One chart ("new_top" 0 = trending, 1 = top) for the "genres" extra, under the "title" extra and
 * the "imageDrawable" header.
 */
public class OnlineSongListsActivity extends AbsSlidingMusicPanelActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header_image)
    ImageView headerImage;

    @Override
    protected View createContentView() {
        return wrapSlidingMusicPanel(R.layout.activity_online_song_lists);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar(toolbar, getIntent().getStringExtra("title"));
        // The image resource defaults to 0 when the extra is absent.
        headerImage.setImageResource(getIntent().getIntExtra("imageDrawable", 0));
        if (savedInstanceState == null) {
            // Any value other than 0 gives "top": 1 from GenreListActivity gives "top", and 0 or a
            // missing extra gives "trending".
            String kind = getIntent().getIntExtra("new_top", 0) == 0 ? "trending" : "top";
            // Skipped on recreation, since the FragmentManager restores the tab itself.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, SongListTab.newInstance(kind, getIntent().getStringExtra("genres"), null))
                    .commit();
        }
    }
}
