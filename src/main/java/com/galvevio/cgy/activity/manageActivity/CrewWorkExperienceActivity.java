/*
 * Shows one crew member's work-experience record, which is fetched by the id it receives and laid
 * out as two label/value lists plus two optional text blocks. layout() reads the ids from the
 * launching intent and initView() starts the request under a loading dialog. The callback hands a
 * successful record to setView, which builds both lists and hides empty text views. The back
 * control closes the page, and the crew-info button opens CrewInformationActivity with the crew id
 * carried as a string.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.fleetActivity.CrewInformationActivity;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.CrewShipWorkExperience;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 工作履历
 */
public class CrewWorkExperienceActivity extends BaseActivity{

    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_x_title)
    TextView tvTitle;

    @Bind(R.id.tv_experience_job_description)
    TextView tvJobDescription;
    @Bind(R.id.tv_experience_remark)
    TextView tvRemark;

    @Bind(R.id.btn_look_crew_info)
    Button btnLookCrewInfo;

    /**
     * Filled by setView with the sign-on/off dates, ports and reminder days, in that display
     * order.
     */
    @Bind(R.id.ll_crew_work_experience_situation)
    NoScrollListView llSituation;
    @Bind(R.id.ll_crew_work_experience_ship_info)
    NoScrollListView llShipInfo;

    /**
     * Both lists are only added to and never cleared, and each adapter gets its list once setView
     * has filled it.
     */
    private List<ListInfoBean> situationList = new ArrayList<>();
    private List<ListInfoBean> shipInfoList = new ArrayList<>();

    /**
     * Sent to getWorkExperienceInfo as the single key of the request.
     */
    private long detailId;      // 详情id
    private long crewId;        // 船员id，目的：前往船员详情
    private String shipName;    // 船员姓名

    @Override
    public void layout() {
        setContentView(R.layout.activity_crew_work_experience);
        // A missing extra leaves both ids at 0, and that 0 is then sent to the service or
        // forwarded as the string "0".
        detailId = getIntent().getLongExtra("detailId", 0);
        crewId = getIntent().getLongExtra("crewId", 0);
        shipName = getIntent().getStringExtra("shipName");
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.work_experience);
        getWorkExperience();
    }

    private void getWorkExperience() {
        // The dialog is closed on every path: in finally after a response, and directly in
        // onFailure.
        ADIWebUtils.showDialog(CrewWorkExperienceActivity.this,getResources().getString(R.string.loading),this);
        Call<BaseResponse<CrewShipWorkExperience>> call = HttpUtil.getManageService().getWorkExperienceInfo(detailId);
        call.enqueue(new CommonCallback<BaseResponse<CrewShipWorkExperience>>() {
            @Override
            public void onResponse(Call<BaseResponse<CrewShipWorkExperience>> call, Response<BaseResponse<CrewShipWorkExperience>> response) {
                super.onResponse(call, response);
                CrewShipWorkExperience result = null;
                BaseResponse<CrewShipWorkExperience> baseResponse = response.body();
                try {
                    // Only a non-null body whose code equals "200" is rendered; a "200" with null
                    // data shows nothing and gives no toast.
                    if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                        result = baseResponse.getData();
                        if (result != null) {
                            setView(result);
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
            public void onFailure(Call<BaseResponse<CrewShipWorkExperience>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    private void setView(CrewShipWorkExperience response) {
        // Every row is a label from resources paired with the response value passed through nvl.
        situationList.add(new ListInfoBean(getResources().getString(R.string.up_ship_date),ADIWebUtils.nvl(response.getSignOnDate())));
        // An on-board status of "1" picks the under_date_plan label and any other value picks
        // under_ship_date. The value shown is signOffDate either way.
        if (ADIWebUtils.nvl(response.getOnBoardStatus()).equals("1")) {
            situationList.add(new ListInfoBean(getResources().getString(R.string.under_date_plan),ADIWebUtils.nvl(response.getSignOffDate())));
        } else {
            situationList.add(new ListInfoBean(getResources().getString(R.string.under_ship_date),ADIWebUtils.nvl(response.getSignOffDate())));
        }
        situationList.add(new ListInfoBean(getResources().getString(R.string.up_ship_port),ADIWebUtils.nvl(response.getSignOnPort())));
        situationList.add(new ListInfoBean(getResources().getString(R.string.under_ship_port),ADIWebUtils.nvl(response.getSignOffPort())));
        // The situation list always ends up with five rows, because exactly one of the two
        // sign-off labels is added.
        situationList.add(new ListInfoBean(getResources().getString(R.string.remind_days),ADIWebUtils.nvl(response.getWarnDays())));
        llSituation.setAdapter(new ItemListAdapter(context, situationList, R.layout.item_list_common));
        // nvl is applied twice, once for the check and once for the text. An empty description
        // hides the view with GONE so that it takes no space.
        if(!TextUtils.isEmpty(ADIWebUtils.nvl(response.getRankDesc()))){
            tvJobDescription.setText(ADIWebUtils.nvl(response.getRankDesc()));
            tvJobDescription.setVisibility(View.VISIBLE);
        }else{
            tvJobDescription.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(ADIWebUtils.nvl(response.getRemark()))){
            tvRemark.setText(ADIWebUtils.nvl(response.getRemark()));
            tvRemark.setVisibility(View.VISIBLE);
        }else{
            tvRemark.setVisibility(View.GONE);
        }

        // The ship list gets three fixed rows here, so it holds 3 rows when shipInfo is null and 9
        // when it is present.
        shipInfoList.add(new ListInfoBean(getResources().getString(R.string.companyName),ADIWebUtils.nvl(response.getCompanyName())));
        shipInfoList.add(new ListInfoBean(getResources().getString(R.string.position),ADIWebUtils.nvl(response.getRankName())));
        shipInfoList.add(new ListInfoBean(getResources().getString(R.string.workShip),ADIWebUtils.nvl(response.getShipName())));
        // The following rows come from getShipInfo(). If it is null, they are skipped and the
        // ship list still gets its adapter.
        if (response.getShipInfo() != null) {
            shipInfoList.add(new ListInfoBean(getResources().getString(R.string.shipType),ADIWebUtils.nvl(response.getShipInfo().getShipTypeName())));
            shipInfoList.add(new ListInfoBean(getResources().getString(R.string.load_dwt),ADIWebUtils.nvl(response.getShipInfo().getDwt())) );
            shipInfoList.add(new ListInfoBean(getResources().getString(R.string.grossTonnage_gt),ADIWebUtils.nvl(response.getShipInfo().getGrossTonnage())));
            shipInfoList.add(new ListInfoBean(getResources().getString(R.string.mainType),ADIWebUtils.nvl(response.getShipInfo().getMainEngineModel())));
            shipInfoList.add(new ListInfoBean(getResources().getString(R.string.power_kw),ADIWebUtils.nvl(response.getShipInfo().getMainEnginePower())));
            shipInfoList.add(new ListInfoBean(getResources().getString(R.string.ship_area),ADIWebUtils.nvl(response.getShipInfo().getNavigationArea())));
        }
        // The adapter is set after the optional rows, so it sees the final row count.
        llShipInfo.setAdapter(new ItemListAdapter(context, shipInfoList, R.layout.item_list_common));
    }

    @OnClick({R.id.ll_back, R.id.btn_look_crew_info})
    public void onClick(View view) {
        // Both ids match the @OnClick set and the ids the binder wires to this method.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_look_crew_info:// 查看船员信息
                Intent intent=new Intent(context, CrewInformationActivity.class);
                Bundle bundle=new Bundle();
                // crewId travels as a string, so a missing extra arrives as "0".
                bundle.putString("SHIP_PEOPLE_INFO_CREW_ID", String.valueOf(crewId));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the content view, so setContentView from layout() must have run
        // by this point. Any bound field used before this line is still null.
        ButterKnife.bind(this);
    }
}
