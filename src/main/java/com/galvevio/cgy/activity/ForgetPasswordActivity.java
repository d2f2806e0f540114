/*
 * Lets a user prove they control a phone number before resetting the password. initView creates
 * one BaseFunctionAPI and registers this activity as both its phone-code listener and its base
 * listener. It also creates a CountDown tied to the get-code view, and a shared text watcher that
 * enables the next button only when both inputs look complete. Tapping get-code requests a code
 * and starts the countdown on a "200" reply. Tapping next asks the server to check the code, and a
 * "200" reply opens SetNewPasswordActivity. Other codes show the server's message, and network
 * failures show a generic toast.
 */
package com.galvevio.cgy.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.view.util.CountDown;
import com.alretra.basemodule.basicapi.BaseFunctionAPI;
import com.alretra.basemodule.basicapi.listener.OnBaseListener;
import com.alretra.basemodule.basicapi.listener.OnPhoneCodeListener;
import com.alretra.basemodule.common.util.EditTextUtil;
import com.alretra.basemodule.common.util.ToastHelper;

/**
 * 忘记密码：手机号获取验证码，校验通过后进入SetNewPasswordActivity设置新密码
 */
public class ForgetPasswordActivity extends BaseActivity implements OnPhoneCodeListener, OnBaseListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_verification)
    EditText etVerification;
    @Bind(R.id.tv_get_verification)
    TextView tvGetVerification;
    @Bind(R.id.btn_next)
    Button btnNext;

    /**
     * Created in initView; requests made from onClick answer through the four listener callbacks
     * below.
     */
    private BaseFunctionAPI mBaseFunctionAPI;
    private CountDown mCountDown;

    @Override
    public void layout() {
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.forget_password);
        mBaseFunctionAPI = new BaseFunctionAPI(context);
        mBaseFunctionAPI.setOnPhoneCodeListener(this);
        mBaseFunctionAPI.setOnBaseListener(this);
        // 60000 ms in total with a 1000 ms step, so sixty one-second ticks are shown on
        // tvGetVerification; the activity is passed in as well.
        mCountDown = new CountDown(60000, 1000, tvGetVerification, this);
        // One watcher serves both fields and re-checks both lengths on every change, so editing
        // either field updates the button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 手机号11位且已填验证码时才可下一步
                if (etPhone.length() == 11 && etVerification.length() > 0) {
                    // Example: an 11-character phone and a 4-character code enable the button;
                    // deleting one phone character (length 10) disables it again and swaps in the
                    // unclickable background.
                    btnNext.setBackgroundResource(R.drawable.btn_ok_bg);
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.btn_unclickable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etPhone.addTextChangedListener(watcher);
        etVerification.addTextChangedListener(watcher);
    }

    @OnClick({R.id.ll_toolbar_back, R.id.tv_get_verification, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_get_verification:
                // Only the length is checked, not which characters were typed; any other length
                // shows the phone-error toast and sends no request.
                if (etPhone.length() == 11) {
                    mBaseFunctionAPI.getPhoneCode(etPhone.getText().toString());
                } else {
                    ToastHelper.showToast(context, R.string.s1_phone_error);
                }
                break;
            case R.id.btn_next:
                // No check happens here; the branch relies on the watcher having enabled btnNext.
                // The reply arrives in onBaseResponse or onBaseFailure.
                mBaseFunctionAPI.checkCode(etPhone.getText().toString(), etVerification.getText().toString());
                break;
        }
    }

    @Override
    public void onPhoneCodeResponse(String code, String message) {
        // Server codes are compared as strings, and "200" is the only value treated as success.
        if ("200".equals(code)) {
            // 发送成功后倒计时，结束前不能再次获取
            mCountDown.start();
        } else {
            ToastHelper.showToast(context, message);
        }
    }

    @Override
    public void onPhoneCodeFailure(String ex) {
        ToastHelper.showToast(context, R.string.hint_net_error);
    }

    /**
     * checkCode is the only base-listener request this activity makes, so this callback handles
     * its reply.
     */
    @Override
    public void onBaseResponse(String code, String message) {
        if ("200".equals(code)) {
            // Both values are read from the fields when the reply arrives, not when the request
            // was sent. This activity stays open beneath the new one.
            Intent intent = new Intent(context, SetNewPasswordActivity.class);
            intent.putExtra("phoneNumber", etPhone.getText().toString());
            intent.putExtra("verification", etVerification.getText().toString());
            startActivity(intent);
        } else {
            ToastHelper.showToast(context, message);
        }
    }

    @Override
    public void onBaseFailure(String ex) {
        ToastHelper.showToast(context, R.string.hint_net_error);
    }

    /**
     * 点击EditText之外的区域，自动关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, once per gesture. getCurrentFocus is null when nothing
        // has focus, and the token check skips a focused view that has no window.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                    EditTextUtil.hideKeyboard(v.getWindowToken(), this);
                }
            }
        }
        // super is always called, so the touch is still delivered whether or not the keyboard was
        // hidden.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking into tvGetVerification after the activity is
        // gone.
        mCountDown.cancel();
    }
}
