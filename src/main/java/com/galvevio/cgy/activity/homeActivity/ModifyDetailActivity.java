/*
 * Shows one file-modification request. layout reads the request id, status and an operation flag
 * from the launching Intent, and initView sets up the header, wires the clicks and fetches the
 * details. The network callback then fills the header, the item list and a step timeline.
 * setProgress builds the timeline as two parallel lists, times on the left and people or roles
 * with remarks on the right, and hands them to a VerticalStepViewFragment placed in the container.
 * The version number from the response is kept so the agree and refuse buttons can pass it, with
 * the id, to the follow-up screens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ModifyFileItemAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.VerticalStepViewFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.FileModifyItemBean;
import com.galvevio.cgy.http.response.FileModifyDetailListResponse;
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

/**
 * 文件修订详情页
 */

public class ModifyDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_agree_filemodify)
    Button btnAgree;
    @Bind(R.id.btn_refuse_filemodify)
    Button btnRefuse;
    @Bind(R.id.ll_btn_filemodify)
    LinearLayout llBtn;
    @Bind(R.id.tv_todo_detail_header_task_type)
    TextView tvTaskType;
    @Bind(R.id.tv_todo_detail_header_status_modify)
    TextView tvTaskStatus;
    @Bind(R.id.tv_todo_detail_header_task_no)
    TextView tvOrderNo;
    @Bind(R.id.tv_todo_detail_header_label1_text)
    TextView tvModifyTypeText;
    @Bind(R.id.tv_todo_detail_header_label1)
    TextView tvModifyType;
    @Bind(R.id.tv_todo_detail_header_label2_text)
    TextView tvModifyDateText;
    @Bind(R.id.tv_todo_detail_header_label2)
    TextView tvModifyDate;
    @Bind(R.id.ll_todo_detail_header_label3)
    LinearLayout llLabel3;
    @Bind(R.id.tv_todo_detail_header_priority_type)
    TextView tvPriorityType;
    @Bind(R.id.tv_todo_deatil_header_status)
    TextView tvStatus;
    @Bind(R.id.tv_modifyitem_num)
    TextView tvModifyitemNum;
    @Bind(R.id.lv_modify_item)
    NoScrollListView lvModifyItem;
    @Bind(R.id.rl_modify_item)
    RelativeLayout rlModifyItem;
    @Bind(R.id.container_file_modify)
    FrameLayout containerFileModify;

    /**
     * Id of the request, from the "intentId" extra; it is 0 when the extra is absent and is sent
     * as-is to the detail request.
     */
    private long intentId;
    /**
     * Status passed by the caller. Only "APPROVING" together with isOperation reveals the action
     * buttons, and this is decided before any data loads.
     */
    private String intentStatus;
    private boolean isOperation = false;
    /**
     * Set from the response and stays 0 until a successful load, so a tap on agree or refuse
     * before then passes 0.
     */
    private int version;

    private VerticalStepViewFragment mVerticalStepViewFragment;
    /**
     * Timeline columns for the step fragment. Entries at the same index form one step, and null
     * marks a blank cell.
     */
    private List<String> listLeft = new ArrayList<>();
    private List<String> listRight = new ArrayList<>();

    /**
     * Replaced by the server's list on each load and read by position in the item click handler,
     * so it must match what the adapter shows.
     */
    private List<FileModifyItemBean> fileModifyItemList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_modify_detail);
        intentId = getIntent().getLongExtra("intentId", 0);
        intentStatus = getIntent().getStringExtra("intentStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.file_modify_detail);
        // TextUtils.equals tolerates a null intentStatus, which simply leaves the button row as
        // the layout declares it.
        if (TextUtils.equals("APPROVING", intentStatus) && isOperation) {
            llBtn.setVisibility(View.VISIBLE);
        }
        // The shared header layout has a third label, a priority and a second status that this
        // screen does not use, so they are hidden.
        llLabel3.setVisibility(View.GONE);
        tvPriorityType.setVisibility(View.GONE);
        tvStatus.setVisibility(View.GONE);
        tvModifyTypeText.setText(R.string.modify_type);
        tvModifyDateText.setText(R.string.application_date);
        initListener();
        // The fetch starts only after the fixed header texts and listeners are set, and it fills
        // the remaining views when the reply arrives.
        getFileModifyDetailData();
    }

    private void initListener() {
        back.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        btnRefuse.setOnClickListener(this);
        lvModifyItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ModifyDetailActivity.this, ModifyItemActivity.class);
                // position indexes fileModifyItemList directly. The cast lets the bean travel as
                // an Intent extra and fails at runtime unless the bean implements Serializable.
                intent.putExtra("fileModifyItemBean", (Serializable) fileModifyItemList.get(position));
                startActivity(intent);
            }
        });
    }

    public void getFileModifyDetailData() {
        // The loading dialog shown here is closed in every callback path: in the finally block of
        // onResponse, including its early returns, and in onFailure.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<FileModifyDetailListResponse>> call = HttpUtil.getTaskService()
                .getFileModifyDetailList(intentId);
        call.enqueue(new CommonCallback<BaseResponse<FileModifyDetailListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<FileModifyDetailListResponse>> call,
                                   Response<BaseResponse<FileModifyDetailListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<FileModifyDetailListResponse> bean = response.body();
                try {
                    // Only a body with code "200" counts as success. "403" gets a permission
                    // message, and any other code or an empty body gets a generic connection
                    // message; the return still runs the finally block, which closes the dialog.
                    if (bean == null || !"200".equals(bean.getCode())) {
                        if (bean != null && "403".equals(bean.getCode())) {
                            ToastHelper.showToast(ModifyDetailActivity.this, R.string.no_permissions);
                        } else {
                            ToastHelper.showToast(context, R.string.connection_exception);
                        }
                        return;
                    }
                    FileModifyDetailListResponse data = bean.getData();
                    // A success with no data leaves the header untouched, but the dialog still
                    // closes.
                    if (data == null) return;
                    String statusName = "";
                    // Kept for the agree and refuse actions in onClick.
                    version = data.getVersion();
                    tvTaskType.setText(R.string.file_modify);
                    tvOrderNo.setText(ADIWebUtils.nvl(data.getModifyNo()));
                    if (data.getModifyType() != null)
                        tvModifyType.setText(StringHelper.getText(ADIWebUtils.nvl(data.getModifyType().getText()), ADIWebUtils.nvl(data.getModifyType().getTextEn())));
                    tvModifyDate.setText(ADIWebUtils.nvl(data.getApplicationDate()));
                    if (data.getModifyStatus() != null) {
                        // statusName holds the raw status key, not the display text. It chooses
                        // the text color here, is also passed to the timeline fragment, and stays
                        // empty when the response has no status.
                        statusName = ADIWebUtils.nvl(data.getModifyStatus().getName());
                        if (TextUtils.equals("APPROVING", statusName)) {
                            tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorF5A623));
                        } else if (TextUtils.equals("EXECUTING", statusName)) {
                            tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color6D47F8));
                        } else if (TextUtils.equals("ACCEPTING", statusName)) {
                            tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
                        } else if (TextUtils.equals("COMPLETED", statusName)) {
                            tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
                        } else if (TextUtils.equals("REJECTED", statusName)) {
                            tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
                        }
                        tvTaskStatus.setText(StringHelper.getText(ADIWebUtils.nvl(data.getModifyStatus().getText()), ADIWebUtils.nvl(data.getModifyStatus().getTextEn())));
                        tvTaskStatus.setVisibility(View.VISIBLE);
                    }
                    // The server list replaces the empty starting list and may be null. The count
                    // row shows only for a non-empty list; for example, three items show "3".
                    fileModifyItemList = data.getFileModifyItemList();
                    if (fileModifyItemList != null && fileModifyItemList.size() > 0) {
                        tvModifyitemNum.setText(String.valueOf(fileModifyItemList.size()));
                        rlModifyItem.setVisibility(View.VISIBLE);
                    } else {
                        rlModifyItem.setVisibility(View.GONE);
                    }
                    lvModifyItem.setAdapter(new ModifyFileItemAdapter(ModifyDetailActivity.this, fileModifyItemList, R.layout.item_filemodify_item_list));
                    // The timeline is built last, from the same response and the status key found
                    // above.
                    setProgress(data, statusName);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast(context, R.string.connection_exception);
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<FileModifyDetailListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setProgress(FileModifyDetailListResponse data, String statusName) {
        // Clearing first stops one call from stacking its steps onto those of an earlier call.
        listLeft.clear();
        listRight.clear();
        // Step one is the applicant: the name, an optional rank after two tabs, and the apply
        // label on its own line. With no applicant the right cell is null, but the step still
        // exists so the columns stay aligned.
        if (data.getApplicantInfo() != null) { // 申请人
            StringBuffer stringBuffer = new StringBuffer();
            if (data.getApplicantInfo().getUserName() != null)
                stringBuffer.append(data.getApplicantInfo().getUserName());
            if (data.getApplicantInfo().getRankName() != null)
                stringBuffer.append("\t\t" + data.getApplicantInfo().getRankName());
            stringBuffer.append("\n" + getResources().getString(R.string.apply));
            listRight.add(stringBuffer.toString());
        } else {
            listRight.add(null);
        }

        if (data.getApplicationDate() != null) { // 申请时间
            // Each space-separated part gets its own line ending in a newline, so a value "A B"
            // becomes "A\nB\n" in the left column.
            String[] str = data.getApplicationDate().split(" ");
            String text = "";
            for (int i = 0; i < str.length; i++) {
                text = text + str[i] + "\n";
            }
            listLeft.add(text);
        } else {
            listLeft.add(null);
        }

        // Each history entry adds exactly one item to each list. With two entries followed by a
        // pending role, both lists end with four items.
        if (data.getApprovalHistoryList() != null) {    // 历史列表
            List<ApprovalHistoryBean> historyBeenList = data.getApprovalHistoryList();
            for (int i = 0; i < historyBeenList.size(); i++) {
                ApprovalHistoryBean beanElement = historyBeenList.get(i);
                StringBuffer stringBufferElement = new StringBuffer();
                // With no user info the whole right cell is null, even if a role, status or remark
                // is present.
                if (beanElement.getUserInfo() != null) {
                    stringBufferElement.append(ADIWebUtils.nvl(beanElement.getUserInfo().getUserName()));
                    if (beanElement.getRoleName() != null) {
                        stringBufferElement.append("\t\t" + beanElement.getRoleName());
                    }
                    if (beanElement.getProcessStatus() != null) {
                        stringBufferElement.append("\n" + StringHelper.getText(ADIWebUtils.nvl(beanElement.getProcessStatus().getText()), ADIWebUtils.nvl(beanElement.getProcessStatus().getTextEn())));
                    }
                    // A remark is shown only when it is non-empty. It is labelled as a refusal
                    // reason when the approval status name is REJECTED and as an opinion
                    // otherwise, and with no approval status there is no remark line.
                    if (beanElement.getApproveStatus() != null) {
                        if (TextUtils.equals("REJECTED", ADIWebUtils.nvl(beanElement.getApproveStatus().getName()))) {
                            if (!TextUtils.isEmpty(beanElement.getRemark()))
                                stringBufferElement.append("\n" + getResources().getString(R.string.refuse_reason_base) + beanElement.getRemark());
                        } else {
                            if (!TextUtils.isEmpty(beanElement.getRemark()))
                                stringBufferElement.append("\n" + getResources().getString(R.string.opinion) + beanElement.getRemark());
                        }
                    }
                    listRight.add(stringBufferElement.toString());
                } else {
                    listRight.add(null);
                }
                if (beanElement.getCreateTime() != null) {  // 处理时间
                    String[] str = beanElement.getCreateTime().split(" ");
                    String text = "";
                    for (int j = 0; j < str.length; j++) {
                        text = text + str[j] + "\n";
                    }
                    listLeft.add(text);
                } else {
                    listLeft.add(null);
                }
            }
        }
        // The pending step appears only when the process names a role. It has no time, so its left
        // cell is null.
        if (data.getApprovalProcess() != null && data.getApprovalProcess().getRoleName() != null) { // 待处理
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(data.getApprovalProcess().getRoleName());
            if (data.getApprovalProcess().getProcessStatus() != null)
                stringBuffer.append("\n" + StringHelper.getText(data.getApprovalProcess().getProcessStatus().getText(), data.getApprovalProcess().getProcessStatus().getTextEn()));
            listRight.add(stringBuffer.toString());
            listLeft.add(null);
        }
        // A new fragment instance replaces whatever the container holds, so each load shows one
        // timeline.
        mVerticalStepViewFragment = VerticalStepViewFragment.newInstance(listLeft, listRight, statusName);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_file_modify, mVerticalStepViewFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Agree and refuse hand the same "FILE_MODIFY" type, version and request id to the next
        // screen, and agree also passes its button label.
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_agree_filemodify:
                UIHelper.gotoTaskAgreeActivity(this, getResources().getString(R.string.agree_pass), "FILE_MODIFY", version, intentId);
                break;
            case R.id.btn_refuse_filemodify:
                UIHelper.gotoTaskRefuseActivity(this, "FILE_MODIFY", version, intentId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @Bind field through the generated binder, and those views
        // are null until it has run.
        ButterKnife.bind(this);
    }
}
