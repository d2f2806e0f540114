/*
 * Connects SystemCheckDetailActivity's view fields to its inflated layout. bind looks up each of
 * twelve view ids, casts the result to the field's declared type and assigns it straight onto the
 * target. unbind sets the same twelve fields back to null. A field added to the activity needs
 * matching lines in both methods, and the fields must stay package-visible so this class can
 * assign them.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class SystemCheckDetailActivity$$ViewBinder<T extends SystemCheckDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail
     * instead of leaving a null field. The quoted field name is only used to describe that
     * failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
        target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.btn_accept_system_check, "field 'btnAccept'");
        target.btnAccept = finder.castView(view, R.id.btn_accept_system_check, "field 'btnAccept'");
        view = finder.findRequiredView(source, R.id.btn_return_system_check, "field 'btnReturn'");
        target.btnReturn = finder.castView(view, R.id.btn_return_system_check, "field 'btnReturn'");
        view = finder.findRequiredView(source, R.id.ll_btn_system_check, "field 'llBtn'");
        target.llBtn = finder.castView(view, R.id.ll_btn_system_check, "field 'llBtn'");
        view = finder.findRequiredView(source, R.id.lv_check_base_info, "field 'lvCheckBaseInfo'");
        target.lvCheckBaseInfo = finder.castView(view, R.id.lv_check_base_info, "field 'lvCheckBaseInfo'");
        view = finder.findRequiredView(source, R.id.tv_check_num, "field 'tvCheckNum'");
        target.tvCheckNum = finder.castView(view, R.id.tv_check_num, "field 'tvCheckNum'");
        view = finder.findRequiredView(source, R.id.lv_check_item, "field 'lvCheckItem'");
        target.lvCheckItem = finder.castView(view, R.id.lv_check_item, "field 'lvCheckItem'");
        view = finder.findRequiredView(source, R.id.rl_system_check_item, "field 'rlSystemCheckItem'");
        target.rlSystemCheckItem = finder.castView(view, R.id.rl_system_check_item, "field 'rlSystemCheckItem'");
        view = finder.findRequiredView(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'");
        target.tvRefuseReason = finder.castView(view, R.id.tv_refuse_reason, "field 'tvRefuseReason'");
        view = finder.findRequiredView(source, R.id.ll_check_refuse_reason, "field 'llCheckRefuseReason'");
        target.llCheckRefuseReason = finder.castView(view, R.id.ll_check_refuse_reason, "field 'llCheckRefuseReason'");
        view = finder.findRequiredView(source, R.id.tv_reason_text, "field 'tvReasonText'");
        target.tvReasonText = finder.castView(view, R.id.tv_reason_text, "field 'tvReasonText'");
    }

    /**
     * Clears exactly the fields that bind assigned, so the target no longer holds views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.btnAccept = null;
        target.btnReturn = null;
        target.llBtn = null;
        target.lvCheckBaseInfo = null;
        target.tvCheckNum = null;
        target.lvCheckItem = null;
        target.rlSystemCheckItem = null;
        target.tvRefuseReason = null;
        target.llCheckRefuseReason = null;
        target.tvReasonText = null;
    }
}
