/*
 * Shows a paged, filterable list of correction items, either problems or nonconformities, and
 * opens a detail screen when a row is tapped. initView labels the toolbar and filter bar, requests
 * the ship names, builds three popup filters (type, ship, state), wires the click, refresh and
 * load-more listeners, attaches the adapter and fetches the first page for all ships. Every filter
 * choice, refresh and load-more goes to one of two requests: the all-ship request when shipId is
 * -1, the per-ship request otherwise. Both send mLimit, mOffset, correctionStatus and
 * correctionType. Their callbacks replace or extend checkList, record mTotal, switch the empty
 * view and refresh the adapter, so these fields are the paging state shared by every path.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.SystemCheckAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 *系统改善
 */
public class SystemCheckActivity extends BaseActivity implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null by the binder's
     * unbind. Each id must exist in the layout, or binding fails.
     */
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.iv_flag_conditions1)
    ImageView ivFlagConditions1;
    @Bind(R.id.tv_conditions1)
    TextView tvConditions1;
    @Bind(R.id.rl_conditions1)
    RelativeLayout rlConditions1;
    @Bind(R.id.iv_flag_conditions2)
    ImageView ivFlagConditions2;
    @Bind(R.id.tv_conditions2)
    TextView tvConditions2;
    @Bind(R.id.rl_conditions2)
    RelativeLayout rlConditions2;
    @Bind(R.id.iv_flag_conditions3)
    ImageView ivFlagConditions3;
    @Bind(R.id.tv_conditions3)
    TextView tvConditions3;
    @Bind(R.id.rl_conditions3)
    RelativeLayout rlConditions3;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Page size sent as the limit on every list request. onLoadMore also moves mOffset forward by
     * this amount.
     */
    private int mLimit = 10;
    /**
     * Start index of the page being requested. Each filter choice and each refresh resets it to 0,
     * onLoadMore raises it, and a failed load-more lowers it again.
     */
    private int mOffset = 0;
    /**
     * Total count reported by the last successful list response. onLoadMore stops fetching once
     * mOffset reaches it.
     */
    private int mTotal = 0;

    /**
     * Display labels for the type filter. typeNameList holds the matching request values at the
     * same indexes, so index 1 maps the nonconformity label to UNCONFORMITY.
     */
    private List<String> mTypeList = new ArrayList<>();//问题或不符合项
    private List<String> typeNameList = new ArrayList<>();

    /**
     * Ship labels and ids are parallel lists filled by getShipData. Index 0 is All with id -1,
     * then comes one entry per returned ship, then shore-based with id 0. With ships A (id 7) and
     * B (id 9) they become [All, A, B, shore] and [-1, 7, 9, 0].
     */
    private List<String> mShipList = new ArrayList<>();//船舶
    private List<Long> mShipListId = new ArrayList<>();

    /**
     * State labels and request values share indexes. Index 0 (All) maps to null, so choosing it
     * sends no status.
     */
    private List<String> mStateList = new ArrayList<>();//状态
    private List<String> stateNameList = new ArrayList<>();

    private FilterRender mTypeFilterRender;
    private FilterRender mShipFilterRender;
    private FilterRender mStateFilterRender;

    private SystemCheckAdapter adapter;

    /**
     * Status filter sent with each request. It starts null, which is the same value the All state
     * choice sets.
     */
    private String correctionStatus;
    private String correctionType = "PROBLEM";//默认问题
    /**
     * Also chooses the endpoint: -1 goes to the all-ship request, and any other value, including
     * 0, is sent as a string to the per-ship request.
     */
    private long shipId = -1;//默认全部-1 陆岸0

    /**
     * Rows shown by the list. This list is passed to SystemCheckAdapter in bindAdapter, and the
     * callbacks edit it in place rather than replacing it before calling notifyDataSetChanged.
     */
    private List<CheckChangeBean> checkList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_system_check);
    }

    @Override
    public void initView() {
        // Rows 2 and 3 show headings, not a choice, until the user picks something other than All.
        toolbarTitle.setText(R.string.system_check);
        tvConditions2.setText(R.string.ship);
        tvConditions3.setText(R.string.state1);

        // The ship request runs asynchronously, so the ship filter built next starts from an
        // mShipList that is still empty. The callback later adds to that same list object.
        getShipData();
        initFilterRender();
        initListener();
        bindAdapter();
        // The first page uses the defaults: all ships (shipId -1), type PROBLEM and no status.
        getAllShipSystemCheckList(true);
    }

    private void getShipData() {
        // The loading dialog opened here is closed by closeDialog in the list request callbacks.
        // This request's own callbacks do not close it.
        ADIWebUtils.showDialog(this, this.getResources().getString(R.string.loading), this);

        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                // Any exception, such as null data or items, is printed and reported to the user,
                // and leaves the ship lists as far as they got.
                try {
                    if (body != null) {
                        if ("200".equals(body.getCode())) {//返回成功
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();

                            // All goes first with id -1 and shore-based goes last with id 0. This
                            // keeps both lists the same length and aligned by index with the ship
                            // filter positions.
                            mShipListId.add(-1L);
                            mShipList.add(getResources().getString(R.string.all));
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();

                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                            mShipListId.add(0L);
                            mShipList.add(getResources().getString(R.string.shore_based));
                        } else {
                            // A non-200 code leaves both ship lists as they were, which is empty
                            // on the first call. A null body does nothing at all.
                            ToastHelper.showToast(SystemCheckActivity.this, R.string.connection_exception);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastHelper.showToast(SystemCheckActivity.this, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // On a network failure the ship lists also stay empty, so the ship popup has no
                // entries.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });

    }

    /**
     * Builds three popups anchored on the condition rows. In each one an item click hides the
     * popup, resets the row highlights, shows the chosen label, resets mOffset, updates one filter
     * field and reloads the first page from the endpoint that shipId selects.
     */
    private void initFilterRender() {
        mTypeList.add(getResources().getString(R.string.problem));
        mTypeList.add(getResources().getString(R.string.unconformity));
        typeNameList.add("PROBLEM");
        typeNameList.add("UNCONFORMITY");

        // Index 0 matches the default correctionType PROBLEM. The row text is set here because,
        // unlike the other two rows, the type row shows its current choice from the start.
        mTypeFilterRender = new FilterRender(this, mTypeList, rlConditions1, this);
        mTypeFilterRender.setDefaultIndex(0);
        tvConditions1.setText(mTypeList.get(0));
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mTypeFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions1.setText(mTypeList.get(position));
                // The offset goes back to 0 so the new filter starts at its first page, and true
                // makes the callback replace checkList instead of appending to it.
                mOffset = 0;
                correctionType = typeNameList.get(position);
                if (shipId == -1) {
                    getAllShipSystemCheckList(true);
                } else {
                    getSystemCheckList(true);
                }
            }
        });
        // Closing the popup without choosing still returns all three rows to their unselected
        // look.
        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });


        mShipFilterRender = new FilterRender(this, mShipList, rlConditions2, this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing All shows the ship heading again instead of the word All. Any other
                // choice shows the ship name.
                tvConditions2.setText(
                        mShipList.get(position).equals(getResources().getString(R.string.all)) ?
                                getResources().getString(R.string.ship) : mShipList.get(position));
                mOffset = 0;
                // The position indexes both parallel lists: position 0 gives -1, and the last
                // position gives 0 for shore-based.
                shipId = mShipListId.get(position);
                if (shipId == -1) {
                    getAllShipSystemCheckList(true);
                } else {
                    getSystemCheckList(true);
                }
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });



        mStateList.add(getResources().getString(R.string.all));
        mStateList.add(getResources().getString(R.string.execute));
        mStateList.add(getResources().getString(R.string.accept));
        mStateList.add(getResources().getString(R.string.complete));
        // null at index 0 makes the All choice clear the status filter.
        stateNameList.add(null);
        stateNameList.add("EXECUTING");
        stateNameList.add("ACCEPTING");
        stateNameList.add("FINISHED");

        mStateFilterRender = new FilterRender(this, mStateList, rlConditions3, this);
        mStateFilterRender.setDefaultIndex(0);
        mStateFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mStateFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions3.setText(
                        mStateList.get(position).equals(getResources().getString(R.string.all)) ?
                                getResources().getString(R.string.state1) : mStateList.get(position));
                mOffset = 0;
                // The status stays in effect across later type and ship choices until another
                // state is chosen.
                correctionStatus = stateNameList.get(position);
                if (shipId == -1) {
                    getAllShipSystemCheckList(true);
                } else {
                    getSystemCheckList(true);
                }
            }
        });
        mStateFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    private void initListener() {
        back.setOnClickListener(this);
        rlConditions1.setOnClickListener(this);
        rlConditions2.setOnClickListener(this);
        rlConditions3.setOnClickListener(this);
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title is picked by comparing the type row's current text with the two label
                // resources. If the text matches neither, the title stays empty.
                String title = "";
                // This local hides the field of the same name. It carries the tapped row's status
                // name, or an empty string when the row has no status.
                String correctionStatus = "";
                if (tvConditions1.getText().toString().equals(getResources().getString(R.string.problem))) {
                    title = getResources().getString(R.string.problem_detail);
                } else if(tvConditions1.getText().toString().equals(getResources().getString(R.string.unconformity))) {
                    title = getResources().getString(R.string.unconformity_detail);
                }
                if (checkList.get(position).getCorrectionStatus() != null) {
                    correctionStatus = ADIWebUtils.nvl(checkList.get(position).getCorrectionStatus().getName());
                }

                // The tapped row's correction id is passed together with the title and the status
                // name.
                UIHelper.gotoSystemCheckDetailActivity(SystemCheckActivity.this, title, checkList.get(position).getCorrectionId(), correctionStatus, false);
            }
        });
    }

    private void bindAdapter() {
        adapter = new SystemCheckAdapter(this, checkList, R.layout.item_system_check);
        listView.setAdapter(adapter);
    }

    /**
     * Requests one page of items across all ships, using mLimit, mOffset and the status and type
     * filters. isClear true replaces checkList with the page, and false appends the page for
     * load-more.
     */
    private void getAllShipSystemCheckList(final boolean isClear) {
        Call<BaseResponse<CommonResponse<CheckChangeBean>>> call = HttpUtil
                .getManageService().getAllShipSystemCheckList(mLimit, mOffset, correctionStatus, correctionType);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CheckChangeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CheckChangeBean>>> call, Response<BaseResponse<CommonResponse<CheckChangeBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CheckChangeBean>> body = response.body();
                try {
                    // Only a body with code "200" counts as success. Anything else shows a toast
                    // and leaves checkList unchanged.
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<CheckChangeBean> data = body.getData();
                        if (data != null) {
                            // The list is cleared only once new data has arrived, so old rows stay
                            // visible while the request is pending or if it fails.
                            if (isClear) {
                                checkList.clear();
                            }
                            // mTotal is refreshed on every success, so a filter change also sets a
                            // new end point for paging.
                            mTotal = data.getTotal();
                            List<CheckChangeBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                checkList.addAll(items);
                            }
                            // The empty view is decided from the whole checkList, not just this
                            // page.
                            isShow(checkList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper.showToast(SystemCheckActivity.this, R.string.connection_exception);
                    }

                } catch (Exception e) {
                    // Exceptions are only printed. The finally block closes the dialog on every
                    // response path.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CheckChangeBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed load-more undoes the step onLoadMore took, so the next pull asks for
                // the same page. A failure at offset 20 puts it back to 10, and the next load-more
                // tries 20 again. First-page requests leave mOffset alone.
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });

    }

    /**
     * Same flow as getAllShipSystemCheckList but for one ship. shipId is sent as a string, so the
     * shore-based choice sends "0". The callbacks match the all-ship ones line for line, so a
     * change to the paging rules there needs the same change here.
     */
    private void getSystemCheckList(final boolean isClear) {

        Call<BaseResponse<CommonResponse<CheckChangeBean>>> call = HttpUtil
                .getManageService().getSystemCheckList(mLimit, mOffset, String.valueOf(shipId), correctionStatus, correctionType);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<CheckChangeBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<CheckChangeBean>>> call, Response<BaseResponse<CommonResponse<CheckChangeBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<CheckChangeBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<CheckChangeBean> data = body.getData();
                        if (data != null) {
                            if (isClear) {
                                checkList.clear();
                            }
                            mTotal = data.getTotal();
                            List<CheckChangeBean> items = data.getItems();
                            if (items != null && items.size() > 0) {
                                checkList.addAll(items);
                            }
                            isShow(checkList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper.showToast(SystemCheckActivity.this, R.string.connection_exception);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<CheckChangeBean>>> call, Throwable t) {
                super.onFailure(call, t);
                if (!isClear) {
                    mOffset -= mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });

    }

    /**
     * Shows the swipe layout when the list has rows. Otherwise it hides that layout and shows the
     * no-data view, and a null list counts as empty. While the swipe layout is hidden, its refresh
     * and load-more gestures cannot be used.
     */
    private void isShow(List<CheckChangeBean> checkList) {
        if (checkList != null && checkList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_conditions1:
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mTypeFilterRender != null) {
                    mTypeFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2:
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions3:
                setTextColor();
                tvConditions3.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions3.setImageResource(R.mipmap.up_blue);
                if (mStateFilterRender != null) {
                    mStateFilterRender.openPopupWindow();
                }
                break;
        }
    }

    /**
     * Puts all three filter rows in their unselected look: dark text and a gray down arrow. It
     * runs before one row is highlighted, and whenever a popup item is chosen or a popup closes.
     */
    private void setTextColor() {
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);
        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);
        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    @Override
    public void onLoadMore() {
        // The offset advances before the check, and a page is fetched only while mOffset < mTotal.
        // With limit 10 and total 25, offsets 10 and 20 fetch and 30 shows "no more data". The
        // offset stays advanced either way unless the request fails.
        mOffset += mLimit;
        if (mOffset <= mTotal && mOffset != mTotal) {
            // Load-more follows the same endpoint choice as the filters, with false so the new
            // page is appended.
            if (shipId == -1) {
                getAllShipSystemCheckList(false);
            } else {
                getSystemCheckList(false);
            }
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The loading indicator stops at once, before the request answers.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The offset is reset only when a request is sent. Offline, the rows already shown remain.
        if (ADIWebUtils.isConnect(this)) {
            mOffset = 0;
            if (shipId == -1) {
                getAllShipSystemCheckList(true);
            } else {
                getSystemCheckList(true);
            }
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The refresh indicator stops right away, whether or not a request was sent.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's content view through
        // SystemCheckActivity$$ViewBinder, so the content view must be set before this call.
        ButterKnife.bind(this);
    }
}
