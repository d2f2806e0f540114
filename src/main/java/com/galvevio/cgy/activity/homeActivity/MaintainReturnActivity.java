/*
 * Lets the user choose which maintenance items of a task to return and submits them with a reason.
 * The items arrive as a serializable intent extra. initView builds three lists in the same order:
 * display rows for the adapter, return entries that all start as RETURNED, and check states that
 * all start as true. Tapping a row switches its entry between a RETURNED bean and null and changes
 * its icon. OK requires a non-empty reason and at least one remaining entry, then sends the
 * reason, the version and the chosen entries for taskId to returnMaintain. A successful response
 * shows a toast and closes the screen.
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
import com.galvevio.cgy.http.bean.MaintainReturnBean;
import com.galvevio.cgy.http.bean.MaintainTaskItemBean;
import com.galvevio.cgy.http.request.MaintainReturnRequest;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MaintainReturnActivity extends BaseActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.btn_return_ok)
    Button btnOk;
    @Bind(R.id.btn_return_cancel)
    Button btnCancel;
    @Bind(R.id.et_task_return)
    EditText etReturn;
    @Bind(R.id.lv_return_item)
    NoScrollListView lvReturnItem;

    private List<ListInfoBean>  itemList = new ArrayList<>(); //任务下维修项
    private List<MaintainReturnBean> returnAllItemList = new ArrayList<>();  //退回维修项
    /**
     * Rebuilt on each OK press from the entries in returnAllItemList that are not null.
     */
    private List<MaintainReturnBean> returnItemList = new ArrayList<>();
    /**
     * Null when the extra is missing. In that case all the lists stay empty and no adapter is set.
     */
    private List<MaintainTaskItemBean> maintainItemList;
    private int version;
    private long taskId;
    /**
     * Index i holds the selection of row i, matching returnAllItemList and maintainItemList.
     */
    private List<Boolean> checkState = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_task_return);
        // Defaults to 0 when the extra is missing, and that value is sent in the request.
        version = getIntent().getIntExtra("version", 0);
        taskId = getIntent().getLongExtra("taskId",0);
        // Unchecked cast. An extra that is not a List makes this throw ClassCastException.
        maintainItemList = (List<MaintainTaskItemBean>) getIntent().getSerializableExtra("maintainItemBeanList");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.maintain_return);

        if(maintainItemList != null && maintainItemList.size() >0){
            // With three items, itemList, returnAllItemList and checkState each get three entries,
            // and index i in each refers to maintainItemList.get(i).
            for (int i = 0; i <maintainItemList.size(); i++){
                String equipmentName = "";
                long id = maintainItemList.get(i).getId();
                returnAllItemList.add(new MaintainReturnBean(id, "RETURNED"));
                if(maintainItemList.get(i).getShipEquipment() != null){
                    equipmentName = ADIWebUtils.nvl(maintainItemList.get(i).getShipEquipment().getEquipmentName());
                }
                itemList.add(new ListInfoBean(equipmentName, ADIWebUtils.nvl(maintainItemList.get(i).getMaintainItem())));
                // Because checkState already holds exactly i entries, inserting at i is the same
                // as appending.
                checkState.add(i, true);
            }
            lvReturnItem.setAdapter(new TaskReturnAdapter(this, itemList, R.layout.item_task_return));
        }
        initListener();
    }
    /**
     * 点击事件监听
     */
    private void initListener() {
        lvReturnItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The icon is changed directly on the tapped row view, and checkState holds the
                // selection itself.
                ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_returnitem);
                boolean itemState = checkState.get(position);
                // position is valid for maintainItemList because the adapter's rows were built
                // from that list in the same order.
                long itemId = maintainItemList.get(position).getId();
                // For example, the first tap on row 1 sets entry 1 to null and shows choose_no. A
                // second tap puts back a new RETURNED bean with the same id and shows choose_ok.
                if(!itemState) {
                    returnAllItemList.set(position, new MaintainReturnBean(itemId,"RETURNED"));
                    ivLogo.setImageResource(R.mipmap.choose_ok);
                    checkState.set(position, true);
                }else if(itemState) {
                    // The entry is set to null instead of removed so that the indexes of all three
                    // lists stay aligned.
                    returnAllItemList.set(position, null);
                    ivLogo.setImageResource(R.mipmap.choose_no);
                    checkState.set(position, false);
                }
            }
        });
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_return_ok,R.id.btn_return_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_return_ok:  //确定
                String remark = etReturn.getText().toString();
                // TextUtils.isEmpty checks only length, so a reason made only of spaces passes.
                if (remark != null && !TextUtils.isEmpty(remark)){
                    returnItemList.clear();
                    // Drops the deselected entries. For example, [A, null, C] becomes [A, C].
                    for (int i = 0; i< returnAllItemList.size(); i++){
                        if(returnAllItemList.get(i) != null){
                            returnItemList.add(returnAllItemList.get(i));
                        }
                    }
                    // If every row was deselected, only a toast appears and no request is sent.
                    if (returnItemList != null && returnItemList.size() > 0){
                        MaintainReturnRequest maintainReturnRequest = new MaintainReturnRequest(remark,version,returnItemList);
                        Call<BaseResponse> call = HttpUtil.getTaskService().returnMaintain(taskId,maintainReturnRequest);
                        call.enqueue(new CommonCallback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                super.onResponse(call, response);
                                BaseResponse responseBody = response.body();
                                if(responseBody == null || !"200".equals(responseBody.getCode())){
                                    // A "403" code shows the permission message. Any other code
                                    // that is not 200, or a null body, shows the connection
                                    // message.
                                    if(responseBody != null && "403".equals(responseBody.getCode())){
                                        ToastHelper.showToast(MaintainReturnActivity.this, R.string.no_permissions);
                                    }else {
                                        ToastHelper.showToast(context, R.string.connection_exception);
                                    }
                                }else {
                                    ToastHelper.showToast(context, R.string.returned );
                                    // The screen closes only on success. On any failure it stays
                                    // open so the user can try again.
                                    finish();
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                // A network failure leaves the screen and the current selections
                                // as they are.
                                ToastHelper.showToast(context,R.string.hint_net_error);
                            }
                        });
                    }else {
                        ToastHelper.showToast(this, R.string.maintain_item_return);
                    }
                }else {
                    ToastHelper.showToast(this, R.string.return_reason_not_null);
                }
                break;
            case R.id.btn_return_cancel:  //取消
                // Cancel behaves like the back area: it closes the screen without sending
                // anything.
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must already be in the hierarchy through layout's setContentView before
        // binding can find them.
        ButterKnife.bind(this);
    }
}
