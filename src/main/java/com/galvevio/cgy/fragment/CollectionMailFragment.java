/*
 * Shows a paged list of notices from the notice service, with pull-to-refresh and load-more.
 * mOffset and mLimit form the page window sent with each request, and mTotal holds the count the
 * server reports. Each page is appended to mNoticeBeenTotals, the list the adapter displays.
 * initView connects the swipe listeners, creates the adapter and loads the first page. A loading
 * dialog covers each request, and both callbacks close it.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.NoticeListAdapter;
import com.galvevio.cgy.base.BaseFragment;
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

public class CollectionMailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load_notice)
    SwipeToLoadLayout mSwipeToLoad;
    @Bind(R.id.ll_no_notice)
    LinearLayout llNoNotice;

    // 取回的消息条数
    private int mLimit = 10;
    // 总的消息条数
    private int mTotal = 0;
    /**
     * Start index of the next page request. onLoadMore advances it, refreshes reset it to 0, and a
     * failed load-more steps it back.
     */
    private int mOffset = 0;
    /**
     * This is the adapter's backing list. It is cleared only when a refresh response arrives.
     */
    private List<NoticeBean> mNoticeBeenTotals = new ArrayList<>();
    private NoticeListAdapter adapter;
    private Integer currentIndex = null;
    /**
     * Holds the adapter's refresh flag. The loadNoticeData parameter with the same name shadows
     * it, so the callbacks read that parameter, not this field.
     */
    private Boolean isRefresh = true;

    /**
     * This relies on initView having created the adapter. A true adapter flag reloads page one; a
     * false flag keeps the list and gives the adapter's saved index back to it. The flag is then
     * set to true, so the next resume reloads unless something clears the flag again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefresh = adapter.getRefresh();
        if (isRefresh) {
            mOffset = 0;
            loadNoticeData(true);
        } else {
            currentIndex = adapter.getIndex();
            adapter.setCurrentIndex(currentIndex);
        }
        adapter.setRefresh(true);
    }

    public static CollectionMailFragment newInstance() {
        Bundle args = new Bundle();
        CollectionMailFragment fragment = new CollectionMailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_mail;
    }

    @Override
    public void initView() {
        mSwipeToLoad.setOnLoadMoreListener(this);
        mSwipeToLoad.setOnRefreshListener(this);
        bindAdapter();
        loadNoticeData(true);
    }

    private void bindAdapter() {
        adapter = new NoticeListAdapter(mNoticeBeenTotals, context);
        listView.setAdapter(adapter);
    }

    public void loadNoticeData(boolean isRefresh) {
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), context);
        // The request passes null for the first two arguments, "true" for the third, and the
        // current limit and offset.
        Call<BaseResponse<CommonResponse<NoticeBean>>> call = HttpUtil.getNoticeService().getNoticeList(null, null, "true", mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<NoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<NoticeBean>>> call, Response<BaseResponse<CommonResponse<NoticeBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<NoticeBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<NoticeBean> data = body.getData();
                        //判断是否是下拉刷新
                        if (isRefresh) {
                            // Only a refresh replaces the list. A load-more appends to what is
                            // already there.
                            mNoticeBeenTotals.clear();
                        }

                        // If data or its items are null, the exception is caught below, and the
                        // finally block still closes the dialog.
                        mTotal = data.getTotal();
                        List<NoticeBean> mNoticeBeenTotal = data.getItems();
                        if (mNoticeBeenTotal.size() > 0) {
                            mNoticeBeenTotals.addAll(mNoticeBeenTotal);
                        }
                        // Visibility follows the whole accumulated list, not only the page that
                        // just arrived.
                        if (mNoticeBeenTotals.size() > 0) {
                            llNoNotice.setVisibility(View.GONE);
                            mSwipeToLoad.setVisibility(View.VISIBLE);
                        } else {
                            mSwipeToLoad.setVisibility(View.GONE);
                            llNoNotice.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (body != null && "403".equals(body.getCode())) {
                        ToastHelper.showToast(context, R.string.no_permissions);
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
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
                // This rolls back the failed load-more. With offset 20 and limit 10 the offset
                // goes back to 10, so the next load-more asks for the same page again. The check
                // keeps the offset from going below 0.
                if (!isRefresh && mOffset >= mLimit) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced first, and a load happens only while it stays below mTotal. With
        // a total of 25, offsets 10 and 20 load and 30 shows "no more". With a total of 20, offset
        // 20 already stops.
        mOffset += mLimit;
        if (mOffset <= mTotal && mOffset != mTotal) {
            loadNoticeData(false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The load-more indicator stops at once. The request itself finishes asynchronously under
        // the dialog.
        mSwipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // When offline, both the list and the offset stay as they are.
        if (ADIWebUtils.isConnect(context)) {
            mOffset = 0;
            loadNoticeData(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        mSwipeToLoad.setRefreshing(false);
    }

    /**
     * This is a public reload hook. It stores the flag, but it always reloads page one as a
     * refresh, whatever value is passed.
     */
    public void setRefresh(Boolean refresh) {
        isRefresh = refresh;
        mOffset = 0;
        loadNoticeData(true);
    }
}
