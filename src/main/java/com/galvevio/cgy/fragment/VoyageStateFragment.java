/*
 * Shows a voyage's progress as a vertical step view, or shows a start button when the voyage has
 * not begun. initView reads the status, the id and the ship lists from the arguments that
 * newInstance stores. For a voyage that has started, it loads the report list from the server, and
 * setLine feeds the built date and position lines into the step view. The start button opens a
 * date-time picker, and a chosen time that is not in the future is sent as the start of the
 * voyage. On success, a reminder popup either closes or calls
 * UIHelper.gotoCreateBusinessDailyActivity with the ship lists and finishes the host activity.
 */
package com.galvevio.cgy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.BusinessReportBean;
import com.galvevio.cgy.http.request.StartVoyageRequest;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.alretra.basemodule.stepview.VerticalStepView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 航次状态
 */
public class VoyageStateFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Parallel lists of ship names and ids, replaced in initView by the lists from the arguments
     * and only used when the reminder is confirmed.
     */
    private List<String> shipList = new ArrayList<>();
    private List<Long> shipListId = new ArrayList<>();

    @Bind(R.id.stepview_voyagestate)
    VerticalStepView mStepView;
    @Bind(R.id.btn_start_voyage)
    Button btnStartVoyage;//开始行程
    @Bind(R.id.tv_state_nodata)
    TextView tvNoState;

    /**
     * Both are read from the arguments in initView; navigationId keys the list request and the
     * start request.
     */
    private String navigationStatus;
    private long navigationId;
    /**
     * One entry per report item at the same index; the response handler clears both before
     * refilling them.
     */
    private List<String> listLeft = new ArrayList<>();//时间
    private List<String> listRight = new ArrayList<>();//文字描述
    private TimePickerView popViewTime;
    /**
     * Kept in fields so setLine can compare the two list sizes; completeNum ends as the index of
     * the last step.
     */
    private int completeNum, rightNum, leftNum;//完成的位置
    private View popViewRemind;
    private PopupWindow popupRemind;
    /**
     * Set once the reminder popup is shown after a successful start; the picker's dismiss listener
     * reads it and always resets it.
     */
    private boolean isAlpha = false;

    /**
     * The keys written here must match the keys that initView reads back.
     */
    public static VoyageStateFragment newInstance(String navigationStatus, long navigationId, List<String> shipList, List<Long> shipIds) {
        Bundle args = new Bundle();
        args.putString("navigationStatus", navigationStatus);
        args.putLong("navigationId", navigationId);
        // The cast needs a list type that is Serializable, such as ArrayList, or it throws
        // ClassCastException.
        args.putSerializable("shipList", (Serializable) shipList);
        args.putSerializable("shipListId", (Serializable) shipIds);
        VoyageStateFragment fragment = new VoyageStateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voyage_state;
    }

    @Override
    public void initView() {
        // getArguments is null for an instance not made by newInstance, and this line would then
        // throw.
        navigationStatus = getArguments().getString("navigationStatus");
        navigationId = getArguments().getLong("navigationId");
        // Unchecked casts, which hold only because newInstance stored these exact list types.
        shipList = (List<String>) getArguments().getSerializable("shipList");
        shipListId = (List<Long>) getArguments().getSerializable("shipListId");
        // TextUtils.equals tolerates null, so a null status, like any value other than NOT_START,
        // takes the step-view branch and loads data.
        if (TextUtils.equals("NOT_START", navigationStatus)) {//未开始
            mStepView.setVisibility(View.GONE);
            btnStartVoyage.setVisibility(View.VISIBLE);
        } else {
            btnStartVoyage.setVisibility(View.GONE);
            mStepView.setVisibility(View.VISIBLE);
            getVoyageStateInfo();
        }
        btnStartVoyage.setOnClickListener(this);
        // Must run before any click, since onClick shows popViewTime and the reminder buttons live
        // in the view inflated here.
        initPopView();
    }

    //获取航程状态列表数据
    private void getVoyageStateInfo() {
        // The call is asynchronous, so the views are updated only later, inside the callback.
        Call<BaseResponse<CommonResponse<BusinessReportBean>>> call = HttpUtil.getBoastService().getVoyageStateList(navigationId, 1000);
        call.enqueue(new CommonCallback<BaseResponse<CommonResponse<BusinessReportBean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<CommonResponse<BusinessReportBean>>> call, Response<BaseResponse<CommonResponse<BusinessReportBean>>> response) {
                super.onResponse(call, response);
                BaseResponse<CommonResponse<BusinessReportBean>> body = response.body();
                try {
                    // Only the string code "200" counts as success; a null body or any other code
                    // shows the connection toast, while a null data block changes nothing.
                    if (body != null && "200".equals(body.getCode())) {
                        CommonResponse<BusinessReportBean> data = body.getData();
                        if (data != null) {
                            List<BusinessReportBean> items = data.getItems();
                            // An empty or null item list swaps the step view for the no-data text.
                            if (items != null && items.size() > 0) {
                                listLeft.clear();
                                listRight.clear();
                                // Each buffer is reused across items and emptied at the start of
                                // every pass.
                                StringBuffer strLeft = new StringBuffer();
                                StringBuffer strRight = new StringBuffer();
                                for (int i = 0; i < items.size(); i++) {
                                    strLeft.delete(0, strLeft.length());
                                    strRight.delete(0, strRight.length());
                                    // Expects a time like "yyyy-MM-dd HH:mm": the first 10
                                    // characters become the date line, character 10 (the
                                    // separator) is dropped, and the rest becomes the time line. A
                                    // shorter value is shown as it is; a null one leaves the line
                                    // empty.
                                    String arriveTime = items.get(i).getEstimateArriveTime();
                                    // A 16-character value splits into a 10-character date line
                                    // and a 5-character time line.
                                    if (arriveTime != null && arriveTime.length() > 10) {
                                        strLeft.append(arriveTime.substring(0, 10)).append("\n").append(arriveTime.substring(11));//日期和时间
                                    } else if (arriveTime != null) {
                                        strLeft.append(arriveTime);
                                    }
                                    strRight.append(items.get(i).getPosition()).append("\n").append(getResources().getString(R.string.voyage_distance)).append(items.get(i).getDistanceFromLast());//中间文字上下数据
                                    listLeft.add(strLeft.toString());
                                    listRight.add(strRight.toString());
                                }
                                // Runs only after both lists are fully rebuilt, so the step view
                                // gets matching texts.
                                setLine();
                            } else {
                                mStepView.setVisibility(View.GONE);
                                tvNoState.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        ToastHelper.showToast(context, R.string.connection_exception);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CommonResponse<BusinessReportBean>>> call, Throwable t) {
                super.onFailure(call, t);
                // A transport failure only shows a toast; the step view keeps its previous state.
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });
    }

    /**
     * Passes the two text lists to the step view and marks every step as completed, or shows the
     * no-data text when both lists are empty.
     */
    private void setLine() {
        if ((listLeft != null && listLeft.size() > 0) || (listRight != null && listRight.size() > 0)) {
            if (listRight != null) {
                rightNum = listRight.size();
            }
            if (listLeft != null) {
                leftNum = listLeft.size();
            }
            // Uses the longer list's last index; four items in each list give rightNum = leftNum =
            // 4, so completeNum = 3, the final step.
            completeNum = rightNum > leftNum ? rightNum - 1 : leftNum - 1;
            mStepView.setStepsViewIndicatorComplectingPosition(completeNum)//设置完成的步数
                    .reverseDraw(false)
                    .setTextSize(12)//字体大小
                    .setStepViewTexts(listLeft, listRight)
                    .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.color3296E1))//设置StepsViewIndicator完成线的颜色
                    .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(getActivity(), R.color.grey))//设置StepsViewIndicator未完成线的颜色
                    .setStepViewComplectedTextColor(Color.BLACK)//设置StepsView text完成线的颜色
                    .setStepViewUnComplectedTextColor(ContextCompat.getColor(getActivity(), R.color.grey))//设置StepsView text未完成线的颜色
                    .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(getActivity(), R.drawable.circle_blue))//设置StepsViewIndicator CompleteIcon
                    .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(getActivity(), R.drawable.default_icon));//设置StepsViewIndicator DefaultIcon
        } else {
            mStepView.setVisibility(View.GONE);
            tvNoState.setVisibility(View.VISIBLE);
        }

    }

    private void initPopView() {
        // The picker is built first; the reminder view is inflated once here and reused for every
        // showing of the popup.
        initTimePopView();
        popViewRemind = initRemindPopView();
    }

    private void initTimePopView() {
        //时间选择器
        popViewTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {


                // A selected moment strictly after now is rejected; the current minute or anything
                // earlier is accepted.
                Date nowDate = new Date(System.currentTimeMillis());
                // Minute precision, matching the picker type set below; the pattern uses the
                // device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String selectTime = format.format(date);

               if (date.after(nowDate)) {
                   ToastHelper.showToast(context,R.string.the_start_date_cannot_exceed_the_current_date);
               }else{
                   // Sends the voyage id with status UNDERWAY and the formatted start time.
                   Call<BaseResponse> call = HttpUtil.getBoastService().startVoyage(navigationId,new StartVoyageRequest("UNDERWAY",selectTime));
                   call.enqueue(new CommonCallback<BaseResponse>() {
                       @Override
                       public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                           super.onResponse(call, response);
                           BaseResponse body = response.body();
                           if(body!=null&&body.getCode().equals("200")){
                               // The previous popupRemind, which is null the first time, is passed
                               // in, and the returned window, anchored to the start button,
                               // replaces it.
                               popupRemind = TimePickerPopup.showPopupWindow(popupRemind, btnStartVoyage, popViewRemind, -1, -2, 0, 240, context);
                               // Lets the picker's dismiss listener call
                               // ScreenHelper.setScreenAlpha for this start.
                               isAlpha = true;
                           }else if (body != null) {
                               // A non-success body shows the server's own message instead of the
                               // generic one.
                               ToastHelper.showToast(context,body.getMessage());
                           }else {
                               ToastHelper.showToast(context,R.string.connection_exception);
                           }
                       }

                       @Override
                       public void onFailure(Call<BaseResponse> call, Throwable t) {
                           super.onFailure(call, t);
                           ToastHelper.showToast(context,R.string.hint_net_error);
                       }
                   });
               }

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setCancelText(getResources().getString(R.string.cancel))
                .setContentSize(18)
                .setSubCalSize(20)
                .setTitleSize(20)
                .setTitleText(getResources().getString(R.string.select_start_date))
                .setTitleColor(getResources().getColor(R.color.color3296E1))
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.color0D0D0D))
                .setCancelColor(getResources().getColor(R.color.color717171))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .build();
        // Every dismissal resets isAlpha, so a later cancel without a successful start skips
        // setScreenAlpha.
        popViewTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (isAlpha) {
                    ScreenHelper.setScreenAlpha(context);
                }
                isAlpha = false;
            }
        });
    }

    private View initRemindPopView() {
        // Inflated without a parent, because it becomes the content of a PopupWindow.
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_start_voyage_remind, null);
        TextView remindOk = (TextView) view.findViewById(R.id.tv_start_remind_ok);
        TextView remindCancel = (TextView) view.findViewById(R.id.tv_start_remind_cancel);

        // The fragment itself handles both reminder buttons in onClick.
        remindOk.setOnClickListener(this);
        remindCancel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The two reminder ids can only be clicked inside the popup, which exists only after
        // popupRemind was assigned on a successful start.
        switch (v.getId()) {
            case R.id.btn_start_voyage:
                popViewTime.show();
                break;
            case R.id.tv_start_remind_cancel:
                popupRemind.dismiss();
                break;
            case R.id.tv_start_remind_ok:
                // Hands the ship names and ids received through the arguments on to the next
                // screen.
                UIHelper.gotoCreateBusinessDailyActivity(context, 1, shipList, shipListId);
                popupRemind.dismiss();
                // The popup is dismissed before the host activity finishes, so its window is not
                // left on a finishing activity.
                context.finish();
                break;
        }
    }
}
