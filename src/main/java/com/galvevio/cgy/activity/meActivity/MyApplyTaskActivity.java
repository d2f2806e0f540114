/*
 * Shows application records in a paged, pull-to-refresh list that can be filtered by type, ship
 * and department. initView starts an asynchronous ship lookup, builds three filter popups (types
 * from the user's permissions, ships from the lookup, departments fixed), wires the listeners and
 * adapter, then fetches the first page. Each filter choice and each refresh resets mOffset to 0
 * and calls typeJudge with clearing; typeJudge picks one of ten request methods by type and
 * shipId, while load-more calls it without clearing so results append. Every fetch callback writes
 * into the shared applyList and mTotal, switches between the list and the empty layout, and
 * refreshes the adapter. Tapping a row opens the detail screen that matches the current type.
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
 * The activity is its own click listener for the back button and the three filter headers, and its
 * own load-more and refresh listener for swipeToLoad.
 */
public class MyApplyTaskActivity extends BaseActivity implements View.OnClickListener,OnLoadMoreListener,OnRefreshListener{

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;//title

    /**
     * The filter headers come in triplets: rlConditionsN opens popup N, tvConditionsN shows the
     * current choice, and ivFlagConditionsN is the arrow that onClick and setTextColor switch
     * between blue-up and gray-down.
     */
    @Bind(R.id.tv_conditions1)
    TextView tvConditions1;//分类1
    @Bind(R.id.iv_flag_conditions1)
    ImageView ivFlagConditions1;//向下箭头的图标1
    @Bind(R.id.rl_conditions1)
    RelativeLayout rlConditions1;//分类布局1
    @Bind(R.id.tv_conditions2)
    TextView tvConditions2;//分类2
    @Bind(R.id.iv_flag_conditions2)
    ImageView ivFlagConditions2;//向下箭头的图标2
    @Bind(R.id.rl_conditions2)
    RelativeLayout rlConditions2;//分类布局2
    @Bind(R.id.tv_conditions3)
    TextView tvConditions3;//分类3
    @Bind(R.id.iv_flag_conditions3)
    ImageView ivFlagConditions3;//向下箭头的图标3
    @Bind(R.id.rl_conditions3)
    RelativeLayout rlConditions3;//分类布局3

    @Bind(R.id.swipe_target)
    ListView listView;//涉及审批的所有清单
    /**
     * isShow and typeJudge hide this whole container and show llNoTask in its place when there is
     * nothing to list.
     */
    @Bind(R.id.swipe_to_load)
    SwipeToLoadLayout swipeToLoad;
    @Bind(R.id.ll_no_my_task)
    LinearLayout llNoTask;//没有数据时显示的布局

    /**
     * mLimit is sent as the page size with every request, so each load asks for at most 10 rows.
     */
    private int mLimit = 10; // 我的请求条数
    private int mOffset = 0; // 我的请求偏移量
    /**
     * Every successful response overwrites mTotal, and onLoadMore compares it against
     * applyList.size() to decide whether another page exists.
     */
    private int mTotal = 0; //数据总数

    /**
     * mTypeList and typeNameList are parallel: index i holds a display label in the first and its
     * request code in the second, so a popup position picks both.
     */
    private FilterRender mTypeFilterRender;
    private List<String> mTypeList = new ArrayList<>();
    private List<String> typeNameList = new ArrayList<>();
    /**
     * mShipList (names) and mShipListId (ids) are parallel. getShipData fills both after this
     * popup is already built from mShipList, so they stay empty until that response arrives.
     */
    private FilterRender mShipFilterRender;
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList();
    /**
     * mDepartmentList labels and departmentNameList codes are parallel. Index 0 pairs the "all"
     * label with a null code.
     */
    private FilterRender mDepartmentFilterRender;
    private List<String> mDepartmentList = new ArrayList<>();
    private List<String> departmentNameList = new ArrayList<>();

