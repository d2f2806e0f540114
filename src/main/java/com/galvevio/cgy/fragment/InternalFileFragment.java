/*
 * Shows a paged, searchable list of system files fetched from the manage service with the type
 * argument "INTERNAL". initView attaches the adapter to internalFileList and requests the first
 * page. onLoadMore advances mOffset by mLimit for the next page, while searchFile resets the
 * offset, stores the keyword and reloads. Each response replaces or extends internalFileList, then
 * isShow chooses between the list, an empty view and a no-search-result text; mOffset, mTotal and
 * fileName are shared by all these paths.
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

/**
 * 内部
 */

public class InternalFileFragment extends BaseFragment implements OnLoadMoreListener {


    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    @Bind(R.id.tv_search_no_system_file)
    TextView tvNoSearch;

    private SystemFileAdapter systemFileAdapter;
    private int mLimit = 10;
    private int mOffset = 0;
    /**
     * Total item count from the last successful response; onLoadMore stops requesting once mOffset
     * reaches it.
     */
    private int mTotal = 0;
    /**
     * Backing data handed to the adapter; it is cleared or appended in place and the adapter is
     * notified afterwards.
     */
    private List<SystemFileBean> internalFileList = new ArrayList<>();
    private String fileName;

    public static InternalFileFragment newInstance() {
        Bundle args = new Bundle();
        InternalFileFragment fragment = new InternalFileFragment();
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
        // Passing true makes this response replace the list contents rather than append to them.
        getInternalFileList(true);
    }

    private void bindAdapter() {
        systemFileAdapter = new SystemFileAdapter(context, internalFileList, R.layout.item_system_file);
        listView.setAdapter(systemFileAdapter);
    }


    /**
     * 获取内部文档
     *
     * @param isClear
     */
    private void getInternalFileList(final boolean isClear) {
        // Offset this request was sent with, so a failed load-more undoes only its own increment;
        // if a search has reset mOffset in the meantime, the two differ and mOffset is left alone.
        final int requestOffset = mOffset;
        Call<BaseResponse<CommonResponse<SystemFileBean>>> call = HttpUtil.getManageService()
                .getSystemFileList(mLimit, mOffset, "INTERNAL", fileName);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<SystemFileBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<SystemFileBean>>> call, Response<BaseResponse<CommonResponse<SystemFileBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<SystemFileBean>> body = response.body();
                try {
                    // Success needs a body whose code is the string "200"; a successful body with
                    // null data changes nothing and shows no toast.
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<SystemFileBean> data = body.getData();
                        if (data != null) {
                            mTotal = data.getTotal();
                            if (isClear) {
                                internalFileList.clear();
                            }
                            List<SystemFileBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                internalFileList.addAll(items);
                            }
                            isShow(internalFileList);
                            systemFileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Example: a load-more raises mOffset from 10 to 20; if that page fails,
                        // mOffset returns to 10, so the next pull asks for offset 20 again.
                        if (!isClear && mOffset == requestOffset) {
                            mOffset = requestOffset - mLimit;
                        }
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<SystemFileBean>>> call, Throwable t) {
                super.onFailure(call, t);
                if (!isClear && mOffset == requestOffset) {
                    mOffset = requestOffset - mLimit;
                }
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });

    }

    /**
     * 是否显示内容
     *
     * @param internalFileList
     */
    private void isShow(List<SystemFileBean> internalFileList) {
        if (internalFileList != null && internalFileList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            tvNoSearch.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            // With no search term the generic no-data view is shown; with a term, the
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
        mOffset += mLimit;
        // Example: with mTotal 25, a pull at offset 10 moves to 20 and requests it, but a pull at
        // 20 moves to 30, so only the no-more-data toast appears and no request is sent.
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context, R.string.no_more_data);
        } else {
            getInternalFileList(false);
        }
        // The loading indicator is turned off at once, not when the request completes.
        swipeToLoad.setLoadingMore(false);
    }

    /**
     * 搜索
     *
     * @param keywords
     */
    public void searchFile(String keywords) {
        // Together with the clear on response, this makes a search always start from the first
        // page for the new keyword.
        mOffset = 0;
        fileName = keywords;
        getInternalFileList(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class created; code that touches listView
        // or the other views depends on this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
