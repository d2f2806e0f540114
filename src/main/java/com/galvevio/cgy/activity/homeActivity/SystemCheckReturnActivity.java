/*
 * Lets the user choose which correction items of a check to send back and enter a reason, then
 * sends a rejection request. layout reads the correction id, version, type and item list from the
 * intent. initView sets the title from the type and builds parallel per-item lists, with every
 * item starting out selected. Tapping a row toggles that item's entry. OK collects the selected
 * ids and sends them with the reason through HttpUtil, and closes the screen when the server
 * replies with code "200".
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
import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.request.CheckChangeRefuseRequest;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SystemCheckReturnActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_return_ok)
    Button btnOk;
    @Bind(R.id.btn_return_cancel)
    Button btnCancel;
    @Bind(R.id.ll_btn_task_return)
    LinearLayout llBtnReturn;
    @Bind(R.id.et_task_return)
    EditText etReturn;
    @Bind(R.id.lv_return_item)
    NoScrollListView lvReturnItem;

    /**
     * This is 0 when the intent has no "correctionId" extra; version below defaults to 0 in the
     * same way.
     */
    private long correctionId;
    private int version;
    private String correctionType;
    /**
     * This is replaced in layout by the intent's list, which is null when that extra is missing.
     */
    private List<CheckChangeBean.CorrectionItemList> correctionItemList = new ArrayList<>();
    /**
     * These are parallel to correctionItemList by index. A null entry marks an item the user has
     * deselected, so positions stay aligned with the rows.
     */
    private List<CheckChangeRefuseRequest.CorrectionItemId> correctionItemIdList = new ArrayList<>();
    /**
     * This is rebuilt on each OK press from the non-null entries of correctionItemIdList.
     */
    private List<CheckChangeRefuseRequest.CorrectionItemId> correctionReturnItemIdList = new ArrayList<>();
    /**
     * This holds one flag per row: 1 means selected and 0 means not selected. It shares its index
     * with the lists above.
     */
    private List<Integer> checkState = new ArrayList<>();
    private List<ListInfoBean> returnItemList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_task_return);
        correctionId = getIntent().getLongExtra("correctionId", 0);
        version = getIntent().getIntExtra("version", 0);
        correctionType = getIntent().getStringExtra("correctionType");
        // This is an unchecked cast of a Serializable extra. It is null when the extra is absent,
        // and initView checks for that.
        correctionItemList = (List<CheckChangeBean.CorrectionItemList>) getIntent().getSerializableExtra("correctionItemList");
    }

    @Override
    public void initView() {

        // Any type other than these two, including null, leaves the title as the layout sets it.
        if (TextUtils.equals("UNCONFORMITY", correctionType)) {
            toolbarTitle.setText(R.string.unconformity_return);
        } else if (TextUtils.equals("PROBLEM", correctionType)) {
            toolbarTitle.setText(R.string.problem_return);
        }

        initListener();

        // The four per-item lists are filled together in one pass, so every row position maps to
        // the same index in each of them. With no items, no adapter is set and the list stays
        // empty.
        if (correctionItemList != null && correctionItemList.size() > 0) {
            for (int i = 0; i < correctionItemList.size(); i++) {
                long id = correctionItemList.get(i).getCorrectionItemId();
                correctionItemIdList.add(new CheckChangeRefuseRequest.CorrectionItemId(id));
                returnItemList.add(new ListInfoBean(ADIWebUtils.nvl(correctionItemList.get(i).getDeadline()),
                        ADIWebUtils.nvl(correctionItemList.get(i).getContent())));
                // Adding at index i here is the same as appending, because i counts up from 0 in
                // step with the list size.
                checkState.add(i, 1);
            }
            lvReturnItem.setAdapter(new TaskReturnAdapter(this, returnItemList, R.layout.item_task_return));
        }

    }

    /**
     * 设置列表项点击选用或不选
     */
    private void initListener() {
        lvReturnItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The check icon is changed directly on the tapped row view, and the state is
                // recorded in checkState and correctionItemIdList.
                ImageView ivLogo = (ImageView) view.findViewById(R.id.iv_returnitem);
                int itemState = checkState.get(position);
                long itemId = correctionItemList.get(position).getCorrectionItemId();

                // For example, with three items tapping row 1 once changes the ids to [A, null, C]
                // and checkState to [1, 0, 1]. Tapping it again restores [A, B, C] and [1, 1, 1].
                if (itemState == 0) {
                    correctionItemIdList.set(position, new CheckChangeRefuseRequest.CorrectionItemId(itemId));
                    ivLogo.setImageResource(R.mipmap.choose_ok);
                    checkState.set(position, 1);
                } else if (itemState == 1) {
                    // The entry is set to null rather than removed, so later positions keep
                    // matching their rows.
                    correctionItemIdList.set(position, null);
                    ivLogo.setImageResource(R.mipmap.choose_no);
                    checkState.set(position, 0);
                }
            }
        });
    }


    @OnClick({R.id.ll_toolbar_back, R.id.btn_return_ok, R.id.btn_return_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_return_cancel:
                finish();
                break;
            case R.id.btn_return_ok:
                // TextUtils.isEmpty checks only the length, so a reason made only of spaces passes
                // this check.
                if (TextUtils.isEmpty(etReturn.getText().toString())) {
                    ToastHelper.showToast(this, R.string.return_reason_not_null);
                } else {
                    // The list is cleared first so that a second press, for example after a failed
                    // request, does not send ids twice.
                    correctionReturnItemIdList.clear();
                    for (int i = 0; i < correctionItemIdList.size(); i++) {
                        if (correctionItemIdList.get(i) != null) {
                            correctionReturnItemIdList.add(correctionItemIdList.get(i));
                        }
                    }
                    if (correctionReturnItemIdList != null && correctionReturnItemIdList.size() > 0) {
                        // The correction id goes both into the call's argument and into the
                        // request body, together with the version from the intent and the typed
                        // reason.
                        Call<BaseResponse> callReject = HttpUtil.getManageService().rejectedCheckChange(correctionId,
                                new CheckChangeRefuseRequest(correctionId, version, correctionReturnItemIdList, etReturn.getText().toString()));
                        callReject.enqueue(new CommonCallback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                super.onResponse(call, response);
                                BaseResponse body = response.body();
                                // Success needs a non-null body whose code is the string "200".
                                // Retrofit's body() is null for non-2xx HTTP replies, so those
                                // fall into the else branch as well.
                                if (body != null && "200".equals(body.getCode())) {
                                    ToastHelper.showToast(context, R.string.returned);
                                    // The outer activity is named explicitly because this runs
                                    // inside the anonymous callback.
                                    SystemCheckReturnActivity.this.finish();
                                } else {
                                    ToastHelper.showToast(context, R.string.connection_exception);
                                }
                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                // This path handles transport failures, such as no connection,
                                // after the base callback's own onFailure has run.
                                ToastHelper.showToast(context, R.string.hint_net_error);
                            }
                        });
                    } else {
                        // This is reached when every row has been deselected, so there are no ids
                        // to send.
                        ToastHelper.showToast(this, R.string.choose_return_item);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This binds the @Bind fields and the @OnClick handler through
        // SystemCheckReturnActivity$$ViewBinder, after the base class's onCreate has run.
        ButterKnife.bind(this);
    }
}
