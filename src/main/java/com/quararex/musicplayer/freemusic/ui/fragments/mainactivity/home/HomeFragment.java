/*
 * Builds the home screen: a two-page tab pager ("Online" and "MyMusic") under a toolbar coloured
 * from the theme store, with a banner ad at the bottom. onCreateView inflates the layout, binds
 * the view fields through ButterKnife and loads the banner. onViewCreated then registers for
 * settings changes, colours the bars and toolbar, and connects the pager to the tab strip. The
 * fragment also listens for page changes, app-bar offset and settings changes, and onDestroyView
 * detaches those listeners before unbinding the views. A contextual action bar started through
 * startCab is held in a field so that a back press can close it.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialcab.MaterialCab;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kabouzeid.appthemehelper.common.ATHToolbarActivity;
import com.kabouzeid.appthemehelper.ThemeStore;
import com.kabouzeid.appthemehelper.util.TabLayoutUtil;
import com.kabouzeid.appthemehelper.util.ToolbarContentTintHelper;
import com.quararex.musicplayer.freemusic.R;
import com.quararex.musicplayer.freemusic.base.fragments.mainactivity.BaseMainFragment;
import com.quararex.musicplayer.freemusic.interfaces.ActionModeHost;
import com.quararex.musicplayer.freemusic.util.ColorUtil;
import com.quararex.musicplayer.freemusic.util.SettingsManager;
import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;

import java.io.File;
import java.util.Objects;

public class HomeFragment extends BaseMainFragment implements MainActivity.MainActivityListener, ActionModeHost,
		AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener,
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * ActionBar
	 */

	@BindView(R.id.appbar)
	AppBarLayout appbar;
	@BindView(R.id.tabs)
	TabLayout tabs;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.coordinator_layout)
	CoordinatorLayout coordinatorLayout;
	@BindView(R.id.container)
	View container;
	@BindView(android.R.id.empty)
	View empty;

	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	@BindView(R.id.bannerAdContainer)
	RelativeLayout bannerAdContainer;

	/**
	 * Created in setupViewPager, so updateTabsVisibility, currentFragment and the preference
	 * callback can only run after the view has been set up.
	 */
	private TabPagerAdapter pagerAdapter;
	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
	 * fields are usable only between those two calls.
	 */
	private Unbinder unbinder;
	/**
	 * The most recently started contextual action bar, or null if none has been started; startCab
	 * finishes the previous one before replacing it.
	 */
	private MaterialCab cab;
	/**
	 * Holds at most one banner, because loadBannerAd destroys the previous banner before it
	 * creates a new one.
	 */
	private AdView adView;

	/**
	 * requireNonNull throws if the fragment is no longer attached; the app bar and the toolbar get
	 * the same primary colour so they read as one bar.
	 */
	private void applyThemeColors() {
		int primaryColor = ThemeStore.primaryColor(Objects.requireNonNull(getActivity()));
		appbar.setBackgroundColor(primaryColor);
		toolbar.setBackgroundColor(primaryColor);
	}

	private void setupToolbar() {
		toolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
		Objects.requireNonNull(getActivity()).setTitle(R.string.app_name);
		// Making the toolbar the activity's action bar is what lets onCreateOptionsMenu and
		// onPrepareOptionsMenu fill and tint it.
		getMainActivity().setSupportActionBar(toolbar);
	}

	private void setupViewPager() {
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
		mViewPager.setAdapter(pagerAdapter);
		// With two pages the limit is 1, so both pages stay alive while the user swipes between
		// them.
		mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
		// The tab labels come from TabPagerAdapter.getPageTitle.
		tabs.setupWithViewPager(mViewPager);
		mViewPager.addOnPageChangeListener(this);
		appbar.addOnOffsetChangedListener(this);
		tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

		// Tab colours are derived from the primary colour: unselected tabs use the toolbar
		// subtitle colour, the selected tab uses the title colour, and the indicator uses the
		// accent colour.
		int currentColor = ThemeStore.primaryColor(Objects.requireNonNull(getActivity()));
		int normalColor = ToolbarContentTintHelper.toolbarSubtitleColor(getActivity(), currentColor);
		int selectedColor = ToolbarContentTintHelper.toolbarTitleColor(getActivity(), currentColor);
		TabLayoutUtil.setTabIconColors(tabs, normalColor, selectedColor);
		tabs.setTabTextColors(normalColor, selectedColor);
		tabs.setSelectedTabIndicatorColor(ThemeStore.accentColor(getActivity()));
		Log.d("homeFragment", "ggggg ");
	}

	private void updateTabsVisibility() {
		// The strip is hidden only when the adapter reports a single page; since getCount returns
		// 2, it stays visible.
		tabs.setVisibility(pagerAdapter.getCount() == 1 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Reads the start directory from the settings and passes it to newInstanceForFile.
	 */
	public static HomeFragment newInstance(Context context) {
		Log.d("homeFragment", "bbbb ");
		return newInstanceForFile(SettingsManager.getInstance(context).getStartDirectory());
	}
	public static HomeFragment newInstanceForFile(File file) {
		HomeFragment homeFragment = new HomeFragment();
		Bundle bundle = new Bundle();
		// A File is Serializable, so it can be stored in the arguments bundle under the key
		// "path".
		bundle.putSerializable("path", file);
		homeFragment.setArguments(bundle);
		Log.d("homeFragment", "cccc ");
		return homeFragment;
	}

	/**
	 * Called from onCreateView, which can run again when the view is recreated, so any earlier
	 * banner is destroyed first.
	 */
	private void loadBannerAd() {
		if (adView != null) {
			adView.destroy();
			adView = null;
		}

		// The is_tablet resource chooses between a 90 dp and a 50 dp banner height.
		boolean isTablet = getResources().getBoolean(R.bool.is_tablet);

		adView = new AdView(getActivity(), getString(R.string.frg_home_banner), isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
		bannerAdContainer.addView(adView);
		adView.loadAd();
	}

	//LifeCycle
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("homeFragment", "aaaa ");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		unbinder = ButterKnife.bind(this, view);
		// The banner must load after bind(), because it is added to the bound bannerAdContainer.
		loadBannerAd();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Setup runs on every view creation, so a restored fragment gets its pager and listener too.
		{
			SettingsManager.getInstance(Objects.requireNonNull(getActivity())).registerListener(this);
			setupStatusBar(view);
			getMainActivity().updateStatusBarColor();
			getMainActivity().updateNavigationBarColor();
			applyThemeColors();
			setupToolbar();
			setupViewPager();
		}
		if (savedInstanceState != null) {
			Log.d("homeFragment", "eeee ");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Tints the toolbar's menu items each time the menu is prepared.
		ToolbarContentTintHelper.handleOnPrepareOptionsMenu((Activity) Objects.requireNonNull(getActivity()), toolbar);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Passes the toolbar's background colour so the menu icons get a contrasting tint.
		ToolbarContentTintHelper.handleOnCreateOptionsMenu(Objects.requireNonNull(getActivity()), toolbar, menu, ATHToolbarActivity.getToolbarBackgroundColor(toolbar));
	}

	/**
	 * Returns true when back was used to close an active action bar; false leaves back handling to
	 * the caller.
	 */
	@Override
	public boolean onBackPressed() {
		if (cab != null && cab.isActive()) {
			cab.finish();
			return true;
		} else return false;
	}

	@Override
	public void onDestroyView() {
		// Listeners are detached before unbind() because unbind sets every bound view field to
		// null. The banner is only removed here; it is destroyed in onDestroy().
		SettingsManager.getInstance(Objects.requireNonNull(getActivity())).unregisterListener(this);
		mViewPager.removeOnPageChangeListener(this);
		appbar.removeOnOffsetChangedListener(this);
		bannerAdContainer.removeView(adView);
		unbinder.unbind();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// adView stays null if no view was ever created.
		if (adView != null) adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		// verticalOffset runs from 0 (app bar expanded) to minus the scroll range (collapsed), so
		// the bottom padding shrinks as the bar scrolls away; with a range of 56, padding is 56
		// when expanded and 0 when collapsed.
		container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), appbar.getTotalScrollRange() + verticalOffset);
	}

	@Override
	public MaterialCab startCab(int menu, MaterialCab.Callback callback) {
		// Only one action bar is shown at a time.
		if (cab != null && cab.isActive()) cab.finish();
		MaterialCab newCab = new MaterialCab(getMainActivity(), R.id.cab_stub);
		newCab.setMenu(menu);
		newCab.setCloseDrawableRes(R.drawable.ic_close_white_24dp);
		// The background is a shifted shade of the primary colour, so it stands apart from the
		// toolbar beneath it.
		newCab.setBackgroundColor(ColorUtil.shiftColor(ThemeStore.primaryColor(Objects.requireNonNull(getActivity()))));
		newCab.start(callback);
		cab = newCab;
		return cab;
	}

	/**
	 * The three page callbacks do nothing, although setupViewPager registers the fragment for
	 * them.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the "home_categories" key is handled; changes to every other key are ignored.
		if ("home_categories".equals(key)) {
			Fragment currentFragment = currentFragment();
			mViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
			// The current page keeps its position, which is also what gets stored as the last tab.
			int newPosition = pagerAdapter.getItemPosition(currentFragment);
			// POSITION_NONE is negative, so a page the adapter no longer recognises falls back to
			// the first tab.
			if (newPosition < 0) newPosition = 0;
			mViewPager.setCurrentItem(newPosition);
			SettingsManager.getInstance(Objects.requireNonNull(getContext())).setLastHomeTab(newPosition);
			updateTabsVisibility();
		}
	}

	/**
	 * getItem builds a new instance for the current index, so the result has the current page's
	 * class, which is all that getItemPosition checks.
	 */
	public Fragment currentFragment() {
		return pagerAdapter.getItem(mViewPager.getCurrentItem());
	}

	/**
	 * A fixed two-page adapter; FragmentPagerAdapter calls getItem only when no fragment exists
	 * yet for a position.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {

		TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Every position other than 0 gets the "MyMusic" title.
			switch (position) {
				case 0:
					return "Online";
				default:
					return "MyMusic";
			}

		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
				case 0:
					// The argument passed here is always 0.
					return OnlineTab.newInstance(position);
				default:
					return new MyMusicTab();
			}

		}

		@Override
		public int getItemPosition(Object object) {
			// Each page keeps the index of its class, so the current tab stays; always returning
			// POSITION_NONE makes the pager rebuild all pages whenever the data set changes.
			return object instanceof OnlineTab ? 0 : object instanceof MyMusicTab ? 1 : POSITION_NONE;
		}

	}

}
