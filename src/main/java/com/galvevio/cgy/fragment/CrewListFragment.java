/*
 * Shows a paged list of a ship's crew inside FleetInfoActivity, with pull-to-refresh,
 * pull-to-load-more and an empty-state view. initView sets up the click and swipe listeners, reads
 * the ship id and name from the host, and loads the first page. getData requests mLimit rows
 * starting at mOffset. A refresh clears the shared list before appending, a load-more only
 * appends, and both update mTotal. onLoadMore and onRefresh move mOffset, and a failed load-more
 * moves it back. Tapping a row opens the crew detail screen with that row's id and name.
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
import com.galvevio.cgy.activity.fleetActivity.CrewInformationActivity;
import com.galvevio.cgy.activity.fleetActivity.FleetInfoActivity;
import com.galvevio.cgy.adapter.CrewListAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ShipPeopleListInfoBean;
import com.galvevio.cgy.http.response.ShipPeopleListInfoResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * FleetInfoActivity中 船员信息Tab
 */
public class CrewListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @Bind(R.id.swipe_target)
    ListView mListView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The adapter shows this same instance. getData mutates it, and the click handler indexes into
     * it by position.
     */
    private List<ShipPeopleListInfoBean> list = new ArrayList<>();
    private CrewListAdapter adapter;
    /**
     * Read from the host in initView. shipId is sent with every page request.
     */
    private String shipId = "";
    private String shipName = "";
    // 每次请求需返回数据的最大值
    private int mLimit = 10;
    // 开始行
    private int mOffset = 0;
    // 数据总数
    private int mTotal = 0;

    @Override
    public int getLayoutId() {
        return (R.layout.fragment_crewlist);
    }

    @Override
    public void initView() {
        initListen();
        initAdapter();
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        // Both casts require FleetInfoActivity as the host.
        shipId = ((FleetInfoActivity) getActivity()).getShipId();
        shipName = ((FleetInfoActivity) getActivity()).getShipName();
        // The first load passes isClear true, so the page at offset 0 replaces whatever the list
        // holds.
        getData(shipId, true);
    }

    private void initAdapter() {
        adapter = new CrewListAdapter(context, list, R.layout.item_crew_list);
        mListView.setAdapter(adapter);
    }

    /**
     * isClear separates a first load or refresh, which replaces the list, from a load-more, which
     * appends and undoes its offset step on failure.
     */
    private void getData(String shipId, final boolean isClear) {
        Call<BaseResponse<ShipPeopleListInfoResponse>> call = HttpUtil.
                getShipInfoService().getShipPeopleListInfo(shipId, mLimit, mOffset);
        call.enqueue(new CommonCallback<BaseResponse<ShipPeopleListInfoResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<ShipPeopleListInfoResponse>> call, final Response<BaseResponse<ShipPeopleListInfoResponse>> response) {
                super.onResponse(call, response);
                final BaseResponse<ShipPeopleListInfoResponse> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        if (isClear) {
                            list.clear();
                        }
                        ShipPeopleListInfoResponse shipPeopleListInfoResponse = body.getData();
                        List<ShipPeopleListInfoBean> shipPeopleListInfoBeanList = shipPeopleListInfoResponse.getItems();
                        // 数据总数
                        mTotal = shipPeopleListInfoResponse.getTotal();
                        list.addAll(shipPeopleListInfoBeanList);
                        // Visibility follows the combined list size. An empty first page shows
                        // only the no-data view, and any rows hide it again.
                        if (list.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            swipeToLoad.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            swipeToLoad.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // When the server rejects a load-more, the offset moves back one page so
                        // the next pull asks for the same page. A refresh already sits at offset 0
                        // and is left alone.
                        if (!isClear) {
                            mOffset -= mLimit;
                        }
                        // A rejected body shows the server's own message. A null body shows the
                        // generic network-error text.
                        if (body != null) {
                            ToastHelper.showToast(context,body.getMessage());
                        } else {
                            ToastHelper.showToast(context, R.string.hint_net_error);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ShipPeopleListInfoResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure gets the same rollback as a rejected load-more, followed by
                // the network-error toast.
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void initListen() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 获取船员id , 跳转到船员具体信息页面
                String crewId = String.valueOf(list.get(position).getCrewId());
                // The crew id is passed as text, together with the row's name, under these two
                // bundle keys.
                Intent intent = new Intent(context, CrewInformationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SHIP_PEOPLE_INFO_CREW_ID", crewId);
                bundle.putString("SHIP_PEOPLE_INFO_CREW_NAME", list.get(position).getCrewName());
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The offset moves one page forward before the check. With limit 10 and total 25, pages
        // load at offsets 10 and 20; the next pull reaches 30 >= 25 and only shows the toast. The
        // offset stays advanced when no more data remains, and is stepped back when offline or
        // when the load-more request fails.
        mOffset += mLimit;
        // This test is the same as mOffset >= mTotal. With mTotal still 0, because nothing has
        // loaded or the ship has no crew, the first pull reaches 10 and stops here.
        if (mOffset > mTotal || mOffset == mTotal) {
            // 没有更多数据
            ToastHelper.showToast(context, R.string.no_more_data);
        } else {
            if (ADIWebUtils.isConnect(context)) {
                getData(shipId, false);
            } else {
                mOffset -= mLimit;
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        }
        // The indicator stops right away, not when the request completes.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // A refresh resets paging to offset 0 with a page size of ten. When offline, the list and
        // offset stay unchanged.
        if (ADIWebUtils.isConnect(context)) {
            mLimit = 10;
            mOffset = 0;
            getData(shipId, true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // As with load-more, the refresh indicator stops at once while the request may still be
        // running.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Assigns the three annotated fields from the root view. initView relies on them being
        // set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views when the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }

}
