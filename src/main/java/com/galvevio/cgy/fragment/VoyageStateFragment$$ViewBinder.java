/*
 * Binds the three views that VoyageStateFragment marks with @Bind. bind looks up each view by
 * resource id in the source and casts it into the matching field of the target. unbind clears
 * those same fields, so the fragment holds no views after its layout is gone.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.alretra.basemodule.stepview.VerticalStepView;

public class VoyageStateFragment$$ViewBinder<T extends VoyageStateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // what its error message reports.
    view = finder.findRequiredView(source, R.id.stepview_voyagestate, "field 'mStepView'");
    target.mStepView = finder.castView(view, R.id.stepview_voyagestate, "field 'mStepView'");
    view = finder.findRequiredView(source, R.id.btn_start_voyage, "field 'btnStartVoyage'");
    target.btnStartVoyage = finder.castView(view, R.id.btn_start_voyage, "field 'btnStartVoyage'");
    view = finder.findRequiredView(source, R.id.tv_state_nodata, "field 'tvNoState'");
    target.tvNoState = finder.castView(view, R.id.tv_state_nodata, "field 'tvNoState'");
  }

  @Override
  public void unbind(T target) {
    target.mStepView = null;
    target.btnStartVoyage = null;
    target.tvNoState = null;
  }
}
