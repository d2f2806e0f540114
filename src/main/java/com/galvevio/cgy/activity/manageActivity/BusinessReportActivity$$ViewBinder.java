/*
 * Binds the report screen's views to the activity's fields and wires up click handling. bind looks
 * up each required view in source by id, casts it to the field's type and stores it on the target.
 * For the back button, the add icon and the filter bar it also attaches a debouncing listener that
 * forwards to target.onClick. unbind clears the same nine fields so the target no longer holds the
 * views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class BusinessReportActivity$$ViewBinder<T extends BusinessReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method being bound, and it is used in the error
    // raised when the id is not found in the layout.
    view = finder.findRequiredView(source, R.id.tv_report_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.tv_report_back, "field 'back'");
    // DebouncingOnClickListener ignores repeat clicks delivered before the first one has finished
    // dispatching, so a quick double tap reaches onClick once.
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
    // The list is bound from swipe_target, the id the swipe-to-load layout looks up as its
    // scrolling content, so the two widgets share this id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipetoload_report, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipetoload_report, "field 'swipeToLoad'");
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
    // Only the field references are cleared; the listeners set in bind stay on the views.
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
