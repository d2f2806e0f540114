/*
 * Connects the three views of a CollectionMailFragment to its fields. The list is found under the
 * id swipe_target, which is the id SwipeToLoadLayout uses for its content view, and the layout and
 * the empty-state container are found under their own ids. unbind nulls all three fields so that
 * no views are kept after the layout is destroyed.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class CollectionMailFragment$$ViewBinder<T extends com.galvevio.cgy.fragment.CollectionMailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load_notice, "field 'mSwipeToLoad'");
    target.mSwipeToLoad = finder.castView(view, R.id.swipe_to_load_notice, "field 'mSwipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_notice, "field 'llNoNotice'");
    target.llNoNotice = finder.castView(view, R.id.ll_no_notice, "field 'llNoNotice'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.mSwipeToLoad = null;
    target.llNoNotice = null;
  }
}
