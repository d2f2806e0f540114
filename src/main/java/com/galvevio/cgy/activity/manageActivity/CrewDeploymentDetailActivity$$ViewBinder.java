/*
 * Binds the four views of the crew plan detail screen into CrewDeploymentDetailActivity. bind
 * finds each required view by resource id in the source and casts it onto the matching field, and
 * unbind sets the same four fields back to null. No click listeners are attached here; the
 * activity sets its own back-button listener in initView.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class CrewDeploymentDetailActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.CrewDeploymentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the exception thrown when this id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.lv_crew_deployment_detail, "field 'lvDetail'");
    target.lvDetail = finder.castView(view, R.id.lv_crew_deployment_detail, "field 'lvDetail'");
    view = finder.findRequiredView(source, R.id.tv_crew_deployment_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_crew_deployment_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvDetail = null;
    target.tvRemark = null;
  }
}
