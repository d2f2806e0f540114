package com.galvevio.cgy.activity.homeActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.UntreatedTaskAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.ToDoBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implementing OnClickListener lets the back button and all three filter headers share one
 * onClick, which tells them apart by view id.
 */
public class UntreatedTaskActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.lv_untreated)
    ListView listView;

    //筛选项
    @Bind(R.id.tv_conditions1)
    TextView tvConditions1;

    @Bind(R.id.iv_flag_conditions1)
    ImageView ivFlagConditions1;

    @Bind(R.id.rl_conditions1)
    RelativeLayout rlConditions1;

    @Bind(R.id.tv_conditions2)
    TextView tvConditions2;

    @Bind(R.id.iv_flag_conditions2)
    ImageView ivFlagConditions2;

    @Bind(R.id.rl_conditions2)
    RelativeLayout rlConditions2;

    @Bind(R.id.tv_conditions3)
    TextView tvConditions3;

    @Bind(R.id.iv_flag_conditions3)
    ImageView ivFlagConditions3;

    @Bind(R.id.rl_conditions3)
    RelativeLayout rlConditions3;

    @Bind(R.id.ll_no_task)
    LinearLayout llNoTask;

    /**
     * The type popup is anchored at rlConditions1. It stays null until initFilterRender runs,
     * which is why onClick checks it before opening.
     */
    private FilterRender mTypeFilterRender;

    private FilterRender mDepartmentFilterRender;

    private FilterRender mShipFilterRender;

    private UntreatedTaskAdapter untreatedTaskAdapter;

    /**
     * mTypeList holds display labels and typeNameList holds the server codes at the same indexes.
     * Index 0 is the "all" label paired with null, so choosing it clears the type filter.
     */
    private List<String> mTypeList = new ArrayList<>();

    // 待办类型名称
    private List<String> typeNameList = new ArrayList<>();

    /**
     * This list runs parallel to mShipListId: index 0 is "all" with id null, index 1 is
     * shore-based with id 0, and each later index is one ship from the server.
     */
    private List<String> mShipList = new ArrayList<>();

    private List<Long> mShipListId = new ArrayList<>();

    /**
     * Runs parallel to departmentNameList: "all" maps to null, deck to DECK and engine to ENGINE.
     */
    private List<String> mDepartmentList = new ArrayList<>();

    // 部门名称
    private List<String> departmentNameList = new ArrayList<>();

    private LoginResponse.ProfileEntity profileEntity;

    /**
     * The footer holds the "view all" button. isShow toggles its visibility after every successful
     * load.
     */
    private View footerView;

    // 待办类型
    private String todoType;

    // 整改类型
    private String correctionType;

    // 选定的部门
    private String shipDepartment;

    // 船舶id
    private Long shipId = null;

    // 是否展示全部
    private boolean showAll = false;

    // 待办事项列表
    private List<ToDoBean> todoVOList = new ArrayList<>();

    /**
     * Reloads with a cleared list whenever the screen returns to the foreground, for example after
     * a detail screen closes, and keeps the current filter fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUntreatedTaskList(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_untreated);
        // The profile read here supplies the permissions that initFilterRender checks, so layout
        // must run before initView.
        profileEntity = UserHelper.getProfileEntity();
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.task);
        tvConditions1.setText(R.string.type);
        tvConditions2.setText(R.string.ship);
        tvConditions3.setText(R.string.department);
        // The ship request is asynchronous, so the ship popup is built on mShipList before the
        // response adds any entries to it.
        getShipData();
        initFilterRender();
        initListener();
        bindAdapter();
    }

    private void getShipData() {
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try {
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            // The id and label lists grow together so their indexes stay aligned.
                            // For example, ships A (id 7) and B (id 9) give labels [all,
                            // shore-based, A, B] and ids [null, 0, 7, 9].
                            mShipListId.add(null);
                            mShipListId.add(Long.valueOf(0));
                            mShipList.add(getResources().getString(R.string.all));
                            mShipList.add(getResources().getString(R.string.shore_based));
                            // Any exception here, including a null item list, is caught and
                            // printed, and whatever entries were already added are kept.
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // When the request fails, both ship lists stay empty and the ship popup offers no
            // choices.
            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });
    }

    /**
     * 初始化筛选项
     */
    private void initFilterRender() {
        // Each permission string decides whether its type appears as a filter choice, so users see
        // only the types they may retrieve.
        List<String> permissions = profileEntity.getPermissions();

        mTypeList.add(getResources().getString(R.string.all));
        typeNameList.add(null);
        if (permissions.contains("CUSTOMER::MAINTAIN_TASK::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.maintain));
            typeNameList.add("MAINTAIN");
        }
        if (permissions.contains("CUSTOMER::PURCHASE::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.purchase));
            typeNameList.add("PURCHASE");
        }
        if (permissions.contains("CUSTOMER::REPAIR_TASK::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.repair));
            typeNameList.add("REPAIR");
        }
        if (permissions.contains("CUSTOMER::FILE_MODIFY::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.file_modify));
            typeNameList.add("FILE_MODIFY");
        }
        // One permission adds two entries. With only the purchase and correction permissions, the
        // labels are [all, purchase, unconformity, problem] and the codes are [null, PURCHASE,
        // UNCONFORMITY, PROBLEM].
        if (permissions.contains("CUSTOMER::CORRECTION::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.unconformity));
            mTypeList.add(getResources().getString(R.string.problem));
            typeNameList.add("UNCONFORMITY");
            typeNameList.add("PROBLEM");
        }

        mTypeFilterRender = new FilterRender(this, mTypeList, rlConditions1, this);
        mTypeFilterRender.setDefaultIndex(0);
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mTypeFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing "all" puts the generic "type" heading back on the header; any other
                // choice shows its own label.
                tvConditions1.setText(mTypeList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.type) : mTypeList.get(position));
                if (mTypeList.get(position).equals(getResources().getString(R.string.unconformity))
                        || ADIWebUtils.nvl(mTypeList.get(position)).equals(getResources().getString(R.string.problem))) {
                    todoType = "CORRECTION";
                    correctionType = typeNameList.get(position);
                } else {
                    todoType = typeNameList.get(position);
                    correctionType = null;
                }
                if (shipId != null) {
                    if (shipId == 0 && !ADIWebUtils.nvl(todoType).equals("CORRECTION")) {
                        listView.setVisibility(View.GONE);
                        llNoTask.setVisibility(View.VISIBLE);
                    } else {
                        loadUntreatedTaskList(true);
                    }
                } else {
                    loadUntreatedTaskList(true);
                }
            }
        });
        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        mShipFilterRender = new FilterRender(this, mShipList, rlConditions2, this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions2.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.ship) : mShipList.get(position));
                // A null id means all ships. The same shore-based rule as in the type filter
                // decides whether to reload or just show the empty view.
                shipId = mShipListId.get(position);
                if (shipId != null) {
                    if (shipId == 0 && !ADIWebUtils.nvl(todoType).equals("CORRECTION")) {
                        listView.setVisibility(View.GONE);
                        llNoTask.setVisibility(View.VISIBLE);
                    } else {
                        loadUntreatedTaskList(true);
                    }
                } else {
                    loadUntreatedTaskList(true);
                }
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });


        mDepartmentList.add(getResources().getString(R.string.all));
        mDepartmentList.add(getResources().getString(R.string.department_deck));
        mDepartmentList.add(getResources().getString(R.string.department_engine));
        departmentNameList.add(null);
        departmentNameList.add("DECK");
        departmentNameList.add("ENGINE");
        mDepartmentFilterRender = new FilterRender(this, mDepartmentList, rlConditions3, this);
        mDepartmentFilterRender.setDefaultIndex(0);
        mDepartmentFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mDepartmentFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions3.setText(mDepartmentList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.department) : mDepartmentList.get(position));
                // A null department code means no department filter. The shore-based check repeats
                // here because changing the department keeps the ship choice.
                shipDepartment = departmentNameList.get(position);
                if (shipId != null) {
                    if (shipId == 0 && !ADIWebUtils.nvl(todoType).equals("CORRECTION")) {
                        listView.setVisibility(View.GONE);
                        llNoTask.setVisibility(View.VISIBLE);
                    } else {
                        loadUntreatedTaskList(true);
                    }
                } else {
                    loadUntreatedTaskList(true);
                }
            }
        });
        mDepartmentFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    private void initListener() {
        back.setOnClickListener(this);
        rlConditions1.setOnClickListener(this);
        rlConditions2.setOnClickListener(this);
        rlConditions3.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Starting from an empty string keeps the switch away from null, which would
                // throw, and sends unknown types to default.
                String type = "";
                if (todoVOList.get(position).getTodoType() != null) {
                    type = ADIWebUtils.nvl(todoVOList.get(position).getTodoType().getName());
                }
                String status = "";
                switch (type) {
                    //维修
                    case "MAINTAIN":
                        if (todoVOList.get(position).getMaintainStatus() != null) {
                            status = ADIWebUtils.nvl(todoVOList.get(position).getMaintainStatus().getName());
                        }
                        // The status is the item's maintain status name, or an empty string when
                        // the item has none.
                        UIHelper.gotoMaintainDetailActivity(UntreatedTaskActivity.this, todoVOList.get(position).getMaintainTaskId(), status, true);
                        break;
                    //采购
                    case "PURCHASE":
                        if (todoVOList.get(position).getPurchaseStatus() != null) {
                            status = ADIWebUtils.nvl(todoVOList.get(position).getPurchaseStatus().getName());
                        }
                        UIHelper.gotoPurchaseDetailActivity(UntreatedTaskActivity.this, todoVOList.get(position).getPurchaseId(), status, true);
                        break;
                    case "REPAIR":
                        if (todoVOList.get(position).getRepairStatus() != null) {
                            status = ADIWebUtils.nvl(todoVOList.get(position).getRepairStatus().getName());
                        }
                        UIHelper.gotoRepairDetailActivity(UntreatedTaskActivity.this, todoVOList.get(position).getRepairTaskId(), status, true);
                        break;
                    case "FILE_MODIFY":
                        if (todoVOList.get(position).getModifyStatus() != null) {
                            status = ADIWebUtils.nvl(todoVOList.get(position).getModifyStatus().getName());
                        }
                        UIHelper.gotoModifyDetailActivity(UntreatedTaskActivity.this, todoVOList.get(position).getModifyId(), status, true);
                        break;
                    case "CORRECTION":
                        // The title stays empty when the correction type is neither PROBLEM nor
                        // UNCONFORMITY.
                        String title = "";
                        if (todoVOList.get(position).getCorrectionType() != null) {
                            if (TextUtils.equals("PROBLEM", ADIWebUtils.nvl(todoVOList.get(position).getCorrectionType().getName()))) {
                                title = getResources().getString(R.string.problem_detail);
                            } else if (TextUtils.equals("UNCONFORMITY", ADIWebUtils.nvl(todoVOList.get(position).getCorrectionType().getName()))) {
                                title = getResources().getString(R.string.unconformity_detail);
                            }
                        }
                        if (todoVOList.get(position).getCorrectionStatus() != null) {
                            status = ADIWebUtils.nvl(todoVOList.get(position).getCorrectionStatus().getName());
                        }
                        UIHelper.gotoSystemCheckDetailActivity(UntreatedTaskActivity.this, title, todoVOList.get(position).getCorrectionId(), status, true);
                        break;
                    // Items whose type matches no case are ignored, and no screen opens.
                    default:
                        break;
                }
            }
        });
    }

    private void bindAdapter() {
        untreatedTaskAdapter = new UntreatedTaskAdapter(todoVOList, this);
        listView.setAdapter(untreatedTaskAdapter);

        footerView = LayoutInflater.from(this).inflate(R.layout.untreated_footer_view, null);
        View lookAll = footerView.findViewById(R.id.btn_footer_all);
        lookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showAll is never set back to false, so every later reload, including those from
                // filter changes and onResume, asks for all items.
                showAll = true;
                loadUntreatedTaskList(true);
            }
        });
        listView.addFooterView(footerView);
    }

    /**
     * isClear true replaces the list and false appends to it; every call in this class passes
     * true. The request sends whatever the four filter fields and showAll currently hold.
     */
    public void loadUntreatedTaskList(boolean isClear) {
        // The loading dialog is closed in the finally block on a response or in onFailure, so it
        // is closed on both paths.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<List<ToDoBean>>> call = HttpUtil.getTaskService().getCommission(todoType, correctionType, shipId, shipDepartment, showAll);
        call.enqueue(new CommonCallback<BaseResponse<List<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ToDoBean>>> call, Response<BaseResponse<List<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<List<ToDoBean>> body = response.body();
                try {
                    // A missing body or a code other than 200 shows a connection error and leaves
                    // the current list untouched.
                    if (body != null && "200".equals(body.getCode())) {
                        List<ToDoBean> data = body.getData();
                        if (isClear) {
                            todoVOList.clear();
                        }
                        // A null or empty result after clearing leaves the list empty, which
                        // isShow turns into the empty view.
                        if (data != null && data.size() > 0) {
                            todoVOList.addAll(data);
                        }
                        isShow();
                        untreatedTaskAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showToast(UntreatedTaskActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * With items present, the footer appears only when showAll is false and at least 100 items are
     * in the list. For example, 100 items show the footer and 99 hide it. With no items, the list
     * and footer are hidden and the empty view shown.
     */
    private void isShow() {
        if (todoVOList != null && todoVOList.size() > 0) {
            llNoTask.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (showAll) {
                footerView.setVisibility(View.GONE);
            } else {
                if (todoVOList.size() < 100) {
                    footerView.setVisibility(View.GONE);
                } else {
                    footerView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            listView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            llNoTask.setVisibility(View.VISIBLE);
        }
    }

    // 返回键与筛选项点击处理
    @Override
    public void onClick(View v) {
        // Tapping a header first resets all three headers, then highlights the tapped one in blue
        // with an up arrow and opens its popup.
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_conditions1:
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mTypeFilterRender != null) {
                    mTypeFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2:
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions3:
                setTextColor();
                tvConditions3.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions3.setImageResource(R.mipmap.up_blue);
                if (mDepartmentFilterRender != null) {
                    mDepartmentFilterRender.openPopupWindow();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns all three headers to the gray text and down arrow. This runs before a header is
     * highlighted, after a popup item is picked, and when a popup is dismissed, so only the open
     * filter ever looks active.
     */
    private void setTextColor() {
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);

        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);

        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the view binder; every view field is null until this
        // returns.
        ButterKnife.bind(this);
    }
}
