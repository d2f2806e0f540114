/*
 * Connects CrewInformationActivity's back button, title, tab strip and view pager to their layout
 * ids, and stores each cast view in the matching field. Every lookup is required, so a layout
 * without any one of these ids makes the bind fail. unbind nulls all four fields.
 */
package com.galvevio.cgy.activity.fleetActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class CrewInformationActivity$$ViewBinder<T extends CrewInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The tab field mTabCollection is found under the seaman tab id, so the field name and the id
    // differ here.
    view = finder.findRequiredView(source, R.id.tab_seaman, "field 'mTabCollection'");
    target.mTabCollection = finder.castView(view, R.id.tab_seaman, "field 'mTabCollection'");
    view = finder.findRequiredView(source, R.id.vp_collection, "field 'mVpCollection'");
    target.mVpCollection = finder.castView(view, R.id.vp_collection, "field 'mVpCollection'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.mTabCollection = null;
    target.mVpCollection = null;
  }
}
