/*
 * Builds the management home screen: the toolbar shows the stored user's company name, and a grid
 * shows one tile for each module the user's permission list allows. setView reads the saved
 * profile, adds a tile for every matching permission in a fixed order and passes the list to the
 * grid adapter. initListener then opens the activity for the tapped tile. Both steps share the
 * list, and the click handler identifies a tile by its label rather than its position.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.manageActivity.CrewDeploymentActivity;
import com.galvevio.cgy.activity.manageActivity.CrewMaterialActivity;
import com.galvevio.cgy.activity.manageActivity.InventoryManagerActivity;
import com.galvevio.cgy.activity.manageActivity.MaintainManageActivity;
import com.galvevio.cgy.activity.manageActivity.PurchaseManageActivity;
import com.galvevio.cgy.activity.manageActivity.RepairManageActivity;
import com.galvevio.cgy.activity.manageActivity.SystemCheckActivity;
import com.galvevio.cgy.activity.manageActivity.SystemFileActivity;
import com.galvevio.cgy.activity.manageActivity.TechnologyFileActivity;
import com.galvevio.cgy.adapter.ManagerGridViewAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.bean.ManagerGvBean;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.MyGridView;
import com.alretra.basemodule.common.util.SPHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理
 */

public class ManageFragment extends BaseFragment {

    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.gv_manager)
    MyGridView gvManager;

    /**
     * Set when the fragment is constructed, then replaced in setView by the profile saved under
     * "user_profile".
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    private ManagerGridViewAdapter adapter;
    private List<ManagerGvBean> list = new ArrayList<>();
    /**
     * Icons follow the order of the permission checks in setView, from index 0 for purchase to
     * index 8 for crew; a new module needs its icon and its check at matching positions.
     */
    private int[] imgLogo = new int[]{R.drawable.purchase, R.drawable.inventory, R.drawable.system_file,
            R.drawable.system_check, R.drawable.technology_file, R.drawable.crew_arrgt, R.drawable.maintain,
            R.drawable.repair,R.drawable.crew};


    public static ManageFragment newInstance() {
        Bundle args = new Bundle();
        ManageFragment fragment = new ManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage;
    }


    @Override
    public void initView() {
        // Both steps use gvManager, so the @Bind fields must already be set when this runs.
        setView();
        initListener();

    }

    private void setView() {
        profileEntity = SPHelper.getObject("user_profile", LoginResponse.ProfileEntity.class);
        tvToolbarTitle.setText(ADIWebUtils.nvl(profileEntity.getCompanyName()));

        List<String> permissions = profileEntity.getPermissions();
        // Clearing stops tiles from doubling if setView runs again on the same fragment.
        list.clear();
        // Each check only adds a tile, so the grid holds just the permitted modules in this order;
        // for example, a user with only the system-file and repair permissions gets two tiles:
        // system file at position 0 and repair at position 1.
        if (permissions.contains("CUSTOMER::PURCHASE::RETRIEVE")) {
            //采购管理
            list.add(new ManagerGvBean(imgLogo[0], getResources().getString(R.string.purchase_manage)));
        }
        if (permissions.contains("CUSTOMER::SHIP_STOCK::RETRIEVE")) {
            //库存管理
            list.add(new ManagerGvBean(imgLogo[1], getResources().getString(R.string.inventory_manage)));
        }
        if (permissions.contains("CUSTOMER::SYSTEM_FILE::RETRIEVE")) {
            //体系文档
            list.add(new ManagerGvBean(imgLogo[2], getResources().getString(R.string.system_file)));
        }
        if (permissions.contains("CUSTOMER::CORRECTION::RETRIEVE")) {
            //体系检查
            list.add(new ManagerGvBean(imgLogo[3], getResources().getString(R.string.system_check)));
        }
        if (permissions.contains("CUSTOMER::TECH_FILE::RETRIEVE")) {
            //技术文件
            list.add(new ManagerGvBean(imgLogo[4], getResources().getString(R.string.technology_file)));
        }
        if (permissions.contains("CUSTOMER::CREW_SHIP_PLAN::RETRIEVE")) {
            //船员配备
            list.add(new ManagerGvBean(imgLogo[5], getResources().getString(R.string.crew_deployment)));
        }
        if (permissions.contains("CUSTOMER::MAINTAIN_TASK::RETRIEVE")) {
            //维修管理
            list.add(new ManagerGvBean(imgLogo[6], getResources().getString(R.string.maintain_manage)));
        }
        if (permissions.contains("CUSTOMER::REPAIR_TASK::RETRIEVE")) {
            //修理管理
            list.add(new ManagerGvBean(imgLogo[7], getResources().getString(R.string.repair_manage)));
        }
        if (permissions.contains("CUSTOMER::CREW::RETRIEVE")) {
            //船员管理
            list.add(new ManagerGvBean(imgLogo[8], getResources().getString(R.string.manage_crew)));
        }
        adapter = new ManagerGridViewAdapter(list, getContext());
        gvManager.setAdapter(adapter);
    }

    private void initListener() {
        gvManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions vary between users because unpermitted modules leave no tile, so the
                // tapped tile is matched by comparing its label with each module's string
                // resource. In the two-tile example, position 1 carries the repair label and opens
                // RepairManageActivity. A label that matches none of the nine branches opens
                // nothing.
                if (TextUtils.equals(getResources().getString(R.string.purchase_manage), list.get(position).getText())) {
                    UIHelper.jump(context, PurchaseManageActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.inventory_manage), list.get(position).getText())) {
                    UIHelper.jump(context, InventoryManagerActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.system_file), list.get(position).getText())) {
                    UIHelper.jump(context, SystemFileActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.system_check), list.get(position).getText())) {
                    UIHelper.jump(context, SystemCheckActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.technology_file), list.get(position).getText())) {
                    UIHelper.jump(context, TechnologyFileActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.crew_deployment), list.get(position).getText())) {
                    UIHelper.jump(context, CrewDeploymentActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.maintain_manage), list.get(position).getText())) {
                    UIHelper.jump(context, MaintainManageActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.repair_manage), list.get(position).getText())) {
                    UIHelper.jump(context, RepairManageActivity.class);
                } else if (TextUtils.equals(getResources().getString(R.string.manage_crew), list.get(position).getText())) {
                    UIHelper.jump(context, CrewMaterialActivity.class);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills tvToolbarTitle and gvManager from the view the base class created before returning
        // it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
