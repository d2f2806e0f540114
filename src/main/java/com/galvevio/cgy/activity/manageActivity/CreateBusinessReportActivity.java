/*
 * Collects a voyage report or a between-voyage report for one ship and posts it to the server. The
 * intent supplies a mode flag (1 or 2, default 1) and parallel lists of ship names and ids. Four
 * wheel pop-ups and five time pickers fill the read-only fields, and every position the ship wheel
 * stops on starts isCanCreate, which fetches that ship's underway voyages and prefill info into
 * shared state. Confirming a ship checks that state against the mode before setting shipId.
 * commitBusinessReport then validates the required fields, maps the displayed ship status to a
 * server code and builds a request whose extra fields depend on that status.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BusinessReportBean;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.http.request.CommitBusinessReportRequest;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CreateBusinessReportActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_business_report_commit)
    TextView tvCommit;
    @Bind(R.id.tv_business_report_ship_name)
    TextView tvShipName;
    @Bind(R.id.tv_business_report_ship_code)
    TextView tvShipCode;
    @Bind(R.id.tv_business_report_create_time)
    TextView readTime;
    @Bind(R.id.et_business_report_next_port)
    EditText nextPort;
    @Bind(R.id.tv_business_report_expect_arrive_time)
    TextView expectArriveTime;
    @Bind(R.id.tv_business_report_world_time)
    TextView worldTime;
    @Bind(R.id.et_business_report_current_position)
    EditText currentPosition;
    @Bind(R.id.et_business_report_longitude)
    EditText longitude;
    @Bind(R.id.et_business_report_latitude)
    EditText latitude;
    @Bind(R.id.et_business_report_distance_time)
    EditText distanceTime;
    @Bind(R.id.et_business_report_distance_mileage)
    EditText distanceMileage;
    @Bind(R.id.et_business_report_speed)
    EditText speed;
    @Bind(R.id.et_business_report_weather)
    EditText weather;
    @Bind(R.id.et_business_report_sea_state)
    EditText seaState;
    @Bind(R.id.et_business_report_windSpeed)
    EditText windSpeed;
    @Bind(R.id.et_business_report_wind_direction)
    EditText windDirection;
    @Bind(R.id.et_business_report_ship_bow)
    EditText shipBow;
    @Bind(R.id.et_business_report_ship_stern)
    EditText shipStern;
    @Bind(R.id.tv_business_report_ship_state)
    TextView shipState;
    @Bind(R.id.et_business_report_create_remark)
    EditText createRemark;
    @Bind(R.id.tv_business_report_loadUnloadType)
    TextView loadUnloadType;
    @Bind(R.id.tv_business_report_loadUnloadTool)
    TextView loadUnloadTool;
    @Bind(R.id.et_business_report_ballastWaterWeight)
    EditText ballastWaterWeight;
    @Bind(R.id.et_business_report_unit)
    EditText unit;
    @Bind(R.id.et_business_report_todayLoad)
    EditText todayLoad;
    @Bind(R.id.et_business_report_totalLoad)
    EditText totalLoad;
    @Bind(R.id.et_business_report_startTime)
    TextView startTime;
    @Bind(R.id.et_business_report_departedTime)
    TextView departedTime;
    @Bind(R.id.ll_business_report_load_info)
    LinearLayout llLoadUnloadInfo;

    /**
     * Pop-up content views, inflated once in initPopView and reused each time their wheel opens.
     */
    private View popViewName,popViewState,popViewType,popViewTool;
    /**
     * Each of these starts null; onClick passes it into showPopupWindow and stores the returned
     * window. The wheel's OK handler later dismisses that stored window.
     */
    private PopupWindow popShipName,popShipState,popLoadType,popLoadTool;
    private TimePickerView popViewReadTime,popViewArriveTime,popViewWorldTime,popViewStartTime,popViewDepartedTime;
    /**
     * Ship names and ids are parallel lists: one wheel index picks the name from the first and the
     * id from the second, so both must match in length and order. layout replaces these empty
     * initial lists with the intent extras.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    /**
     * Underway voyages of the ship fetched last. isCanCreate sets this to null while a request is
     * outstanding, and the OK handler treats null as not loaded.
     */
    private List<VoyageManageBean> items = new ArrayList<>();
    /**
     * Prefill data (navigation id, next port, estimated arrival) for the ship fetched last. It
     * stays null if the info response has no success code.
     */
    private BusinessReportBean businessReportBean;
    /**
     * 1 selects the voyage report and 2 the between-voyage report. It decides the title, which
     * voyage state a ship must be in to be accepted, and which request constructor is used.
     */
    private int flag;
    /**
     * Null until a ship is confirmed; set back to null when the confirmed ship fails the mode's
     * voyage check.
     */
    private Long shipId;
    /**
     * Taken from the prefill bean when a ship is confirmed, or 0 when the bean is null; only the
     * mode-1 requests send it.
     */
    private long navigationId;
    /**
     * The ship whose voyage and prefill data are being loaded, and whether its prefill response
     * has arrived.
     */
    private Long loadingShipId;
    /**
     * A prefill response without a success code still sets this to true.
     */
    private boolean infoLoaded;
    /**
     * The load and unload values below are refreshed from the form in commitBusinessReport's
     * in-port branch, right before the in-port constructors read them. The other constructors do
     * not take them.
     */
    private String loadUnloadType1;
    private String loadUnloadTool1;
    /**
     * Parsed with parseNumber, so empty or non-numeric text becomes 0.
     */
    private double ballastWaterWeight1;
    private String unit1;
    private double todayDoneQty;
    private double totalDoneQty;
    private String startTime1;
    private String departedTime1;

    /**
     * Reads the mode and the two ship lists from the intent; flag falls back to 1 when the extra
     * is absent. The ship wheel built in initPopView takes mShipList as its items, so these lists
     * are the only source of selectable ships.
     */
    @Override
    public void layout() {
        setContentView(R.layout.activity_create_business_report);
        flag = getIntent().getIntExtra("flag",1);
        mShipList = (List<String>) getIntent().getSerializableExtra("mShipList");
        mShipListId = (List<Long>) getIntent().getSerializableExtra("mShipListId");
    }

    /**
     * Sets the title from the mode and puts prompt strings into the three wheel-filled fields.
     * commitBusinessReport compares against these texts: an untouched ship-state prompt matches
     * none of the three states, so the status becomes empty and the commit is refused.
     */
    @Override
    public void initView() {
        if(flag == 1){
            toolbarTitle.setText(R.string.create_voyage_report);
        }else if(flag == 2){
            toolbarTitle.setText(R.string.create_between_voyage_report);
        }
        shipState.setText(R.string.select_ship_state);
        loadUnloadType.setText(R.string.select_loadUnlodeType);
        loadUnloadTool.setText(R.string.select_loadUnlodeTool);
        initPopView();
        initListener();
    }

    /**
     * Only the fields filled by pop-ups or pickers get click handling, plus back and commit; the
     * typed EditTexts have none.
     */
    private void initListener() {
        back.setOnClickListener(this);
        tvShipName.setOnClickListener(this);
        shipState.setOnClickListener(this);
        readTime.setOnClickListener(this);
        expectArriveTime.setOnClickListener(this);
        worldTime.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        loadUnloadType.setOnClickListener(this);
        loadUnloadTool.setOnClickListener(this);
        startTime.setOnClickListener(this);
        departedTime.setOnClickListener(this);
    }

    /**
     * Builds every pop-up once. The wheel keys are 1 for ship, 2 for ship state, 3 for load type
     * and 4 for load tool, and the OK handler branches on that key. The order of the status, type
     * and tool strings only sets the wheel order, because commitBusinessReport matches by text,
     * not by index.
     */
    private void initPopView() {
        popViewName = initWheelViewPop(mShipList, 1);
        List<String> listShipStatus = new ArrayList<>();
        listShipStatus.add(getResources().getString(R.string.underway));
        listShipStatus.add(getResources().getString(R.string.wait));
        listShipStatus.add(getResources().getString(R.string.inport));
        popViewState = initWheelViewPop(listShipStatus, 2);
        // Every time picker but the estimated arrival's sends the chosen date through dateCompare,
        // which refuses future times before writing to its own field; an arrival lies ahead.
        popViewReadTime = TimePickerPopup.initTimeSelect(this,  new SetText<Date>() {
            @Override
            public void setText(Date text) {
                dateCompare(text, readTime);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
        popViewArriveTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                // Uses the same yyyy-MM-dd HH:mm pattern as dateCompare and the read-time default,
                // so every time field is sent in one format.
                expectArriveTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
        popViewWorldTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                dateCompare(text,worldTime);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
        popViewStartTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                dateCompare(text,startTime);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
        popViewDepartedTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                dateCompare(text,departedTime);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
        List<String> listLoadType = new ArrayList<>();
        listLoadType.add(getResources().getString(R.string.embarkation));
        listLoadType.add(getResources().getString(R.string.unload));
        popViewType = initWheelViewPop(listLoadType, 3);
        List<String> listLoadTool = new ArrayList<>();
        listLoadTool.add(getResources().getString(R.string.ship_lift));
        listLoadTool.add(getResources().getString(R.string.quay_crane));
        popViewTool = initWheelViewPop(listLoadTool, 4);
    }

    /**
     * Each picker case hides the soft keyboard first so it cannot cover the pop-up. The wheel
     * cases keep the window that showPopupWindow returns, and the OK handler later dismisses that
     * window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.et_business_report_departedTime:
                ScreenHelper.hideSoftInput(context, v);
                popViewDepartedTime.show();
                break;
            case R.id.et_business_report_startTime:
                ScreenHelper.hideSoftInput(context, v);
                popViewStartTime.show();
                break;
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_business_report_commit:
                commitBusinessReport();
                break;
            case R.id.tv_business_report_create_time:
                ScreenHelper.hideSoftInput(context, v);
                popViewReadTime.show();
                break;
            case R.id.tv_business_report_expect_arrive_time:
                ScreenHelper.hideSoftInput(context, v);
                popViewArriveTime.show();
                break;
            case R.id.tv_business_report_loadUnloadTool:
                ScreenHelper.hideSoftInput(context, v);
                popLoadTool = TimePickerPopup.showPopupWindow(popLoadTool, v, popViewTool, -1, -2, Gravity.BOTTOM,context);
                ScreenHelper.setScreenAlpha(this);
                break;
            case R.id.tv_business_report_loadUnloadType:
                ScreenHelper.hideSoftInput(context, v);
                popLoadType = TimePickerPopup.showPopupWindow(popLoadType, v, popViewType, -1, -2, Gravity.BOTTOM,context);
                ScreenHelper.setScreenAlpha(this);
                break;
            case R.id.tv_business_report_ship_name:
                ScreenHelper.hideSoftInput(context, v);
                popShipName = TimePickerPopup.showPopupWindow(popShipName, v, popViewName, -1, -2, Gravity.BOTTOM,context);
                ScreenHelper.setScreenAlpha(this);
                break;
            case R.id.tv_business_report_ship_state:
                ScreenHelper.hideSoftInput(context, v);
                popShipState = TimePickerPopup.showPopupWindow(popShipState, v, popViewState, -1, -2, Gravity.BOTTOM,context);
                ScreenHelper.setScreenAlpha(this);
                break;
            case R.id.tv_business_report_world_time:
                ScreenHelper.hideSoftInput(context, v);
                popViewWorldTime.show();
                break;
        }
    }

    /**
     * Reads the form, validates it and posts one request. Required fields are checked in a fixed
     * order, and only the first missing one is reported: ship, read time, next port, arrival time,
     * position, then status. World time, coordinates, weather and the other typed fields are not
     * required and are sent as entered, possibly empty.
     */
    private void commitBusinessReport() {
        double averageSpeedFromLast;
        // parseNumber would also return 0 for empty text. For example, '12.5' gives 12.5 and
        // '12,5' gives 0.
        if(TextUtils.isEmpty(speed.getText().toString())){
            averageSpeedFromLast = 0;
        }else{
            averageSpeedFromLast = parseNumber(speed.getText().toString());
        }
        double timeFromLast;
        if(TextUtils.isEmpty(distanceTime.getText().toString())){
            timeFromLast = 0;
        }else{
            timeFromLast = parseNumber(distanceTime.getText().toString());
        }
        double distanceFromLast;
        if(TextUtils.isEmpty(distanceMileage.getText().toString())){
            distanceFromLast = 0;
        }else{
            distanceFromLast = parseNumber(distanceMileage.getText().toString());
        }
        // The status is shown in the UI language, so it is mapped back to a server code by
        // comparing it with the string resources the wheel used. Any other text, including the
        // untouched prompt, maps to "" and fails the status check below.
        String shipStatus = shipState.getText().toString();
        if(TextUtils.equals(getResources().getString(R.string.underway),shipStatus)){
            shipStatus = "UNDERWAY";
        }else if(TextUtils.equals(getResources().getString(R.string.wait),shipStatus)){
            shipStatus = "WAITING";
        }else if(TextUtils.equals(getResources().getString(R.string.inport),shipStatus)){
            shipStatus = "IN_PORT";
            // Chained ternaries: the embarkation text gives LOAD, the unload text gives UNLOAD,
            // and anything else, including the untouched prompt, gives null, which is sent as is.
            // The tool line below works the same way with DECK and WHARF.
            loadUnloadType1 = loadUnloadType.getText().toString().equals(getResources().getString(R.string.embarkation)) ? "LOAD" : loadUnloadType.getText().toString().equals(getResources().getString(R.string.unload)) ? "UNLOAD" :null ;
            loadUnloadTool1 = loadUnloadTool.getText().toString().equals(getResources().getString(R.string.ship_lift)) ? "DECK" : loadUnloadTool.getText().toString().equals(getResources().getString(R.string.quay_crane)) ? "WHARF" : null ;
            // Ballast and quantities are not validated: an empty or non-numeric entry is sent as
            // 0.
            ballastWaterWeight1 = parseNumber(ballastWaterWeight.getText().toString());
            unit1 = unit.getText().toString();
            todayDoneQty = parseNumber(todayLoad.getText().toString());
            totalDoneQty = parseNumber(totalLoad.getText().toString());
            // Start and departed times come from pickers and can still be empty strings here.
            startTime1 = startTime.getText().toString();
            departedTime1 = departedTime.getText().toString();
        }else{
            shipStatus = "";
        }
        // shipId is set only when a ship is confirmed and passes the voyage check.
        if(shipId == null){
            ToastHelper.showToast(this,R.string.select_ship);
        }else if(TextUtils.isEmpty(readTime.getText().toString())){
            ToastHelper.showToast(this,R.string.write_read_time);
        }else if(TextUtils.isEmpty(nextPort.getText().toString())){
            ToastHelper.showToast(this,R.string.write_next_port);
        }else if(TextUtils.isEmpty(expectArriveTime.getText().toString())){
            ToastHelper.showToast(this,R.string.write_arrive_time);
        }else if(TextUtils.isEmpty(currentPosition.getText().toString())){
            ToastHelper.showToast(this,R.string.write_current_place);
        }else if(TextUtils.isEmpty(shipStatus)){
            ToastHelper.showToast(this,R.string.write_shipState);
        }else {
            // The four constructors differ in two ways: mode 1 passes navigationId and mode 2 does
            // not, and the in-port status appends the eight load and unload values.
            CommitBusinessReportRequest commitBusinessDailyRequest = null;
            if (flag == 1) {
                if(TextUtils.equals("IN_PORT",shipStatus)){
                    commitBusinessDailyRequest = new CommitBusinessReportRequest(String.valueOf(shipId), navigationId,readTime.getText().toString(),
                            expectArriveTime.getText().toString(), nextPort.getText().toString(), worldTime.getText().toString(),
                            currentPosition.getText().toString(), distanceFromLast, averageSpeedFromLast,
                            latitude.getText().toString(), longitude.getText().toString(), timeFromLast,
                            weather.getText().toString(), seaState.getText().toString(), windSpeed.getText().toString(),
                            windDirection.getText().toString(), shipBow.getText().toString(), shipStern.getText().toString(),
                            shipStatus, createRemark.getText().toString(),
                            loadUnloadType1,loadUnloadTool1,ballastWaterWeight1,unit1,todayDoneQty,totalDoneQty,startTime1,departedTime1);
                }else{
                    commitBusinessDailyRequest = new CommitBusinessReportRequest(String.valueOf(shipId), navigationId,readTime.getText().toString(),
                            expectArriveTime.getText().toString(), nextPort.getText().toString(), worldTime.getText().toString(),
                            currentPosition.getText().toString(), distanceFromLast, averageSpeedFromLast,
                            latitude.getText().toString(), longitude.getText().toString(), timeFromLast,
                            weather.getText().toString(), seaState.getText().toString(), windSpeed.getText().toString(),
                            windDirection.getText().toString(), shipBow.getText().toString(), shipStern.getText().toString(),
                            shipStatus, createRemark.getText().toString());
                }
            } else if (flag == 2) {
                if(TextUtils.equals("IN_PORT",shipStatus)){
                    commitBusinessDailyRequest = new CommitBusinessReportRequest(String.valueOf(shipId),readTime.getText().toString(),
                            expectArriveTime.getText().toString(), nextPort.getText().toString(), worldTime.getText().toString(),
                            currentPosition.getText().toString(), distanceFromLast, averageSpeedFromLast,
                            latitude.getText().toString(), longitude.getText().toString(), timeFromLast,
                            weather.getText().toString(), seaState.getText().toString(), windSpeed.getText().toString(),
                            windDirection.getText().toString(),shipBow.getText().toString(),shipStern.getText().toString(),
                            shipStatus,createRemark.getText().toString(),
                            loadUnloadType1,loadUnloadTool1,ballastWaterWeight1,unit1,todayDoneQty,totalDoneQty,startTime1,departedTime1);
                }else{
                    commitBusinessDailyRequest = new CommitBusinessReportRequest(String.valueOf(shipId),readTime.getText().toString(),
                            expectArriveTime.getText().toString(), nextPort.getText().toString(), worldTime.getText().toString(),
                            currentPosition.getText().toString(), distanceFromLast, averageSpeedFromLast,
                            latitude.getText().toString(), longitude.getText().toString(), timeFromLast,
                            weather.getText().toString(), seaState.getText().toString(), windSpeed.getText().toString(),
                            windDirection.getText().toString(),shipBow.getText().toString(),shipStern.getText().toString(),
                            shipStatus,createRemark.getText().toString());
                }
            }
            // The call runs asynchronously; the screen closes only after the server answers with
            // code 200.
            Call<BaseResponse> call = HttpUtil.getBoastService().commitBusinessReport(commitBusinessDailyRequest);
            call.enqueue(new CommonCallback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    super.onResponse(call, response);
                    BaseResponse body = response.body();
                    // A missing body shows nothing. A body with another code shows the server's
                    // own message and leaves the form open for another try.
                    if (body != null && "200".equals(body.getCode())) {
                        ToastHelper.showToast(CreateBusinessReportActivity.this, R.string.commit_successful);
                        finish();
                    } else if (body != null) {
                        ToastHelper.showToast(CreateBusinessReportActivity.this, body.getMessage());
                    }
                }
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    // Shown on transport failure; the form keeps its input.
                    ToastHelper.showToast(context, R.string.hint_net_error);
                }
            });
        }
    }

    /**
     * Inflates one wheel pop-up over list and wires its OK button, with key deciding what a
     * selection means. The wheel does not loop and shows five rows. Its selected index is read
     * only when OK is pressed, except on the ship wheel (key 1), where every selection also
     * refetches data for the ship under it.
     */
    private View initWheelViewPop(final List<String> list,final int key) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_shipname, null, false);
        final TextView chooseOk = (TextView) popView.findViewById(R.id.tv_choose_ok);
        final LoopView loopView = (LoopView) popView.findViewById(R.id.loop_view_choose);
        loopView.setTextSize(18);
        loopView.setItemsVisibleCount(5);
        loopView.setOuterTextColor(getResources().getColor(R.color.colorEAEAEA));
        loopView.setCenterTextColor(getResources().getColor(R.color.color0D0D0D));
        loopView.setItems(list);
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if(key == 1){
                    isCanCreate(loopView);
                }
            }
        });
        // The ship shown first is fetched too, so that confirming it without a scroll works.
        if(key == 1 && list.size() > 0){
            isCanCreate(loopView);
        }
        chooseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current time, formatted on each OK press, becomes the default read time when
                // a ship is accepted.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());
                String currentTime = formatter.format(curDate);
                if(key == 1){
                    // The pop-up is dismissed before the check, so a refused ship still closes the
                    // wheel and the user must reopen it.
                    popShipName.dismiss();
                    Long selectedShipId = mShipListId.get(loopView.getSelectedItem());
                    // Refuses the choice until both responses for this exact ship have arrived.
                    // items is null while its request is pending, infoLoaded is false until the
                    // prefill answers, and the ids differ if the wheel moved after the last fetch.
                    // If the voyage request does not return a success with data, items stays null
                    // and this ship cannot be confirmed until the wheel moves and refetches.
                    if(items == null || !infoLoaded || !selectedShipId.equals(loadingShipId)){
                        ToastHelper.showToast(CreateBusinessReportActivity.this,R.string.hint_net_error);
                        return;
                    }
                    tvShipName.setText(list.get(loopView.getSelectedItem()));
                    shipId = selectedShipId;
                    // Falls back to 0 when the prefill failed or returned no data.
                    navigationId = businessReportBean != null ? businessReportBean.getNavigationId() : 0;
                    // Mode 1 needs at least one underway voyage and mode 2 needs none. On a
                    // mismatch the fields are cleared and shipId returns to null, so commit
                    // reports that no ship is selected, although the ship name stays on screen.
                    switch (flag){
                        case 1:
                            if(items.size()>0){
                                // Only the first underway voyage's number is shown when there are
                                // several.
                                tvShipCode.setText(ADIWebUtils.nvl(items.get(0).getNavigationNo()));
                                readTime.setText(currentTime);
                                if(businessReportBean!=null) {
                                    nextPort.setText(ADIWebUtils.nvl(businessReportBean.getNextPort()));
                                    expectArriveTime.setText(ADIWebUtils.nvl(businessReportBean.getEstimateArriveTime()));
                                }else{
                                    nextPort.setText("");
                                    expectArriveTime.setText("");
                                }
                            }else{
                                tvShipCode.setText("");
                                readTime.setText("");
                                nextPort.setText("");
                                expectArriveTime.setText("");
                                shipId = null;
                                ToastHelper.showToast(CreateBusinessReportActivity.this,R.string.no_voyage);
                            }
                            break;
                        case 2:
                            if(items.size()==0){
                                // With no voyage underway, the code field shows a fixed
                                // between-voyage label instead of a voyage number.
                                tvShipCode.setText(R.string.between_voyage_report);
                                readTime.setText(currentTime);
                                if(businessReportBean!=null) {
                                    nextPort.setText(ADIWebUtils.nvl(businessReportBean.getNextPort()));
                                    expectArriveTime.setText(ADIWebUtils.nvl(businessReportBean.getEstimateArriveTime()));
                                }else{
                                    nextPort.setText("");
                                    expectArriveTime.setText("");
                                }
                            }else{
                                tvShipCode.setText("");
                                readTime.setText("");
                                nextPort.setText("");
                                expectArriveTime.setText("");
                                shipId = null;
                                ToastHelper.showToast(CreateBusinessReportActivity.this,R.string.voyage_underway_exist);
                            }
                            break;
                    }
                }else if(key == 2){
                    popShipState.dismiss();
                    shipState.setText(list.get(loopView.getSelectedItem()));
                    shipState.setTextColor(getResources().getColor(R.color.color0D0D0D));
                    // In port shows the load and unload section and any other state hides it.
                    // commitBusinessReport reads those fields only for in port, so values in a
                    // hidden section are not sent.
                    if(TextUtils.equals(getResources().getString(R.string.inport),list.get(loopView.getSelectedItem()))){
                        llLoadUnloadInfo.setVisibility(View.VISIBLE);
                    }else{
                        llLoadUnloadInfo.setVisibility(View.GONE);
                    }
                }else if(key == 3){
                    popLoadType.dismiss();
                    // Stores the display text; commitBusinessReport turns it into LOAD or UNLOAD.
                    loadUnloadType.setText(list.get(loopView.getSelectedItem()));
                    loadUnloadType.setTextColor(getResources().getColor(R.color.color0D0D0D));
                }else if(key == 4){
                    popLoadTool.dismiss();
                    // Stores the display text; commitBusinessReport turns it into DECK or WHARF.
                    loadUnloadTool.setText(list.get(loopView.getSelectedItem()));
                    loadUnloadTool.setTextColor(getResources().getColor(R.color.color0D0D0D));
                }
            }
        });
        return popView;
    }

    /**
     * Clears the previous ship's data and starts two independent requests for the ship under the
     * wheel: the underway voyages, which fill items, and the prefill info, which fills
     * businessReportBean. Responses for a ship no longer under the wheel are dropped.
     */
    private void isCanCreate(LoopView loopView) {
        final Long requestShipId = mShipListId.get(loopView.getSelectedItem());
        // Recording the id before sending lets both callbacks drop answers for a ship the wheel
        // has since left, so a slow reply cannot overwrite newer data.
        loadingShipId = requestShipId;
        // Clearing first makes the OK handler refuse this ship until fresh data arrives, rather
        // than use the previous ship's voyages or prefill.
        items = null;
        businessReportBean = null;
        infoLoaded = false;
        // Asks only for voyages in the UNDERWAY state; the size of that list decides the mode
        // check.
        Call<BaseResponse<CommonResponse<VoyageManageBean>>> call = HttpUtil.getBoastService().isCreateBusinessReport(requestShipId,"UNDERWAY");
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<VoyageManageBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<VoyageManageBean>>> call, Response<BaseResponse<CommonResponse<VoyageManageBean>>> response) {
                super.onResponse(call, response);
                if (!requestShipId.equals(loadingShipId)) return;
                BaseResponse<CommonResponse<VoyageManageBean>> body = response.body();
                if (body != null && "200".equals(body.getCode())) {
                    CommonResponse<VoyageManageBean> data = body.getData();
                    if(data!=null) {
                        // On success, items becomes the server's list, which may be empty. When
                        // the code is not 200, items stays null.
                        items = data.getItems();
                    }
                }
            }

        });
        Call<BaseResponse<BusinessReportBean>> call2 = HttpUtil.getBoastService().getCreateBusinessReportInfo(requestShipId);
        call2.enqueue(new CommonCallback<BaseResponse<BusinessReportBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<BusinessReportBean>> call, Response<BaseResponse<BusinessReportBean>> response) {
                super.onResponse(call, response);
                if (!requestShipId.equals(loadingShipId)) return;
                // Set before the code check, so a failed prefill still counts as loaded and leaves
                // businessReportBean null. The OK handler then clears next port and arrival.
                infoLoaded = true;
                BaseResponse<BusinessReportBean> body = response.body();
                if (body != null && "200".equals(body.getCode())) {
                    businessReportBean = body.getData();
                }
            }
        });
    }

    /**
     * Rejects a chosen time only when it lies at least 24 minutes ahead of now, because the
     * divisor 24*60*60*1000/60 is 1,440,000 ms and the division truncates toward zero. For
     * example, 30 minutes ahead gives 1,800,000 / 1,440,000 = 1 and shows the toast. Ten minutes
     * ahead gives 0, and any past time gives 0 or less, so both are written to the field as
     * yyyy-MM-dd HH:mm.
     */
    private void dateCompare(Date text, TextView textView) {
        Date nowDate = new Date(System.currentTimeMillis());
        long dis = text.getTime() - nowDate.getTime();
        long day = dis / (24 * 60 * 60 * 1000/60);
        if(day>0){
            ToastHelper.showToast(CreateBusinessReportActivity.this,R.string.completion_date_cannot_exceed_current_date);
        }else{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            textView.setText(sdf.format(text));
        }
    }

    /**
     * Returns 0 for null or empty text and for anything Double.valueOf cannot parse, so a stray
     * letter becomes 0 instead of stopping the commit. Text such as '1e3' or 'NaN' is accepted by
     * Double.valueOf and passes through.
     */
    private static double parseNumber(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The widget fields stay null until this call runs the generated binder, after the base
        // class's onCreate has returned.
        ButterKnife.bind(this);
    }
}
