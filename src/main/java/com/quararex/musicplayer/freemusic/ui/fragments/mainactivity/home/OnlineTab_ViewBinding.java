/*
 * Connects OnlineTab's fields and click handler to its inflated layout, and later releases them.
 * ButterKnife.bind finds this class by the target's class name plus "_ViewBinding". The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the fragment. For the eleven clickable ids it also keeps the View here and sets a listener that
 * forwards to onViewClicked. unbind undoes both steps and works only once.
 */
package com.quararex.musicplayer.freemusic.ui.fragments.mainactivity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quararex.musicplayer.freemusic.R;

public class OnlineTab_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private OnlineTab target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the fragment's fields
   * are nulled, and the two play-all buttons have no fragment field at all.
   */
  private View newreleasePalyallView;

  private View hottestPalyallView;

  private View genresHiphopView;

  private View genresLatinView;

  private View genresPopView;

  private View genresRBSoluView;

  private View genresIDanceEDMView;

  private View genresRockView;

  private View hottestPalyallBtnView;

  private View showallGenresView;

  private View newReleasePlayAllBtnView;

  public OnlineTab_ViewBinding(final OnlineTab target, View source) {
    this.target = target;

    // Reused for each clickable id, which needs both a cast and a listener.
    View view;
    // Throws if the id is missing from the layout or the view has a different type. The quoted
    // description names the field in that exception's message.
    target.releaseTitle1 = Utils.findRequiredViewAsType(source, R.id.release_title1, "field 'releaseTitle1'", TextView.class);
    target.releaseTitle2 = Utils.findRequiredViewAsType(source, R.id.release_title2, "field 'releaseTitle2'", TextView.class);
    target.releaseTitle3 = Utils.findRequiredViewAsType(source, R.id.release_title3, "field 'releaseTitle3'", TextView.class);
    // Looked up and cast in two steps because the same view also receives a listener below.
    view = Utils.findRequiredView(source, R.id.newrelease_palyall, "field 'newreleasePalyall' and method 'onViewClicked'");
    target.newreleasePalyall = Utils.castView(view, R.id.newrelease_palyall, "field 'newreleasePalyall'", LinearLayout.class);
    newreleasePalyallView = view;
    // The debouncing listener ignores a rapid second click, so a double tap calls onViewClicked
    // once and starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hottest_palyall, "field 'hottestPalyall' and method 'onViewClicked'");
    target.hottestPalyall = Utils.castView(view, R.id.hottest_palyall, "field 'hottestPalyall'", LinearLayout.class);
    hottestPalyallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Image and title fields without a click handler only need the typed lookup.
    target.releaseImage = Utils.findRequiredViewAsType(source, R.id.release_image, "field 'releaseImage'", ImageView.class);
    target.hottestTitle1 = Utils.findRequiredViewAsType(source, R.id.hottest_title1, "field 'hottestTitle1'", TextView.class);
    target.hottestTitle2 = Utils.findRequiredViewAsType(source, R.id.hottest_title2, "field 'hottestTitle2'", TextView.class);
    target.hottestTitle3 = Utils.findRequiredViewAsType(source, R.id.hottest_title3, "field 'hottestTitle3'", TextView.class);
    target.hottestImage = Utils.findRequiredViewAsType(source, R.id.hottest_image, "field 'hottestImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.showall_genres, "field 'showallGenres' and method 'onViewClicked'");
    target.showallGenres = Utils.castView(view, R.id.showall_genres, "field 'showallGenres'", TextView.class);
    showallGenresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genres_hiphop, "field 'genresHiphop' and method 'onViewClicked'");
    target.genresHiphop = Utils.castView(view, R.id.genres_hiphop, "field 'genresHiphop'", ImageView.class);
    genresHiphopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genres_latin, "field 'genresLatin' and method 'onViewClicked'");
    target.genresLatin = Utils.castView(view, R.id.genres_latin, "field 'genresLatin'", ImageView.class);
    genresLatinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genres_Pop, "field 'genresPop' and method 'onViewClicked'");
    target.genresPop = Utils.castView(view, R.id.genres_Pop, "field 'genresPop'", ImageView.class);
    genresPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genres_R_B_Solu, "field 'genresRBSolu' and method 'onViewClicked'");
    target.genresRBSolu = Utils.castView(view, R.id.genres_R_B_Solu, "field 'genresRBSolu'", ImageView.class);
    genresRBSoluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genres_iDance_EDM, "field 'genresIDanceEDM' and method 'onViewClicked'");
    target.genresIDanceEDM = Utils.castView(view, R.id.genres_iDance_EDM, "field 'genresIDanceEDM'", ImageView.class);
    genresIDanceEDMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.genres_Rock, "field 'genresRock' and method 'onViewClicked'");
    target.genresRock = Utils.castView(view, R.id.genres_Rock, "field 'genresRock'", ImageView.class);
    genresRockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button has no field on OnlineTab, so only its click method is wired and the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.hottest_palyall_btn, "method 'onViewClicked'");
    hottestPalyallBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the hottest button: wired for clicks only and remembered here so unbind can clear
    // it.
    view = Utils.findRequiredView(source, R.id.new_release_play_all_btn, "method 'onViewClicked'");
    newReleasePlayAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineTab target = this.target;
    // A second call lands here because target was set to null below on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call fails at the check instead of
    // running the cleanup twice.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be freed while the fragment lives
    // on; that is why OnlineTab's chart callbacks check getView() first.
    target.releaseTitle1 = null;
    target.releaseTitle2 = null;
    target.releaseTitle3 = null;
    target.newreleasePalyall = null;
    target.hottestPalyall = null;
    target.releaseImage = null;
    target.hottestTitle1 = null;
    target.hottestTitle2 = null;
    target.hottestTitle3 = null;
    target.hottestImage = null;
    target.showallGenres = null;
    target.genresHiphop = null;
    target.genresLatin = null;
    target.genresPop = null;
    target.genresRBSolu = null;
    target.genresIDanceEDM = null;
    target.genresRock = null;

    // Each listener holds the fragment, so removing it and dropping the stored view breaks the
    // link between the old view tree and this binding.
    newreleasePalyallView.setOnClickListener(null);
    newreleasePalyallView = null;
    hottestPalyallView.setOnClickListener(null);
    hottestPalyallView = null;
    genresHiphopView.setOnClickListener(null);
    genresHiphopView = null;
    genresLatinView.setOnClickListener(null);
    genresLatinView = null;
    genresPopView.setOnClickListener(null);
    genresPopView = null;
    genresRBSoluView.setOnClickListener(null);
    genresRBSoluView = null;
    genresIDanceEDMView.setOnClickListener(null);
    genresIDanceEDMView = null;
    genresRockView.setOnClickListener(null);
    genresRockView = null;
    showallGenresView.setOnClickListener(null);
    showallGenresView = null;
    newReleasePlayAllBtnView.setOnClickListener(null);
    newReleasePlayAllBtnView = null;
    hottestPalyallBtnView.setOnClickListener(null);
    hottestPalyallBtnView = null;
  }
}
