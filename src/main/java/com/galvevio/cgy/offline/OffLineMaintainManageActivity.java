/*
 * Screen that shows locally stored maintenance records for the current user, filtered by ship,
 * status, department and plan month, ten rows at a time. At start-up it deletes old unchanged
 * records, builds the ship and month choices with distinct-value SQL queries, and selects the
 * earliest month. Every filter change, month tap or load-more gesture goes through
 * selectMaintainData, which re-queries the database and fills the shared maintainList behind the
 * list adapter. The download row opens a dialog whose result starts a network fetch. insertData
 * then writes the records into the database, rebuilds the choices and reloads the first page.
 */
package com.galvevio.cgy.offline;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;
import com.galvevio.cgy.base.OffLineBaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.OfflineMaintainBean;
import com.galvevio.cgy.util.ADIWebUtils;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 离线保养管理页面
 */

public class OffLineMaintainManageActivity extends OffLineBaseActivity implements OnLoadMoreListener, OfflineMonthAdapter.OnItemClickListener {
    /**
     * Populated by ButterKnife.bind in onCreate; every use below assumes that binding has already
     * run.
     */
    @Bind(R.id.rl_offline_maintain_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_offline_title)
    TextView tvTitle;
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
    @Bind(R.id.ll_download_offline_data)
    LinearLayout llDownloadOfflineData;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.rv_month)
    RecyclerView rvMonth;
    @Bind(R.id.line_month)
    View line;
    @Bind(R.id.ll_offline_no_data)
    LinearLayout llOfflineNoData;

    /**
     * Read from the launching intent in layout; it decides the title and whether the download row
     * is shown.
     */
    private boolean isOffline = false;
    /**
     * Status filter as stored in the database (for example "FINISHED"); null means no status
     * filter.
     */
    private String maintainStatus;
    /**
     * Current user's id; every query and raw SQL statement here is limited to this user's rows.
     */
    private long userId;
    /**
     * Ship filter; null means all ships. It is taken from the ship popup, with the "all" entry
     * mapped to null.
     */
    private String shipName;
    private OfflineMaintainAdapter offlineMaintainAdapter;

    // 筛选 -船
    private FilterRender mShipFilterRender;
    /**
     * First entry is the localized "all" label, followed by the distinct ship names for this user.
     */
    private List<String> mShipList = new ArrayList<>();

    // 筛选 -保养单状态
    private List<String> stateNameList = new ArrayList<>();
    /**
     * Labels shown in the status popup; stateNameList holds the database value at the same index,
     * so both must keep the same order and length.
     */
    private List<String> mStateList = new ArrayList<>();
    private FilterRender mStateFilterRender;

    // 筛选 - 部门
    private List<String> mDepartmentList = new ArrayList<>();
    /**
     * Database values matching mDepartmentList by index, with null at index 0 for "all".
     */
    private List<String> departmentNameList = new ArrayList<>();
    private FilterRender mDepartmentFilterRender;

    /**
     * Department filter passed to queries; null means every department.
     */
    private String shipDepartment;
    /**
     * Rows currently shown. The list adapter holds this same instance, so it is only cleared and
     * refilled, never reassigned.
     */
    private List<OfflineMaintain> maintainList = new ArrayList<>();
    private OfflineMaintainDaoUtil maintainDaoUtil;

    //保养计划月份
    private List<String> planMonthList = new ArrayList<>();
    /**
     * Display names for the month bar, one per entry of planMonthList at the same index;
     * planMonthList keeps the raw yyyy-MM values used in queries.
     */
    private List<String> showMonthList = new ArrayList<>();
    /**
     * Raw yyyy-MM month being shown; null when there are no months, in which case the list area is
     * hidden.
     */
    private String selectMonth;

    private OfflineMonthAdapter offlineMonthAdapter;
    /**
     * Row position last opened in the detail screen; onResume uses it with itemId to check that
     * row again.
     */
    private int clickItemIndex;

    /**
     * Download parameters copied from the download dialog's result and passed unchanged to the
     * network request.
     */
    private Long shipId = null;
    private String department;
    private String startDate;
    private String endDate;
    /**
     * Index of the first row of the last loaded page within the full query result; reset to 0
     * whenever a filter or month changes.
     */
    private int offset;
    /**
     * Number of rows matching the current filters and month, across all pages, set by each
     * selectMaintainData call.
     */
    private int total;
    /**
     * Id of the record last opened; null until a row has been tapped.
     */
    private Long itemId;

    /**
     * After returning from the detail screen, drops the opened row if its stored status no longer
     * matches the active status filter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The id check confirms the same record is still at clickItemIndex, so a list that was
        // reloaded or shortened in the meantime is not touched.
        if (itemId != null && clickItemIndex < maintainList.size() && itemId.equals(maintainList.get(clickItemIndex).getId())) {
            List<OfflineMaintain> offlineMaintains = maintainDaoUtil.queryMaintainByQueryBuilder(OfflineMaintainDao.Properties.Id.eq(maintainList.get(clickItemIndex).getId()));
            // With no status filter (maintainStatus null) the row always stays. Otherwise the
            // freshly read status decides, e.g. filter "UNFINISHED" and stored "FINISHED" removes
            // it.
            if (maintainStatus != null && !maintainStatus.equals(offlineMaintains.get(0).getMaintainItemStatusName())) {
                maintainList.remove(clickItemIndex);
            }
        }
        // Runs on every resume, so any edits made in the detail screen show up in the visible
        // rows.
        offlineMaintainAdapter.notifyDataSetChanged();
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_off_line_maintain_manage);
        // Defaults to false when the extra is missing, which gives the download-enabled mode.
        isOffline = getIntent().getBooleanExtra("isOffline", false);

    }

    @Override
    public void initView() {
        // Only the mode with isOffline false shows the download row. In the other mode it keeps
        // its layout visibility.
        if (isOffline) {
            tvTitle.setText(R.string.maintain_manage);
        } else {
            tvTitle.setText(R.string.offline_maintain_data);
            llDownloadOfflineData.setVisibility(View.VISIBLE);
        }
        // userId must be set before getDataFromSQL, since every query in it filters by this id.
        userId = UserHelper.getProfileEntity().getUserId();
        maintainDaoUtil = new OfflineMaintainDaoUtil(this);
        // Adapters must exist first: getMonth and selectMaintainData notify them. The filter
        // popups come after getDataFromSQL because the ship popup is built from mShipList, which
        // that step fills.
        bindAdapter();
        getDataFromSQL();
        initFilterRender();
        setListener();
    }

    private void bindAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMonth.setLayoutManager(manager);
        // The adapter receives showMonthList itself, so later clear and add calls in getMonth
        // change what it shows.
        offlineMonthAdapter = new OfflineMonthAdapter(this, showMonthList, rvMonth, this);
        rvMonth.setAdapter(offlineMonthAdapter);
        offlineMaintainAdapter = new OfflineMaintainAdapter(this, maintainList);
        // Same sharing for maintainList: refilling it and calling notifyDataSetChanged updates the
        // list view.
        listView.setAdapter(offlineMaintainAdapter);
    }

    /**
     * 从数据库中读取数据
     */
    private void getDataFromSQL() {
        // The "all" entry is added first so that popup position 0 always means no ship filter.
        mShipList.add(getResources().getString(R.string.all));
        List<OfflineMaintain> offlineMaintains = maintainDaoUtil.queryAllMaintain();
        // With no stored records at all, the cleanup and month setup are skipped and only the
        // no-data view is shown.
        if (offlineMaintains.size() > 0) {
            Calendar calendar = Calendar.getInstance();
            // The cutoff is the calendar month two months back, formatted as yyyy-MM. Such strings
            // compare in date order, so lt() selects earlier plan months.
            calendar.add(Calendar.MONTH, -2);
            Date date = calendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            String format = simpleDateFormat.format(date);
            // 查询超出两个月的离线数据并删除
            List<OfflineMaintain> list = DaoManager.getInstance().getDaoSession().getOfflineMaintainDao()
                    .queryBuilder()
                    .where(OfflineMaintainDao.Properties.UserId.eq(userId),
                            OfflineMaintainDao.Properties.PlanMaintainMonth.lt(format),
                            OfflineMaintainDao.Properties.IsChanged.eq(false))
                    .build().list();
            // Only rows with IsChanged false are removed; locally edited rows are kept whatever
            // their month.
            maintainDaoUtil.deleteMaintainList(list);
            // One ship name per distinct value among this user's rows, appended after the "all"
            // entry.
            Cursor cursor = maintainDaoUtil.rawQueryBySql("select distinct " + "SHIP_NAME" + " from " + "OFFLINE_MAINTAIN" + " where USER_ID = " + userId);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String shipName = cursor.getString(cursor.getColumnIndex("SHIP_NAME"));
                    mShipList.add(shipName);
                }
                cursor.close();
            }
            getMonth();
            // Months come back in ascending order, so the earliest remaining month is selected.
            // With none, selectMonth stays null and selectMaintainData hides the list.
            selectMonth = planMonthList.size() == 0 ? null : planMonthList.get(0);
            // On first load all filters are still null, so this shows the first ten rows of that
            // month for every ship, status and department.
            selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, 0, true);
        } else {
            rvMonth.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.GONE);
            llOfflineNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Rebuilds planMonthList and showMonthList from the distinct plan months of this user's rows,
     * oldest first, keeping both lists aligned by index.
     */
    private void getMonth() {
        Cursor monthCursor = maintainDaoUtil.rawQueryBySql("select distinct " + "PLAN_MAINTAIN_MONTH" + " from " + "OFFLINE_MAINTAIN" + " where USER_ID = " + userId + " order by PLAN_MAINTAIN_MONTH asc");
        if (monthCursor != null) {
            // Both lists are cleared only when a cursor is returned, so a null cursor leaves the
            // previous months in place.
            planMonthList.clear();
            showMonthList.clear();
            while (monthCursor.moveToNext()) {
                String month = monthCursor.getString(monthCursor.getColumnIndex("PLAN_MAINTAIN_MONTH"));
                // Index 5 skips "yyyy-" and leaves the two-digit month, e.g. "2023-03" gives "03".
                String substring = month.substring(5);
                String showMonth = null;
                // A leading zero is dropped so the switch labels match: "03" becomes "3" and
                // selects the March string, while "11" is kept as is.
                if (substring.substring(0, 1).equals("0")) {
                    substring = substring.substring(1);
                }
                // A value outside 1 to 12 matches no case, so null is added to showMonthList for
                // that month.
                switch (substring) {
                    case "1":
                        showMonth = getResources().getString(R.string.january);
                        break;
                    case "2":
                        showMonth = getResources().getString(R.string.february);
                        break;
                    case "3":
                        showMonth = getResources().getString(R.string.march);
                        break;
                    case "4":
                        showMonth = getResources().getString(R.string.april);
                        break;
                    case "5":
                        showMonth = getResources().getString(R.string.may);
                        break;
                    case "6":
                        showMonth = getResources().getString(R.string.june);
                        break;
                    case "7":
                        showMonth = getResources().getString(R.string.july);
                        break;
                    case "8":
                        showMonth = getResources().getString(R.string.august);
                        break;
                    case "9":
                        showMonth = getResources().getString(R.string.september);
                        break;
                    case "10":
                        showMonth = getResources().getString(R.string.october);
                        break;
                    case "11":
                        showMonth = getResources().getString(R.string.november);
                        break;
                    case "12":
                        showMonth = getResources().getString(R.string.december);
                        break;
                }
                // Adding to both lists in the same step keeps index i pointing at the same month
                // in each.
                planMonthList.add(month);
                showMonthList.add(showMonth);
            }
            monthCursor.close();
            offlineMonthAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds three popups over the header rows. Each choice resets paging and re-runs the query
     * with all four current filter values.
     */
    private void initFilterRender() {
        tvConditions1.setText(R.string.ship);
        tvConditions2.setText(R.string.state1);
        tvConditions3.setText(R.string.department);
        // 筛选 - 船
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions1, this);
        // Index 0 is the "all" entry in each list, so every popup starts with no filter applied.
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int pos) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                // Choosing "all" puts back the generic header label instead of showing the word
                // "all".
                tvConditions1.setText(mShipList.get(pos).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.ship) : mShipList.get(pos));
                offset = 0;
                // The field is updated before the query, so later load-more and month taps keep
                // using this ship.
                shipName = mShipList.get(pos).equals(getResources().getString(R.string.all)) ? null : mShipList.get(pos);
                selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, offset, true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
        //筛选 - 保养单状态
        mStateList.add(getResources().getString(R.string.all));
        mStateList.add(getResources().getString(R.string.unfinished));
        mStateList.add(getResources().getString(R.string.finished));
        mStateList.add(getResources().getString(R.string.returned));

        // Null at index 0 pairs with the "all" label, so choosing it clears the status filter in
        // selectMaintainData.
        stateNameList.add(null);
        stateNameList.add("UNFINISHED");
        stateNameList.add("FINISHED");
        stateNameList.add("RETURNED");

        mStateFilterRender = new FilterRender(this, mStateList, rlConditions2, this);
        mStateFilterRender.setDefaultIndex(0);
        mStateFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int pos) {
                mStateFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions2.setText(mStateList.get(pos).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.state1) : mStateList.get(pos));
                offset = 0;
                // Lookup by the same position in the parallel list turns a label such as
                // "finished" into its stored value "FINISHED".
                maintainStatus = stateNameList.get(pos);
                selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, offset, true);
            }
        });
        mStateFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
        // 筛选 - 部门
        mDepartmentList.add(getResources().getString(R.string.all));
        mDepartmentList.add(getResources().getString(R.string.department_deck));
        mDepartmentList.add(getResources().getString(R.string.department_engine));

        departmentNameList.add(null);
        departmentNameList.add("DECK");
        departmentNameList.add("ENGINE");
        mDepartmentFilterRender = new FilterRender(this, mDepartmentList, rlConditions3, this);
        mDepartmentFilterRender.setDefaultIndex(0);
        mDepartmentFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int pos) {
                mDepartmentFilterRender.hidePopupWindow();
                setTextColor();
                tvConditions3.setText(mDepartmentList.get(pos).equals(getResources().getString(R.string.all)) ?
                        getResources().getString(R.string.department) : mDepartmentList.get(pos));
                offset = 0;
                // As with status, position 0 gives null and removes the department condition.
                shipDepartment = departmentNameList.get(pos);
                selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, offset, true);

            }
        });
        mDepartmentFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });
    }


    /**
     * Load-more gestures call back into onLoadMore on this activity.
     */
    private void setListener() {
        swipeToLoad.setOnLoadMoreListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Position and id are saved before opening the detail screen, so onResume can find
                // this row when the user returns.
                clickItemIndex = position;
                OfflineMaintain offlineMaintain = maintainList.get(position);
                itemId = offlineMaintain.getId();
                Intent intent = new Intent(context, OfflineMaintainDetailActivity.class);
                intent.putExtra("maintainId", itemId);
                startActivity(intent);
            }
        });
    }

    /**
     * Handles the back row, the three filter headers and the download row; any other id is
     * ignored.
     */
    @OnClick({R.id.rl_offline_maintain_back, R.id.rl_conditions1, R.id.rl_conditions2, R.id.rl_conditions3, R.id.ll_download_offline_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_offline_maintain_back:
                finish();
                break;
            case R.id.rl_conditions1:
                setTextColor();
                // setTextColor first resets all three headers, so only the header that was tapped
                // ends up blue with an up arrow.
                if (mShipFilterRender != null && mShipList.size() > 0) {
                    tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                    ivFlagConditions1.setImageResource(R.mipmap.up_blue);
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
            case R.id.ll_download_offline_data:
                Intent intent = new Intent(context, DownloadDataDialog.class);
                // Request code 1 is the value onActivityResult checks before reading the dialog's
                // result.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Puts all three filter headers back to dark text with a down arrow. Popup choice and dismiss
     * listeners call it too, so no header stays highlighted after its popup closes.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from request 1 carries download parameters; any other result,
        // including a cancel, does nothing.
        if (requestCode == 1 && resultCode == 2) {
            // getLongExtra falls back to 0 when the dialog supplied no ship id.
            shipId = data.getLongExtra("shipId", 0);
            department = data.getStringExtra("shipDepartment");
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");
            // The progress dialog opened here is closed in insertData, or in the exception branch
            // of the callback.
            ADIWebUtils.showDialog(this, getResources().getString(R.string.offline_data_downloading), this);
            getOffLineData();
        }
    }

    /**
     * Sends the download request asynchronously; the response is handled on the callback and
     * stored by insertData.
     */
    private void getOffLineData() {
        Call<BaseResponse<List<OfflineMaintainBean>>> call = HttpUtil.getOfflineService().getOfflineMaintainData(shipId, department, startDate, endDate);
        call.enqueue(new CommonCallback<BaseResponse<List<OfflineMaintainBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<OfflineMaintainBean>>> call, Response<BaseResponse<List<OfflineMaintainBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<List<OfflineMaintainBean>> baseResponse = response.body();
                try {
                    // Success means a body with code "200". An exception thrown while storing the
                    // data closes the progress dialog and shows download_failed.
                    if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                        List<OfflineMaintainBean> data = baseResponse.getData();
                        insertData(data);
                    } else {
                        ToastHelper.showToast(context, R.string.download_failed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ADIWebUtils.closeDialog();
                    ToastHelper.showToast(context, R.string.download_failed);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<OfflineMaintainBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // Covers a failed call, such as no connection, as opposed to a reply with a
                // non-200 code.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Upserts each downloaded record by id, then rebuilds the ship and month choices and reloads
     * page one with the current filters.
     */
    private void insertData(List<OfflineMaintainBean> data) {
        if (data.size() > 0) {

            for (int i = 0; i < data.size(); i++) {
                OfflineMaintainBean offlineMaintainBean = data.get(i);
                // Finds any local row with the same Id, so a record downloaded again updates that
                // row instead of adding a second one.
                List<OfflineMaintain> list = DaoManager.getInstance().getDaoSession().getOfflineMaintainDao().queryBuilder().where(OfflineMaintainDao.Properties.Id.eq(offlineMaintainBean.getId())).build().list();
                if (list.size() > 0) {
                    OfflineMaintain offlineMaintain = list.get(0);
                    offlineMaintain.setUserId(userId);
                    // The key used for the lookup is written back unchanged, so the row keeps the
                    // same identity.
                    offlineMaintain.setId(offlineMaintainBean.getId());
                    offlineMaintain.setVersion(offlineMaintainBean.getVersion());
                    // Server data replaces local values, and the flag is reset to false, so the
                    // two-month cleanup in getDataFromSQL can delete this row later.
                    offlineMaintain.setIsChanged(false);
                    offlineMaintain.setShipId(offlineMaintainBean.getShipId());
                    offlineMaintain.setShipName(offlineMaintainBean.getShipName());
                    offlineMaintain.setDepartmentName(offlineMaintainBean.getResponsibleDpt().getName());
                    offlineMaintain.setDepartmentText(offlineMaintainBean.getResponsibleDpt().getText());
                    offlineMaintain.setDepartmentTextEn(offlineMaintainBean.getResponsibleDpt().getTextEn());
                    offlineMaintain.setResponsibleDpt(GsonHelper.toJson(offlineMaintainBean.getResponsibleDpt()));
                    offlineMaintain.setPeriodType(GsonHelper.toJson(offlineMaintainBean.getPeriodType()));
                    offlineMaintain.setPeriod(offlineMaintainBean.getPeriod());
                    offlineMaintain.setPeriodTolerance(offlineMaintainBean.getPeriodTolerance());
                    offlineMaintain.setPlanMaintainDate(offlineMaintainBean.getPlanMaintainDate());
                    // The first seven characters of the plan date give the yyyy-MM month, e.g.
                    // "2023-03-15" gives "2023-03"; the month queries match against this value.
                    offlineMaintain.setPlanMaintainMonth(offlineMaintainBean.getPlanMaintainDate().substring(0, 7));
                    offlineMaintain.setActualMaintainDate(offlineMaintainBean.getActualMaintainDate());
                    offlineMaintain.setShipEquipmentId(offlineMaintainBean.getShipEquipmentId());
                    offlineMaintain.setShipEquipment(GsonHelper.toJson(offlineMaintainBean.getShipEquipment()));
                    offlineMaintain.setMaintainItem(offlineMaintainBean.getMaintainItem());
                    offlineMaintain.setMaintainRequirement(offlineMaintainBean.getMaintainRequirement());
                    offlineMaintain.setResponsiblePerson(offlineMaintainBean.getResponsiblePerson());
                    offlineMaintain.setMaintainPlanId(offlineMaintainBean.getMaintainPlanId());
                    offlineMaintain.setCompleteInfo(offlineMaintainBean.getCompleteInfo());

                    // PMS code, show status and required info are stored as their string form, or
                    // null when the server sends none.
                    offlineMaintain.setPmsCode(offlineMaintainBean.getPmsCode() != null ? offlineMaintainBean.getPmsCode().toString() : null);

                    offlineMaintain.setMaintainItemStatusName(offlineMaintainBean.getMaintainItemStatus().getName());
                    offlineMaintain.setMaintainItemStatusText(offlineMaintainBean.getMaintainItemStatus().getText());
                    offlineMaintain.setMaintainItemStatusTextEn(offlineMaintainBean.getMaintainItemStatus().getTextEn());
                    offlineMaintain.setMaintainItemStatus(GsonHelper.toJson(offlineMaintainBean.getMaintainItemStatus()));
                    offlineMaintain.setMaintainType(GsonHelper.toJson(offlineMaintainBean.getMaintainType()));

                    offlineMaintain.setShowStatus(offlineMaintainBean.getShowStatus() != null ? offlineMaintainBean.getShowStatus().toString() : null);
                    offlineMaintain.setRequiredInfo(offlineMaintainBean.getRequiredInfo() != null ? offlineMaintainBean.getRequiredInfo().toString() : null);
                    offlineMaintain.setDisplayOrder(offlineMaintainBean.getDisplayOrder());
                    maintainDaoUtil.updateMaintain(offlineMaintain);
                } else {
                    // A new row uses the same field values as the update branch, passed in
                    // constructor order, with IsChanged false.
                    OfflineMaintain offlineMaintain1 = new OfflineMaintain(null, userId, offlineMaintainBean.getId(),
                            offlineMaintainBean.getVersion(), false, offlineMaintainBean.getShipId(), offlineMaintainBean.getShipName(), offlineMaintainBean.getResponsibleDpt().getName(), offlineMaintainBean.getResponsibleDpt().getText(), offlineMaintainBean.getResponsibleDpt().getTextEn(),
                            GsonHelper.toJson(offlineMaintainBean.getResponsibleDpt()), GsonHelper.toJson(offlineMaintainBean.getPeriodType()), offlineMaintainBean.getPeriod(), offlineMaintainBean.getPeriodTolerance(),
                            offlineMaintainBean.getPlanMaintainDate(), offlineMaintainBean.getPlanMaintainDate().substring(0, 7), offlineMaintainBean.getActualMaintainDate(), offlineMaintainBean.getShipEquipmentId(), GsonHelper.toJson(offlineMaintainBean.getShipEquipment()),
                            offlineMaintainBean.getMaintainItem(), offlineMaintainBean.getMaintainRequirement(), offlineMaintainBean.getResponsiblePerson(), offlineMaintainBean.getMaintainPlanId(), offlineMaintainBean.getCompleteInfo(),
                            offlineMaintainBean.getPmsCode() != null ? offlineMaintainBean.getPmsCode().toString() : null, offlineMaintainBean.getMaintainItemStatus().getName(), offlineMaintainBean.getMaintainItemStatus().getText(), offlineMaintainBean.getMaintainItemStatus().getTextEn(),
                            GsonHelper.toJson(offlineMaintainBean.getMaintainItemStatus()), GsonHelper.toJson(offlineMaintainBean.getMaintainType()), offlineMaintainBean.getShowStatus() != null ? offlineMaintainBean.getShowStatus().toString() : null,
                            offlineMaintainBean.getRequiredInfo() != null ? offlineMaintainBean.getRequiredInfo().toString() : null, offlineMaintainBean.getDisplayOrder());

                    maintainDaoUtil.insertOrReplaceMaintain(offlineMaintain1);
                }
            }
            // The same list instance given to the ship FilterRender is refilled here, so new ship
            // names can appear in that popup.
            mShipList.clear();
            mShipList.add(getResources().getString(R.string.all));
            Cursor cursor = maintainDaoUtil.rawQueryBySql("select distinct " + "SHIP_NAME" + " from " + "OFFLINE_MAINTAIN" + " where USER_ID = " + userId);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String shipName = cursor.getString(cursor.getColumnIndex("SHIP_NAME"));
                    mShipList.add(shipName);
                }
                cursor.close();
            }
            // getMonth rebuilds both month lists, since the download may have added months.
            getMonth();

            // With no month chosen yet, the first month is taken. Otherwise the month bar is
            // pointed back at the chosen month's new index, which changes whenever earlier months
            // were added.
            if (selectMonth == null) {
                if (planMonthList != null) {
                    selectMonth = planMonthList.get(0);
                }
            } else {
                // 下载完毕之后，重新定位到当前选中的月份
                offlineMonthAdapter.setPosition(planMonthList.indexOf(selectMonth));
                offlineMonthAdapter.notifyDataSetChanged();
            }
            // Paging restarts at the top, because the download can change which rows match and how
            // many.
            offset = 0;
            selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, offset, true);
            // The dialog is closed only after the reload, so the list is already refreshed when
            // the success toast appears.
            ADIWebUtils.closeDialog();
            ToastHelper.showToast(context, R.string.download_successful);
        } else {
            // An empty download changes nothing in the database; the user only sees a message.
            ADIWebUtils.closeDialog();
            ToastHelper.showToast(this, R.string.no_maintain);
        }
    }

    /**
     * Moves to the next page of ten, as long as rows remain beyond the new offset.
     */
    @Override
    public void onLoadMore() {
        // The condition is the same as offset < total. With total 25: offsets 10 and 20 load rows
        // 10–19 and 20–24, and 30 shows the no-more-data toast.
        offset += 10;
        if (offset <= total && offset != total) {
            selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, offset, false);
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The loading indicator is stopped right away, because selectMaintainData runs
        // synchronously.
        swipeToLoad.setLoadingMore(false);

    }

    /**
     * Called by the month bar adapter with the tapped position, which indexes planMonthList.
     */
    @Override
    public void onItemClickListener(int postion) {
        offlineMonthAdapter.setPosition(postion);
        offlineMonthAdapter.notifyDataSetChanged();
        offset = 0;
        // Changing the month clears the list and starts from offset 0, while keeping the ship,
        // status and department filters.
        selectMonth = planMonthList.get(postion);
        selectMaintainData(shipName, maintainStatus, shipDepartment, selectMonth, offset, true);
    }

    /**
     * Runs the filtered query and adds one page of up to ten rows to maintainList, clearing the
     * list first when isClear is true. It also switches between the list and the no-data view.
     */
    private void selectMaintainData(String shipName, String maintainStatus, String shipDepartment, String month, int offset, boolean isClear) {
        if (month != null) {
            QueryBuilder<OfflineMaintain> queryBuilder = DaoManager.getInstance().getDaoSession().getOfflineMaintainDao().queryBuilder();
            // Conditions added by separate where calls are combined with AND; a null filter adds
            // no condition.
            queryBuilder.where(OfflineMaintainDao.Properties.UserId.eq(userId));
            if (shipName != null) {
                queryBuilder.where(OfflineMaintainDao.Properties.ShipName.eq(shipName));
            }
            if (maintainStatus != null) {
                queryBuilder.where(OfflineMaintainDao.Properties.MaintainItemStatusName.eq(maintainStatus));
            }
            if (shipDepartment != null) {
                queryBuilder.where(OfflineMaintainDao.Properties.DepartmentName.eq(shipDepartment));
            }
            if (month != null) {
                queryBuilder.where(OfflineMaintainDao.Properties.PlanMaintainMonth.eq(month));
            }
            // The whole match set is loaded each time, and paging is done in memory on this list.
            List<OfflineMaintain> list = queryBuilder.build().list();
            // total holds the full match count, not the page size; onLoadMore compares offset
            // against it.
            total = list.size();
            // Filter and month changes pass true to start a new list; load-more passes false to
            // append.
            if (isClear) {
                maintainList.clear();
            }
            if (list.size() > 0) {
                // The loop ends at min(offset + 10, size): with 25 rows, offset 20 copies rows
                // 20–24, and offset 0 copies rows 0–9.
                for (int i = offset; i < (list.size() > offset + 10 ? offset + 10 : list.size()); i++) {
                    maintainList.add(list.get(i));
                }
            }
            offlineMaintainAdapter.notifyDataSetChanged();
            // With no rows the month bar stays visible, so the user can still pick another month.
            if (maintainList.size() == 0) {
                swipeToLoad.setVisibility(View.GONE);
                rvMonth.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                llOfflineNoData.setVisibility(View.VISIBLE);
            } else {
                llOfflineNoData.setVisibility(View.GONE);
                rvMonth.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                swipeToLoad.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a month there is nothing to choose, so the month bar is hidden along with
            // the list.
            rvMonth.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.GONE);
            llOfflineNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and connects the click handler through
        // OffLineMaintainManageActivity$$ViewBinder; the views are read only after this.
        ButterKnife.bind(this);
    }
}
