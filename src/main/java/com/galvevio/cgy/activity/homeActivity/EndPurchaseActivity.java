/*
 * Lets the user record how a purchase request ended: a date and an explanation, which are
 * submitted to the task service. layout reads the purchase id, approval-process id and version
 * from the launching intent, and initView fills the toolbar and seeds the date. onClick then opens
 * the date picker, submits, or closes the screen. endPurchase builds the request from the current
 * text of the date view and the explanation box. On a 200 code it shows a confirmation and hands
 * the closing of screens to AppManager.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.os.Bundle;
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
import com.galvevio.cgy.http.request.EndPurchaseRequest;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 描述：采购申请--结束情况页面
 */

public class EndPurchaseActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back) LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.tv_purchase_end_time) TextView tvEndTime;
    @Bind(R.id.et_purchase_end_explain) EditText etEndExplain;
    @Bind(R.id.btn_ok_purchase_end) Button btnOk;
    @Bind(R.id.btn_cancel_purchase_end) Button btnCancel;
    private TimePickerView pvTime;
    private long purchaseId;
    private long approvalProcessId;
    private int version;

    @Override
    public void layout() {
        setContentView(R.layout.activity_end_purchase);
        // Missing extras default to 0, and those zeros are then sent unchanged in the request.
        purchaseId = getIntent().getLongExtra("purchaseId", 0);
        version = getIntent().getIntExtra("version", 0);
        approvalProcessId = getIntent().getLongExtra("approvalProcessId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.end_situation);
        // The date starts as ADIWebUtils.getDateTime(), and that is the text submitted unless the
        // user picks another day.
        tvEndTime.setText(ADIWebUtils.getDateTime());

        // The picker is built once and reused. Its callback overwrites the date text with the
        // chosen day in yyyy-MM-dd form, which is the exact string endPurchase later sends.
        pvTime = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvEndTime.setText(sdf.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    @OnClick({R.id.ll_toolbar_back, R.id.tv_purchase_end_time, R.id.btn_ok_purchase_end, R.id.btn_cancel_purchase_end})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_purchase_end_time:
                // The keyboard is hidden first so it does not sit over the picker when the
                // explanation box has focus.
                ScreenHelper.hideSoftInput(context, view);
                pvTime.show();
                break;
            case R.id.btn_ok_purchase_end:
                endPurchase();
                break;
            case R.id.btn_cancel_purchase_end:
                finish();
                break;
        }
    }

    private void endPurchase() {
        // purchaseId goes in twice: as the service call's first argument, and inside the request
        // body along with the approval-process id, the date text, the explanation and the version.
        Call<BaseResponse> call = HttpUtil.getTaskService().endPurchase
                (purchaseId, new EndPurchaseRequest(approvalProcessId, tvEndTime.getText().toString(), purchaseId, etEndExplain.getText().toString(), version));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse result = response.body();
                try {
                    // A null body, as Retrofit gives for a non-2xx HTTP status, is treated like
                    // any non-200 code. It only shows the connection toast, and the screen stays
                    // open.
                    if (result != null && "200".equals(result.getCode())) {
                        ToastHelper.showToast(EndPurchaseActivity.this, R.string.ended);
                        // Closing is delegated to AppManager.finishSomeActivity(2) instead of
                        // calling finish() on this activity.
                        AppManager.getAppManager().finishSomeActivity(2);
                    }
                    else ToastHelper.showToast(context, R.string.connection_exception);
                } catch (Exception e) {
                    // Any exception thrown while handling the result is only printed, so the user
                    // sees no message for it.
                    e.printStackTrace();
                } 

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure gets a different message than a reply with a non-200 code.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up ids in the content view, so it depends on setContentView in layout having
        // already run.
        ButterKnife.bind(this);
    }
}
