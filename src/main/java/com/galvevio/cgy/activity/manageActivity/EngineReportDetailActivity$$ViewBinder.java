/*
 * Looks up each view that EngineReportDetailActivity needs by its resource id, casts it to the
 * field's type and writes it straight into the matching field; unbind clears the same five fields.
 * The quoted text with each lookup names the field it is meant for, so a missing view can be
 * reported against it.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class EngineReportDetailActivity$$ViewBinder<T extends EngineReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.lv_engine_report_detail, "field 'lvBaseInfo'");
    target.lvBaseInfo = finder.castView(view, R.id.lv_engine_report_detail, "field 'lvBaseInfo'");
    view = finder.findRequiredView(source, R.id.lv_engine_report_oil_detail, "field 'lvOilDetail'");
    target.lvOilDetail = finder.castView(view, R.id.lv_engine_report_oil_detail, "field 'lvOilDetail'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_engine_report_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields stops the activity from holding its views after unbinding; bind and
    // unbind can only reach these fields because they are not private.
    target.back = null;
    target.toolbarTitle = null;
    target.lvBaseInfo = null;
    target.lvOilDetail = null;
    target.tvRemark = null;
  }
}
