/*
 * Connects EndPurchaseActivity's annotated fields to views looked up by id, and routes clicks on
 * four of them to the activity's single onClick(View). bind fills all six fields and must run
 * before any of them is used. unbind sets the same six fields back to null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class EndPurchaseActivity$$ViewBinder<T extends EndPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for each lookup. Each field is assigned from it before a listener
    // is attached, so every listener lands on the view that was just found.
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a layout that lacks any of these ids stops binding at that point.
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
    view = finder.findRequiredView(source, R.id.tv_purchase_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = finder.castView(view, R.id.tv_purchase_end_time, "field 'tvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_purchase_end_explain, "field 'etEndExplain'");
    target.etEndExplain = finder.castView(view, R.id.et_purchase_end_explain, "field 'etEndExplain'");
    view = finder.findRequiredView(source, R.id.btn_ok_purchase_end, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok_purchase_end, "field 'btnOk'");
    // Debouncing drops a second tap that arrives before the listener re-enables. This limits
    // duplicate endPurchase requests from a double tap on Ok.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_purchase_end, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel_purchase_end, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the activity's references are dropped here; the listeners attached in bind stay on the
    // views.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.tvEndTime = null;
    target.etEndExplain = null;
    target.btnOk = null;
    target.btnCancel = null;
  }
}
