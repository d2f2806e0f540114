/*
 * Attaches the activity's eight view fields to the views found by resource id in the given source.
 * It also sends clicks on the back area and the filter area to the activity's single onClick
 * method. bind must run before any of those fields are read, and unbind sets each field back to
 * null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class CrewCertificateExpireActivity$$ViewBinder<T extends com.galvevio.cgy.activity.homeActivity.CrewCertificateExpireActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click listener, so the description string
    // names both the field and the method for the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.iv_flag_filter, "field 'ivFlagFilter'");
    target.ivFlagFilter = finder.castView(view, R.id.iv_flag_filter, "field 'ivFlagFilter'");
    view = finder.findRequiredView(source, R.id.rl_report_filter, "field 'rlFilter' and method 'onClick'");
    target.rlFilter = finder.castView(view, R.id.rl_report_filter, "field 'rlFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // SwipeToLoadLayout looks up its content view by the swipe_target id, so the list must keep
    // that id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.crew_certificate_swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.crew_certificate_swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvFilter = null;
    target.ivFlagFilter = null;
    target.rlFilter = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.llNoData = null;
  }
}
