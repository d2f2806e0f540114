/*
 * Builds a screen for entering one engine-room log entry and sends it to the server. Ship names
 * and their ids arrive as two parallel lists in the intent. A wheel popup picks a ship by index,
 * which sets shipId, and a date-time picker fills the read time. Seven fixed oil and water rows
 * are shown through ReportWriteOilInfoAdapter. On commit, getOilInfo copies their edit texts row
 * by row into four column lists, which onClick spreads by position into a
 * CommitEngineReportRequest sent with Retrofit. The activity closes itself only when the server
 * replies with code "200".
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ReportWriteOilInfoAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.OilInfoBean;
import com.galvevio.cgy.http.request.CommitEngineReportRequest;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.view.NoScrollListView;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.weigan.loopview.LoopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 新建轮机日志
 */

public class CreateEngineReportActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_engine_report_commit)
    TextView tvCommit;
    @Bind(R.id.tv_engine_report_ship_name)
    TextView tvShipName;
    @Bind(R.id.tv_engine_report_read_time)
    TextView readTime;
    @Bind(R.id.tv_engine_report_mainEngineRpm)
    EditText mainEngineRpm;
    @Bind(R.id.tv_engine_report_slip_rate)
    EditText slipRate;
    @Bind(R.id.tv_engine_report_remark)
    EditText remark;
    @Bind(R.id.lv_engine_report_oil)
    NoScrollListView lvOilInfo;

    /**
     * Row data for the oil list, whose order the commit request relies on. Rows 0 to 3 are built
     * with 0 as the leading argument and four labels, and rows 4 to 6 with 1 and three labels.
     */
    private List<OilInfoBean> oilInfoList = new ArrayList<>();
    /**
     * Ship names shown in the wheel. The name at index i belongs to the id at index i of
     * mShipListId. Both lists are replaced by the intent extras in layout().
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();

    // 提交的参数
    private String shipId = "";

    // 油料信息
    private EditText mainConsumeNum;    //主机
    private EditText assistConsumeNum;  //辅机
    private EditText boilerConsumeNum;  //锅炉
    private EditText otherConsumeNum;   //其它
    /**
     * Column lists filled by getOilInfo. mainList, assistList and boilerList get one entry per
     * row, seven in all, and otherList gets one per type-0 row, four in all. The EditText fields
     * above are only per-row scratch references used while filling them.
     */
    private List<String> mainList = new ArrayList<>();
    private List<String> assistList = new ArrayList<>();
    private List<String> boilerList = new ArrayList<>();
    private List<String> otherList = new ArrayList<>();

    //popupwindow
    private PopupWindow popShipName;
    /**
     * Content view for the ship popup, built once in initListener. popShipName stays null until
     * the ship field is first tapped.
     */
    private View popViewName;

    /**
     * Date-time picker for the read time; its callback passes the chosen Date through dateCompare.
     */
    private TimePickerView popViewReadTime;

    @Override
    public void layout() {
        setContentView(R.layout.activity_create_engine_report);
        // Unchecked casts: the extras must be a String list and a Long list of matching length,
        // since one wheel index selects from both.
        mShipList = (List<String>) getIntent().getSerializableExtra("mShipList");
        mShipListId = (List<Long>) getIntent().getSerializableExtra("mShipListId");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.create_engine_report);
        initListView();
        // initListener builds the ship wheel from whatever mShipList holds at this point.
        initListener();

    }

    private void initListView() {
        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.heavy_oil), "",
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume),
                getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));

        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.low_sulphur_heavy_oil), "",
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume),
                getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));

        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.diesel_oil), "",
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume),
                getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));

        oilInfoList.add(new OilInfoBean(0, getResources().getString(R.string.low_sulphur_diesel_oil), "",
                getResources().getString(R.string.main_consume), getResources().getString(R.string.auxiliary_consume),
                getResources().getString(R.string.boiler_consume), getResources().getString(R.string.other_consume), "", "", "", ""));

        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.slide_oil_consumption), "",
                getResources().getString(R.string.main_slide_oil), getResources().getString(R.string.sub_slide_oil),
                getResources().getString(R.string.cylinder_oil), "", "", "", "", ""));

        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.slide_oil_surplus), "",
                getResources().getString(R.string.main_slide_oil), getResources().getString(R.string.sub_slide_oil),
                getResources().getString(R.string.cylinder_oil), "", "", "", "", ""));

        oilInfoList.add(new OilInfoBean(1, getResources().getString(R.string.water), "",
                getResources().getString(R.string.consume), getResources().getString(R.string.create),
                getResources().getString(R.string.surplus), "", "", "", "", ""));

        // The adapter gets the same list instance, so row positions in the view match indexes in
        // oilInfoList.
        lvOilInfo.setAdapter(new ReportWriteOilInfoAdapter(CreateEngineReportActivity.this,oilInfoList));
    }

    private void initListener() {
        // 标题栏返回
        back.setOnClickListener(this);

        // 提交
        tvCommit.setOnClickListener(this);

        // 船名选择
        tvShipName.setOnClickListener(this);

        // 阅读日期选择
        readTime.setOnClickListener(this);

        // 船名选择弹框初始化
        popViewName = initWheelViewPop(mShipList);

        // 阅读日期选择PopupWindow
        popViewReadTime = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                // dateCompare writes to readTime only when the chosen moment passes its check.
                dateCompare(text, readTime);
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN);
    }

    /**
     * 校验所选时间并显示
     *
     * @param text 设置的时间
     * @param textView 时间显示控件
     */
    private void dateCompare(Date text, TextView textView) {
        Date nowDate = new Date(System.currentTimeMillis()); // 获取系统当前时间

        long interval = text.getTime() - nowDate.getTime(); // 限制不可大于现在时间
        // The difference in milliseconds is divided by 1,440,000 with integer division, so only a
        // time at least that far ahead is rejected. 30 minutes ahead gives 1,800,000 / 1,440,000 =
        // 1 and shows the toast. 10 minutes ahead gives 0, and any past time gives zero or a
        // negative quotient, so both are accepted.
        if (interval / 1440000L > 0) {
            ToastHelper.showToast(CreateEngineReportActivity.this, R.string.completion_date_cannot_exceed_current_date);
        } else {
            // Uses the same yyyy-MM-dd HH:mm pattern as the default time written by the ship
            // popup, so both paths produce one text format for the request.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            textView.setText(format.format(text));
        }
    }

    /**
     * 初始化wheelview弹框
     *
     * @param mShipList 数据
     * @return 需要弹出popwinow的view
     */
    private View initWheelViewPop(final List<String> mShipList) {
        View popView = LayoutInflater.from(context).inflate(R.layout.popupwindow_shipname, null, false);
        TextView chooseOk = popView.findViewById(R.id.tv_choose_ok);
        final LoopView loopView = popView.findViewById(R.id.loop_view_choose);

        loopView.setTextSize(18);
        loopView.setItemsVisibleCount(5);
        loopView.setOuterTextColor(getResources().getColor(R.color.colorEAEAEA));
        loopView.setCenterTextColor(getResources().getColor(R.color.color0D0D0D));
        // Wheel positions match list indexes, so getSelectedItem can index both mShipList and
        // mShipListId.
        loopView.setItems(mShipList);
        loopView.setNotLoop();
        chooseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty read time is replaced by the current minute, so confirming a ship also
                // meets the second commit precondition. An existing value is kept unchanged.
                String readTimeText = "";
                // 未选时间时取当前时间
                if (readTime.getText().toString().equals(readTimeText)) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    Date curDate = new Date(System.currentTimeMillis());
                    readTimeText = formatter.format(curDate);
                } else {
                    readTimeText = readTime.getText().toString();
                }
                // The id is looked up at the same index as the displayed name and stored as a
                // string for the request.
                shipId = String.valueOf(mShipListId.get(loopView.getSelectedItem()));
                // popShipName is set by the ship-field click before this button can be seen, so it
                // is non-null here.
                popShipName.dismiss();

                tvShipName.setText(mShipList.get(loopView.getSelectedItem()));
                readTime.setText(readTimeText);
            }
        });
        return popView;
    }

    /**
     * 点击事件
     *
     * @param v 按钮view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_engine_report_ship_name:
                ScreenHelper.hideSoftInput(context, v);
                // showPopupWindow receives the previous window, null on the first tap, and its
                // result is kept so the confirm button can dismiss it.
                popShipName = TimePickerPopup.showPopupWindow(popShipName, v, popViewName, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);

                ScreenHelper.setScreenAlpha(this);
                break;

            case R.id.tv_engine_report_read_time:
                ScreenHelper.hideSoftInput(context, v);
                popViewReadTime.show();
                break;

            case R.id.tv_engine_report_commit: // 提交
                // Reads the typed values from the row views first. The request below indexes
                // mainList, assistList and boilerList up to 6 and otherList up to 3, so all seven
                // rows must be present as child views.
                getOilInfo(lvOilInfo);

                // Both the ship and the read time are required. The other fields may be empty and
                // are sent as they are.
                if (!TextUtils.isEmpty(shipId) && !TextUtils.isEmpty(readTime.getText().toString())) {
                    // An empty RPM becomes 0, and any other text is parsed with Double.valueOf.
                    // Slip rate and remark go through as raw strings.
                    double mainEngineRpmValue = TextUtils.isEmpty(mainEngineRpm.getText().toString()) ? 0 : Double.valueOf(mainEngineRpm.getText().toString());
                    // Arguments follow row order. Indexes 0 to 3 are the four fuel rows across the
                    // main, auxiliary, boiler and other columns, then rows 4, 5 and 6 each
                    // contribute their three columns.
                    CommitEngineReportRequest commitRequest = new CommitEngineReportRequest(
                            mainList.get(0),
                            mainList.get(1),
                            mainList.get(2),
                            mainList.get(3),
                            assistList.get(0),
                            assistList.get(1),
                            assistList.get(2),
                            assistList.get(3),
                            boilerList.get(0),
                            boilerList.get(1),
                            boilerList.get(2),
                            boilerList.get(3),
                            otherList.get(0),
                            otherList.get(1),
                            otherList.get(2),
                            otherList.get(3),
                            mainList.get(4),
                            assistList.get(4),
                            boilerList.get(4),
                            mainList.get(5),
                            assistList.get(5),
                            boilerList.get(5),
                            mainList.get(6),
                            assistList.get(6),
                            boilerList.get(6),
                            shipId,
                            readTime.getText().toString(),
                            mainEngineRpmValue,
                            slipRate.getText().toString(),
                            remark.getText().toString()
                    );

                    Call<BaseResponse> call = HttpUtil.getBoastService().commitEngineReport(commitRequest);
                    call.enqueue(new CommonCallback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // The super calls let CommonCallback run its shared handling before
                            // the screen-specific toast.
                            super.onResponse(call, response);
                            BaseResponse body = response.body();
                            // Only a non-null body whose code string is "200" counts as success
                            // and closes the screen. Any other reply, including an HTTP error
                            // where Retrofit gives no body, shows the connection message.
                            if (body != null && body.getCode().equals("200")) {
                                ToastHelper.showToast(CreateEngineReportActivity.this, R.string.commit_successful);
                                finish();
                            } else {
                                ToastHelper.showToast(CreateEngineReportActivity.this, R.string.connection_exception);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            super.onFailure(call, t);
                            // Transport failures such as no network get a separate message from
                            // server-side rejections.
                            ToastHelper.showToast(context, R.string.hint_net_error);
                        }
                    });
                } else {
                    // The ship is checked first, so when both are missing only the ship prompt is
                    // shown.
                    if (TextUtils.isEmpty(shipId)) {
                        ToastHelper.showToast(CreateEngineReportActivity.this, R.string.select_ship);
                    } else if (TextUtils.isEmpty(readTime.getText().toString())) {
                        ToastHelper.showToast(CreateEngineReportActivity.this, R.string.write_read_time);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 油料信息/淡水信息
     *
     * @param listView 油料列表
     */
    private void getOilInfo(NoScrollListView listView) {
        if (listView != null) {
            // Clearing first means a repeated commit after a failure starts from empty lists
            // instead of appending to the previous attempt.
            mainList.clear();
            assistList.clear();
            boilerList.clear();
            otherList.clear();

            // Child i is paired with oilInfoList entry i, which assumes the first child is row 0
            // and every row has a view.
            for (int i = 0; i < listView.getChildCount(); i++) {
                View listItem = listView.getChildAt(i);
                int itemType = oilInfoList.get(i).getItemType();
                if (itemType == 0) {
                    mainConsumeNum = listItem.findViewById(R.id.tv_oil_four_edit_main_consume);
                    assistConsumeNum = listItem.findViewById(R.id.tv_oil_four_edit_auxiliary_consume);
                    boilerConsumeNum = listItem.findViewById(R.id.tv_oil_four_edit_boiler_consume);
                    otherConsumeNum = listItem.findViewById(R.id.tv_oil_four_edit_other_consume);
                    // Only type-0 rows have an other column, which is why otherList ends with four
                    // entries while the other lists get seven.
                    otherList.add(otherConsumeNum.getText().toString());
                } else if (itemType == 1) {
                    mainConsumeNum = listItem.findViewById(R.id.tv_oil_three_edit_main_consume);
                    assistConsumeNum = listItem.findViewById(R.id.tv_oil_three_edit_auxiliary_consume);
                    // In a type-1 row the third box is the cylinder field. It is stored in
                    // boilerList so it lines up with the third column of the fuel rows.
                    boilerConsumeNum = listItem.findViewById(R.id.tv_oil_three_edit_cylinder);
                }
                // These three reads apply to both row types through the reassigned scratch
                // references.
                mainList.add(mainConsumeNum.getText().toString());
                assistList.add(assistConsumeNum.getText().toString());
                boilerList.add(boilerConsumeNum.getText().toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views through the view binder.
        ButterKnife.bind(this);
    }
}
