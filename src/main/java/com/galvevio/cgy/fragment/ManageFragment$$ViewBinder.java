/*
 * Assigns the toolbar title text view and the manage tile grid to ManageFragment's fields by id,
 * failing if either id is missing from the layout; unbind nulls both fields again.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.MyGridView;

public class ManageFragment$$ViewBinder<T extends ManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.gv_manager, "field 'gvManager'");
    target.gvManager = finder.castView(view, R.id.gv_manager, "field 'gvManager'");
  }

  @Override public void unbind(T target) {
    target.tvToolbarTitle = null;
    target.gvManager = null;
  }
}
