/*
 * During bind, assigns UnReadMailFragment's list, its SwipeToLoadLayout and the no-mail layout
 * from the inflated view; unbind nulls all three. No click listeners are set.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class UnReadMailFragment$$ViewBinder<T extends com.galvevio.cgy.fragment.UnReadMailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The list field is bound through the id swipe_target, not an id named after the list, so that
    // id must stay on the ListView in the layout.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_to_load_notice, "field 'mSwipeToLoad'");
    target.mSwipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load_notice, "field 'mSwipeToLoad'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_notice, "field 'llNoNotice'");
    target.llNoNotice = (LinearLayout) finder.castView(view, R.id.ll_no_notice, "field 'llNoNotice'");
  }

  @Override
  public void unbind(T target) {
    target.listView = null;
    target.mSwipeToLoad = null;
    target.llNoNotice = null;
  }
}
