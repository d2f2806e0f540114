/*
 * Shows the crew plan for one ship at a time, with a ship picker, a crew-count line and a crew
 * list whose selected row is detailed in an embedded CrewDeploymentFragment. initView attaches the
 * list adapter and then requests all ships; once they arrive, initFilterRender selects the first
 * ship and calls getShipPlan, which fetches the plan for the current shipId and passes its first
 * entry to setView. setView fills the count text, refills the rankCrewInfoList that the adapter
 * reads from, and swaps in a new fragment for the selected row. Picking a ship in the filter
 * popup, returning to the screen, or calling refresh each rerun getShipPlan with the current
 * shipId.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ShipPlanSeamanAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.CrewDeploymentFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.bean.ShipPlanBean;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.LoginResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UserHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.component.filterrender.FilterRender;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 船员配备
 */

public class CrewDeploymentActivity extends BaseActivity {
    @Bind(R.id.tv_back_crew_deployment)
    TextView tvBack;
    @Bind(R.id.tv_title_crew_deployment)
    TextView tvTitle;
    @Bind(R.id.iv_add_crew_deployment)
    ImageView ivAdd;
    @Bind(R.id.tv_number_crew_deployment)
    TextView tvSeamanNumber;
    @Bind(R.id.lv_seaman_crew_deployment)
    ListView lvSeaman;
    @Bind(R.id.rl_situation_crew_deployment)
    FrameLayout rlShipPlan;
    @Bind(R.id.tv_filter_crew_deployment)
    TextView tvFilter;
    @Bind(R.id.iv_flag_filter_crew_deployment)
    ImageView ivFlagFilter;
    @Bind(R.id.rl_filter_crew_deployment)
    RelativeLayout rlFilterShipPlan;
    @Bind(R.id.line_crew_deployment)
    View lineShipPlan;
    @Bind(R.id.ll_crew_deployment)
    LinearLayout llShipPlan;
    @Bind(R.id.ll_no_crew_deployment)
    LinearLayout llNoShipPlan;
    private ShipPlanSeamanAdapter seamanAdapter;
    private FilterRender mShipFilterRender;
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    /**
     * Backing list shared with seamanAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same list object.
     */
    private List<ShipPlanSeamanBean> rankCrewInfoList = new ArrayList<>();
    private LoginResponse.ProfileEntity profileEntity;
    /**
     * Crew list size before the latest reload, compared with the new size in setView to decide
     * whether the current selection is kept.
     */
    private int positionTotal = 0;
    /**
     * Index of the highlighted crew row; it survives a reload as long as the list length does not
     * change.
     */
    private int selectNum = 0;
    /**
     * Ship whose plan is shown; 0 until initFilterRender picks the first ship.
     */
    private long shipId;
    private CrewDeploymentFragment crewDeploymentFragment;
    private String shipName;
    /**
     * minNum and currNum come from the last loaded plan and feed both the count line and the
     * explanation popup.
     */
    private int minNum;
    private int currNum;
    private PopupWindow explainPopupWindow;
    private View explainPopView;
    /**
     * TextView inside explainPopView, assigned by initExplainPopView and rewritten each time the
     * popup opens.
     */
    TextView manNumber;

