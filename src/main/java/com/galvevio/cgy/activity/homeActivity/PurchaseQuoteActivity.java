/*
 * Shows one purchase item's current quote and approved quantity, lists the quote plans fetched
 * from the server, and submits the chosen plan together with the approved quantity. layout reads
 * the item's values from the launching intent, and initView shows a loading dialog and fills the
 * views. onResume fetches the plans into the list the adapter was built with and closes the
 * dialog. On commit, the last checked plan, if any, replaces supplier, price and remark before the
 * modify request is sent; a successful response closes the screen.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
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

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.QuotePlanAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ChooseQuotePlanBean;
import com.galvevio.cgy.http.bean.QuotePlanBean;
import com.galvevio.cgy.http.request.ModifyPurchaseItemRequest;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PurchaseQuoteActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_purchase_quote_commit)
    Button btnCommit;
    @Bind(R.id.tv_quote_supplier)
    TextView tvSupplier;
    @Bind(R.id.tv_quote_supply_price)
    TextView tvSupplyPrice;
    @Bind(R.id.tv_quote_remark)
    TextView tvRemark;
    @Bind(R.id.et_approved_num)
    EditText etApprovedNum;
    @Bind(R.id.lv_quote_plan)
    NoScrollListView lvQuotePlan;
    @Bind(R.id.tv_add_quote)
    TextView tvAddQuote;

    /**
     * The int and long extras default to 0. canEdit and canQuotation only change the screen when
     * they equal 1, and version is sent back unchanged in the commit request.
     */
    private int version;
    private int canEdit;
    private int canQuotation;
    private long purchaseItemId;
    private long purchaseId;
    private long extId;
    private double approvedNum;
    /**
     * These start as the intent's values, and commitQuotePlanInfo overwrites them from the checked
     * plan, so they hold both what is shown at start and what is sent on commit.
     */
    private String supplier;
    private double supplyPrice;
    private String supplyRemark;
    private QuotePlanAdapter quotePlanAdapter;
    /**
     * This list is only cleared and refilled, never reassigned, because it is the same object
     * given to the adapter in bindAdapter.
     */
    private List<ChooseQuotePlanBean> chooseQuotePlanBeanList = new ArrayList<>();

    /**
     * This runs on first show and again each time the screen returns to the front, for example
     * after coming back from the add-plan screen, so the plan list is fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getQuotePlanList();
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_quote);
        // Missing string extras are null; a null supplier is shown as the "nothing" text, and a
        // null remark hides the remark row.
        Intent intent = getIntent();
        version = intent.getIntExtra("version", 0);
        canEdit = intent.getIntExtra("canEdit", 0);
        canQuotation = intent.getIntExtra("canQuotation", 0);
        purchaseItemId = intent.getLongExtra("purchaseItemId", 0);
        purchaseId = intent.getLongExtra("purchaseId", 0);
        extId = intent.getLongExtra("extId", 0);
        approvedNum = intent.getDoubleExtra("approvedNum", 0);
        supplier = intent.getStringExtra("supplier");
        supplyRemark = intent.getStringExtra("supplyRemark");
        supplyPrice = intent.getDoubleExtra("supplyPrice", 0);
    }

    @Override
    public void initView() {
        // The dialog opened here is closed by the response or failure handler of getQuotePlanList,
        // which onResume starts.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        setView();
        bindAdapter();
    }

    private void setView() {
        toolbarTitle.setText(R.string.write_price);

        tvSupplier.setText(TextUtils.isEmpty(supplier) ? getResources().
                getString(R.string.nothing) : supplier);

        //拼接报价价格单位
        StringBuffer initPrice = new StringBuffer();
        initPrice.append(getResources().getString(R.string.price_unit))
                .append(getResources().getString(R.string.zero));
        tvSupplyPrice.setText(TextUtils.isEmpty(String.valueOf(supplyPrice)) ? initPrice.toString() : getResources().getString(R.string.price_unit) + String.valueOf(supplyPrice));
        if (TextUtils.isEmpty(supplyRemark)) {
            tvRemark.setVisibility(View.GONE);
        } else {
            tvRemark.setText(supplyRemark);
            tvRemark.setVisibility(View.VISIBLE);
        }

        // Only a canEdit of 1 restyles and enables the approved-quantity field; any other value
        // leaves the field as the layout defines it.
        if (canEdit == 1) {
            etApprovedNum.setBackgroundResource(R.mipmap.rectangle_gray);
            etApprovedNum.setEnabled(true);
        }
        // approvedNum is a double, so a value of 5 shows as "5.0", and the cursor is placed at the
        // end of that text.
        etApprovedNum.setText(String.valueOf(approvedNum));
        etApprovedNum.setSelection(etApprovedNum.length());

        if (canQuotation == 1) {
            tvAddQuote.setVisibility(View.VISIBLE);
        }
    }

    private void bindAdapter() {
        quotePlanAdapter = new QuotePlanAdapter(PurchaseQuoteActivity.this, chooseQuotePlanBeanList, canQuotation, purchaseId, extId);
        lvQuotePlan.setAdapter(quotePlanAdapter);
    }

    // 获取【采购项的报价】方案列表
    private void getQuotePlanList() {
        Call<BaseResponse<List<QuotePlanBean>>> call = HttpUtil.getTaskService().getPurchaseQuotePlanList(purchaseId, extId);
        call.enqueue(new CommonCallback<BaseResponse<List<QuotePlanBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<List<QuotePlanBean>>> call, Response<BaseResponse<List<QuotePlanBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<List<QuotePlanBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        List<QuotePlanBean> quotePlanList = body.getData();
                        // A null or empty data list leaves the existing entries in place.
                        // Otherwise every entry is replaced and wrapped as unchecked, so any
                        // earlier selection is cleared on each refresh; for example, 3 plans
                        // returned give 3 unchecked rows.
                        if (quotePlanList != null && quotePlanList.size() > 0) {
                            chooseQuotePlanBeanList.clear();
                            for (int i = 0; i < quotePlanList.size(); i++) {
                                chooseQuotePlanBeanList.add(new ChooseQuotePlanBean(false, quotePlanList.get(i)));
                            }
                        }
                        quotePlanAdapter.notifyDataSetChanged();
                    } else if ("403".equals(body.getCode())) {
                        ToastHelper.showToast(PurchaseQuoteActivity.this, R.string.no_permissions);
                    } else {
                        ToastHelper.showToast(PurchaseQuoteActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<QuotePlanBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * One handler serves all three clickable views, and the binder routes their clicks here.
     */
    @OnClick({R.id.btn_purchase_quote_commit, R.id.ll_toolbar_back, R.id.tv_add_quote})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_purchase_quote_commit:
                commitQuotePlanInfo();
                break;

            case R.id.ll_toolbar_back:
                finish();
                break;

            case R.id.tv_add_quote:
                // The edit screen opens in "ADD" mode with id 0 and null fields; when the user
                // comes back, onResume reloads the plan list.
                UIHelper.gotoEditPurchaseQuotePlanActivity(this, getResources().getString(R.string.add_quote_plan), purchaseId, extId,
                        "ADD", 0L, null, null, null, null);
                break;
        }
    }

    // 修改 【采购项】
    private void commitQuotePlanInfo() {
        // The loop scans every entry and keeps the last checked one; if none is checked, the
        // intent's supplier, price and remark are sent as they are. With A unchecked, B checked
        // and C checked, C's values are sent.
        for (int i = 0; i < chooseQuotePlanBeanList.size(); i++) {
            ChooseQuotePlanBean chooseQuotePlanBean = chooseQuotePlanBeanList.get(i);
            if (chooseQuotePlanBean.isChecked()) {
                supplier = chooseQuotePlanBean.getQuotePlanBean().getSupplier();
                supplyPrice = chooseQuotePlanBean.getQuotePlanBean().getSupplyPrice();
                supplyRemark = chooseQuotePlanBean.getQuotePlanBean().getRemark();
            }
        }
        // The approved quantity is read from the edit text at commit time, so whatever is typed
        // there is sent, along with the version from the intent.
        Call<BaseResponse> call = HttpUtil.getTaskService().commitPurchaseQuotePlan(purchaseItemId,
                new ModifyPurchaseItemRequest(version, Double.valueOf(etApprovedNum.getText().toString()),
                        supplier, supplyPrice, supplyRemark));
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);
                BaseResponse body = response.body();
                try {
                    // Only "200" closes the screen and confirms; any other code keeps the screen
                    // open and shows a connection-error toast.
                    if (body != null && body.getCode().equals("200")) {
                        finish();
                        ToastHelper.showToast(context, R.string.commit_successful);
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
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
     * ButterKnife.bind looks views up in the activity's content view, so setContentView in
     * layout() must have run before this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
