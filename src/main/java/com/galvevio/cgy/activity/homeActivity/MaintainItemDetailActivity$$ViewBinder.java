/*
 * Connects the views of a MaintainItemDetailActivity layout to that activity's fields and click
 * handler. bind looks up each required view by id, casts it to the field's type and stores it, and
 * attaches click listeners to the back area and the complete button that forward to the activity's
 * onClick. The quoted description strings name the field and method, so a missing or wrongly typed
 * view produces a readable error. unbind clears the same fields that bind filled.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class MaintainItemDetailActivity$$ViewBinder<T extends MaintainItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each listener is attached to the view that was just
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // A debouncing listener drops a second tap that arrives right after one was handled, so a
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title gets only a field and no listener, because the activity's onClick handles just the
    // back area and the complete button.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_maintain_item_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_maintain_item_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_maintain_item_detail, "field 'lvItemDetail'");
    target.lvItemDetail = finder.castView(view, R.id.lv_maintain_item_detail, "field 'lvItemDetail'");
    view = finder.findRequiredView(source, R.id.tv_maintain_complete_info, "field 'tvCompleteInfo'");
    target.tvCompleteInfo = finder.castView(view, R.id.tv_maintain_complete_info, "field 'tvCompleteInfo'");
    view = finder.findRequiredView(source, R.id.ll_maintain_complete_info, "field 'llCompleteInfo'");
    target.llCompleteInfo = finder.castView(view, R.id.ll_maintain_complete_info, "field 'llCompleteInfo'");
    view = finder.findRequiredView(source, R.id.rv_maintain_photo, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_maintain_photo, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_maintain_complete_photo, "field 'llCompletePhoto'");
    target.llCompletePhoto = finder.castView(view, R.id.ll_maintain_complete_photo, "field 'llCompletePhoto'");
  }

  /**
   * All eight fields set in bind are reset to null here. The click listeners stay on the views,
   * which are released together with the layout.
   */
  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnComplete = null;
    target.lvItemDetail = null;
    target.tvCompleteInfo = null;
    target.llCompleteInfo = null;
    target.recyclerView = null;
    target.llCompletePhoto = null;
  }
}
