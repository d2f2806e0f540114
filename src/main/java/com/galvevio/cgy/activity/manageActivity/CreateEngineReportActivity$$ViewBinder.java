/*
 * Connects each annotated view field of the engine report screen to its view. bind looks up nine
 * views by resource id through the ButterKnife Finder, casts each one to the field's declared type
 * and stores it on the target activity. unbind clears the same nine fields. The target's fields
 * are package-private, so this class sits in the activity's package to assign them directly. bind
 * must run before the activity touches those fields, and after unbind they are all null.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class CreateEngineReportActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.CreateEngineReportActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. findRequiredView fails when the id is
    // absent from source rather than handing back null, and the quoted field name is the text used
    // in that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_commit, "field 'tvCommit'");
    target.tvCommit = (TextView) finder.castView(view, R.id.tv_engine_report_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_ship_name, "field 'tvShipName'");
    target.tvShipName = (TextView) finder.castView(view, R.id.tv_engine_report_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_read_time, "field 'readTime'");
    target.readTime = (TextView) finder.castView(view, R.id.tv_engine_report_read_time, "field 'readTime'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_mainEngineRpm, "field 'mainEngineRpm'");
    target.mainEngineRpm = (EditText) finder.castView(view, R.id.tv_engine_report_mainEngineRpm, "field 'mainEngineRpm'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_slip_rate, "field 'slipRate'");
    target.slipRate = (EditText) finder.castView(view, R.id.tv_engine_report_slip_rate, "field 'slipRate'");
    view = finder.findRequiredView(source, R.id.tv_engine_report_remark, "field 'remark'");
    target.remark = (EditText) finder.castView(view, R.id.tv_engine_report_remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.lv_engine_report_oil, "field 'lvOilInfo'");
    target.lvOilInfo = (NoScrollListView) finder.castView(view, R.id.lv_engine_report_oil, "field 'lvOilInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to the layout's views once it is
    // unbound.
    target.back = null;
    target.toolbarTitle = null;
    target.tvCommit = null;
    target.tvShipName = null;
    target.readTime = null;
    target.mainEngineRpm = null;
    target.slipRate = null;
    target.remark = null;
    target.lvOilInfo = null;
  }
}
