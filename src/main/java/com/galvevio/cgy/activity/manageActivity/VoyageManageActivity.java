/*
 * Shows a paged list of voyages that can be filtered by ship and by status, and opens a detail
 * screen when a row is tapped. getShipData fills two parallel lists of ship names and ids that
 * back the ship filter, while the status filter maps fixed labels to the status codes sent to the
 * server. Picking a filter, pulling to refresh and resuming the screen all reset mOffset and call
 * getVoyageManageList(true), which replaces the list; load-more advances mOffset by mLimit and
 * appends. Every request reads the shared fields shipId, status, mLimit and mOffset, and each
 * response updates mTotal, which decides whether another page may be loaded.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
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
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.VoyageManageAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VoyageManageActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.iv_flag_filter1)
    ImageView ivFlagFilter1;
    @Bind(R.id.tv_filter1)
    TextView tvFilter1;
    @Bind(R.id.rl_filter1)
    RelativeLayout rlFilter1;
    @Bind(R.id.iv_flag_filter2)
    ImageView ivFlagFilter2;
    @Bind(R.id.tv_filter2)
    TextView tvFilter2;
    @Bind(R.id.rl_filter2)
    RelativeLayout rlFilter2;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipetoload_voyage)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    private FilterRender mShipFilterRender;
    private FilterRender mStatusFilterRender;

    /**
     * mLimit is the page size. mOffset is the index of the first row of the page to request.
     * mTotal is the row count the server last reported and is only read by onLoadMore.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    /**
     * mShipList and mShipListId are parallel lists: a popup position picks the name and the id at
     * the same index. Index 0 is the "all" entry with id 0.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    private List<String> mStatusList = new ArrayList<>();
    private List<String> statusNameList = new ArrayList<>();
    /**
     * Before any pick, shipId keeps its default of 0 and status stays "". These match index 0 of
     * both filters, so the first requests ask for all ships and all statuses.
     */
    private long shipId;
    private String status = "";

    private List<VoyageManageBean> voyageManageList = new ArrayList<>();
    private VoyageManageAdapter voyageAdapter;

    /**
     * Each resume fetches the first page again with the current filters, so the list is reloaded
     * when the user comes back from the detail screen.
     */
    protected void onResume() {
        super.onResume();
        mOffset = 0;
        getVoyageManageList(true);
    }
    @Override
    public void layout() {
        setContentView(R.layout.activity_voyage_manage);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.voyage_manage);
        tvFilter1.setText(R.string.ship);
        tvFilter2.setText(R.string.state1);
        // This only enqueues the request. The ship filter below is built over mShipList while it
        // is still empty, and entries are added later to that same list object when the response
        // arrives.
        getShipData();
        initFilterRender();
        bindAdapter();
        initListener();
    }

    private void bindAdapter() {
        voyageAdapter = new VoyageManageAdapter(this,voyageManageList,R.layout.item_voyage_manage);
        listView.setAdapter(voyageAdapter);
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
                        // The lists are filled only on code "200"; on any other code they stay
                        // empty. The "all" entry is added together with the ships, so the two
                        // lists grow in step.
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            //用于弹框显示
                            mShipList.add(getResources().getString(R.string.all));
                            //用于赋值给这批数据的详情页面显示使用
                            mShipListId.add(0l);
                            // Each name and its id are appended in the same pass, which keeps both
                            // at the same index.
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                        }
                    } catch (Exception e) {
                        // An exception such as a null data or items value is only printed. Any
                        // entries added before it stay in the lists.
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

    private void initFilterRender() {
        //船
        mShipFilterRender = new FilterRender(this, mShipList, rlFilter1, this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View anchorView, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                // When the "all" entry is chosen, the header goes back to the plain ship caption.
                // The check compares text, not position.
                tvFilter1.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.ship) : mShipList.get(position));
                // The offset is reset so the new filter starts from the first page, and isClear
                // true replaces the rows instead of adding to them.
                mOffset = 0;
                shipId = mShipListId.get(position);
                getVoyageManageList(true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();

            }
        });

        //状态
        mStatusList.add(getResources().getString(R.string.all));
        mStatusList.add(getResources().getString(R.string.not_start));
        mStatusList.add(getResources().getString(R.string.executing));
        mStatusList.add(getResources().getString(R.string.ended));
        //服务器端状态
        statusNameList.add("");
        statusNameList.add("NOT_START");
        statusNameList.add("UNDERWAY");
        statusNameList.add("FINISHED");
        mStatusFilterRender = new FilterRender(this, mStatusList, rlFilter2, this);
        mStatusFilterRender.setDefaultIndex(0);
        mStatusFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View anchorView, int position) {
                mStatusFilterRender.hidePopupWindow();
                setTextColor();
                tvFilter2.setText(mStatusList.get(position));
                mOffset = 0;
                status = statusNameList.get(position);
                getVoyageManageList(true);
            }
        });
        mStatusFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    private void initListener() {
         swipeToLoad.setOnLoadMoreListener(this);
         swipeToLoad.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This local status hides the status filter field; it holds only the tapped
                // voyage's status name.
                String status = "";
                List<String> shipList = new ArrayList<String>();
                List<Long> shipListId = new ArrayList<Long>();
                // The "all" entry stays at index 0: the voyage report screen opened from the detail
                // (UIHelper.gotoCreateBusinessDailyActivity) skips the first entry.
                for(int i = 0; i< mShipList.size();i++){
                    shipList.add(mShipList.get(i));
                }
                for(int i = 0; i< mShipListId.size();i++){
                    shipListId.add(mShipListId.get(i));
                }
                // A voyage with no navigation status passes an empty status to the detail screen.
                if(voyageManageList.get(position).getNavigationStatus() != null){
                    status = ADIWebUtils.nvl(voyageManageList.get(position).getNavigationStatus().getName());
                }
                Intent intent = new Intent(VoyageManageActivity.this, VoyageManageDetailActivity.class);
                intent.putExtra("navigationId", voyageManageList.get(position).getNavigationId());
                intent.putExtra("navigationStatus", status);
                intent.putExtra("mShipList",(Serializable) shipList);
                intent.putExtra("mShipListId", (Serializable) shipListId);
                startActivity(intent);
            }
        });
    }
    /**
     * isClear true replaces the shown rows with the response, and false appends the response as
     * the next page. A loading dialog is opened for every call and closed in finally or in
     * onFailure.
     */
    private void getVoyageManageList(final boolean isClear) {
        ADIWebUtils.showDialog(this, this.getResources().getString(R.string.loading), this);
        Call<BaseResponse<CommonResponse<VoyageManageBean>>> call = HttpUtil.getBoastService().getVoyageManageList(shipId, status, mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<VoyageManageBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<VoyageManageBean>>> call, Response<BaseResponse<CommonResponse<VoyageManageBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<VoyageManageBean>> body = response.body();

                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<VoyageManageBean> data = body.getData();

                        // A "200" reply with null data changes nothing: the rows, mTotal and
                        // mOffset all keep their values.
                        if (data != null) {
                            // The old rows are cleared only once a good response has arrived, so a
                            // failed refresh leaves them on screen.
                            if (isClear) {
                                voyageManageList.clear();
                            }
                            mTotal = data.getTotal();
                            List<VoyageManageBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                voyageManageList.addAll(items);
                            }
                            // This runs after the rows are updated, so the empty view appears only
                            // when the combined list has no rows.
                            isShow(voyageManageList);
                            voyageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // The offset is rolled back only for a failed page load, which undoes the
                        // step onLoadMore made. For example, a failure at offset 10 returns it to
                        // 0, and the next load-more asks for offset 10 again. Reloads already run
                        // at offset 0, so they are not changed.
                        if (!isClear) {
                            mOffset -= mLimit;
                        }
                        ToastHelper.showToast(VoyageManageActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<VoyageManageBean>>> call, Throwable t) {
                super.onFailure(call, t);
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                // The failure path repeats the same rollback as a bad response code, but shows the
                // network-error message instead.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Exactly one of the list and the empty-state view is visible at a time.
     */
    private void isShow(List<VoyageManageBean> voyageManageList) {
        if (voyageManageList != null && voyageManageList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_toolbar_back, R.id.rl_filter1, R.id.rl_filter2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                this.finish();
                break;
            case R.id.rl_filter1:
                // Both headers are reset first, so only the tapped one is highlighted while its
                // popup is open. The popup's item and dismiss listeners reset them again.
                setTextColor();
                tvFilter1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter1.setImageResource(R.mipmap.up_blue);
                // The null checks cover a click that arrives before initFilterRender has created
                // the popups.
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_filter2:
                setTextColor();
                tvFilter2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter2.setImageResource(R.mipmap.up_blue);
                if (mStatusFilterRender != null) {
                    mStatusFilterRender.openPopupWindow();
                }
                break;
        }
    }

    /**
     * Sets both filter headers back to their idle look: dark text and a down arrow.
     */
    private void setTextColor() {
        tvFilter1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagFilter1.setImageResource(R.mipmap.down_gray);
        tvFilter2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagFilter2.setImageResource(R.mipmap.down_gray);
    }

    @Override
    public void onLoadMore() {
        if (ADIWebUtils.isConnect(this)) {
            // Another page is requested only if rows remain past the current page. For example,
            // with mTotal 25 and mLimit 10, pages start at 0, 10 and 20; at 20, 20 + 10 >= 25, so
            // the no-more-data message is shown. While mTotal is still 0, this message appears
            // right away.
            if (mOffset + mLimit >= mTotal) {
                ToastHelper.showToast(context, R.string.no_more_data);
            } else {
                mOffset += mLimit;
                getVoyageManageList(false);
            }
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The load-more indicator stops at once, not when the request finishes; the loading dialog
        // shows progress instead.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The offset is reset before the connection check, so it is already 0 even when no request
        // is sent.
        mOffset = 0;
        if (ADIWebUtils.isConnect(this)) {
            getVoyageManageList(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // As with load-more, the refresh indicator stops right away; the dialog covers the request
        // itself.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @Bind fields through the view binder, after the base class's onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
