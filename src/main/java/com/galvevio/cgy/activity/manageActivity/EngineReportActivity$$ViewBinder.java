/*
 * Connects EngineReportActivity's nine view fields to the views in its layout. Each field is found
 * by id, failing if the id is missing, and then cast. Taps on back, on the add icon and on the
 * filter container go to the activity's single onClick method. unbind sets the same fields to
 * null, so the views are not held once the screen is gone.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class EngineReportActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.EngineReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so a missing view produces an
    // error that says what needed it.
    view = finder.findRequiredView(source, R.id.tv_report_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.tv_report_back, "field 'back'");
    // The debouncing listener keeps a burst of quick taps from calling onClick several times over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_report_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_report_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add_report, "field 'ivAddReport' and method 'onClick'");
    target.ivAddReport = finder.castView(view, R.id.iv_add_report, "field 'ivAddReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.iv_flag_filter, "field 'ivFlagFilter'");
    target.ivFlagFilter = finder.castView(view, R.id.iv_flag_filter, "field 'ivFlagFilter'");
    // SwipeToLoadLayout uses the child with the swipe_target id as its scrolling content, so the
    // list view has to carry that id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipetoload_report, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipetoload_report, "field 'swipeToLoad'");
    // The whole filter container is clickable, not just its label, and its clicks open the ship
    // popup in onClick.
    view = finder.findRequiredView(source, R.id.rl_report_filter, "field 'rlFilter' and method 'onClick'");
    target.rlFilter = finder.castView(view, R.id.rl_report_filter, "field 'rlFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Sets to null every field that bind assigned, and no others.
    target.back = null;
    target.tvTitle = null;
    target.ivAddReport = null;
    target.tvFilter = null;
    target.ivFlagFilter = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.rlFilter = null;
    target.llNoData = null;
  }
}
