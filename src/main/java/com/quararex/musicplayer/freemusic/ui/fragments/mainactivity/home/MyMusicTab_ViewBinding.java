/*
 * Binds MyMusicTab's five clickable rows and its scroll view from the inflated layout. Each row is
 * looked up once and then stored in two places: in the fragment's typed field, and in this
 * object's own View field. It also gets a debouncing click listener that forwards to
 * MyMusicTab.onViewClicked. The separate View fields let unbind() remove the listeners even after
 * it has set the fragment's fields to null. unbind() may run only once and throws on a second
 * call.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;

public class MyMusicTab_ViewBinding implements Unbinder {
	private MyMusicTab target;

	/**
	 * These references are kept apart from the target's fields, because unbind() clears the target
	 * fields before it detaches the listeners.
	 */
	private View localsongView;
	private View favoriteArtistsView;
	private View favoriteGenresView;
	private View favoritePlaylistView;
	private View myplaylistView;

	/**
	 * target is final because the anonymous listeners below capture it.
	 */
	public MyMusicTab_ViewBinding(final MyMusicTab target, View source) {
		this.target = target;

		View view;
		// The view is fetched once and used twice: cast to LinearLayout for the field, and kept as
		// a plain View for the listener. The message names both the field and the click method.
		view = Utils.findRequiredView(source, R.id.localsong, "field 'localsong' and method 'onViewClicked'");
		target.localsong = Utils.castView(view, R.id.localsong, "field 'localsong'", LinearLayout.class);
		localsongView = view;
		// ButterKnife's debouncing listener drops a click that arrives before the previous one has
		// finished and been re-enabled, so a quick double tap does not start LocalMusicActivity
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.favorite_artists, "field 'favoriteArtists' and method 'onViewClicked'");
		target.favoriteArtists = Utils.castView(view, R.id.favorite_artists, "field 'favoriteArtists'", LinearLayout.class);
		favoriteArtistsView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.favorite_genres, "field 'favoriteGenres' and method 'onViewClicked'");
		target.favoriteGenres = Utils.castView(view, R.id.favorite_genres, "field 'favoriteGenres'", LinearLayout.class);
		favoriteGenresView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.favorite_playlist, "field 'favoritePlaylist' and method 'onViewClicked'");
		target.favoritePlaylist = Utils.castView(view, R.id.favorite_playlist, "field 'favoritePlaylist'", LinearLayout.class);
		favoritePlaylistView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.myplaylist, "field 'myplaylist' and method 'onViewClicked'");
		target.myplaylist = Utils.castView(view, R.id.myplaylist, "field 'myplaylist'", LinearLayout.class);
		myplaylistView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The scroll view has no click handler, so a single typed lookup is enough.
		target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", NestedScrollView.class);
	}

	@Override
	public void unbind() {
		MyMusicTab target = this.target;
		// The null check turns a second unbind into an IllegalStateException instead of a
		// NullPointerException on the cleared view fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.localsong = null;
		target.favoriteArtists = null;
		target.favoriteGenres = null;
		target.favoritePlaylist = null;
		target.myplaylist = null;
		target.constraintLayout = null;

		// Removing the listeners means the row views no longer hold a reference to the fragment
		// through the anonymous listener classes.
		localsongView.setOnClickListener(null);
		localsongView = null;
		favoriteArtistsView.setOnClickListener(null);
		favoriteArtistsView = null;
		favoriteGenresView.setOnClickListener(null);
		favoriteGenresView = null;
		favoritePlaylistView.setOnClickListener(null);
		favoritePlaylistView = null;
		myplaylistView.setOnClickListener(null);
		myplaylistView = null;
	}
}
