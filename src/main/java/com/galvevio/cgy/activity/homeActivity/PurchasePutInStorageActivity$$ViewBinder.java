/*
 * Connects the purchase stock-in screen's views to the activity's fields and sends their clicks to
 * the activity's onClick. bind looks up each view by its resource id in the source, casts it to
 * the field's type and stores it on the target. The back control, the commit button and the
 * upload-file text also get a click listener that forwards to target.onClick. unbind clears every
 * field that bind set, so the fields are only usable between the two calls.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class PurchasePutInStorageActivity$$ViewBinder<T extends com.galvevio.cgy.activity.homeActivity.PurchasePutInStorageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted description when this id is missing from the source, so
    // every id listed here must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // ButterKnife's debouncing listener filters out repeated taps before doClick runs, so a quick
    // double tap on back or commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_putinstorage_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_putinstorage_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_putinstorage_item, "field 'lvPurchaseItem'");
    target.lvPurchaseItem = finder.castView(view, R.id.lv_putinstorage_item, "field 'lvPurchaseItem'");
    view = finder.findRequiredView(source, R.id.et_putinstorage_location, "field 'etStorageLocation'");
    target.etStorageLocation = finder.castView(view, R.id.et_putinstorage_location, "field 'etStorageLocation'");
    view = finder.findRequiredView(source, R.id.et_putinstorage_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_putinstorage_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_putinstorage_up_file, "field 'upFile' and method 'onClick'");
    target.upFile = finder.castView(view, R.id.tv_putinstorage_up_file, "field 'upFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_putinstorage_file, "field 'lvUpFile'");
    target.lvUpFile = finder.castView(view, R.id.lv_putinstorage_file, "field 'lvUpFile'");
    view = finder.findRequiredView(source, R.id.divider_put_in_storage, "field 'dividerPutInStorage'");
    // The divider field is typed as a plain View, so it is stored without a cast.
    target.dividerPutInStorage = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the view references that bind stored, so the activity no
    // longer holds its views after unbinding.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnCommit = null;
    target.lvPurchaseItem = null;
    target.etStorageLocation = null;
    target.etRemark = null;
    target.upFile = null;
    target.lvUpFile = null;
    target.dividerPutInStorage = null;
  }
}
