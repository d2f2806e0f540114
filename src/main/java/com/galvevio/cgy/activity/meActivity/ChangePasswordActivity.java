/*
 * Verifies the user's current password before the new one is entered. Typing more than five
 * characters enables the next button, and tapping it hands the text to
 * BaseFunctionAPI.judgePassword. The result comes back through onBaseResponse or onBaseFailure
 * because initView registers this activity as its listener. A "200" code opens InputNewPwdActivity
 * with the typed password in the "oldPassword" extra; any other code shows the server's message.
 */
package com.galvevio.cgy.activity.meActivity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.alretra.basemodule.basicapi.BaseFunctionAPI;
import com.alretra.basemodule.basicapi.listener.OnBaseListener;
import com.alretra.basemodule.common.util.EditTextUtil;
import com.alretra.basemodule.common.util.ToastHelper;

/**
 * 修改密码：先校验原密码，通过后进入InputNewPwdActivity输入新密码
 */
public class ChangePasswordActivity extends BaseActivity implements OnBaseListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_old_pwd)
    EditText etOldPwd;
    @Bind(R.id.iv_eye_old)
    ImageView ivEyeOld;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Tracks whether the old password is shown as plain text; it starts false, so the first eye
     * tap reveals the text.
     */
    private boolean isVisible = false;
    private BaseFunctionAPI mBaseFunctionAPI;

    @Override
    public void layout() {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.me_change_password);
        mBaseFunctionAPI = new BaseFunctionAPI(context);
        // Set here so the results of judgePassword reach onBaseResponse and onBaseFailure.
        mBaseFunctionAPI.setOnBaseListener(this);
        etOldPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length over five enables next: e.g. "abcde" (5) keeps it disabled with the
                // unclickable background, while "abcdef" (6) enables it.
                if (s.length() > 5) {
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
        });
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_next, R.id.iv_eye_old})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_next:
                // The text is sent untrimmed, exactly as typed.
                mBaseFunctionAPI.judgePassword(etOldPwd.getText().toString());
                break;
            case R.id.iv_eye_old:
                // Toggles between masked and visible password input, swapping the eye icon to
                // match.
                if (isVisible) {
                    ivEyeOld.setImageResource(R.mipmap.eye);
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isVisible = false;
                } else {
                    ivEyeOld.setImageResource(R.mipmap.eye_selected);
                    etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isVisible = true;
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                etOldPwd.setSelection(etOldPwd.length());
                break;
        }
    }

    @Override
    public void onBaseResponse(String code, String message) {
        if ("200".equals(code)) {
            Intent intent = new Intent(context, InputNewPwdActivity.class);
            // The field is read again here, at response time, and passed on for the next screen to
            // use as the old password.
            intent.putExtra("oldPassword", etOldPwd.getText().toString());
            startActivity(intent);
        } else {
            ToastHelper.showToast(context, message);
        }
    }

    @Override
    public void onBaseFailure(String ex) {
        // Network failures show a generic error rather than any message from the server.
        ToastHelper.showToast(context, R.string.hint_net_error);
    }

    /**
     * 点击EditText之外的区域，自动关闭键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so taps outside
        // the field still reach their targets after the keyboard is hidden.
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
}
