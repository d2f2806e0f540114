/*
 * Collects a new password and submits it together with the old one, which arrives in the Intent
 * extra "oldPassword". The confirm button is enabled once the field holds at least six characters,
 * and an eye icon toggles between hidden and visible text. Touches outside the focused field can
 * hide the keyboard. changePassword posts an UpdatePasswordRequest through HTTPHelper's service.
 * On code "200" it closes every activity, clears the stored login flag and cookie set, and opens
 * LoginActivity; otherwise it shows the server message or a network error.
 */
package com.galvevio.cgy.activity.meActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
import com.galvevio.cgy.activity.LoginActivity;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.basicapi.request.UpdatePasswordRequest;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.EditTextUtil;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.alretra.basemodule.http.HTTPHelper;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 重新设置新密码
 */

public class InputNewPwdActivity extends BaseActivity {


    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_input_new_pwd)
    EditText etInputNewPwd;
    @Bind(R.id.iv_eye_new)
    ImageView ivEyeNew;
    @Bind(R.id.btn_change_ok)
    Button btnChangeOk;
    /**
     * Whether the password is currently shown in clear text; it starts false, so the first eye
     * click switches to visible text.
     */
    private boolean isVisible = false;
    /**
     * Read from the launching Intent in layout(); it is null when the caller did not supply the
     * extra.
     */
    private String oldPassword;

    @Override
    public void layout() {
        setContentView(R.layout.activity_input_new_pwd);
        Intent intent = getIntent();
        oldPassword = intent.getStringExtra("oldPassword");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.me_change_password);
        etInputNewPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // More than 5 means at least six characters: typing "abcde" leaves the button
                // disabled, the sixth character enables it, and deleting back to five disables it
                // again.
                if (s.length() > 5) {
                    btnChangeOk.setBackgroundResource(R.drawable.btn_ok_bg);
                    btnChangeOk.setEnabled(true);
                } else {
                    btnChangeOk.setEnabled(false);
                    btnChangeOk.setBackgroundResource(R.drawable.btn_unclickable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_change_ok,R.id.iv_eye_new})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_change_ok:
                changePassword();
                break;
            case R.id.iv_eye_new:
                    // Changing the input type can move the cursor, so the line after both branches
                    // puts it back at the end.
                    if (isVisible){
                        ivEyeNew.setImageResource(R.mipmap.eye);
                        etInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        isVisible=false;
                    }else {
                        ivEyeNew.setImageResource(R.mipmap.eye_selected);
                        etInputNewPwd.setInputType(InputType.TYPE_CLASS_TEXT
                                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isVisible=true;
                    }
                // Places the cursor after the last character, whichever branch ran.
                etInputNewPwd.setSelection(etInputNewPwd.length());
                break;
        }
    }

    /**
     * 密码修改
    */
    private void changePassword() {
        final String newPassword = etInputNewPwd.getText().toString();
        // Both passwords must be non-empty after ADIWebUtils.nvl; otherwise the user only sees a
        // toast and no request is sent.
        if(!TextUtils.isEmpty(ADIWebUtils.nvl(oldPassword)) && !TextUtils.isEmpty(ADIWebUtils.nvl(newPassword))) {
            UpdatePasswordRequest loginRequest = new UpdatePasswordRequest(oldPassword, newPassword);
            // enqueue returns immediately and the callback runs later, so nothing after this call
            // can depend on the result.
            Call< BaseResponse< Object > > login = HTTPHelper.getBaseService().updatePassword(loginRequest);
            login.enqueue(new CommonCallback<BaseResponse<Object>>() {
                @Override
                public void onResponse(Call<BaseResponse<Object>> call
                        , Response<BaseResponse<Object>> response) {
                    BaseResponse<Object> body = response.body();
                    // A null body ends the callback without any toast.
                    if(body != null) {
                        String code = body.getCode();
                        String message = body.getMessage();
                        body.getData();
                        if("200".equals(code)) {
                            ToastHelper.showToast(context, R.string.hint_change_password_success);
                            // On success the whole activity stack is closed and the session is
                            // dropped: the login flag is set to false and the stored cookie set is
                            // replaced with null. The login screen then opens so the user signs in
                            // with the new password.
                            AppManager.getAppManager().finishAllActivity();
                            SPHelper.putBoolean("hasLogin", false);
                            Set<String> cookies=new HashSet<>();
                            SPHelper.putStringSet(BaseApplication.instance,"cookie",null);
                            UIHelper.jump(context, LoginActivity.class);

                        }else {
                            ToastHelper.showToast(context, message);
                        }
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                    // The base callback's handling runs first, then a generic network-error toast
                    // is shown.
                    super.onFailure(call, t);
                    ToastHelper.showToast(context, R.string.hint_net_error);
                }
            });
        }else {
            ToastHelper.showToast(this, R.string.password_not_null);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * On each finger-down, if a focused view with a window token exists and EditTextUtil decides
     * this touch calls for it, the soft keyboard is hidden. The event is always passed to super so
     * normal touch handling continues.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //获得当前得到焦点的View
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                    EditTextUtil.hideKeyboard(v.getWindowToken(), this);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
