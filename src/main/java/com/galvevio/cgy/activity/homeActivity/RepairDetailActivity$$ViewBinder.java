/*
 * Connects the views of a RepairDetailActivity to its fields and later releases them. bind looks
 * up each view by resource id in source through the ButterKnife Finder, casts it to the field's
 * type and stores it on target. Three of those views also get a click listener that forwards to
 * target.onClick. unbind sets every field that bind filled back to null. bind needs the layout
 * holding all these ids to be in place already, because every lookup is a required one.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

/**
 * The type parameter lets the same binder serve RepairDetailActivity or any subclass of it, since
 * every field and onClick is reached through target.
 */
public class RepairDetailActivity$$ViewBinder<T extends RepairDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error carrying this description when the id is not in
        // source. The description names both the field and the click method, so a missing view
        // points at both uses.
        view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
        // castView checks the found view against the field's type, LinearLayout here, and fails
        // with the field description if the layout uses a different class.
        target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // being handled, so a double tap on back calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same target.onClick, which tells the buttons apart
                // by view id. These listeners must keep passing the clicked view, not the target.
                target.onClick(p0);
            }
        });
        // The local view is reused for each lookup. Only the cast result is kept, on the target,
        // so nothing here holds a view after bind returns.
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // The OK button gets both a field and a listener. The activity later changes its label,
        // and onClick reads that label to decide what the button does.
        view = (View) finder.findRequiredView(source, R.id.btn_ok_repair, "field 'btnOk' and method 'onClick'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok_repair, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as the OK button. The cancel label is likewise set per status, and onClick
        // reads it.
        view = (View) finder.findRequiredView(source, R.id.btn_cancel_repair, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel_repair, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This container holds both buttons, and the activity shows or hides it as a whole.
        view = (View) finder.findRequiredView(source, R.id.ll_btn_repair, "field 'llBtn'");
        target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn_repair, "field 'llBtn'");
        // The header views come from a shared header layout. The three label/value pairs below use
        // generic label ids, and the activity gives each label its text.
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
        target.tvTaskType = (TextView) finder.castView(view, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
        target.tvOrderNo = (TextView) finder.castView(view, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
        target.tvPriorityType = (TextView) finder.castView(view, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_deatil_header_status, "field 'tvTaskStatus'");
        target.tvTaskStatus = (TextView) finder.castView(view, R.id.tv_todo_deatil_header_status, "field 'tvTaskStatus'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_label1_text, "field 'tvShipNameText'");
        target.tvShipNameText = (TextView) finder.castView(view, R.id.tv_todo_detail_header_label1_text, "field 'tvShipNameText'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_label1, "field 'tvShipName'");
        target.tvShipName = (TextView) finder.castView(view, R.id.tv_todo_detail_header_label1, "field 'tvShipName'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_label2_text, "field 'tvTaskDepartmentText'");
        target.tvTaskDepartmentText = (TextView) finder.castView(view, R.id.tv_todo_detail_header_label2_text, "field 'tvTaskDepartmentText'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_label2, "field 'tvTaskDepartment'");
        target.tvTaskDepartment = (TextView) finder.castView(view, R.id.tv_todo_detail_header_label2, "field 'tvTaskDepartment'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_label3_text, "field 'tvTaskTimeText'");
        target.tvTaskTimeText = (TextView) finder.castView(view, R.id.tv_todo_detail_header_label3_text, "field 'tvTaskTimeText'");
        view = (View) finder.findRequiredView(source, R.id.tv_todo_detail_header_label3, "field 'tvTaskTime'");
        target.tvTaskTime = (TextView) finder.castView(view, R.id.tv_todo_detail_header_label3, "field 'tvTaskTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_info_contact, "field 'tvContact'");
        target.tvContact = (TextView) finder.castView(view, R.id.tv_repair_info_contact, "field 'tvContact'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_info_phone, "field 'tvContactPhone'");
        target.tvContactPhone = (TextView) finder.castView(view, R.id.tv_repair_info_phone, "field 'tvContactPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_info_place, "field 'tvRepairPlace'");
        target.tvRepairPlace = (TextView) finder.castView(view, R.id.tv_repair_info_place, "field 'tvRepairPlace'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_info_start_date, "field 'tvRepairStartDate'");
        target.tvRepairStartDate = (TextView) finder.castView(view, R.id.tv_repair_info_start_date, "field 'tvRepairStartDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_info_end_date, "field 'tvRepairEndDate'");
        target.tvRepairEndDate = (TextView) finder.castView(view, R.id.tv_repair_info_end_date, "field 'tvRepairEndDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_remark, "field 'tvRepairRemark'");
        target.tvRepairRemark = (TextView) finder.castView(view, R.id.tv_repair_remark, "field 'tvRepairRemark'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_item_num, "field 'tvItemNum'");
        target.tvItemNum = (TextView) finder.castView(view, R.id.tv_repair_item_num, "field 'tvItemNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) finder.castView(view, R.id.tv_repair_total_price, "field 'tvTotalPrice'");
        // The repair item list must be a NoScrollListView in the layout, or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.lv_repair_item, "field 'lvRepairItem'");
        target.lvRepairItem = (NoScrollListView) finder.castView(view, R.id.lv_repair_item, "field 'lvRepairItem'");
        view = (View) finder.findRequiredView(source, R.id.tv_repair_complete_evaluation, "field 'tvEvaluation'");
        target.tvEvaluation = (TextView) finder.castView(view, R.id.tv_repair_complete_evaluation, "field 'tvEvaluation'");
        // The evaluation container is bound separately from its text, so the activity can hide the
        // whole block.
        view = (View) finder.findRequiredView(source, R.id.ll_repair_complete_evaluation, "field 'llEvaluation'");
        target.llEvaluation = (LinearLayout) finder.castView(view, R.id.ll_repair_complete_evaluation, "field 'llEvaluation'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls exactly the fields that bind set. The click listeners stay attached to the
        // views themselves.
        target.back = null;
        target.toolbarTitle = null;
        target.btnOk = null;
        target.btnCancel = null;
        target.llBtn = null;
        target.tvTaskType = null;
        target.tvOrderNo = null;
        target.tvPriorityType = null;
        target.tvTaskStatus = null;
        target.tvShipNameText = null;
        target.tvShipName = null;
        target.tvTaskDepartmentText = null;
        target.tvTaskDepartment = null;
        target.tvTaskTimeText = null;
        target.tvTaskTime = null;
        target.tvContact = null;
        target.tvContactPhone = null;
        target.tvRepairPlace = null;
        target.tvRepairStartDate = null;
        target.tvRepairEndDate = null;
        target.tvRepairRemark = null;
        target.tvItemNum = null;
        target.tvTotalPrice = null;
        target.lvRepairItem = null;
        target.tvEvaluation = null;
        target.llEvaluation = null;
    }
}
