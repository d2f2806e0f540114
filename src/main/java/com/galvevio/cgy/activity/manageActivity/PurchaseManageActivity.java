/*
 * Shows a paged list of purchases that can be narrowed by ship, purchase status and department.
 * initView sets the filter labels, requests the ship list, builds one popup FilterRender per
 * filter, wires click and swipe listeners, attaches the adapter and fetches the first page. Every
 * filter choice, refresh or load-more goes through loadPurchaseList, which sends the current
 * shipId, purchaseStatus and shipDepartment with mLimit and mOffset, then either replaces or
 * extends purchaseList, the list the adapter renders. Each filter keeps a display list and a
 * parallel value list, so a popup position selects both the label shown and the value sent.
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
import com.galvevio.cgy.adapter.PurchaseManageAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.PurchaseManageBean;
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
 * 采购列表Activity
 *
 */

public class PurchaseManageActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener,
        OnRefreshListener {
    /**
     * Page size sent with every list request. Load-more advances mOffset by this amount.
     */
    private int mLimit = 10;
    /**
     * Index of the first record of the page to request. It is reset to 0 whenever the list is
     * rebuilt from scratch.
     */
    private int mOffset = 0;
    /**
     * Total record count reported by the last successful response. onLoadMore compares the
     * advanced offset against it.
     */
    private int mTotal = 0;
    /**
     * Ship labels shown in the ship popup. Each index pairs with the same index in mShipListId.
     */
    private List<String> mShipList = new ArrayList<>();
    /**
     * Ship ids parallel to mShipList. Null stands for the "all" entry, and 0L for the shore-based
     * entry added after the fetched ships.
     */
    private List<Long> mShipListId = new ArrayList<>();
    private List<String> mStateList = new ArrayList<>();
    /**
     * Status values sent to the server, parallel to mStateList. Index 0 is null for "all".
     */
    private List<String> stateNameList = new ArrayList<>();
    private List<String> mDepartmentList = new ArrayList<>();
    /**
     * Department values sent to the server, parallel to mDepartmentList. Index 0 is null for
     * "all".
     */
    private List<String> departmentNameList = new ArrayList<>();
    private FilterRender mShipFilterRender;
    private FilterRender mStateFilterRender;
    private FilterRender mDepartmentFilterRender;
    private PurchaseManageAdapter purchaseAdapter;
    /**
     * Current filters. Null means no filter, and all three start that way, so the first load is
     * unfiltered.
     */
    private Long shipId = null;
    private String purchaseStatus;
    private String shipDepartment;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter keeps seeing the same instance.
     */
    private List<PurchaseManageBean> purchaseList = new ArrayList<>();
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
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
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_manage);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.purchase_manage);
        tvConditions1.setText(R.string.ship);
        tvConditions2.setText(R.string.state1);
        tvConditions3.setText(R.string.department);
        getShipData();
        initFilterRender();
        initListen();
        bindAdapter();
        // The first page is loaded with isClear false at offset 0; with an empty list this only
        // appends.
        loadPurchaseList(shipId, purchaseStatus, shipDepartment, false);
    }

    /**
     * Shows the loading dialog and asks for up to 1000 ships. Retrofit's enqueue is asynchronous,
     * so the ship lists are filled after initFilterRender has already passed mShipList to its
     * FilterRender. This method never closes the dialog; the callbacks of loadPurchaseList do.
     */
    private void getShipData() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);//查看所有的船
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();

                if (body != null) {
                    try {
                        // Only a "200" code fills the lists. Any other code leaves the ship filter
                        // empty.
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            // "All" is placed first with a null id so that index 0, the popup's
                            // default, means no ship filter. For example, with two fetched ships
                            // the lists become [all, A, B, shore-based] and [null, idA, idB, 0L].
                            mShipListId.add(null);
                            mShipList.add(getResources().getString(R.string.all));
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                            // Shore-based is appended last with id 0L. It stays distinct from
                            // "all", which sends null.
                            mShipListId.add(0L);
                            mShipList.add(getResources().getString(R.string.shore_based));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * Builds the three filter popups. Each item click hides the popup, resets the header styling,
     * shows the chosen label (or the filter's own title when "all" is chosen), stores the parallel
     * value and reloads from offset 0 with clearing.
     */
    private void initFilterRender() {
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions1, this);
        mShipFilterRender.setDefaultIndex(0);//设置默认选中项
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {

            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing "all" puts back the column title instead of the word "all", so the
                // header reads like an unset filter.
                tvConditions1.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.ship) : mShipList.get(position));
                // Position indexes both ship lists at once. Picking index 0 sets shipId to null
                // and so drops the ship filter.
                shipId = mShipListId.get(position);
                // Resetting the offset before a clearing load makes the new filter start from the
                // first page.
                mOffset = 0;
                loadPurchaseList(shipId, purchaseStatus, shipDepartment, true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        /**采购状态*/
        mStateList.add(getResources().getString(R.string.all));
        mStateList.add(getResources().getString(R.string.approving));
        mStateList.add(getResources().getString(R.string.execute));
        mStateList.add(getResources().getString(R.string.accepting));
        mStateList.add(getResources().getString(R.string.finished));
        mStateList.add(getResources().getString(R.string.rejected));
        // Order must match mStateList. For example, choosing the third item, "execute" at index 2,
        // sends "EXECUTING".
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
            public void onPopupItemClick(View view, int position) {
                mStateFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions2.setText(mStateList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.state1) : mStateList.get(position));
                purchaseStatus = stateNameList.get(position);
                mOffset = 0;
                loadPurchaseList(shipId, purchaseStatus, shipDepartment, true);
            }
        });
        mStateFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        /**采购部门*/
        mDepartmentList.add(getResources().getString(R.string.all));
        mDepartmentList.add(getResources().getString(R.string.department_deck));
        mDepartmentList.add(getResources().getString(R.string.department_engine));
        // Order must match mDepartmentList: index 1 sends "DECK" and index 2 sends "ENGINE".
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
                tvConditions3.setText(mDepartmentList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.department) : mDepartmentList.get(position));
                shipDepartment = departmentNameList.get(position);
                mOffset = 0;
                loadPurchaseList(shipId, purchaseStatus, shipDepartment, true);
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
     * The activity itself handles clicks on back and the three filter headers, and it also handles
     * both swipe gestures.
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
                String status = "";
                // The status stays an empty string when the bean has no purchase status. Otherwise
                // its name goes through ADIWebUtils.nvl before being passed on.
                if (purchaseList.get(position).getPurchaseStatus() != null) {
                    status = ADIWebUtils.nvl(purchaseList.get(position).getPurchaseStatus().getName());
                }
                // The position is used directly as an index into purchaseList, which works because
                // the list view holds exactly the adapter's items.
                UIHelper.gotoPurchaseDetailActivity(PurchaseManageActivity.this, purchaseList.get(position).getPurchaseId(), status,false);
            }
        });
    }

    /**
     * The adapter receives the same purchaseList instance that loadPurchaseList later mutates.
     */
    private void bindAdapter() {
        purchaseAdapter = new PurchaseManageAdapter(this, purchaseList, R.layout.item_purchase_manage_list);
        listView.setAdapter(purchaseAdapter);
    }

    // 获取采购列表
    private void loadPurchaseList(Long shipId, String purchaseStatus, String shipDepartment, final boolean isClear) {
        // Parameters shadow the fields of the same name, so callers pass the current filter fields
        // explicitly. The offset is read from mOffset at call time.
        Call<BaseResponse<CommonResponse<PurchaseManageBean>>> call = HttpUtil.getTaskService().getPurchaseManageList(mLimit, mOffset
                , shipId, purchaseStatus, shipDepartment);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<PurchaseManageBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<PurchaseManageBean>>> call, Response<BaseResponse<CommonResponse<PurchaseManageBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<PurchaseManageBean>> body = response.body();

                if (body != null) {
                    try {
                        if (body.getCode().equals("200")) {
                            // Clearing happens only once a "200" response has arrived, so a failed
                            // refresh keeps the old rows on screen.
                            if (isClear) {
                                purchaseList.clear();
                            }
                            // The total is overwritten on every successful page and bounds later
                            // load-more attempts.
                            mTotal = body.getData().getTotal();
                            List<PurchaseManageBean> items = body.getData().getItems();
                            if (items != null && items.size() > 0) {
                                purchaseList.addAll(items);
                            }
                            // Toggles between the list and the empty view based on the accumulated
                            // list, not just on this page.
                            isShow(purchaseList);
                            purchaseAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The finally block closes the dialog on every path of a non-null body,
                        // including a non-"200" code or a thrown exception.
                        ADIWebUtils.closeDialog();
                    }
                } else {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<PurchaseManageBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // For appending loads, this steps the offset back by one page so the next
                // load-more asks for the same page again.
                if (!isClear) mOffset -= mLimit;
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    // 判断是否有搜索到数据
    private void isShow(List<PurchaseManageBean> purchaseList) {
        // Shows the swipe list when there is at least one purchase, and otherwise shows the
        // no-data view instead.
        if (purchaseList != null && purchaseList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each filter header first resets all three headers and then highlights only the tapped one,
     * in blue with an up arrow, before opening its popup. The popup's dismiss and item listeners
     * restore the plain styling.
     */
    @Override
    public void onClick(View v) {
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
        }
    }

    /**
     * Puts all three filter headers back to the dark text and down arrow. It is called before a
     * header is highlighted and whenever a popup closes.
     */
    private void setTextColor() {
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);
        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);
        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    /**
     * Advances to the next page and requests it only while the new offset is below mTotal. With
     * mTotal 25, offsets 10 and 20 load, and 30 shows "no more data". With mTotal 20, offset 20
     * already stops. The spinner is stopped at once, without waiting for the response.
     */
    @Override
    public void onLoadMore() {
        mOffset = mOffset + mLimit;
        if ((mOffset <= mTotal) && (mOffset != mTotal)) {
            loadPurchaseList(shipId, purchaseStatus, shipDepartment, false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        swipeToLoad.setLoadingMore(false);
    }

    /**
     * Restarts from the first page and replaces the list when a connection is available. The
     * refresh spinner is stopped immediately either way.
     */
    @Override
    public void onRefresh() {
        mOffset = 0;
        if (ADIWebUtils.isConnect(this)) {
            loadPurchaseList(shipId, purchaseStatus, shipDepartment, true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
