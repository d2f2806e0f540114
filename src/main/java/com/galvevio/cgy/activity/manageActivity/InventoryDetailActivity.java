/*
 * Shows one inventory record, read-only, fetched by the id and stockType passed in the launching
 * Intent. layout reads those extras, and initView sets the title, sets up a horizontal photo strip
 * and starts the request. The callback fills detailList with label/value rows through
 * initPartsList or initStoresList. It then gives those rows to InventoryDetailAdapter along with
 * the current stock and lowStock. The remark line and the photo block are shown or hidden
 * depending on the response, and tapping a photo opens BigPhotoActivity on the whole list at that
 * position. detailList and lowStock are the state that the row builders hand to the callback.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.BigPhotoActivity;
import com.galvevio.cgy.adapter.CompletePhotoAdapter;
import com.galvevio.cgy.adapter.InventoryDetailAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.InventoryBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @describe 盘存单详情页
 */
public class InventoryDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_inventory_detail)
    NoScrollListView lvInventoryDetail;
    @Bind(R.id.tv_inventory_photo_text)
    TextView tvPhotoText;
    @Bind(R.id.rv_inventory_photo)
    RecyclerView recyclerView;
    @Bind(R.id.ll_inventory_photo)
    LinearLayout llInventoryPhoto;
    @Bind(R.id.tv_inventory_detail_remark)
    TextView tvRemark;
    /**
     * Record id taken from the "id" extra; 0 when the extra is absent, and sent unchanged to the
     * detail request.
     */
    private long id;
    /**
     * "PARTS" or "STORES" selects the title, the row builder and the photo caption; any other
     * value leaves title and caption unset and adds no rows.
     */
    private String stockType;
    /**
     * Label/value rows in display order, appended by initPartsList or initStoresList before the
     * adapter is created.
     */
    private List<ListInfoBean> detailList = new ArrayList<>();
    /**
     * Threshold handed to the adapter: the low-stock alarm for parts, the standard stock for
     * stores; it stays 0 if neither builder runs.
     */
    private double lowStock;

    @Override
    public void layout() {
        setContentView(R.layout.activity_inventory_detail);
        // getLongExtra returns the default 0 when the launching Intent carries no "id".
        id = getIntent().getLongExtra("id", 0);
        stockType = getIntent().getStringExtra("stockType");
    }

    @Override
    public void initView() {
        // With neither type matched, the toolbar keeps whatever text the layout gives it.
        if (TextUtils.equals("PARTS", stockType)) {
            toolbarTitle.setText(R.string.parts_inventory_detail);
        } else if (TextUtils.equals("STORES", stockType)) {
            toolbarTitle.setText(R.string.stores_inventory_detail);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Horizontal and not reversed, so photos run left to right in list order.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // The request is asynchronous; the list, remark and photos stay empty until its callback
        // fills them.
        getInventoryDetailInfo();
    }
    //盘存单详情
    private void getInventoryDetailInfo() {
        // The loading dialog is closed on every path: in the finally block after a response, or in
        // onFailure.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<InventoryBean>> call = HttpUtil.getManageService().getInventoryDetailList(id);
        call.enqueue(new CommonCallback<BaseResponse<InventoryBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<InventoryBean>> call, Response<BaseResponse<InventoryBean>> response) {
                super.onResponse(call, response);
                BaseResponse<InventoryBean> body = response.body();
                // Any exception while filling the views is printed and swallowed, and the finally
                // block still closes the dialog.
                try {
                    // Only a non-null body whose code is the string "200" counts as success; other
                    // bodies show the connection error toast. A 200 with null data shows nothing
                    // and just closes the dialog.
                    if (body != null && "200".equals(body.getCode())) {
                        InventoryBean data = body.getData();
                        if (data != null) {
                            // The builders must run before the adapter below is created, because
                            // they fill detailList and set lowStock.
                            if (TextUtils.equals("PARTS", stockType)) {
                                initPartsList(data);
                            } else if (TextUtils.equals("STORES", stockType)) {
                                initStoresList(data);
                            }
                            //详情列表只做展示，禁用点击
                            lvInventoryDetail.setEnabled(false);
                            // The adapter receives the whole record, the built rows, the current
                            // stock and lowStock, and item_list_common as the row layout.
                            lvInventoryDetail.setAdapter(new InventoryDetailAdapter(context, data, detailList, data.getCurrentStock(), lowStock, R.layout.item_list_common));
                            // The remark is shown only when the value returned by nvl is
                            // non-empty; otherwise the remark view is removed from the layout with
                            // GONE.
                            if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getRemark()))) {
                                tvRemark.setText(ADIWebUtils.nvl(data.getRemark()));
                                tvRemark.setVisibility(View.VISIBLE);
                            } else {
                                tvRemark.setVisibility(View.GONE);
                            }
                            // Photos are handled last, so a failure inside them leaves the detail
                            // list and remark already filled.
                            initPhotoList(data);
                        }
                    } else {
                        ToastHelper.showToast(InventoryDetailActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<InventoryBean>> call, Throwable t) {
                // On a transport failure, the dialog is closed and a network-error toast is shown;
                // no rows are built.
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    //备件盘存单详情
    private void initPartsList(InventoryBean data) {
        // When spare parts are missing, the same four labels are added with empty values, so row
        // count and order do not change. A parts record always yields 17 rows: 4 part, 6
        // component, unit, standard, safe, current, department, person and place.
        if (data.getSpareParts() != null) {
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_name), ADIWebUtils.nvl(data.getSpareParts().getPartsName())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_code), ADIWebUtils.nvl(data.getSpareParts().getPartsCode())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_drawing_no), ADIWebUtils.nvl(data.getSpareParts().getPartsDrawingNo())));
            // The position is turned into text before comparing: 999 is shown as an empty value,
            // while e.g. 12 is shown as "12".
            if (TextUtils.equals("999", String.valueOf(data.getSpareParts().getPosition()))){
                detailList.add(new ListInfoBean(getResources().getString(R.string.parts_position), ""));
            }else{
                detailList.add(new ListInfoBean(getResources().getString(R.string.parts_position), ADIWebUtils.nvl(String.valueOf(data.getSpareParts().getPosition()))));
            }
        } else {
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_name), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_code), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_drawing_no), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.parts_position), ""));
        }
        // Component rows fall back to six empty-valued rows with the same labels when components
        // are null.
        if (data.getComponents()!=null) {
            detailList.add(new ListInfoBean(getResources().getString(R.string.components_name), ADIWebUtils.nvl(data.getComponents().getComponentsName())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.components_no), ADIWebUtils.nvl(data.getComponents().getComponentsCode())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.components_equipment_name), ADIWebUtils.nvl(data.getComponents().getEquipmentName())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.equipment_brand), ADIWebUtils.nvl(data.getComponents().getEquipmentBrand())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.equipment_model), ADIWebUtils.nvl(data.getComponents().getEquipmentModel())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.equipment_manufacturer), ADIWebUtils.nvl(data.getComponents().getEquipmentFactory())));
        }else{
            detailList.add(new ListInfoBean(getResources().getString(R.string.components_name), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.components_no), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.components_equipment_name), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.equipment_brand), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.equipment_model), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.equipment_manufacturer), ""));
        }
        // Spare parts are checked a second time so the unit row comes after the component rows.
        if (data.getSpareParts()!=null){
            detailList.add(new ListInfoBean(getResources().getString(R.string.measuring_unit), ADIWebUtils.nvl(data.getSpareParts().getUnit())));
        }else{
            detailList.add(new ListInfoBean(getResources().getString(R.string.measuring_unit), ""));
        }
        detailList.add(new ListInfoBean(getResources().getString(R.string.standard_num), ADIWebUtils.nvl(String.valueOf(data.getStandardStock()))));
        // For parts, the low-stock alarm is both shown as the safe-inventory row and passed to the
        // adapter as lowStock.
        lowStock = data.getLowStockAlarm();
        detailList.add(new ListInfoBean(getResources().getString(R.string.safe_inventory), ADIWebUtils.nvl(String.valueOf(data.getLowStockAlarm()))));
        detailList.add(new ListInfoBean(getResources().getString(R.string.current_inventory), ADIWebUtils.nvl(String.valueOf(data.getCurrentStock()))));
        if (data.getShipDepartment()!=null) {
            // The department's text and textEn are both passed to StringHelper.getText, which
            // returns the single value shown; with no department the row is kept but left empty.
            detailList.add(new ListInfoBean(getResources().getString(R.string.department), StringHelper.getText(ADIWebUtils.nvl(data.getShipDepartment().getText()),ADIWebUtils.nvl(data.getShipDepartment().getTextEn()))));
        }else{
            detailList.add(new ListInfoBean(getResources().getString(R.string.department), ""));
        }
        detailList.add(new ListInfoBean(getResources().getString(R.string.responsible_person), ADIWebUtils.nvl(data.getResponsiblePerson())));
        detailList.add(new ListInfoBean(getResources().getString(R.string.stock_place), ADIWebUtils.nvl(data.getStockPlace())));

    }

    //物料盘存单详情
    private void initStoresList(InventoryBean data) {
        // Stores rows fall back to five empty-valued rows when the stores entry is null. A stores
        // record always yields 10 rows: 5 stores rows, then standard, current, department, person
        // and place.
        if (data.getShipStores()!=null) {
            detailList.add(new ListInfoBean(getResources().getString(R.string.stores_name), ADIWebUtils.nvl(data.getShipStores().getName())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.stores_code), ADIWebUtils.nvl(data.getShipStores().getCode())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.specification), ADIWebUtils.nvl(data.getShipStores().getSpecification())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.stores_desc), ADIWebUtils.nvl(data.getShipStores().getDesc())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.measuring_unit), ADIWebUtils.nvl(data.getShipStores().getUnit())));
        }else{
            detailList.add(new ListInfoBean(getResources().getString(R.string.stores_name), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.stores_code), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.specification), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.stores_desc), ""));
            detailList.add(new ListInfoBean(getResources().getString(R.string.measuring_unit), ""));
        }

        // For stores, the standard stock is what the adapter receives as lowStock.
        lowStock = data.getStandardStock();
        detailList.add(new ListInfoBean(getResources().getString(R.string.standard_inventory),  ADIWebUtils.nvl(String.valueOf(data.getStandardStock()))));
        detailList.add(new ListInfoBean(getResources().getString(R.string.current_inventory), ADIWebUtils.nvl(String.valueOf(data.getCurrentStock()))));
        if (data.getShipDepartment()!=null) {
            detailList.add(new ListInfoBean(getResources().getString(R.string.department), StringHelper.getText(ADIWebUtils.nvl(data.getShipDepartment().getText()),ADIWebUtils.nvl(data.getShipDepartment().getTextEn()))));
        }else{
            detailList.add(new ListInfoBean(getResources().getString(R.string.department), ""));
        }
        detailList.add(new ListInfoBean(getResources().getString(R.string.responsible_person), ADIWebUtils.nvl(data.getResponsiblePerson())));
        detailList.add(new ListInfoBean(getResources().getString(R.string.stock_place), ADIWebUtils.nvl(data.getStockPlace())));

    }

    //照片详情
    private void initPhotoList(InventoryBean data) {
        // Photos come only from the components entry; when it is null, neither branch runs and the
        // photo block keeps its layout visibility.
        if (data.getComponents()!=null) {
            // Declared final so the click listener below can capture the same list it passes on.
            final List<FileDetailsBean> fileDataPhotoLists = data.getComponents().getFileDataList();
            // An empty or null photo list hides the whole photo block instead of showing an empty
            // strip.
            if (fileDataPhotoLists != null && fileDataPhotoLists.size() > 0) {
                recyclerView.setAdapter(new CompletePhotoAdapter(this, fileDataPhotoLists, recyclerView, new CompletePhotoAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int position) {
                        Intent intent = new Intent(InventoryDetailActivity.this, BigPhotoActivity.class);
                        // The whole list is sent as one Serializable extra together with the
                        // tapped index under "pos", so the next screen can page through all photos
                        // starting at the tapped one.
                        intent.putExtra("fileDataPhotoLists", (Serializable) fileDataPhotoLists);
                        intent.putExtra("pos", position);
                        startActivity(intent);
                    }
                }));
                // The caption follows stockType; for any other type the caption keeps its layout
                // text.
                if (TextUtils.equals("PARTS", stockType)) {
                    tvPhotoText.setText(getResources().getString(R.string.parts_photo));
                } else if (TextUtils.equals("STORES", stockType)) {
                    tvPhotoText.setText(getResources().getString(R.string.stores_photo));
                }
                llInventoryPhoto.setVisibility(View.VISIBLE);
            }else{
                llInventoryPhoto.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds the generated binder for this class and fills the @Bind fields from the content
        // view; those fields are null until this call.
        ButterKnife.bind(this);
    }
}
