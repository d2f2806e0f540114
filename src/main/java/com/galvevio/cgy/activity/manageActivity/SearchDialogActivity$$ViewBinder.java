/*
 * ButterKnife binder for SearchDialogActivity. bind finds the search field, the cancel text and
 * the clear icon in the source and stores them in the target's package-visible fields. Clicks on
 * cancel and clear go to target.onClick, and unbind sets all three fields back to null.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class SearchDialogActivity$$ViewBinder<T extends SearchDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without this view fails at bind time.
    view = finder.findRequiredView(source, R.id.et_search_dialog, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search_dialog, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_search_cancel, "field 'tvCancel'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search_dialog_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = finder.castView(view, R.id.iv_search_dialog_clear, "field 'ivClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.tvCancel = null;
    target.ivClear = null;
  }
}
