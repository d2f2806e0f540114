/*
 * Runs the full-screen login screen. Two text watchers enable the login button only when both
 * fields meet length rules, and a tap sends the typed credentials to BaseFunctionAPI. The result
 * comes back through the OnLoginListener callbacks that this activity registers in initView. On
 * success the profile and token are stored, the main screen opens and this activity finishes; code
 * 4000 shows an inline error instead, and a failure shows a toast. Touch dispatch also hides the
 * keyboard when EditTextUtil reports that the tap calls for it.
 */
package com.galvevio.cgy.activity;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.ChangeTextSpaceTextView;
import com.alretra.basemodule.basicapi.BaseFunctionAPI;
import com.alretra.basemodule.basicapi.listener.OnLoginListener;
import com.alretra.basemodule.common.util.AppHelper;
import com.alretra.basemodule.common.util.EditTextUtil;
import com.alretra.basemodule.common.util.GsonHelper;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends AppCompatActivity implements OnLoginListener {
    @Bind(R.id.edt_username)
    EditText mEdtUsername;
    @Bind(R.id.edt_userpasswd)
    EditText mEdtUserpasswd;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.btn_forget_password)
    TextView mBtnForgetPassword;
    @Bind(R.id.error_hint)
    TextView errorHint;
    @Bind(R.id.hht_login)
    ChangeTextSpaceTextView hhtLogin;
    @Bind(R.id.tv_app_info)
    TextView tvAppInfo;
    /**
     * Created in initView with this activity as its login listener; normalLogin depends on it
     * already being set.
     */
    private BaseFunctionAPI mBaseFunctionAPI;
    private List<String> permissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, and
        // ButterKnife.bind needs the inflated layout, so this order is required; initView then
        // uses the bound fields.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        hhtLogin.setSpacing(2.7f);
        hhtLogin.setText(R.string.app_name);
        StringBuffer str = new StringBuffer();
        // Builds two lines of info text: the version label resource followed by the app version, a
        // newline, then the company-name resource.
        tvAppInfo.setText(str.append(getResources().getString(R.string.v)).append(AppHelper.getAppVersion(this)).append("\n").append(getResources().getString(R.string.cgy_company_name)).toString());
        mBaseFunctionAPI = new BaseFunctionAPI(this);
        mBaseFunctionAPI.setOnLoginListener(this);
        initListener();
    }


    private void initListener() {
        mEdtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher checks the field being edited through s and reads the other field
                // directly, so the button is enabled only when the username is exactly 11
                // characters and the password is at least 6, whichever field changed last.
                // Example: an 11-character username with password "abc12" (5 characters) keeps the
                // button disabled; typing a sixth password character enables it, and deleting one
                // username character disables it again.
                if (s.length() == 11 && mEdtUserpasswd.getText().toString().length() > 5) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_ok_bg);
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                    mBtnLogin.setBackgroundResource(R.drawable.btn_unclickable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtUserpasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 5 && mEdtUsername.getText().toString().length() == 11) {
                    mBtnLogin.setBackgroundResource(R.drawable.btn_ok_bg);
                    mBtnLogin.setEnabled(true);
                } else {
                    mBtnLogin.setEnabled(false);
                    mBtnLogin.setBackgroundResource(R.drawable.btn_unclickable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_login, R.id.btn_forget_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                normalLogin();
                break;
            case R.id.btn_forget_password:
                UIHelper.jump(this, ForgetPasswordActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 登陆
     */
    private void normalLogin() {
        // Sends the raw field text untrimmed; the outcome is not returned here but delivered to
        // onLoginResponse or onLoginFailure.
        String userName = mEdtUsername.getText().toString();
        String userPassword = mEdtUserpasswd.getText().toString();
        mBaseFunctionAPI.login(userName, userPassword);
    }

    @Override
    public void onLoginResponse(String code, String message, Object data) {
        // Only codes 200 and 4000 change the screen; any other code is ignored.
        if (code.equals("200")) {
            errorHint.setVisibility(View.INVISIBLE);
            SPHelper.putBoolean("hasLogin", true);
            // data arrives as an untyped Object, so it is serialized to JSON and parsed back to
            // turn it into a LoginResponse.
            final String json = GsonHelper.toJson(data);
            LoginResponse loginResponse = GsonHelper.fromJson(json, LoginResponse.class);
            // The profile is both persisted in preferences and cached in UserHelper, alongside the
            // hasLogin flag set above.
            SPHelper.putObject("user_profile", loginResponse.getProfile());
            UserHelper.setProfileEntity(loginResponse.getProfile());
            UserHelper.setToken(loginResponse);
            UserHelper.getToken("token");
            ToastHelper.showToast(this, R.string.hint_login_success);
            UIHelper.gotoMain(this);
            // Finishing removes the login screen, so Back from the main screen does not return
            // here.
            finish();
        }else if (code.equals("4000")) {
            errorHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginFailure(String message) {
        ToastHelper.showToast(this, message);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press of a gesture is checked, and the event is always passed to super
        // afterwards, so normal touch handling still happens.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                View v = getCurrentFocus();
                if (EditTextUtil.isShouldHideKeyboard(v, event)) {
                    IBinder token = v.getWindowToken();
                    EditTextUtil.hideKeyboard(token, this);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
