/*
 * Lists the names from R.array.genres. A tap opens OnlineSongListsActivity for that genre's "top"
 * chart, titled with the genre name.
 */
package com.quararex.musicplayer.freemusic.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.ui.activities.base.AbsSlidingMusicPanelActivity;

import java.util.Locale;

/**
 * Every genre by name; a tap opens its "top" chart. A genre's key is its name in lower case
 * without spaces or signs, as "Hip-hop & Rap" gives "hiphoprap".
 */
public class GenreListActivity extends AbsSlidingMusicPanelActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(android.R.id.list)
    ListView list;

    @Override
    protected View createContentView() {
        return wrapSlidingMusicPanel(R.layout.activity_genre_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setUpToolbar(toolbar, getIntent().getStringExtra("title"));
        // The array is captured by the click lambda, so a position maps straight to the tapped
        // name.
        String[] genres = getResources().getStringArray(R.array.genres);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, genres));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Locale.ROOT keeps lower-casing the same on every device locale. Any character
            // outside a-z and 0-9, including non-ASCII letters, is dropped. Example: "R&B & Soul"
            // becomes "r&b & soul" and then "rbsoul".
            String key = genres[position].toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
            // A new_top of 1 selects "top" in OnlineSongListsActivity. The key is formatted into
            // R.string.genres_soundcloud. No imageDrawable extra is sent, so the header gets 0.
            startActivity(new Intent(this, OnlineSongListsActivity.class)
                    .putExtra("new_top", 1)
                    .putExtra("genres", getString(R.string.genres_soundcloud, key))
                    .putExtra("title", genres[position]));
        });
    }
}
