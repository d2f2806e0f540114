package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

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

/**
 * 未读通知列表：与AllMailFragment相同，只是请求时带isRead=false。
 */
public class UnReadMailFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load_notice)
    SwipeToLoadLayout mSwipeToLoad;
    @Bind(R.id.ll_no_notice)
    LinearLayout llNoNotice;

    private NoticeListAdapter adapter;
    private int mLimit = 10;
    private int mTotal = 0;
    private int mOffset = 0;
    private List<NoticeBean> mNoticeBeenTotals = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        // 从详情返回时也从第一页重新加载：点开的那封已读，不再属于未读列表
        mOffset = 0;
        loadNoticeData(true);
    }

    public static UnReadMailFragment newInstance() {
        Bundle args = new Bundle();
        UnReadMailFragment fragment = new UnReadMailFragment();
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
        adapter = new NoticeListAdapter(mNoticeBeenTotals, context);
        listView.setAdapter(adapter);
    }

    public void loadNoticeData(final boolean isRefresh) {
        ADIWebUtils.showDialog(context, getResources().getString(R.string.loading), context);
        Call<BaseResponse<CommonResponse<NoticeBean>>> call = HttpUtil.getNoticeService().getNoticeList(null, "false", null, mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<NoticeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<NoticeBean>>> call, Response<BaseResponse<CommonResponse<NoticeBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<NoticeBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<NoticeBean> data = body.getData();
                        if (isRefresh) {
                            mNoticeBeenTotals.clear();
                        }
                        mTotal = data.getTotal();
                        mNoticeBeenTotals.addAll(data.getItems());
                        if (mNoticeBeenTotals.size() > 0) {
                            llNoNotice.setVisibility(View.GONE);
                            mSwipeToLoad.setVisibility(View.VISIBLE);
                        } else {
                            mSwipeToLoad.setVisibility(View.GONE);
                            llNoNotice.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                    } else if ("403".equals(body.getCode())) {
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
                if (!isRefresh) mOffset -= mLimit;
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mOffset += mLimit;
        if (mOffset < mTotal) {
            loadNoticeData(false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        mSwipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        if (ADIWebUtils.isConnect(context)) {
            mOffset = 0;
            loadNoticeData(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        mSwipeToLoad.setRefreshing(false);
    }

    public void setRefresh(Boolean refresh) {
        mOffset = 0;
        loadNoticeData(true);
    }
}