    /**
     * The plan is reloaded on every return to the foreground, so counts and the crew list pick up
     * changes made in AddOnBoardActivity. shipId stays 0 until the ship list has arrived, so the
     * reload waits for the filter to be built.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mShipFilterRender != null) {
            getShipPlan();
        }
    }

    @Override
    public void layout() {
        setContentView(R.layout.activity_crew_deployment);
        profileEntity = UserHelper.getProfileEntity();
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.crew_deployment);
        // Only users holding the crew-ship create permission see the add button.
        if (profileEntity.getPermissions().contains("CUSTOMER::CREW_SHIP::CREATE")){
            ivAdd.setVisibility(View.VISIBLE);
        }else {
            ivAdd.setVisibility(View.GONE);
        }
        // The adapter must be attached before getShipData runs, because the plan callbacks call
        // notifyDataSetChanged on seamanAdapter.
        bindAdapter();
        getShipData();
        initListener();
        // The popup is inflated once here, while minNum and currNum are still 0; onClick rewrites
        // its text with the current counts before each display.
        explainPopView = initExplainPopView();
    }

    private void bindAdapter() {
        seamanAdapter = new ShipPlanSeamanAdapter(this, rankCrewInfoList);
        lvSeaman.setAdapter(seamanAdapter);
    }

    private void initListener() {
        lvSeaman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The existing fragment is updated in place rather than replaced, and selectNum
                // records the row so the next reload in setView reselects it.
                seamanAdapter.setSelectItem(position);
                seamanAdapter.notifyDataSetChanged();
                crewDeploymentFragment.setView(rankCrewInfoList.get(position));
                selectNum = position;
            }
        });
    }


    /**
     * Loads up to 1000 ships in one request. mShipList and mShipListId are parallel lists: the
     * same index always refers to the same ship. The loading dialog shown here is closed in
     * getShipPlan's callback, or here when no filter could be built.
     */
    private void getShipData() {
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService()
                .getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try {
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            // If data is null, getItems throws; if the list is empty,
                            // initFilterRender throws on get(0). Both are caught below and leave
                            // mShipFilterRender null.
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                            initFilterRender();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // Once a filter exists, getShipPlan has taken over the loading dialog and closes
                // it in its own callback; otherwise the dialog is closed here so it does not stay
                // open.
                if (mShipFilterRender == null) {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);

            }
        });
    }

    private void initFilterRender() {
        // Needs at least one ship. The first ship is labelled and loaded by default, matching
        // setDefaultIndex(0).
        tvFilter.setText(mShipList.get(0));
        shipId = mShipListId.get(0);
        mShipFilterRender = new FilterRender(this, mShipList, rlFilterShipPlan, this);
        mShipFilterRender.setDefaultIndex(0);
        mShipFilterRender.setOnPopupItemClickListener(new FilterRender.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(View view, int position) {
                mShipFilterRender.hidePopupWindow();
                // The popup position indexes both lists, so the label and shipId always change
                // together.
                tvFilter.setText(mShipList.get(position));
                shipId = mShipListId.get(position);
                getShipPlan();
            }
        });
        mShipFilterRender.setOnPopupDismissClickListener(new FilterRender.OnPopupDismissClickListener() {
            @Override
            public void onPopupDismissClick() {
                // Restores the collapsed look that onClick switched to blue text with an up arrow
                // when the popup opened.
                tvFilter.setTextColor(getResources().getColor(R.color.color0D0D0D));
                ivFlagFilter.setImageResource(R.mipmap.down_gray);

            }
        });
        getShipPlan();
    }

    private void getShipPlan() {
        Call<BaseResponse<List<ShipPlanBean>>> call = HttpUtil.getManageService().getShipPlanInfo(shipId);
        call.enqueue(new CommonCallback<BaseResponse<List<ShipPlanBean>>>() {

            @Override
            public void onResponse(Call<BaseResponse<List<ShipPlanBean>>> call, Response<BaseResponse<List<ShipPlanBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<List<ShipPlanBean>> body = response.body();
                try {
                    if (body != null && "200".equals(body.getCode())) {
                        List<ShipPlanBean> data = body.getData();
                        if (data != null && data.size() > 0) {
                            // Only the first plan in the returned list is displayed.
                            setView(data.get(0));
                        } else if (data != null) {
                            rankCrewInfoList.clear();
                            seamanAdapter.notifyDataSetChanged();
                            lineShipPlan.setVisibility(View.GONE);
                            llShipPlan.setVisibility(View.GONE);
                            llNoShipPlan.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastHelper.showToast(CrewDeploymentActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block closes the loading dialog after every response, including
                    // non-200 codes and exceptions thrown while building the view.
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ShipPlanBean>>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setView(ShipPlanBean data) {
        shipName = data.getShipName();
        StringBuffer str = new StringBuffer();
        minNum = data.getMinNum();
        currNum = data.getCurrNum();
        // Produces text such as "<inship> 12 / 20", followed by the empty and people strings.
        str.append(getResources().getString(R.string.inship))
                .append(" ")
                .append(currNum)
                .append(" / ")
                .append(minNum)
                .append(getResources().getString(R.string.empty))
                .append(getResources().getString(R.string.people));
        SpannableString spannableString = new SpannableString(str.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color3296E1));
        // Colours the current count. With an inship text of length L and currNum 12, the slash
        // sits at L+4, so start = L+4-2-1 = L+1 (the first digit) and end = L+4, covering "12 "
        // just before the slash.
        int start = str.indexOf("/") - String.valueOf(data.getCurrNum()).length() - 1;
        int end = str.indexOf("/");
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvSeamanNumber.setText(spannableString);
        if (data.getRankCrewInfoList() != null && data.getRankCrewInfoList().size() > 0) {
            llNoShipPlan.setVisibility(View.GONE);
            lineShipPlan.setVisibility(View.VISIBLE);
            llShipPlan.setVisibility(View.VISIBLE);
            // Example: the list had 5 rows with row 3 selected. A reload that returns 5 rows keeps
            // row 3 selected, while a reload that returns 6 rows resets the selection to row 0.
            positionTotal = rankCrewInfoList.size();
            rankCrewInfoList.clear();
            rankCrewInfoList.addAll(data.getRankCrewInfoList());
            if (positionTotal != rankCrewInfoList.size()) {
                selectNum = 0;
            }
            seamanAdapter.setSelectItem(selectNum);
            seamanAdapter.notifyDataSetChanged();
            // The list scrolls back to the top only when the first row is selected; a kept
            // selection leaves the scroll position alone.
            if (selectNum == 0) {
                lvSeaman.setSelection(selectNum);
            }
            // A fresh fragment for the selected row replaces whatever occupied the container, so
            // later item clicks update this new instance.
            crewDeploymentFragment = CrewDeploymentFragment.newInstance(rankCrewInfoList.get(selectNum));
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.rl_situation_crew_deployment, crewDeploymentFragment)
                    .commit();
        } else {
            // A plan with no crew rows hides the list. Unlike the empty-plan branch in
            // getShipPlan, this branch leaves rankCrewInfoList and the adapter untouched.
            lineShipPlan.setVisibility(View.GONE);
            llShipPlan.setVisibility(View.GONE);
            llNoShipPlan.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_add_crew_deployment, R.id.tv_number_crew_deployment, R.id.rl_filter_crew_deployment, R.id.tv_back_crew_deployment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_crew_deployment:
                // 添加
                Intent intent = new Intent(context,AddOnBoardActivity.class);
                // AddOnBoardActivity receives the current ship, no preselected rank (id 0 with the
                // "select" label), and the first row's nextCrewShip, or null when the list is
                // empty.
                intent.putExtra("flag",1);
                intent.putExtra("shipName", shipName);
                intent.putExtra("shipId", shipId);
                intent.putExtra("rankName", getResources().getString(R.string.select));
                intent.putExtra("rankId", 0);
                intent.putExtra("nextCrewShip", rankCrewInfoList != null && rankCrewInfoList.size()>0 ? rankCrewInfoList.get(0).getNextCrewShip() : null);
                context.startActivity(intent);
                break;
            case R.id.tv_number_crew_deployment:
                //解释窗口
                StringBuffer str = new StringBuffer();
                // The counts are read at click time, so the popup reflects the most recently
                // loaded plan rather than the zeros it was inflated with.
                str.append(getResources().getString(R.string.minimum_safe_manning))
                        .append(minNum)
                        .append(getResources().getString(R.string.people))
                        .append(getResources().getString(R.string.comma))
                        .append(getResources().getString(R.string.inship))
                        .append(currNum)
                        .append(getResources().getString(R.string.people));
                manNumber.setText(str.toString());
                explainPopupWindow = null;
                explainPopupWindow = TimePickerPopup.showPopupWindow(explainPopupWindow, view, explainPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, this);
                ScreenHelper.setScreenAlpha(context);
                break;
            case R.id.rl_filter_crew_deployment:
                // Blue text and an up arrow mark the filter as open until the dismiss listener set
                // in initFilterRender resets them.
                tvFilter.setTextColor(getResources().getColor(R.color.color3296E1));
                ivFlagFilter.setImageResource(R.mipmap.up_blue);
                // Before the ship list has loaded there is no filter, so the tap only changes the
                // colours.
                if (mShipFilterRender != null) {
                    mShipFilterRender.openPopupWindow();
                }
                break;
            case R.id.tv_back_crew_deployment:
                finish();
                break;
        }
    }

    private View initExplainPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_flag_explain, null);
        manNumber = (TextView) view.findViewById(R.id.tv_explain_man_num);
        StringBuffer str = new StringBuffer();
        str.append(getResources().getString(R.string.minimum_safe_manning))
                .append(minNum)
                .append(getResources().getString(R.string.people))
                .append(getResources().getString(R.string.comma))
                .append(getResources().getString(R.string.inship))
                .append(currNum)
                .append(getResources().getString(R.string.people));
        manNumber.setText(str.toString());
        return view;

    }

    /**
     * Public entry point for reloading the current ship's plan from outside the activity.
     */
    public void refresh() {
        getShipPlan();
    }

    public String getShipName() {
        return shipName;
    }

    /**
     * Boxes shipId, which is 0 until the ship list has loaded.
     */
    public Long getShipId() {
        return shipId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind runs the generated CrewDeploymentActivity$$ViewBinder, which fills the
        // @Bind fields and attaches the onClick handlers.
        ButterKnife.bind(this);
    }

}
