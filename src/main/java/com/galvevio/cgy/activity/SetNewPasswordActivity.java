/*
 * Screen where the user types a new password and submits it together with a phone number and a
 * verification value. layout reads those two values from the launching intent. initView wires the
 * back button, registers this activity as the reset listener and watches the text length. The
 * confirm button sends all three values through BaseFunctionAPI.resetPassword. The result comes
 * back later through onResetResponse or onResetFailure, so the listener registration in initView
 * must happen before any click reaches resetPassword.
 */
package com.galvevio.cgy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.alretra.basemodule.basicapi.BaseFunctionAPI;
import com.alretra.basemodule.basicapi.listener.OnResetPasswordListener;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.EditTextUtil;
import com.alretra.basemodule.common.util.ToastHelper;

public class SetNewPasswordActivity extends BaseActivity implements OnResetPasswordListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    @Bind(R.id.btn_set_ok)
    Button btnSetOk;


    /**
     * Holds whatever the caller put in the intent extras. A missing extra leaves it null, and it
     * is passed on unchanged to resetPassword.
     */
    private String phoneNumber;
    private String verification;
    private BaseFunctionAPI mBaseFunctionAPI;
    /**
     * Records whether the password text is currently shown. Each eye click flips it together with
     * the icon and the input type.
     */
    private boolean isVisible = false;

    @Override
    public void layout() {
        setContentView(R.layout.activity_set_new_password);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        verification = getIntent().getStringExtra("verification");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.forget_password);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBaseFunctionAPI = new BaseFunctionAPI(context);
        mBaseFunctionAPI.setOnResetPasswordListener(this);

        etNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button becomes usable only once the text has at least six characters. For
                // example, five characters keep it disabled and six enable it. The check runs on
                // every edit, deletions included.
                if (s.length() > 5) {
                    btnSetOk.setBackgroundResource(R.drawable.btn_ok_bg);
                    btnSetOk.setEnabled(true);
                } else {
                    btnSetOk.setEnabled(false);
                    btnSetOk.setBackgroundResource(R.drawable.btn_unclickable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_set_ok, R.id.iv_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_set_ok:
                resetPassword();
                break;
            case R.id.iv_eye:
                if (isVisible) {
                    ivEye.setImageResource(R.mipmap.eye);
                    etNewPwd.setInputType(129);
                    isVisible = false;
                } else {
                    ivEye.setImageResource(R.mipmap.eye_selected);
                    etNewPwd.setInputType(144);
                    isVisible = true;
                }
                // Puts the cursor back at the end of the text after the input type has been
                // changed.
                etNewPwd.setSelection(etNewPwd.length());
                break;
        }
    }

    private void resetPassword() {
        String newPassword = etNewPwd.getText().toString();
        // Nothing is returned here. The outcome arrives later in onResetResponse or
        // onResetFailure.
        mBaseFunctionAPI.resetPassword(phoneNumber, newPassword, verification);
    }

    /**
     * 点击EditText之外的区域，自动关闭键盘
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch-down is checked. The keyboard is hidden when
        // EditTextUtil.isShouldHideKeyboard accepts the focused view and this event. In every case
        // the event still goes on to the normal dispatch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                    EditTextUtil.hideKeyboard(v.getWindowToken(), this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResetResponse(String code, String message) {
        // Only the code "200" counts as success, and equals is called on code, so code must not be
        // null.
        if (code.equals("200")) {
            ToastHelper.showToast(context,R.string.hint_reset_password_success);
            // 修改成功之后关闭之前的界面
            AppManager.getAppManager().finishSomeActivity(3);
        }
    }

    @Override
    public void onResetFailure(String message) {
        // The failure message is shown in a toast exactly as it was received.
        ToastHelper.showToast(context, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
