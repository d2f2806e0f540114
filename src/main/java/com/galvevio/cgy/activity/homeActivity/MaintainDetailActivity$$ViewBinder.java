/*
 * Looks up each view of the maintenance detail screen by resource id in the given source, casts
 * it, and stores it in the matching field of the target activity. The back, confirm and cancel
 * views also get click listeners that forward to the target's single onClick(View). Every lookup
 * is required, so bind must run after the layout holding all these ids is in place. unbind later
 * clears the same fields so the activity no longer holds the views. Field names are used as they
 * stand and do not always echo their ids.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class MaintainDetailActivity$$ViewBinder<T extends com.galvevio.cgy.activity.homeActivity.MaintainDetailActivity> implements ViewBinder<T> {
  /**
   * Binds views in layout order. One reused local holds each found view just long enough to cast
   * it and, for clickable ones, attach a listener. Any id absent from the source makes the
   * required lookup fail, so the layout must contain every id listed here.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text only names the field and method for the error message raised when the view
    // is missing; it does not affect which view is found.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    // castView checks the found view against the field's declared type, so changing the widget
    // type in the layout fails here with the same description text.
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // The debouncing listener drops clicks that arrive before its re-enable has been posted, so a
    // quick double tap sends one onClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // Confirm and cancel share the same onClick as back. The activity tells them apart by view id
    // and then by the label it has set on each button.
    view = finder.findRequiredView(source, R.id.btn_ok_maintain, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok_maintain, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_maintain, "field 'btnRefuse' and method 'onClick'");
    target.btnRefuse = finder.castView(view, R.id.btn_cancel_maintain, "field 'btnRefuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llBtn wraps both buttons, so the activity shows or hides the pair by toggling this one view.
    view = finder.findRequiredView(source, R.id.ll_btn_maintain, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn_maintain, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
    target.tvTaskType = finder.castView(view, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
    target.tvPriorityType = finder.castView(view, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
    view = finder.findRequiredView(source, R.id.tv_todo_deatil_header_status, "field 'tvTaskStatus'");
    target.tvTaskStatus = finder.castView(view, R.id.tv_todo_deatil_header_status, "field 'tvTaskStatus'");
    // Each header row is bound as a pair: a caption view (the field ending in Text) and its value
    // view, both taken from generic header ids.
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label1_text, "field 'tvShipNameText'");
    target.tvShipNameText = finder.castView(view, R.id.tv_todo_detail_header_label1_text, "field 'tvShipNameText'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label1, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_todo_detail_header_label1, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label2_text, "field 'tvDepartmentText'");
    target.tvDepartmentText = finder.castView(view, R.id.tv_todo_detail_header_label2_text, "field 'tvDepartmentText'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label2, "field 'tvTaskDepartment'");
    target.tvTaskDepartment = finder.castView(view, R.id.tv_todo_detail_header_label2, "field 'tvTaskDepartment'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label3_text, "field 'tvDateText'");
    target.tvDateText = finder.castView(view, R.id.tv_todo_detail_header_label3_text, "field 'tvDateText'");
    view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label3, "field 'tvTaskDate'");
    target.tvTaskDate = finder.castView(view, R.id.tv_todo_detail_header_label3, "field 'tvTaskDate'");
    view = finder.findRequiredView(source, R.id.tv_plan_maintain_time, "field 'tvPlanMaintainTime'");
    target.tvPlanMaintainTime = finder.castView(view, R.id.tv_plan_maintain_time, "field 'tvPlanMaintainTime'");
    view = finder.findRequiredView(source, R.id.tv_real_complete_time, "field 'tvRealCompleteTime'");
    target.tvRealCompleteTime = finder.castView(view, R.id.tv_real_complete_time, "field 'tvRealCompleteTime'");
    view = finder.findRequiredView(source, R.id.tv_maintain_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_maintain_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_maintain_item_num, "field 'tvItemNum'");
    target.tvItemNum = finder.castView(view, R.id.tv_maintain_item_num, "field 'tvItemNum'");
    // The item list and the progress container are bound like the text views. The activity later
    // sets the list's adapter and places a fragment inside the container.
    view = finder.findRequiredView(source, R.id.lv_maintain_item, "field 'lvMaintainItem'");
    target.lvMaintainItem = finder.castView(view, R.id.lv_maintain_item, "field 'lvMaintainItem'");
    view = finder.findRequiredView(source, R.id.fl_maintain_progress, "field 'flMaintainProgress'");
    target.flMaintainProgress = finder.castView(view, R.id.fl_maintain_progress, "field 'flMaintainProgress'");
    view = finder.findRequiredView(source, R.id.tv_complete_evaluation, "field 'tvCompleteEvaluation'");
    target.tvCompleteEvaluation = finder.castView(view, R.id.tv_complete_evaluation, "field 'tvCompleteEvaluation'");
    view = finder.findRequiredView(source, R.id.ll_complete_evaluation, "field 'llCompleteEvaluation'");
    target.llCompleteEvaluation = finder.castView(view, R.id.ll_complete_evaluation, "field 'llCompleteEvaluation'");
  }

  /**
   * Nulls every field set in bind, in the same order. The click listeners stay attached to the
   * views and are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnRefuse = null;
    target.llBtn = null;
    target.tvTaskType = null;
    target.tvOrderNo = null;
    target.tvPriorityType = null;
    target.tvTaskStatus = null;
    target.tvShipNameText = null;
    target.tvShipName = null;
    target.tvDepartmentText = null;
    target.tvTaskDepartment = null;
    target.tvDateText = null;
    target.tvTaskDate = null;
    target.tvPlanMaintainTime = null;
    target.tvRealCompleteTime = null;
    target.tvRemark = null;
    target.tvItemNum = null;
    target.lvMaintainItem = null;
    target.flMaintainProgress = null;
    target.tvCompleteEvaluation = null;
    target.llCompleteEvaluation = null;
  }
}
