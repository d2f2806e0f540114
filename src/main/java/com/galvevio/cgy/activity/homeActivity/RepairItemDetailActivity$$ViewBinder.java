/*
 * Binds the views of RepairItemDetailActivity's layout to its fields and sends taps on the back
 * bar and the complete button to the activity's onClick. bind looks up each view by id in the
 * source, casts it to the field's type and assigns it. unbind clears the same eight fields so the
 * activity stops holding them. bind can only work once the layout is in place, because every
 * lookup is required.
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

public class RepairItemDetailActivity$$ViewBinder<T extends RepairItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error, so a layout without this id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    // Both clickable views forward to the same onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so any field added to bind needs a matching line.
    target.back = null;
    target.toolbarTitle = null;
    target.btnComplete = null;
    target.lvItemDetail = null;
    target.tvCompleteInfo = null;
    target.llCompleteInfo = null;
    target.recyclerView = null;
    target.llCompletePhoto = null;
  }
}
