/*
 * Shows a paged crew list narrowed by a ship filter, a rank filter and a search keyword. initView
 * requests ships, ranks and the first crew page, and a successful rank reply builds both
 * FilterRender pop-ups. Filter picks, pull-to-refresh and EventBus keywords reset mOffset and
 * reload page one, while load-more requests the next mLimit rows. shipId, rankId and keywords form
 * the current query, mOffset and mTotal drive paging, and mRequestSeq lets getCrewListData drop
 * replies to superseded reloads. Each filter keeps its labels and query values in parallel lists
 * at equal indexes.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.fleetActivity.CrewInformationActivity;
import com.galvevio.cgy.adapter.CrewMaterialListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.envetbus.MessageEventbus;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.CrewListBean;
import com.galvevio.cgy.http.bean.CrewPositionInfoBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UserHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class CrewMaterialActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.iv_crew_material_search)
    ImageView ivSearch;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.stl_crew_material)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.iv_flag_filter1)
    ImageView ivFlagFilter1;//第一个筛选条件图标
    @Bind(R.id.tv_filter1)
    TextView tvFilter1;//筛选条件名字
    @Bind(R.id.rl_filter1)
    RelativeLayout rlFilter1;//第一个筛选
    @Bind(R.id.iv_flag_filter2)
    ImageView ivFlagFilter2;//第二个筛选图标
    @Bind(R.id.tv_filter2)
    TextView tvFilter2;//第二个筛选条件标题
    @Bind(R.id.rl_filter2)
    RelativeLayout rlFilter2;//第二个筛选

    /**
     * Page size and the offset of the page being requested; mTotal holds the server's total count
     * from the last successful reply and bounds onLoadMore.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;
    /**
     * Incremented by every clearing load; a reply whose captured value no longer matches belongs
     * to a superseded query and is ignored.
     */
    private int mRequestSeq = 0;
    private FilterRender mShipFilterRender;
    /**
     * mShipList holds the labels shown in the ship pop-up and mShipListId holds the query value at
     * the same index, so both must grow together; the rank lists follow the same rule.
     */
    private List<String> mShipList = new ArrayList<>();//船舶过滤列表
    private List<Long> mShipListId = new ArrayList<>();
    private FilterRender mRankFilterRender;
    private List<String> mRankList = new ArrayList<>();
    private List<Long> mRankIdList = new ArrayList<>();
    /**
     * Current filter values sent with each crew request; null means no filter, which is what the
     * 'all' entries at index 0 select.
     */
    private Long shipId = null;
    private Long rankId = null;
    private CrewMaterialListAdapter crewListAdapter;
    private List<CrewListBean> crewList = new ArrayList<>();
    private String keywords;
    /**
     * Read once when the activity object is created; getShipData checks its permissions to decide
     * whether to offer the onshore entry.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    public void layout() {
        setContentView(R.layout.activity_crew_material);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.crew);
        tvFilter1.setText(R.string.all);
        tvFilter2.setText(R.string.position);
        // The three requests run concurrently. The loading dialog opened by getShipData is closed
        // by the crew list callbacks, not by the ship reply. Binding the adapter after the crew
        // request is enqueued works because the reply is handled later and fills crewList, the
        // list the adapter was given.
        getShipData();
        getRankInfo();
        getCrewListData(true);
        bindAdapter();
        initListener();
    }

    @OnClick({R.id.ll_toolbar_back, R.id.iv_crew_material_search, R.id.rl_filter1, R.id.rl_filter2})
    public void onClick(View v) {
        // A single handler serves all four bound click views and picks its branch by id.
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.iv_crew_material_search:

                // The current keywords are passed so the search screen can show them; no result is
                // read here, and keywords change only in Event.
                Intent intent = new Intent(this, SearchDialogActivity.class);
                intent.putExtra("inputPlaceholder", R.string.crew_search_placeholder);
                intent.putExtra("inputContent", keywords);
                startActivity(intent);

                break;
            case R.id.rl_filter1:
                // Both headers are reset to gray first so only the tapped one is highlighted; the
                // pop-up's dismiss listener resets them again when it closes.
                setTextColor();
                tvFilter1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter1.setImageResource(R.mipmap.up_blue);
                //顶部筛选响应事件
                if (mShipFilterRender != null) {
                    // mShipFilterRender stays null until getRankInfo succeeds; before that, or if
                    // that request fails, tapping a filter only highlights the header.
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_filter2:
                setTextColor();
                tvFilter2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter2.setImageResource(R.mipmap.up_blue);
                //顶部筛选响应事件
                if (mRankFilterRender != null) {
                    mRankFilterRender.openPopupWindow();
                }
                break;
            default:
                break;
        }
    }

    private void bindAdapter() {
        crewListAdapter = new CrewMaterialListAdapter(context, crewList, R.layout.item_crew_material_list);
        listView.setAdapter(crewListAdapter);
    }

    private void initListener() {
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CrewInformationActivity.class);
                Bundle bundle = new Bundle();
                // position indexes crewList directly, which is the list the adapter shows; the
                // crew id goes to CrewInformationActivity as a string extra.
                bundle.putString("SHIP_PEOPLE_INFO_CREW_ID", String.valueOf(crewList.get(position).getCrewId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void getShipData() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        // Up to 1000 ships are requested in one call, so the ship pop-up has no paging.
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try {
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();

                            // Index 0 is the 'all' entry with a null id, which clears the ship
                            // filter. With the update permission, index 1 is 'onshore' with id 0.
                            // Example: the permission is present and the ships are A (7) and B
                            // (9), giving labels [all, onshore, A, B] and ids [null, 0, 7, 9].
                            mShipListId.add(null);
                            mShipList.add(getResources().getString(R.string.all));

                            if (profileEntity.getPermissions().contains("CUSTOMER::CREW::UPDATE")) {//权限处理
                                mShipListId.add(Long.valueOf(0));
                                mShipList.add(getResources().getString(R.string.onshore));
                            }

                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(Long.valueOf(shipId));
                                mShipList.add(shipName);
                            }

                        }

                    } catch (Exception e) {
                        // Any exception, such as a null data or permissions object, is printed,
                        // and the lists keep whatever entries were added before it.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });

    }

    private void getRankInfo() {
        // Only this reply calls initFilterRender, so both pop-ups are built from whatever the ship
        // lists hold at that moment.
        Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> call = HttpUtil.getManageService().getCrewPositionList();
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CrewPositionInfoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> call,
                                   Response<BaseResponse<CommonResponse<CrewPositionInfoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CrewPositionInfoBean>> body = response.body();
                if (body != null) {
                    try {
                        if ("200".equals(body.getCode())) {
                            CommonResponse<CrewPositionInfoBean> data = body.getData();
                            List<CrewPositionInfoBean> items = data.getItems();

                            mRankList.add(getResources().getString(R.string.all));

                            mRankIdList.add(null);
                            // A null item list still yields a rank pop-up that holds only 'all'.
                            if (items != null) {
                                for (int i = 0; i < items.size(); i++) {
                                    mRankList.add(items.get(i).getName());
                                    mRankIdList.add(items.get(i).getRankId());
                                }
                            }

                            initFilterRender();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> call, Throwable t) {
                super.onFailure(call, t);

            }
        });

    }

    private void initFilterRender() {
        // 1 筛选组件
        mShipFilterRender = new FilterRender(this, mShipList, rlFilter1, this);
        // 1.1 默认选中第一条
        mShipFilterRender.setDefaultIndex(0);

        // 1.2 列表点击事件
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                tvFilter1.setText(mShipList.get(position));
                // position indexes both parallel lists, so shipId becomes null for 'all', 0 for
                // 'onshore' and otherwise the ship's id. Passing true starts a new request
                // sequence, so pending replies for the old filter are ignored.
                shipId = mShipListId.get(position);
                mOffset = 0;
                getCrewListData(true);
            }
        });

        // 1.3 消失事件
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        // 2 筛选组件
        mRankFilterRender = new FilterRender(this, mRankList, rlFilter2, this);
        // 2.1 默认选中第一条
        mRankFilterRender.setDefaultIndex(0);

        // 2.2 列表点击事件
        mRankFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mRankFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing 'all' restores the header to the generic 'position' label instead of
                // showing 'all'.
                tvFilter2.setText(mRankList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.position) : mRankList.get(position));
                rankId = mRankIdList.get(position);
                mOffset = 0;
                getCrewListData(true);
            }
        });

        // 2.3 消失事件
        mRankFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    /**
     * Returns both headers to their idle look; onClick calls this before highlighting the tapped
     * header.
     */
    private void setTextColor() {
        tvFilter1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagFilter1.setImageResource(R.mipmap.down_gray);
        tvFilter2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagFilter2.setImageResource(R.mipmap.down_gray);
    }

    //获取船员列表
    private void getCrewListData(final boolean isClear) {
        // isBank is true only when the ship header text equals 'onshore', and null otherwise, so
        // it depends on onPopupItemClick having set tvFilter1. In that case shipId is 0 as well,
        // and both values are sent.
        Boolean isBank = null;
        if (tvFilter1.getText().toString().equals(getResources().getString(R.string.onshore))) {
            isBank = true;
        }
        // Example: mRequestSeq is 3. A filter change raises it to 4 and captures 4, and a later
        // load-more also captures 4. If another reload then raises it to 5, the replies carrying 4
        // return early.
        final int seq = isClear ? ++mRequestSeq : mRequestSeq;
        Call<BaseResponse<CommonResponse<CrewListBean>>> call = HttpUtil.getManageService().getCrewList(false, isBank, mLimit, mOffset, shipId, keywords, rankId);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CrewListBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CrewListBean>>> call, Response<BaseResponse<CommonResponse<CrewListBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CrewListBean>> body = response.body();

                try {
                    // The return happens inside try, so finally still runs and a stale reply
                    // closes the loading dialog too.
                    if (seq != mRequestSeq) {
                        return;
                    }
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<CrewListBean> data = body.getData();
                        mTotal = data.getTotal();
                        // A reload replaces the list's contents, and a load-more appends the new
                        // page to them.
                        if (isClear) {
                            crewList.clear();
                        }
                        List<CrewListBean> items = data.getItems();
                        if (items != null) {
                            crewList.addAll(items);
                        }
                        isShow(crewList);
                        crewListAdapter.notifyDataSetChanged();


                    } else {
                        // A failed load-more undoes the step onLoadMore added, so the same page is
                        // requested next time; a failed reload leaves mOffset at 0.
                        if (!isClear) {
                            mOffset -= mLimit;
                        }
                        ToastHelper.showToast(CrewMaterialActivity.this.context,R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CrewListBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // The offset is rolled back only for the current sequence, because a superseded
                // query's offset has already been reset by the newer reload.
                if (!isClear && seq == mRequestSeq) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ADIWebUtils.noNetworkDialog(context);

            }
        });

    }
    private void isShow(List<CrewListBean> crewList){
        // After each call only one of the list and the empty view is visible, decided by whether
        // crewList has any rows.
        if(crewList!=null &&crewList.size()>0){
            llNoData.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }else{
            swipeToLoadLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMore() {
        // The offset is advanced first and then compared with mTotal. Example: with mLimit 10 and
        // mTotal 25, offsets 10 and 20 load; the next call reaches 30, shows 'no more data'
        // without a request, and leaves mOffset at 30.
        mOffset += mLimit;
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context,R.string.no_more_data);
        } else {
            getCrewListData(false);
        }
        // The loading indicator stops right away, not when the page arrives.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // mOffset is reset even when offline; in that case nothing is requested and the list keeps
        // its current rows.
        mOffset = 0;
        if (ADIWebUtils.isConnect(context)) {
            getCrewListData(true);
        } else {
            ADIWebUtils.noNetworkDialog(context);
        }
        swipeToLoadLayout.setRefreshing(false);

    }

    //监听EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEventbus messageEvent) {
        // The message of each MessageEventbus delivered on the main thread becomes the search
        // keyword and triggers a reload from offset 0; the ship and rank filters are kept.
        keywords = messageEvent.getMessage();
        mOffset = 0;
        getCrewListData(true);
    }

}
