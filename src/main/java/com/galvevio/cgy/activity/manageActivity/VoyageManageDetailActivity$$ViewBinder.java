/*
 * Connects each view field of the voyage detail activity to its layout view and sends its clicks
 * back to that activity. bind looks up each required view by id through the finder, casts it to
 * the field's type and stores it on the target. For five of those views it also sets a debouncing
 * listener that forwards to the target's single onClick. unbind sets the same nineteen fields back
 * to null. bind has to run before the activity reads any of these fields, or they are still null.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

/**
 * The bound T lets the same binder serve this activity or any subclass of it, with the field types
 * checked at compile time.
 */
public class VoyageManageDetailActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.VoyageManageDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each castView must come straight after the
        // findRequiredView that set the view.
        View view;
        // The description text names the field and the method, so if the id is missing from the
        // layout, the error ButterKnife raises says which binding failed.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        // ButterKnife's debouncing listener drops a tap that arrives before the previous click has
        // been dispatched, so a fast double tap on back or a tab runs the handler once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        // All five listeners call the same target method, which tells the sources
                        // apart by view id.
                        target.onClick(p0);
                    }
                });
        // The title has no listener and only needs the lookup and cast.
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.tv_end_voyage, "field 'tvEndVoyage' and method 'onClick'");
        target.tvEndVoyage = finder.castView(view, R.id.tv_end_voyage, "field 'tvEndVoyage'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_voyage_ship_name, "field 'tvShipName'");
        target.tvShipName = finder.castView(view, R.id.tv_voyage_ship_name, "field 'tvShipName'");
        view = finder.findRequiredView(source, R.id.tv_voyage_code, "field 'tvVoyageCode'");
        target.tvVoyageCode = finder.castView(view, R.id.tv_voyage_code, "field 'tvVoyageCode'");
        view = finder.findRequiredView(source, R.id.tv_voyage_start_place, "field 'tvStartPlace'");
        target.tvStartPlace = finder.castView(view, R.id.tv_voyage_start_place, "field 'tvStartPlace'");
        view = finder.findRequiredView(source, R.id.tv_voyage_arrive_place, "field 'tvArrivePlace'");
        target.tvArrivePlace = finder.castView(view, R.id.tv_voyage_arrive_place, "field 'tvArrivePlace'");
        view = finder.findRequiredView(source, R.id.tv_voyage_total_distance, "field 'tvTotalDistance'");
        target.tvTotalDistance = finder.castView(view, R.id.tv_voyage_total_distance, "field 'tvTotalDistance'");
        view = finder.findRequiredView(source, R.id.tv_voyage_residue_distance, "field 'tvResidueDistance'");
        target.tvResidueDistance = finder.castView(view, R.id.tv_voyage_residue_distance, "field 'tvResidueDistance'");
        view = finder.findRequiredView(source, R.id.tv_voyage_plan_leave_date, "field 'tvPlanLeaveDate'");
        target.tvPlanLeaveDate = finder.castView(view, R.id.tv_voyage_plan_leave_date, "field 'tvPlanLeaveDate'");
        view = finder.findRequiredView(source, R.id.tv_voyage_plan_arrive_date, "field 'tvPlanArriveDate'");
        target.tvPlanArriveDate = finder.castView(view, R.id.tv_voyage_plan_arrive_date, "field 'tvPlanArriveDate'");
        // The row container and its inner text view are bound separately, so the activity can set
        // the text and change the row's visibility on its own.
        view = finder.findRequiredView(source, R.id.ll_voyage_actual_leave_time, "field 'llActualLeaveTime'");
        target.llActualLeaveTime = finder.castView(view, R.id.ll_voyage_actual_leave_time, "field 'llActualLeaveTime'");
        view = finder.findRequiredView(source, R.id.tv_voyage_actual_leave_time, "field 'tvActualLeaveTime'");
        target.tvActualLeaveTime = finder.castView(view, R.id.tv_voyage_actual_leave_time, "field 'tvActualLeaveTime'");
        view = finder.findRequiredView(source, R.id.ll_voyage_actual_arrive_time, "field 'llActualArriveTime'");
        target.llActualArriveTime = finder.castView(view, R.id.ll_voyage_actual_arrive_time, "field 'llActualArriveTime'");
        view = finder.findRequiredView(source, R.id.tv_voyage_actual_arrive_time, "field 'tvActualArriveTime'");
        target.tvActualArriveTime = finder.castView(view, R.id.tv_voyage_actual_arrive_time, "field 'tvActualArriveTime'");
        view = finder.findRequiredView(source, R.id.tv_voyage_state, "field 'tvVoyageState' and method 'onClick'");
        target.tvVoyageState = finder.castView(view, R.id.tv_voyage_state, "field 'tvVoyageState'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_voyage_goods_info, "field 'tvGoodsInfo' and method 'onClick'");
        target.tvGoodsInfo = finder.castView(view, R.id.tv_voyage_goods_info, "field 'tvGoodsInfo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_voyage_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = finder.castView(view, R.id.tv_voyage_collect, "field 'tvCollect'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // This frame is where the activity adds and swaps its tab fragments.
        view = finder.findRequiredView(source, R.id.fl_voyage_detail, "field 'flVoyageDetail'");
        target.flVoyageDetail = finder.castView(view, R.id.fl_voyage_detail, "field 'flVoyageDetail'");
    }

    /**
     * Only the field references are cleared. The views and the listeners set in bind are left as
     * they are.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.tvEndVoyage = null;
        target.tvShipName = null;
        target.tvVoyageCode = null;
        target.tvStartPlace = null;
        target.tvArrivePlace = null;
        target.tvTotalDistance = null;
        target.tvResidueDistance = null;
        target.tvPlanLeaveDate = null;
        target.tvPlanArriveDate = null;
        target.llActualLeaveTime = null;
        target.tvActualLeaveTime = null;
        target.llActualArriveTime = null;
        target.tvActualArriveTime = null;
        target.tvVoyageState = null;
        target.tvGoodsInfo = null;
        target.tvCollect = null;
        target.flVoyageDetail = null;
    }
}