    /**
     * type holds a code from typeNameList; typeJudge and the row-click handler both switch on it,
     * so it has to be set before either runs.
     */
    private String type;//展示的类型
    /**
     * -1 is the "all ships" entry and 0 the shore-based entry that getShipData puts at the head of
     * mShipListId; any other value is a ship id from the server.
     */
    private long shipId = -1;//展示的船
    /**
     * Stays null until a department is picked, and picking "all" sets it back to null. It is sent
     * as is with the non-correction requests.
     */
    private String department;//展示的分支

    /**
     * initFilterRender reads the permission list from this, so layout has to load it before
     * initView runs.
     */
    private LoginResponse.ProfileEntity profileEntity;

    /**
     * The adapter is built over applyList. The callbacks only clear and add to that same list,
     * never reassign it, and then call notifyDataSetChanged.
     */
    private UntreatedTaskAdapter applyAdapter;//申请单适配器
    private List<ToDoBean> applyList = new ArrayList<>();//数据集合

    /**
     * Sets the content view and caches the user profile whose permissions decide which types the
     * first filter offers.
     */
    @Override
    public void layout() {
        setContentView(R.layout.activity_my_apply_task);
        profileEntity = UserHelper.getProfileEntity();
    }

    /**
     * Order matters here: initFilterRender sets type to the first permitted code, and that must
     * happen before the final typeJudge, whose switch would fail on a null string. The ship
     * request is started first but answers asynchronously, so the ship popup fills in later.
     */
    @Override
    public void initView() {
        toolbarTitle.setText(R.string.apply_documents);
        tvConditions2.setText(R.string.ship);
        tvConditions3.setText(R.string.department);
        getShipData();
        initFilterRender();
        initListener();
        bindAdapter();
        typeJudge(type,true);
    }

