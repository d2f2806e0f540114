/*
 * Wires the detail screen's views to its fields and click handler: bind looks up each view by id
 * in the source, stores it in the matching field of the target, and attaches click listeners to
 * the back area and the complete button. unbind clears the same seven fields, so views are not
 * held after the target lets them go.
 */
package com.galvevio.cgy.offline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class OfflineMaintainDetailActivity$$ViewBinder<T extends OfflineMaintainDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_offline_maintain_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = finder.castView(view, R.id.rl_offline_maintain_back, "field 'rlBack'");
    // The debouncing listener drops rapid repeat taps, and both clickable views forward to the
    // same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offline_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_offline_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_offline_maintain_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_offline_maintain_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_offline_maintain_detail, "field 'lvDetail'");
    target.lvDetail = finder.castView(view, R.id.lv_offline_maintain_detail, "field 'lvDetail'");
    view = finder.findRequiredView(source, R.id.line_offline_maintain, "field 'dividerLine'");
    // dividerLine is declared as a plain View, so it is stored without castView.
    target.dividerLine = view;
    view = finder.findRequiredView(source, R.id.tv_offline_maintain_detail_completeInfo_text, "field 'tvCompleteInfoText'");
    target.tvCompleteInfoText = finder.castView(view, R.id.tv_offline_maintain_detail_completeInfo_text, "field 'tvCompleteInfoText'");
    view = finder.findRequiredView(source, R.id.tv_offline_maintain_detail_completeInfo, "field 'tvCompleteInfo'");
    target.tvCompleteInfo = finder.castView(view, R.id.tv_offline_maintain_detail_completeInfo, "field 'tvCompleteInfo'");
  }

  /**
   * Only references are cleared here; listeners already set on the views stay in place.
   */
  @Override public void unbind(T target) {
    target.rlBack = null;
    target.tvTitle = null;
    target.btnComplete = null;
    target.lvDetail = null;
    target.dividerLine = null;
    target.tvCompleteInfoText = null;
    target.tvCompleteInfo = null;
  }
}
