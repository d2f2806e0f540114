/*
 * Shows an approval screen for a task and sends the approval, with an optional remark, to the
 * server. The task kind and the screen's wording come from the launching Intent. onCreate reads
 * title, taskType, version and taskId from the extras and picks the input hint from the title.
 * onClick then uses the title to choose a group of actions and taskType to choose the endpoint.
 * Each request is enqueued asynchronously, and its callback reports the outcome with a toast. On
 * success the callback also clears the input and calls AppManager; cancel simply finishes this
 * screen.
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
import com.galvevio.cgy.http.request.CheckChangeAgreeRequest;
import com.galvevio.cgy.http.request.PassApprovingRequest;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import retrofit2.Call;
import retrofit2.Response;

public class TaskAgreeActivity extends AppCompatActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate and stay null until then; the
     * request callbacks use them afterwards.
     */
    @Bind(R.id.tv_pass_title)
    TextView tvTitle;
    @Bind(R.id.et_input_content)
    EditText etContent;
    @Bind(R.id.tv_pass_ok)
    TextView tvPassOk;
    @Bind(R.id.tv_pass_cancel)
    TextView tvPassCancel;

    /**
     * The title both labels the screen and selects behaviour. It is compared with the agree_pass,
     * completeSituation and accept_pass string resources, so OK only sends a request when the
     * caller passes one of those exact texts.
     */
    private String title;
    private String taskType;
    /**
     * If an extra is missing, version defaults to 0 and taskId to 0L. Both are sent unchanged with
     * every request.
     */
    private int version;
    private long taskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_agree);
        // ButterKnife.bind must follow setContentView because it looks the views up in the
        // inflated layout, and tvTitle and etContent are used just below.
        ButterKnife.bind(this);
        // Registers this screen with AppManager, whose finishSomeActivity is called after every
        // successful request below.
        AppManager.getAppManager().addActivity(this);
        title = getIntent().getStringExtra("title");
        taskType = getIntent().getStringExtra("taskType");
        version = getIntent().getIntExtra("version", 0);
        taskId = getIntent().getLongExtra("taskId", 0L);
        tvTitle.setText(title);
        // TextUtils.equals accepts a null title. For example, a title equal to the agree_pass text
        // gets the input_agree_opinion hint, while a missing title compares false and gets the
        // generic inputcontent hint.
        if (TextUtils.equals(getResources().getString(R.string.agree_pass), title)) {
            etContent.setHint(R.string.input_agree_opinion);
        } else {
            etContent.setHint(R.string.inputcontent);
        }
    }

    @OnClick({R.id.tv_pass_ok, R.id.tv_pass_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_ok:
                // The remark may be empty: unlike the refuse screen, nothing checks its length
                // before it is sent.
                String remark = etContent.getText().toString();
                // The agree_pass and completeSituation titles share this group of four task types.
                // A taskType that matches none of the cases sends nothing and shows nothing.
                if (TextUtils.equals(getResources().getString(R.string.agree_pass), title)
                        || TextUtils.equals(getResources().getString(R.string.completeSituation), title)) {
                    // Switching on a String needs taskType to be non-null, so the taskType extra
                    // must be present whenever OK is tapped with one of these titles.
                    switch (taskType) {
                        case "PURCHASE":
                            // PassApprovingRequest carries the remark and the version read in
                            // onCreate, while taskId is passed as a separate argument to the
                            // service call.
                            Call<BaseResponse> purchaseCall = HttpUtil.getTaskService().passPurchase(taskId, new PassApprovingRequest(remark,version));
                            purchaseCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    // The CommonCallback base handler runs first; this override
                                    // then decides the outcome from the response body.
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    // Success depends on the body's code string. A null body,
                                    // which Retrofit returns for a non-2xx reply, or any code
                                    // other than "200" leads to the connection_exception toast.
                                    if (null != body && "200".equals(body.getCode())) {
                                        // PURCHASE is the only case whose success toast depends on
                                        // the title: agree_pass shows agreed and completeSituation
                                        // shows completed. The two checks are independent ifs.
                                        if (TextUtils.equals(getResources().getString(R.string.agree_pass), title)){
                                            ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.agreed));
                                        }
                                        if (TextUtils.equals(getResources().getString(R.string.completeSituation), title)){
                                            ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.completed));
                                        }
                                        // The remark is cleared, and then
                                        // AppManager.finishSomeActivity is called with 2 instead
                                        // of this screen calling finish() itself.
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                        case "MAINTAIN":
                            // MAINTAIN, REPAIR and FILE_MODIFY always show agreed on success,
                            // whichever of the two titles chose this group.
                            Call<BaseResponse> maintainCall = HttpUtil.getTaskService().passMaintain(taskId, new PassApprovingRequest(remark,version));
                            maintainCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200".equals(body.getCode())) {
                                        ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.agreed));
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                        case "REPAIR":
                            // This is the same repairPass request that the accept_pass group sends
                            // for REPAIR below; only the success toast differs.
                            Call<BaseResponse> repairCall = HttpUtil.getTaskService().repairPass(taskId, new PassApprovingRequest(remark,version));
                            repairCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200".equals(body.getCode())) {
                                        ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.agreed));
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                        case "FILE_MODIFY":
                            Call<BaseResponse> fileModifyCall = HttpUtil.getTaskService().fileModifyPass(taskId, new PassApprovingRequest(remark,version));
                            fileModifyCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200".equals(body.getCode())) {
                                        ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.agreed));
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else if (null != body && "403".equals(body.getCode())) {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.no_permissions);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                    }
                }else if(TextUtils.equals(getResources().getString(R.string.accept_pass), title)){
                    switch (taskType) {
                        case "REPAIR":
                            Call<BaseResponse> repairCall = HttpUtil.getTaskService().repairPass(taskId, new PassApprovingRequest(remark,version));
                            repairCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200".equals(body.getCode())) {
                                        // The success toast here is the accept_pass string itself,
                                        // the same text that selected this branch.
                                        ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.accept_pass));
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                        case "MAINTAIN":
                            // This is the same passMaintain request as in the first group; only
                            // the toast text differs.
                            Call<BaseResponse> maintainCall = HttpUtil.getTaskService().passMaintain(taskId, new PassApprovingRequest(remark,version));
                            maintainCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200".equals(body.getCode())) {
                                        ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.accept_pass));
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                        case "CORRECTION":
                            // CORRECTION uses the manage service instead of the task service. Its
                            // CheckChangeAgreeRequest repeats taskId in the body, together with
                            // version and remark, in that constructor order.
                            Call<BaseResponse> checkChangeCall = HttpUtil.getManageService().agreeCheckChange(taskId, new CheckChangeAgreeRequest(taskId,version,remark));
                            checkChangeCall.enqueue(new CommonCallback<BaseResponse>() {
                                @Override
                                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                    super.onResponse(call, response);
                                    BaseResponse body = response.body();
                                    if (null != body && "200".equals(body.getCode())) {
                                        ToastHelper.showToast(TaskAgreeActivity.this, getResources().getString(R.string.accept_pass));
                                        etContent.setText("");
                                        AppManager.getAppManager().finishSomeActivity(2);
                                    } else {
                                        ToastHelper.showToast(TaskAgreeActivity.this, R.string.connection_exception);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseResponse> call, Throwable t) {
                                    super.onFailure(call, t);
                                    ToastHelper.showToast(TaskAgreeActivity.this, R.string.hint_net_error);
                                }
                            });
                            break;
                    }
                }
                // Without this break, control would fall into the cancel case and finish the
                // screen straight after the request is enqueued.
                break;
            case R.id.tv_pass_cancel:
                // Cancel closes only this screen, directly rather than through AppManager, and
                // sends nothing.
                finish();
                break;
        }
    }
}
