/*
 * Lets the user close a voyage by entering oil and water figures and an end time, then submitting
 * them. initView shows the current minute as the default end date, prepares a picker that
 * overwrites it, and fills a six-row oil list. On OK, getOilInfo reads every row's EditTexts into
 * four column lists, and the click handler maps list positions onto an EndVoyageRequest marked
 * "FINISHED". A "200" response shows a toast and closes the page. Row order in oilInfoList, child
 * order in the list view and the indexes used in the request must stay in step.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.WriteOilInfoAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.OilInfoBean;
import com.galvevio.cgy.http.request.EndVoyageRequest;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.view.NoScrollListView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class EndVoyageActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_ok_end_voyage)
    Button btnOk;
    @Bind(R.id.btn_cancel_end_voyage)
    Button btnCancel;
    @Bind(R.id.tv_voyage_end_date)
    TextView tvEndDate;
    @Bind(R.id.lv_end_voyage)
    NoScrollListView lvOilInfo;                 // 油品信息
    /**
     * Created once in initView and only shown on a tap of the end-date text.
     */
    private TimePickerView timePickerView;      // 抵达时间

    /**
     * Scratch references reassigned for each row inside getOilInfo; afterwards they point at the
     * last row read.
     */
    private EditText mainConsumeNum;           // 主机油量
    private EditText assistConsumeNum;                   // 副机油量
    private EditText boilerConsumeNum;                       // 锅炉油量
    private EditText otherConsumeNum;                         // 其它油量

    /**
     * Six rows: four fuels of item type 0, then lubricating oil and water of item type 1.
     */
    private List<OilInfoBean> oilInfoList = new ArrayList<>();
    /**
     * Filled by getOilInfo in row order: main, assist and boiler get one entry per row (six each),
     * and other gets one per type-0 row (four).
     */
    private List<String> mainList = new ArrayList<>();      // 主机
    private List<String> assistList = new ArrayList<>();    // 副机
    private List<String> boilerList = new ArrayList<>();    // 锅炉
    private List<String> otherList = new ArrayList<>();     // 其他

    private long navigationId;

    @Override
    public void layout() {
        setContentView(R.layout.activity_end_voyage);
        // A missing extra gives 0, which is then sent both as the call argument and inside the
        // request body.
        navigationId = getIntent().getLongExtra("navigationId", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.end_voyage);
        // Minute precision with the device's default zone, the same pattern the picker callback
        // uses, so typed and picked dates look alike.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String str = format.format(curDate);
        tvEndDate.setText(str);

        // 初始化ListView
        initListView();

        // 初始化选择时间Popup
        timePickerView = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date date) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                tvEndDate.setText(format.format(date));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
    }

    private void initListView() {
        // The first argument selects the row layout: 0 for the four-input fuel rows, 1 for the
        // three-input rows. The trailing empty strings are the initial field values.
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.heavy_oil), "", getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume), getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.low_sulphur_heavy_oil), "", getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume), getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.diesel_oil), "", getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume), getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.low_sulphur_diesel_oil), "", getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume), getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));
        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.slide_oil_consumption), "", getResources().getString(R.string.main_slide_oil), getResources().getString(R.string.sub_slide_oil), getResources().getString(R.string.cylinder_oil), "", "", "", "", ""));
        // The water row is type 1 and has a single label, but getOilInfo still reads three inputs
        // from it by the three-input ids.
        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.water), "", getResources().getString(R.string.consume), "", "", "", "", "", "", ""));
        lvOilInfo.setAdapter(new WriteOilInfoAdapter(EndVoyageActivity.this, oilInfoList));
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_ok_end_voyage, R.id.btn_cancel_end_voyage, R.id.tv_voyage_end_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_ok_end_voyage:
                // 确定，提交
                getOilInfo(lvOilInfo);
                // Mapping: positions 0 to 3 of each list are fuel rows 0 to 3. mainList.get(4),
                // assistList.get(4) and boilerList.get(4) are the lubricating-oil row's three
                // inputs, and mainList.get(5) is the water row's first input. Fewer than six
                // laid-out children makes these get calls throw IndexOutOfBoundsException.
                EndVoyageRequest endRequest = new EndVoyageRequest(
                        mainList.get(0), mainList.get(1), mainList.get(2), mainList.get(3),
                        assistList.get(0), assistList.get(1), assistList.get(2), assistList.get(3),
                        boilerList.get(0), boilerList.get(1), boilerList.get(2), boilerList.get(3),
                        otherList.get(0), otherList.get(1), otherList.get(2), otherList.get(3),
                        mainList.get(4), assistList.get(4), boilerList.get(4), mainList.get(5),
                        tvEndDate.getText().toString(), navigationId, "FINISHED"
                );
                // The response body is not typed, so only its code is checked.
                final Call<BaseResponse> call =HttpUtil.getBoastService().endVoyage(navigationId,endRequest);
                call.enqueue(new CommonCallback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        super.onResponse(call, response);
                        BaseResponse baseResponse = response.body();
                        try {
                            // A body with a null code throws inside the try; the exception is only
                            // printed and no toast is shown.
                            if(baseResponse != null && baseResponse.getCode().equals("200")){
                                ToastHelper.showToast(EndVoyageActivity.this, R.string.voyage_ended);
                                // The page closes only on success; on any other code the entered
                                // values stay for another attempt.
                                finish();
                            }else{
                                ToastHelper.showToast(EndVoyageActivity.this, R.string.connection_exception);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        ToastHelper.showToast(context, R.string.hint_net_error);
                    }
                });
                break;
            case R.id.btn_cancel_end_voyage:
                finish();
                break;
            case R.id.tv_voyage_end_date:
                // Hides the keyboard, which an oil input may have opened, before showing the
                // picker.
                ScreenHelper.hideSoftInput(context, view);
                timePickerView.show();
                break;
        }
    }

    /**
     * 获取油品信息
     */
    private void getOilInfo(NoScrollListView listView) {
        // With a null list the column lists keep their previous contents.
        if (null != listView) {
            // Clearing first makes each OK tap rebuild the lists from position 0, so repeated taps
            // do not append after the earlier values.
            mainList.clear();
            assistList.clear();
            boilerList.clear();
            otherList.clear();
            // Child i is matched with oilInfoList.get(i), so this relies on the list's children
            // being laid out from adapter position 0 onward.
            for (int i = 0; i < listView.getChildCount(); i++) {
                View view = listView.getChildAt(i);
                // Any type other than 0 or 1 would skip both branches and read the previous row's
                // inputs again.
                int type = oilInfoList.get(i).getItemType();
                if (type == 0) {
                    mainConsumeNum = (EditText) view.findViewById(R.id.tv_oil_four_edit_main_consume);
                    assistConsumeNum = (EditText) view.findViewById(R.id.tv_oil_four_edit_auxiliary_consume);
                    boilerConsumeNum = (EditText) view.findViewById(R.id.tv_oil_four_edit_boiler_consume);
                    otherConsumeNum = (EditText) view.findViewById(R.id.tv_oil_four_edit_other_consume);
                    // Only type-0 rows have an "other" input, so otherList ends with exactly four
                    // entries.
                    otherList.add(otherConsumeNum.getText().toString());
                } else if (type == 1) {
                    mainConsumeNum = (EditText) view.findViewById(R.id.tv_oil_three_edit_main_consume);
                    assistConsumeNum = (EditText) view.findViewById(R.id.tv_oil_three_edit_auxiliary_consume);
                    // For type-1 rows the cylinder input takes the boiler slot, so
                    // boilerList.get(4) holds the lubricating-oil row's cylinder value.
                    boilerConsumeNum = (EditText) view.findViewById(R.id.tv_oil_three_edit_cylinder);
                }
                // Values are taken as raw text, so empty inputs are sent as empty strings with no
                // number check.
                mainList.add(mainConsumeNum.getText().toString());
                assistList.add(assistConsumeNum.getText().toString());
                boilerList.add(boilerConsumeNum.getText().toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the content view set by layout() to exist already; bound fields stay null
        // until this call.
        ButterKnife.bind(this);
    }

}
