/*
 * Shows the current user's released notices in a paged list with pull-to-refresh and load-more.
 * initView sets the listeners, wraps historyTotalList in the adapter and requests the first page.
 * getMyReleaseNoticeList asks for mLimit items from mOffset, then appends them to the shared list,
 * or replaces its contents on a refresh, and notifies the adapter. onLoadMore moves mOffset
 * forward before the request and moves it back when the request cannot run or fails. onRefresh
 * sets mOffset to zero.
 */
package com.galvevio.cgy.activity.meActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.NoticeListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.NoticeBean;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 我发布的通知
 */
public class MyReleaseNoticeActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_my_notice)
    LinearLayout llNoNotice;
    /**
     * The page size, sent as the request limit and added to mOffset on each load-more.
     */
    private int mLimit = 10;//每页的数据条数
    /**
     * Taken from each successful response and used by onLoadMore to decide whether more pages
     * exist.
     */
    private int mTotal = 0;//总条数
    private int mOffset = 0;//已加载的偏移量
    private NoticeListAdapter adapter;
    /**
     * This list is shared with the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<NoticeBean> historyTotalList = new ArrayList<>();
    private Integer currentIndex = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses adapter, so bindAdapter must already have created it before this runs.
        currentIndex = adapter.getIndex();
        adapter.setCurrentIndex(currentIndex);
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_my_release_notice);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.send_mail);
        initListener();
        bindAdapter();
        getMyReleaseNoticeList(false);
    }

    private void initListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
    }

    private void bindAdapter() {
        adapter = new NoticeListAdapter(historyTotalList, context);
        listView.setAdapter(adapter);
    }

    /**
     * isClear is true for a refresh, which replaces the list, and false for the first load or a
     * load-more, which appends to it.
     */
    private void getMyReleaseNoticeList(final boolean isClear) {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), MyReleaseNoticeActivity.this);
        Call<BaseResponse<CommonResponse<NoticeBean>>> call = HttpUtil.getMeService().getMyReleaseNoticeList(mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<NoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<NoticeBean>>> call, Response<BaseResponse<CommonResponse<NoticeBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<NoticeBean>> body = response.body();
                try {
                    // An exception thrown while handling the body is only printed, and the finally
                    // block still closes the loading dialog.
                    if (body != null && body.getCode().equals("200")) {
                        // The list is cleared only after a successful response, so a failed
                        // refresh keeps the old items on screen.
                        if (isClear) historyTotalList.clear();
                        CommonResponse<NoticeBean> data = body.getData();
                        if (data != null) {
                            mTotal = data.getTotal();
                            List<NoticeBean> items = data.getItems();
                            // An empty or null page leaves the list unchanged, but mTotal has
                            // still been updated.
                            if (items != null && items.size() > 0)
                                historyTotalList.addAll(items);
                        }
                        isShow();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A rejected load-more undoes the step taken in onLoadMore, so the same
                        // page is asked for again next time. A refresh already has offset zero.
                        if (!isClear) mOffset = mOffset - mLimit;
                        ToastHelper.showToast(MyReleaseNoticeActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<NoticeBean>>> call, Throwable t) {
                super.onFailure(call, t);
                if (!isClear) mOffset = mOffset - mLimit;
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Shows the empty placeholder instead of the swipe layout when no notices have loaded.
     */
    private void isShow() {
        if (historyTotalList == null || historyTotalList.size() == 0) {
            swipeToLoad.setVisibility(View.GONE);
            llNoNotice.setVisibility(View.VISIBLE);
        } else {
            llNoNotice.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        mOffset = mOffset + mLimit;
        // With mLimit 10 and mTotal 25, offsets 10 and 20 each fetch a page. The next call gives
        // 30, which is over 25, so only the "no more data" toast shows. With mTotal 20, offset 20
        // equals the total and stops in the same way.
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context, R.string.no_more_data);
        } else {
            if (ADIWebUtils.isConnect(this)) {
                getMyReleaseNoticeList(false);
            } else {
                mOffset = mOffset - mLimit;
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        }
        // The request is asynchronous, so the load-more indicator is stopped here at once and the
        // loading dialog shows progress instead.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        mOffset = 0;
        if (ADIWebUtils.isConnect(this)) {
            getMyReleaseNoticeList(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // Stops the refresh indicator straight away, whether or not a request was sent.
        swipeToLoad.setRefreshing(false);
    }
}
