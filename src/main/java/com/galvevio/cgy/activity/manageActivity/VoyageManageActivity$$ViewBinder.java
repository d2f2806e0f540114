/*
 * Connects the voyage screen's view fields to views found in the layout and sends clicks on three
 * of them to the screen's handler. bind looks up each view by id in source, casts it into the
 * matching field of target, and gives the back button and both filter rows a click listener that
 * calls target.onClick. unbind sets to null every field that bind fills, so the activity stops
 * holding those views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class VoyageManageActivity$$ViewBinder<T extends VoyageManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text names the field and method that need this view, so a missing id gives a failure
    // that says which binding broke; the same pattern repeats for every lookup below.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are only cast and stored; nothing else is attached to them.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_flag_filter1, "field 'ivFlagFilter1'");
    target.ivFlagFilter1 = finder.castView(view, R.id.iv_flag_filter1, "field 'ivFlagFilter1'");
    view = finder.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1'");
    target.tvFilter1 = finder.castView(view, R.id.tv_filter1, "field 'tvFilter1'");
    view = finder.findRequiredView(source, R.id.rl_filter1, "field 'rlFilter1' and method 'onClick'");
    target.rlFilter1 = finder.castView(view, R.id.rl_filter1, "field 'rlFilter1'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flag_filter2, "field 'ivFlagFilter2'");
    target.ivFlagFilter2 = finder.castView(view, R.id.iv_flag_filter2, "field 'ivFlagFilter2'");
    view = finder.findRequiredView(source, R.id.tv_filter2, "field 'tvFilter2'");
    target.tvFilter2 = finder.castView(view, R.id.tv_filter2, "field 'tvFilter2'");
    view = finder.findRequiredView(source, R.id.rl_filter2, "field 'rlFilter2' and method 'onClick'");
    target.rlFilter2 = finder.castView(view, R.id.rl_filter2, "field 'rlFilter2'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipetoload_voyage, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipetoload_voyage, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.ivFlagFilter1 = null;
    target.tvFilter1 = null;
    target.rlFilter1 = null;
    target.ivFlagFilter2 = null;
    target.tvFilter2 = null;
    target.rlFilter2 = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.llNoData = null;
  }
}
