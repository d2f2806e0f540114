/*
 * Binds ReadFragment's grid and no-data text from the inflated view by id, failing through the
 * finder if either id is absent. unbind clears both fields so the fragment drops them once its
 * view is gone.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.MyGridView;

public class ReadFragment$$ViewBinder<T extends ReadFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_notice_read, "field 'gvNoticeRead'");
    target.gvNoticeRead = finder.castView(view, R.id.gv_notice_read, "field 'gvNoticeRead'");
    view = finder.findRequiredView(source, R.id.read_nodata, "field 'showNoData'");
    target.showNoData = finder.castView(view, R.id.read_nodata, "field 'showNoData'");
  }

  @Override
  public void unbind(T target) {
    target.gvNoticeRead = null;
    target.showNoData = null;
  }
}
