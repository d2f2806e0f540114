/*
 * Binds the single VerticalStepView field by its id when BaseFragment.onCreateView calls
 * ButterKnife.bind, and nulls it in unbind when the view is destroyed.
 */
package com.galvevio.cgy.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class VerticalStepViewFragment$$ViewBinder<T extends VerticalStepViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stepview_vertical, "field 'mStepView'");
    target.mStepView = finder.castView(view, R.id.stepview_vertical, "field 'mStepView'");
  }

  @Override
  public void unbind(T target) {
    target.mStepView = null;
  }
}
