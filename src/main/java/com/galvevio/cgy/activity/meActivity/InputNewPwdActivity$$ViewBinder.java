/*
 * Connects an InputNewPwdActivity's five layout views to its fields by resource id. Clicks from
 * the back row, the eye icon and the confirm button go to the activity's onClick, which branches
 * on the view id. The title and the password field are bound without listeners. unbind nulls the
 * same five fields.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;

import com.galvevio.cgy.R;

public class InputNewPwdActivity$$ViewBinder<T extends com.galvevio.cgy.activity.meActivity.InputNewPwdActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup pairs findRequiredView with castView into the field's declared type; the
        // quoted text names the field and method in the finder's report if the id is missing.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.et_input_new_pwd, "field 'etInputNewPwd'");
        target.etInputNewPwd = finder.castView(view, R.id.et_input_new_pwd, "field 'etInputNewPwd'");
        // The eye icon is the only ImageView bound here; its click reaches the activity's branch
        // that toggles password visibility.
        view = finder.findRequiredView(source, R.id.iv_eye_new, "field 'ivEyeNew' and method 'onClick'");
        target.ivEyeNew = finder.castView(view, R.id.iv_eye_new, "field 'ivEyeNew'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_change_ok, "field 'btnChangeOk' and method 'onClick'");
        target.btnChangeOk = finder.castView(view, R.id.btn_change_ok, "field 'btnChangeOk'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fields that bind filled, so the activity keeps no reference to the old
     * views.
     */
    @Override public void unbind(T target) {
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.etInputNewPwd = null;
        target.ivEyeNew = null;
        target.btnChangeOk = null;
    }
}
