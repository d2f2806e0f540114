/*
 * Shows one correction record from the server: a table of basic details, a list of nonconforming
 * items, a returned-reason or acceptance-remark panel, and a step timeline. The record is fetched
 * again on every onResume, and each reply rebuilds all sections in order: basic info, reason
 * panel, item list, then the timeline fragment. Accept and return buttons appear only when the
 * activity is opened with status ACCEPTING and isOperation set. Those buttons open other screens,
 * passing the id and the version taken from the last reply. If the server status no longer matches
 * the launch status while operating, the screen closes itself.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.adapter.SystemCheckItemAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.VerticalStepViewFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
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

public class SystemCheckDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_accept_system_check)
    Button btnAccept;
    @Bind(R.id.btn_return_system_check)
    Button btnReturn;
    @Bind(R.id.ll_btn_system_check)
    LinearLayout llBtn;
    @Bind(R.id.lv_check_base_info)
    NoScrollListView lvCheckBaseInfo;
    @Bind(R.id.tv_check_num)
    TextView tvCheckNum;
    @Bind(R.id.lv_check_item)
    NoScrollListView lvCheckItem;
    @Bind(R.id.rl_system_check_item)
    RelativeLayout rlSystemCheckItem;
    @Bind(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @Bind(R.id.ll_check_refuse_reason)
    LinearLayout llCheckRefuseReason;
    @Bind(R.id.tv_reason_text)
    TextView tvReasonText;

    /**
     * Toolbar title, taken from the launching intent.
     */
    private String title;
    /**
     * Record id sent to the server and to the accept and return screens. It is 0 when the intent
     * has no such extra.
     */
    private long correctionId;
    /**
     * Whether the user may act on the record. It gates the buttons, the item screen's mode and the
     * auto-close check.
     */
    private boolean isOperation = false;
    /**
     * Type name from the last server reply. It is forwarded only to the return screen.
     */
    private String correctionType;
    /**
     * Status the screen was opened with. It is compared against nowStatus after each load.
     */
    private String correctionStatus;
    /**
     * Record version from the last reply. It stays 0 until a load succeeds and is passed along on
     * accept or return.
     */
    private int version = 0;
    /**
     * Status name reported by the server. It starts empty, so until a load succeeds it matches no
     * named status.
     */
    private String nowStatus = "";
    private VerticalStepViewFragment mVerticalStepViewFragment;
    /**
     * Rows of the basic-info table. They are rebuilt on each load after being cleared.
     */
    private List<ListInfoBean> baseInfoList = new ArrayList<>();
    /**
     * Items shown in the item list. A load with items replaces this list with the server's own
     * list object.
     */
    private List<CheckChangeBean.CorrectionItemList> listQuestion = new ArrayList<>();
    /**
     * Dates for the timeline steps, one per step.
     */
    private List<String> listLeft = new ArrayList<>();
    /**
     * Actor and step labels for the timeline, paired by position with listLeft.
     */
    private List<String> listRight = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with clearing each time the screen comes back, for example after the accept or
        // return screens. This way the details reflect any change, and rows are not appended
        // twice.
        getCheckDetailList(true);
    }

    @Override
    public void layout() {
        // Sets the content view and reads the launch extras. Binding depends on this content view
        // to resolve the view ids.
        setContentView(R.layout.activity_stytem_cheak_detail);
        title = getIntent().getStringExtra("title");
        correctionId = getIntent().getLongExtra("correctionId", 0);
        correctionStatus = getIntent().getStringExtra("correctionStatus");
        isOperation = getIntent().getBooleanExtra("isOperation", false);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(title);
        // The buttons depend on the status passed at launch, not on a later reload. Example:
        // opened with "ACCEPTING" and isOperation true shows them; "EXECUTING" hides them.
        if (TextUtils.equals("ACCEPTING", correctionStatus) && isOperation) {
            llBtn.setVisibility(View.VISIBLE);
        } else {
            llBtn.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        back.setOnClickListener(this);
        btnAccept.setOnClickListener(this);
        btnReturn.setOnClickListener(this);

        // The clicked position indexes listQuestion. This works because the item adapter is built
        // on that same list object.
        lvCheckItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SystemCheckDetailActivity.this, SystemCheckQuestionDetailActivity.class);
                intent.putExtra("correctionItemStatus", listQuestion.get(position).getCorrectionItemStatus().getName());
                intent.putExtra("isOperation", isOperation);
                intent.putExtra("correctionItemList", (Serializable) listQuestion.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Shows a loading dialog and requests the record by correctionId. Every path of both callbacks
     * closes the dialog again. isClear empties all four lists first, so the rows from a reload
     * replace the old ones rather than adding to them.
     */
    private void getCheckDetailList(final boolean isClear) {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<CheckChangeBean>> call = HttpUtil.getManageService().getCheckChangeDetailFile(correctionId);
        call.enqueue(new CommonCallback<BaseResponse<CheckChangeBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<CheckChangeBean>> call, Response<BaseResponse<CheckChangeBean>> response) {
                super.onResponse(call, response);
                BaseResponse<CheckChangeBean> body = response.body();
                try {
                    // Only a body whose code is the string "200" is handled. A missing body or any
                    // other code shows a connection error instead. A successful reply with null
                    // data changes nothing.
                    if (body != null && "200".equals(body.getCode())) {
                        CheckChangeBean data = body.getData();
                        if (data != null) {
                            if (isClear) {
                                baseInfoList.clear();
                                listQuestion.clear();
                                listRight.clear();
                                listLeft.clear();
                            }

                            if (data.getCorrectionType() != null) {
                                correctionType = ADIWebUtils.nvl(data.getCorrectionType().getName());
                            }
                            if (data.getCorrectionStatus() != null) {
                                nowStatus = ADIWebUtils.nvl(data.getCorrectionStatus().getName());
                            }
                            // When the server status differs from the launch status and the user
                            // is operating, the record has moved on, so the screen closes.
                            // Example: opened as "ACCEPTING" and now "FINISHED" closes the screen.
                            // Nothing is rebuilt in that case.
                            if (!TextUtils.equals(nowStatus, correctionStatus) && isOperation) {
                                finish();
                            } else {
                                initBaseInfo(data);
                                //判断是否显示被退回原因
                                if (!TextUtils.equals("FINISHED", nowStatus) && !TextUtils.isEmpty(ADIWebUtils.nvl(data.getReturnReason()))) {
                                    // The returned reason and the acceptance remark share one
                                    // panel. The FINISHED checks make them exclusive: a finished
                                    // record shows only the remark.
                                    tvReasonText.setText(getResources().getString(R.string.refuse_reason));
                                    tvRefuseReason.setText(ADIWebUtils.nvl(data.getReturnReason()));
                                    llCheckRefuseReason.setVisibility(View.VISIBLE);
                                }
                                //判断是否显示通过意见
                                if (TextUtils.equals("FINISHED", nowStatus) && !TextUtils.isEmpty(ADIWebUtils.nvl(data.getFinishRemark()))) {
                                    tvReasonText.setText(getResources().getString(R.string.accept_idea));
                                    tvRefuseReason.setText(ADIWebUtils.nvl(data.getFinishRemark()));
                                    llCheckRefuseReason.setVisibility(View.VISIBLE);
                                }
                                initQuestionManifests(data);
                                //获取version，被退回使用
                                version = data.getVersion();
                                initProcess(data);
                            }
                        }
                    } else {
                        // Any exception while filling the views is caught here and shown as the
                        // same connection error. The finally block still closes the dialog.
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast(context, R.string.connection_exception);
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CheckChangeBean>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Appends eleven label/value rows in a fixed order. A missing nested object gives an empty
     * value instead of skipping the row, so the table always has the same rows.
     */
    private void initBaseInfo(CheckChangeBean data) {
        StringBuffer responsiblePeople = new StringBuffer();
        StringBuffer ccPeople = new StringBuffer();

        //基本信息
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.name_unconformity), ADIWebUtils.nvl(data.getTitle())));
        if (data.getUploaderInfo() != null) {
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.founder), ADIWebUtils.nvl(data.getUploaderInfo().getUserName())));
        } else {
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.founder), ""));
        }
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.check_date), ADIWebUtils.nvl(data.getCheckDate())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.check_object), ADIWebUtils.nvl(data.getShipName())));
        if (data.getCheckType() != null) {
            // Passes both the text and textEn forms of the check type to StringHelper.getText,
            // which decides the shown value.
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.check_type),
                    StringHelper.getText(ADIWebUtils.nvl(data.getCheckType().getText()), ADIWebUtils.nvl(data.getCheckType().getTextEn()))));
        } else {
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.check_type), ""));
        }
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.check_organization), ADIWebUtils.nvl(data.getCheckOrganization())));
        if (data.getIssueLevel() != null) {
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.issue_level),
                    StringHelper.getText(ADIWebUtils.nvl(data.getIssueLevel().getText()), ADIWebUtils.nvl(data.getIssueLevel().getTextEn()))));
        } else {
            baseInfoList.add(new ListInfoBean(getResources().getString(R.string.issue_level), ""));
        }
        // Responsible names are joined with "," only when something has already been written, so
        // entries without user info leave no stray separator. Example: users A, (none), B give
        // "A,B".
        if (data.getResponsibleList() != null) {
            for (int i = 0; i < data.getResponsibleList().size(); i++) {
                if (data.getResponsibleList().get(i).getUserInfo() != null) {
                    if (responsiblePeople.length() > 0) {
                        responsiblePeople.append(",");
                    }
                    responsiblePeople.append(ADIWebUtils.nvl(data.getResponsibleList().get(i).getUserInfo().getUserName()));
                }
            }
        } else {
            responsiblePeople.append("");
        }
        // Copy recipients use the comma string resource after every entry except the one at the
        // last index. Example: A and B give A, comma, B.
        if (data.getCcList() != null && data.getCcList().size() > 0) {
            for (int i = 0; i < data.getCcList().size(); i++) {
                if (data.getCcList().get(i).getUserInfo() != null) {
                    if (i < data.getCcList().size() - 1) {
                        ccPeople.append(ADIWebUtils.nvl(data.getCcList().get(i).getUserInfo().getUserName() + getResources().getString(R.string.comma)));
                    } else {
                        ccPeople.append(ADIWebUtils.nvl(data.getCcList().get(i).getUserInfo().getUserName()));
                    }
                }
            }
        } else {
            ccPeople.append("");
        }
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.responsible_person), responsiblePeople.toString()));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.cc_people), ccPeople.toString()));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.complete_date), ADIWebUtils.nvl(data.getHandleDate())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.accept_date), ADIWebUtils.nvl(data.getFinishDate())));
        // The table is for display only. Disabling it stops its rows from reacting to touch.
        lvCheckBaseInfo.setEnabled(false);
        lvCheckBaseInfo.setAdapter(new ItemListAdapter(this, baseInfoList, R.layout.item_list_common));
    }

    /**
     * When the server sends items, the section shows their count. Otherwise it is hidden, and the
     * list keeps its previous contents, which is empty after a clearing load. An adapter is set in
     * both cases.
     */
    private void initQuestionManifests(CheckChangeBean data) {
        //不符合项
        if (data.getCorrectionItemList() != null && data.getCorrectionItemList().size() > 0) {
            listQuestion = data.getCorrectionItemList();
            tvCheckNum.setText(String.valueOf(listQuestion.size()));
            rlSystemCheckItem.setVisibility(View.VISIBLE);
        } else {
            rlSystemCheckItem.setVisibility(View.GONE);
        }
        lvCheckItem.setAdapter(new SystemCheckItemAdapter(this, listQuestion, R.layout.item_maintainitem));
    }

    /**
     * Builds three timeline steps: apply by the uploader, execute by the responsible users, accept
     * by the uploader. Dates fill listLeft and labels fill listRight in that order.
     */
    private void initProcess(CheckChangeBean data) {
        //已办事项
        if (data.getUploaderInfo() != null) {
            listRight.add(ADIWebUtils.nvl(data.getUploaderInfo().getUserName()) + "\n" + getResources().getString(R.string.apply));
        }
        listLeft.add(ADIWebUtils.nvl(data.getCreateDate()));
        if (data.getResponsibleList() != null) {
            StringBuffer executeUser = new StringBuffer();
            // Names are separated by the comma resource, and the last index also gets a newline
            // and the execute label. Example: A and B give "A,B\n" plus the execute label.
            for (int i = 0; i < data.getResponsibleList().size(); i++) {
                if (data.getResponsibleList().get(i).getUserInfo() != null) {
                    if (i < data.getResponsibleList().size() - 1) {
                        executeUser.append(ADIWebUtils.nvl(data.getResponsibleList().get(i).getUserInfo().getUserName())).append(getResources().getString(R.string.comma));
                    } else {
                        executeUser.append(ADIWebUtils.nvl(data.getResponsibleList().get(i).getUserInfo().getUserName())).append("\n").append(getResources().getString(R.string.execute));
                    }
                }
            }
            listRight.add(executeUser.toString());
        }
        // The handling date is shown for every status except EXECUTING. The finish date is shown
        // only for FINISHED, and unreached steps get an empty date.
        if (!TextUtils.equals("EXECUTING", nowStatus)) {
            listLeft.add(ADIWebUtils.nvl(data.getHandleDate()));
        } else {
            listLeft.add("");
        }
        listRight.add((data.getUploaderInfo() != null ? ADIWebUtils.nvl(data.getUploaderInfo().getUserName()) : "") + "\n" + getResources().getString(R.string.accept));
        if (TextUtils.equals("FINISHED", nowStatus)) {
            listLeft.add(ADIWebUtils.nvl(data.getFinishDate()));
        } else {
            listLeft.add("");
        }

        // EXECUTING is passed to the fragment as "initialState"; any other status is passed
        // unchanged. replace swaps out the fragment from the previous load so timelines don't
        // stack.
        mVerticalStepViewFragment = VerticalStepViewFragment.newInstance(
                listLeft, listRight, nowStatus.equals("EXECUTING") ? "initialState" : nowStatus);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_system_check, mVerticalStepViewFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_accept_system_check://接受通过
                // Accept opens the agree screen with the fixed type "CORRECTION" and the version
                // from the last load.
                UIHelper.gotoTaskAgreeActivity(this, getResources().getString(R.string.accept_pass), "CORRECTION", version, correctionId);
                break;
            case R.id.btn_return_system_check://退回
                // Return hands over the id, version, type and current item list. The list is cast
                // to Serializable to fit into the intent.
                Intent intent = new Intent(this, SystemCheckReturnActivity.class);
                intent.putExtra("correctionId", correctionId);
                intent.putExtra("version", version);
                intent.putExtra("correctionType", correctionType);
                intent.putExtra("correctionItemList", (Serializable) listQuestion);
                startActivity(intent);
                break;
            case R.id.ll_toolbar_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields through the generated binder, after the base class has
        // run its creation step.
        ButterKnife.bind(this);
    }
}
