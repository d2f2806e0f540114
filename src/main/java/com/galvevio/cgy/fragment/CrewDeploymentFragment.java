/*
 * Shows one rank's crew deployment on a ship in three sections: the crew leaving, the crew
 * currently on board and the planned replacement. Taps on buttons and rows open other screens.
 * newInstance stores the bean in the arguments, initView reads it back, fills the views through
 * setView and builds the delete confirmation view, which a popup shows when delete is tapped.
 * Which buttons appear depends on both the bean's onboard statuses and the logged-in user's
 * permission strings. The host must be a CrewDeploymentActivity, whose ship name, ship id and
 * refresh method the fragment uses.
 */
package com.galvevio.cgy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.manageActivity.AddOnBoardActivity;
import com.galvevio.cgy.activity.manageActivity.CrewDeploymentActivity;
import com.galvevio.cgy.activity.manageActivity.CrewDeploymentDetailActivity;
import com.galvevio.cgy.activity.manageActivity.SetSignOffPlanActivity;
import com.galvevio.cgy.activity.manageActivity.SignOffOperationActivity;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.CircleImageView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.squareup.picasso.Picasso;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 船员部署页的Fragment
 */
public class CrewDeploymentFragment extends BaseFragment {

    @Bind(R.id.iv_leaving_crew_photo)
    CircleImageView ivLeavingCrewPhoto;
    @Bind(R.id.tv_leaving_name)
    TextView tvLeavingName;
    @Bind(R.id.tv_leaving_up_time)
    TextView tvLeavingUpTime;
    @Bind(R.id.tv_leaving_under_time)
    TextView tvLeavingUnderTime;
    @Bind(R.id.ll_leaving)
    LinearLayout llLeaving;
    @Bind(R.id.btn_no_leaving)
    Button btnNoLeaving;
    @Bind(R.id.iv_inship_crew_photo)
    CircleImageView ivInshipCrewPhoto;
    @Bind(R.id.tv_inship_name)
    TextView tvInshipName;
    @Bind(R.id.tv_inship_up_time)
    TextView tvInshipUpTime;
    @Bind(R.id.tv_inship_under_time)
    TextView tvInshipUnderTime;
    @Bind(R.id.btn_get_out_ship)
    Button btnGetOutShip;
    @Bind(R.id.btn_get_out_ship_plan)
    Button btnGetOutShipPlan;
    @Bind(R.id.ll_inship)
    LinearLayout llInship;
    @Bind(R.id.btn_add_boarding)
    Button btnAddBoarding;
    @Bind(R.id.btn_no_boarding)
    Button btnNoBoarding;
    @Bind(R.id.iv_replace_crew_photo)
    CircleImageView ivReplaceCrewPhoto;
    @Bind(R.id.tv_replace_name)
    TextView tvReplaceName;
    @Bind(R.id.tv_replace_up_time)
    TextView tvReplaceUpTime;
    @Bind(R.id.tv_replace_under_time)
    TextView tvReplaceUnderTime;
    @Bind(R.id.btn_modify)
    Button btnModify;
    @Bind(R.id.btn_delete)
    Button btnDelete;
    @Bind(R.id.ll_replace)
    LinearLayout llReplace;
    @Bind(R.id.btn_add_replace)
    Button btnAddReplace;
    @Bind(R.id.btn_no_replace)
    Button btnNoReplace;
    @Bind(R.id.ll_ship_plan_fragment)
    LinearLayout llShipPlanFragment;
    @Bind(R.id.ll_inship_btn)
    LinearLayout llInShipBtn;
    @Bind(R.id.ll_replace_btn)
    LinearLayout llReplaceBtn;
    @Bind(R.id.btn_replace_no_permissions)
    Button btnReplaceNoPermissions;
    @Bind(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Bean currently on screen; every setView call replaces it, and the click handlers and the
     * delete request read it, so actions use the latest bean.
     */
    private ShipPlanSeamanBean rankCrewInfoBean;
    /**
     * Delete confirmation view, inflated once in initView and reused each time the delete popup
     * opens.
     */
    private View popView;
    /**
     * Created on a delete tap by TimePickerPopup.showPopupWindow, which receives the previous
     * instance; the cancel button and a successful delete dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Host activity, cast from context in initView; supplies ship name and id to launched screens
     * and the refresh after deleting.
     */
    private CrewDeploymentActivity activity;
    /**
     * Read once when the fragment instance is constructed, so setView's permission checks use the
     * profile as it was then.
     */
    private LoginResponse.ProfileEntity profileEntity = UserHelper.getProfileEntity();
    /**
     * Current crew's onboard status as text. The current-crew part of setView writes it and the
     * replacement part reads it right after, so that order matters; it is empty when no crew is on
     * board.
     */
    private String currOnBoardStatus = "";

    /**
     * 新建Fragment实例并传值的方法
     */
    public static CrewDeploymentFragment newInstance(ShipPlanSeamanBean rankCrewInfoBean) {
        // The key must match the one initView reads back; the bean travels as a Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("rankCrewInfoBean", rankCrewInfoBean);
        CrewDeploymentFragment fragment = new CrewDeploymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_crew_deployment;
    }

    @Override
    public void initView() {
        // Cast throws ClassCastException unless the host is CrewDeploymentActivity.
        activity = (CrewDeploymentActivity) context;
        if (getArguments() != null) {
            // Without arguments the bean stays null and setView shows the no-data layout.
            rankCrewInfoBean = (ShipPlanSeamanBean) getArguments().getSerializable("rankCrewInfoBean");
        }
        setView(rankCrewInfoBean);
        // Built after the views are filled; it is only shown when the delete button is tapped.
        popView = initPopView();
    }

    /**
     * 重新设置登船部署信息
     */
    public void setView(ShipPlanSeamanBean rankCrewInfoBean) {
        // Stored before rendering so later clicks and the delete request act on this bean, not an
        // earlier one.
        this.rankCrewInfoBean = rankCrewInfoBean;
        // Permission strings of the logged-in user; each button below is gated by a contains check
        // against a fixed string.
        List<String> permissions = profileEntity.getPermissions();
        if (rankCrewInfoBean != null) {
            llNoData.setVisibility(View.GONE);
            llShipPlanFragment.setVisibility(View.VISIBLE);
            if (rankCrewInfoBean.getPrevCrewShip() != null) {
//            如果有离船船员，设置信息
                btnNoLeaving.setVisibility(View.GONE);
                llLeaving.setVisibility(View.VISIBLE);
                // Each time text is a label resource followed by the nvl of the date, for example
                // the boarding label then the sign-on date.
                StringBuffer signOnDate = new StringBuffer();
                StringBuffer signOffDate = new StringBuffer();
                tvLeavingName.setText(ADIWebUtils.nvl(rankCrewInfoBean.getPrevCrewShip().getCrewName()));
                signOnDate.append(getResources().getString(R.string.boarding)).append(ADIWebUtils.nvl(rankCrewInfoBean.getPrevCrewShip().getSignOnDate()));
                tvLeavingUpTime.setText(signOnDate);
                signOffDate.append(getResources().getString(R.string.ashore_colon)).append(ADIWebUtils.nvl(rankCrewInfoBean.getPrevCrewShip().getSignOffDate()));
                tvLeavingUnderTime.setText(signOffDate);
                // Picasso shows crew_default while loading and on error; with no photo object the
                // default image is set directly.
                if (rankCrewInfoBean.getPrevCrewShip().getCrewPhoto() != null) {
                    Picasso.with(context)
                            .load(rankCrewInfoBean.getPrevCrewShip().getCrewPhoto().getFileUrl())
                            .error(R.mipmap.crew_default)
                            .placeholder(R.mipmap.crew_default)
                            .into(ivLeavingCrewPhoto);
                } else {
                    ivLeavingCrewPhoto.setImageResource(R.mipmap.crew_default);
                }
            } else {
//            否则，显示无离船船员按钮
                llLeaving.setVisibility(View.GONE);
                btnNoLeaving.setVisibility(View.VISIBLE);
            }

            if (rankCrewInfoBean.getCurrCrewShip() != null) {
//            如果有在职，设置信息
                btnAddBoarding.setVisibility(View.GONE);
                btnNoBoarding.setVisibility(View.GONE);
//            如果有修改权限，设置下船部署操作可见
                if (rankCrewInfoBean.getCurrCrewShip().getOnBoardStatus() == 1 && permissions.contains("CUSTOMER::CREW_SHIP::UPDATE")) {
                    llInShipBtn.setVisibility(View.VISIBLE);
                } else {
                    llInShipBtn.setVisibility(View.GONE);
                }
                llInship.setVisibility(View.VISIBLE);
                StringBuffer signOnDate = new StringBuffer();
                StringBuffer signOffDate = new StringBuffer();
                tvInshipName.setText(ADIWebUtils.nvl(rankCrewInfoBean.getCurrCrewShip().getCrewName()));
                signOnDate.append(getResources().getString(R.string.boarding)).append(ADIWebUtils.nvl(rankCrewInfoBean.getCurrCrewShip().getSignOnDate()));
                tvInshipUpTime.setText(signOnDate);
                // **** 重要判断 ****
                currOnBoardStatus = ADIWebUtils.nvl(rankCrewInfoBean.getCurrCrewShip().getOnBoardStatus());
                // Example: status 1 gives the planned-ashore label before the sign-off date; any
                // other value gives the ashore label, reading the date as actual.
                if (currOnBoardStatus.equals("1")) {
                    signOffDate.append(getResources().getString(R.string.plan_ashore)).append(ADIWebUtils.nvl(rankCrewInfoBean.getCurrCrewShip().getSignOffDate()));
                } else {
                    signOffDate.append(getResources().getString(R.string.ashore_colon)).append(ADIWebUtils.nvl(rankCrewInfoBean.getCurrCrewShip().getSignOffDate()));
                }
                tvInshipUnderTime.setText(signOffDate);
                if (rankCrewInfoBean.getCurrCrewShip().getCrewPhoto() != null) {
                    Picasso.with(context)
                            .load(rankCrewInfoBean.getCurrCrewShip().getCrewPhoto().getFileUrl())
                            .error(R.mipmap.crew_default)
                            .placeholder(R.mipmap.crew_default)
                            .into(ivInshipCrewPhoto);
                } else {
                    ivInshipCrewPhoto.setImageResource(R.mipmap.crew_default);
                }
            } else {
//            否则，设置添加登船按钮
                llInship.setVisibility(View.GONE);
                // Cleared so a status left from an earlier bean cannot block the replacement
                // buttons.
                currOnBoardStatus = "";
                // The add-boarding button needs CREW_SHIP::CREATE; without it the no-boarding
                // button is shown in its place.
                if (permissions.contains("CUSTOMER::CREW_SHIP::CREATE")) {
                    btnNoBoarding.setVisibility(View.GONE);
                    btnAddBoarding.setVisibility(View.VISIBLE);
                } else {
                    btnAddBoarding.setVisibility(View.GONE);
                    btnNoBoarding.setVisibility(View.VISIBLE);
                }
            }

            if (rankCrewInfoBean.getNextCrewShip() != null) {
//            如果有替换，设置信息，和修改删除按钮
                btnAddReplace.setVisibility(View.GONE);
                btnReplaceNoPermissions.setVisibility(View.GONE);
                btnNoReplace.setVisibility(View.GONE);
                ShipPlanSeamanBean.NextCrewShip nextCrewShip = rankCrewInfoBean.getNextCrewShip();
                // A null onboard status marks a plan not yet boarded; only then does the
                // modify/delete row appear, each button gated by its own CREW_SHIP_PLAN
                // permission.
                if (nextCrewShip.getOnBoardStatus() == null) {
//                如果是计划状态，才显示修改删除按钮
                    llReplaceBtn.setVisibility(View.VISIBLE);
                    if (permissions.contains("CUSTOMER::CREW_SHIP_PLAN::UPDATE")) {
                        btnModify.setVisibility(View.VISIBLE);
                    } else {
                        btnModify.setVisibility(View.GONE);
                    }
                    if (permissions.contains("CUSTOMER::CREW_SHIP_PLAN::DELETE")) {
                        btnDelete.setVisibility(View.VISIBLE);
                    } else {
                        btnDelete.setVisibility(View.GONE);
                    }
                } else {
//                否则，隐藏按钮
                    llReplaceBtn.setVisibility(View.GONE);
                }
                llReplace.setVisibility(View.VISIBLE);
                StringBuffer signOnDate = new StringBuffer();
                StringBuffer signOffDate = new StringBuffer();
                tvReplaceName.setText(ADIWebUtils.nvl(nextCrewShip.getCrewName()));
//                该条数据下船的船员，在职状态不同，所要展示的时间不同
                if (nextCrewShip.getOnBoardStatus() == null) {
                    signOnDate.append(getResources().getString(R.string.plan_board)).append(ADIWebUtils.nvl(nextCrewShip.getSignOnDate()));
                    signOffDate.append(getResources().getString(R.string.plan_ashore)).append(ADIWebUtils.nvl(nextCrewShip.getSignOffDate()));
                } else if (nextCrewShip.getOnBoardStatus() == 1) {
                    signOnDate.append(getResources().getString(R.string.boarding)).append(ADIWebUtils.nvl(nextCrewShip.getSignOnDate()));
                    signOffDate.append(getResources().getString(R.string.plan_ashore)).append(ADIWebUtils.nvl(nextCrewShip.getSignOffDate()));
                } else if (nextCrewShip.getOnBoardStatus() == 2) {
                    signOnDate.append(getResources().getString(R.string.boarding)).append(ADIWebUtils.nvl(nextCrewShip.getSignOnDate()));
                    signOffDate.append(getResources().getString(R.string.ashore_colon)).append(ADIWebUtils.nvl(nextCrewShip.getSignOffDate()));
                }
                tvReplaceUpTime.setText(signOnDate);
                tvReplaceUnderTime.setText(signOffDate);
                if (rankCrewInfoBean.getNextCrewShip().getCrewPhoto() != null) {
                    Picasso.with(context)
                            .load(rankCrewInfoBean.getNextCrewShip().getCrewPhoto().getFileUrl())
                            .error(R.mipmap.crew_default)
                            .placeholder(R.mipmap.crew_default)
                            .into(ivReplaceCrewPhoto);
                } else {
                    ivReplaceCrewPhoto.setImageResource(R.mipmap.crew_default);
                }
            } else {
//            否则，设置添加替换按钮
                llReplace.setVisibility(View.GONE);
//                如果在职船员状态为2，不能委派替换
                if (currOnBoardStatus.equals("2")) {
                    btnAddReplace.setVisibility(View.GONE);
                    btnReplaceNoPermissions.setVisibility(View.GONE);
                    btnNoReplace.setVisibility(View.VISIBLE);
                } else {
                    btnNoReplace.setVisibility(View.GONE);
                    if (permissions.contains("CUSTOMER::CREW_SHIP_PLAN::CREATE")) {
                        btnReplaceNoPermissions.setVisibility(View.GONE);
                        btnAddReplace.setVisibility(View.VISIBLE);
                    } else {
                        btnAddReplace.setVisibility(View.GONE);
                        btnReplaceNoPermissions.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Null bean: the whole deployment layout is hidden and only the no-data view shows.
            llShipPlanFragment.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 删除船员部署信息的弹窗
     */
    private View initPopView() {
        // Inflated with no parent; the popup window supplies the container when shown.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_delete, null);
        TextView title = (TextView) view.findViewById(R.id.tv_delete_text);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_delete_ok);
        View tvCancel = view.findViewById(R.id.tv_delete_cancel);
        title.setText(R.string.delete_ship_plan_really);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming starts the request; the popup stays open until a successful response
                // dismisses it.
                deleteNextCrew();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return view;
    }

    /**
     * 删除船员部署信息
     */
    private void deleteNextCrew() {
        // The id comes from the bean's next crew at confirm time, so it follows the latest
        // setView.
        Call<BaseResponse> call = HttpUtil.getManageService().deleteNextCrewInfo(rankCrewInfoBean.getNextCrewShip().getId());
        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // The superclass runs first so CommonCallback's shared response handling always
                // happens.
                super.onResponse(call, response);
                BaseResponse baseResponse = response.body();
                if (baseResponse != null) {
                    try {
                        // Only code "200" counts as success; other codes or a null body leave the
                        // popup open with no message.
                        if ("200".equals(baseResponse.getCode())) {
                            // The activity reloads the data before the popup closes and the
                            // success toast appears.
                            activity.refresh();
                            popupWindow.dismiss();
                            ToastHelper.showToast(context, R.string.delete_successful);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                // On network failure only a toast is shown; the popup stays open so the user can
                // retry or cancel.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * ButterKnife routes taps on the listed ids here; the no-data buttons are not listed and do
     * nothing.
     */
    @OnClick({R.id.btn_modify, R.id.btn_delete, R.id.btn_get_out_ship, R.id.ll_leaving,
            R.id.ll_inship, R.id.ll_replace, R.id.btn_add_replace, R.id.btn_add_boarding, R.id.btn_get_out_ship_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_boarding:
//                登船
                Intent intent = new Intent(context, AddOnBoardActivity.class);
                // The flag value 2 is passed unchanged to AddOnBoardActivity along with ship and
                // rank.
                intent.putExtra("flag", 2);
                intent.putExtra("shipName", activity.getShipName());
                intent.putExtra("shipId", activity.getShipId());
                intent.putExtra("rankName", rankCrewInfoBean.getRankName());
                intent.putExtra("rankId", rankCrewInfoBean.getRankId());
                // The planned next crew goes along too; it is null when no replacement is planned.
                intent.putExtra("nextCrewShip", rankCrewInfoBean.getNextCrewShip() != null ? rankCrewInfoBean.getNextCrewShip() : null);
                context.startActivity(intent);
                break;
            case R.id.btn_add_replace:
//                替换
                Long currIdAdd = null;
                if (rankCrewInfoBean.getCurrCrewShip() != null) {
                    currIdAdd = rankCrewInfoBean.getCurrCrewShip().getId();
                }
                UIHelper.gotoAddDeploymentInfoActivity(context, "ADD", activity.getShipName(), rankCrewInfoBean.getRankName(),
                        currIdAdd, activity.getShipId(), rankCrewInfoBean.getRankId(), null);
                break;
            case R.id.btn_delete:
//                删除
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, view, popView, -1, -2, Gravity.CENTER, context);
                ScreenHelper.setScreenAlpha(context);
                break;
            case R.id.btn_get_out_ship:
//                下船
                gotoSignOffOperationActivity();
                break;
            case R.id.btn_get_out_ship_plan:
//                设置下船计划
                gotoSetSignOffPlanActivity();
                break;
            case R.id.btn_modify:
//                修改替换
                Long currId = null;
                if (rankCrewInfoBean.getCurrCrewShip() != null) {
                    currId = rankCrewInfoBean.getCurrCrewShip().getId();
                }
                UIHelper.gotoAddDeploymentInfoActivity(context, "MODIFY", activity.getShipName(), rankCrewInfoBean.getRankName(),
                        currId, activity.getShipId(), rankCrewInfoBean.getRankId(), rankCrewInfoBean.getNextCrewShip());
                break;
            case R.id.ll_inship:
//                工作经历
                UIHelper.gotoWorkExperienceActivity(context, rankCrewInfoBean.getCurrCrewShip().getId(),
                        rankCrewInfoBean.getCurrCrewShip().getCrewId(), activity.getShipName());
                break;
            case R.id.ll_leaving:
//                工作经历
                UIHelper.gotoWorkExperienceActivity(context, rankCrewInfoBean.getPrevCrewShip().getId(),
                        rankCrewInfoBean.getPrevCrewShip().getCrewId(), activity.getShipName());
                break;
            case R.id.ll_replace:
//                根据下船条件判断gotoWorkExperienceActivity或CrewDeploymentDetailActivity
                if (rankCrewInfoBean.getNextCrewShip().getOnBoardStatus() != null) {
                    UIHelper.gotoWorkExperienceActivity(context, rankCrewInfoBean.getNextCrewShip().getId(),
                            rankCrewInfoBean.getNextCrewShip().getCrewId(), activity.getShipName());
                } else {
                    Intent intent1 = new Intent(activity, CrewDeploymentDetailActivity.class);
                    intent1.putExtra("nextCrewShip", rankCrewInfoBean.getNextCrewShip());
                    activity.startActivity(intent1);
                }
                break;
        }
    }

    /**
     * 去下船操作的方法
     */
    private void gotoSignOffOperationActivity() {
        // Passes both current and next crew so the sign-off screen sees who is leaving and who
        // replaces them.
        Intent intent = new Intent(activity, SignOffOperationActivity.class);
        intent.putExtra("shipName", activity.getShipName());
        intent.putExtra("rankName", rankCrewInfoBean.getRankName());
        intent.putExtra("rankId", rankCrewInfoBean.getRankId());
        intent.putExtra("currCrewShip", rankCrewInfoBean.getCurrCrewShip());
        intent.putExtra("nextCrewShip", rankCrewInfoBean.getNextCrewShip());
        activity.startActivity(intent);
    }

    /**
     * 去设置下船计划
     */
    private void gotoSetSignOffPlanActivity() {
        Intent intent = new Intent(context, SetSignOffPlanActivity.class);
        // Reached only from a button setView shows when a current crew exists, so both ids are
        // available.
        intent.putExtra("currId", rankCrewInfoBean.getCurrCrewShip().getId());
        intent.putExtra("crewId", rankCrewInfoBean.getCurrCrewShip().getCrewId());
        intent.putExtra("shipId", activity.getShipId());
        context.startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding after the base class returns the root view fills the @Bind fields from that
        // view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the bound view references while the fragment
        // instance lives on.
        ButterKnife.unbind(this);
    }
}
