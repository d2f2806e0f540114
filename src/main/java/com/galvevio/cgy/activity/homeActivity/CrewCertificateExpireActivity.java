/*
 * Shows a paged list of crew certificates close to expiry, and lets the user filter it by ship
 * through a popup. initView fills the adapter, requests the ship names for the popup and sets up
 * listeners. Resuming, choosing a filter and pull-to-refresh all reload the first page; load-more
 * appends the next page. getCrewCertificateList and the paging handlers share mOffset, mLimit,
 * mTotal and shipId. The adapter holds the same certificateList, so changes show after
 * notifyDataSetChanged.
 */
package com.galvevio.cgy.activity.homeActivity;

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
import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.adapter.CrewExpireCertificateAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.CrewCertificateBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.myinterface.ShowList;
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

/**
 * ShowList lets any holder of this activity switch between the list and the empty view through
 * isShowList.
 */
public class CrewCertificateExpireActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, ShowList<CrewCertificateBean> {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    @Bind(R.id.iv_flag_filter)
    ImageView ivFlagFilter;
    @Bind(R.id.rl_report_filter)
    RelativeLayout rlFilter;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.crew_certificate_swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * mLimit is the page size, mOffset is the start index sent with the next request, and mTotal
     * is the total count from the last successful response.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;

    private CrewExpireCertificateAdapter adapter;
    /**
     * A null shipId applies no ship filter; it matches the "All" entry at index 0 of mShipListId.
     */
    private Long shipId = null;
    private FilterRender mShipFilterRender;
    /**
     * mShipList and mShipListId are parallel lists: the name at index i belongs to the id at index
     * i.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();

    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned.
     */
    private List<CrewCertificateBean> certificateList = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume restarts from the first page and clears old rows, so the list is reloaded
        // after returning from the attachment screen.
        mOffset = 0;
        getCrewCertificateList(true);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_crew_certificate_expire);
    }

    @Override
    public void initView() {

        toolbarTitle.setText(R.string.crew_certificate_remind);
        tvFilter.setText(R.string.all);
        bindAdapter();
        // The ship request runs asynchronously. initFilterRender below therefore receives
        // mShipList while it is still empty, and the list is filled in place when the response
        // arrives.
        getShipData();
        initFilterRender();
        initListener();
    }

    private void bindAdapter() {
        adapter = new CrewExpireCertificateAdapter(this
                , certificateList
                , this
                , R.layout.item_crew_expire_certificate);
        listView.setAdapter(adapter);
    }

    private void getShipData() {
        // This callback never closes the dialog; ADIWebUtils.closeDialog is only called from the
        // certificate request callbacks.
        ADIWebUtils.showDialog(this, this.getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try {
                        // The status is compared as the string "200"; any other code leaves both
                        // ship lists untouched.
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            // Two fixed entries come first: "All" with a null id and "Onshore"
                            // with id 0. The first ship from the response therefore lands at index
                            // 2. Entries are appended, so each successful call adds a new set.
                            mShipListId.add(null);
                            mShipListId.add(0L);
                            mShipList.add(getResources().getString(R.string.all));
                            mShipList.add(getResources().getString(R.string.onshore));
                            for(int i = 0; i < boastListBeenLists.size(); i++) {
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

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });
    }

    private void initFilterRender() {
        mShipFilterRender = new FilterRender(this, mShipList, rlFilter, this);
        // Index 0 is "All", which matches the initial tvFilter text and the initial null shipId.
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View parent, int position) {
                mShipFilterRender.hidePopupWindow();
                tvFilter.setText(mShipList.get(position));

                // position indexes both parallel lists. The offset is reset and the list cleared
                // so that the chosen ship's rows replace the earlier ones.
                shipId = mShipListId.get(position);
                mOffset = 0;
                getCrewCertificateList(true);

            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                // 条件弹框消失时，条件文字颜色变成黑色，三角变为向下的灰色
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
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(context, AttachmentListActivity.class);
                // The row position maps directly into certificateList. The cast throws
                // ClassCastException if the list's runtime type is not Serializable.
                intent.putExtra("fileDataList", (Serializable) certificateList.get(position).getFileDataList());
                startActivity(intent);
            }
        });
    }

    private void getCrewCertificateList(boolean isClear) {
        // The request uses the values of mLimit, mOffset and shipId at the moment of the call.
        Call<BaseResponse<CommonResponse<CrewCertificateBean>>> call = HttpUtil.getNoticeService().getCrewExpireCertificateList(mLimit, mOffset, shipId);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CrewCertificateBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CrewCertificateBean>>> call, Response<BaseResponse<CommonResponse<CrewCertificateBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CrewCertificateBean>> body = response.body();
                try {
                    if (body != null) {
                        if ("200".equals(body.getCode())) {
                            // isClear is true for first-page loads (resume, filter, refresh) and
                            // false for load-more, which appends.
                            if (isClear) {
                                certificateList.clear();
                            }
                            // mTotal is refreshed on each successful page; onLoadMore compares the
                            // offset against it.
                            mTotal  = body.getData().getTotal();
                            List<CrewCertificateBean> items = body.getData().getItems();
                            if (items.size() > 0){
                                certificateList.addAll(items);
                            }
                            // The empty view depends on the whole accumulated list, not only on
                            // this page.
                            isShow(certificateList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the loading dialog for every response, including
                    // non-200 codes and parse errors.
                    ADIWebUtils.closeDialog();
                }
            }
            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CrewCertificateBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * The parameter hides the field of the same name; the visibility depends only on the list
     * passed in.
     */
    private void isShow(List<CrewCertificateBean> certificateList) {
        if (certificateList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
            return;
        }
        swipeToLoad.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.ll_toolbar_back, R.id.rl_report_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_report_filter:
                // 筛选，条件弹框弹出时条件文字颜色变化，向上三角颜色变蓝色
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
        // The offset advances before the checks. It is taken back when offline, and stays advanced
        // when there is no more data.
        mOffset += mLimit;
        if (ADIWebUtils.isConnect(context)) {
            // The condition reduces to mOffset < mTotal. For example, with mTotal 25, offsets 10
            // and 20 fetch pages, and the next step to 30 shows "no more data". With mTotal 20,
            // offset 20 equals the total, so nothing is fetched.
            if (mOffset <= mTotal && mOffset != mTotal) {
                getCrewCertificateList(false);
            } else {
                ToastHelper.showToast(context, R.string.no_more_data);
            }
        } else {
            mOffset -= mLimit;
            ToastHelper.showToast(this, R.string.hint_net_error);
        }
        // The loading indicator stops right away, before the asynchronous request finishes.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The offset resets to 0 even when offline, while the rows already shown stay in place.
        mOffset = 0;
        if (ADIWebUtils.isConnect(context)) {
            getCrewCertificateList(true);
        } else {
            ToastHelper.showToast(this, R.string.hint_net_error);
        }
        // The refresh indicator stops at once; the reload itself finishes later in the callback.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated ViewBinder. Those fields stay null
        // until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void isShowList(List<CrewCertificateBean> list) {
        // Uses the list passed in, which may differ from certificateList.
        isShow(list);
    }
}
