/*
 * Attaches the five views of the business report detail screen to the activity's fields, and
 * detaches them again. bind looks up each id in the source with findRequiredView, which fails with
 * the quoted field description if the view is absent. It then casts the view to the field's type.
 * unbind sets every field back to null so the activity stops holding the views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class BusinessReportDetailActivity$$ViewBinder<T extends BusinessReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The id lv_business_report_detail fills the field lvBaseInfo; the names differ, so a rename
    // on either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.lv_business_report_detail, "field 'lvBaseInfo'");
    target.lvBaseInfo = finder.castView(view, R.id.lv_business_report_detail, "field 'lvBaseInfo'");
    view = finder.findRequiredView(source, R.id.lv_load_unload_info, "field 'lvLoadUnloadInfo'");
    target.lvLoadUnloadInfo = finder.castView(view, R.id.lv_load_unload_info, "field 'lvLoadUnloadInfo'");
    // The layout id ll_load_info fills llLoadUnloadInfo, the container the activity makes visible
    // for in-port reports.
    view = finder.findRequiredView(source, R.id.ll_load_info, "field 'llLoadUnloadInfo'");
    target.llLoadUnloadInfo = finder.castView(view, R.id.ll_load_info, "field 'llLoadUnloadInfo'");
  }

  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvBaseInfo = null;
    target.lvLoadUnloadInfo = null;
    target.llLoadUnloadInfo = null;
  }
}
