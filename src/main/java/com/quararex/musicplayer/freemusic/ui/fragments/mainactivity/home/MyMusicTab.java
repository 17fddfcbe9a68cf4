/*
 * Shows the "MyMusic" page: five tappable rows, each of which opens LocalMusicActivity for one
 * category. onCreateView inflates the layout and binds the views through ButterKnife. The binding
 * connects the row clicks to onViewClicked, which turns the clicked row's id into a category and
 * starts the activity. onDestroyView releases the bindings.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.base.fragments.mainactivity.BaseMainFragment;
import com.quararex.musicplayer.freemusic.ui.activities.LocalMusicActivity;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;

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

	private Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_music_tab, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		// unbind() sets the bound fields to null and removes the click listeners, so no view field
		// may be used after this call.
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick({R.id.localsong, R.id.favorite_artists, R.id.favorite_genres, R.id.favorite_playlist, R.id.myplaylist})
	public void onViewClicked(View view) {
		// The row's label is the category that LocalMusicActivity loads.
		int category;
		// For example, a tap on favorite_artists sends R.string.artists; localsong has no case of
		// its own and falls through to R.string.songs.
		switch (view.getId()) {
			case R.id.favorite_artists:
				category = R.string.artists;
				break;
			case R.id.favorite_genres:
				category = R.string.genres;
				break;
			case R.id.favorite_playlist:
				category = R.string.favorites;
				break;
			case R.id.myplaylist:
				category = R.string.playlists;
				break;
			default:
				category = R.string.songs;
		}
		// The extra is the string resource id, an int, not the label text.
		startActivity(new Intent(getActivity(), LocalMusicActivity.class).putExtra("category", category));
	}

}
