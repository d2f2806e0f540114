/*
 * Shows one ship's certificates in a pull-to-refresh list that loads more as it scrolls, fetching
 * pages of mLimit items starting at mOffset from the ship info service. Resume and refresh reset
 * the offset to zero and replace the list, while load-more advances the offset by one page and
 * appends. A failed or rejected append moves the offset back, so the same page can be requested
 * again. The empty-data placeholder and the list swap visibility according to whether any items
 * are held, and tapping a row opens the attachment list with that certificate's files.
 */
package com.galvevio.cgy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.fleetActivity.AttachmentListActivity;
import com.galvevio.cgy.activity.fleetActivity.FleetInfoActivity;
import com.galvevio.cgy.adapter.ShipExpireCertificateAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.ShipCertificateBean;
import com.galvevio.cgy.http.response.ShipCertificateResponse;
import com.galvevio.cgy.myinterface.ShowList;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ShipCertificateFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, ShowList<ShipCertificateBean> {
    /**
     * The response handler clears and fills this one instance, and the row click listener reads
     * from it by list position.
     */
    private List<ShipCertificateBean> list = new ArrayList<>();
    @Bind(R.id.swipe_target)
    ListView listview;
    private ShipExpireCertificateAdapter adapter;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    private int mLimit = 10;// 请求数据的条目数
    private int mOffset = 0;// 请求数据从哪开始
    /**
     * Set by each successful response, and onLoadMore checks the next offset against it.
     */
    private int mTotal = 0;//查出数据过后所拥有的总条数
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    private String shipId;

    @Override
    public void onResume() {
        // Every resume reloads the first page with isClear true, so pages appended earlier are
        // discarded when the user returns from the attachment screen.
        super.onResume();
        mOffset = 0;
        getShipCertificateData(shipId, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shipcertificatelist;
    }

    @Override
    public void initView() {
        initListen();
        initAdapter();
        // The host must be FleetInfoActivity, because this cast throws for any other activity.
        shipId = ((FleetInfoActivity) getActivity()).getShipId();
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
    }

    private void initAdapter() {
        adapter = new ShipExpireCertificateAdapter(context, list, false, this, R.layout.item_ship_expirecertificate);
        listview.setAdapter(adapter);
    }

    /**
     * Sends an asynchronous request for mLimit items starting at mOffset; isClear true replaces
     * the held items, and false appends to them.
     */
    private void getShipCertificateData(String shipId, final boolean isClear) {
        Call<BaseResponse<ShipCertificateResponse>> call = HttpUtil.getShipInfoService().getShipCertificateResponse(shipId, mLimit, mOffset);
        // Records the offset this request used, so rollBackOffset can tell whether mOffset has
        // moved before the response arrives.
        final int requestOffset = mOffset;
        call.enqueue(new CommonCallback<BaseResponse<ShipCertificateResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShipCertificateResponse>> call, Response<BaseResponse<ShipCertificateResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<ShipCertificateResponse> body = response.body();
                if (body != null) {
                    try {
                        // The server's code is compared as the string "200".
                        if ("200".equals(body.getCode())) {
                            if (isClear) {
                                list.clear();
                            }
                            ShipCertificateResponse data = body.getData();
                            // If data or its item list is null, an exception is thrown here and
                            // the catch below only logs it; the offset is not rolled back in that
                            // case.
                            List<ShipCertificateBean> shipCertificateBeanList=data.getItems();
                            mTotal=data.getTotal();
                            for (ShipCertificateBean shipCertificateBean : shipCertificateBeanList) {
                                    list.add(shipCertificateBean);
                            }
                            isShow(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            rollBackOffset(isClear, requestOffset);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    rollBackOffset(isClear, requestOffset);
                }
            }




            @Override
            public void onFailure(Call<BaseResponse<ShipCertificateResponse>> call, Throwable t) {
                super.onFailure(call, t);
                rollBackOffset(isClear, requestOffset);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }
    /**
     * If no items are held, the placeholder is shown and the swipe layout is hidden; while hidden
     * it cannot be pulled, so the next reload comes from onResume.
     */
    private void isShow(List<ShipCertificateBean> list) {
        if (list.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            swipeToLoad.setVisibility(View.GONE);
        }
    }
    /**
     * Only appends are undone, and only while mOffset still equals the failed request's offset.
     * Example: a request at 20 fails, so mOffset goes from 20 to 10; if a refresh has already set
     * it to 0, it is left alone.
     */
    private void rollBackOffset(boolean isClear, int requestOffset) {
        if (!isClear && mOffset == requestOffset) {
            mOffset = requestOffset - mLimit;
        }
    }
    private void initListen() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShipCertificateBean shipCertificateBean = list.get(position);
                List<FileDetailsBean> fileDataList=shipCertificateBean.getFileDataList();
                Intent intent = new Intent(context, AttachmentListActivity.class);
                // The certificate's file list is passed under the key "fileDataList".
                intent.putExtra("fileDataList", (Serializable) fileDataList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        mOffset = mOffset + mLimit;
        // The two tests together mean mOffset < mTotal. With mTotal 25, offsets go 0, 10, 20, and
        // 30 shows "no more data". With mTotal 20, reaching 20 sends no request. In both cases the
        // offset stays advanced.
        if (mOffset <= mTotal && mOffset != mTotal) {
            if (ADIWebUtils.isConnect(context)) {
                getShipCertificateData(shipId, false);
            } else {
                // When offline, the advance is undone because no request was sent.
                mOffset = mOffset - mLimit;
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The loading indicator stops right away, without waiting for the response.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        if (ADIWebUtils.isConnect(context)) {
            // The page size is reset together with the offset.
            mLimit = 10;
            mOffset = 0;
            getShipCertificateData(shipId, true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        swipeToLoad.setRefreshing(false);
    }
    @Override
    public void isShowList(List<ShipCertificateBean> list) {
        isShow(list);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The annotated fields are bound to the root view that the base class inflated.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so no view is used after this point.
        ButterKnife.unbind(this);
    }
}
