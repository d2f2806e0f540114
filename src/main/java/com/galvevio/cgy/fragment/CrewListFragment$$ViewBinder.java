/*
 * Connects the crew-list fragment's list view, swipe-to-load container and empty-state layout to
 * their ids in the inflated view, and clears them on unbind. Each id is required and cast to its
 * field's type, so a missing or mismatched view fails at bind time.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class CrewListFragment$$ViewBinder<T extends CrewListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.swipe_target, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Nulls the same three fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.swipeToLoad = null;
    target.llNoData = null;
  }
}