    /**
     *获取船的数据
     */
    private void getShipData(){
        // This callback never closes the loading dialog shown here; the list-fetch callbacks call
        // ADIWebUtils.closeDialog when their own responses arrive.
        ADIWebUtils.showDialog(MyApplyTaskActivity.this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {
            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);

                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try{
                        // Only code "200" fills the ship lists. On any other code or a failed call
                        // they stay empty, and the ship popup offers nothing.
                        if("200".equals(body.getCode())){
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();

                            // The two fixed entries always come first, then one entry per boat.
                            // For example, boats A (id 7) and B (id 9) give ids [-1, 0, 7, 9] and
                            // names [all, shore-based, A, B], so choosing position 2 sets shipId
                            // to 7.
                            mShipListId.add(-1l);
                            mShipListId.add(0l);
                            mShipList.add(getResources().getString(R.string.all));
                            mShipList.add(getResources().getString(R.string.shore_based));
                            for(int i=0; i<boastListBeenLists.size(); i++){
                                String shipName = boastListBeenLists.get(i).getShipName();
                                // This local shipId shadows the field; the selected ship is
                                // changed only by the ship popup.
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                        }

                    }catch (Exception e){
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

    /**
     * 筛选框
     */
    private void initFilterRender() {
        //读取权限
        List<String> permissions = profileEntity.getPermissions();
        // Each granted read permission adds one type, and the order of these checks is the order
        // of the popup entries. The code needs at least one of the five permissions, because
        // typeNameList.get(0) below fails on an empty list.
        if(permissions.contains("CUSTOMER::MAINTAIN_TASK::RETRIEVE")){
            mTypeList.add(getResources().getString(R.string.maintain));
            typeNameList.add("MAINTAIN");
        }//保养
        if(permissions.contains("CUSTOMER::PURCHASE::RETRIEVE")){
            mTypeList.add(getResources().getString(R.string.purchase));
            typeNameList.add("PURCHASE");
        }//购买
        if(permissions.contains("CUSTOMER::REPAIR_TASK::RETRIEVE")){
            mTypeList.add(getResources().getString(R.string.repair));
            typeNameList.add("REPAIR");
        }//维修
        if(permissions.contains("CUSTOMER::FILE_MODIFY::RETRIEVE")){
            mTypeList.add(getResources().getString(R.string.file_modify));
            typeNameList.add("FILE_MODIFY");
        }//文件修改
        // One correction permission adds two entries, UNCONFORMITY and PROBLEM; typeJudge sends
        // both to the correction endpoints and passes the code itself as the correction type.
        if(permissions.contains("CUSTOMER::CORRECTION::RETRIEVE")){
            mTypeList.add(getResources().getString(R.string.unconformity));
            mTypeList.add(getResources().getString(R.string.problem));
            typeNameList.add("UNCONFORMITY");
            typeNameList.add("PROBLEM");
        }//不符和问题

        // The first permitted type is the starting filter, and the header text and default popup
        // index 0 match it.
        type = typeNameList.get(0);

        tvConditions1.setText(mTypeList.get(0));
        mTypeFilterRender = new FilterRender(this, mTypeList, rlConditions1, this);
        mTypeFilterRender.setDefaultIndex(0);//默认开始展示项
        // Picking a type closes the popup, resets the header styling, shows the label, stores the
        // matching code, and reloads from the first page with clearing, so the list holds only the
        // new type.
        mTypeFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mTypeFilterRender.hidePopupWindow();
                setTextColor(); //将箭头恢复为灰色
                tvConditions1.setText(mTypeList.get(position));
                type = typeNameList.get(position);
                // typeJudge reads the field mOffset, so it must be reset before that call or the
                // new filter would start from the old page position.
                mOffset = 0;
                typeJudge(type,true);
            }
        });
        // Closing a popup without choosing anything still has to undo the blue highlight that
        // onClick applied.
        mTypeFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor(); //将箭头恢复为灰色
            }
        });

        mShipFilterRender = new FilterRender(this, mShipList, rlConditions2, this);
        mShipFilterRender.setDefaultIndex(0);//默认开始展示项
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mShipFilterRender.hidePopupWindow();
                setTextColor(); //将箭头恢复为灰色
                // When "all" is chosen, the header shows the generic ship title rather than the
                // word for all. Any other choice shows that ship's name.
                tvConditions2.setText(mShipList.get(position).equals(getResources().getString(R.string.all))?getResources().getString(R.string.ship):mShipList.get(position));
                // Uses the same position in the parallel id list, so position 0 gives -1 (all) and
                // position 1 gives 0 (shore-based).
                shipId = mShipListId.get(position);
                mOffset = 0;
                typeJudge(type,true);
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor(); //将箭头恢复为灰色
            }
        });

        mDepartmentList.add(getResources().getString(R.string.all));
        mDepartmentList.add(getResources().getString(R.string.department_deck));
        mDepartmentList.add(getResources().getString(R.string.department_engine));
        // The null code for "all" is passed straight to the requests as the department argument.
        departmentNameList.add(null);
        departmentNameList.add("DECK");
        departmentNameList.add("ENGINE");

        mDepartmentFilterRender = new FilterRender(this, mDepartmentList, rlConditions3, this);
        mDepartmentFilterRender.setDefaultIndex(0);//默认开始展示项
        mDepartmentFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View v, int position) {
                mDepartmentFilterRender.hidePopupWindow();
                setTextColor(); //将箭头恢复为灰色
                // Like the ship header, choosing "all" brings back the generic department title.
                tvConditions3.setText(mDepartmentList.get(position).equals(getResources().getString(R.string.all))?getResources().getString(R.string.department):mDepartmentList.get(position));
                department = departmentNameList.get(position);
                mOffset = 0;
                typeJudge(type,true);
            }
        });
        mDepartmentFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                setTextColor(); //将箭头恢复为灰色
            }
        });
    }

    /**
     * 判断选择的不同类型去调用不同的接口
     */
    private void typeJudge(String type, boolean isClear) {

        // Maps the current type and shipId to one request. shipId -1 calls the all-ships endpoint,
        // 0 shows the empty layout without a request, and any other id calls the per-ship
        // endpoint. A type that matches no case does nothing.
        switch (type){
            case "MAINTAIN" :
                if(shipId == -1){
                    getMaintainAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId == 0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getMaintainTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "PURCHASE" :
                if(shipId == -1){
                    getPurchaseAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId == 0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getPurchaseTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "REPAIR" :
                if(shipId == -1){
                    getRepairAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId == 0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getRepairTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            case "FILE_MODIFY" :
                if(shipId == -1){
                    getModifyAllTaskList(mLimit, mOffset, department, isClear);
                }else if(shipId == 0){
                    swipeToLoad.setVisibility(View.GONE);
                    llNoTask.setVisibility(View.VISIBLE);
                }else{
                    getModifyTaskList(mLimit, mOffset, shipId, department, isClear);
                }
                break;
            // The correction types ignore department and send the type code instead. They have no
            // shore-based branch, so shipId 0 goes to the per-ship request with id 0.
            case "UNCONFORMITY" :
            case "PROBLEM" :
                if(shipId == -1){
                    getCorrectionAllTaskList(mLimit, mOffset, type, isClear);
                }else{
                    getCorrectionTaskList(mLimit, mOffset, shipId, type, isClear);
                }
                break;

        }
    }

    /**
     * 对全局的事件进行监听
     */
    private void initListener() {
        back.setOnClickListener(this);//顶部返回按钮
        rlConditions1.setOnClickListener(this);//条件筛选1按钮
        rlConditions2.setOnClickListener(this);//条件筛选2按钮
        rlConditions3.setOnClickListener(this);//条件筛选3按钮
        swipeToLoad.setOnLoadMoreListener(this);//添加上拉加载的监听
        swipeToLoad.setOnRefreshListener(this);//添加下拉刷新的监听

        // position indexes applyList directly, because the list has no header rows. How the click
        // is handled depends on the type selected at the moment of the tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stays empty when the row has no status object for its type; ADIWebUtils.nvl is
                // applied to the status name before it is passed on.
                String status = "";

                //根据当前选择的类型进行跳转
                switch (type){
                    case "MAINTAIN" :
                        if(applyList.get(position).getMaintainStatus() != null){
                            status = ADIWebUtils.nvl(applyList.get(position).getMaintainStatus().getName());
                        }
                        // Every branch passes the row's id for its type, the status text and false
                        // to its detail screen.
                        UIHelper.gotoMaintainDetailActivity(MyApplyTaskActivity.this,applyList.get(position).getMaintainTaskId(),status,false);
                        break;
                    case "PURCHASE" :
                        if(applyList.get(position).getPurchaseStatus() != null){
                            status = ADIWebUtils.nvl(applyList.get(position).getPurchaseStatus().getName());
                        }
                        UIHelper.gotoPurchaseDetailActivity(MyApplyTaskActivity.this, applyList.get(position).getPurchaseId(),status,false);
                        break;
                    case "REPAIR" :
                        if(applyList.get(position).getRepairStatus() != null){
                            status = ADIWebUtils.nvl(applyList.get(position).getRepairStatus().getName());
                        }
                        UIHelper.gotoRepairDetailActivity(MyApplyTaskActivity.this,applyList.get(position).getRepairTaskId(),status,false);
                        break;
                    case "FILE_MODIFY" :
                        if(applyList.get(position).getModifyStatus() != null){
                            status = ADIWebUtils.nvl(applyList.get(position).getModifyStatus().getName());
                        }
                        UIHelper.gotoModifyDetailActivity(MyApplyTaskActivity.this,applyList.get(position).getModifyId(),status,false);
                        break;
                    case "UNCONFORMITY" :
                        if(applyList.get(position).getCorrectionStatus() != null){
                            status = ADIWebUtils.nvl(applyList.get(position).getCorrectionStatus().getName());
                        }
                        // Both correction kinds open the same detail screen, told apart only by
                        // the title string and the status field they read.
                        UIHelper.gotoSystemCheckDetailActivity(MyApplyTaskActivity.this,getResources().getString(R.string.unconformity_detail),applyList.get(position).getCorrectionId(),status,false);
                        break;
                    case "PROBLEM" :
                        if(applyList.get(position).getCorrectionStatus() != null){
                            status = ADIWebUtils.nvl(applyList.get(position).getCorrectionStatus().getName());
                        }
                        UIHelper.gotoSystemCheckDetailActivity(MyApplyTaskActivity.this,getResources().getString(R.string.problem_detail),applyList.get(position).getCorrectionId(),status,false);
                        break;
                }
            }
        });

    }

    /**
     * 进行申请的适配器加载
     */
    private void bindAdapter() {
        // applyList is still empty here; rows appear only when a fetch callback fills it and
        // notifies the adapter.
        applyAdapter = new UntreatedTaskAdapter(applyList, this);
        listView.setAdapter(applyAdapter);
    }

    @Override
    public void onClick(View v) {
        // Opening a header first resets all three headers, then highlights the tapped one in blue
        // with an up arrow. The null checks cover a popup whose renderer is not built yet.
        switch (v.getId()){
            case R.id.ll_toolbar_back :
                finish();
                break;
            case R.id.rl_conditions1 :
                setTextColor();
                tvConditions1.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions1.setImageResource(R.mipmap.up_blue);
                if (mTypeFilterRender != null) {
                    mTypeFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions2 :
                setTextColor();
                tvConditions2.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions2.setImageResource(R.mipmap.up_blue);
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.rl_conditions3 :
                setTextColor();
                tvConditions3.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagConditions3.setImageResource(R.mipmap.up_blue);
                if (mDepartmentFilterRender != null) {
                    mDepartmentFilterRender.openPopupWindow();
                }
                break;
        }
    }

    /**
     * Returns all three headers to dark text with a gray down arrow. It runs before a header is
     * highlighted and after any popup choice or dismissal.
     */
    private void setTextColor() {
        tvConditions1.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions1.setImageResource(R.mipmap.down_gray);
        tvConditions2.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions2.setImageResource(R.mipmap.down_gray);
        tvConditions3.setTextColor(getResources().getColor(R.color.color0D0D0D));
        ivFlagConditions3.setImageResource(R.mipmap.down_gray);
    }

    /**
     * 显示所有船的保养申请单
     */
    private void getMaintainAllTaskList(int mLimit, int mOffset, String department, final boolean isClear){
        // The parameters shadow the fields of the same names, so the request uses the values
        // typeJudge passed in. department may be null for all departments, and the trailing
        // argument is always null.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyAllMaintainTask(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                // A response counts only with a non-null body and code "200". Any other body skips
                // the list update but still closes the dialog in the else branch.
                if(body != null && body.getCode().equals("200")){

                    try{
                        // A refresh or filter change passes isClear true and replaces the list;
                        // load-more passes false and appends the new page after the existing rows.
                        if (isClear) {
                            applyList.clear();
                        }

                        // Stored even when the page is empty, so onLoadMore always compares
                        // against the latest total the server reported.
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        // A null or empty page leaves the list as it is, so on a refresh with no
                        // results the list stays cleared and isShow shows the empty layout.
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();

                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        // finally closes the dialog even if reading the body throws inside try.
                        ADIWebUtils.closeDialog();
                    }
                }else{
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Throwable t) {
                // A network failure leaves applyList, mTotal and the adapter untouched, closes the
                // dialog and shows the network error toast.
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 根据shipId显示保养申请单
     */
    private void getMaintainTaskList(int mLimit, int mOffset, long shipId, String department, final boolean isClear){
        // Same flow as getMaintainAllTaskList, but the request is limited to one ship id.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyMaintainTask(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 显示所有船的购买申请单
     */
    private void getPurchaseAllTaskList(int mLimit, int mOffset, String department, final boolean isClear){
        // Same flow for purchase records across all ships, filtered by department when one is set.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyAllPurchaseTask(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 根据shipId显示购买申请单
     */
    private void getPurchaseTaskList(int mLimit, int mOffset, long shipId, String department, final boolean isClear){
        // Purchase records for one ship, with the same clear-or-append handling of the response.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyPurchaseTask(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 显示所有船的维修申请单
     */
    private void getRepairAllTaskList(int mLimit, int mOffset, String department, final boolean isClear){
        // Repair records across all ships, filtered by department when one is set.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyAllRepairTask(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 根据shipId显示维修申请单
     */
    private void getRepairTaskList(int mLimit, int mOffset, long shipId, String department, final boolean isClear){
        // Repair records for one ship, with the same clear-or-append handling.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyRepairTask(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 显示所有船的文件修改申请单
     */
    private void getModifyAllTaskList(int mLimit, int mOffset, String department, final boolean isClear){
        // File-modify records across all ships, filtered by department when one is set.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyAllFileModify(mLimit, mOffset, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 根据shipId显示文件修改申请单
     */
    private void getModifyTaskList(int mLimit, int mOffset, long shipId, String department, final boolean isClear){
        // File-modify records for one ship, with the same clear-or-append handling.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyFileModify(mLimit, mOffset, shipId, department, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 显示所有船的校正申请单
     */
    private void getCorrectionAllTaskList(int mLimit, int mOffset, String correctionType, final boolean isClear){
        // Correction records across all ships. correctionType is UNCONFORMITY or PROBLEM and takes
        // the place of the department filter.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyAllCheckChangeList(mLimit, mOffset, correctionType, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * 根据shipId显示校正的申请单
     */
    private void getCorrectionTaskList(int mLimit, int mOffset, long shipId, String correctionType, final boolean isClear){
        // Correction records for one ship id; typeJudge also sends shore-based id 0 here.
        Call<BaseResponse<CommonResponse<ToDoBean>>> call = HttpUtil.getMeService().getApplyCheckChangeList(mLimit, mOffset, shipId, correctionType, null);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<ToDoBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<ToDoBean>>> call, Response<BaseResponse<CommonResponse<ToDoBean>>> response) {
                super.onResponse(call, response);

                BaseResponse<CommonResponse<ToDoBean>> body = response.body();
                if(body != null && body.getCode().equals("200")){

                    try{
                        if (isClear) {
                            applyList.clear();
                        }
                        mTotal = body.getData().getTotal();
                        List<ToDoBean> items = body.getData().getItems();
                        if(items != null && items.size()>0){
                            applyList.addAll(items);
                        }
                        isShow(applyList);
                        applyAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        ADIWebUtils.closeDialog();
                    }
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
     * The parameter shadows the field, and every caller passes applyList. A list of 3 rows shows
     * the list; an empty or null list hides it and shows llNoTask.
     */
    private void isShow(List<ToDoBean> applyList) {
        if(applyList != null && applyList.size()>0){
            llNoTask.setVisibility(View.GONE);
            swipeToLoad.setVisibility(View.VISIBLE);
        }else{
            swipeToLoad.setVisibility(View.GONE);
            llNoTask.setVisibility(View.VISIBLE);
        }
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Starts the next page after the items already shown, so a load that made no request or
        // failed asks for the same page again. A refresh or a filter change resets it to 0.
        mOffset = applyList.size();
        // This test is the same as mOffset < mTotal. For example, with 10 rows and a total of 23
        // it asks for rows from 10 on, and once all 23 are shown the "no more data" toast appears
        // instead.
        if (mOffset <= mTotal && mOffset != mTotal) {
            // The connectivity check is made before any request, so an offline load-more only
            // shows the network error toast.
            if (ADIWebUtils.isConnect(this)) {
                typeJudge(type, false);
            } else {
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        } else {
            ToastHelper.showToast(context, R.string.no_more_data);
        }
        // The loading indicator is stopped right away, while the page request started above is
        // still running asynchronously.
        swipeToLoad.setLoadingMore(false);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Starting again at 0 with isClear true replaces the list with the first page under the
        // current filters.
        mOffset = 0;
        if (ADIWebUtils.isConnect(this)) {
            typeJudge(type,true);
        } else {
            ToastHelper.showToast(context, R.string.hint_net_error);
        }
        // As with load-more, the refresh indicator stops without waiting for the response.
        swipeToLoad.setRefreshing(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through MyApplyTaskActivity$$ViewBinder.bind; the view fields
        // are null until this call returns.
        ButterKnife.bind(this);
    }
}
