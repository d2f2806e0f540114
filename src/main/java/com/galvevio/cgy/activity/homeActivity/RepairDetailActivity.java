/*
 * Loads one repair task by id from the task service and shows its header, contact details, item
 * list and approval timeline, with action buttons that depend on the task's status. layout reads
 * the task id, the expected status and the isOperation flag from the launching intent. onResume
 * and refresh call getMaintenanceDetailData, which fills the screen through setView and then
 * builds two parallel timeline lists in setProgress for a VerticalStepViewFragment. The button
 * labels that setView picks from the status are what onClick reads later to choose the next
 * screen. When the user arrived to act on the task and the server's status differs from the
 * expected one, the screen closes instead.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.RepairItemAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.VerticalStepViewFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.RepairTaskItemBean;
import com.galvevio.cgy.http.response.RepairDetailListResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepairDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_ok_repair)
    Button btnOk;
    @Bind(R.id.btn_cancel_repair)
    Button btnCancel;
    @Bind(R.id.ll_btn_repair)
    LinearLayout llBtn;
    @Bind(R.id.tv_todo_detail_header_task_type)
    TextView tvTaskType;
    @Bind(R.id.tv_todo_detail_header_task_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_todo_detail_header_priority_type)
    TextView tvPriorityType;
    @Bind(R.id.tv_todo_deatil_header_status)
    TextView tvTaskStatus;
    @Bind(R.id.tv_todo_detail_header_label1_text)
    TextView tvShipNameText;
    @Bind(R.id.tv_todo_detail_header_label1)
    TextView tvShipName;
    @Bind(R.id.tv_todo_detail_header_label2_text)
    TextView tvTaskDepartmentText;
    @Bind(R.id.tv_todo_detail_header_label2)
    TextView tvTaskDepartment;
    @Bind(R.id.tv_todo_detail_header_label3_text)
    TextView tvTaskTimeText;
    @Bind(R.id.tv_todo_detail_header_label3)
    TextView tvTaskTime;
    @Bind(R.id.tv_repair_info_contact)
    TextView tvContact;
    @Bind(R.id.tv_repair_info_phone)
    TextView tvContactPhone;
    @Bind(R.id.tv_repair_info_place)
    TextView tvRepairPlace;
    @Bind(R.id.tv_repair_info_start_date)
    TextView tvRepairStartDate;
    @Bind(R.id.tv_repair_info_end_date)
    TextView tvRepairEndDate;
    @Bind(R.id.tv_repair_remark)
    TextView tvRepairRemark;
    @Bind(R.id.tv_repair_item_num)
    TextView tvItemNum;
    @Bind(R.id.tv_repair_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.lv_repair_item)
    NoScrollListView lvRepairItem;
    @Bind(R.id.tv_repair_complete_evaluation)
    TextView tvEvaluation;
    @Bind(R.id.ll_repair_complete_evaluation)
    LinearLayout llEvaluation;

    /**
     * Task id from the "intentId" extra, or 0 when the extra is absent. It is sent to the service
     * and passed on to the follow-up screens.
     */
    private long intentId;
    /**
     * Status the caller expected the task to have. Each load compares it with the server's status.
     */
    private String intentStatus;
    /**
     * True when the user opened the task to act on it. It controls whether the buttons are shown
     * and whether a status mismatch closes the screen.
     */
    private boolean isOperation = false;
    private VerticalStepViewFragment mVerticalStepViewFragment;
    /**
     * Name of the status from the last response. It keeps its previous value when a response has
     * no status object.
     */
    private String nowStatus;
    /**
     * Version from the last response, handed to the agree, refuse and return screens.
     */
    private int version;
    private int canEdit = 0;

    private List<RepairTaskItemBean> repairTaskItemList = new ArrayList<>();
    /**
     * listLeft (times) and listRight (descriptions) are parallel. Each timeline step adds exactly
     * one entry to both, using null as a placeholder, so index i in both lists describes the same
     * step.
     */
    private List<String> listLeft = new ArrayList<>();
    private List<String> listRight = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in the follow-up screens appear on return.
        // Passing true clears the old timeline entries first.
        getMaintenanceDetailData(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_repair_deatil);
        // getLongExtra falls back to 0 when the extra is missing, and that 0 is requested like any
        // other id.
        intentId = getIntent().getLongExtra("intentId", 0);
        intentStatus = getIntent().getStringExtra("intentStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);
    }

    @Override
    public void initView() {
        // The header layout is shared, so its three label views receive this screen's captions
        // here.
        toolbarTitle.setText(R.string.repair_detail);
        tvShipNameText.setText(R.string.ship_name);
        tvTaskDepartmentText.setText(R.string.department);
        tvTaskTimeText.setText(R.string.application_date);
        initListener();
    }

    /**
     * 初始化事件监听
     */
    private void initListener() {
        // position indexes repairTaskItemList, the same list handed to the adapter in setView, so
        // a tapped row maps to its item.
        lvRepairItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RepairDetailActivity.this, RepairItemDetailActivity.class);
                intent.putExtra("itemId", repairTaskItemList.get(position).getId());
                intent.putExtra("taskStatus", nowStatus);
                intent.putExtra("isOperation", isOperation);
                // The item's status name is sent along with the task status and isOperation.
                intent.putExtra("itemStatus", repairTaskItemList.get(position).getRepairItemStatus().getName());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    public void getMaintenanceDetailData(final boolean isClear) {
        // The loading dialog opened here is closed in the finally block or in onFailure, so every
        // outcome closes it.
        ADIWebUtils.showDialog(RepairDetailActivity.this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<RepairDetailListResponse>> call = HttpUtil.getTaskService().getRepairDetailList(intentId);
        call.enqueue(new CommonCallback<BaseResponse<RepairDetailListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<RepairDetailListResponse>> call, Response<BaseResponse<RepairDetailListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<RepairDetailListResponse> body = response.body();
                try {
                    if (body != null) {
                        // The code is compared as the string "200". With a null body or any other
                        // code, nothing on screen changes except the dialog closing.
                        if ("200".equals(body.getCode())) {
                            RepairDetailListResponse data = body.getData();
                            // Clearing matters because setProgress only appends. Without it, a
                            // second load would add the whole timeline again after the old one.
                            if (isClear) {
                                if (repairTaskItemList != null) {
                                    repairTaskItemList.clear();
                                }
                                listRight.clear();
                                listLeft.clear();
                            }

                            if (data != null) {
                                // canEdit and version are stored before the status check, so they
                                // are current even when the screen then closes.
                                canEdit = data.getCanEdit();
                                version = data.getVersion();
                                if (data.getRepairStatus() != null) {
                                    nowStatus = ADIWebUtils.nvl(data.getRepairStatus().getName());
                                }
                                // Example: the screen opened with intentStatus "APPROVING" and
                                // isOperation true, and the server now says "EXECUTING". The
                                // screen finishes without drawing. With isOperation false, any
                                // status is shown.
                                if (!TextUtils.equals(nowStatus, intentStatus) && isOperation) {
                                    finish();
                                } else {
                                    setView(data);
                                    setProgress(data, nowStatus);
                                }
                            } else {
                                // The server answered with code 200 but no data, so only a toast
                                // is shown.
                                ToastHelper.showToast(RepairDetailActivity.this, R.string.connection_exception);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<RepairDetailListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                // Network failure leaves whatever the screen showed before and only shows a toast.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 设置显示
     *
     * @param data
     */
    private void setView(RepairDetailListResponse data) {
        // The per-status layout runs only when the response has a status object. For a status name
        // not listed below, the button row keeps its current visibility.
        if (data.getRepairStatus() != null) {
            if (TextUtils.equals("APPROVING", nowStatus)) {
                // Only a user who came to act sees agree/refuse. These exact labels are what
                // onClick compares against.
                if (isOperation) {
                    btnOk.setText(R.string.agree);
                    btnCancel.setText(R.string.refuse);
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                }
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorF5A623));
            } else if (TextUtils.equals("EXECUTING", nowStatus)) {
                llBtn.setVisibility(View.GONE);
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color6D47F8));
            } else if (TextUtils.equals("ACCEPTING", nowStatus)) {
                // In ACCEPTING, the buttons become accept and check_return. onClick maps
                // check_return to the return screen.
                if (isOperation) {
                    btnOk.setText(R.string.accept);
                    btnCancel.setText(R.string.check_return);
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                }
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("COMPLETED", nowStatus)) {
                // The evaluation block is shown only for COMPLETED with a non-empty evaluation.
                // For other statuses its visibility is not touched here.
                if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getEvaluation()))) {
                    tvEvaluation.setText(data.getEvaluation().toString());
                    llEvaluation.setVisibility(View.VISIBLE);
                } else {
                    llEvaluation.setVisibility(View.GONE);
                }
                llBtn.setVisibility(View.GONE);
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("REJECTED", nowStatus)) {
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
                llBtn.setVisibility(View.GONE);
            }
            tvTaskStatus.setText(StringHelper.getText(ADIWebUtils.nvl(data.getRepairStatus().getText())
                    , ADIWebUtils.nvl(data.getRepairStatus().getTextEn())));
        }
        tvTaskType.setText(R.string.repair_task);
        tvOrderNo.setText(ADIWebUtils.nvl(data.getRepairTaskNo()));
        tvShipName.setText(ADIWebUtils.nvl(data.getShipName()));

        if (data.getResponsibleDpt() != null) {
            tvTaskDepartment.setText(StringHelper.getText(ADIWebUtils.nvl(data.getResponsibleDpt().getText())
                    , ADIWebUtils.nvl(data.getResponsibleDpt().getTextEn())));
        }
        // Only the part before the first space is shown. For example, a value "<day> <time>" shows
        // "<day>".
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getApplicationDate()))) {
            String[] time = data.getApplicationDate().split(" ");
            tvTaskTime.setText(time[0]);
        }
        if (data.getPriorityType() != null) {
            String priorityType = ADIWebUtils.nvl(data.getPriorityType().getName());
            // All three priority names set the same background drawable, and any other name keeps
            // the current one. Only the text differs between priorities.
            if (TextUtils.equals("NORMAL", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            } else if (TextUtils.equals("URGENT", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            } else if (TextUtils.equals("VERY_URGENT", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            }
            tvPriorityType.setText(StringHelper.getText(ADIWebUtils.nvl(data.getPriorityType().getText())
                    , ADIWebUtils.nvl(data.getPriorityType().getTextEn())));
        }
        tvContact.setText(ADIWebUtils.nvl(data.getContactPerson()));
        tvContactPhone.setText(ADIWebUtils.nvl(data.getContactInformation()));
        tvRepairPlace.setText(ADIWebUtils.nvl(data.getPlanRepairPlace()));
        tvRepairStartDate.setText(ADIWebUtils.nvl(data.getPlanStartTime()));
        tvRepairEndDate.setText(ADIWebUtils.nvl(data.getPlanCompleteTime()));
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getRemark()))) {
            tvRepairRemark.setText(ADIWebUtils.nvl(data.getRemark()));
            tvRepairRemark.setVisibility(View.VISIBLE);
        } else {
            tvRepairRemark.setVisibility(View.GONE);
        }
        // The price unit string is joined directly in front of totalCost, with no formatting of
        // the number.
        tvTotalPrice.setText(getResources().getString(R.string.price_unit) + data.getTotalCost());
        // The field is replaced by the response's list, which may be null. In that case the count
        // shows 0 and the adapter receives null.
        repairTaskItemList = data.getRepairTaskItemList();
        if (repairTaskItemList != null && repairTaskItemList.size() > 0) {
            tvItemNum.setText(String.valueOf(repairTaskItemList.size()));
        } else {
            tvItemNum.setText(String.valueOf(0));
        }
        // A new adapter is built on every load with the current status, canEdit and isOperation,
        // so rows reflect the latest response.
        lvRepairItem.setAdapter(new RepairItemAdapter(this, repairTaskItemList, R.layout.item_purchaseitem, nowStatus, canEdit, isOperation));
    }


    /**
     * 设置进度
     */
    private void setProgress(RepairDetailListResponse data, String nowStatus) {
        // The applicant is always the first timeline step. A missing applicant still adds null on
        // the right to keep both lists aligned.
        if (data.getApplicantInfo() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            if (data.getApplicantInfo().getUserName() != null) {
                stringBuffer.append(data.getApplicantInfo().getUserName());
            }
            if (data.getApplicantInfo().getRankName() != null) {
                // A double tab separates the name from the rank, and a newline puts the "apply"
                // caption on its own line.
                stringBuffer.append("\t\t").append(data.getApplicantInfo().getRankName());
            }
            stringBuffer.append("\n").append(getResources().getString(R.string.apply));
            listRight.add(stringBuffer.toString());
        } else {
            listRight.add(null);
        }
        if (data.getApplicationDate() != null) {
            String str = "";
            // Each space-separated part is followed by a newline. For example, "A B" becomes
            // "A\nB\n", so date and time stack in the left column.
            String[] strs = data.getApplicationDate().split(" ");
            for (int i = 0; i < strs.length; i++) {
                str += strs[i] + "\n";
            }
            listLeft.add(str);
        } else {
            listLeft.add(null);
        }

        if(data.getApprovalHistoryList()!=null){
            List<ApprovalHistoryBean> approvalHistoryList=data.getApprovalHistoryList();
            for(int i=0;i<approvalHistoryList.size();i++){
                ApprovalHistoryBean approvalHistoryBean=approvalHistoryList.get(i);
                StringBuffer sb1=new StringBuffer();
                // Without user info the step shows null on the right. Its time is still added on
                // the left, so the lists stay the same length.
                if(approvalHistoryBean.getUserInfo()!=null){
                    sb1.append(ADIWebUtils.nvl(approvalHistoryBean.getUserInfo().getUserName()));
                    if (approvalHistoryBean.getRoleName() != null) {
                        sb1.append("\t\t").append(approvalHistoryBean.getRoleName());
                    }
                    if (approvalHistoryBean.getProcessStatus() != null) {
                        sb1.append("\n").append(StringHelper.getText(ADIWebUtils.nvl(approvalHistoryBean.getProcessStatus().getText()), ADIWebUtils.nvl(approvalHistoryBean.getProcessStatus().getTextEn())));
                    }
                    if (approvalHistoryBean.getApproveStatus() != null) {
                        // A REJECTED entry labels its remark as the refusal reason, and any other
                        // approve status labels it as an opinion. An empty remark adds nothing.
                        if (TextUtils.equals("REJECTED", ADIWebUtils.nvl(approvalHistoryBean.getApproveStatus().getName()))) {
                            if (!TextUtils.isEmpty(approvalHistoryBean.getRemark())) {
                                sb1.append("\n").append(getResources().getString(R.string.refuse_reason_base)).append(approvalHistoryBean.getRemark());
                            }
                        } else {
                            if (!TextUtils.isEmpty(approvalHistoryBean.getRemark())) {
                                sb1.append("\n").append(getResources().getString(R.string.opinion)).append(approvalHistoryBean.getRemark());
                            }
                        }
                    }
                    listRight.add(sb1.toString());
                }else{
                    listRight.add(null);
                }

                if (approvalHistoryBean.getCreateTime() != null) {
                    String str = "";
                    String[] strs = approvalHistoryBean.getCreateTime().split(" ");
                    for (int j = 0; j < strs.length; j++) {
                        str += strs[j] + "\n";
                    }
                    listLeft.add(str);
                } else {
                    listLeft.add(null);
                }
            }
        }

        // The pending approval step is added only when a role name exists. Its left entry is null
        // because it has no time yet.
        if (data.getApprovalProcess() != null && data.getApprovalProcess().getRoleName() != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(data.getApprovalProcess().getRoleName());
            if (data.getApprovalProcess().getProcessStatus() != null) {
                sb.append("\n").append(StringHelper.getText(ADIWebUtils.nvl(data.getApprovalProcess().getProcessStatus().getText())
                        , ADIWebUtils.nvl(data.getApprovalProcess().getProcessStatus().getTextEn())));
            }
            listRight.add(sb.toString());
            listLeft.add(null);
        }

        mVerticalStepViewFragment = VerticalStepViewFragment.newInstance(listLeft, listRight, nowStatus);
        // replace swaps out the fragment from the previous load, so the container holds only the
        // newest timeline.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_repair_progress, mVerticalStepViewFragment).commit();
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_ok_repair, R.id.btn_cancel_repair})
    public void onClick(View view) {
        // Back closes the screen. For the two buttons, the action is chosen by comparing the
        // current label with resource strings, so it depends on the label setView set. A label
        // matching neither string does nothing.
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_ok_repair:
                String textOk = btnOk.getText().toString();
                if (TextUtils.equals(getResources().getString(R.string.agree), textOk)) {
                    /**
                     * 同意的焦点事件
                     * goto审批同意界面
                     */
                    UIHelper.gotoTaskAgreeActivity(RepairDetailActivity.this, getResources().getString(R.string.agree_pass)
                            , "REPAIR", version, intentId);
                } else if (TextUtils.equals(getResources().getString(R.string.accept), textOk)) {
                    /**
                     * 通过检查的焦点事件
                     * goto检查通过界面审批界面
                     */
                    UIHelper.gotoTaskAgreeActivity(RepairDetailActivity.this, getResources().getString(R.string.accept_pass)
                            , "REPAIR", version, intentId);
                }
                break;

            case R.id.btn_cancel_repair:
                String textCancel = btnCancel.getText().toString();
                if (TextUtils.equals(getResources().getString(R.string.refuse), textCancel)) {
                    /**
                     * goto审批拒绝界面
                     */
                    UIHelper.gotoTaskRefuseActivity(RepairDetailActivity.this, "REPAIR", version, intentId);
                } else if (TextUtils.equals(getResources().getString(R.string.check_return), textCancel)) {
                    /**
                     * 维修归还的焦点事件
                     * goto维修归还界面
                     */
                    Intent intent = new Intent(RepairDetailActivity.this, RepairReturnActivity.class);
                    intent.putExtra("version", version);
                    intent.putExtra("taskId", intentId);
                    // The item list is passed as an extra through a Serializable cast, so the list
                    // the response supplied must itself be Serializable.
                    intent.putExtra("repairTaskItemList", (Serializable) repairTaskItemList);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    public void refresh() {
        // Does the same clearing reload as onResume.
        getMaintenanceDetailData(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up views in the activity's content, so setContentView, done in layout, must
        // have run before this point.
        ButterKnife.bind(this);
    }
}
