/*
 * Shows one purchase order and the actions allowed on it. The order id, the starting status and
 * the operation flag come from the launching intent. Each resume requests the order detail from
 * the task service. A successful response fills the header and info views, shows or relabels the
 * bottom buttons according to the status and the flag, and builds two parallel step lists for a
 * vertical step fragment. Values kept from the latest response (version, ship id, approval process
 * id, order type, item list) are then passed on by the item-click and button handlers, which pick
 * their target screen by the button's current label.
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
import com.galvevio.cgy.adapter.PurchaseItemAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.VerticalStepViewFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.PurchaseTaskItemBean;
import com.galvevio.cgy.http.response.PurchaseDetailListResponse;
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
 * description：采购详情
 */

public class PurchaseDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;// 标题
    @Bind(R.id.btn_cancel_purchase)
    Button btnCancel;//取消
    @Bind(R.id.btn_ok_purchase)
    Button btnOk;//确定
    @Bind(R.id.btn_other_purchase)
    Button btnOther;//其他
    /**
     * llBtn holds the ok and cancel pair. It is hidden in EXECUTING so that only btnOther shows,
     * and it is shown in ACCEPTING.
     */
    @Bind(R.id.ll_btn_purchase)
    LinearLayout llBtn;
    @Bind(R.id.tv_todo_detail_header_task_type)
    TextView tvTaskType;//采购任务
    @Bind(R.id.tv_todo_detail_header_task_no)
    TextView tvOrderNo;//工作单号
    @Bind(R.id.tv_todo_detail_header_priority_type)
    TextView tvPriorityType;//优先级类型
    @Bind(R.id.tv_todo_detail_header_purchase_type)
    TextView tvOrderType;//类型
    @Bind(R.id.tv_todo_deatil_header_status)
    TextView tvTaskStatus;//工单状态
    /**
     * The label1..3 ids are generic slots, so initView sets these captions to ship name,
     * department and application date.
     */
    @Bind(R.id.tv_todo_detail_header_label1_text)
    TextView tvShipNameText;
    @Bind(R.id.tv_todo_detail_header_label1)
    TextView tvShipName;//船名
    @Bind(R.id.tv_todo_detail_header_label2_text)
    TextView tvTaskDepartmentText;
    @Bind(R.id.tv_todo_detail_header_label2)
    TextView tvTaskDepartment;//部门
    @Bind(R.id.tv_todo_detail_header_label3_text)
    TextView tvTaskTimeText;
    @Bind(R.id.tv_todo_detail_header_label3)
    TextView tvTaskTime;//申请日期
    @Bind(R.id.tv_purchase_info_contact)
    TextView tvContact;//联系人
    @Bind(R.id.tv_purchase_info_phone)
    TextView tvPhone;//联系电话
    @Bind(R.id.tv_purchase_info_place)
    TextView tvDeliveryPlace;//交货地点
    @Bind(R.id.tv_purchase_info_date)
    TextView tvDeliveryDate;//交货期限
    @Bind(R.id.tv_purchase_item_num)
    TextView tvItemNum;//采购项数量
    @Bind(R.id.tv_purchase_total_price)
    TextView tvTotalPrice;//采购项总价
    @Bind(R.id.lv_purchase_item)
    NoScrollListView lvPurchaseItem;//采购项ListView
    @Bind(R.id.fl_purchase_progress)
    FrameLayout flPurchaseProgress;
    @Bind(R.id.tv_purchase_remark)
    TextView tvRemark;//备注
    @Bind(R.id.tv_purchase_info_ship_position)
    TextView tvShipPosition;
    @Bind(R.id.tv_purchase_info_current_navigation)
    TextView tvCurrentNavigation;
    @Bind(R.id.tv_purchase_info_next_navigation)
    TextView tvNextNavigation;

    /**
     * flBtn is never made visible for COMPLETED or REJECTED. For the other handled statuses it is
     * made visible only when isOperation is true.
     */
    @Bind(R.id.fl_purchase_btn)
    FrameLayout flBtn;//判断底部操作按钮是否显示

    /**
     * Created anew on every successful load and swapped into fl_purchase_progress.
     */
    private VerticalStepViewFragment mVerticalStepViewFragment;
    private boolean isOperation = false;//是否能够操作，有权限就操作,否则就只查看
    /**
     * listLeft and listRight grow in lockstep, with one entry added to each per step, so index i
     * in both describes the same step. The left list holds time text and the right list holds
     * person and result text, and either side is null where the data is missing.
     */
    private List<String> listLeft = new ArrayList<>();
    private List<String> listRight = new ArrayList<>();
    /**
     * Replaced by the server's list in setView. The row-click handler and the storage button both
     * read this reference.
     */
    private List<PurchaseTaskItemBean> purchaseItemList = new ArrayList<>();
    private int canEdit = 0;//子项是否可编辑 0:否 1：是
    private String shipDepartment;//部门
    /**
     * Defaults to 0 when the extra is absent. It is the request parameter and is passed on to the
     * follow-up screens.
     */
    private long intentId;//采购单ID
    /**
     * approvalProcessId, version, shipId and canQuotation are only set after a successful load;
     * before that they keep their defaults.
     */
    private long approvalProcessId;//审批流ID
    private int canQuotation;
    private String orderType;//类型
    private int version;//版本号
    private long shipId;//船的ID
    private String intentStatus;//传进来的状态
    private String nowStatus;//服务器返状态

    /**
     * Reloads on every resume, so returning from the agree, refuse, end or storage screens shows
     * the new status. It passes true so the step lists are rebuilt rather than appended to.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPurchaseDetailData(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_detail);
        // Reads the extras here, which run before initView uses intentStatus. isOperation stays
        // false unless the caller grants it.
        intentId = getIntent().getLongExtra("intentId", 0);
        intentStatus = getIntent().getStringExtra("intentStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);

    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.purchase_detail);
        tvShipNameText.setText(R.string.ship_name);
        tvTaskDepartmentText.setText(R.string.department);
        tvTaskTimeText.setText(R.string.application_date);
        // nowStatus holds the passed-in status only until setView replaces it with the server's
        // status.
        nowStatus = intentStatus;
        initListener();
    }

    private void initListener() {
        // position indexes purchaseItemList directly. That works because setView hands this same
        // list reference to the adapter.
        lvPurchaseItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PurchaseDetailActivity.this, PurchaseItemDetailActivity.class);
                // The cast is needed because putExtra takes a Serializable, so the bean class must
                // implement it.
                intent.putExtra("purchaseItemBean", (Serializable) purchaseItemList.get(position));
                intent.putExtra("orderType", orderType);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取采购详情数据
     */
    public void getPurchaseDetailData(final boolean isClear) {
        // The loading dialog opens before the request and is closed in both the success and
        // failure callbacks.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<PurchaseDetailListResponse>> call = HttpUtil.getTaskService().getPurchaseDetailList(intentId);

        call.enqueue(new CommonCallback<BaseResponse<PurchaseDetailListResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<PurchaseDetailListResponse>> call, Response<BaseResponse<PurchaseDetailListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<PurchaseDetailListResponse> body = response.body();
                try {
                    // The code is compared as the string "200". A null body or any other code
                    // shows the connection toast. A "200" with null data changes nothing and shows
                    // no toast.
                    if (body != null && "200".equals(body.getCode())) {
                        PurchaseDetailListResponse data = body.getData();
                        if (data != null) {
                            // Clearing is required because initProgress only appends; without it,
                            // each reload would repeat every step in the progress view.
                            if (isClear) {
                                purchaseItemList.clear();
                                listLeft.clear();
                                listRight.clear();
                            }
                            // These values are stored before setView runs, because setView passes
                            // canEdit and canQuotation to the adapter.
                            canEdit = data.getCanEdit();
                            canQuotation = data.getCanQuotation();
                            version = data.getVersion();
                            shipId = data.getShipId();
                            approvalProcessId = data.getApprovalProcessId();
                            // setView runs first because it updates nowStatus and orderType, and
                            // initProgress passes nowStatus to the step fragment.
                            setView(data);
                            initProgress(data);
                        }
                    } else {
                        ToastHelper.showToast(PurchaseDetailActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    // Exceptions thrown while rendering are only printed; finally still closes the
                    // dialog, so the loading dialog never stays open.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PurchaseDetailListResponse>> call, Throwable t) {
                // A network failure closes the dialog and shows the network-error toast, and the
                // views keep whatever they last showed.
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });

    }

    /**
     * 数据扔到界面
     *
     * @param data
     */
    private void setView(PurchaseDetailListResponse data) {

        // The status sets the action bar and the status colour. With isOperation true, EXECUTING
        // shows only btnOther, labelled complete, and ACCEPTING shows ok as storage and cancel as
        // end. onClick compares these labels, so this relabeling decides which screen each button
        // opens. A status not listed here leaves visibility and colour unchanged but still sets
        // the status text.
        if (data.getPurchaseStatus() != null) {
            nowStatus = ADIWebUtils.nvl(data.getPurchaseStatus().getName());
            if (TextUtils.equals("APPROVING", nowStatus)) {
                //历史单子不显示，其他显示
                if (isOperation) {
                    flBtn.setVisibility(View.VISIBLE);
                }
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorF5A623));
            } else if (TextUtils.equals("EXECUTING", nowStatus)) {
                if (isOperation) {
                    llBtn.setVisibility(View.GONE);
                    btnOther.setText(R.string.complete);
                    flBtn.setVisibility(View.VISIBLE);
                    btnOther.setVisibility(View.VISIBLE);
                }
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color6D47F8));
            } else if (TextUtils.equals("ACCEPTING", nowStatus)) {
                if (isOperation) {
                    llBtn.setVisibility(View.VISIBLE);
                    btnOk.setText(R.string.storage);
                    btnCancel.setText(R.string.end);
                    btnOther.setVisibility(View.GONE);
                    flBtn.setVisibility(View.VISIBLE);
                }
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("COMPLETED", nowStatus)) {
                // COMPLETED and REJECTED hide the bar whatever isOperation says.
                flBtn.setVisibility(View.GONE);
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("REJECTED", nowStatus)) {
                flBtn.setVisibility(View.GONE);
                tvTaskStatus.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
            }
            // StringHelper.getText receives both the text and textEn values, and its result
            // becomes the status label.
            tvTaskStatus.setText(StringHelper.getText(ADIWebUtils.nvl(data.getPurchaseStatus().getText()),
                    ADIWebUtils.nvl(data.getPurchaseStatus().getTextEn())));
        }

        tvTaskType.setText(R.string.purchase_task);

        if (data.getOrderType() != null) {
            // orderType is kept for later use: row clicks pass it on, and the storage button sends
            // it as stockType.
            orderType = ADIWebUtils.nvl(data.getOrderType().getName());
            tvOrderType.setText(StringHelper.getText(ADIWebUtils.nvl(data.getOrderType().getText()), ADIWebUtils.nvl(data.getOrderType().getTextEn())));
            tvOrderType.setVisibility(View.VISIBLE);
        }

        tvOrderNo.setText(ADIWebUtils.nvl(data.getOrderNo()));
        tvShipName.setText(ADIWebUtils.nvl(data.getShipName()));

        if (data.getApplicationDpt() != null) {
            shipDepartment = ADIWebUtils.nvl(data.getApplicationDpt().getName());
            tvTaskDepartment.setText(StringHelper.getText(ADIWebUtils.nvl(data.getApplicationDpt().getText()), ADIWebUtils.nvl(data.getApplicationDpt().getTextEn())));
        }
        // Only the part before the first space is shown, so a value of the form "D T" displays as
        // "D". A value with no space is shown whole.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getApplicationDate()))) {
            String[] time = data.getApplicationDate().split(" ");
            tvTaskTime.setText(time[0]);
        }

        if (data.getPriorityType() != null) {
            String priorityType = ADIWebUtils.nvl(data.getPriorityType().getName());
            // URGENT and VERY_URGENT get the same red background, and any other name keeps the
            // current background.
            if (TextUtils.equals("NORMAL", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            } else if (TextUtils.equals("URGENT", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.btn_red_bg);
            } else if (TextUtils.equals("VERY_URGENT", priorityType)) {
                tvPriorityType.setBackgroundResource(R.drawable.btn_red_bg);
            }
            tvPriorityType.setText(StringHelper.getText(ADIWebUtils.nvl(data.getPriorityType().getText()), ADIWebUtils.nvl(data.getPriorityType().getTextEn())));
        }

        tvShipPosition.setText(ADIWebUtils.nvl(data.getShipPosition()));
        tvCurrentNavigation.setText(ADIWebUtils.nvl(data.getCurrentNavigation()));
        tvNextNavigation.setText(ADIWebUtils.nvl(data.getNextNavigation()));
        tvDeliveryPlace.setText(ADIWebUtils.nvl(data.getDeliveryPlace()));
        tvDeliveryDate.setText(ADIWebUtils.nvl(data.getDeliveryDate()));
        tvContact.setText(ADIWebUtils.nvl(data.getContactPerson()));
        tvPhone.setText(ADIWebUtils.nvl(data.getContactInformation()));

        // The remark view is shown only when nvl yields a non-empty string, and is hidden
        // otherwise.
        if (!ADIWebUtils.nvl(data.getRemark()).equals("")) {
            tvRemark.setText(ADIWebUtils.nvl(data.getRemark()));
            tvRemark.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // The price unit string is concatenated directly with totalPrice, with no formatting.
        tvTotalPrice.setText(getResources().getString(R.string.price_unit) + data.getTotalPrice());
        purchaseItemList = data.getPurchaseItemList();

        // The count is written only for a non-empty list, so a null or empty list leaves the
        // view's previous text.
        if (purchaseItemList != null && purchaseItemList.size() > 0) {
            tvItemNum.setText(String.valueOf(purchaseItemList.size()));
        }
        // A new adapter is built on each load with the current status and flags, so the rows
        // reflect the latest server state.
        lvPurchaseItem.setAdapter(new PurchaseItemAdapter(this, purchaseItemList, R.layout.item_purchaseitem, nowStatus, canEdit, canQuotation, isOperation, orderType));

    }

    /**
     * 初始化进度条
     */
    private void initProgress(PurchaseDetailListResponse data) {
        //添加创建者信息
        if (data.getApplicantInfo() != null) {
            // The applicant is the first step: the user name, the rank after two tabs, then a new
            // line and the apply label.
            StringBuffer stringBuffer = new StringBuffer();
            if (data.getApplicantInfo().getUserName() != null) {
                stringBuffer.append(data.getApplicantInfo().getUserName());
            }
            if (data.getApplicantInfo().getRankName() != null) {
                stringBuffer.append("\t\t").append(data.getApplicantInfo().getRankName());
            }
            stringBuffer.append("\n").append(getResources().getString(R.string.apply));
            listRight.add(stringBuffer.toString());
        } else {
            // Adding null keeps both lists the same length when applicant info is missing.
            listRight.add(null);
        }

        if (data.getApplicationDate() != null) {
            // Each space-separated piece goes on its own line, followed by a newline, so "D T"
            // becomes "D\nT\n".
            String[] strs = data.getApplicationDate().split(" ");
            String str = "";
            for (int i = 0; i < strs.length; i++) {
                str = str + strs[i] + "\n";
            }
            listLeft.add(str);
        } else {
            listLeft.add(null);
        }

        //处理中---中间的审批信息
        if (data.getApprovalHistoryList() != null) {
            List<ApprovalHistoryBean> approvalHistoryList = data.getApprovalHistoryList();
            // Each history entry adds exactly one right entry and one left entry, even when its
            // user info or time is absent.
            for (int i = 0; i < approvalHistoryList.size(); i++) {
                ApprovalHistoryBean approvalHistoryBean = approvalHistoryList.get(i);

                StringBuffer sb1 = new StringBuffer();
                if (approvalHistoryBean.getUserInfo() != null) {
                    sb1.append(approvalHistoryBean.getUserInfo().getUserName());

                    if (approvalHistoryBean.getRoleName() != null) {
                        sb1.append("\t\t").append(approvalHistoryBean.getRoleName());
                    }
                    if (approvalHistoryBean.getProcessStatus() != null) {
                        sb1.append("\n").append(StringHelper.getText(approvalHistoryBean.getProcessStatus().getText(), approvalHistoryBean.getProcessStatus().getTextEn()));
                    }

                    // A REJECTED entry with a remark gets the refusal-reason prefix. Any other
                    // approve status with a remark gets the opinion prefix. A null or empty remark
                    // adds nothing.
                    if (approvalHistoryBean.getApproveStatus() != null) {
                        if (TextUtils.equals("REJECTED", ADIWebUtils.nvl(approvalHistoryBean.getApproveStatus().getName()))) {//拒绝
                            if (!TextUtils.isEmpty(approvalHistoryBean.getRemark())) {
                                sb1.append("\n").append(getResources().getString(R.string.refuse_reason_base) + approvalHistoryBean.getRemark());
                            }
                        } else {
                            if (!TextUtils.isEmpty(approvalHistoryBean.getRemark())) {//通过
                                sb1.append("\n").append(getResources().getString(R.string.opinion)).append(approvalHistoryBean.getRemark());
                            }
                        }
                    }
                    listRight.add(sb1.toString());

                } else {
                    listRight.add(null);
                }

                if (approvalHistoryBean.getCreateTime() != null) {
                    String[] strs = approvalHistoryBean.getCreateTime().split(" ");
                    String str = "";
                    for (int j = 0; j < strs.length; j++) {
                        str = str + strs[j] + "\n";
                    }
                    listLeft.add(str);
                } else {
                    listLeft.add(null);
                }
            }
        }

        //添加审批流信息
        if (data.getApprovalProcess() != null && data.getApprovalProcess().getRoleName() != null) {

            // The pending approval step shows the role and the process status. Its left entry is
            // null because no time exists yet, and the step is skipped entirely when the role name
            // is null.
            StringBuffer sb = new StringBuffer();
            sb.append(data.getApprovalProcess().getRoleName());
            if (data.getApprovalProcess().getProcessStatus() != null) {
                sb.append("\n").append(StringHelper.getText(data.getApprovalProcess().getProcessStatus().getText(),
                        data.getApprovalProcess().getProcessStatus().getTextEn()));
            }

            listRight.add(sb.toString());
            listLeft.add(null);
        }
        // nowStatus, the final value set by setView, goes to the fragment together with both
        // lists.
        mVerticalStepViewFragment = VerticalStepViewFragment.newInstance(listLeft, listRight, nowStatus);
        // Replacing the fragment, rather than adding one, makes each reload show a single progress
        // view.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_purchase_progress, mVerticalStepViewFragment).commit();
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_cancel_purchase, R.id.btn_other_purchase, R.id.btn_ok_purchase})
    public void onClick(View v) {
        // Actions are chosen by view id; the four ids match the listeners attached by the
        // generated binder.
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_cancel_purchase://拒绝
                String textCancel = btnCancel.getText().toString();
                // The choice depends on the button's label text, not on the status. setView sets
                // end here, but it never sets refuse in this class, and a label matching neither
                // string does nothing.
                if (TextUtils.equals(getResources().getString(R.string.refuse), textCancel)) {
                    UIHelper.gotoTaskRefuseActivity(this, "PURCHASE", version, intentId);
                } else if (TextUtils.equals(getResources().getString(R.string.end), textCancel)) {
                    // The end screen gets the order id, its version and the approval process id
                    // from the latest load.
                    Intent intent = new Intent(this, EndPurchaseActivity.class);
                    intent.putExtra("purchaseId", intentId);
                    intent.putExtra("version", version);
                    intent.putExtra("approvalProcessId", approvalProcessId);
                    startActivity(intent);
                }
                break;
            case R.id.btn_ok_purchase://同意
                String text = btnOk.getText().toString();
                // The agree screen receives the agree_pass text, the fixed "PURCHASE" type, the
                // version and the order id.
                if (TextUtils.equals(getResources().getString(R.string.agree), text)) {
                    UIHelper.gotoTaskAgreeActivity(this, getResources().getString(R.string.agree_pass), "PURCHASE", version, intentId);
                } else if (TextUtils.equals(getResources().getString(R.string.storage), text)) {
                    // The storage screen receives the whole item list, the ship and department,
                    // and the order type as stockType.
                    Intent intent = new Intent(this, PurchasePutInStorageActivity.class);
                    intent.putExtra("purchaseItemList", (Serializable) purchaseItemList);
                    intent.putExtra("shipId", shipId);
                    intent.putExtra("purchaseId", intentId);
                    intent.putExtra("shipDepartment", shipDepartment);
                    intent.putExtra("stockType", orderType);
                    startActivity(intent);
                }
                break;
            case R.id.btn_other_purchase://完工
                // btnOther always opens the agree screen, titled with the completion-situation
                // text.
                UIHelper.gotoTaskAgreeActivity(this, getResources().getString(R.string.completeSituation), "PURCHASE", version, intentId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches the activity's content view, so it finds the views only once layout()
        // has called setContentView.
        ButterKnife.bind(this);
    }
}
