/*
 * Attaches the seven views of the crew chooser to the activity's fields. Clicks on the back button
 * and on the search-clear icon are both routed to target.onClick. Each click listener is a
 * DebouncingOnClickListener, which ignores a click that comes right after another one, so a quick
 * double tap finishes the screen or clears the search only once. unbind nulls every field, but the
 * listeners stay on the views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class ChooseTheCrewActivity$$ViewBinder<T extends ChooseTheCrewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // in its error.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_crew_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_crew_search, "field 'etSearch'");
    // swipe_target is the id SwipeToLoadLayout looks for as its content view, so this list's id
    // must keep that value.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'lvChooseCrew'");
    target.lvChooseCrew = finder.castView(view, R.id.swipe_target, "field 'lvChooseCrew'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_choose_crew, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipe_to_load_choose_crew, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.tv_no_crew, "field 'tvNoCrew'");
    target.tvNoCrew = finder.castView(view, R.id.tv_no_crew, "field 'tvNoCrew'");
    view = finder.findRequiredView(source, R.id.iv_crew_search_clear, "field 'ivSearchClear' and method 'onClick'");
    target.ivSearchClear = finder.castView(view, R.id.iv_crew_search_clear, "field 'ivSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etSearch = null;
    target.lvChooseCrew = null;
    target.swipeToLoad = null;
    target.tvNoCrew = null;
    target.ivSearchClear = null;
  }
}
