/*
 * Shows a refusal screen for a task and sends the typed reason to the server. It reuses the agree
 * screen's layout, with a fixed title, the colorD60000 colour and a refusal hint. onCreate reads
 * taskType, version and taskId from the launching Intent. onClick requires a non-empty reason,
 * then picks one of four refuse endpoints by taskType and enqueues the request. Each callback
 * shows a toast, and on success it also clears the input and calls AppManager; cancel just
 * finishes this screen.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.request.PassApprovingRequest;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import retrofit2.Call;
import retrofit2.Response;

public class TaskRefuseActivity extends AppCompatActivity {
    /**
     * These views are bound in onCreate, and the pass-named ids come from the shared
     * activity_task_agree layout.
     */
    @Bind(R.id.tv_pass_title)
    TextView tvTitle;
    @Bind(R.id.et_input_content)
    EditText etRefuse;
    @Bind(R.id.tv_pass_ok)
    TextView tvRefuseOk;
    @Bind(R.id.tv_pass_cancel)
    TextView tvRefuseCancel;

    /**
     * There is no title field: the title is fixed in onCreate, so the screen reads no title extra.
     */
    private String taskType;
    private int version;
    /**
     * If an extra is missing, version defaults to 0 and taskId to 0L; both are sent unchanged in
     * each refuse request.
     */
    private long taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the agree screen's layout, so the ids bound above must stay shared by both
        // screens.
        setContentView(R.layout.activity_task_agree);
        ButterKnife.bind(this);
        // Registers this screen with AppManager, whose finishSomeActivity is called after each
        // successful refusal.
        AppManager.getAppManager().addActivity(this);

        taskType = getIntent().getStringExtra("taskType");
        version = getIntent().getIntExtra("version", 0);
        taskId = getIntent().getLongExtra("taskId", 0L);
        // Title text, colour and hint are set here rather than taken from the Intent, so every
        // launch looks the same.
        tvTitle.setTextColor(getResources().getColor(R.color.colorD60000));
        tvTitle.setText(R.string.refuse_pass);
        etRefuse.setHint(R.string.input_refuse_reason);
    }

    @OnClick({R.id.tv_pass_ok, R.id.tv_pass_cancel})
    public void onClick(View view) {
        // The reason is read before the id switch, so it is also read when cancel is tapped, where
        // it is not used.
        String reason = etRefuse.getText().toString();
        switch (view.getId()) {
            case R.id.tv_pass_ok:
                // Switching on a String needs taskType to be non-null. A type outside the four
                // cases, CORRECTION included, makes OK do nothing.
                switch (taskType) {
                    case "PURCHASE":
                        // An empty field shows refuse_reason_not_null and sends nothing, because
                        // TextUtils.isEmpty is true for "". A reason of only spaces, such as " ",
                        // passes the check.
                        if (reason == null || TextUtils.isEmpty(reason)) {
                            ToastHelper.showToast(this, R.string.refuse_reason_not_null);
                        } else {
                            // The reason travels in the same PassApprovingRequest body, together
                            // with version, that the agree screen uses for its remark.
                            Call<BaseResponse> call = HttpUtil.getTaskService()
                                    .refusePurchase(taskId, new PassApprovingRequest(reason,version));
                            call.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call,
                                                            Response<BaseResponse> response) {
                                    // The CommonCallback base handler runs first; this override
                                    // then judges the outcome from the body.
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    // Success needs a non-null body with code "200". Anything
                                    // else, a null body from a non-2xx reply included, shows
                                    // connection_exception, and this screen has no separate "403"
                                    // case.
                                    if (null != body && "200"
                                            .equals(body.getCode())) {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.refused);
                                        // The reason is cleared, and then finishSomeActivity is
                                        // called with 2 instead of finish().
                                        etRefuse.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    // onFailure covers transport failures and shows hint_net_error
                                    // instead of the body-based error.
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskRefuseActivity.this,
                                            R.string.hint_net_error);
                                }
                            });
                        }
                        break;
                    case "MAINTAIN":
                        // MAINTAIN, REPAIR and FILE_MODIFY follow the PURCHASE pattern exactly and
                        // differ only in the refuse endpoint they call.
                        if (reason == null || TextUtils.isEmpty(reason)) {
                            ToastHelper.showToast(this, R.string.refuse_reason_not_null);
                        } else {
                            Call<BaseResponse> call = HttpUtil.getTaskService()
                                    .refuseMaintain(taskId, new PassApprovingRequest(reason,version));
                            call.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call,
                                                            Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200"
                                            .equals(body.getCode())) {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.refused);
                                        etRefuse.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskRefuseActivity.this,
                                            R.string.hint_net_error);
                                }
                            });
                        }
                        break;
                    case "REPAIR":
                        if (reason == null || TextUtils.isEmpty(reason)) {
                            ToastHelper.showToast(this, R.string.refuse_reason_not_null);
                        } else {
                            Call<BaseResponse> call = HttpUtil.getTaskService()
                                    .refuseRepair(taskId, new PassApprovingRequest(reason,version));
                            call.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call,
                                                            Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200"
                                            .equals(body.getCode())) {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.refused);
                                        etRefuse.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskRefuseActivity.this,
                                            R.string.hint_net_error);
                                }
                            });
                        }
                        break;
                    case "FILE_MODIFY":
                        if (reason == null || TextUtils.isEmpty(reason)) {
                            ToastHelper.showToast(this, R.string.refuse_reason_not_null);
                        } else {
                            Call<BaseResponse> call = HttpUtil.getTaskService()
                                    .refuseFileModify(taskId, new PassApprovingRequest(reason,version));
                            call.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call,
                                                            Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200"
                                            .equals(body.getCode())) {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.refused);
                                        etRefuse.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskRefuseActivity.this,
                                                R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskRefuseActivity.this,
                                            R.string.hint_net_error);
                                }
                            });
                        }
                        break;
                }
                // This break keeps control from falling into the cancel case, which would close
                // the screen as soon as the request is enqueued.
                break;
            case R.id.tv_pass_cancel:
                // Cancel finishes only this screen and sends nothing.
                finish();
                break;
        }
    }
}
