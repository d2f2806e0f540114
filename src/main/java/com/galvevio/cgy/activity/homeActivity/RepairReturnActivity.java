/*
 * Lets the user return repair items of a task. Every item passed in the intent is listed and
 * checked, each tap toggles one row, and OK sends the typed reason, the task version and the
 * checked items. repairTaskItemList, itemList, returnAllItemList and checkState are parallel lists
 * indexed by row position. returnAllItemList holds a RETURNED bean for a checked row and null for
 * an unchecked one. On OK the nulls are filtered out: with three items and the second unchecked,
 * [A, null, C] becomes a request carrying A and C.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.TaskReturnAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.RepairReturnBean;
import com.galvevio.cgy.http.bean.RepairTaskItemBean;
import com.galvevio.cgy.http.request.RepairReturnRequest;
import com.galvevio.cgy.http.service.TaskService;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepairReturnActivity extends BaseActivity {


    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_return_ok)
    Button btnOk;
    @Bind(R.id.btn_return_cancel)
    Button btnCancel;
    @Bind(R.id.et_task_return)
    EditText etContent;
    @Bind(R.id.lv_return_item)
    NoScrollListView lvReturnItem;


    /**
     * Read from the intent and null when the extra is absent. The screen then shows no rows and OK
     * always reports that no item is chosen.
     */
    private List<RepairTaskItemBean> repairTaskItemList;
    /**
     * Rebuilt from returnAllItemList on each OK tap.
     */
    private List<RepairReturnBean> returnItemList;
    /**
     * Holds a bean or null per row, so its size always matches the row count.
     */
    private List<RepairReturnBean> returnAllItemList;
    private long taskId;
    private int version;
    private List<ListInfoBean> itemList;
    private List<Boolean> checkState;




    public RepairReturnActivity() {
        this.itemList = new ArrayList<>();
        this.returnAllItemList = new ArrayList<>();
        this.returnItemList = new ArrayList<>();
        this.checkState = new ArrayList<>();
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_task_return);
        // Sent back unchanged in the request.
        version = getIntent().getIntExtra("version", 0);
        taskId = getIntent().getLongExtra("taskId", 0);
        repairTaskItemList = (List<RepairTaskItemBean>) getIntent().
                getSerializableExtra("repairTaskItemList");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.repair_return);
        if (repairTaskItemList != null && repairTaskItemList.size() > 0) {
            // Declared outside the loop and reset for each row, so an item without ship equipment
            // shows "".
            String equipmentName = "";
            for (int i = 0; i < repairTaskItemList.size(); i++) {
                equipmentName = "";
                long id = repairTaskItemList.get(i).getId();
                // add at index i here amounts to appending, since each pass grows the list by one.
                returnAllItemList.add(i, new RepairReturnBean(id, "RETURNED"));

                if (repairTaskItemList.get(i).getShipEquipment() != null) {
                    equipmentName =ADIWebUtils
                            .nvl(repairTaskItemList.get(i).getShipEquipment().getEquipmentName());
                }
                itemList.add(new ListInfoBean(equipmentName,
                        ADIWebUtils.nvl(repairTaskItemList.get(i).getRepairItem())));
                // Every row starts checked, matching the non-null bean just added.
                checkState.add(i, true);
            }
            TaskReturnAdapter returnAdapter = new TaskReturnAdapter(this, itemList, R.layout.item_task_return);
            lvReturnItem.setAdapter(returnAdapter);
        }
        initListener();
    }

    private void initListener() {
        // position indexes all the parallel lists, which is valid because the adapter shows
        // itemList, built one row per task item.
        lvReturnItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The icon is changed directly on the tapped row's view, while checkState keeps
                // the selection itself.
                ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_returnitem);
                boolean itemState = checkState.get(position);
                long itemId = repairTaskItemList.get(position).getId();
                if (!itemState) {
                    // Re-checking rebuilds the bean from the item's id, because unchecking left
                    // null in that slot.
                    returnAllItemList.set(position, new RepairReturnBean(itemId, "RETURNED"));
                    ivLogo.setImageResource(R.mipmap.choose_ok);
                    checkState.set(position, true);
                } else if (itemState) {
                    returnAllItemList.set(position, null);
                    ivLogo.setImageResource(R.mipmap.choose_no);
                    checkState.set(position, false);
                }
            }
        });
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_return_ok, R.id.btn_return_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
            case R.id.btn_return_cancel:
                finish();
                break;
            case R.id.btn_return_ok:
                String remark = etContent.getText().toString();
                // A reason is required. TextUtils.isEmpty checks only length, so whitespace counts
                // as a reason.
                if (remark != null && !TextUtils.isEmpty(remark)) {
                    // Cleared first so repeated OK taps do not add the same items twice.
                    returnItemList.clear();
                    for (int i = 0; i < returnAllItemList.size(); i++) {
                        if (returnAllItemList.get(i) != null) {
                            returnItemList.add(returnAllItemList.get(i));
                        }
                    }
                    if (returnItemList != null && returnItemList.size() > 0) {
                        RepairReturnRequest request = new RepairReturnRequest(remark,
                                version,
                                returnItemList);
                        TaskService returnService = HttpUtil.getTaskService();
                        Call<BaseResponse> returnCall =
                                returnService.returnRepair(taskId, request);
                        returnCall.enqueue(new CommonCallback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                super.onResponse(call, response);
                                BaseResponse baseResponse = response.body();
                                // The body's code string decides the outcome. "200" confirms and
                                // closes the screen, "403" reports missing permission and anything
                                // else a connection error. In the last two cases the screen stays
                                // open so the user can retry.
                                if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                                    ToastHelper.showToast(context, R.string.returned);
                                    finish();
                                } else if (baseResponse != null && "403".equals(baseResponse.getCode())) {
                                    ToastHelper.showToast(RepairReturnActivity.this, R.string.no_permissions);
                                } else {
                                    ToastHelper.showToast(RepairReturnActivity.this, R.string.connection_exception);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                ToastHelper.showToast(context, R.string.hint_net_error);
                            }
                        });
                    } else {
                        // Shown when every row has been unchecked.
                        ToastHelper.showToast(this, R.string.repair_return_item);
                    }
                } else {
                    ToastHelper.showToast(this, R.string.return_reason_not_null);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
