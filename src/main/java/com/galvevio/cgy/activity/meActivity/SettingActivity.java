/*
 * Runs the settings screen: one click handler sends each row to its own screen, and the exit row
 * opens a confirmation popup. The popup's view is inflated once in initView and kept. The
 * PopupWindow is stored when it is first shown so the popup's buttons can dismiss it. Confirming
 * calls the exit endpoint. On a "200" reply it finishes all activities, marks the user logged out,
 * clears the stored cookie and opens the login screen.
 */
package com.galvevio.cgy.activity.meActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.LoginActivity;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_change_password)
    TextView tvChangePassword;
    @Bind(R.id.tv_feed_back)
    TextView tvFeedBack;
    @Bind(R.id.tv_about_us)
    TextView tvAboutUs;
    @Bind(R.id.tv_exit)
    TextView tvExit;
    private PopupWindow exitPopupWindow;
    private View exitPopView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.setting);
        back.setOnClickListener(this);
        tvChangePassword.setOnClickListener(this);
        tvFeedBack.setOnClickListener(this);
        tvAboutUs.setOnClickListener(this);
        // The language row has no bound field, so it is looked up directly and handled in the same
        // switch.
        findViewById(R.id.tv_language).setOnClickListener(this);
        tvExit.setOnClickListener(this);
        // Built once here and reused each time the exit popup is shown.
        exitPopView = initExitPopView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_change_password:
                startActivity(new Intent(SettingActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.tv_feed_back:
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
                break;
            case R.id.tv_language:
                startActivity(new Intent(SettingActivity.this, LanguageActivity.class));
                break;
            case R.id.tv_about_us:
                startActivity(new Intent(SettingActivity.this, AboutUsActivity.class));
                break;
            case R.id.tv_exit:
                // The returned window is kept because the popup's confirm and cancel listeners
                // dismiss it through this field.
                exitPopupWindow = TimePickerPopup.showPopupWindow(exitPopupWindow, v, exitPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, this);
                // Dims the screen behind the popup.
                ScreenHelper.setScreenAlpha(SettingActivity.this);
                break;
        }
    }

    private View initExitPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_delete, null);
        TextView title = (TextView) view.findViewById(R.id.tv_delete_text);
        View exitOk = view.findViewById(R.id.tv_delete_ok);
        View exitCancel = view.findViewById(R.id.tv_delete_cancel);
        title.setText(R.string.exit_text);
        exitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exit() only queues the request, so the popup is dismissed before the server
                // answers.
                exit();
                exitPopupWindow.dismiss();
            }
        });
        exitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPopupWindow.dismiss();
            }
        });
        return view;
    }

    private void exit() {
        Call<BaseResponse<Object>> exitSubmit = HttpUtil.getMeService().exit();
        exitSubmit.enqueue(new CommonCallback<BaseResponse<Object>>() {
            @Override
            public void onResponse(Call<BaseResponse<Object>> call, Response<BaseResponse<Object>> response) {
                super.onResponse(call, response);
                // Calling equals on the literal means a null code counts as failure instead of
                // throwing. Any other code does nothing, with no message shown.
                if (response.body() != null && "200".equals(response.body().getCode())) {
                    // All open activities are finished before the login screen is opened, so the
                    // user cannot navigate back into the logged-in screens.
                    AppManager.getAppManager().finishAllActivity();
                    SPHelper.putBoolean("hasLogin", false);
                    Set<String> cookie = new HashSet<>();
                    // Overwrites the stored cookie set with null, so the old session cookie is no
                    // longer kept.
                    SPHelper.putStringSet(BaseApplication.instance, "cookie", null);
                    UIHelper.jump(context, LoginActivity.class);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<Object>> call, Throwable t) {
                super.onFailure(call, t);
                // On a network failure only a toast is shown; the login flag and cookie stay as
                // they were.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }
}
