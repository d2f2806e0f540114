/*
 * Shows one page of in-storage records for the inventory item passed in the launching intent.
 * layout sets the content view and copies the item's ids, department name and stock type into
 * fields. initView uses stockType to choose the title, attaches an adapter over the shared
 * inStorageList, then requests page 1. It therefore needs both those fields and the bound views.
 * The asynchronous response, when its code is "200", refills that list, notifies the adapter and
 * lets isShow switch between the list and the empty placeholder; any other outcome shows a toast.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.SparePartsInStorageAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.InStorageBean;
import com.galvevio.cgy.http.bean.InventoryBean;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <pre>
 * 入库列表
 * </pre>
 */
public class SparePartsInStorageActivity extends BaseActivity {
    /**
     * These fields must stay non-private because SparePartsInStorageActivity$$ViewBinder in the
     * same package assigns them directly.
     */
    @Bind(R.id.ll_toolbar_back)
    LinearLayout llBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.rv_in_storage)
    RecyclerView recyclerView;
    @Bind(R.id.ll_no_in_storage)
    LinearLayout llNoData;

    private SparePartsInStorageAdapter sparePartsInStorageAdapter;

    /**
     * Sent with every request, but nothing in this class changes it from 1.
     */
    private int page = 1;
    /**
     * Mutated in place with clear and addAll and never reassigned, so the instance given to the
     * adapter in bindAdapter is the one the responses fill.
     */
    private List<InStorageBean> inStorageList = new ArrayList<>();
    private InventoryBean inventoryBean;
    /**
     * shipDepartment stays null when the inventory item has no ship department.
     */
    private String shipDepartment, stockType;
    private Long extId, shipId;

    @Override
    public void layout() {
        setContentView(R.layout.activity_spare_parts_in_storage);
        // Precondition: the intent must carry a serializable InventoryBean under "inventoryBean",
        // because initParameter dereferences it without a null check.
        inventoryBean = (InventoryBean) getIntent().getSerializableExtra("inventoryBean");

        initParameter();
    }

    @Override
    public void initView() {
        // For any stockType other than "PARTS" or "STORES", including null, no title is set here.
        if ("PARTS".equals(stockType)) {
            toolbarTitle.setText(R.string.spare_parts_in_storage_list);
        } else if ("STORES".equals(stockType)) {
            toolbarTitle.setText(R.string.stores_in_storage_list);
        }

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // bindAdapter runs before the request so the adapter field is already set when the
        // callback calls notifyDataSetChanged.
        bindAdapter();
        getInStorageData(true);
    }

    private void initParameter() {
        extId = inventoryBean.getExtId();
        shipId = inventoryBean.getShipId();
        if (inventoryBean.getShipDepartment() != null) {
            shipDepartment = inventoryBean.getShipDepartment().getName();
        }
        stockType = inventoryBean.getStockType();
    }

    private void bindAdapter() {
        sparePartsInStorageAdapter = new SparePartsInStorageAdapter(SparePartsInStorageActivity.this, inStorageList);
        recyclerView.setAdapter(sparePartsInStorageAdapter);
    }

    /**
     * When isClear is true, the list contents are replaced by the response; when it is false, the
     * new rows are appended.
     */
    private void getInStorageData(final boolean isClear) {
        Call<BaseResponse<List<InStorageBean>>> call = HttpUtil.getManageService().getInStorageList(extId, page, shipDepartment, shipId, stockType);
        call.enqueue(new CommonCallback<BaseResponse<List<InStorageBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<InStorageBean>>> call, Response<BaseResponse<List<InStorageBean>>> response) {
                super.onResponse(call, response);
                try {
                    BaseResponse<List<InStorageBean>> entity = response.body();
                    // Success means a body whose code string equals "200". A null body or any
                    // other code goes to the toast branch instead.
                    if (entity != null && "200".equals(entity.getCode())) {
                        // The list is cleared only on success, so a failed refresh leaves the
                        // earlier rows in place.
                        if (isClear) inStorageList.clear();
                        List<InStorageBean> inStorageBeans = entity.getData();
                        // A null or empty data list still counts as success; after a clear the
                        // list is then empty and isShow displays the placeholder.
                        if (inStorageBeans != null && inStorageBeans.size() > 0) {
                            inStorageList.addAll(inStorageBeans);
                        }
                        isShow(inStorageList);
                        sparePartsInStorageAdapter.notifyDataSetChanged();
                    } else {
                        if (entity != null) {
                            ToastHelper.showToast(SparePartsInStorageActivity.this, entity.getMessage());
                        } else {
                            ToastHelper.showToast(SparePartsInStorageActivity.this, R.string.hint_net_error);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the body is printed and swallowed, and no toast
                    // is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<InStorageBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // Transport failures show the same network-error text as a null body.
                ToastHelper.showToast(SparePartsInStorageActivity.this, R.string.hint_net_error);
            }
        });
    }

    /**
     * The parameter shadows the field, and the only caller passes the field itself. For example, 3
     * rows show the RecyclerView and hide llNoData, while 0 rows do the reverse.
     */
    private void isShow(List<InStorageBean> inStorageList) {
        if (inStorageList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind fields through the ViewBinder. Those views are null until this call.
        ButterKnife.bind(this);
    }


}
