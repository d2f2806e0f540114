/*
 * Wires the login screen's views into a LoginActivity for ButterKnife. bind looks up seven views
 * by id from the source, casts each one to its field's type and stores it. It also attaches click
 * listeners to the login and forgot-password buttons, and both forward to the activity's onClick.
 * unbind clears the same seven fields so the activity stops holding the views. bind must run after
 * the layout has been set, or the lookups fail.
 */
package com.galvevio.cgy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.ChangeTextSpaceTextView;

public class LoginActivity$$ViewBinder<T extends com.galvevio.cgy.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception that names the field when the id is absent, so
        // every one of these views must exist in the layout being bound.
        view = finder.findRequiredView(source, R.id.edt_username, "field 'mEdtUsername'");
        target.mEdtUsername = finder.castView(view, R.id.edt_username, "field 'mEdtUsername'");
        view = finder.findRequiredView(source, R.id.edt_userpasswd, "field 'mEdtUserpasswd'");
        target.mEdtUserpasswd = finder.castView(view, R.id.edt_userpasswd, "field 'mEdtUserpasswd'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        // Both buttons share one onClick, which switches on the view id. The debouncing wrapper
        // drops a repeat click that arrives while an earlier one is still being dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'mBtnForgetPassword' and method 'onClick'");
        target.mBtnForgetPassword = finder.castView(view, R.id.btn_forget_password, "field 'mBtnForgetPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.error_hint, "field 'errorHint'");
        target.errorHint = finder.castView(view, R.id.error_hint, "field 'errorHint'");
        view = finder.findRequiredView(source, R.id.hht_login, "field 'hhtLogin'");
        target.hhtLogin = finder.castView(view, R.id.hht_login, "field 'hhtLogin'");
        view = finder.findRequiredView(source, R.id.tv_app_info, "field 'tvAppInfo'");
        target.tvAppInfo = finder.castView(view, R.id.tv_app_info, "field 'tvAppInfo'");
    }

    @Override
    public void unbind(T target) {
        target.mEdtUsername = null;
        target.mEdtUserpasswd = null;
        target.mBtnLogin = null;
        target.mBtnForgetPassword = null;
        target.errorHint = null;
        target.hhtLogin = null;
        target.tvAppInfo = null;
    }
}
