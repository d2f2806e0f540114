/*
 * Shows one business report as read-only label and value lists, fetched by the id passed in the
 * launching intent. layout reads the id and initView wires the back button and starts the request.
 * When data arrives, the callback always fills the base-info list, and fills and reveals the
 * load/unload section only when the ship status name is IN_PORT. A loading dialog covers the
 * request, and every callback path closes it.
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
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BusinessReportBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.NoScrollListView;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 业务申报详情 Activity
 */

public class BusinessReportDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_business_report_detail)
    NoScrollListView lvBaseInfo;//基本信息列表
    @Bind(R.id.lv_load_unload_info)
    NoScrollListView lvLoadUnloadInfo;//装卸信息列表
    @Bind(R.id.ll_load_info)
    LinearLayout llLoadUnloadInfo;//装卸信息布局

    /**
     * Id of the report to show; it is sent to the server as is, and it is 0 when the intent has no
     * businessReportId extra.
     */
    private long businessReportId;//业务申报ID

    @Override
    public void layout() {
        setContentView(R.layout.activity_business_report_detail);

        // Read here, before initView sends the request, so the request uses the intent's id.
        this.businessReportId = getIntent().getLongExtra("businessReportId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.business_report_detail);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The request is started only after the back button is wired, so the user can leave while
        // it loads.
        getBusinessReportDetail();
    }

    /**
     * 获取业务申报详情
     */
    private void getBusinessReportDetail() {
        // The dialog is closed in the finally of onResponse and in onFailure, so both outcomes
        // dismiss it.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        Call<BaseResponse<BusinessReportBean>> call = HttpUtil.getBoastService().getBusinessReportDetailList(businessReportId);
        call.enqueue(new CommonCallback<BaseResponse<BusinessReportBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<BusinessReportBean>> call, Response<BaseResponse<BusinessReportBean>> response) {
                super.onResponse(call, response);
                BaseResponse<BusinessReportBean> body = response.body();
                try {
                    // Only a body whose code is exactly the string "200" counts as success; a null
                    // body or any other code shows the connection error toast. A successful body
                    // with null data shows nothing and leaves both lists empty.
                    if (body != null && "200".equals(body.getCode())) {
                        BusinessReportBean bean = body.getData();
                        if(bean != null) {
                            initBaseInfo(bean); //加载基本信息列表
                            // A missing status or any name other than IN_PORT leaves
                            // llLoadUnloadInfo at its layout visibility, and the load/unload rows
                            // are never built.
                            if (bean.getShipStatus() != null
                                    && TextUtils.equals("IN_PORT", ADIWebUtils.nvl(bean.getShipStatus().getName()))) {
                                initLoadUnloadInfo(bean); //加载装卸信息列表
                            }
                        }
                    } else {
                        ToastHelper.showToast(BusinessReportDetailActivity.this, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    // An exception while building the rows is only printed, and no toast is shown;
                    // the finally still closes the dialog.
                    e.printStackTrace();
                } finally {
                    ADIWebUtils.closeDialog();
                }
            }


            @Override
            public void onFailure(Call<BaseResponse<BusinessReportBean>> call, Throwable t) {
                // Reached when no response arrives at all. It shows the network error text, which
                // differs from the server-error toast used above.
                super.onFailure(call, t);
                ADIWebUtils.closeDialog();
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * 加载基本信息列表
     * @param bean  业务申报数据
     */
    private void initBaseInfo(BusinessReportBean bean) {
        // Rows are shown in the order they are added here, each a label from string resources
        // paired with a value from the bean.
        List<ListInfoBean> dataList = new ArrayList<>();
        // An empty navigation number shows the between-voyage text as the voyage code instead of a
        // blank.
        if(!TextUtils.isEmpty(ADIWebUtils.nvl(bean.getNavigationNo()))) {
            dataList.add(new ListInfoBean(getResources().getString(R.string.voyage_code), bean.getNavigationNo()));
        } else {
            dataList.add(new ListInfoBean(getResources().getString(R.string.voyage_code), getResources().getString(R.string.between_voyage_report)));
        }
        dataList.add(new ListInfoBean(getResources().getString(R.string.ship_name), bean.getShipName()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.read_time), bean.getReadTime()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.next_port), bean.getNextPort()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.estimate_arrive_next_port_time), bean.getEstimateArriveTime()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.world_time), bean.getWorldTime()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.current_place), bean.getPosition()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.longitude), bean.getLng()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.latitude), bean.getLat()));
        // The three figures measured from the last report are converted with String.valueOf before
        // display.
        dataList.add(new ListInfoBean(getResources().getString(R.string.distance_time), String.valueOf(bean.getTimeFromLast())));
        dataList.add(new ListInfoBean(getResources().getString(R.string.distance_mileage), String.valueOf(bean.getDistanceFromLast())));
        dataList.add(new ListInfoBean(getResources().getString(R.string.speed), String.valueOf(bean.getAverageSpeedFromLast())));
        dataList.add(new ListInfoBean(getResources().getString(R.string.weather), bean.getWeather()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.seaState), bean.getSeaState()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.windSpeed), bean.getWindSpeed()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.windDirection), bean.getWindDirection()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.shipBow), bean.getBowDraft()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.shipStern), bean.getSternDraft()));
        if(bean.getShipStatus() != null) {
            // The shown text comes from StringHelper.getText given both the text and English text
            // of the status; without a status, the empty-string resource is shown.
            dataList.add(new ListInfoBean(getResources().getString(R.string.shipState), StringHelper.getText(bean.getShipStatus().getText(), bean.getShipStatus().getTextEn())));
        } else {
            dataList.add(new ListInfoBean(getResources().getString(R.string.shipState), getResources().getString(R.string.empty)));
        }
        dataList.add(new ListInfoBean(getResources().getString(R.string.remark), bean.getRemark()));

        // Disabling the list keeps its rows from reacting to touches, so it serves only as a
        // display.
        lvBaseInfo.setEnabled(false);
        lvBaseInfo.setAdapter(new ItemListAdapter(this, dataList, R.layout.item_list_common));
    }

    /**
     * 加载装卸信息列表
     * @param bean  业务申报数据
     */
    private void initLoadUnloadInfo(BusinessReportBean bean) {
        // Type and tool fall back to an empty string when the bean has none; the other values are
        // passed through exactly as the bean returns them.
        List<ListInfoBean> dataList = new ArrayList<>();
        if (bean.getLoadUnloadType() != null) {
            dataList.add(new ListInfoBean(getResources().getString(R.string.loadUnlodeType), bean.getLoadUnloadType().getText()));
        } else {
            dataList.add(new ListInfoBean(getResources().getString(R.string.loadUnlodeType), ""));
        }
        if (bean.getLoadUnloadTool() != null) {
            dataList.add(new ListInfoBean(getResources().getString(R.string.loadUnlodeTool), bean.getLoadUnloadTool().getText()));
        } else {
            dataList.add(new ListInfoBean(getResources().getString(R.string.loadUnlodeTool), ""));
        }
        dataList.add(new ListInfoBean(getResources().getString(R.string.ballastWaterWeight), bean.getBallastWaterWeight()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.unit), bean.getUnit()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.todayLoad), String.valueOf(bean.getTodayDoneQty())));
        dataList.add(new ListInfoBean(getResources().getString(R.string.totalLoad), String.valueOf(bean.getTotalDoneQty())));
        dataList.add(new ListInfoBean(getResources().getString(R.string.startTime), bean.getStartTime()));
        dataList.add(new ListInfoBean(getResources().getString(R.string.departedTime), bean.getDepartedTime()));

        lvLoadUnloadInfo.setEnabled(false);
        lvLoadUnloadInfo.setAdapter(new ItemListAdapter(this, dataList, R.layout.item_list_common));
        // Visibility is switched on only after the adapter is set, so the section appears already
        // filled.
        llLoadUnloadInfo.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields right after super.onCreate; any code that reads those fields must
        // run after this line.
        ButterKnife.bind(this);
    }
}
