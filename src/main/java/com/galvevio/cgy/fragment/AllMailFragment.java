/*
 * Paged notice list with pull-to-refresh and load-more. initView attaches the swipe listeners and
 * an adapter built on mNoticeBeenTotals. loadNoticeData requests mLimit rows starting at mOffset,
 * then either replaces the list or appends to it, toggles the empty view and notifies the adapter.
 * onLoadMore advances mOffset against the server's mTotal, while onRefresh, setRefresh and
 * onResume reset it to 0. onResume dereferences adapter, so initView must have run first.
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

public class AllMailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.swipe_target)
    ListView    listView;
    @Bind(R.id.swipe_to_load_notice)
    SwipeToLoadLayout mSwipeToLoad;
    @Bind(R.id.ll_no_notice)
    LinearLayout      llNoNotice;
    private NoticeListAdapter      adapter;
    /**
     * Page size sent as the request limit; onRefresh sets it back to 10.
     */
    private int                    mLimit         = 10;
    /**
     * Total row count reported by the last successful response; onLoadMore compares mOffset
     * against it.
     */
    private int                    mTotal         = 0;
    /**
     * Row index at which the next request starts.
     */
    private int                    mOffset        = 0;
    /**
     * Handed to the adapter once and then only changed in place by clear and addAll, never
     * reassigned.
     */
    private List<NoticeBean>       mNoticeBeenTotals = new ArrayList<>();
    private Integer currentIndex = null;
    private Boolean isRefresh = true;
    @Override
    public void onResume() {
        super.onResume();
        // When the adapter reports that a refresh is needed, the first page is reloaded. Otherwise
        // its saved index is restored.
        isRefresh = adapter.getRefresh();
        if (isRefresh) {
            mOffset = 0;
            loadNoticeData(true);
        } else {
            currentIndex = adapter.getIndex();
            adapter.setCurrentIndex(currentIndex);
        }
        // Reset afterwards, so the next resume reloads unless the adapter clears the flag again.
        adapter.setRefresh(true);
    }
    public AllMailFragment() {
    }
    /**
     * 创建实例
     *
     * @return AllMailFragment
     */
    public static AllMailFragment newInstance() {
        Bundle arguments = new Bundle();
        AllMailFragment fragment = new AllMailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public int getLayoutId() {

        return R.layout.fragment_all_mail;
    }
    @Override
    public void initView() {
        //设置刷新和上拉加载的监听
        mSwipeToLoad.setOnLoadMoreListener(this);
        mSwipeToLoad.setOnRefreshListener(this);
        bindAdapter();
    }
    /**
     * 关联适配器
     */
    private void bindAdapter() {
        adapter = new NoticeListAdapter(mNoticeBeenTotals, context);
        listView.setAdapter(adapter);
    }
    /**
     * 加载通知列表
     *
     * @param isRefresh 是否刷新
     */
    public void loadNoticeData(final boolean isRefresh) {

        //显示加载框
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), context);

        Call<BaseResponse<CommonResponse<NoticeBean>>> call = HttpUtil.getNoticeService()
                .getNoticeList(null, null,
                        null, mLimit, mOffset);

        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<NoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<NoticeBean>>> call, Response<BaseResponse<CommonResponse<NoticeBean>>> response) {

                super.onResponse(call, response);
                BaseResponse<CommonResponse<NoticeBean>> body = response.body();
                try {
                    // The code is compared as a string, so only "200" counts as success and "403"
                    // gets its own permission message.
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<NoticeBean> data = body.getData();
                        // A refresh clears the old rows before adding the new page. A load-more
                        // appends, so offset 10 with limit 10 adds rows 10–19 after rows 0–9.
                        if (isRefresh) {
                            mNoticeBeenTotals.clear();
                        }
                        // 总数据行数
                        mTotal = data.getTotal();
                        // 当前页的数据集合
                        List<NoticeBean> mNoticeBeenTotal = data.getItems();
                        // 有分页数据
                        if (mNoticeBeenTotal.size() > 0) {
                            mNoticeBeenTotals.addAll(mNoticeBeenTotal);
                        }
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
                    // The dialog is closed on every outcome of onResponse, including a caught
                    // exception.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<NoticeBean>>> call, Throwable t) {

                super.onFailure(call, t);
                // A failed load-more gives back the offset that onLoadMore added. For example, 20
                // falls back to 10, so the next pull asks for the same page again.
                if (!isRefresh) mOffset -= mLimit;
                //加载框消失
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //绑定Butterknife
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {

        super.onDestroyView();
        //解绑定Butterknife
        ButterKnife.unbind(this);
    }
    @Override
    public void onLoadMore() {
        //偏移量累加上当前条目数
        mOffset += mLimit;
        // This amounts to mOffset < mTotal. With 25 rows, offsets 10 and 20 load and 30 does not.
        // With exactly 20 rows, offset 20 stops.
        if (mOffset <= mTotal && mOffset != mTotal) {
            loadNoticeData(false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The loading indicator stops at once, without waiting for the request to finish.
        mSwipeToLoad.setLoadingMore(false);
    }
    @Override
    public void onRefresh() {
        // Offline refreshes keep the current offset and rows.
        if (ADIWebUtils.isConnect(context)) {
            mOffset = 0;
            mLimit = 10;
            loadNoticeData(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        mSwipeToLoad.setRefreshing(false);
    }
    /**
     * Lets other code force a reload of the first page; mOffset is reset before the request.
     */
    public void setRefresh(Boolean refresh){
        isRefresh = refresh;
        mOffset = 0;
        loadNoticeData(true);
    }

}
