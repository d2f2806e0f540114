/*
 * Shows the details of one maintenance item and leads on to recording its completion. layout reads
 * the item id, the task and item statuses and the operation flag from the intent. initView uses
 * those values to decide whether the complete button is visible, then requests the item from the
 * task service. A successful response stores the record's version and passes the item to setView,
 * which fills a read-only list of label/value rows and, for finished items, the completion text
 * and photos. The complete button sends the version, id, completion date and photo list to
 * MaintainCompleteInfoActivity. Tapping a photo opens BigPhotoActivity at that photo's position.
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
import com.galvevio.cgy.http.bean.MaintainTaskItemBean;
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

public class MaintainItemDetailActivity extends BaseActivity implements CompletePhotoAdapter.OnItemClickListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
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
    @Bind(R.id.btn_maintain_item_complete)
    Button btnComplete;

    /**
     * Defaults to false when the extra is missing, which keeps the complete button hidden.
     */
    private boolean isOperation = false;
    /**
     * If the extra is missing this is 0, and 0 is still sent as the id in the detail request.
     */
    private long itemId;
    private String itemStatus;
    private String taskStatus;
    /**
     * Taken from the server response and forwarded to the completion screen. It stays 0 if the
     * request fails or returns no data.
     */
    private int version;
    /**
     * Null until setView runs. It is passed on as an extra when the complete button is tapped.
     */
    private String maintainCompleteDate;

    private List<ListInfoBean> detailInfoList = new ArrayList<>();
    /**
     * Replaced by the response's list when that list is not null. The photo adapter and both
     * outgoing intents all use this one list.
     */
    private List<FileDetailsBean> fileDataPhotoLists = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_maintain_item_detail);
        itemId = getIntent().getLongExtra("itemId", 0);
        taskStatus = getIntent().getStringExtra("taskStatus");
        itemStatus = getIntent().getStringExtra("itemStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.maintain_item_detail);

        // All three conditions must hold for the button to show. TextUtils.equals handles null, so
        // a missing itemStatus counts as not finished. For example, itemStatus null, taskStatus
        // "EXECUTING" and isOperation true make the button visible. isOperation false hides it
        // whatever the statuses are.
        if (!TextUtils.equals("FINISHED", itemStatus) && TextUtils.equals("EXECUTING", taskStatus) && isOperation) {
            btnComplete.setVisibility(View.VISIBLE);
        } else {
            btnComplete.setVisibility(View.GONE);
        }

        // The horizontal manager lines the completion photos up side by side in one scrolling row.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);

        // initView depends on layout having already read the extras, because itemId and the
        // statuses used above come from there.
        getMaintenanceItemDetailData(itemId);
    }

    /**
     * 获取详情页面数据
     *
     * @param itemId
     */
    public void getMaintenanceItemDetailData(long itemId) {
        // The loading dialog opens before the call. Every path closes it: the finally block in
        // onResponse and the explicit close in onFailure.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<MaintainTaskItemBean>> call = HttpUtil.getTaskService().getMaintainItemDetail(itemId);
        call.enqueue(new CommonCallback<BaseResponse<MaintainTaskItemBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<MaintainTaskItemBean>> call, Response<BaseResponse<MaintainTaskItemBean>> response) {
                super.onResponse(call, response);
                BaseResponse<MaintainTaskItemBean> body = response.body();
                try {
                    // The result code is compared as the string "200". A null body or any other
                    // code shows a connection toast and leaves the views unfilled.
                    if (body == null || !"200".equals(body.getCode())) {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    } else {
                        MaintainTaskItemBean bean = body.getData();
                        if (bean != null) {
                            // version is stored before setView runs, so it keeps the server value
                            // even if setView throws.
                            version = bean.getVersion();
                            setView(bean);
                        }
                    }
                } catch (Exception e) {
                    // An exception thrown while filling the views is only printed. The finally
                    // block still closes the dialog.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<MaintainTaskItemBean>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 填充数据
     *
     * @param bean
     */
    private void setView(MaintainTaskItemBean bean) {

        // Clearing first stops a repeated call from adding the same rows twice.
        detailInfoList.clear();
        // The four equipment rows appear only when the item has ship equipment. Without it the
        // list starts with the maintenance item row.
        if (bean.getShipEquipment() != null) {
            detailInfoList.add(new ListInfoBean(getResources().getString(R.string.sub_system), ADIWebUtils.nvl(bean.getShipEquipment().getSubSystemName())));
            detailInfoList.add(new ListInfoBean(getResources().getString(R.string.equipment_name), ADIWebUtils.nvl(bean.getShipEquipment().getEquipmentName())));
            detailInfoList.add(new ListInfoBean(getResources().getString(R.string.equipment_code), ADIWebUtils.nvl(bean.getShipEquipment().getCode())));
            detailInfoList.add(new ListInfoBean(getResources().getString(R.string.specifications), ADIWebUtils.nvl(bean.getShipEquipment().getEquipmentModel())));
        }
        detailInfoList.add(new ListInfoBean(getResources().getString(R.string.maintain_item), ADIWebUtils.nvl(bean.getMaintainItem())));
        detailInfoList.add(new ListInfoBean(getResources().getString(R.string.required_info), ADIWebUtils.nvl(bean.getRequiredInfo())));
        detailInfoList.add(new ListInfoBean(getResources().getString(R.string.maintain_requirement), ADIWebUtils.nvl(bean.getMaintainRequirement())));
        if (bean.getMaintainType() != null) {
            // Both the text and its English variant are passed to StringHelper.getText, and its
            // result becomes the row's value.
            detailInfoList.add(new ListInfoBean(getResources().getString(R.string.maintain_type), StringHelper.getText(ADIWebUtils.nvl(bean.getMaintainType().getText()), ADIWebUtils.nvl(bean.getMaintainType().getTextEn()))));
        }
        detailInfoList.add(new ListInfoBean(getResources().getString(R.string.responsible_person), ADIWebUtils.nvl(bean.getResponsiblePerson())));
        if (bean.getMaintainItemStatus() != null) {
            detailInfoList.add(new ListInfoBean(getResources().getString(R.string.state), StringHelper.getText(ADIWebUtils.nvl(bean.getMaintainItemStatus().getText()), ADIWebUtils.nvl(bean.getMaintainItemStatus().getTextEn()))));
        }

        // The same value is shown as the last row and later sent to the completion screen.
        maintainCompleteDate = ADIWebUtils.nvl(bean.getActualCompleteTime());
        detailInfoList.add(new ListInfoBean(getResources().getString(R.string.maintain_complete_date), maintainCompleteDate));

        // Disabling the list makes the rows display-only, so taps on them do nothing.
        lvItemDetail.setEnabled(false);
        lvItemDetail.setAdapter(new ItemListAdapter(this, detailInfoList, R.layout.item_list_common));

        //完成信息
        if (bean.getFileDataList() != null) {
            // A null list from the server keeps the previous list, which starts as an empty list,
            // so the size check below never meets null coming from here.
            fileDataPhotoLists = bean.getFileDataList();
        }

        // The completion section depends on itemStatus from the intent, not on the status in the
        // response.
        if (TextUtils.equals("FINISHED", itemStatus)) {
            // The info block is shown only when the completion text is non-empty. Otherwise its
            // visibility is left as it was.
            if (!TextUtils.isEmpty(ADIWebUtils.nvl(bean.getCompleteInfo()))) {
                tvCompleteInfo.setText(ADIWebUtils.nvl(bean.getCompleteInfo()));
                llCompleteInfo.setVisibility(View.VISIBLE);
            }
            if (fileDataPhotoLists != null && fileDataPhotoLists.size() > 0) {
                // The activity is passed as the adapter's click listener, so photo taps arrive in
                // onItemClickListener.
                recyclerView.setAdapter(new CompletePhotoAdapter(this, fileDataPhotoLists, recyclerView, this));
                llCompletePhoto.setVisibility(View.VISIBLE);
            } else {
                llCompletePhoto.setVisibility(View.GONE);
            }
        } else {
            llCompleteInfo.setVisibility(View.GONE);
            llCompletePhoto.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_maintain_item_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_maintain_item_complete:
                Intent intent = new Intent(this, MaintainCompleteInfoActivity.class);
                // This is the version from the last successful response, or 0 if none has arrived.
                intent.putExtra("version", version);
                intent.putExtra("itemId", itemId);
                intent.putExtra("maintainCompleteDate", maintainCompleteDate);
                // The cast selects the Serializable overload of putExtra. It throws at runtime if
                // the list's actual class is not Serializable.
                intent.putExtra("fileDataPhotoLists", (Serializable) fileDataPhotoLists);
                startActivity(intent);
                break;
        }
    }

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
        // ButterKnife looks up views in the activity's view hierarchy, so the content view set in
        // layout must already exist when this runs.
        ButterKnife.bind(this);
    }
}
