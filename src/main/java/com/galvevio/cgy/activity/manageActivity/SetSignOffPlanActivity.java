/*
 * Screen that sets or clears the sign-off plan of one work-experience record. initView loads the
 * record by currId, fills in date, port, remind days and reason, and builds a year-month-day
 * picker that writes the chosen date into the date field. Commit requires all four inputs and a
 * false result from ADIWebUtils.compareDate of today against the chosen date, then sends them
 * along with crewId and shipId. Clear asks the service to drop the plan. Both requests close the
 * screen only on a "200" response code and otherwise show a toast.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewShipWorkExperience;
import com.galvevio.cgy.http.request.SetSignOffPlanRequest;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class SetSignOffPlanActivity extends BaseActivity{

    @Bind(R.id.tv_x_title)
    TextView tvTitle;
    @Bind(R.id.btn_set_signoff_plan_commit)
    Button btnCommit;
    @Bind(R.id.et_set_signoff_plan_date)
    EditText tvSignOffDate;
    @Bind(R.id.et_set_signoff_plan_port)
    EditText etSignOffPort;
    @Bind(R.id.et_set_signoff_plan_remind)
    EditText etRemindDays;
    @Bind(R.id.btn_set_signoff_plan_clear)
    Button btnClearPlan;
    @Bind(R.id.et_signoff_reason)
    EditText etSignoffReason;
    /**
     * Built once in initView and shown each time the date field is tapped.
     */
    private TimePickerView pvTime;
    /**
     * Record id used for loading, saving and clearing; this id and the two below are 0 when the
     * intent lacks the extra.
     */
    private Long currId;
    private Long crewId;
    private Long shipId;
    /**
     * Today's date from ADIWebUtils.getDateTimeYYmm; it is assigned only in setView and is
     * compared with selectDate on commit.
     */
    private String nowDate;
    /**
     * Date used by the commit check: the stored sign-off date, or nowDate when none is stored, or
     * the picker's choice, which replaces either.
     */
    private String selectDate;
    @Bind(R.id.ll_back)
    LinearLayout llBack;

    @Override
    public void layout() {
        setContentView(R.layout.activity_set_sign_off_plan);
        currId = getIntent().getLongExtra("currId", 0);
        crewId = getIntent().getLongExtra("crewId", 0);
        shipId = getIntent().getLongExtra("shipId", 0);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.set_signoff_plan);
        // The load runs asynchronously, and the fields stay empty until setView fills them from
        // the response.
        getWorkExperience(); //请求接口数据
        // 时间选择器
        pvTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                // The same yyyy-MM-dd text goes into the field and into selectDate, so the shown
                // date is the one the commit check uses.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                tvSignOffDate.setText(df.format(text));
                selectDate = df.format(text);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    // 获取任职信息
    private void getWorkExperience() {
        // The loading dialog is closed on every path: by the finally block after a response, and
        // by onFailure after a network error.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading),this);
        Call<BaseResponse<CrewShipWorkExperience>> call = HttpUtil.getManageService().getWorkExperienceInfo(currId);
        call.enqueue(new CommonCallback<BaseResponse<CrewShipWorkExperience>>() {
            @Override
            public void onResponse(Call<BaseResponse<CrewShipWorkExperience>> call, Response<BaseResponse<CrewShipWorkExperience>> response) {
                super.onResponse(call, response);
                BaseResponse<CrewShipWorkExperience> body = response.body();
                try {
                    // Success needs a non-null body whose code string is "200"; any other code, or
                    // a missing body, shows the connection-exception toast.
                    if (body != null && "200".equals(body.getCode())) {
                        CrewShipWorkExperience data = body.getData();
                        // A success with null data leaves the fields untouched and shows no
                        // message.
                        if (data != null) {
                            setView(data);
                        }
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    // An exception thrown while filling the fields is only printed, and the
                    // finally block still closes the dialog.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CrewShipWorkExperience>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    // 赋值
    private void setView(CrewShipWorkExperience data) {
        // Each value is passed through ADIWebUtils.nvl, and the empty checks below test that
        // result.
        tvSignOffDate.setText(ADIWebUtils.nvl(data.getSignOffDate()));
        etSignOffPort.setText(ADIWebUtils.nvl(data.getSignOffPort()));
        // A stored warnDays of "0" is shown as an empty field, which the commit check then rejects
        // until a value is typed; 7 is shown as "7".
        String warnDays = ADIWebUtils.nvl(data.getWarnDays()).equals("0") ? "" : ADIWebUtils.nvl(data.getWarnDays());
        etRemindDays.setText(warnDays);
        etSignoffReason.setText(ADIWebUtils.nvl(data.getSignOffReason()));
        // nowDate is set only here, once the record has loaded.
        nowDate = ADIWebUtils.getDateTimeYYmm();
        if (TextUtils.isEmpty(ADIWebUtils.nvl(data.getSignOffDate()))) {
            selectDate = nowDate;
        } else {
            selectDate = ADIWebUtils.nvl(data.getSignOffDate());
        }
    }

    /**
     * One handler serves all four clickable views, distinguished by id.
     */
    @OnClick({R.id.btn_set_signoff_plan_clear, R.id.ll_back,
            R.id.btn_set_signoff_plan_commit, R.id.et_set_signoff_plan_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back: //返回键
                finish();
                break;
            case R.id.btn_set_signoff_plan_commit:
                // Checks run in order (date, port, remind days, reason) and stop at the first
                // empty field, showing only that field's toast.
                if (TextUtils.isEmpty(tvSignOffDate.getText().toString())) {
                    ToastHelper.showToast(this, R.string.write_under_date_plan);
                    return;
                }
                if (TextUtils.isEmpty(etSignOffPort.getText().toString())) {
                    ToastHelper.showToast(this, R.string.write_under_port_plan);
                    return;
                }
                if (TextUtils.isEmpty(etRemindDays.getText().toString())) {
                    ToastHelper.showToast(this, R.string.write_remind_days);
                    return;
                }
                if (TextUtils.isEmpty(etSignoffReason.getText().toString())) {
                    ToastHelper.showToast(this, R.string.write_signoff_reason);
                    return;
                }
                // A true result from compareDate(nowDate, selectDate) rejects the plan with the
                // date-not-before-today message; only a false result reaches commit.
                boolean result = ADIWebUtils.compareDate(nowDate, selectDate);
                if (result) {
                    ToastHelper.showToast(this, R.string.plan_signoff_date_not_be_less_than_current_date);
                    return;
                }
                commit(); // 提交
                break;
            case R.id.btn_set_signoff_plan_clear:
                // Clearing sends no field values; it needs only currId.
                clearSignOffPlan(); // 清除签退计划
                break;
            case R.id.et_set_signoff_plan_date: // 日期选择框
                // The soft keyboard is hidden before the picker opens over the screen.
                ScreenHelper.hideSoftInput(context, view);
                pvTime.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler of this activity.
        ButterKnife.bind(this);
    }

    private void commit() {
        // Sends the four field texts as typed, not selectDate, together with crewId and shipId, to
        // the record identified by currId.
        Call<BaseResponse> call = HttpUtil.getManageService().setSignOffPlan(currId,
                new SetSignOffPlanRequest(tvSignOffDate.getText().toString(),
                        etSignOffPort.getText().toString(),
                        etRemindDays.getText().toString(),
                        etSignoffReason.getText().toString(),
                        crewId,
                        shipId));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call,Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    // Only a "200" code shows the success toast and closes the screen; any other
                    // code keeps the entered values on screen.
                    if (body != null && "200".equals(body.getCode())) {
                        ToastHelper.showToast(SetSignOffPlanActivity.this, R.string.commit_successful);
                        finish();
                    } else {
                        ToastHelper.showToast(SetSignOffPlanActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 清除签退计划
     */
    private void clearSignOffPlan() {
        // Uses the same response handling as commit, with the cleared message on success.
        Call<BaseResponse> call = HttpUtil.getManageService().clearSignOffPlan(currId);
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        ToastHelper.showToast(SetSignOffPlanActivity.this, R.string.clear_successful);
                        finish();
                    } else {
                        ToastHelper.showToast(SetSignOffPlanActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }



}
