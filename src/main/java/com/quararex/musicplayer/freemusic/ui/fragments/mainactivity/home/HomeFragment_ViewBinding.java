/*
 * Looks up every view that HomeFragment declares with @BindView in the inflated layout and stores
 * each one in the fragment's field, and unbind() sets those fields back to null. ButterKnife.bind
 * in HomeFragment.onCreateView creates this object and returns it as the Unbinder that the
 * fragment keeps. Each lookup throws if the id is missing or the view has the wrong type, and the
 * quoted field name appears in the message.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quararex.musicplayer.freemusic.R;

public class HomeFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null until unbind(); null afterwards marks the bindings as cleared.
	 */
	private HomeFragment target;

	public HomeFragment_ViewBinding(HomeFragment target, View source) {
		this.target = target;

		target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
		target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
		target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
		target.empty = Utils.findRequiredView(source, android.R.id.empty, "field 'empty'");
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
		target.bannerAdContainer = Utils.findRequiredViewAsType(source, R.id.bannerAdContainer, "field 'bannerAdContainer'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		HomeFragment target = this.target;
		// A second call to unbind() throws, so the fragment must unbind exactly once per bind.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabs = null;
		target.coordinatorLayout = null;
		target.container = null;
		target.empty = null;
		target.toolbar = null;
		target.appbar = null;
		target.mViewPager = null;
		target.bannerAdContainer = null;
	}
}
