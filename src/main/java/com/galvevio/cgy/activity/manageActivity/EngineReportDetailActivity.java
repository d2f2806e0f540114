/*
 * Shows one engine report, fetched from the server by an id passed in the launching intent.
 * layout() sets the content view and reads the id, and initView() wires the toolbar and starts the
 * request. A successful reply fills two non-scrolling lists: five general rows, and seven cards of
 * fuel, lube oil and water figures. The remark text is shown only when the report has one.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.adapter.OilInfoAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.EngineReportBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.OilInfoBean;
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
 * 发动机报告详情
 */

public class EngineReportDetailActivity extends BaseActivity {

    /**
     * The views below are assigned by the view binder, so each id here must match the field it
     * fills there.
     */
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_engine_report_detail)
    NoScrollListView lvBaseInfo;
    @Bind(R.id.lv_engine_report_oil_detail)
    NoScrollListView lvOilDetail;
    @Bind(R.id.tv_engine_report_remark)
    TextView tvRemark;

    /**
     * Set once in layout() and then sent as the only request parameter.
     */
    private long engineReportId; //发动机报告ID

    @Override
    public void layout() {
        setContentView(R.layout.activity_engine_report_detail);

        // If the intent has no such extra, the id stays 0 and the request below is still sent with
        // 0.
        engineReportId = getIntent().getLongExtra("engineReportId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.engine_report_detail);

        // Tapping the toolbar's back area closes this screen.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getEngineReportDetail();
    }

    /**
     * Shows a loading dialog and sends the request without waiting for the reply. Every path in
     * the callbacks below closes that dialog.
     */
    private void getEngineReportDetail(){
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<EngineReportBean>> call = HttpUtil.getBoastService().getEngineReportDeatilList(engineReportId);
        call.enqueue(new CommonCallback<BaseResponse<EngineReportBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<EngineReportBean>> call, Response<BaseResponse<EngineReportBean>> response) {
                super.onResponse(call, response);
                BaseResponse<EngineReportBean> body = response.body();
                // The finally block closes the dialog even when building the lists throws; such an
                // exception is only printed.
                try {
                    // Only a non-null body whose code is the string "200" counts as success. A
                    // success with null data leaves both lists and the remark untouched and shows
                    // no message.
                    if (body != null && "200".equals(body.getCode())) {
                        EngineReportBean data = body.getData();
                        if (data != null) {
                            initBaseInfoList(data);
                            initOilInfo(data);
                        }
                    } else {
                        ToastHelper.showToast(EngineReportDetailActivity.this
                                , R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }finally {
                    ADIWebUtils.closeDialog();
                }
            }

            // The call itself failed, for example with no network, so the message differs from the
            // bad-code case above.
            @Override
            public void onFailure(Call<BaseResponse<EngineReportBean>> call, Throwable t) {
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Builds the general rows in display order as label and value pairs, with the labels taken
     * from string resources. Numeric fields are turned into text with String.valueOf.
     */
    private void initBaseInfoList(EngineReportBean data) {
        List<ListInfoBean> baseInfoList = new ArrayList<>();
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.ship_name), data.getShipName()));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.read_time), data.getReadTime()));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.mainEngineRpm), String.valueOf(data.getMainEngineRpm())));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.slip_rate), data.getSlipRatio()));
        baseInfoList.add(new ListInfoBean(getResources().getString(R.string.distance_release_time), String.valueOf(data.getHoursFromLast())));
        // The list is disabled before its adapter is set.
        lvBaseInfo.setEnabled(false);
        lvBaseInfo.setAdapter(new ItemListAdapter(this, baseInfoList, R.layout.item_list_common));

        // An empty or null remark hides the view with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(data.getRemark())){
            tvRemark.setText(data.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }else {
            tvRemark.setVisibility(View.GONE);
        }

    }

    /**
     * Builds seven cards in a fixed order. The first number picks the card kind: 0 for the four
     * fuel grades, which show four amounts (main, auxiliary, boiler, other), and 1 for the lube
     * oil and water cards, which use only three, with an empty fourth label and value. Each header
     * appends a total to the total label. The parenthesised part is evaluated first, so numeric
     * amounts are added, not joined: amounts 1, 2, 3 and 4 give a total of 10, not 1234.
     */
    private void initOilInfo(EngineReportBean data) {
        List<OilInfoBean> oilInfoList = new ArrayList<>();

        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.heavy_oil),
                getResources().getString(R.string.total) + (data.getMeHSFO() + data.getGeHSFO() + data.getBoilerHSFO() + data.getOthersHSFO()),
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume)
                , getResources().getString(R.string.boiler_consume),
                getResources().getString(R.string.other_consume),
                "" + data.getMeHSFO(), "" + data.getGeHSFO(), "" + data.getBoilerHSFO(), "" + data.getOthersHSFO()));
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.low_sulphur_heavy_oil),
                getResources().getString(R.string.total) + (data.getMeLSFO() + data.getGeLSFO() + data.getBoilerLSFO() + data.getOthersLSFO()),
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume)
                , getResources().getString(R.string.boiler_consume),
                getResources().getString(R.string.other_consume),
                "" + data.getMeLSFO(), "" + data.getGeLSFO(), "" + data.getBoilerLSFO(), "" + data.getOthersLSFO()));
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.diesel_oil),
                getResources().getString(R.string.total) + (data.getMeMDO() + data.getGeLMDO() + data.getBoilerMDO() + data.getOthersMDO()),
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume)
                , getResources().getString(R.string.boiler_consume),
                getResources().getString(R.string.other_consume),
                "" + data.getMeMDO(), "" + data.getGeLMDO(), "" + data.getBoilerMDO(), "" + data.getOthersMDO()));
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.low_sulphur_diesel_oil),
                getResources().getString(R.string.total) + (data.getMeLSMDO() + data.getGeLSMDO() + data.getBoilerLSMDO() + data.getOthersLSMDO()),
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume)
                , getResources().getString(R.string.boiler_consume),
                getResources().getString(R.string.other_consume),
                "" + data.getMeLSMDO(), "" + data.getGeLSMDO(), "" + data.getBoilerLSMDO(), "" + data.getOthersLSMDO()));
        // The lube oil consumption and remaining cards total only three parts: main, auxiliary and
        // cylinder oil.
        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.slide_oil_consumption),
                getResources().getString(R.string.total) + (data.getConsumptionMELO() + data.getConsumptionGELO() + data.getConsumptionCYLO()),
                getResources().getString(R.string.main_slide_oil), getResources().getString(R.string.sub_slide_oil)
                , getResources().getString(R.string.cylinder_oil), "",
                "" + data.getConsumptionMELO(), "" + data.getConsumptionGELO(), "" + data.getConsumptionCYLO(), ""));
        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.slide_oil_surplus),
                getResources().getString(R.string.total) + (data.getRemainingMELO() + data.getRemainingGELO() + data.getRemainingCYLO()),
                getResources().getString(R.string.main_slide_oil), getResources().getString(R.string.sub_slide_oil)
                , getResources().getString(R.string.cylinder_oil), "",
                "" + data.getRemainingMELO(), "" + data.getRemainingGELO(), "" + data.getRemainingCYLO(), ""));
        // The water card's header text is empty, so no total is shown; its three values are
        // consumed, produced and remaining water.
        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.water), "",
                getResources().getString(R.string.consume), getResources().getString(R.string.create)
                , getResources().getString(R.string.surplus), "",
                "" + data.getConsumptionFW(), "" + data.getGenerantFW(), "" + data.getRemainingFW(), ""));
        lvOilDetail.setEnabled(false);
        lvOilDetail.setAdapter(new OilInfoAdapter(this, oilInfoList));
    }

    /**
     * Binds the annotated fields to this activity's views after the base class has run its
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
