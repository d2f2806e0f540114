/*
 * Shows one maintenance task fetched by id and, when opened for action, offers the approve/refuse
 * or accept/return step that fits its status. The id, the expected status and the action flag
 * arrive as intent extras in layout(). Every onResume refetches the task. A successful reply
 * updates version and nowStatus, fills the header and item list in setView, then rebuilds the
 * approval timeline in setProgress. setProgress appends to two shared lists that the fetch clears
 * first. Button clicks go through onClick, which reads the label setView chose to decide which
 * screen to open next.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.MaintainItemAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.VerticalStepViewFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.MaintainTaskItemBean;
import com.galvevio.cgy.http.response.MaintainDetailListResponse;
import com.galvevio.cgy.http.service.TaskService;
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

public class MaintainDetailActivity extends BaseActivity {

    //返回
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    //标题
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Confirm and cancel buttons. Their labels are set per status in setView, and onClick picks
     * the action by comparing those labels.
     */
    @Bind(R.id.btn_ok_maintain)
    Button btnOk;
    @Bind(R.id.btn_cancel_maintain)
    Button btnRefuse;
    @Bind(R.id.ll_btn_maintain)
    LinearLayout llBtn;
    //维修内容展示相关
    @Bind(R.id.tv_todo_detail_header_task_type)
    TextView tvTaskType;
    @Bind(R.id.tv_todo_detail_header_task_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_todo_detail_header_priority_type)
    TextView tvPriorityType;
    @Bind(R.id.tv_todo_deatil_header_status)
    TextView tvTaskStatus;
    /**
     * Caption and value of the first header row. initView fills the caption once and setView fills
     * the value on each load.
     */
    @Bind(R.id.tv_todo_detail_header_label1_text)
    TextView tvShipNameText;
    @Bind(R.id.tv_todo_detail_header_label1)
    TextView tvShipName;
    @Bind(R.id.tv_todo_detail_header_label2_text)
    TextView tvDepartmentText;
    @Bind(R.id.tv_todo_detail_header_label2)
    TextView tvTaskDepartment;
    @Bind(R.id.tv_todo_detail_header_label3_text)
    TextView tvDateText;
    @Bind(R.id.tv_todo_detail_header_label3)
    TextView tvTaskDate;
    @Bind(R.id.tv_plan_maintain_time)
    TextView tvPlanMaintainTime;
    @Bind(R.id.tv_real_complete_time)
    TextView tvRealCompleteTime;
    @Bind(R.id.tv_maintain_remark)
    TextView tvRemark;
    @Bind(R.id.tv_maintain_item_num)
    TextView tvItemNum;
    //列表
    @Bind(R.id.lv_maintain_item)
    NoScrollListView lvMaintainItem;
    //流程图
    @Bind(R.id.fl_maintain_progress)
    FrameLayout flMaintainProgress;
    //完成评价
    @Bind(R.id.tv_complete_evaluation)
    TextView tvCompleteEvaluation;
    @Bind(R.id.ll_complete_evaluation)
    LinearLayout llCompleteEvaluation;
    //流程图
    private VerticalStepViewFragment mVerticalStepViewFragment;
    /**
     * True when the screen was opened to act on the task. It enables the action buttons and the
     * status check in setView, and is forwarded to item details.
     */
    private boolean isOperation = false;
    /**
     * intentStatus is the status the opener expected and stays null until layout() reads it.
     * nowStatus is the status name from the latest reply; it starts as an empty string and keeps
     * its last value when a reply has no status.
     */
    private String intentStatus, nowStatus = "";
    /**
     * Task id from the opener, 0 when the extra is absent. It is used for the fetch and passed to
     * every follow-up screen.
     */
    private long intentId;
    /**
     * Version from the latest reply, passed along when opening the agree, refuse and return
     * screens.
     */
    private int version;
    //接口返回数据列表
    private List<ListInfoBean> list = new ArrayList<>();
    //维修项数据列表
    private List<MaintainTaskItemBean> maintainItemBeanList = new ArrayList<>();
    /**
     * listLeft holds the time text and listRight the description for each timeline step. Both grow
     * together, so index i in each list describes the same step, with null where a side has
     * nothing to show.
     */
    private List<String> listLeft = new ArrayList<String>();
    private List<String> listRight = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up views in the content view that layout() sets, so the fields stay null
        // until this call has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume, with the lists cleared, means the screen shows the task's
        // current state after returning from a follow-up screen. Without the clear, the timeline
        // would repeat its steps.
        getMaintainTaskDetailData(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_maintain_detail);
        // Missing extras fall back to id 0, a null status and read-only mode.
        intentId = getIntent().getLongExtra("intentId", 0L);
        intentStatus = getIntent().getStringExtra("intentStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);
    }

    @Override
    public void initView() {
        // Header rows use generic ids, so their captions are set here to the maintenance labels;
        // values come later from setView.
        toolbarTitle.setText(R.string.maintain_detail);
        tvShipNameText.setText(R.string.ship_name);
        tvDepartmentText.setText(R.string.department);
        tvDateText.setText(R.string.application_date);
        initListener();
    }

    private void initListener() {
        lvMaintainItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MaintainDetailActivity.this, MaintainItemDetailActivity.class);
                intent.putExtra("itemId", maintainItemBeanList.get(position).getId());
                intent.putExtra("taskStatus", nowStatus);
                intent.putExtra("isOperation", isOperation);
                intent.putExtra("itemStatus", maintainItemBeanList.get(position).getMaintainItemStatus().getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the task asynchronously behind a loading dialog. With isClear true the step lists
     * are emptied first; with false, the new timeline steps would be appended after the old ones.
     */
    public void getMaintainTaskDetailData(boolean isClear) {
        ADIWebUtils.showDialog(MaintainDetailActivity.this, getResources().getString(R.string.loading), MaintainDetailActivity.this);
        TaskService taskService = HttpUtil.getTaskService();
        Call<BaseResponse<MaintainDetailListResponse>> call = taskService.getMaintainDetailList(intentId);
        call.enqueue(new CommonCallback<BaseResponse<MaintainDetailListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<MaintainDetailListResponse>> call, Response<BaseResponse<MaintainDetailListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<MaintainDetailListResponse> body = response.body();
                try {
                    // A null body or any code other than the string "200" only shows a toast. A
                    // 200 reply with null data changes nothing on screen.
                    if (body != null && "200".equals(body.getCode())) {
                        MaintainDetailListResponse data = body.getData();
                        if (data != null) {
                            if (isClear) {
                                list.clear();
                                maintainItemBeanList.clear();
                                listRight.clear();
                                listLeft.clear();
                            }
                            // version is stored before rendering, so the buttons open follow-up
                            // screens with the latest value.
                            version = data.getVersion();
                            // setView runs first because it sets nowStatus, which setProgress
                            // hands to the timeline fragment.
                            setView(data);
                            setProgress(data);
                        }
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<MaintainDetailListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Fills the header, the status colors and buttons, the priority badge, times, remark, item
     * count and item list from one reply. It also records nowStatus for later use.
     */
    private void setView(MaintainDetailListResponse data) {
        //1.状态
        String status = "";
        // With no status object, the status label is set empty and nowStatus keeps its previous
        // value.
        if (data.getMaintainStatus() != null) {
            nowStatus = ADIWebUtils.nvl(data.getMaintainStatus().getName());
            status = StringHelper.getText(ADIWebUtils.nvl(data.getMaintainStatus().getText()), ADIWebUtils.nvl(data.getMaintainStatus().getTextEn()));
        }
        //2.根据列表传过来的状态和刚进入界面请求到的status 做比较
        //3.如果状态不一致需要关闭页面
        if (!TextUtils.equals(nowStatus, intentStatus) && isOperation) {
            finish();
        } else {
            //设置维修内容
            tvTaskType.setText(R.string.maintain_task);
            tvOrderNo.setText(ADIWebUtils.nvl(data.getMaintainTaskNo()));
            tvShipName.setText(ADIWebUtils.nvl(data.getShipName()));
            if (data.getResponsibleDpt() != null) {
                tvTaskDepartment.setText(StringHelper.getText(ADIWebUtils.nvl(data.getResponsibleDpt().getText()), ADIWebUtils.nvl(data.getResponsibleDpt().getTextEn())));
            }
            if (data.getApplicationDate() != null) {
                // Keeps the text before the first space: "D T" shows as "D", and a value without a
                // space is shown whole.
                String[] time = data.getApplicationDate().split(" ");
                tvTaskDate.setText(time[0]);
            }
            //设置状态按钮
            if (TextUtils.equals("APPROVING", nowStatus)) {//待审批
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorF5A623));
                if (isOperation) {//是操作进入
                    btnOk.setText(getString(R.string.agree));
                    btnRefuse.setText(getString(R.string.refuse));
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("EXECUTING", nowStatus)) {//维修中
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color6D47F8));
                llBtn.setVisibility(View.GONE);
            } else if (TextUtils.equals("ACCEPTING", nowStatus)) {//待验收
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
                if (isOperation) {
                    btnOk.setText(getString(R.string.accept));
                    btnRefuse.setText(getString(R.string.check_return));
                    llBtn.setVisibility(View.VISIBLE);
                } else {
                    llBtn.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals("COMPLETED", nowStatus)) {//已完成
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
                // The evaluation row appears only for completed tasks with non-empty evaluation
                // text.
                if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getEvaluation()))) {
                    tvCompleteEvaluation.setText(ADIWebUtils.nvl(data.getEvaluation()));
                    llCompleteEvaluation.setVisibility(View.VISIBLE);
                } else {
                    llCompleteEvaluation.setVisibility(View.GONE);
                }
                llBtn.setVisibility(View.GONE);
            } else if (TextUtils.equals("REJECTED", nowStatus)) {//已拒绝
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
                llBtn.setVisibility(View.GONE);
            }
            tvTaskStatus.setText(status);
        }
        //设置优先级
        if (data.getPriorityType() != null) {
            String priorityType = ADIWebUtils.nvl(data.getPriorityType().getName());
            if (TextUtils.equals("NORMAL", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            } else if (TextUtils.equals("URGENT", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.btn_red_bg);
            } else if (TextUtils.equals("VERY_URGENT", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.btn_red_bg);
            }
            tvPriorityType.setText(StringHelper.getText(ADIWebUtils.nvl(data.getPriorityType().getText()), ADIWebUtils.nvl(data.getPriorityType().getTextEn())));
        }
        // The field is replaced by the reply's list, so the item click handler and the return
        // screen see the latest items. The real completion time comes from the last item: with
        // three items, the third item's time. With no items, the completion time and item count
        // keep their previous text.
        maintainItemBeanList = data.getMaintainTaskItemList();
        //设置计划维修时间
        tvPlanMaintainTime.setText(ADIWebUtils.nvl(data.getPlanStartTime()));
        //设置实际完成时间
        if (maintainItemBeanList != null && maintainItemBeanList.size() > 0)
            tvRealCompleteTime.setText(ADIWebUtils.nvl(maintainItemBeanList.get(maintainItemBeanList.size() - 1).getActualCompleteTime()));
        //设置备注
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getRemark()))) {
            // The remark view is shown only when the remark text is non-empty, and hidden
            // otherwise.
            tvRemark.setText(ADIWebUtils.nvl(data.getRemark()));
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }
        //设置维修项数量
        if (maintainItemBeanList != null && maintainItemBeanList.size() > 0)
            tvItemNum.setText(String.valueOf(maintainItemBeanList.size()));
        //设置适配器
        lvMaintainItem.setAdapter(new MaintainItemAdapter(this, maintainItemBeanList, R.layout.item_maintainitem));
    }

    /**
     * Builds the timeline in order: the applicant step, one step per approval history entry, then
     * an optional pending step. Each step adds one entry to both lists. For example, an applicant,
     * two history entries and a pending step give four entries in each list. The lists then go to
     * a new fragment.
     */
    private void setProgress(MaintainDetailListResponse data) {
        if (data.getApplicantInfo() != null) {
            // The applicant's name and rank are separated by two tabs, and any missing part is
            // just left out.
            StringBuffer stringBuffer = new StringBuffer();
            if (data.getApplicantInfo().getUserName() != null) {
                stringBuffer.append(data.getApplicantInfo().getUserName());
            }
            if (data.getApplicantInfo().getRankName() != null) {
                stringBuffer.append("\t\t" + data.getApplicantInfo().getRankName());
            }
            // The apply caption always sits on its own line, even when the name and rank are both
            // missing.
            stringBuffer.append("\n" + getResources().getString(R.string.apply));
            listRight.add(stringBuffer.toString());
        } else {
            listRight.add(null);
        }
        if (data.getApplicationDate() != null) {
            String str1 = "";
            // Each space-separated part gets its own line, each ending in a newline: "A B" becomes
            // "A\nB\n".
            String[] strs = data.getApplicationDate().split(" ");
            for (int i = 0; i < strs.length; i++) {
                str1 = str1 + strs[i] + "\n";
            }
            listLeft.add(str1);
        } else {
            listLeft.add(null);
        }
        if (data.getApprovalHistoryList() != null) {
            List<ApprovalHistoryBean> approvalHistoryList = data.getApprovalHistoryList();
            // Each history entry fills one slot in listRight and one in listLeft, using the same
            // line breaking for its create time.
            for (int i = 0; i < approvalHistoryList.size(); i++) {
                ApprovalHistoryBean approvalHistoryBean = approvalHistoryList.get(i);
                StringBuffer sb1 = new StringBuffer();
                if (approvalHistoryBean.getUserInfo() != null) {
                    sb1.append(ADIWebUtils.nvl(approvalHistoryBean.getUserInfo().getUserName()));
                    if (approvalHistoryBean.getRoleName() != null) {
                        sb1.append("\t\t" + approvalHistoryBean.getRoleName());
                    }
                    if (approvalHistoryBean.getProcessStatus() != null) {
                        sb1.append("\n" + StringHelper.getText(approvalHistoryBean.getProcessStatus().getText(), approvalHistoryBean.getProcessStatus().getTextEn()));
                    }
                    // The remark is labelled as a refusal reason when the approval status name is
                    // REJECTED, and as an opinion otherwise. With no approval status, the remark
                    // is left out entirely.
                    if (approvalHistoryBean.getApproveStatus() != null) {//拒绝原因
                        if (TextUtils.equals("REJECTED", ADIWebUtils.nvl(approvalHistoryBean.getApproveStatus().getName()))) {
                            if (approvalHistoryBean.getRemark() != null && !TextUtils.isEmpty(ADIWebUtils.nvl(approvalHistoryBean.getRemark()))) {
                                sb1.append("\n" + getResources().getString(R.string.refuse_reason_base) + approvalHistoryBean.getRemark());
                            }
                        } else {
                            if (approvalHistoryBean.getRemark() != null && !TextUtils.isEmpty(ADIWebUtils.nvl(approvalHistoryBean.getRemark()))) {
                                sb1.append("\n" + getResources().getString(R.string.opinion) + approvalHistoryBean.getRemark());
                            }
                        }
                    }
                    listRight.add(sb1.toString());
                } else {
                    // An entry without user info still takes a null slot, so the two lists stay
                    // aligned.
                    listRight.add(null);
                }
                if (approvalHistoryBean.getCreateTime() != null) {
                    String str1 = "";
                    String[] strs = approvalHistoryBean.getCreateTime().split(" ");
                    for (int j = 0; j < strs.length; j++) {
                        str1 = str1 + strs[j] + "\n";
                    }
                    listLeft.add(str1);
                } else {
                    listLeft.add(null);
                }
            }
        }
        // The pending step appears only when it has a role name. Its left side is null because it
        // has no time yet.
        if (data.getApprovalProcess() != null && data.getApprovalProcess().getRoleName() != null) {
            StringBuffer sb = new StringBuffer();
            sb.append(data.getApprovalProcess().getRoleName());
            if (data.getApprovalProcess().getProcessStatus() != null && data.getApprovalProcess().getProcessStatus().getText() != null) {
                sb.append("\n" + StringHelper.getText(data.getApprovalProcess().getProcessStatus().getText(), data.getApprovalProcess().getProcessStatus().getTextEn()));
            }
            listRight.add(sb.toString());
            listLeft.add(null);
        }
        // The fragment gets both lists and the current status. Replacing the container's content
        // on each load keeps a single timeline.
        mVerticalStepViewFragment = VerticalStepViewFragment.newInstance(listLeft, listRight, nowStatus);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_maintain_progress, mVerticalStepViewFragment).commit();
    }

    /**
     * Back closes the screen. The two action buttons are resolved by the label setView gave them,
     * so a label matching no known string does nothing.
     */
    @OnClick({R.id.ll_toolbar_back, R.id.btn_ok_maintain, R.id.btn_cancel_maintain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_ok_maintain:
                // An agree label opens the agree screen with the agree-pass caption, and an accept
                // label opens it with the accept-pass caption. Both pass "MAINTAIN", the version
                // and the task id.
                String text = btnOk.getText().toString();
                if (TextUtils.equals(getResources().getString(R.string.agree), text)) {
                    UIHelper.gotoTaskAgreeActivity(this, getResources().getString(R.string.agree_pass), "MAINTAIN", version, intentId);
                } else if (TextUtils.equals(getResources().getString(R.string.accept), text)) {
                    UIHelper.gotoTaskAgreeActivity(this, getResources().getString(R.string.accept_pass), "MAINTAIN", version, intentId);
                }
                break;
            case R.id.btn_cancel_maintain:
                // A refuse label opens the refuse screen. A return label opens
                // MaintainReturnActivity with the version, the task id and the item list from the
                // latest reply.
                text = btnRefuse.getText().toString();
                if (TextUtils.equals(getResources().getString(R.string.refuse), text)) {
                    UIHelper.gotoTaskRefuseActivity(this, "MAINTAIN", version, intentId);
                } else if (TextUtils.equals(getResources().getString(R.string.check_return), text)) {
                    Intent intent = new Intent(this, MaintainReturnActivity.class);
                    intent.putExtra("version", version);
                    intent.putExtra("taskId", intentId);
                    intent.putExtra("maintainItemBeanList", (Serializable) maintainItemBeanList);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
