/*
 * Connects FleetInfoActivity's back button, title, tab strip and view pager to their layout ids,
 * and stores each cast view in the matching field. Each lookup is required, so a missing id makes
 * the bind fail. unbind nulls all four fields.
 */
package com.galvevio.cgy.activity.fleetActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class FleetInfoActivity$$ViewBinder<T extends FleetInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbar_back'");
    target.toolbar_back = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbar_back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title'");
    target.toolbar_title = finder.castView(view, R.id.toolbar_title, "field 'toolbar_title'");
    // Uses the tab_collection id, unlike the crew screen, which uses tab_seaman. Both screens name
    // the field mTabCollection.
    view = finder.findRequiredView(source, R.id.tab_collection, "field 'mTabCollection'");
    target.mTabCollection = finder.castView(view, R.id.tab_collection, "field 'mTabCollection'");
    view = finder.findRequiredView(source, R.id.vp_collection, "field 'mVpCollection'");
    target.mVpCollection = finder.castView(view, R.id.vp_collection, "field 'mVpCollection'");
  }

  @Override public void unbind(T target) {
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.mTabCollection = null;
    target.mVpCollection = null;
  }
}
