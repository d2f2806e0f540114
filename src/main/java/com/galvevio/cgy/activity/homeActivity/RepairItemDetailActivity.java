/*
 * Shows one repair item that is fetched from the server by id, lays it out as label/value rows in
 * a non-scrolling list and, for finished items, adds completion text and a horizontal strip of
 * photos. layout reads the id, both statuses and the operation flag from the intent. initView
 * decides whether the complete button appears, prepares both lists and starts the request, whose
 * callback stores the version and fills the screen through setView. The version, completion date
 * and photo list that the response leaves in fields are forwarded when the complete button opens
 * RepairCompleteInfoActivity. Tapping a photo opens BigPhotoActivity at that index.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.BigPhotoActivity;
import com.galvevio.cgy.adapter.CompletePhotoAdapter;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.response.MaintenanceItemDetailResponse;
import com.galvevio.cgy.http.service.TaskService;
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

public class RepairItemDetailActivity extends BaseActivity implements CompletePhotoAdapter.OnItemClickListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_maintain_item_complete)
    Button btnComplete;
    @Bind(R.id.lv_maintain_item_detail)
    NoScrollListView lvItemDetail;
    @Bind(R.id.tv_maintain_complete_info)
    TextView tvCompleteInfo;
    @Bind(R.id.ll_maintain_complete_info)
    LinearLayout llCompleteInfo;
    @Bind(R.id.rv_maintain_photo)
    RecyclerView recyclerView;
    @Bind(R.id.ll_maintain_complete_photo)
    LinearLayout llCompletePhoto;

    /**
     * Falls back to 0 when the intent has no "itemId" extra, and the request is then sent for id
     * 0.
     */
    private long itemId;
    /**
     * Stays 0 until a successful response arrives, so pressing complete before loading forwards 0.
     */
    private int version;
    private List<ListInfoBean> itemList;
    private ItemListAdapter adapter;
    /**
     * Both statuses come from the intent, not from the response, so the button and the completion
     * sections follow what the caller passed.
     */
    private String taskStatus, itemStatus, repairCompleteDate;
    private boolean isOperation=false;
    /**
     * Starts as an empty list so the complete button and photo taps can serialize it before any
     * response; setView replaces it only when the server sends a non-null list.
     */
    private List<FileDetailsBean> fileDataPhotoLists;



    /**
     * Lists are created here so the adapter built in bindAdapter receives the same itemList
     * instance that setView later clears and refills.
     */
    public RepairItemDetailActivity() {
        this.itemList = new ArrayList<>();
        this.fileDataPhotoLists = new ArrayList<>();
    }


    @Override
    public void layout() {
        setContentView(R.layout.activity_maintain_item_detail);
        itemId = getIntent().getLongExtra("itemId", 0);
        taskStatus = getIntent().getStringExtra("taskStatus");
        itemStatus = getIntent().getStringExtra("itemStatus");
        isOperation=getIntent().getBooleanExtra("isOperation",false);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.repair_item_detail);
        // The button shows only when all three hold. For example, itemStatus "PENDING", taskStatus
        // "EXECUTING" and isOperation true give VISIBLE, and a missing taskStatus (null) gives
        // GONE, since TextUtils.equals accepts nulls.
        if (!TextUtils.equals("FINISHED", itemStatus) &&
                TextUtils.equals("EXECUTING", taskStatus)&&isOperation) {
            btnComplete.setVisibility(View.VISIBLE);
        } else {
            btnComplete.setVisibility(View.GONE);
        }
        // Horizontal so the completion photos sit in one scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the request starts, because setView calls
        // notifyDataSetChanged on it.
        bindAdapter();
        getMaintenanceItemDetailData(itemId);
    }

    private void bindAdapter() {
        adapter = new ItemListAdapter(this, itemList, R.layout.item_list_common);
        // The detail list is for display only, so it is disabled.
        lvItemDetail.setEnabled(false);
        lvItemDetail.setAdapter(adapter);
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_maintain_item_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_maintain_item_complete:
                // Forwards values that the response filled in. Before loading ends these are
                // version 0, a null date and an empty photo list.
                Intent intent = new Intent(this, RepairCompleteInfoActivity.class);
                intent.putExtra("version", version);
                intent.putExtra("itemId", itemId);
                intent.putExtra("repairCompleteDate", repairCompleteDate);
                intent.putExtra("fileDataPhotoLists", (Serializable) fileDataPhotoLists);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a loading dialog that is closed on every path: in the finally block after a response
     * and directly in onFailure. Success means the body's code string equals "200", not just an
     * HTTP 200 status.
     */
    public void getMaintenanceItemDetailData(long itemId) {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        TaskService stationService = HttpUtil.getTaskService();
        Call<BaseResponse<MaintenanceItemDetailResponse>> call = stationService.getMaintenanceItemDetail(itemId);
        call.enqueue(new CommonCallback<BaseResponse<MaintenanceItemDetailResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<MaintenanceItemDetailResponse>> call, Response<BaseResponse<MaintenanceItemDetailResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<MaintenanceItemDetailResponse> baseResponse = response.body();
                try {
                    // A null body or any other code shows a connection error. A "200" with null
                    // data changes nothing on screen.
                    if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                        MaintenanceItemDetailResponse detailResponse = baseResponse.getData();
                        if (detailResponse != null) {
                            version = detailResponse.getVersion();
                            setView(detailResponse);
                        }
                    } else {
                        ToastHelper.showToast(RepairItemDetailActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MaintenanceItemDetailResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Rebuilds the rows in a fixed order. The four equipment rows appear only when ship equipment
     * is present, and the status row only when a status object exists, so the row count varies
     * from 7 to 12.
     */
    private void setView(MaintenanceItemDetailResponse detailResponse) {
        itemList.clear();
        if (detailResponse.getShipEquipment() != null) {
            itemList.add(new ListInfoBean(getResources().getString(R.string.sub_system),
                    detailResponse.getShipEquipment().getSubSystemName()));
            itemList.add(new ListInfoBean(getResources().getString(R.string.equipment_name),
                    detailResponse.getShipEquipment().getEquipmentName()));
            itemList.add(new ListInfoBean(getResources().getString(R.string.equipment_code),
                    detailResponse.getShipEquipment().getCode()));
            itemList.add(new ListInfoBean(getResources().getString(R.string.specifications),
                    detailResponse.getShipEquipment().getEquipmentModel()));
        }

        itemList.add(new ListInfoBean(getResources().getString(R.string.repair_item),
                detailResponse.getRepairItem()));
        itemList.add(new ListInfoBean(getResources().getString(R.string.trouble_desc),
                detailResponse.getTroubleDesc()));
        itemList.add(new ListInfoBean(getResources().getString(R.string.repair_requirement),
                detailResponse.getRepairRequirement()));
        itemList.add(new ListInfoBean(getResources().getString(R.string.required_info),
                detailResponse.getRequiredInfo()));
        itemList.add(new ListInfoBean(getResources().getString(R.string.repair_manufacturer),
                detailResponse.getRepairMaker()));
        itemList.add(new ListInfoBean(getResources().getString(R.string.repair_price),
                String.valueOf(detailResponse.getRepairCost())));
        if (detailResponse.getRepairItemStatus() != null) {
            itemList.add(new ListInfoBean(getResources().getString(R.string.state),
                    StringHelper.getText(detailResponse.getRepairItemStatus().getText(),
                            detailResponse.getRepairItemStatus().getTextEn())));
        }
        // Kept in a field as well as shown, because the complete button forwards it.
        repairCompleteDate = ADIWebUtils.nvl(detailResponse.getRepairCompleteTime());
        itemList.add(new ListInfoBean(getResources().getString(R.string.repair_complete_time),
                repairCompleteDate));
        adapter.notifyDataSetChanged();

        // A null list from the server leaves the earlier list in place.
        if (detailResponse.getFileDataList() != null) {
            fileDataPhotoLists = detailResponse.getFileDataList();
        }
        // Completion sections depend on the intent's itemStatus. For any other status both are
        // hidden.
        if (TextUtils.equals("FINISHED", itemStatus)) {
            // The info block is made visible only for non-empty text. Otherwise its visibility is
            // left as the layout set it.
            if (!TextUtils.isEmpty(ADIWebUtils.nvl(detailResponse.getCompleteInfo()))) {
                tvCompleteInfo.setText(ADIWebUtils.nvl(detailResponse.getCompleteInfo()));
                llCompleteInfo.setVisibility(View.VISIBLE);
            }
            if (fileDataPhotoLists != null && fileDataPhotoLists.size() > 0) {
                // Passing this as the listener routes photo taps to onItemClickListener below.
                CompletePhotoAdapter photoAdapter = new CompletePhotoAdapter(this,
                        fileDataPhotoLists, recyclerView, this);
                recyclerView.setAdapter(photoAdapter);
                llCompletePhoto.setVisibility(View.VISIBLE);
            } else {
                llCompletePhoto.setVisibility(View.GONE);
            }
        } else {
            llCompleteInfo.setVisibility(View.GONE);
            llCompletePhoto.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the full-size viewer with the whole list and the tapped index as "pos".
     */
    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(this, BigPhotoActivity.class);
        intent.putExtra("fileDataPhotoLists", (Serializable) fileDataPhotoLists);
        intent.putExtra("pos", position);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
