/*
 * Connects the purchase detail screen's views to its fields and to its single click handler. bind
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target. Four of those views, the back area and the three action buttons, also get a
 * debounced click listener that forwards the tapped view to the target's onClick, which tells them
 * apart by id. unbind undoes the field assignments by nulling every field that bind set, so it
 * belongs after bind on the same target.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

/**
 * Generic over T, so the same binder serves the activity or any subclass of it. It writes fields
 * directly, so those fields must stay non-private and keep these names and types.
 */
public class PurchaseDetailActivity$$ViewBinder<T extends PurchaseDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
     * with the quoted description instead of leaving a null field. The one local view is reused
     * for every lookup, so each listener must be attached right after its own lookup and before
     * the next reassignment.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing back view produces an
        // error that points at both bindings.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap cannot finish the screen twice or open two follow-up
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The tapped view is passed on rather than a fixed id, because onClick switches on
                // v.getId() to pick the action.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        // btnOther is the single button that the activity relabels as the complete action while
        // the order is executing.
        view = finder.findRequiredView(source, R.id.btn_other_purchase, "field 'btnOther' and method 'onClick'");
        target.btnOther = finder.castView(view, R.id.btn_other_purchase, "field 'btnOther'");
        // Uses the same debounced forwarding as the back view; all four listeners end in the same
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // btnOk doubles as agree or storage, depending on the label the activity gives it.
        view = finder.findRequiredView(source, R.id.btn_ok_purchase, "field 'btnOk' and method 'onClick'");
        target.btnOk = finder.castView(view, R.id.btn_ok_purchase, "field 'btnOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // btnCancel doubles as refuse or end, depending on the label the activity gives it.
        view = finder.findRequiredView(source, R.id.btn_cancel_purchase, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel_purchase, "field 'btnCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // llBtn and flBtn are containers whose visibility the activity switches by status, so they
        // are bound without listeners.
        view = finder.findRequiredView(source, R.id.ll_btn_purchase, "field 'llBtn'");
        target.llBtn = finder.castView(view, R.id.ll_btn_purchase, "field 'llBtn'");
        view = finder.findRequiredView(source, R.id.fl_purchase_btn, "field 'flBtn'");
        target.flBtn = finder.castView(view, R.id.fl_purchase_btn, "field 'flBtn'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
        target.tvTaskType = finder.castView(view, R.id.tv_todo_detail_header_task_type, "field 'tvTaskType'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_todo_detail_header_task_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
        target.tvPriorityType = finder.castView(view, R.id.tv_todo_detail_header_priority_type, "field 'tvPriorityType'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_purchase_type, "field 'tvOrderType'");
        target.tvOrderType = finder.castView(view, R.id.tv_todo_detail_header_purchase_type, "field 'tvOrderType'");
        view = finder.findRequiredView(source, R.id.tv_todo_deatil_header_status, "field 'tvTaskStatus'");
        target.tvTaskStatus = finder.castView(view, R.id.tv_todo_deatil_header_status, "field 'tvTaskStatus'");
        // Each *_text view is the caption beside a value view. Its ids are generic label slots, so
        // the activity sets the caption text itself.
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label1_text, "field 'tvShipNameText'");
        target.tvShipNameText = finder.castView(view, R.id.tv_todo_detail_header_label1_text, "field 'tvShipNameText'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label1, "field 'tvShipName'");
        target.tvShipName = finder.castView(view, R.id.tv_todo_detail_header_label1, "field 'tvShipName'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label2_text, "field 'tvTaskDepartmentText'");
        target.tvTaskDepartmentText = finder.castView(view, R.id.tv_todo_detail_header_label2_text, "field 'tvTaskDepartmentText'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label2, "field 'tvTaskDepartment'");
        target.tvTaskDepartment = finder.castView(view, R.id.tv_todo_detail_header_label2, "field 'tvTaskDepartment'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label3_text, "field 'tvTaskTimeText'");
        target.tvTaskTimeText = finder.castView(view, R.id.tv_todo_detail_header_label3_text, "field 'tvTaskTimeText'");
        view = finder.findRequiredView(source, R.id.tv_todo_detail_header_label3, "field 'tvTaskTime'");
        target.tvTaskTime = finder.castView(view, R.id.tv_todo_detail_header_label3, "field 'tvTaskTime'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_contact, "field 'tvContact'");
        target.tvContact = finder.castView(view, R.id.tv_purchase_info_contact, "field 'tvContact'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_purchase_info_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_place, "field 'tvDeliveryPlace'");
        target.tvDeliveryPlace = finder.castView(view, R.id.tv_purchase_info_place, "field 'tvDeliveryPlace'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_date, "field 'tvDeliveryDate'");
        target.tvDeliveryDate = finder.castView(view, R.id.tv_purchase_info_date, "field 'tvDeliveryDate'");
        // tvItemNum and tvTotalPrice summarise the item list, which is shown in lvPurchaseItem
        // below.
        view = finder.findRequiredView(source, R.id.tv_purchase_item_num, "field 'tvItemNum'");
        target.tvItemNum = finder.castView(view, R.id.tv_purchase_item_num, "field 'tvItemNum'");
        view = finder.findRequiredView(source, R.id.tv_purchase_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_purchase_total_price, "field 'tvTotalPrice'");
        // castView casts to the field's declared type, NoScrollListView, so a layout element of a
        // different type makes the bind fail.
        view = finder.findRequiredView(source, R.id.lv_purchase_item, "field 'lvPurchaseItem'");
        target.lvPurchaseItem = finder.castView(view, R.id.lv_purchase_item, "field 'lvPurchaseItem'");
        // flPurchaseProgress is bound as a field, but the activity fills it by replacing a
        // fragment into its id.
        view = finder.findRequiredView(source, R.id.fl_purchase_progress, "field 'flPurchaseProgress'");
        target.flPurchaseProgress = finder.castView(view, R.id.fl_purchase_progress, "field 'flPurchaseProgress'");
        view = finder.findRequiredView(source, R.id.tv_purchase_remark, "field 'tvRemark'");
        target.tvRemark = finder.castView(view, R.id.tv_purchase_remark, "field 'tvRemark'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_ship_position, "field 'tvShipPosition'");
        target.tvShipPosition = finder.castView(view, R.id.tv_purchase_info_ship_position, "field 'tvShipPosition'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_current_navigation, "field 'tvCurrentNavigation'");
        target.tvCurrentNavigation = finder.castView(view, R.id.tv_purchase_info_current_navigation, "field 'tvCurrentNavigation'");
        view = finder.findRequiredView(source, R.id.tv_purchase_info_next_navigation, "field 'tvNextNavigation'");
        target.tvNextNavigation = finder.castView(view, R.id.tv_purchase_info_next_navigation, "field 'tvNextNavigation'");
    }

    /**
     * Only the fields are cleared; the click listeners attached in bind stay on the views, and
     * through them on target, for as long as the views exist.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.btnOther = null;
        target.btnOk = null;
        target.btnCancel = null;
        target.llBtn = null;
        target.flBtn = null;
        target.tvTaskType = null;
        target.tvOrderNo = null;
        target.tvPriorityType = null;
        target.tvOrderType = null;
        target.tvTaskStatus = null;
        target.tvShipNameText = null;
        target.tvShipName = null;
        target.tvTaskDepartmentText = null;
        target.tvTaskDepartment = null;
        target.tvTaskTimeText = null;
        target.tvTaskTime = null;
        target.tvContact = null;
        target.tvPhone = null;
        target.tvDeliveryPlace = null;
        target.tvDeliveryDate = null;
        target.tvItemNum = null;
        target.tvTotalPrice = null;
        target.lvPurchaseItem = null;
        target.flPurchaseProgress = null;
        target.tvRemark = null;
        target.tvShipPosition = null;
        target.tvCurrentNavigation = null;
        target.tvNextNavigation = null;
    }
}
