package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.base.fragments.mainactivity.BaseMainFragment;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;

/**
 * Tab of five entry rows that all share one click handler.
 */
public class MyMusicTab extends BaseMainFragment implements MainActivity.MainActivityListener {
	@BindView(R.id.localsong)
	LinearLayout localsong;
	@BindView(R.id.favorite_artists)
	LinearLayout favoriteArtists;
	@BindView(R.id.favorite_genres)
	LinearLayout favoriteGenres;
	@BindView(R.id.favorite_playlist)
	LinearLayout favoritePlaylist;
	@BindView(R.id.myplaylist)
	LinearLayout myplaylist;
	@BindView(R.id.constraintLayout)
	NestedScrollView constraintLayout;

	/**
	 * All five ids go to this method, which gets the clicked view and so must branch on its id.
	 */
	@OnClick({R.id.localsong, R.id.favorite_artists, R.id.favorite_genres, R.id.favorite_playlist, R.id.myplaylist})
	public void onViewClicked(View view) {
		throw null;
	}

}
