/*
 * Lets the user pick one crew member from a paged, searchable list fetched from the manage
 * service, then returns the choice to the caller. A caller may pass a current selection (crewId,
 * crewName, rankName), and it is pinned as the first row whenever the list is rebuilt. First load,
 * typing in the search box and pull-to-refresh rebuild from offset 0; load-more advances mOffset
 * by mLimit and appends a page. mOffset, mTotal and crewList are shared by these paths and the
 * network callback.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ChooseTheCrewAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewListBean;
import com.galvevio.cgy.http.bean.CrewShowListBean;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 选择船员 Activity
 */

public class ChooseTheCrewActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.et_crew_search)
    EditText etSearch; // 搜索内容
    @Bind(R.id.swipe_target)
    ListView lvChooseCrew; // 船员列表
    @Bind(R.id.swipe_to_load_choose_crew)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.tv_no_crew)
    TextView tvNoCrew; // 无数据时显示此文本
    @Bind(R.id.iv_crew_search_clear)
    ImageView ivSearchClear; // 清空搜索内容图标

    /**
     * 0 means there is no current selection, and then no pinned row is added.
     */
    private long crewId; // 传递过来的选择的船员ID
    private String crewName; // 传递过来的选择的船员名字
    private String rankName; // 传递过来的选择的船员职务
    private String name; // 筛选 根据姓名
    /**
     * Used both as the request limit and as the step by which mOffset moves.
     */
    private int mLimit = 10; // 页大小
    /**
     * Moved forward before a load-more request and back when that request fails, so the next
     * attempt asks for the same page.
     */
    private int mOffset = 0; // 偏移量
    /**
     * Total count from the last successful response; load-more compares mOffset against it.
     */
    private int mTotal = 0; // 总的条数
    /**
     * Shared with crewAdapter. It is only cleared and appended to, never replaced, so
     * notifyDataSetChanged shows its current contents.
     */
    private List<CrewShowListBean> crewList = new ArrayList<>(); // 船员列表数据
    private ChooseTheCrewAdapter crewAdapter; // 船员列表适配器

    @Override
    public void layout() {
        setContentView(R.layout.activity_choose_the_crew);

        crewId = getIntent().getLongExtra("crewId", 0);
        crewName = getIntent().getStringExtra("crewName");
        rankName = getIntent().getStringExtra("rankName");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.select_crew);

        initListener();
        bindAdapter();
        // The first load clears the list, so the pinned selection comes before any server rows.
        getCrewList(true);
    }

    /**
     * 适配器
     */
    private void bindAdapter() {
        crewAdapter = new ChooseTheCrewAdapter(this, crewList);
        lvChooseCrew.setAdapter(crewAdapter);
    }

    /**
     * 设置监听
     */
    private void initListener() {
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts paging at offset 0 and sends a new request, so each
                // keystroke reloads the list.
                mOffset = 0;
                // 删除按钮的显示或隐藏
                if (TextUtils.isEmpty(s)) {
                    ivSearchClear.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                }
                // Kept for all later requests, including load-more and refresh, so paging stays
                // inside the current search.
                name = s.toString();

                if (ADIWebUtils.isConnect(ChooseTheCrewActivity.this)) {
                    getCrewList(true);
                } else {
                    // When offline, only this toast appears, and the rows on screen stay as they
                    // were.
                    ToastHelper.showToast(ChooseTheCrewActivity.this, R.string.hint_net_error);
                }
            }
        });

        lvChooseCrew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // position indexes crewList directly, which matches the adapter because the
                // adapter is built on the same list; a pinned row, if present, is position 0.
                bundle.putString("selectCrewName", crewList.get(position).getCrewName());
                bundle.putLong("selectCrewId", crewList.get(position).getCrewId());
                intent.putExtra("data", bundle);
                // The result uses code 20 with the choice in a Bundle under "data", so the caller
                // must check for 20 and read selectCrewName and selectCrewId from that bundle.
                setResult(20, intent);
                finish();
            }
        });
    }

    /**
     * 获取船员列表
     * @param isClear 是否清除原数据
     */
    private void getCrewList(final boolean isClear) {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        // name, mLimit and mOffset are read when the call is created, so later changes to them do
        // not alter a request that is already running.
        Call<BaseResponse<CommonResponse<CrewListBean>>> call = HttpUtil.getManageService().getCrewList(true, true, mLimit, mOffset, null, name, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CrewListBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CrewListBean>>> call, Response<BaseResponse<CommonResponse<CrewListBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CrewListBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<CrewListBean> data = body.getData();
                        // Updated on every successful page, so load-more stops against the latest
                        // total.
                        mTotal = data.getTotal();
                        if (isClear) {
                            // The list is cleared only after a successful response, so a failed
                            // rebuild leaves the old rows in place.
                            crewList.clear();
                            if (crewId != 0) {
                                // The pinned row carries no expected-work value and no photo.
                                // Server rows are not checked against it, so the same crew member
                                // can also appear as a server row.
                                crewList.add(new CrewShowListBean(crewId, crewName, rankName, null, null));
                            }
                        }
                        List<CrewListBean> list = data.getItems();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                String photoUrl = "";
                                if(list.get(i).getCrewPhoto() != null) {
                                    // A crew member without a photo object gets an empty URL
                                    // rather than null.
                                    photoUrl = ADIWebUtils.nvl(list.get(i).getCrewPhoto().getFileUrl());
                                }
                                crewList.add(new CrewShowListBean(list.get(i).getCrewId(),
                                        list.get(i).getCrewName(), list.get(i).getRankName(),
                                        list.get(i).getExpectWork(), photoUrl));
                            }
                        }
                        // The pinned row counts here, so the empty text appears only when there is
                        // neither a selection nor any results.
                        isShow(crewList);
                        crewAdapter.notifyDataSetChanged();
                    } else {
                        if (!isClear) {
                            // A failed load-more undoes its advance: if the request at offset 10
                            // fails, mOffset returns to 0 and the next pull asks for offset 10
                            // again.
                            mOffset -= mLimit;
                        }
                        ToastHelper.showToast(ChooseTheCrewActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    // Only printed; the offset is not rolled back and the adapter is not
                    // refreshed, but the finally still closes the dialog.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CrewListBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // The same rollback as the non-200 branch, so a transport failure during load-more
                // also retries the same page.
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 是否显示 无数据显示文字
     * @param crewList 船员数据
     */
    private void isShow(List<CrewShowListBean> crewList) {
        // The list container and the empty text are toggled as a pair, so only one of them is
        // visible at a time.
        if (crewList != null && crewList.size() > 0) {
            tvNoCrew.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            tvNoCrew.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_toolbar_back, R.id.iv_crew_search_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.iv_crew_search_clear:
                // Setting empty text fires afterTextChanged, which hides this icon and reloads the
                // list from offset 0.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The offset is advanced first and tested afterwards. With mTotal 25, offsets 10 and 20
        // load; the next step to 30 is past 25 and shows the no-more-data toast. With mTotal 20,
        // offset 20 equals the total and stops. In that case mOffset stays advanced until a
        // refresh or a search sets it back to 0.
        mOffset += mLimit;
        if (mOffset > mTotal || mOffset == mTotal) { // 没有更多数据时
            ToastHelper.showToast(this, R.string.no_more_data);
        } else {
            if (ADIWebUtils.isConnect(BaseApplication.getContext())) {
                getCrewList(false);
            } else {
                // No request was sent, so the advance is undone here.
                mOffset -= mLimit;
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        }
        // The swipe indicator stops at once in every branch; while a request runs, only the dialog
        // from getCrewList shows progress.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at the first page and rebuilds the list with the pinned
        // selection first.
        mOffset = 0;
        if (ADIWebUtils.isConnect(BaseApplication.getContext())) {
            getCrewList(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound after super.onCreate; the @Bind fields are null before this point.
        ButterKnife.bind(this);
    }
}
