/*
 * Shows a paged list of repair tasks that the user narrows with three pop-up filters: ship, status
 * and department. initView sets the headers, requests the ship names, builds the three
 * FilterRender pop-ups, wires the listeners and loads the first page. Each filter pick stores its
 * value in shipId, repairStatus or shipDepartment, resets mOffset to 0 and reloads with the list
 * cleared; pull-to-refresh does the same, while load-more advances mOffset by mLimit and appends.
 * Every list request goes through loadRepairList, whose callbacks fill repairList for the adapter,
 * toggle the empty view and close the loading dialog.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.RepairManageAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.RepairManageBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 功能：维修管理界面， 分为三个筛选条件
 */
public class RepairManageActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.iv_flag_conditions1)
    ImageView ivFlagConditions1;
    @Bind(R.id.tv_conditions1)
    TextView tvConditions1;
    @Bind(R.id.rl_conditions1)
    RelativeLayout rlConditions1;
    @Bind(R.id.iv_flag_conditions2)
    ImageView ivFlagConditions2;
    @Bind(R.id.tv_conditions2)
    TextView tvConditions2;
    @Bind(R.id.rl_conditions2)
    RelativeLayout rlConditions2;
    @Bind(R.id.iv_flag_conditions3)
    ImageView ivFlagConditions3;
    @Bind(R.id.tv_conditions3)
    TextView tvConditions3;
    @Bind(R.id.rl_conditions3)
    RelativeLayout rlConditions3;
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    private FilterRender mShipFilterRender;                 //船舶筛选框render
    private FilterRender mStateFilterRender;                // 状态筛选render
    private FilterRender mDepartmentFilterRender;           // 部门筛选render
    /**
     * Page size, sent as the request limit and used as the step by which mOffset moves on load
     * more.
     */
    private int mLimit = 10;
    /**
     * Index of the first record requested; every filter change and refresh resets it to 0.
     */
    private int mOffset = 0;
    /**
     * Total count from the last successful response; onLoadMore compares the next offset against
     * it.
     */
    private int mTotal = 0;
    private List<String> mShipList = new ArrayList<>();     // 船舶列表名称
    /**
     * Parallel to mShipList: the id at each position belongs to the name at the same position, and
     * 0 is paired with the leading all entry.
     */
    private List<Long> mShipListId = new ArrayList<>();     // 船舶id
    private List<String> mStateList = new ArrayList<>();    // 状态列表名称
    /**
     * Server status codes parallel to mStateList. Index 0 is null for the all entry, so picking it
     * sends a null status.
     */
    private List<String> stateNameList = new ArrayList<>();
    private List<String> mDepartmentList = new ArrayList<>();   //部门列表名称
    /**
     * Department codes parallel to mDepartmentList, with null at index 0 for all.
     */
    private List<String> departmentNameList = new ArrayList<>();
    /**
     * These three values go with every list request. Their starting values, 0 and two nulls, match
     * the all entries.
     */
    private long shipId = 0;            // 船舶id
    private String repairStatus;        // 状态
    private String shipDepartment;     // 部门

    private RepairManageAdapter repairAdapter;  // 维修管理适配器
    /**
     * This is the same list instance the adapter holds, so it is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<RepairManageBean> repairList = new ArrayList<>();  // 维修管理数据

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_manage);
    }

    /**
     * initFilterRender receives mShipList while the ship request is still pending; the list is
     * filled in place later. bindAdapter runs before loadRepairList so the list callback has an
     * adapter to notify.
     */
    @Override
    public void initView() {
        toolbarTitle.setText(R.string.repair_manage);
        tvConditions1.setText(R.string.ship);         // 设置默认标题
        tvConditions2.setText(R.string.state1);
        tvConditions3.setText(R.string.department);

        getShipData();          // 获取船舶列表数据
        initFilterRender();     // 初始化筛选render
        initListen();           // 初始化监听
        bindAdapter();          // 绑定适配器
        // The first load appends rather than clears, because repairList starts empty.
        loadRepairList(false);   // 加载维修数据
    }


    /**
     * 请求网络获取船舶数据
     */
    private void getShipData() {
        // dialog
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        // The loading dialog shown just above is not closed by this request's callbacks;
        // loadRepairList's callbacks close it.
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                // A missing body leaves both ship lists empty.
                if (body == null) {
                    return;
                }
                try {
                    // The literal comes first in the comparison, so a null code skips the block
                    // instead of throwing.
                    if ("200".equals(body.getCode())) {
                        BoastListResponse data = body.getData();
                        List<BoatsListBean> boastListBeenLists = data.getItems();
                        // An all entry with id 0 goes first so the two lists stay index-aligned.
                        // With ships A (id 7) and B (id 9), mShipListId becomes [0, 7, 9] and
                        // mShipList becomes [all, A, B].
                        mShipListId.add((long) 0);
                        mShipList.add(getResources().getString(R.string.all));
                        for (int i = 0; i < boastListBeenLists.size(); i++) {
                            String shipName = boastListBeenLists.get(i).getShipName();
                            long shipId = boastListBeenLists.get(i).getShipId();
                            mShipListId.add(shipId);
                            mShipList.add(shipName);
                        }
                    }
                } catch (Exception e) {
                    // A failure such as null data or null items is printed, and whatever was added
                    // before it stays in the lists.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * 初始化筛选框Render
     */
    private void initFilterRender() {
        // 船舶筛选Render数据
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions1, this);
        // 设置默认选中项
        mShipFilterRender.setDefaultIndex(0);
        // 条目点击事件
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                // Hides the pop-up and resets all header styles. The header then shows the chosen
                // ship name, or the plain ship heading when all is chosen; the all check compares
                // the displayed string.
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions1.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.ship) : mShipList.get(position));
                // The position maps to an id through the aligned list; position 0 gives 0.
                shipId = mShipListId.get(position);
                // Starts again at the first page and clears the old rows, since results for the
                // previous filter no longer apply.
                mOffset = 0;
                loadRepairList(true);
            }
        });
        // 消退显示点击事件
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                // Dismissing without a pick only restores the unselected header look.
                setTextColor();
            }
        });

        // 状态筛选render数据
        mStateList.add(getResources().getString(R.string.all));
        mStateList.add(getResources().getString(R.string.approving));
        mStateList.add(getResources().getString(R.string.execute));
        mStateList.add(getResources().getString(R.string.accepting));
        mStateList.add(getResources().getString(R.string.finished));
        mStateList.add(getResources().getString(R.string.rejected));
        // Null at index 0 pairs with the all label, and each later code lines up with the label
        // added above at the same index.
        stateNameList.add(null);
        stateNameList.add("APPROVING");
        stateNameList.add("EXECUTING");
        stateNameList.add("ACCEPTING");
        stateNameList.add("COMPLETED");
        stateNameList.add("REJECTED");

        mStateFilterRender = new FilterRender(this, mStateList, rlConditions2, this);
        mStateFilterRender.setDefaultIndex(0);
        mStateFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mStateFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions2.setText(mStateList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.state1) : mStateList.get(position));
                // For example, position 2 gives EXECUTING and position 0 gives null.
                repairStatus = stateNameList.get(position);
                mOffset = 0;
                loadRepairList(true);
            }
        });
        mStateFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        // 部门筛选数据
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
            public void onPopupItemClick(View v, int position) {
                mDepartmentFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions3.setText(mDepartmentList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.department) : mDepartmentList.get(position));
                // For example, position 1 gives DECK and position 0 restores null.
                shipDepartment = departmentNameList.get(position);
                mOffset = 0;
                loadRepairList(true);
            }
        });
        mDepartmentFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    /**
     * 初始化监听的方法
     */
    private void initListen() {
        back.setOnClickListener(this);
        rlConditions1.setOnClickListener(this);
        rlConditions2.setOnClickListener(this);
        rlConditions3.setOnClickListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty string is sent when the task has no status object. The position indexes
                // repairList directly, which works because the adapter shows that same list.
                String status = "";
                if (repairList.get(position).getRepairStatus() != null) {
                    status = ADIWebUtils.nvl(repairList.get(position).getRepairStatus().getName());
                }
                UIHelper.gotoRepairDetailActivity(RepairManageActivity.this,
                        repairList.get(position).getRepairTaskId(),  status,false);
            }
        });
    }

    /**
     * 绑定adapter
     */
    private void bindAdapter() {
        repairAdapter = new RepairManageAdapter(this, repairList, R.layout.item_repair_manage_list);
        listView.setAdapter(repairAdapter);
    }


    /**
     * 加载船舶维修数据
     */
    private void loadRepairList(final boolean isClear) {

        // Sends the current page window and all three filters. isClear decides whether the result
        // replaces or extends repairList.
        Call<BaseResponse<CommonResponse<RepairManageBean>>> call = HttpUtil.getTaskService().getRepairManageList(mLimit, mOffset, shipId, repairStatus, shipDepartment);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<RepairManageBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<RepairManageBean>>> call, Response<BaseResponse<CommonResponse<RepairManageBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<RepairManageBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        // isClear is true for filter changes and refresh. The clear waits until
                        // new data has arrived, so the old rows stay visible until then.
                        if (isClear) {
                            repairList.clear();
                        }
                        // mTotal is refreshed from every successful response, so it follows the
                        // current filters.
                        mTotal = body.getData().getTotal();
                        List<RepairManageBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            repairList.addAll(items);
                        }
                        // 没有数据时显示没有数据页面
                        isShow(repairList);
                        repairAdapter.notifyDataSetChanged();
                    } else {
                        // A failed load-more steps mOffset back one page so the next attempt asks
                        // for the same page. For example, offset 20 returns to 10, and
                        // onLoadMore's next +10 retries 20. The initial load and refreshes are not
                        // rolled back.
                        if (!isClear && mOffset >= mLimit) {
                            mOffset -= mLimit;
                        }
                        ToastHelper.showToast(RepairManageActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    // Exceptions in the success branch, such as a null code or null data, are
                    // printed, and finally still closes the dialog.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<RepairManageBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // Same page rollback as in the non-200 branch.
                if (!isClear && mOffset >= mLimit) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Shows the swipe list when there are rows and the no-data view otherwise, never both.
     */
    private void isShow(List<RepairManageBean> repairList) {
        if (repairList != null && repairList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each header click first resets all three headers, then highlights its own and opens its
        // pop-up, so only one header looks active at a time.
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_conditions1:
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2:
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mStateFilterRender != null) {
                    mStateFilterRender.openPopupWindow();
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
     * 设置字体颜色
     */
    private void setTextColor() {
        // Gives all three headers the unselected look: dark text and a gray down arrow. onClick
        // and the pop-up callbacks call it before marking a header.
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);
        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);
        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    @Override
    public void onLoadMore() {
        if (ADIWebUtils.isConnect(this)) {
            // The offset is advanced before the check. With mTotal 23 and mLimit 10, pages load at
            // 0, 10 and 20; the next step to 30 is past 23, so no request is sent and the
            // no-more-data toast shows. With mTotal 20, the step to 20 already equals the total.
            mOffset += mLimit;
            if (mOffset > mTotal || mOffset == mTotal) {
                ToastHelper.showToast(context, R.string.no_more_data);
            } else {
                loadRepairList(false);
            }
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The loading indicator stops at once, not when the request ends.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The offset goes back to 0 before the connectivity check, so it is reset even when no
        // request is sent.
        mOffset = 0;
        if (ADIWebUtils.isConnect(this)) {
            loadRepairList(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The refresh indicator likewise stops immediately.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @Bind fields through the generated binder. initView and the
        // listeners use those fields, so they must be bound before any of that code runs.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
