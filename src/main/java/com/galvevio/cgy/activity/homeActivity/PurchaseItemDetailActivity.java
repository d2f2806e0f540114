/*
 * Shows one purchase task item passed in through the Intent: a read-only list of item facts, the
 * supplier, price, remark and received quantity, and below them the quote plans loaded from the
 * server. layout() reads the item and the order type and prepares the row labels. initView() fills
 * the local rows through initList() and then starts the asynchronous quote plan request. Labels
 * and values are paired by index, so the label arrays built in layout() must match the value
 * arrays built in initList(). Tapping the received-quantity row opens PutInStorageInfoActivity for
 * the same purchase and item ids.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.adapter.PurchaseItemDetailQuoteAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ChooseQuotePlanBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.PurchaseTaskItemBean;
import com.galvevio.cgy.http.bean.QuotePlanBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 采购项详情界面
 */
public class PurchaseItemDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_purchase_item_detail)
    NoScrollListView lvItemInfo;
    @Bind(R.id.tv_purchase_item_detail_supplier)
    TextView tvSupplier;
    @Bind(R.id.tv_purchase_item_detail_supply_price)
    TextView tvSupplyPrice;
    @Bind(R.id.tv_purchase_item_detail_remark)
    TextView tvRemark;
    @Bind(R.id.tv_storage_num)
    TextView tvStorageNum;
    @Bind(R.id.lv_purchase_item_detail_quote_plan)
    NoScrollListView lvQuotePlan;
    @Bind(R.id.rl_purchase_item_detail_num)
    RelativeLayout rlStorageNum;
    @Bind(R.id.tv_purchase_item_detail_unit)
    TextView tvUnit;

    private List<ListInfoBean> infoList = new ArrayList<>();
    /**
     * Quote plans wrapped with an unselected flag; the list is replaced only when a response
     * brings a non-empty list.
     */
    private List<ChooseQuotePlanBean> quotePlanBeanList = new ArrayList<>();
    private String name;
    private String code;
    private String specification;
    private String unit;
    private String equipmentName;
    private String equipmentModel;
    private String equipmentFactory;
    private String componentsName;
    private String applicationQty;
    private String stockQty;
    private String approvedQty;
    private String supplyPrice;
    private String supplier;
    private String remark;
    /**
     * Expected to be "STORES" or "PARTS"; any other value, including null from a missing extra,
     * adds no rows.
     */
    private String orderType = "";
    private PurchaseTaskItemBean purchaseItemBean;
    private String[] data;
    private long purchaseId;
    private long extId;
    private String[] storesName;
    private String[] partsName;

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_item_detail);
        purchaseItemBean = (PurchaseTaskItemBean) getIntent().getSerializableExtra("purchaseItemBean");
        orderType = getIntent().getStringExtra("orderType");
        // The item extra must be present, because its purchase and ext ids are read here
        // unconditionally and are used later by the quote request and by the storage info screen.
        purchaseId = purchaseItemBean.getPurchaseId();
        extId = purchaseItemBean.getExtId();
        // Six labels, one per value in the STORES data array of initList, in the same order.
        storesName = new String[]{getResources().getString(R.string.stores_name), getResources().getString(R.string.stores_no),
                getResources().getString(R.string.stores_specification), getResources().getString(R.string.inventory_num),
                getResources().getString(R.string.application_num), getResources().getString(R.string.approve_num)};
        // Nine labels that match the PARTS data array index by index; for example, index 6 is
        // inventory_num, which is paired with stockQty.
        partsName = new String[]{getResources().getString(R.string.parts_name), getResources().getString(R.string.parts_code),
                getResources().getString(R.string.equipment_name), getResources().getString(R.string.equipment_model),
                getResources().getString(R.string.equipment_manufacturer), getResources().getString(R.string.which_parts),
                getResources().getString(R.string.inventory_num), getResources().getString(R.string.application_num),
                getResources().getString(R.string.approve_num)};
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.purchase_item_detail);
        // Sets a plain finish listener on back; setOnClickListener keeps only the most recent
        // listener, so this one and the debounced listener from the view binder replace each other
        // depending on which is set last.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Local rows are filled first from the Intent data; the quote plans arrive later from the
        // network callback.
        initList(orderType);
        getQuotePlanList();
    }

    /**
     * 给ListView赋值
     *
     * @param orderType
     */
    private void initList(String orderType) {
        if (purchaseItemBean != null) {
            if (TextUtils.equals("STORES", orderType)) {
                // When the stores object is missing, name, code, specification and unit keep their
                // previous values, which are null on first use.
                if (purchaseItemBean.getShipStores() != null) {
                    name = purchaseItemBean.getShipStores().getName();
                    code = purchaseItemBean.getShipStores().getCode();
                    specification = purchaseItemBean.getShipStores().getSpecification();
                    unit = purchaseItemBean.getShipStores().getUnit();
                }
                stockQty = String.valueOf(purchaseItemBean.getStockQty());
                applicationQty = String.valueOf(purchaseItemBean.getApplicationQty());
                approvedQty = String.valueOf(purchaseItemBean.getApprovedQty());
                data = new String[]{name, code, specification, stockQty, applicationQty, approvedQty};
                // storesName and data both have six entries, so storesName[i] labels data[i]; for
                // example, i = 3 pairs inventory_num with stockQty.
                for (int i = 0; i < data.length; i++) {
                    infoList.add(new ListInfoBean(storesName[i], data[i]));
                }
            } else if (TextUtils.equals("PARTS", orderType)) {
                if (purchaseItemBean.getSpareParts() != null) {
                    name = purchaseItemBean.getSpareParts().getPartsName();
                    code = purchaseItemBean.getSpareParts().getPartsCode();
                    unit = purchaseItemBean.getSpareParts().getUnit();
                }
                // The equipment fields come from the components object and stay null when it is
                // absent.
                if (purchaseItemBean.getComponents() != null) {
                    equipmentName = purchaseItemBean.getComponents().getEquipmentName();
                    equipmentModel = purchaseItemBean.getComponents().getEquipmentModel();
                    equipmentFactory = purchaseItemBean.getComponents().getEquipmentFactory();
                    componentsName = purchaseItemBean.getComponents().getComponentsName();
                }
                stockQty = String.valueOf(purchaseItemBean.getStockQty());
                applicationQty = String.valueOf(purchaseItemBean.getApplicationQty());
                approvedQty = String.valueOf(purchaseItemBean.getApprovedQty());
                data = new String[]{name, code, equipmentName, equipmentModel, equipmentFactory, componentsName, stockQty, applicationQty, approvedQty};
                for (int i = 0; i < data.length; i++) {
                    infoList.add(new ListInfoBean(partsName[i], data[i]));
                }
            }

            // Disabled so the list only displays rows and ignores touches.
            lvItemInfo.setEnabled(false);
            lvItemInfo.setAdapter(new ItemListAdapter(this, infoList, R.layout.item_list_common));
            tvStorageNum.setText(String.valueOf(purchaseItemBean.getReceivedQty()));
            tvUnit.setText(unit);
            // The price is turned into text, passed through ADIWebUtils.nvl and checked for
            // emptiness, and only then is it prefixed with the price_unit string; for example,
            // 12.5 becomes that prefix followed by 12.5. Otherwise supplyPrice stays null and
            // setText shows nothing.
            if (!TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(purchaseItemBean.getSupplyPrice())))) {
                supplyPrice = getResources().getString(R.string.price_unit) + purchaseItemBean.getSupplyPrice();
            }
            supplier = purchaseItemBean.getSupplier();
            remark = purchaseItemBean.getSupplyRemark();
            tvSupplier.setText(supplier);
            tvSupplyPrice.setText(supplyPrice);
            // The remark view is made visible only for a non-empty remark; otherwise its
            // visibility is left as the layout sets it.
            if (!TextUtils.isEmpty(ADIWebUtils.nvl(remark))) {
                tvRemark.setText(remark);
                tvRemark.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取报价计划列表，网络请求
     */
    private void getQuotePlanList() {
        // The loading dialog opened here is closed on every path of the callback: in the finally
        // block of onResponse and at the start of onFailure.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<List<QuotePlanBean>>> call = HttpUtil.getTaskService().getPurchaseQuotePlanList(purchaseId, extId);
        call.enqueue(new CommonCallback<BaseResponse<List<QuotePlanBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<QuotePlanBean>>> call, Response<BaseResponse<List<QuotePlanBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<List<QuotePlanBean>> body = response.body();
                try {
                    // Only a body whose code is the string "200" counts as success; a missing body
                    // or any other code shows the connection exception toast.
                    if (body != null && ("200".equals(body.getCode()))) {
                        List<QuotePlanBean> quotePlanList = body.getData();
                        // The old list is cleared only when new plans arrive, so an empty or null
                        // data list keeps what was there; each new plan starts unselected.
                        if (quotePlanList != null && quotePlanList.size() > 0) {
                            quotePlanBeanList.clear();
                            for (int i = 0; i < quotePlanList.size(); i++) {
                                quotePlanBeanList.add(new ChooseQuotePlanBean(false, quotePlanList.get(i)));
                            }
                        }
                        // The quote list is shown and given an adapter only when there is at least
                        // one plan; otherwise its visibility is left unchanged.
                        if (quotePlanBeanList.size() > 0) {
                            lvQuotePlan.setVisibility(View.VISIBLE);
                            lvQuotePlan.setAdapter(new PurchaseItemDetailQuoteAdapter(PurchaseItemDetailActivity.this, quotePlanBeanList));
                        }
                    } else {
                        ToastHelper.showToast(PurchaseItemDetailActivity.this, R.string.connection_exception);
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
                ToastHelper.showToast(PurchaseItemDetailActivity.this.context, R.string.hint_net_error);
            }
        });
    }

    @OnClick({R.id.ll_toolbar_back,
            R.id.rl_purchase_item_detail_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            // Opens the storage info screen with the same ids used for the quote request, both
            // passed as long extras.
            case R.id.rl_purchase_item_detail_num:
                Intent intent = new Intent(PurchaseItemDetailActivity.this, PutInStorageInfoActivity.class);
                intent.putExtra("extId", extId);
                intent.putExtra("purchaseId", purchaseId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the current layout, so it only finds them after setContentView
        // in layout() has run.
        ButterKnife.bind(this);
    }

}
