/*
 * Finds the toolbar title, the ship list and the swipe-to-load container by resource id in the
 * source, casts each one and stores it in the target FleetFragment. unbind clears all three.
 * FleetFragment uses these fields in initView, so bind must run first.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class FleetFragment$$ViewBinder<T extends com.galvevio.cgy.fragment.FleetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.swipe_target, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.stl_layout_fleet, "field 'mSwipeToLoad'");
    target.mSwipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.stl_layout_fleet, "field 'mSwipeToLoad'");
  }

  /**
   * Nulls the three fields so that FleetFragment, after ButterKnife.unbind in onDestroyView, no
   * longer refers to its old views.
   */
  @Override
  public void unbind(T target) {
    target.tvToolbarTitle = null;
    target.mListView = null;
    target.mSwipeToLoad = null;
  }
}
