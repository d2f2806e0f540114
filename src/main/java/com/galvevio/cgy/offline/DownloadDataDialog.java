/*
 * A screen shown at the top of the window that collects a ship, a responsible department and a
 * start and end date, then hands them back to its caller through setResult and finishes. On
 * creation it starts an asynchronous request that fills parallel lists of ship names and ids. It
 * also builds two wheel pickers and two date pickers. A picker's OK button stores the chosen ship
 * id or department code in fields, and onClick later reads those fields together with the date
 * texts when it validates the download request.
 */
package com.galvevio.cgy.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.weigan.loopview.LoopView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadDataDialog extends AppCompatActivity {
    @Bind(R.id.et_download_pop_ship_name)
    EditText etShipName;
    private PopupWindow shipNamePopupWindow;
    private View shipNameView;
    private TimePickerView startDateView;
    private TimePickerView endDateView;
    @Bind(R.id.tv_download_pop_start_date)
    TextView tvStartDate;
    @Bind(R.id.tv_download_pop_end_date)
    TextView tvEndDate;
    @Bind(R.id.tv_download_pop_download)
    TextView download;
    @Bind(R.id.tv_download_pop_cancel)
    TextView tvcancel;
    /**
     * Stays null until a ship is picked on the wheel, and the download branch checks this first.
     */
    private Long shipId = null;
    /**
     * mShipList and mShipListId are appended together in getShipData, so the same index gives a
     * ship's name and its id. The wheel's selected index is used on both lists.
     */
    private List<String> mShipList = new ArrayList<>();
    private List<Long> mShipListId = new ArrayList<>();
    @Bind(R.id.et_download_pop_department)
    EditText etDepartment;
    private PopupWindow departmentPopupWindow;
    private View departmentView;
    /**
     * departmentTextList holds the localized labels shown on the wheel, and departmentList holds
     * the matching codes at the same indexes: index 0 is "DECK" and index 1 is "ENGINE".
     */
    private List<String> departmentTextList = new ArrayList<>();
    private List<String> departmentList = new ArrayList<>();
    /**
     * Remains null if no department was picked, and it is still put into the result intent as is.
     */
    private String shipDepartment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_data_dialog);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.TOP);
        // Only starts the ship request. The names and ids arrive later in the callback, after
        // initPopView has already handed mShipList to the ship wheel.
        getShipData();
        initPopView();
    }

    private void initPopView() {
        // The "SHIP_NAME" key decides which branch the wheel's OK button takes; any other key is
        // treated as the department wheel.
        shipNameView = initWheelViewPop(mShipList, etShipName, "SHIP_NAME");
        departmentTextList.add(getResources().getString(R.string.department_deck));
        departmentTextList.add(getResources().getString(R.string.department_engine));
        departmentList.add("DECK");
        departmentList.add("ENGINE");
        departmentView = initWheelViewPop(departmentTextList, etDepartment, "SHIP_DEPARTMENT");
        // Both date callbacks write the date as yyyy-MM-dd. The download branch depends on this,
        // because it cuts the first seven characters to get yyyy-MM.
        startDateView = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvStartDate.setText(simpleDateFormat.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
        endDateView = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvEndDate.setText(simpleDateFormat.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    @OnClick({R.id.et_download_pop_ship_name, R.id.et_download_pop_department, R.id.tv_download_pop_start_date, R.id.tv_download_pop_end_date, R.id.tv_download_pop_download
            , R.id.tv_download_pop_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_download_pop_ship_name:
                // 船舶名称
                shipNamePopupWindow = TimePickerPopup.showPopupWindow(shipNamePopupWindow, view, shipNameView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                break;
            case R.id.et_download_pop_department:
                // 责任部门
                departmentPopupWindow = TimePickerPopup.showPopupWindow(departmentPopupWindow, view, departmentView,
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, this);
                break;

            case R.id.tv_download_pop_start_date:
                //初始开始时间
                startDateView.show();
                break;

            case R.id.tv_download_pop_end_date:
                //初始结束时间
                endDateView.show();
                break;

            case R.id.tv_download_pop_download:
                // 下载内容
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -2);
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String earliestDate = mSimpleDateFormat.format(c.getTime());
                // 未选择开始日期时为空
                String startDate = tvStartDate.getText().length() >= 7 ? tvStartDate.getText().toString().substring(0, 7) : "";

                // The checks run in order: ship, start date, end date, the month compared with
                // earliestDate, then start against end. The first check that fails shows its
                // toast, and a result is returned only when all of them pass.
                if (shipId == null) {
                    ToastHelper.showToast(this, R.string.select_ship);
                } else if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
                    ToastHelper.showToast(this, R.string.select_start_date);
                } else if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    ToastHelper.showToast(this, R.string.select_end_date);
                } else if (ADIWebUtils.compareMonth(earliestDate, startDate)) {
                    ToastHelper.showToast(this, getResources().getString(R.string.earliestDate) + earliestDate);
                } else if (ADIWebUtils.compareDate(tvStartDate.getText().toString(), tvEndDate.getText().toString())) {
                    ToastHelper.showToast(this, R.string.the_deadline_should_not_be_less_than_the_start_date);
                } else {
                    // The caller reads these four extras by their keys under result code 2, and
                    // shipId is put as a Long.
                    Intent intent = new Intent();
                    intent.putExtra("shipId", shipId);
                    intent.putExtra("startDate", tvStartDate.getText().toString());
                    intent.putExtra("endDate", tvEndDate.getText().toString());
                    intent.putExtra("shipDepartment", shipDepartment);
                    setResult(2, intent);
                    finish();
                }
                break;

            case R.id.tv_download_pop_cancel:
                // 取消下载
                finish();
                break;

        }
    }

    private void getShipData() {
        // The service is called with the argument 1000. Results are handled asynchronously on the
        // callback below.
        Call<BaseResponse<BoastListResponse>> call = HttpUtil.getBoastService().getBoastListAll(1000);
        call.enqueue(new CommonCallback<BaseResponse<BoastListResponse>>() {

            @Override
            public void onResponse(Call<BaseResponse<BoastListResponse>> call, Response<BaseResponse<BoastListResponse>> response) {
                super.onResponse(call, response);
                BaseResponse<BoastListResponse> body = response.body();
                if (body != null) {
                    try {
                        // The list is read only when the body's code is the string "200". Any
                        // exception, such as null data or items, is printed and leaves both lists
                        // as they were.
                        if ("200".equals(body.getCode())) {
                            BoastListResponse data = body.getData();
                            List<BoatsListBean> boastListBeenLists = data.getItems();
                            for (int i = 0; i < boastListBeenLists.size(); i++) {
                                String shipName = boastListBeenLists.get(i).getShipName();
                                // The id is read as a primitive long and boxed when added, so it
                                // lines up with the name added on the next line.
                                long shipId = boastListBeenLists.get(i).getShipId();
                                mShipListId.add(shipId);
                                mShipList.add(shipName);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<BoastListResponse>> call, Throwable t) {
                super.onFailure(call, t);
                // On failure both lists stay empty, so the ship wheel's OK button returns early
                // and shipId stays null.
                ToastHelper.showToast(DownloadDataDialog.this, R.string.hint_net_error);
            }
        });
    }

    /**
     * Inflates a popup that holds a LoopView wheel over the given list and an OK button. The list
     * is captured by reference for the OK handler, and type picks whether a selection sets shipId
     * or shipDepartment and which popup is dismissed.
     */
    private View initWheelViewPop(final List<String> list, final TextView textView, final String type) {
        // 初始化视图
        View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_shipname, null, false);
        final TextView chooseOk = (TextView) popView.findViewById(R.id.tv_choose_ok);
        final LoopView loopView = (LoopView) popView.findViewById(R.id.loop_view_choose);
        loopView.setTextSize(18);
        loopView.setItemsVisibleCount(5);
        loopView.setOuterTextColor(getResources().getColor(R.color.colorEAEAEA));
        loopView.setCenterTextColor(getResources().getColor(R.color.color0D0D0D));
        loopView.setItems(list);
        // The wheel stops at the first and last items instead of wrapping around.
        loopView.setNotLoop();
        chooseOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early on an empty list so that get(selectedItem) never runs on it, for
                // example while ships have not loaded.
                if (list.isEmpty()) {
                    return;
                }
                textView.setTextColor(getResources().getColor(R.color.color0D0D0D));
                // The text color is switched to the same dark color as the wheel's center text.
                // The selected index then picks the label here and the id or code below.
                textView.setText(list.get(loopView.getSelectedItem()));
                if (TextUtils.equals("SHIP_NAME", type)) {
                    shipId = mShipListId.get(loopView.getSelectedItem());
                    // This relies on shipNamePopupWindow having been assigned in onClick when the
                    // popup was opened, which has happened by the time its OK button can be
                    // pressed.
                    shipNamePopupWindow.dismiss();
                } else {
                    shipDepartment = departmentList.get(loopView.getSelectedItem());
                    departmentPopupWindow.dismiss();
                }
            }
        });

        return popView;
    }
}
