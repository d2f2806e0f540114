/*
 * Shows the fleet as a paged ship list with pull-up loading and pull-down refresh, and opens a
 * ship's details when a row is tapped. initView sets the title, shows a loading dialog, binds the
 * adapter to boatsList, requests the first page and registers the listeners. onLoadMore and
 * onRefresh first check connectivity, then move the shared mOffset and call getShipData. Its
 * callback replaces or extends boatsList and closes the dialog.
 */
package com.galvevio.cgy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.fleetActivity.FleetInfoActivity;
import com.galvevio.cgy.adapter.FleetListAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FleetFragment extends BaseFragment implements OnLoadMoreListener , OnRefreshListener {

    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.stl_layout_fleet)
    SwipeToLoadLayout mSwipeToLoad;
    @Bind(R.id.swipe_target)
    ListView mListView;
    /**
     * mLimit is the page size, mOffset is the start of the last requested page, and mTotal is the
     * server count that bounds load-more. Before the first reply mTotal is 0, so a pull only shows
     * the no-more-data toast.
     */
    private int mLimit = 10, mOffset = 0, mTotal = 0;
    private List<BoatsListBean> boatsList = new ArrayList<BoatsListBean>();
    private FleetListAdapter adapter;

    public static FleetFragment newInstance() {
        Bundle args = new Bundle();
        FleetFragment fragment = new FleetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fleet;
    }

    @Override
    public void initView() {
        tvToolbarTitle.setText(R.string.fleet);
        // This dialog is closed by getShipData's callback, in the finally block of onResponse or
        // in onFailure.
        ADIWebUtils.showDialog(getContext(), getResources().getString(R.string.loading), null);
        bindAdapter();
        getShipData(true);
        // Listeners are attached after the first request is sent; the adapter already exists, so a
        // tap can index boatsList.
        initListen();
    }

    private void bindAdapter() {
        adapter = new FleetListAdapter(context, boatsList);
        mListView.setAdapter(adapter);
    }

    private void initListen() {
        mSwipeToLoad.setOnLoadMoreListener(this);
        mSwipeToLoad.setOnRefreshListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, FleetInfoActivity.class);
                Bundle bundle = new Bundle();
                // position indexes boatsList directly because the adapter was built on that same
                // list. The numeric ship id is passed as a string.
                bundle.putString("SHIP_NAME", boatsList.get(position).getShipName().toString());
                bundle.putString("SHIP_ID", String.valueOf(boatsList.get(position).getShipId()));
                intent.putExtras(bundle);
                startActivity(intent);


            }
        });
    }


    /**
     * 获取船只列表
     */
    private void getShipData(final boolean isClear) {
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastList(mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        // With isClear the list is emptied as soon as a 200 reply arrives, before
                        // its items are read.
                        if (isClear) boatsList.clear();
                        BoastListResponse data = body.getData();
                        List<BoatsListBean> boastListBeenLists = data.getItems();
                        mTotal = data.getTotal();
                        if (boastListBeenLists != null && boastListBeenLists.size() > 0) {
                            boatsList.addAll(boastListBeenLists);
                        }
                        // Notifying the adapter is what makes the changed list visible, because
                        // the adapter and the fragment share boatsList.
                        adapter.notifyDataSetChanged();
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
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed load-more moves back one page, for example 20 to 10, so the next pull
                // asks for the same page.
                if (!isClear) mOffset -= mLimit;
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }


    @Override
    public void onLoadMore() {
        // When offline the offset is left alone, so nothing has to be rolled back.
        if (ADIWebUtils.isConnect(getContext())){
            mOffset += mLimit;
            // The test is effectively mOffset < mTotal. With 12 ships, offset 10 loads and 20
            // shows the toast.
            if (mOffset <= mTotal && mOffset != mTotal) {
                getShipData(false);
            } else {
                ToastHelper.showToast(context, R.string.no_more_data);
            }
        }else{
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        mSwipeToLoad.setLoadingMore(false);
    }


    @Override
    public void onRefresh() {
        if (ADIWebUtils.isConnect(getContext())){
            // Refresh restarts paging at 0, and isClear true replaces the list with the first
            // page.
            mOffset = 0;
            getShipData(true);
        }else{
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The refresh indicator stops immediately; the reply updates the list later.
        mSwipeToLoad.setRefreshing(false);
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
