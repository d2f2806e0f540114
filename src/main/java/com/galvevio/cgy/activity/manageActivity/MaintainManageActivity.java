/*
 * Shows a paged, filterable list of maintenance tasks and pushes locally edited offline
 * maintenance records to the server. initView requests the ship names, builds three popup filters
 * for ship, status and department, wires the listeners and adapter, and asks for the first page.
 * Each filter choice or pull-to-refresh resets mOffset and reloads with clearing, while load-more
 * advances mOffset by mLimit and appends. The adapter reads the shared maintainList, so results go
 * into that list in place and are followed by notifyDataSetChanged. Tapping the offline-data bar
 * uploads changed local rows and then opens the offline maintenance screen.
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
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.MaintainManageAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.MaintainManageBean;
import com.galvevio.cgy.http.bean.OfflineMaintainBean;
import com.galvevio.cgy.http.bean.UploadOfflineMaintainBean;
import com.galvevio.cgy.http.request.UploadOfflineMaintainDataRequest;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.offline.OffLineMaintainManageActivity;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.alretra.basemodule.common.util.GsonHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.greendao.DaoManager;
import com.alretra.basemodule.greendao.OfflineMaintainDao;
import com.alretra.basemodule.greendao.OfflineMaintainDaoUtil;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.alretra.basemodule.table_bean.OfflineMaintain;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @function:保养管理
 */
