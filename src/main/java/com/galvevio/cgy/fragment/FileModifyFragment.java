/*
 * Lists file-modification records page by page from the manage service, filtered by an optional
 * keyword, with pull-up loading. initView registers the load-more listener, binds the adapter to
 * fileModifyList and loads the first page. onLoadMore and searchFile adjust the shared mOffset
 * before calling getFileModifyList. Its callback appends to or replaces that list and chooses
 * between the list, a no-data view and a no-search-result text. Failed page loads roll the offset
 * back only while it still holds the value the request was sent with.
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
import com.galvevio.cgy.adapter.FileModifyAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.FileModifyDetailListResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FileModifyFragment extends BaseFragment implements OnLoadMoreListener {

    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.tv_search_no_system_file)
    TextView tvNoSearch;
    private FileModifyAdapter fileModifyAdapter;
    /**
     * mLimit is the page size, mOffset is where the last requested page starts, and mTotal is the
     * server's total, which bounds onLoadMore. mTotal stays 0 until the first reply arrives, so
     * earlier pulls show only the no-more-data toast.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    private List<FileModifyDetailListResponse> fileModifyList = new ArrayList<FileModifyDetailListResponse>();
    private String fileName;

    public static FileModifyFragment newInstance() {
        Bundle args = new Bundle();
        FileModifyFragment fragment = new FileModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Reuses the external-file layout, which is why this fragment binds the same four ids.
        return R.layout.fragment_external_file;
    }

    @Override
    public void initView() {
        swipeToLoad.setOnLoadMoreListener(this);
        bindAdapter();
        // true makes the first reply replace any rows instead of appending.
        getFileModifyList(true);
    }

    private void bindAdapter() {
        fileModifyAdapter = new FileModifyAdapter(context, fileModifyList, R.layout.item_file_modify);
        listView.setAdapter(fileModifyAdapter);
    }

    /**
     * 获取文件修改记录
     */
    private void getFileModifyList(final boolean isClear) {
        // Offset at send time. The rollbacks below compare against it so they do not undo an
        // offset that something else has changed since.
        final int requestOffset = mOffset;
        Call<BaseResponse<CommonResponse<FileModifyDetailListResponse>>> call = HttpUtil.getManageService().getFileModifyHistory
                (mLimit, mOffset, fileName);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<FileModifyDetailListResponse>>>() {

            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<FileModifyDetailListResponse>>> call, Response<BaseResponse<CommonResponse<FileModifyDetailListResponse>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<FileModifyDetailListResponse>> body = response
                        .body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<FileModifyDetailListResponse> data = body.getData();
                        if (data != null) {
                            // The total is refreshed on each successful reply, so later onLoadMore
                            // checks use the newest count.
                            mTotal = data.getTotal();
                            // Cleared only once data has arrived, keeping the old rows if a new
                            // search fails.
                            if (isClear) fileModifyList.clear();
                            List<FileModifyDetailListResponse> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                fileModifyList.addAll(items);
                            }
                            // Judged on the full accumulated list, so an empty follow-up page
                            // keeps loaded rows visible.
                            isShow(fileModifyList);
                            fileModifyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Example: a load-more is sent at 10, and searchFile resets mOffset to 0
                        // before the error arrives. Because 0 != 10, nothing is subtracted and the
                        // offset cannot go negative.
                        if (!isClear && mOffset == requestOffset) mOffset -= mLimit;
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<FileModifyDetailListResponse>>> call, Throwable t) {
                super.onFailure(call, t);
                // Same guarded rollback for transport failures, so the next pull retries the page
                // that failed.
                if (!isClear && mOffset == requestOffset) mOffset -= mLimit;
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 列表是否显示
     *
     * @param fileModifyList
     */
    private void isShow(List<FileModifyDetailListResponse> fileModifyList) {
        if (fileModifyList != null && fileModifyList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            tvNoSearch.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            // An empty keyword means the general no-data view. Otherwise the no-search-result text
            // tells the user the filter matched nothing.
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
        // The check is effectively mOffset < mTotal. With 15 records, offset 10 loads, while the
        // next pull reaches 20 and only shows the toast.
        mOffset += mLimit;
        if (mOffset <= mTotal && mOffset != mTotal) {
            getFileModifyList(false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // Stops the spinner right away, whether or not a request was sent.
        swipeToLoad.setLoadingMore(false);
    }

    public void searchFile(String keywords) {
        // Going back to offset 0 together with isClear true makes the search start a fresh list
        // for the new keyword.
        mOffset = 0;
        fileName = keywords;
        getFileModifyList(true);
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
}
