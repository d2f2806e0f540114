/*
 * Copies views out of an inflated layout into the package-visible widget fields of the
 * report-entry screen, and later clears them again. bind looks up each of 32 ids in the source,
 * casts each match to the field's declared type and stores it on the target. unbind sets the same
 * 32 fields back to null. bind can only succeed once the layout holding these ids exists, and the
 * fields hold no views after unbind has run.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

/**
 * Generic over T so that a subclass of the activity can reuse the same bindings. The fields it
 * writes are assigned directly, so they must stay non-private in the activity.
 */
public class CreateBusinessReportActivity$$ViewBinder<T extends CreateBusinessReportActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of statements does the same two steps. findRequiredView fails with the quoted
   * description when the id is absent from source, so a layout missing any one of these views
   * stops binding at that pair. castView then converts the found View to the field's type and
   * reports the same description if the types do not match. No pair depends on another, so their
   * order carries no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast.
    View view;
    // The back control is bound as a LinearLayout, not a button, so the click handler is attached
    // to the whole container.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_business_report_commit, "field 'tvCommit'");
    target.tvCommit = finder.castView(view, R.id.tv_business_report_commit, "field 'tvCommit'");
    view = finder.findRequiredView(source, R.id.tv_business_report_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_business_report_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_business_report_ship_code, "field 'tvShipCode'");
    target.tvShipCode = finder.castView(view, R.id.tv_business_report_ship_code, "field 'tvShipCode'");
    // The field name and the id differ here: the view with the create-time id lands in readTime,
    // the field that the activity's read-time picker writes to.
    view = finder.findRequiredView(source, R.id.tv_business_report_create_time, "field 'readTime'");
    target.readTime = finder.castView(view, R.id.tv_business_report_create_time, "field 'readTime'");
    view = finder.findRequiredView(source, R.id.et_business_report_next_port, "field 'nextPort'");
    target.nextPort = finder.castView(view, R.id.et_business_report_next_port, "field 'nextPort'");
    view = finder.findRequiredView(source, R.id.tv_business_report_expect_arrive_time, "field 'expectArriveTime'");
    target.expectArriveTime = finder.castView(view, R.id.tv_business_report_expect_arrive_time, "field 'expectArriveTime'");
    view = finder.findRequiredView(source, R.id.tv_business_report_world_time, "field 'worldTime'");
    target.worldTime = finder.castView(view, R.id.tv_business_report_world_time, "field 'worldTime'");
    view = finder.findRequiredView(source, R.id.et_business_report_current_position, "field 'currentPosition'");
    target.currentPosition = finder.castView(view, R.id.et_business_report_current_position, "field 'currentPosition'");
    view = finder.findRequiredView(source, R.id.et_business_report_longitude, "field 'longitude'");
    target.longitude = finder.castView(view, R.id.et_business_report_longitude, "field 'longitude'");
    view = finder.findRequiredView(source, R.id.et_business_report_latitude, "field 'latitude'");
    target.latitude = finder.castView(view, R.id.et_business_report_latitude, "field 'latitude'");
    view = finder.findRequiredView(source, R.id.et_business_report_distance_time, "field 'distanceTime'");
    target.distanceTime = finder.castView(view, R.id.et_business_report_distance_time, "field 'distanceTime'");
    view = finder.findRequiredView(source, R.id.et_business_report_distance_mileage, "field 'distanceMileage'");
    target.distanceMileage = finder.castView(view, R.id.et_business_report_distance_mileage, "field 'distanceMileage'");
    view = finder.findRequiredView(source, R.id.et_business_report_speed, "field 'speed'");
    target.speed = finder.castView(view, R.id.et_business_report_speed, "field 'speed'");
    view = finder.findRequiredView(source, R.id.et_business_report_weather, "field 'weather'");
    target.weather = finder.castView(view, R.id.et_business_report_weather, "field 'weather'");
    view = finder.findRequiredView(source, R.id.et_business_report_sea_state, "field 'seaState'");
    target.seaState = finder.castView(view, R.id.et_business_report_sea_state, "field 'seaState'");
    view = finder.findRequiredView(source, R.id.et_business_report_windSpeed, "field 'windSpeed'");
    target.windSpeed = finder.castView(view, R.id.et_business_report_windSpeed, "field 'windSpeed'");
    view = finder.findRequiredView(source, R.id.et_business_report_wind_direction, "field 'windDirection'");
    target.windDirection = finder.castView(view, R.id.et_business_report_wind_direction, "field 'windDirection'");
    view = finder.findRequiredView(source, R.id.et_business_report_ship_bow, "field 'shipBow'");
    target.shipBow = finder.castView(view, R.id.et_business_report_ship_bow, "field 'shipBow'");
    view = finder.findRequiredView(source, R.id.et_business_report_ship_stern, "field 'shipStern'");
    target.shipStern = finder.castView(view, R.id.et_business_report_ship_stern, "field 'shipStern'");
    // shipState, loadUnloadType and loadUnloadTool are TextViews rather than EditTexts; the
    // activity sets their text from wheel selections, not typing.
    view = finder.findRequiredView(source, R.id.tv_business_report_ship_state, "field 'shipState'");
    target.shipState = finder.castView(view, R.id.tv_business_report_ship_state, "field 'shipState'");
    view = finder.findRequiredView(source, R.id.et_business_report_create_remark, "field 'createRemark'");
    target.createRemark = finder.castView(view, R.id.et_business_report_create_remark, "field 'createRemark'");
    view = finder.findRequiredView(source, R.id.tv_business_report_loadUnloadType, "field 'loadUnloadType'");
    target.loadUnloadType = finder.castView(view, R.id.tv_business_report_loadUnloadType, "field 'loadUnloadType'");
    view = finder.findRequiredView(source, R.id.tv_business_report_loadUnloadTool, "field 'loadUnloadTool'");
    target.loadUnloadTool = finder.castView(view, R.id.tv_business_report_loadUnloadTool, "field 'loadUnloadTool'");
    view = finder.findRequiredView(source, R.id.et_business_report_ballastWaterWeight, "field 'ballastWaterWeight'");
    target.ballastWaterWeight = finder.castView(view, R.id.et_business_report_ballastWaterWeight, "field 'ballastWaterWeight'");
    view = finder.findRequiredView(source, R.id.et_business_report_unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.et_business_report_unit, "field 'unit'");
    view = finder.findRequiredView(source, R.id.et_business_report_todayLoad, "field 'todayLoad'");
    target.todayLoad = finder.castView(view, R.id.et_business_report_todayLoad, "field 'todayLoad'");
    view = finder.findRequiredView(source, R.id.et_business_report_totalLoad, "field 'totalLoad'");
    target.totalLoad = finder.castView(view, R.id.et_business_report_totalLoad, "field 'totalLoad'");
    // The ids for startTime and departedTime carry an et_ prefix, but both fields are declared as
    // TextView. The cast therefore yields a TextView whatever subclass the layout actually uses.
    view = finder.findRequiredView(source, R.id.et_business_report_startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.et_business_report_startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.et_business_report_departedTime, "field 'departedTime'");
    target.departedTime = finder.castView(view, R.id.et_business_report_departedTime, "field 'departedTime'");
    // The load and unload section is bound as one LinearLayout, so the activity can show or hide
    // every field inside it with a single visibility change.
    view = finder.findRequiredView(source, R.id.ll_business_report_load_info, "field 'llLoadUnloadInfo'");
    target.llLoadUnloadInfo = finder.castView(view, R.id.ll_business_report_load_info, "field 'llLoadUnloadInfo'");
  }

  /**
   * Releases each reference taken in bind, in the same order, so the target no longer holds views
   * of the layout. Only the fields change; no view is touched.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.tvCommit = null;
    target.tvShipName = null;
    target.tvShipCode = null;
    target.readTime = null;
    target.nextPort = null;
    target.expectArriveTime = null;
    target.worldTime = null;
    target.currentPosition = null;
    target.longitude = null;
    target.latitude = null;
    target.distanceTime = null;
    target.distanceMileage = null;
    target.speed = null;
    target.weather = null;
    target.seaState = null;
    target.windSpeed = null;
    target.windDirection = null;
    target.shipBow = null;
    target.shipStern = null;
    target.shipState = null;
    target.createRemark = null;
    target.loadUnloadType = null;
    target.loadUnloadTool = null;
    target.ballastWaterWeight = null;
    target.unit = null;
    target.todayLoad = null;
    target.totalLoad = null;
    target.startTime = null;
    target.departedTime = null;
    target.llLoadUnloadInfo = null;
  }
}