public class MaintainManageActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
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
    @Bind(R.id.ll_offline_data)
    LinearLayout llOfflineData;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * One popup filter for each header row. They are created in initFilterRender and opened from
     * onClick, which null-checks them first.
     */
    private FilterRender mShipFilterRender;
    private FilterRender mStateFilterRender;
    private FilterRender mDepartmentFilterRender;

    private MaintainManageAdapter maintainAdapter;
    /**
     * Backing list handed to the adapter by reference. It is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the same instance.
     */
    private List<MaintainManageBean> maintainList = new ArrayList<>();
    private OfflineMaintainDaoUtil offlineMaintainDaoUtil;

    /**
     * Paging state: mLimit is the page size, mOffset is the start index of the latest requested
     * page, and mTotal is the total count from the latest successful response. With mLimit 10 and
     * mTotal 25, pages start at 0, 10 and 20.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;

    /**
     * Display labels and request values are kept in parallel lists, so index i of a label list
     * matches index i of its value list. Index 0 of each pair holds the "all" entry.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    private List<String> mStateList = new ArrayList<>();
    private List<String> stateNameList = new ArrayList<>();
    private List<String> mDepartmentList = new ArrayList<>();
    private List<String> departmentNameList = new ArrayList<>();

    /**
     * Current filter values sent with every list request. shipId 0 is both the starting value and
     * the id paired with the "all" ship entry. maintainStatus and shipDepartment start as null and
     * become null again when their "all" entry is picked.
     */
    private long shipId = 0;
    private String maintainStatus;
    private String shipDepartment;

    @Override
    public void layout() {
        setContentView(R.layout.activity_purchase_manage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @Bind view fields through the generated binder, after the base class has set
        // up the activity.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.maintain_manage);
        tvConditions1.setText(R.string.ship);
        tvConditions2.setText(R.string.state1);
        tvConditions3.setText(R.string.department);
        // The offline-data bar is made visible here; a click on it starts the upload in onClick.
        llOfflineData.setVisibility(View.VISIBLE);
        // This DAO helper is used later to look up and update local rows when upload results come
        // back.
        offlineMaintainDaoUtil = new OfflineMaintainDaoUtil(context);

        // The ship request only starts here. Its names arrive asynchronously into mShipList, the
        // same list instance that initFilterRender passes to the ship filter. The adapter must be
        // bound before loadMaintainList, because its callback calls notifyDataSetChanged on
        // maintainAdapter.
        getShipData();
        initFilterRender();
        initListener();
        bindAdapter();
        loadMaintainList(false);
    }

    private void getShipData() {
        // This method's callbacks never close the dialog. The closeDialog calls in
        // loadMaintainList's callbacks are the ones that dismiss it.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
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
                            // The "all" entry with id 0 is added first so that positions in
                            // mShipList and mShipListId line up. With ships A (id 7) and B (id 9),
                            // the lists become [all, A, B] and [0, 7, 9], and picking position 2
                            // sets shipId to 9.
                            mShipListId.add((long) 0);
                            mShipList.add(getResources().getString(R.string.all));

                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                        }
                    } catch (Exception e) {
                        // An exception, for example from null data or items, is only printed.
                        // Entries already added stay in the lists.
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

    private void initFilterRender() {
        //选择船舶
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions1, this);
        // Each filter starts on index 0, the "all" entry, which matches the initial filter values.
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                // Puts all three headers back to the idle colour and down arrow, undoing the
                // highlight that onClick applied when the popup opened.
                setTextColor();
                // Picking "all" shows the generic ship caption instead of the word for all; any
                // other pick shows the chosen ship name.
                tvConditions1.setText(mShipList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.ship) : mShipList.get(position));

                shipId = mShipListId.get(position);
                // A changed filter starts again from the first page, and loadMaintainList(true)
                // replaces the rows instead of appending to them.
                mOffset = 0;
                loadMaintainList(true);
            }
        });

        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        //选择状态
        mStateList.add(getResources().getString(R.string.all));
        mStateList.add(getResources().getString(R.string.approving));
        mStateList.add(getResources().getString(R.string.execute));
        mStateList.add(getResources().getString(R.string.accepting));
        mStateList.add(getResources().getString(R.string.finished));
        mStateList.add(getResources().getString(R.string.rejected));

        // The request values for status, with null in the "all" position. Picking position 2 sets
        // maintainStatus to "EXECUTING".
        stateNameList.add(null);
        stateNameList.add("APPROVING");
        stateNameList.add("EXECUTING");
        stateNameList.add("ACCEPTING");
        stateNameList.add("COMPLETED");
        stateNameList.add("REJECTED");

        mStateFilterRender = new FilterRender(this, mStateList, rlConditions2, this);
        mStateFilterRender.setDefaultIndex(0);
        mStateFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mStateFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions2.setText(mStateList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.state1) : mStateList.get(position));
                // The same position indexes both the label list and the value list, so these two
                // lists must keep the same order and length.
                maintainStatus = stateNameList.get(position);
                mOffset = 0;
                loadMaintainList(true);
            }
        });

        mStateFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        //选择部门
        mDepartmentList.add(getResources().getString(R.string.all));
        mDepartmentList.add(getResources().getString(R.string.department_deck));
        mDepartmentList.add(getResources().getString(R.string.department_engine));

        // Department values follow the same pattern: position 0 gives null, 1 gives "DECK" and 2
        // gives "ENGINE".
        departmentNameList.add(null);
        departmentNameList.add("DECK");
        departmentNameList.add("ENGINE");

        mDepartmentFilterRender = new FilterRender(this, mDepartmentList, rlConditions3, this);
        mDepartmentFilterRender.setDefaultIndex(0);
        mDepartmentFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mDepartmentFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions3.setText(mDepartmentList.get(position).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.department) : mDepartmentList.get(position));
                shipDepartment = departmentNameList.get(position);
                mOffset = 0;
                loadMaintainList(true);
            }
        });

        mDepartmentFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }

    private void initListener() {
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        back.setOnClickListener(this);
        rlConditions1.setOnClickListener(this);
        rlConditions2.setOnClickListener(this);
        rlConditions3.setOnClickListener(this);
        llOfflineData.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A task without a status opens the detail screen with an empty string. Otherwise
                // the status name is passed through nvl, and it is sent along with the task id and
                // a false flag.
                String status = "";
                if (maintainList.get(position).getMaintainStatus() != null) {
                    status = ADIWebUtils.nvl(maintainList.get(position).getMaintainStatus().getName());
                }
                // The click position indexes maintainList directly, which matches the adapter rows
                // because the adapter was built on that same list.
                UIHelper.gotoMaintainDetailActivity(MaintainManageActivity.this, maintainList.get(position).getMaintainTaskId(), status, false);
            }
        });
    }

    private void bindAdapter() {
        maintainAdapter = new MaintainManageAdapter(this, maintainList, R.layout.item_maintain_manage_list);
        listView.setAdapter(maintainAdapter);
    }

    /**
     * Requests one page starting at mOffset with the current filters. isClear true replaces the
     * contents of maintainList, and false appends to them. Only a response with code "200" changes
     * the list. The finally block closes the dialog whenever a response arrives.
     */
    private void loadMaintainList(final boolean isClear) {
        retrofit2.Call<BaseResponse<CommonResponse<MaintainManageBean>>> call = HttpUtil.getTaskService().getMaintainManageList(mLimit, mOffset, shipId, maintainStatus, shipDepartment);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<MaintainManageBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<MaintainManageBean>>> call, Response<BaseResponse<CommonResponse<MaintainManageBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<MaintainManageBean>> body = response.body();
                try {
                    if (body != null) {
                        if (body.getCode().equals("200")) {
                            // Clearing happens only inside the success branch, so a failed request
                            // after a filter change leaves the previous rows on screen.
                            if (isClear) {
                                maintainList.clear();
                            }

                            // mTotal is updated from every successful response, and onLoadMore
                            // uses it to decide when to stop.
                            mTotal = body.getData().getTotal();
                            List<MaintainManageBean> items = body.getData().getItems();
                            if (items != null && items.size() > 0) {
                                maintainList.addAll(items);
                            }

                            // The empty-state view is chosen from the whole accumulated list, not
                            // from this page alone.
                            isShow(maintainList);
                            maintainAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<MaintainManageBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // A failed append takes back the step onLoadMore added, so the next load-more asks
                // for the same page again: offset 20 fails and returns to 10. A failed clearing
                // request leaves the offset at 0.
                if (!isClear) {
                    mOffset = mOffset - mLimit;
                }
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Shows the swipe container when there are rows and the no-data view otherwise. The parameter
     * shadows the field, and the only caller passes the field itself.
     */
    private void isShow(List<MaintainManageBean> maintainList) {
        if (maintainList != null && maintainList.size() > 0) {
            llNoData.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The back row finishes the screen. Each filter header first resets all three headers,
        // then highlights itself with the blue colour and up arrow before opening its popup.
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                MaintainManageActivity.this.finish();
                break;
            case R.id.rl_conditions1:
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2:
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mStateFilterRender != null) {
                    mStateFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions3:
                setTextColor();
                tvConditions3.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions3.setImageResource(R.mipmap.up_blue);
                if (mDepartmentFilterRender != null) {
                    mDepartmentFilterRender.openPopupWindow();
                }
                break;
            case R.id.ll_offline_data:
                // The sync dialog opened here is closed on every path through
                // uploadOfflineMaintainData: nothing to send, a success, a non-200 code, a null
                // body, an exception or a network failure.
                ADIWebUtils.showDialog(MaintainManageActivity.this, getResources().getString(R.string.offline_data_synchronizing), MaintainManageActivity.this);
                uploadOfflineMaintainData();
                break;
            default:
                break;
        }
    }

    /**
     * Collects the current user's local rows marked as changed and sends each one's id, version,
     * actual maintain date and completion info in a single request. After a successful write-back,
     * or when there is nothing to send, it opens the offline maintenance screen with isOffline set
     * to false.
     */
    private void uploadOfflineMaintainData() {
        List<UploadOfflineMaintainBean> uploadList = new ArrayList<>();
        // Both where clauses apply together, so only rows that belong to this user and have
        // IsChanged true are selected.
        List<OfflineMaintain> list = new DaoManager().getDaoSession().getOfflineMaintainDao().queryBuilder()
                .where(OfflineMaintainDao.Properties.UserId.eq(UserHelper.getProfileEntity().getUserId()))
                .where(OfflineMaintainDao.Properties.IsChanged.eq(true))
                .build().list();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                OfflineMaintain offlineMaintain = list.get(i);
                uploadList.add(new UploadOfflineMaintainBean(offlineMaintain.getId()
                        , offlineMaintain.getVersion()
                        , offlineMaintain.getActualMaintainDate()
                        , offlineMaintain.getCompleteInfo()));
            }
        }

        // When no row has changed, no request is made and the offline screen opens straight away.
        if (uploadList.size() > 0) {
            retrofit2.Call<BaseResponse<List<OfflineMaintainBean>>> call = HttpUtil.getOfflineService().uploadOfflineMaintainData(new UploadOfflineMaintainDataRequest(uploadList));
            call.enqueue(new CommonCallback<BaseResponse<List<OfflineMaintainBean>>>() {
                @Override
                public void onResponse(Call<BaseResponse<List<OfflineMaintainBean>>> call, Response<BaseResponse<List<OfflineMaintainBean>>> response) {
                    super.onResponse(call, response);
                    BaseResponse<List<OfflineMaintainBean>> body = response.body();
                    if (body != null) {
                        try {
                            if ("200".equals(body.getCode())) {
                                List<OfflineMaintainBean> data = body.getData();
                                if (data != null) {
                                    for (int i = 0; i < data.size(); i++) {
                                        OfflineMaintainBean offlineMaintainBean = data.get(i);
                                        // Each returned item is matched to its local row by id,
                                        // and the first match is taken. If there is no match, the
                                        // exception is caught below, which closes the dialog
                                        // without navigating.
                                        OfflineMaintain offlineMaintain = (OfflineMaintain) offlineMaintainDaoUtil.queryMaintainByQueryBuilder(OfflineMaintainDao.Properties.Id.eq(offlineMaintainBean.getId())).get(0);
                                        // Copies the server's version, date, completion info and
                                        // status back into the matching local row.
                                        offlineMaintain.setVersion(offlineMaintainBean.getVersion());
                                        offlineMaintain.setActualMaintainDate(offlineMaintainBean.getActualMaintainDate());
                                        offlineMaintain.setCompleteInfo(offlineMaintainBean.getCompleteInfo());
                                        offlineMaintain.setMaintainItemStatusName(offlineMaintainBean.getMaintainItemStatus().getName());
                                        offlineMaintain.setMaintainItemStatusText(offlineMaintainBean.getMaintainItemStatus().getText());
                                        offlineMaintain.setMaintainItemStatusTextEn(offlineMaintainBean.getMaintainItemStatus().getTextEn());
                                        // The status is stored twice: as three separate columns
                                        // and as a JSON string built from the same name, text and
                                        // English text.
                                        OfflineMaintainBean.MaintainItemStatus maintainItemStatus = new OfflineMaintainBean.MaintainItemStatus(offlineMaintainBean.getMaintainItemStatus().getName(),
                                                offlineMaintainBean.getMaintainItemStatus().getText(),
                                                offlineMaintainBean.getMaintainItemStatus().getTextEn());
                                        offlineMaintain.setMaintainItemStatus(GsonHelper.toJson(maintainItemStatus));
                                        // Clearing IsChanged keeps the row out of the next upload,
                                        // because the query above selects only changed rows.
                                        offlineMaintain.setIsChanged(false);
                                        offlineMaintainDaoUtil.updateMaintain(offlineMaintain);
                                    }
                                }

                                // Navigation happens only after every returned item has been
                                // written. An error on any item goes to the catch block and skips
                                // navigation, but rows updated before that item stay updated.
                                ADIWebUtils.closeDialog();
                                ToastHelper.showToast(context, getResources().getString(R.string.data_synchronized));
                                Intent intent = new Intent(context, OffLineMaintainManageActivity.class);
                                intent.putExtra("isOffline", false);
                                startActivity(intent);
                            } else {
                                // A response code other than "200" is shown as a network error,
                                // and no local rows are touched.
                                ADIWebUtils.closeDialog();
                                ToastHelper.showToast(context, R.string.hint_net_error);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ADIWebUtils.closeDialog();
                            ToastHelper.showToast(context, R.string.hint_net_error);
                        }
                    } else {
                        ADIWebUtils.closeDialog();
                        ToastHelper.showToast(context, R.string.hint_net_error);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse<List<OfflineMaintainBean>>> call, Throwable t) {
                    super.onFailure(call, t);
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(context, R.string.hint_net_error);
                }
            });
        } else {
            ADIWebUtils.closeDialog();
            Intent intent = new Intent(context, OffLineMaintainManageActivity.class);
            intent.putExtra("isOffline", false);
            startActivity(intent);
        }
    }

    /**
     * Resets all three filter headers to dark text and a gray down arrow. The header clicks and
     * the popup callbacks rely on this before any single header is highlighted.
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
        // Paging is attempted only when a connection is present; otherwise mOffset is left
        // unchanged.
        if (ADIWebUtils.isConnect(this)) {
            mOffset = mOffset + mLimit;
            // The offset is advanced before the check, and the condition amounts to mOffset <
            // mTotal. With mTotal 25, offsets 10 and 20 load pages and 30 shows "no more data".
            // With mTotal 20, reaching offset 20 shows "no more data".
            if (mOffset <= mTotal && mOffset != mTotal) {
                loadMaintainList(false);
            } else {
                ToastHelper.showToast(context, R.string.no_more_data);
            }
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // The loading indicator is stopped immediately after the request is queued, without
        // waiting for its response.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // The offset goes back to 0 even when there is no connection. The refresh indicator is
        // then stopped right away, whatever the request outcome.
        mOffset = 0;
        if (ADIWebUtils.isConnect(this)) {
            loadMaintainList(true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        swipeToLoad.setRefreshing(false);
    }
}
