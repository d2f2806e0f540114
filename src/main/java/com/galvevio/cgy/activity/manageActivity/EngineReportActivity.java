/*
 * Shows engine reports as a paged list that the user can narrow to one ship. initView starts an
 * asynchronous ship request that fills parallel name and id lists, with an "all" entry at index 0
 * whose id is 0. It then sets up the filter popup, the adapter and the swipe listeners. onResume,
 * a ship selection and pull-to-refresh all reset mOffset to 0 and replace the list; load-more
 * moves mOffset forward by mLimit and appends. shipId, mOffset and mTotal are shared by these
 * callbacks and sent with each request. Tapping a row opens its detail screen, and the add icon
 * opens the create screen with the ship lists minus "all".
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
import com.galvevio.cgy.adapter.EngineReportAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.EngineReportBean;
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

public class EngineReportActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.tv_report_back)
    TextView back;
    @Bind(R.id.tv_report_title)
    TextView tvTitle;
    @Bind(R.id.iv_add_report)
    ImageView ivAddReport;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.iv_flag_filter)
    ImageView ivFlagFilter;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipetoload_report)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.rl_report_filter)
    RelativeLayout rlFilter;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    private FilterRender mShipFilterRender;
    private EngineReportAdapter engineReportAdapter;

    /**
     * Page size sent as the request limit; mOffset is the start index of the page being asked for,
     * and mTotal is the total count from the last successful response.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;

    /**
     * Parallel lists: the name at index i belongs to the id at index i, which lets a popup
     * position select both.
     */
    private List<String> mShipList = new ArrayList<String>();
    private List<Long> mShipListId = new ArrayList<Long>();

    /**
     * The same ships without the "all" entry, handed to the create screen.
     */
    private List<String> intentShipList = new ArrayList<String>();
    private List<Long> intentShipListId = new ArrayList<Long>();

    private List<EngineReportBean> engineReportList = new ArrayList<EngineReportBean>();
    /**
     * Starts at 0, the same id that the "all" entry carries.
     */
    private long shipId;

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads the first page, replacing the list, so reports
        // created on another screen show up.
        mOffset = 0;
        getEngineReportList(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_business_report);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.engine_report);
        tvFilter.setText(R.string.ship);
        // The request is asynchronous, so mShipList is still empty when the next line hands it to
        // the filter render; the response adds entries to that same list object later.
        getShipData();
        initFilterRender();
        bindAdapter();
        initListener();
    }

    /**
     * 绑定适配器
     */
    private void bindAdapter() {
        engineReportAdapter = new EngineReportAdapter(this, engineReportList, R.layout.item_engine_report);
        listView.setAdapter(engineReportAdapter);
    }

    /**
     * 获得船只名称和id
     */
    private void getShipData() {
        // This dialog is closed only by the engine-report callbacks, not by this request's
        // callbacks.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> res = response.body();
                if (res != null) {
                    try {
                        if ("200".equals(res.getCode())) {
                            BoastListResponse boastListResponses = res.getData();
                            List<BoatsListBean> boastListBeenLists = boastListResponses.getItems();
                            // Example: ships A (id 5) and B (id 9) give names [all, A, B] and ids
                            // [0, 5, 9], and the intent lists become [A, B] and [5, 9].
                            mShipList.add(getResources().getString(R.string.all));
                            mShipListId.add(0L);
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i ).getShipName();
                                long shipIdItem = boastListBeenLists.get(i ).getShipId();
                                mShipListId.add(shipIdItem);
                                mShipList.add(shipName);
                            }

                            for (int i = 1; i < mShipList.size(); i++) {
                                intentShipList.add(mShipList.get(i));
                            }

                            for (int i = 1; i < mShipListId.size(); i++) {
                                intentShipListId.add(mShipListId.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context,R.string.hint_net_error);
            }
        });
    }

    private void initFilterRender() {
        mShipFilterRender = new FilterRender(this, mShipList, rlFilter, this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mShipFilterRender.hidePopupWindow();
                // Choosing "all" brings back the generic ship label; any other choice shows that
                // ship's name.
                tvFilter.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ? getResources().getString(R.string.ship) : mShipList.get(position));
                mOffset = 0;
                // With ids [0, 5, 9], position 2 sets shipId to 9; the first page is then fetched
                // again and replaces the list.
                shipId = mShipListId.get(position);
                getEngineReportList(true);
            }
        });

        // Puts back the grey text and down arrow that onClick set to blue and up when the popup
        // opened.
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                tvFilter.setTextColor(getResources().getColor(R.color.color0D0D0D));
                ivFlagFilter.setImageResource(R.mipmap.down_gray);
            }
        });
    }

    private void initListener() {
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EngineReportActivity.this, EngineReportDetailActivity.class);
                // The adapter was built on engineReportList, so the row position indexes straight
                // into it.
                intent.putExtra("engineReportId", engineReportList.get(position).getEngineReportId());
                startActivity(intent);
            }
        });
    }

    /**
     * isClear true replaces the current rows with the response (first page); false appends them
     * after the rows already shown.
     */
    private void getEngineReportList(final boolean isClear) {
        Call<BaseResponse<CommonResponse<EngineReportBean>>> service = HttpUtil.getBoastService().getEngineReportList(shipId, mLimit, mOffset);
        service.enqueue(new CommonCallback<BaseResponse<CommonResponse<EngineReportBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<EngineReportBean>>> call, Response<BaseResponse<CommonResponse<EngineReportBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<EngineReportBean>> res = response.body();
                try {
                    // A null body or a code other than "200" only shows a toast and leaves the
                    // rows unchanged.
                    if (res != null && "200".equals(res.getCode())) {
                        CommonResponse<EngineReportBean> data = res.getData();
                        if (data != null) {
                            if (isClear) {
                                engineReportList.clear();
                            }
                            // mTotal is refreshed on every successful page, and onLoadMore
                            // compares against it.
                            mTotal = data.getTotal();
                            List<EngineReportBean> tempList = data.getItems();
                            if (tempList != null && tempList.size() > 0) {
                                engineReportList.addAll(tempList);
                            }
                            // Visibility depends on the combined list, so an empty first page
                            // shows the no-data view instead of the list.
                            isShow(engineReportList);
                            engineReportAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper.showToast(EngineReportActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs on every onResponse path, including an exception, so the loading dialog
                    // always closes.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<EngineReportBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed load-more gives back its offset step, so the next load-more asks for
                // the same page again.
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context,R.string.hint_net_error);
            }
        });
    }

    /**
     * 判断是否有数据
     */
    private void isShow(List<EngineReportBean> engineReportList) {
        // A null or empty list hides the swipe layout and shows the no-data view.
        if (engineReportList != null && engineReportList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.iv_add_report, R.id.rl_report_filter,R.id.tv_report_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_report:
                Intent intent = new Intent(this, CreateEngineReportActivity.class);
                // Both ArrayLists are Serializable; they are still empty if the ship request has
                // not finished yet.
                intent.putExtra("mShipList", (Serializable) intentShipList);
                intent.putExtra("mShipListId", (Serializable) intentShipListId);
                startActivity(intent);
                break;
            case R.id.rl_report_filter:
                // Highlights the filter while the popup is open; the dismiss listener reverts it.
                tvFilter.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.tv_report_back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Example: with mTotal 25, pages load at offsets 10 and 20; the next call makes 30, which
        // is at least 25, so it shows "no more data" and sends no request.
        mOffset += mLimit;
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context,R.string.no_more_data);
        } else {
            getEngineReportList(false);
        }
        // Stops the loading indicator right away instead of waiting for the request to finish.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        mOffset = 0;
        // The offset is reset even when offline, and the list is reloaded only if a connection is
        // present.
        if (ADIWebUtils.isConnect(EngineReportActivity.this)) {
            getEngineReportList(true);
        } else {
            ToastHelper.showToast(context,R.string.hint_net_error);
        }
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the annotated view fields and hooks up the click handlers through the view
        // binder.
        ButterKnife.bind(this);
    }
}
