/*
 * Connects the layout views of the file-modification detail screen to the activity's fields. bind
 * looks each id up in the given source, casts the view to the field's declared type and stores it,
 * and unbind clears the same fields. The ids and field names mirror the @Bind annotations on the
 * activity, so a field that is added, renamed or retyped there must match here. bind must run
 * before any code reads these fields, and unbind leaves every one of them null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

/**
 * The generic bound lets one binder serve the activity and any subclass of it, since only the
 * target's fields are touched.
 */
public class ModifyDetailActivity$$ViewBinder<T extends com.galvevio.cgy.activity.homeActivity.ModifyDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused as a temporary holder for each lookup before its cast.
        View view;
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
        target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.btn_agree_filemodify, "field 'btnAgree'");
        target.btnAgree = finder.castView(view, R.id.btn_agree_filemodify, "field 'btnAgree'");
        view = finder.findRequiredView(source, R.id.btn_refuse_filemodify, "field 'btnRefuse'");
        target.btnRefuse = finder.castView(view, R.id.btn_refuse_filemodify, "field 'btnRefuse'");
        view = finder.findRequiredView(source, R.id.ll_btn_filemodify, "field 'llBtn'");
        target.llBtn = finder.castView(view, R.id.ll_btn_filemodify, "field 'llBtn'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
        target.tvTaskType = finder.castView(view, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
        // The status shown in the header comes from the status_modify id, while tvStatus further
        // down is a separate view that the activity hides.
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_status_modify, "field 'tvTaskStatus'");
        target.tvTaskStatus = finder.castView(view, R.id.tv_todo_detail_header_status_modify, "field 'tvTaskStatus'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label1_text, "field 'tvModifyTypeText'");
        target.tvModifyTypeText = finder.castView(view, R.id.tv_todo_detail_header_label1_text, "field 'tvModifyTypeText'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label1, "field 'tvModifyType'");
        target.tvModifyType = finder.castView(view, R.id.tv_todo_detail_header_label1, "field 'tvModifyType'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label2_text, "field 'tvModifyDateText'");
        target.tvModifyDateText = finder.castView(view, R.id.tv_todo_detail_header_label2_text, "field 'tvModifyDateText'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label2, "field 'tvModifyDate'");
        target.tvModifyDate = finder.castView(view, R.id.tv_todo_detail_header_label2, "field 'tvModifyDate'");
        view = finder.findRequiredView(source, R.id.ll_todo_detail_header_label3, "field 'llLabel3'");
        target.llLabel3 = finder.castView(view, R.id.ll_todo_detail_header_label3, "field 'llLabel3'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
        target.tvPriorityType = finder.castView(view, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
        view = finder.findRequiredView(source, R.id.tv_todo_deatil_header_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_todo_deatil_header_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_modifyitem_num, "field 'tvModifyitemNum'");
        target.tvModifyitemNum = finder.castView(view, R.id.tv_modifyitem_num, "field 'tvModifyitemNum'");
        // The list is cast to the activity's NoScrollListView type, so the layout must declare
        // that view class at this id.
        view = finder.findRequiredView(source, R.id.lv_modify_item, "field 'lvModifyItem'");
        target.lvModifyItem = finder.castView(view, R.id.lv_modify_item, "field 'lvModifyItem'");
        view = finder.findRequiredView(source, R.id.rl_modify_item, "field 'rlModifyItem'");
        target.rlModifyItem = finder.castView(view, R.id.rl_modify_item, "field 'rlModifyItem'");
        view = finder.findRequiredView(source, R.id.container_file_modify, "field 'containerFileModify'");
        target.containerFileModify = finder.castView(view, R.id.container_file_modify, "field 'containerFileModify'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.btnAgree = null;
        target.btnRefuse = null;
        target.llBtn = null;
        target.tvTaskType = null;
        target.tvTaskStatus = null;
        target.tvOrderNo = null;
        target.tvModifyTypeText = null;
        target.tvModifyType = null;
        target.tvModifyDateText = null;
        target.tvModifyDate = null;
        target.llLabel3 = null;
        target.tvPriorityType = null;
        target.tvStatus = null;
        target.tvModifyitemNum = null;
        target.lvModifyItem = null;
        target.rlModifyItem = null;
        target.containerFileModify = null;
    }
}
