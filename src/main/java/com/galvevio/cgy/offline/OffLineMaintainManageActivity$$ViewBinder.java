/*
 * Connects the views of the offline maintenance list screen to the fields of
 * OffLineMaintainManageActivity, and routes five of them to its onClick method. bind looks up each
 * view by resource id in the given source, casts it to the field's type and stores it on the
 * target. The back button, the three filter headers and the download row also get a click
 * listener. unbind clears the same fields afterwards, so the activity keeps no references to those
 * views.
 */
package com.galvevio.cgy.offline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class OffLineMaintainManageActivity$$ViewBinder<T extends com.galvevio.cgy.offline.OffLineMaintainManageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here, with
   * the quoted field description in the error. Nothing is left null for the activity to handle.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This id feeds both a field and the click handler, so the view found here is kept in the
    // local variable until its listener is attached.
    view = finder.findRequiredView(source, R.id.rl_offline_maintain_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_offline_maintain_back, "field 'rlBack'");
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick. A double
    // tap on the back or download row therefore causes one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offline_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_offline_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    target.ivFlagConditions1 = finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    view = finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
    target.tvConditions1 = finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");
    view = finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1' and method 'onClick'");
    target.rlConditions1 = finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    target.ivFlagConditions2 = finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    view = finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
    target.tvConditions2 = finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");
    view = finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2' and method 'onClick'");
    target.rlConditions2 = finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    target.ivFlagConditions3 = finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    view = finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
    target.tvConditions3 = finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");
    view = finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3' and method 'onClick'");
    target.rlConditions3 = finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_download_offline_data, "field 'llDownloadOfflineData' and method 'onClick'");
    target.llDownloadOfflineData = finder.castView(view, R.id.ll_download_offline_data, "field 'llDownloadOfflineData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view sits under the swipe_target id inside the SwipeToLoadLayout bound just below,
    // and takes the page-by-page results.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.rv_month, "field 'rvMonth'");
    target.rvMonth = finder.castView(view, R.id.rv_month, "field 'rvMonth'");
    // The divider field is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.line_month, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.ll_offline_no_data, "field 'llOfflineNoData'");
    target.llOfflineNoData = finder.castView(view, R.id.ll_offline_no_data, "field 'llOfflineNoData'");
  }

  /**
   * Only the field references are cleared. Click listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.ivFlagConditions1 = null;
    target.tvConditions1 = null;
    target.rlConditions1 = null;
    target.ivFlagConditions2 = null;
    target.tvConditions2 = null;
    target.rlConditions2 = null;
    target.ivFlagConditions3 = null;
    target.tvConditions3 = null;
    target.rlConditions3 = null;
    target.llDownloadOfflineData = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.rvMonth = null;
    target.line = null;
    target.llOfflineNoData = null;
  }
}
