/*
 * Looks up four views by resource id in a given source and assigns them to the matching fields of
 * a SparePartsInStorageActivity target. unbind sets the same four fields back to null.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class SparePartsInStorageActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.SparePartsInStorageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails instead of returning null when
    // the id is absent, so castView always receives a view.
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_toolbar_back, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.rv_in_storage, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_in_storage, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_no_in_storage, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_in_storage, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so the target stops holding these views after
    // unbinding.
    target.llBack = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
