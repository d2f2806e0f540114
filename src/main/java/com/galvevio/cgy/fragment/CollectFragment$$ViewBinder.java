/*
 * Connects a CollectFragment's three views to its fields. bind finds each required id in the
 * source view tree and casts the list and the text view to their field types. unbind nulls the
 * same three fields, so the fragment does not keep views after its layout is gone.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class CollectFragment$$ViewBinder<T extends com.galvevio.cgy.fragment.CollectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_voyage_collect, "field 'lvVoyageCollect'");
    target.lvVoyageCollect = finder.castView(view, R.id.lv_voyage_collect, "field 'lvVoyageCollect'");
    view = finder.findRequiredView(source, R.id.tv_no_collect, "field 'tvNoCollect'");
    target.tvNoCollect = finder.castView(view, R.id.tv_no_collect, "field 'tvNoCollect'");
    // The divider line is kept as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line_collect, "field 'lineCollect'");
    target.lineCollect = view;
  }

  @Override
  public void unbind(T target) {
    target.lvVoyageCollect = null;
    target.tvNoCollect = null;
    target.lineCollect = null;
  }
}
