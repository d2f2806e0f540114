/*
 * Shows one voyage's details and switches among three fragments in a shared frame. layout reads
 * the voyage id, status and ship lists from the launching Intent and opens a first fragment
 * transaction. initView shows the end-voyage button when the status is UNDERWAY, starts an async
 * detail request, commits the state fragment with that first transaction and builds the end-voyage
 * confirmation popup. The request callback fills the text views and keeps the bean and its goods
 * list, which the goods and collect fragments receive when they are first created. Each tab click
 * resets the label colours, then opens a fresh transaction that hides every existing fragment
 * before adding or showing the chosen one.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.CollectFragment;
import com.galvevio.cgy.fragment.GoodsInfoFragment;
import com.galvevio.cgy.fragment.VoyageStateFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VoyageManageDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_end_voyage)
    TextView tvEndVoyage;
    @Bind(R.id.tv_voyage_ship_name)
    TextView tvShipName; //船舶名称

    @Bind(R.id.tv_voyage_code)
    TextView tvVoyageCode;//航次号
    @Bind(R.id.tv_voyage_start_place)
    TextView tvStartPlace;//开船港
    @Bind(R.id.tv_voyage_arrive_place)
    TextView tvArrivePlace;//目的港
    @Bind(R.id.tv_voyage_total_distance)
    TextView tvTotalDistance;//航线总里程
    @Bind(R.id.tv_voyage_residue_distance)
    TextView tvResidueDistance;//航线剩余距离
    @Bind(R.id.tv_voyage_plan_leave_date)
    TextView tvPlanLeaveDate;//开船时间
    @Bind(R.id.tv_voyage_plan_arrive_date)
    TextView tvPlanArriveDate;//到港时间
    @Bind(R.id.ll_voyage_actual_leave_time)
    LinearLayout llActualLeaveTime;//实际开船时间
    @Bind(R.id.tv_voyage_actual_leave_time)
    TextView tvActualLeaveTime;//实际开船时间
    @Bind(R.id.ll_voyage_actual_arrive_time)
    LinearLayout llActualArriveTime;//实际到港时间
    @Bind(R.id.tv_voyage_actual_arrive_time)
    TextView tvActualArriveTime;//实际到港时间

    @Bind(R.id.tv_voyage_state)
    TextView tvVoyageState; //航次状态
    @Bind(R.id.tv_voyage_goods_info)
    TextView tvGoodsInfo; //货物信息
    @Bind(R.id.tv_voyage_collect)
    TextView tvCollect; //资料收集

    @Bind(R.id.fl_voyage_detail)
    FrameLayout flVoyageDetail;


    /**
     * This is set only by a successful response, so it stays null until that response arrives.
     */
    private VoyageManageBean voyageManageBean;
    private VoyageStateFragment voyageStateFragment;
    private GoodsInfoFragment goodsInfoFragment;
    private CollectFragment collectFragment;
    private FragmentManager mFragmentManager;
    /**
     * This is shared across methods. A transaction can be committed only once, so hideAllFragment
     * replaces it before each tab commit.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * It is 0 when the Intent has no navigationId extra.
     */
    private long navigationId;
    private String navigationStatus;
    private View popviewRemind;
    /**
     * This holds whatever TimePickerPopup.showPopupWindow returns. The popup's buttons call
     * dismiss on it.
     */
    private PopupWindow popRemind;
    private List<String> shipList;
    private List<Long> shipListId;

    /**
     * It starts empty, then setData replaces it with the list from the bean, whatever that list
     * is.
     */
    private List<VoyageManageBean.ShipNavigationGoodsList> shipNavigationGoodsList=new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_voyage_manage_detail);
        // getLongExtra returns the default of 0 when the key is absent.
        navigationId = getIntent().getLongExtra("navigationId", 0);
        navigationStatus = getIntent().getStringExtra("navigationStatus");
        // These are unchecked casts of Serializable extras, and each is null when its key is
        // absent.
        shipList = (List<String>) getIntent().getSerializableExtra("mShipList");
        shipListId = (List<Long>) getIntent().getSerializableExtra("mShipListId");
        mFragmentManager = getSupportFragmentManager();
        // This first transaction is committed once, in initView, to add the default tab.
        fragmentTransaction = mFragmentManager.beginTransaction();
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.voyage_detail);
        // The Intent must carry navigationStatus, because equals is called on it directly.
        if (navigationStatus.equals("UNDERWAY")) {
            tvEndVoyage.setVisibility(View.VISIBLE);
        }
        // The request is async, so the fragment below is added before any detail data exists.
        getVoyageDetailInfo();
        //航次状态
        voyageStateFragment = VoyageStateFragment.newInstance(navigationStatus, navigationId, shipList, shipListId);
        fragmentTransaction.add(R.id.fl_voyage_detail, voyageStateFragment).show(voyageStateFragment).commit();
        //航次结束提醒popview
        popviewRemind = initPopViewRemind();
    }

    private void getVoyageDetailInfo() {
        // The loading dialog is closed on every path of both callbacks.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<VoyageManageBean>> call = HttpUtil.getBoastService().getVoyageDetailList(navigationId);
        call.enqueue(new CommonCallback<BaseResponse<VoyageManageBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<VoyageManageBean>> call, Response<BaseResponse<VoyageManageBean>> response) {
                super.onResponse(call, response);
                BaseResponse<VoyageManageBean> body = response.body();
                try {
                    // The code is compared as the string "200". A null body or any other code
                    // shows the connection-exception toast.
                    if (body != null && ("200".equals(body.getCode()))) {
                        ADIWebUtils.closeDialog();
                        voyageManageBean = body.getData();
                        if (voyageManageBean != null) {
                            setData(voyageManageBean);
                        }
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VoyageManageBean>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setData(VoyageManageBean data) {
        tvShipName.setText(ADIWebUtils.nvl(data.getShipName()));//船舶名称

        tvVoyageCode.setText(ADIWebUtils.nvl(data.getNavigationNo()));//航次号
        tvStartPlace.setText(ADIWebUtils.nvl(data.getDeparturePort()));//开船港
        tvArrivePlace.setText(ADIWebUtils.nvl(data.getDestinationPort()));//目的港
        tvTotalDistance.setText(ADIWebUtils.nvl(data.getTotalDistance()));//航线总里程
        // If either distance is null, null goes to nvl. Otherwise the difference is formatted as a
        // double, so a total of 120 with 45.5 finished shows "74.5", and 100 with 40 shows "60.0".
        tvResidueDistance.setText(ADIWebUtils.nvl(data.getTotalDistance() == null || data.getFinishedDistance() == null ? null : String.valueOf(data.getTotalDistance().doubleValue() - data.getFinishedDistance().doubleValue())));//航线剩余距离
        tvPlanLeaveDate.setText(ADIWebUtils.nvl(data.getPlanLeaveDate()));//开船时间
        tvPlanArriveDate.setText(ADIWebUtils.nvl(data.getEstimateArriveDate()));//到港时间

        // The leave row is shown only when nvl gives non-empty text. Otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(data.getActualLeaveDate()))) {
            tvActualLeaveTime.setText(data.getActualLeaveDate());
            llActualLeaveTime.setVisibility(View.VISIBLE);
        }
        // The arrive row checks only for null, so an empty string still makes the row visible.
        if (data.getActualArriveDate() != null) {
            tvActualArriveTime.setText(data.getActualArriveDate());
            llActualArriveTime.setVisibility(View.VISIBLE);
        }
        // The goods tab reads this field only when it first builds its fragment.
        shipNavigationGoodsList=data.getShipNavigationGoodsList();
    }

    @OnClick({R.id.ll_toolbar_back, R.id.tv_voyage_state, R.id.tv_voyage_goods_info, R.id.tv_voyage_collect, R.id.tv_end_voyage})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.ll_toolbar_back:
                finish();
                break;
            //结束航次
            case R.id.tv_end_voyage:
                // The returned popup is stored so the popup's own buttons can dismiss it. The
                // screen is then dimmed while it shows.
                popRemind = TimePickerPopup.showPopupWindow(popRemind, view, popviewRemind, -1, -2, Gravity.CENTER, this);
                ScreenHelper.setScreenAlpha(this);
                break;
            //航次状态
            case R.id.tv_voyage_state:
                // All three labels are reset first, then only the chosen tab is highlighted.
                setTextColor();
                tvVoyageState.setTextColor(getResources().getColor(R.color.color3296E1));
                // This must come before add or show, because hideAllFragment creates the
                // transaction used below.
                hideAllFragment();
                if (voyageStateFragment == null) {
                    voyageStateFragment = VoyageStateFragment.newInstance(navigationStatus, navigationId, shipList, shipListId);
                    fragmentTransaction.add(R.id.fl_voyage_detail, voyageStateFragment);
                } else {
                    fragmentTransaction.show(voyageStateFragment);
                }
                fragmentTransaction.commit();
                break;
            //货物信息
            case R.id.tv_voyage_goods_info:
                setTextColor();
                tvGoodsInfo.setTextColor(getResources().getColor(R.color.color3296E1));
                hideAllFragment();
                if (goodsInfoFragment == null) {
                    // If this is tapped before the response, the fragment gets the initial empty
                    // list.
                    goodsInfoFragment = GoodsInfoFragment.newInstance(shipNavigationGoodsList);
                    fragmentTransaction.add(R.id.fl_voyage_detail, goodsInfoFragment);
                } else {
                    fragmentTransaction.show(goodsInfoFragment);
                }
                fragmentTransaction.commit();
                break;
            //资料收集
            case R.id.tv_voyage_collect:
                setTextColor();
                tvCollect.setTextColor(getResources().getColor(R.color.color3296E1));
                hideAllFragment();
                if (collectFragment == null) {
                    // If this is tapped before the response, voyageManageBean is still null here.
                    collectFragment = CollectFragment.newInstance(voyageManageBean, navigationStatus);
                    fragmentTransaction.add(R.id.fl_voyage_detail, collectFragment);
                } else {
                    fragmentTransaction.show(collectFragment);
                }
                fragmentTransaction.commit();
                break;
        }
    }

    //设置text颜色
    private void setTextColor() {
        // Puts every tab label back to the unselected colour before one is highlighted again.
        tvVoyageState.setTextColor(getResources().getColor(R.color.color0D0D0D));
        tvGoodsInfo.setTextColor(getResources().getColor(R.color.color0D0D0D));
        tvCollect.setTextColor(getResources().getColor(R.color.color0D0D0D));
    }

    //隐藏所有Fragment
    private void hideAllFragment() {
        // This starts the transaction the caller later commits. Each fragment is hidden only if it
        // has already been created.
        fragmentTransaction = mFragmentManager.beginTransaction();
        if (voyageStateFragment != null) {
            fragmentTransaction.hide(voyageStateFragment);
        }
        if (goodsInfoFragment != null) {
            fragmentTransaction.hide(goodsInfoFragment);
        }
        if (collectFragment != null) {
            fragmentTransaction.hide(collectFragment);
        }
    }

    //航次结束提醒
    private View initPopViewRemind() {
        // This view is inflated once with no parent and reused each time the popup opens.
        View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_end_voyage_remind, null, false);
        TextView remindOk = (TextView) popView.findViewById(R.id.tv_remind_ok);
        TextView remindCancel = (TextView) popView.findViewById(R.id.tv_remind_cancel);
        remindOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the same navigationId on. finish follows, so going back does not
                // return to this detail screen.
                Intent intent = new Intent(VoyageManageDetailActivity.this, EndVoyageActivity.class);
                intent.putExtra("navigationId", navigationId);
                startActivity(intent);
                popRemind.dismiss();
                finish();
            }
        });
        remindCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup and leaves the activity open.
                popRemind.dismiss();
            }
        });
        return popView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generated ViewBinder fills the @Bind fields and attaches the click listeners.
        ButterKnife.bind(this);
    }
}
