/*
 * Shows a paged, filterable inventory list. On start it fetches the ships, appends a shore-based
 * entry with id 0, selects the first entry and loads page one. Three popup menus (ship, stock
 * category, department) and the search box set shipId, stockType, shipDepartment and keywords.
 * Each change resets mOffset to 0 and reloads with isClear true; pull-to-refresh does the same,
 * while pull-up moves mOffset forward by mLimit and appends. mRequestSeq makes sure only the
 * latest request's response changes the list. Tapping a row opens InventoryDetailActivity with
 * that item's stockType and id.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.galvevio.cgy.adapter.InventoryAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.InventoryBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 库存管理
 */
public class InventoryManagerActivity extends BaseActivity implements View
        .OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * The bound fields stay package-private so the generated binder in this package can assign
     * them. They hold null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_search_clear)
    ImageView ivSearchClear;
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
    @Bind(R.id.tv_search_back)
    TextView back;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.tv_search_no_inventory)
    TextView tvNoSearch;

    /**
     * Paging state. mLimit is the page size sent to the server, mOffset is the start index of the
     * latest page request, and mTotal is the item count the server last reported, which onLoadMore
     * compares against.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    //船舶名称数据源
    private List<String> mShipList = new ArrayList<>();
    //船舶id数据源
    private List<Long> mShipListId = new ArrayList<>();
    //类别数据源
    private List<String> mTypeList = new ArrayList<>();
    /**
     * Server codes for the entries in mTypeList, at the same index. Index 0 is "PARTS", which
     * matches the initial stockType.
     */
    private List<String> typeNameList = new ArrayList<>();
    //部门数据源
    private List<String> mDepartmentList = new ArrayList<>();
    /**
     * Parallel to mDepartmentList. The null at index 0 pairs with the "all" label, so choosing it
     * sets shipDepartment back to null, the same value it starts with.
     */
    private List<String> departmentNameList = new ArrayList<>();
    private FilterRender mShipFilterRender;
    private FilterRender mTypeFilterRender;
    private FilterRender mDepartmentFilterRender;
    private InventoryAdapter inventoryAdapter;
    /**
     * Filters read by getInventoryList each time it builds a request. shipId stays null until the
     * ship list arrives, and getShipData sends the first list request only after setting it.
     */
    private String stockType = "PARTS";
    private String shipDepartment;
    private String keywords;
    private Long shipId = null;
    private List<InventoryBean> inventoryList = new ArrayList<>();
    //最新一次列表请求的序号
    private int mRequestSeq = 0;


    @Override
    public void layout() {
        setContentView(R.layout.activity_inventory_manager);
    }

    @Override
    public void initView() {
        tvConditions3.setText(R.string.department);
        // getShipData only enqueues a request, so the filter menus and listeners below are set up
        // before any ship arrives. The first inventory load happens in that request's callback.
        getShipData();//获取所有船舶列表
        initFilterRender();
        initListener();
        bindAdapter();

    }

    /**
     * 获取所有船舶数据
     */
    private void getShipData() {
        // The loading dialog opened here is closed in onResponse through finally and in onFailure.
        ADIWebUtils.showDialog(InventoryManagerActivity.this, getResources().getString(R.string.loading), InventoryManagerActivity.this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil
                .getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>>
                                           call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        BoastListResponse data = body.getData();
                        List<BoatsListBean> boastListBeenLists = data
                                .getItems();
                        // Names and ids go into two parallel lists at the same index, so a menu
                        // position picks both the label and the shipId.
                        for (int i = 0; i < boastListBeenLists.size(); i++) {
                            String shipName = boastListBeenLists.get(i)
                                    .getShipName();
                            long shipId = boastListBeenLists.get(i)
                                    .getShipId();
                            mShipListId.add(shipId);
                            mShipList.add(shipName);
                        }
                        // The shore-based entry is appended after all ships with id 0L. Example:
                        // ships A (id 5) and B (id 9) give [A, B, shore-based] and [5, 9, 0], so
                        // picking position 2 sets shipId to 0. If the server returns no ships, the
                        // shore-based entry becomes index 0 and is the default.
                        mShipListId.add(0L);
                        mShipList.add(getResources().getString(R.string.shore_based));
                        // The default selection is index 0, matching setDefaultIndex(0) on the
                        // ship menu. The first page loads only after shipId is set here.
                        shipId = mShipListId.get(0);
                        tvConditions1.setText(mShipList.get(0));
                        getInventoryList(true);
                    } else if ("403".equals(body.getCode())) {
                        ToastHelper.showToast(context, R.string.no_permissions);
                    } else
                        ToastHelper.showToast(context, body.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every path through onResponse, including when the parsing above
                    // throws, so the dialog never stays open after a response.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>>
                                          call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 初始化菜单项
     */
    private void initFilterRender() {
        //船
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions1, this);
        // mShipList is still empty when this menu is built; getShipData fills it later from its
        // callback.
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View clickView, int position) {
                // All three menus follow the same steps on a pick: close the popup, reset the
                // header colors, show the label, set mOffset to 0, store the mapped value, then
                // reload with isClear true so the list restarts at page one.
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions1.setText(mShipList.get(position));
                mOffset = 0;
                shipId = mShipListId.get(position);
                getInventoryList(true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender
                .OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                // Closing the popup without picking an item only undoes the blue highlight that
                // onClick applied.
                setTextColor();
            }
        });

        //类别
        mTypeList.add(getResources().getString(R.string.parts));
        mTypeList.add(getResources().getString(R.string.stores));
        // These codes must keep the same order as the labels above, because the click handler maps
        // a position to a code by index.
        typeNameList.add("PARTS");
        typeNameList.add("STORES");
        mTypeFilterRender = new FilterRender(this, mTypeList, rlConditions2, this);
        mTypeFilterRender.setDefaultIndex(0);
        // Only the category header gets its first label here. The ship header is set in
        // getShipData, and the department header is set in initView.
        tvConditions2.setText(mTypeList.get(0));
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View clickView, int position) {
                mTypeFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions2.setText(mTypeList.get(position));
                mOffset = 0;
                stockType = typeNameList.get(position);
                getInventoryList(true);
            }
        });
        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender
                .OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        //部门
        mDepartmentList.add(getResources().getString(R.string.all));
        mDepartmentList.add(getResources().getString(R.string.department_deck));
        mDepartmentList.add(getResources().getString(R.string.department_engine));
        departmentNameList.add(null);
        departmentNameList.add("DECK");
        departmentNameList.add("ENGINE");
        mDepartmentFilterRender = new FilterRender(InventoryManagerActivity.this, mDepartmentList,
                rlConditions3, this);
        mDepartmentFilterRender.setDefaultIndex(0);
        mDepartmentFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View clickView, int position) {
                mDepartmentFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing "all" shows the generic department label instead of the word "all", so
                // the header looks the same as it did before any filter was picked.
                tvConditions3.setText(mDepartmentList.get(position).equals(
                        getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.department) : mDepartmentList.get(position));
                mOffset = 0;
                // Position 0 gives null, which clears the department filter.
                shipDepartment = departmentNameList.get(position);
                getInventoryList(true);
            }
        });
        mDepartmentFilterRender.setOnPopupDismissClickListener(new FilterRender
                .OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    /**
     * 设置监听
     */
    private void initListener() {
        back.setOnClickListener(this);
        rlConditions1.setOnClickListener(this);
        rlConditions2.setOnClickListener(this);
        rlConditions3.setOnClickListener(this);
        ivSearchClear.setOnClickListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit resets paging and asks for page one, and that includes the clear
                // button's setText(""). keywords is updated before the request, so the query uses
                // the new text. mRequestSeq keeps only the response to the last keystroke.
                mOffset = 0;
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    ivSearchClear.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
                keywords = etSearch.getText().toString();
                // When offline, keywords and the clear icon still update, but the list keeps its
                // old results.
                if (ADIWebUtils.isConnect(InventoryManagerActivity.this)) {
                    getInventoryList(true);
                } else {
                    ToastHelper.showToast(InventoryManagerActivity.this,
                            R.string.hint_net_error);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                Intent intent = new Intent(InventoryManagerActivity.this, InventoryDetailActivity
                        .class);
                // position indexes inventoryList directly, because that list is what the adapter
                // was built on.
                intent.putExtra("stockType", inventoryList.get(position).getStockType());
                intent.putExtra("id", inventoryList.get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * ListView适配器
     */
    private void bindAdapter() {
        // The adapter is built on inventoryList. getInventoryList changes that list in place and
        // then calls notifyDataSetChanged, rather than creating a new adapter.
        inventoryAdapter = new InventoryAdapter
                (InventoryManagerActivity.this, inventoryList, R.layout.item_inventory_list);
        listView.setAdapter(inventoryAdapter);
    }

    /**
     * 搜索接口
     *
     * @param isClear 是否清空已有数据
     */
    private void getInventoryList(final boolean isClear) {
        // Each call takes a new sequence number. Example: typing "a" and then "ab" sends seq 1 and
        // seq 2. If the reply for 1 arrives after mRequestSeq has reached 2, that reply is
        // ignored.
        final int seq = ++mRequestSeq;
        Call<BaseResponse<CommonResponse<InventoryBean>>> call = HttpUtil.getManageService()
                .getInventoryList(mLimit, mOffset, shipId, stockType, shipDepartment, keywords);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<InventoryBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<InventoryBean>>> call,
                                   Response<BaseResponse<CommonResponse<InventoryBean>>> response) {
                super.onResponse(call, response);
                // Stale replies are dropped before they can touch inventoryList, mTotal or the
                // empty-state views.
                if (seq != mRequestSeq) {
                    return;
                }
                BaseResponse<CommonResponse<InventoryBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<InventoryBean> data = body.getData();
                        //分页加载相关代码
                        if (data != null) {
                            // isClear true replaces the list, and false appends to it. Example:
                            // with mOffset 10, the second page of 10 items follows the first 10.
                            if (isClear) {
                                inventoryList.clear();
                            }
                            // mTotal is refreshed from every accepted reply, so onLoadMore always
                            // compares against the latest filter's count.
                            mTotal = data.getTotal();
                            List<InventoryBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                inventoryList.addAll(items);
                            }
                            // This runs even when items is empty, so a filter that matches nothing
                            // shows the empty state.
                            isShow(inventoryList);
                            inventoryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A non-200 code and a null body both end up showing this toast.
                        ToastHelper.showToast(InventoryManagerActivity.this,
                                R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<InventoryBean>>> call, Throwable
                    t) {
                super.onFailure(call, t);
                // Undoes the increment from onLoadMore after a failed append, so the next pull
                // asks for the same page. Example: mOffset 20 fails and goes back to 10, where the
                // next pull raises it to 20 again. Refresh failures and stale failures leave
                // mOffset alone.
                if (!isClear && seq == mRequestSeq) mOffset -= mLimit;
            }
        });
    }

    /**
     * 搜索结果没有数据显示/无搜索结果显示
     */
    private void isShow(List<InventoryBean> inventoryList) {
        // An empty list hides the list area. The generic no-data view appears when there are no
        // keywords; otherwise the no-search-result view appears.
        if (inventoryList == null || inventoryList.size() <= 0) {
            swipeToLoad.setVisibility(View.GONE);
            if (TextUtils.isEmpty(ADIWebUtils.nvl(keywords))) {
                tvNoSearch.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
                tvNoSearch.setVisibility(View.VISIBLE);
            }
        } else {
            tvNoSearch.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping a header first resets all three headers to gray, then marks the tapped one blue
        // with an up arrow before opening its popup.
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // This goes through afterTextChanged, which hides the clear icon and reloads page
                // one with empty keywords.
                etSearch.setText("");
                break;
            case R.id.rl_conditions1:
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {//验证是否为空
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2:
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mTypeFilterRender != null) {
                    mTypeFilterRender.openPopupWindow();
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
            case R.id.tv_search_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 设置条件选项显示颜色
     */
    private void setTextColor() {
        // Restores all three headers to gray text and down arrows. It is called before any
        // highlight and after any popup closes.
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);
        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);
        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
        // The offset moves first, and the request is sent only if it is still below mTotal.
        // Example: with mTotal 25, offsets 0, 10 and 20 load, then 30 shows "no more data". With
        // mTotal 20, offset 20 also stops, which avoids an empty request.
        mOffset += mLimit;
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context, R.string.no_more_data);
        } else {
            getInventoryList(false);
        }
        // The loading indicator stops right away, before the request returns.
        swipeToLoad.setLoadingMore(false);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        if (ADIWebUtils.isConnect(this)) {
            mOffset = 0;
            getInventoryList(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The indicator stops right away, whether or not a request was sent.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up views in this activity's content view, so it must come after
        // the setContentView call in layout().
        ButterKnife.bind(this);
    }
}
