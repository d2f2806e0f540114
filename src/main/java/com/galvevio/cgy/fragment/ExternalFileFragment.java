/*
 * Shows a paged list of files requested with the type "EXTERNAL" from the manage service, with
 * pull-up loading and keyword search. initView registers the load-more listener, binds the adapter
 * to externalFileList and requests the first page. onLoadMore and searchFile move the shared
 * mOffset and call getExternalFileList. Its callback fills that same list and switches between the
 * list, a no-data view and a no-search-result text. mSearchId numbers each search so that replies
 * belonging to an earlier keyword are discarded.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.SystemFileAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.SystemFileBean;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ExternalFileFragment extends BaseFragment implements OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.tv_search_no_system_file)
    TextView tvNoSearch;
    private SystemFileAdapter systemFileAdapter;
    /**
     * Paging state: mLimit is the page size, mOffset is the start of the last requested page, and
     * mTotal is the server's total count. mTotal starts at 0, so a pull before the first reply
     * gives offset 10, which fails 10 < 0 and only shows the no-more-data toast.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    private List<SystemFileBean> externalFileList = new ArrayList<SystemFileBean>();
    private String fileName;
    /**
     * Search generation. Only searchFile increments it, and a request's reply is ignored when the
     * number it captured at send time no longer matches.
     */
    private int mSearchId = 0;

    public static ExternalFileFragment newInstance() {
        Bundle args = new Bundle();
        ExternalFileFragment fragment = new ExternalFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_external_file;
    }

    @Override
    public void initView() {
        swipeToLoad.setOnLoadMoreListener(this);
        bindAdapter();
        // isClear is true because the first page must replace the list, not append to it.
        getExternalFileList(true);
    }

    private void bindAdapter() {
        systemFileAdapter = new SystemFileAdapter(context, externalFileList, R.layout.item_system_file);
        listView.setAdapter(systemFileAdapter);
    }

    /**
     * 获取体系文件
     */
    private void getExternalFileList(final boolean isClear) {
        // Taken before enqueueing, so the callback can tell whether a newer search started while
        // this request was in flight.
        final int searchId = mSearchId;
        Call<BaseResponse<CommonResponse<SystemFileBean>>> call = HttpUtil.getManageService().getSystemFileList(mLimit,
                mOffset, "EXTERNAL", fileName);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<SystemFileBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<SystemFileBean>>> call, Response<BaseResponse<CommonResponse<SystemFileBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<SystemFileBean>> body = response
                        .body();
                try {
                    // A stale reply returns here without touching the list or offset, but the
                    // finally block still closes the dialog.
                    if (searchId != mSearchId) return;
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<SystemFileBean> data = body.getData();
                        if (data != null) {
                            mTotal = data.getTotal();
                            // The list is cleared only after a successful reply, so a failed new
                            // search leaves the previous rows on screen.
                            if (isClear) externalFileList.clear();
                            List<SystemFileBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                externalFileList.addAll(items);
                            }
                            // Visibility is decided from the whole accumulated list, so an empty
                            // later page does not hide rows that are already loaded.
                            isShow(externalFileList);
                            systemFileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Undoes the advance made by onLoadMore so the next pull requests the same
                        // page again, for example 20 back to 10. A cleared request is skipped
                        // because searchFile already set its offset to 0.
                        if (!isClear) mOffset -= mLimit;
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<SystemFileBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // Rolls back only if no newer search has started, since that search has already
                // reset mOffset to 0.
                if (!isClear && searchId == mSearchId) mOffset -= mLimit;
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 列表是否显示
     *
     * @param externalFileList
     */
    private void isShow(List<SystemFileBean> externalFileList) {
        if (externalFileList != null && externalFileList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            tvNoSearch.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            // With no keyword, the general no-data view is shown; with a keyword, the
            // no-search-result text is shown instead.
            if (ADIWebUtils.nvl(fileName).equals("")) {
                tvNoSearch.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
                tvNoSearch.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advance first, then test; the test is effectively mOffset < mTotal. With 25 items,
        // offsets 10 and 20 load, and 30 shows the toast. With exactly 20 items, offset 20 equals
        // the total and also shows the toast.
        mOffset += mLimit;
        if (mOffset <= mTotal && mOffset != mTotal) {
            getExternalFileList(false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The indicator stops at once; any request runs on asynchronously and updates the list
        // when it replies.
        swipeToLoad.setLoadingMore(false);
    }

    public void searchFile(String keywords) {
        // Resets paging, bumps the generation so in-flight replies are dropped, and stores the
        // keyword used by both the request and isShow.
        mOffset = 0;
        mSearchId++;
        fileName = keywords;
        getExternalFileList(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills the @Bind fields before initView uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
