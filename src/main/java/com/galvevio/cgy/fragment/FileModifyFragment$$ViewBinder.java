/*
 * Binds the four views of the file-modification screen by resource id into the target fragment's
 * fields, casting each to its widget type. unbind nulls them. The ids are the ones in the layout
 * FileModifyFragment shares with the external-file screen. FileModifyFragment needs bind to run
 * before initView reads these fields.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class FileModifyFragment$$ViewBinder<T extends com.galvevio.cgy.fragment.FileModifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = finder.findRequiredView(source, R.id.tv_search_no_system_file, "field 'tvNoSearch'");
    target.tvNoSearch = (TextView) finder.castView(view, R.id.tv_search_no_system_file, "field 'tvNoSearch'");
  }

  /**
   * Clears all four references, so the fragment does not retain views after FileModifyFragment
   * calls ButterKnife.unbind in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.listView = null;
    target.swipeToLoad = null;
    target.llNoData = null;
    target.tvNoSearch = null;
  }
}
