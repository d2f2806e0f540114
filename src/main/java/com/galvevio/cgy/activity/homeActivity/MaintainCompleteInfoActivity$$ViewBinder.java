/*
 * Connects MaintainCompleteInfoActivity's layout to its fields for ButterKnife. bind finds six
 * required views in the source, casts each to its field's type and stores it on the target. It
 * also gives the completion-date, OK and cancel views a click listener that forwards to the
 * target's onClick. unbind clears the same six fields, so it pairs with an earlier bind on that
 * target.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.MyGridView;

public class MaintainCompleteInfoActivity$$ViewBinder<T extends MaintainCompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every one of
    // these views must be present in the inflated layout; the one local view variable is reused
    // for each lookup.
    view = (View) finder.findRequiredView(source, R.id.tv_maintain_complete_date, "field 'tvCompleteDate' and method 'onClick'");
    target.tvCompleteDate = (TextView) finder.castView(view, R.id.tv_maintain_complete_date, "field 'tvCompleteDate'");
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_maintain_complete_content, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.et_maintain_complete_content, "field 'etContent'");
    view = (View) finder.findRequiredView(source, R.id.gv_maintain_complete_photo, "field 'mGridView'");
    target.mGridView = (MyGridView) finder.castView(view, R.id.gv_maintain_complete_photo, "field 'mGridView'");
    view = (View) finder.findRequiredView(source, R.id.tv_maintain_complete_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_maintain_complete_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_maintain_complete_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_maintain_complete_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_maintain_complete_date_text, "field 'tvDateText'");
    target.tvDateText = (TextView) finder.castView(view, R.id.tv_maintain_complete_date_text, "field 'tvDateText'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on their views.
    target.tvCompleteDate = null;
    target.etContent = null;
    target.mGridView = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.tvDateText = null;
  }
}
