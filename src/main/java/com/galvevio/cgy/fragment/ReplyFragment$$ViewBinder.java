/*
 * Binds ReplyFragment's list and no-data text from the inflated view by id, each lookup failing
 * through the finder if its id is missing. unbind nulls both fields so they no longer point at a
 * destroyed view.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class ReplyFragment$$ViewBinder<T extends ReplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_reply, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_reply, "field 'listView'");
    view = finder.findRequiredView(source, R.id.reply_nodata, "field 'showNoData'");
    target.showNoData = finder.castView(view, R.id.reply_nodata, "field 'showNoData'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.showNoData = null;
  }
}
