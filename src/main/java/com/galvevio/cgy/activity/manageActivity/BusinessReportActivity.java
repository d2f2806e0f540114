/*
 * Shows business reports as a paged list filtered by ship, with pull-to-refresh, load-more, a ship
 * picker and a menu for creating reports. initView fetches every ship into two parallel lists of
 * names and ids, headed by an "all" entry with id 0, and then builds the ship picker from them;
 * picking a ship sets shipId and reloads. getBusinessReportList requests one page for shipId at
 * mOffset with mLimit items and either replaces or appends to businessReportList, which backs the
 * adapter. onResume, refresh and a new ship choice reset mOffset to 0, while load-more advances it
 * by mLimit and uses mTotal from the last response to stop.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.BusinessReportAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.BusinessReportBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BusinessReportActivity extends BaseActivity implements
        OnLoadMoreListener, OnRefreshListener {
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
    /**
     * Page size sent with each request, and the step by which mOffset moves on load-more.
     */
    private int mLimit = 10;
    /**
     * Index of the first report requested; it is reset to 0 for a fresh list and rolled back when
     * an appended page fails.
     */
    private int mOffset = 0;
    /**
     * Total report count the server reports for the current filter, refreshed by every successful
     * page.
     */
    private int mTotal = 0;
    /**
     * Ship filter sent with each request; it starts at 0, the same id stored for the "all" entry.
     */
    private long shipId;
    private BusinessReportAdapter reportAdapter;
    private FilterRender mShipFilterRender;
    /**
     * Parallel to mShipListId: the name at index i belongs to the id at index i, and index 0 is
     * the "all" entry. Both lists are also handed to the create-report screen.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    /**
     * Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<BusinessReportBean> businessReportList = new ArrayList<>();
    private PopupWindow popupWindow;
    private View popView;

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes to the foreground, including the first time after onCreate,
        // the list is rebuilt from page one.
        mOffset = 0;
        getBusinessReportList(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_business_report);
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.business_report);
        tvFilter.setText(R.string.ship);
        // The ship request runs asynchronously, and the filter picker exists only once it
        // succeeds, which is why onClick checks mShipFilterRender for null.
        getShipData();
        bindAdapter();
        initListener();
        // Built once and reused each time the add icon opens the popup.
        popView = initPopView();
    }

    private void bindAdapter() {
        reportAdapter = new BusinessReportAdapter(this,businessReportList,R.layout.item_business_report);
        listView.setAdapter(reportAdapter);
    }

    private void getShipData() {
        // The loading dialog opened here is closed only by the report-list callbacks, not by this
        // request's own callbacks.
        ADIWebUtils.showDialog(this, this
                .getResources().getString(R.string.loading),this);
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
                            // The "all" entry is inserted first so that a picker position maps
                            // straight to the same index in both lists.
                            mShipList.add(getResources().getString(R.string.all));
                            mShipListId.add(0L);
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                            initFilterRender();
                        }
                    } catch (Exception e) {
                        // Exceptions here, for instance from a null data or item list, are only
                        // printed, and initFilterRender is then never reached, so the filter stays
                        // inactive.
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
        mShipFilterRender = new FilterRender(this, mShipList, rlFilter,this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                // Choosing the "all" entry restores the generic ship label instead of showing the
                // word for all; any other choice shows the ship's name.
                tvFilter.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.ship) : mShipList.get(position));
                // A new filter starts from the first page and replaces the list.
                mOffset = 0;
                shipId = mShipListId.get(position);
                getBusinessReportList(true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                // Undoes the highlight colour and up arrow that were set when the filter bar was
                // tapped.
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
                Intent intent = new Intent(BusinessReportActivity.this, BusinessReportDetailActivity.class);
                // position indexes businessReportList, the adapter's own list, to find the report
                // whose id is passed to the detail screen.
                intent.putExtra("businessReportId", businessReportList.get(position).getBusinessReportId());
                startActivity(intent);
            }
        });
    }

    /**
     * When isClear is true, the list is emptied before the page is added (first-page loads); when
     * false, the page is appended (load-more).
     */
    private void getBusinessReportList(boolean isClear) {
        Call<BaseResponse<CommonResponse<BusinessReportBean>>> call = HttpUtil.
                getBoastService().getBusinessReportList(shipId, mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<BusinessReportBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<BusinessReportBean>>> call, Response<BaseResponse<CommonResponse<BusinessReportBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<BusinessReportBean>> body = response.body();
                try {
                    if (body != null && ("200".equals(body.getCode()))) {
                        CommonResponse<BusinessReportBean> data = body.getData();
                        if (data != null) {
                            if (isClear) {
                                // Clearing happens only after a successful response, so a failed
                                // refresh leaves the old rows on screen.
                                businessReportList.clear();
                            }
                            mTotal = data.getTotal();
                            List<BusinessReportBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                businessReportList.addAll(items);
                            }
                            // With an empty result the swipe layout is hidden and the empty
                            // placeholder is shown instead.
                            isShow(businessReportList);
                            reportAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // A null body or any code other than "200" is treated as a server failure
                        // and leaves the list untouched.
                        ToastHelper.showToast(BusinessReportActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    // Runs on every response, successful or not, and closes the loading dialog
                    // opened in getShipData.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<BusinessReportBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // Only appended pages roll back: if load-more moved mOffset from 10 to 20 and the
                // request fails, it returns to 10 so the next load-more retries the same page.
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context,R.string.hint_net_error);

            }
        });
    }

    private void isShow(List<BusinessReportBean> businessReportList) {
        if (businessReportList != null && businessReportList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_report_back, R.id.iv_add_report, R.id.rl_report_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report_back:
                finish();
                break;
            case R.id.iv_add_report:
                // The returned window is stored in popupWindow so the create options built in
                // initPopView can dismiss it, and the stored one is passed back in on later taps.
                int statusHeight = ScreenHelper.getStatusHeight(context);
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, v, popView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 0, ScreenHelper.dp2px(context, 40) + statusHeight, context);
                ScreenHelper.setScreenAlpha(context);
                break;
            case R.id.rl_report_filter:
                // Highlights the filter bar while the picker is open; the picker's dismiss
                // listener restores the normal look.
                tvFilter.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced before the check, and the condition amounts to mOffset < mTotal.
        // With mTotal 25 and mLimit 10, load-more requests offsets 10 and 20, and then 30 shows
        // the no-more-data toast. In that branch the offset is not moved back, so it keeps growing
        // until a reset.
        mOffset += mLimit;
        if (mOffset <= mTotal && mOffset != mTotal) {
            getBusinessReportList(false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The loading indicator is cleared at once, without waiting for the request started above
        // to finish.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        mOffset = 0;
        // Without a connection no request is made, although mOffset has already been reset to 0,
        // and a no-network dialog is shown.
        if (ADIWebUtils.isConnect(this)) {
            getBusinessReportList(true);
        } else {
            ADIWebUtils.noNetworkDialog(context);
        }
        // Like load-more, the refresh indicator is cleared immediately rather than when the
        // request completes.
        swipeToLoad.setRefreshing(false);
    }

    private View initPopView() {
        // Inflated without a parent so it can be handed to the popup window as its content.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_create_business_report, null);
        View voyageReport = view.findViewById(R.id.tv_create_voyage_report);
        View betweenVoyageReport = view.findViewById(R.id.tv_create_between_voyage_report);
        voyageReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 1 for the voyage-report option and 2 for the between-voyage option,
                // together with both ship lists. popupWindow was set by the add-icon tap that
                // showed this view, so it is non-null here.
                UIHelper.gotoCreateBusinessDailyActivity(BusinessReportActivity.this, 1, mShipList, mShipListId);
                popupWindow.dismiss();
            }
        });
        betweenVoyageReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.gotoCreateBusinessDailyActivity(BusinessReportActivity.this, 2, mShipList, mShipListId);
                popupWindow.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the @Bind fields and the @OnClick handler through the generated ViewBinder for
        // this class.
        ButterKnife.bind(this);
    }
}
