/*
 * Shows a paged list of tasks the current user has to handle, filtered by task type, ship and
 * department, and opens the matching detail screen when a row is tapped. initView builds the type
 * choices from the user's permissions, starts loading the ship choices, wires the three filter
 * pop-ups and the adapter, then loads the first page. Every load goes through typeJudge, which
 * picks one of ten request methods from type and shipId. Each request callback replaces or extends
 * disposeList, records mTotal and switches between the list and the empty view. Filter picks and
 * pull-to-refresh restart at offset 0 and replace the rows, while pull-up appends the next page.
 */
package com.galvevio.cgy.activity.meActivity;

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
import com.galvevio.cgy.adapter.UntreatedTaskAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.ToDoBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 待处理任务
 */

public class MyDisposeTaskActivity extends BaseActivity implements View.OnClickListener, OnLoadMoreListener ,OnRefreshListener{
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_conditions1)
    TextView tvConditions1;
    @Bind(R.id.iv_flag_conditions1)
    ImageView ivFlagConditions1;
    @Bind(R.id.rl_conditions1)
    RelativeLayout rlConditions1;
    @Bind(R.id.tv_conditions2)
    TextView tvConditions2;
    @Bind(R.id.iv_flag_conditions2)
    ImageView ivFlagConditions2;
    @Bind(R.id.rl_conditions2)
    RelativeLayout rlConditions2;
    @Bind(R.id.tv_conditions3)
    TextView tvConditions3;
    @Bind(R.id.iv_flag_conditions3)
    ImageView ivFlagConditions3;
    @Bind(R.id.rl_conditions3)
    RelativeLayout rlConditions3;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_my_task)
    LinearLayout llNoTask;

    /**
     * Built once in bindAdapter from disposeList. The response handlers change that same list in
     * place and then notify this adapter.
     */
    private UntreatedTaskAdapter disposeAdapter;

    /**
     * Paging state. mLimit is the page size sent with every request, and mOffset is the row index
     * the next request starts from. mTotal is the server's row count from the last good reply, and
     * onLoadMore compares it with the rows shown to decide when to stop.
     */
    private int mLimit = 10;
    private int mOffset = 0;
    private int mTotal = 0;

    /**
     * One pop-up per filter header: type over rlConditions1, ship over rlConditions2, department
     * over rlConditions3.
     */
    private FilterRender mTypeFilterRender;
    private FilterRender mShipFilterRender;
    private FilterRender mDepartmentFilterRender;

    /**
     * These lists come in pairs that run in parallel: mTypeList with typeNameList, mShipList with
     * mShipListId, and mDepartmentList with departmentNameList. A pop-up position therefore picks
     * both the label shown and the value sent to the server, so an entry added to one list needs
     * its partner at the same index.
     */
    private List<String> mTypeList = new ArrayList<>();
    private List<String> typeNameList = new ArrayList<>();
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    private List<String> mDepartmentList = new ArrayList<>();
    private List<String> departmentNameList = new ArrayList<>();

    /**
     * Current filter values. shipId -1 means every ship and 0 the shore-based entry, matching the
     * first two slots of mShipListId. department null means no department filter. type holds one
     * of the codes in typeNameList and stays null until initFilterRender sets it.
     */
    private long shipId = -1;
    private String type;
    private String department;
    private LoginResponse.ProfileEntity profileEntity;

    /**
     * The rows on screen, in load order. The positions onItemClick receives index straight into
     * this list.
     */
    private List<ToDoBean> disposeList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_my_apply_task);
        // initFilterRender reads the permission list from this profile, so the profile must be set
        // before that method runs.
        profileEntity = UserHelper.getProfileEntity();
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.dispose_documents);
        // The ship and department headers start with generic labels. Choosing "all" in their
        // pop-ups puts these labels back.
        tvConditions2.setText(R.string.ship);
        tvConditions3.setText(R.string.department);
        // The ship request runs asynchronously, so the ship pop-up below is created over a
        // still-empty mShipList that the callback fills later. The loading dialog this opens is
        // closed by the task-list callbacks, not by the ship callback.
        getShipData();
        initFilterRender();
        initListener();
        bindAdapter();
        // This call must come after initFilterRender, which sets type; a switch on a null String
        // throws NullPointerException. isClear is true, so the first good reply replaces any rows.
        typeJudge(type,true);
    }

    /**
     * @Description 获取船舶列表
     */
    private void getShipData() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                try {
                    // Only a body whose code is "200" fills the ship lists. Other codes show the
                    // server's message as a toast and leave the lists empty.
                    if (body != null && "200".equals(body.getCode())) {
                        BoastListResponse data = body.getData();
                        List<BoatsListBean> boastListBeenLists = data.getItems();
                        // The two fixed entries come first, so position 0 maps to -1 (every ship)
                        // and position 1 to 0 (shore-based). Server ships follow from position 2,
                        // each id beside its name. For example, a reply with ships A and B gives
                        // ids [-1, 0, idA, idB] beside names [all, shore-based, A, B].
                        mShipListId.add(-1L);
                        mShipListId.add(0L);
                        mShipList.add(getResources().getString(R.string.all));
                        mShipList.add(getResources().getString(R.string.shore_based));
                        for (int i = 0; i < boastListBeenLists.size(); i++) {
                            String shipName = boastListBeenLists.get(i).getShipName();
                            // This local shadows the shipId field, so filling the lists never
                            // changes the current ship filter.
                            long shipId = boastListBeenLists.get(i).getShipId();
                            mShipListId.add(shipId);
                            mShipList.add(shipName);
                        }
                    } else {
                        ToastHelper.showToast(context, body.getMessage());
                    }
                } catch (Exception e) {
                    // A thrown exception is only printed, and the ship lists keep whatever entries
                    // were added before the throw.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    /**
     * @Description 初始化筛选框
     */
    private void initFilterRender() {
        // Each permission held adds its label and its server code at matching indexes, in a fixed
        // order: maintain, purchase, repair, file modify, then correction.
        List<String> permissions = profileEntity.getPermissions();
        if (permissions.contains("CUSTOMER::MAINTAIN_TASK::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.maintain));
            typeNameList.add("MAINTAIN");
        }
        if (permissions.contains("CUSTOMER::PURCHASE::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.purchase));
            typeNameList.add("PURCHASE");
        }
        if (permissions.contains("CUSTOMER::REPAIR_TASK::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.repair));
            typeNameList.add("REPAIR");
        }
        if (permissions.contains("CUSTOMER::FILE_MODIFY::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.file_modify));
            typeNameList.add("FILE_MODIFY");
        }
        // One correction permission unlocks two types, unconformity and problem. They share the
        // correction requests and are told apart by the type code sent with them.
        if (permissions.contains("CUSTOMER::CORRECTION::RETRIEVE")) {
            mTypeList.add(getResources().getString(R.string.unconformity));
            mTypeList.add(getResources().getString(R.string.problem));
            typeNameList.add("UNCONFORMITY");
            typeNameList.add("PROBLEM");
        }
        // The first allowed type becomes the default. This needs at least one of the permissions
        // above, because an empty typeNameList has no index 0.
        type = typeNameList.get(0);
        tvConditions1.setText(mTypeList.get(0));
        mTypeFilterRender = new FilterRender(this, mTypeList, rlConditions1, this);
        mTypeFilterRender.setDefaultIndex(0);
        // A type pick resets paging and reloads from offset 0 with isClear true, so the old type's
        // rows are replaced when the new page arrives.
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mTypeFilterRender.hidePopupWindow();
                // setTextColor turns every header back to gray with a down arrow once the pop-up
                // closes, undoing the highlight that onClick applied.
                setTextColor();
                tvConditions1.setText(mTypeList.get(position));
                type = typeNameList.get(position);
                mOffset = 0;
                typeJudge(type,true);
            }
        });
        // Dismissing the pop-up without a pick also resets the header colors.
        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

        // This pop-up is built over mShipList while the ship request may still be pending. A
        // picked position is read from whatever mShipList and mShipListId hold at click time.
        mShipFilterRender = new FilterRender(this, mShipList, rlConditions2, this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor();
                // Picking "all" shows the generic ship label rather than the word for all; any
                // other pick shows that entry's name. The test compares display text, so a ship
                // whose name equals the "all" string would also show the generic label.
                tvConditions2.setText(mShipList.get(position).equals(getResources().getString(R.string.all))
                        ? getResources().getString(R.string.ship)
                        : mShipList.get(position));
                // The id at the same position becomes the filter: position 0 gives -1, position 1
                // gives 0, and later positions give server ship ids.
                shipId = mShipListId.get(position);
                mOffset = 0;
                typeJudge(type,true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor();
            }
        });

            // Department choices are fixed: all, deck and engine, sent as null, DECK and ENGINE.
            // The null at index 0 leaves the department unfiltered.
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
                public void onPopupItemClick(View view, int position) {
                    mDepartmentFilterRender.hidePopupWindow();
                    setTextColor();
                    tvConditions3.setText(mDepartmentList.get(position).equals(getResources().getString(R.string.all))
                            ? getResources().getString(R.string.department)
                            : mDepartmentList.get(position));
                    // Only the maintain, purchase, repair and file-modify requests send
                    // department. The correction types send their type code in that slot instead,
                    // so this pick still triggers a reload for them but does not change their
                    // results.
                    department = departmentNameList.get(position);
                    mOffset = 0;
                    typeJudge(type,true);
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
        back.setOnClickListener(this);
        rlConditions1.setOnClickListener(this);
        rlConditions2.setOnClickListener(this);
        rlConditions3.setOnClickListener(this);
        // Both swipe directions call back into this activity: a pull-down reaches onRefresh and a
        // pull-up reaches onLoadMore.
        swipeToLoad.setOnLoadMoreListener(this);
        swipeToLoad.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // status stays empty when the row has no status object for the current type.
                // Otherwise it is that status's name passed through ADIWebUtils.nvl.
                String status = "";
                // The branch follows the current type filter, not a field of the row, so each case
                // reads the row with the getters for that type's id and status.
                switch (type) {
                    case "MAINTAIN":
                        if (disposeList.get(position).getMaintainStatus() != null) {
                            status = ADIWebUtils.nvl(disposeList.get(position).getMaintainStatus().getName());
                        }
                        UIHelper.gotoMaintainDetailActivity(MyDisposeTaskActivity.this, disposeList.get(position).getMaintainTaskId(),
                                status, false);
                        break;
                    case "PURCHASE":
                        if (disposeList.get(position).getPurchaseStatus() != null) {
                            status = ADIWebUtils.nvl(disposeList.get(position).getPurchaseStatus().getName());
                        }
                        UIHelper.gotoPurchaseDetailActivity(MyDisposeTaskActivity.this, disposeList.get(position).getPurchaseId(),
                                status, false);
                        break;
                    case "REPAIR":
                        if (disposeList.get(position).getRepairStatus() != null) {
                            status = ADIWebUtils.nvl(disposeList.get(position).getRepairStatus().getName());
                        }
                        UIHelper.gotoRepairDetailActivity(MyDisposeTaskActivity.this, disposeList.get(position).getRepairTaskId(),
                                status, false);
                        break;
                    case "FILE_MODIFY":
                        if (disposeList.get(position).getModifyStatus() != null) {
                            status = ADIWebUtils.nvl(disposeList.get(position).getModifyStatus().getName());
                        }
                        UIHelper.gotoModifyDetailActivity(MyDisposeTaskActivity.this, disposeList.get(position).getModifyId(),
                                status, false);
                        break;
                    // Unconformity and problem rows open the same detail screen with the
                    // correction id. Only the title string passed differs between them.
                    case "UNCONFORMITY":
                        if (disposeList.get(position).getCorrectionStatus() != null) {
                            status = ADIWebUtils.nvl(disposeList.get(position).getCorrectionStatus().getName());
                        }
                        UIHelper.gotoSystemCheckDetailActivity(MyDisposeTaskActivity.this,getResources().getString(R.string.unconformity_detail),
                                disposeList.get(position).getCorrectionId(),
                                status, false);
                        break;
                    case "PROBLEM":
                        if (disposeList.get(position).getCorrectionStatus() != null) {
                            status = ADIWebUtils.nvl(disposeList.get(position).getCorrectionStatus().getName());
                        }
                        UIHelper.gotoSystemCheckDetailActivity(MyDisposeTaskActivity.this,getResources().getString(R.string.problem_detail),
                                disposeList.get(position).getCorrectionId(),
                                status, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 绑定 adapter
     */
    private void bindAdapter() {
        disposeAdapter = new UntreatedTaskAdapter(disposeList, this);
        listView.setAdapter(disposeAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.rl_conditions1:
                // All headers are reset before the tapped one turns blue with an up arrow, so only
                // one header looks active at a time.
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
                if (mDepartmentFilterRender != null) {
                    mDepartmentFilterRender.openPopupWindow();
                }
                break;
            default:
                break;
        }
    }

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
        // The next page starts after the rows already shown, so a pull that made no request or
        // failed asks for the same page again. With a total of 25, pages load at 0, 10 and 20;
        // then 25 is not below 25, so only a toast is shown until refresh or a filter change.
        mOffset = disposeList.size();
        // Testing for greater or equal stops paging once the shown rows reach or pass the server
        // total. This also covers a total of 0 with an empty list, which shows the toast.
        if (mOffset > mTotal || mOffset == mTotal) {
            ToastHelper.showToast(context, R.string.no_more_data);
        } else {
            if(ADIWebUtils.isConnect(this)){
                typeJudge(type,false);
            }else{
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        }
        // The loading indicator stops at once, before any request finishes; the new rows simply
        // appear when the reply arrives.
        swipeToLoad.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at the first page with isClear true, so a good reply replaces
        // the rows. When offline, the current rows stay and only a toast is shown.
        mOffset=0;
        if(ADIWebUtils.isConnect(this)){
            typeJudge(type,true);
        }else{
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // As in onLoadMore, the spinner stops right away rather than waiting for the reply.
        swipeToLoad.setRefreshing(false);
    }

    /**
     * Loads one page of maintain tasks across every ship, filtered by department. The parameters
     * shadow the fields of the same names, so the callback uses the isClear value passed at call
     * time.
     */
    private void getMaintainAllTaskList(int mLimit, int mOffset, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerAllMaintainTask(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    // A reply whose code is not "200" changes nothing and shows no message; only
                    // the dialog is closed, in finally.
                    if (body != null && body.getCode().equals("200")) {
                        // The old rows are cleared only once a good reply arrives, so a failed
                        // reload leaves the previous list on screen.
                        if (isClear) {
                            disposeList.clear();
                        }
                        // mTotal is overwritten on every good reply, and onLoadMore compares the
                        // row count against it.
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        // An empty or missing page appends nothing, but it still updates mTotal
                        // and the empty-view state.
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        // isShow checks the whole list, so the placeholder appears only when no
                        // rows remain. For example, a reload with isClear that returns 0 items
                        // clears the list and shows the placeholder.
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The dialog, including the one opened by getShipData, is closed whether the
                    // reply passed its code check, failed it or threw.
                    ADIWebUtils.closeDialog();
                }


            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure closes the dialog and shows a network toast, leaving the
                // list untouched.
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Handles replies exactly like getMaintainAllTaskList, but limits the request to one ship.
     * typeJudge calls it only for ship ids other than -1 and 0.
     */
    private void getMaintainTaskList(int mLimit, int mOffset, long shipId, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerMaintainTask(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Purchase counterpart of getMaintainAllTaskList: one page across every ship, filtered by
     * department, with identical reply handling.
     */
    private void getPurchaseAllTaskList(int mLimit, int mOffset, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerAllPurchaseTask(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * One-ship purchase page, reached only when shipId is a server ship id. Every request writes
     * into the single disposeList, so whichever reply arrives last decides what is shown.
     */
    private void getPurchaseTaskList(int mLimit, int mOffset, long shipId, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerPurchaseTask(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Repair tasks across every ship, filtered by department. The reply handling matches the other
     * list loaders: clear on isClear, record mTotal, append, toggle the empty view, notify.
     */
    private void getRepairAllTaskList(int mLimit, int mOffset, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerAllRepairTask(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * One-ship repair page; its reply updates the same shared list, total and empty view as the
     * other loaders.
     */
    private void getRepairTaskList(int mLimit, int mOffset, long shipId, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerRepairTask(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * File-modify tasks across every ship, filtered by department, handled like the other
     * all-ships loaders.
     */
    private void getModifyAllTaskList(int mLimit, int mOffset, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerAllFileModify(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * One-ship file-modify page, used only when shipId is neither -1 nor 0.
     */
    private void getModifyTaskList(int mLimit, int mOffset, long shipId, String department, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerFileModify(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }


    /**
     * Correction page across every ship. correctionType is UNCONFORMITY or PROBLEM and fills the
     * slot the other requests use for department, so no department is sent.
     */
    private void getCorrectionAllTaskList(int mLimit, int mOffset, String correctionType, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerAllCheckChangeList(mLimit, mOffset, correctionType, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Correction page for one ship id. Unlike the other types, typeJudge also sends shipId 0
     * (shore-based) here instead of showing the empty view.
     */
    private void getCorrectionTaskList(int mLimit, int mOffset, long shipId, String correctionType, boolean isClear) {
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getHandlerCheckChangeList(mLimit, mOffset, shipId, correctionType, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                try {
                    if (body != null && body.getCode().equals("200")) {
                        if (isClear) {
                            disposeList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if (items != null && items.size() > 0) {
                            disposeList.addAll(items);
                        }
                        isShow(disposeList);
                        disposeAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void isShow(List<ToDoBean> applyList) {
        // A null or empty list hides the swipe layout and shows the placeholder. While the
        // placeholder shows, pull-to-refresh and pull-up cannot be reached until a filter pick
        // reloads.
        if (applyList != null && applyList.size() > 0) {
            llNoTask.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        } else {
            swipeToLoad.setVisibility(View.GONE);
            llNoTask.setVisibility(View.VISIBLE);
        }
    }

    private void typeJudge(String type,boolean isClear) {
        // Picks a request from the current filters. type chooses the request family; shipId -1
        // takes the all-ships request, 0 the shore-based case, and any other value the one-ship
        // request. mLimit, mOffset and department are read from the fields, so callers set mOffset
        // first. A type outside the six codes loads nothing.
        switch (type) {
            case "MAINTAIN":
                if(shipId==-1){
                    getMaintainAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId==0){
                    // For these four types, shore-based has no request. The placeholder is shown
                    // at once and disposeList is not cleared, so its old rows stay in memory
                    // behind the placeholder.
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getMaintainTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "PURCHASE":
                if(shipId==-1){
                    getPurchaseAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId==0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getPurchaseTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "REPAIR":
                if(shipId==-1){
                    getRepairAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId==0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getRepairTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "FILE_MODIFY":
                if(shipId==-1){
                    getModifyAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId==0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getModifyTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "UNCONFORMITY":
            // Both correction codes share this branch and pass the code on. There is no
            // shore-based shortcut, so shipId 0 reaches getCorrectionTaskList.
            case "PROBLEM":
                if(shipId==-1){
                    getCorrectionAllTaskList(mLimit, mOffset, type, isClear);
                }else{
                    getCorrectionTaskList(mLimit, mOffset, shipId, type, isClear);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated MyDisposeTaskActivity$$ViewBinder, which
        // looks each id up in the current content view and fails on a missing one.
        ButterKnife.bind(this);
    }
}
