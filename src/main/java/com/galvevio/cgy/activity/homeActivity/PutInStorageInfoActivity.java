/*
 * Shows the stock-in records of a purchase, fetched once when the screen is set up. layout reads
 * extId and purchaseId from the intent. initView sets the title and back action, then calls
 * getInfo, which shows a loading dialog and requests the records. On success it fills the list, or
 * shows an empty-state image when there are no records. The dialog is closed on every outcome.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.StockInInfoAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.StockInInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PutInStorageInfoActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.iv_no_storage_info)
    ImageView ivNoInfo;
    @Bind(R.id.lv_putinstorage_info)
    ListView lvInfo;

    /**
     * adapter stays null until the first successful response, and stockInList is replaced by the
     * response's list rather than filled in place.
     */
    private StockInInfoAdapter adapter;
    private List<StockInInfoBean> stockInList = new ArrayList<>();

    private long extId;
    private long purchaseId;

    @Override
    public void layout() {
        setContentView(R.layout.activity_put_in_storage_info);
        Intent intent = getIntent();
        // Missing extras default to 0; note that getStockInInfo takes extId before purchaseId.
        extId = intent.getLongExtra("extId", 0);
        purchaseId = intent.getLongExtra("purchaseId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.storage_info);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getInfo();
    }

    private void getInfo() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<List<StockInInfoBean>>> call = HttpUtil.getTaskService().getStockInInfo(extId, purchaseId);
        call.enqueue(new CommonCallback<BaseResponse<List<StockInInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<StockInInfoBean>>> call, Response<BaseResponse<List<StockInInfoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<List<StockInInfoBean>> body = response.body();
                try {
                    // Only code "200" fills the list; any other code, or a null body, shows a
                    // connection-error toast.
                    if (body != null && "200".equals(body.getCode())) {
                        stockInList = body.getData();
                        isShow(stockInList);
                        // The first successful response builds the adapter on the returned list
                        // and sets it; a later one only notifies the existing adapter.
                        if (adapter == null) {
                            adapter = new StockInInfoAdapter(PutInStorageInfoActivity.this, stockInList, R.layout.item_stockin_info);
                            lvInfo.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper.showToast(PutInStorageInfoActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<StockInInfoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * A null or empty list hides the list and shows ivNoInfo, otherwise the reverse, so exactly
     * one of the two is visible after each success.
     */
    private void isShow(List<StockInInfoBean> stockInList) {
        if (stockInList != null && stockInList.size() > 0) {
            ivNoInfo.setVisibility(View.GONE);
            lvInfo.setVisibility(View.VISIBLE);
        } else {
            lvInfo.setVisibility(View.GONE);
            ivNoInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * bind needs the content view that layout() sets, so that must happen before this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
