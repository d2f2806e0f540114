/*
 * Binds repair task items into list rows and, when editing is allowed, lets the user enter a
 * repair price in a popup and send it to the server. convert fills the name, price, item text and
 * a coloured status, and shows either the edit button or an arrow. Tapping edit copies the item's
 * id, version and status into adapter fields. A PopViewHolder then builds a full-screen popup
 * whose OK handler reads those fields to build an UpdateCompleteInfoRequest for
 * TaskService.repairCompleteInfo. A response with code "200" makes the hosting
 * RepairDetailActivity refresh.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.RepairDetailActivity;
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.RepairTaskItemBean;
import com.galvevio.cgy.http.request.UpdateCompleteInfoRequest;
import com.galvevio.cgy.http.service.TaskService;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RepairItemAdapter extends CommonAdapter<RepairTaskItemBean> {

    /**
     * taskStatus, canEdit and isOperation are set once in the constructor and together gate
     * editing in convert. Rows are editable only when the status is "APPROVING", canEdit is 1 and
     * isOperation is true.
     */
    private String taskStatus;
    private int canEdit;
    private boolean isOperation;
    /**
     * These hold the values of the item whose edit button was tapped last, and the popup's OK
     * handler reads them when it builds the request.
     */
    private int version;
    private long id;
    private String itemStatus;

    private RepairDetailActivity activity;

    public RepairItemAdapter(Context context,
                             List<RepairTaskItemBean> mDatas,
                             int itemLayoutId,
                             String taskStatus,
                             int canEdit,
                             boolean isOperation) {
        super(context, mDatas, itemLayoutId);
        this.taskStatus = taskStatus;
        this.canEdit = canEdit;
        this.isOperation = isOperation;

        // The context must be a RepairDetailActivity or this cast throws ClassCastException. The
        // activity is asked to refresh after a successful price update.
        activity = (RepairDetailActivity) context;
    }

    @Override
    public void convert(ViewHolder helper, final RepairTaskItemBean item) {

        TextView equipmentName = helper.getView(R.id.tv_purchase_item_name, TextView.class);
        TextView itemPrice = helper.getView(R.id.tv_purchase_item_price, TextView.class);
        TextView repairItem = helper.getView(R.id.tv_purchase_item_apply_num, TextView.class);
        TextView status = helper.getView(R.id.tv_purchase_item_check_num, TextView.class);
        FrameLayout flEdit = helper.getView(R.id.fl_purchase_item_edit, FrameLayout.class);
        ImageView ivEdit = helper.getView(R.id.iv_purchase_item_edit, ImageView.class);
        ImageView ivArrow = helper.getView(R.id.iv_purchase_item_arrow, ImageView.class);

        // Both branches set both icons' visibility, so a recycled row never keeps the other
        // state's icons.
        if (TextUtils.equals("APPROVING", taskStatus) && canEdit == 1 && isOperation) {
            ivArrow.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);

            flEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id, version and status of the tapped item are stored in adapter fields so
                    // the popup's OK handler can read them later. A second popup would overwrite them.
                    version = item.getVersion();
                    id = item.getId();
                    itemStatus = item.getRepairItemStatus() == null ? null : item.getRepairItemStatus().getName();

                    // Each tap creates a new popup view and holder, each with its own EditText and
                    // PopupWindow.
                    View popView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_write_repair_price, null, false);
                    PopViewHolder popViewHolder = new PopViewHolder(popView);
                    popViewHolder.showPopupWindow(v, popView);

                }
            });
        } else {
            ivEdit.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }

        if (item.getShipEquipment() != null) {
            equipmentName.setText(ADIWebUtils.nvl(item.getShipEquipment().getEquipmentName()));
        }
        // The price cell shows the price_unit string followed by the cost's double value passed
        // through nvl. When nvl of the cost gives an empty string, the empty resource string is
        // shown instead.
        StringBuffer price = new StringBuffer();
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getRepairCost()))) {
            price.append(mContext.getResources().getString(R.string.price_unit)).append(ADIWebUtils.nvl(Double.valueOf(item.getRepairCost().doubleValue())));
            itemPrice.setText(price.toString());
        } else {
            itemPrice.setText(mContext.getResources().getString(R.string.empty));
        }

        repairItem.setText(ADIWebUtils.nvl(item.getRepairItem()));
        // UNFINISHED and RETURNED use colorD60000 and FINISHED uses color3296E1. Other status
        // names set no colour.
        if (item.getRepairItemStatus() != null) {
            String statusName = ADIWebUtils.nvl(item.getRepairItemStatus().getName());
            if (TextUtils.equals("UNFINISHED", statusName)) {
                status.setTextColor(mContext.getResources().getColor(R.color.colorD60000));
            } else if (TextUtils.equals("RETURNED", statusName)) {
                status.setTextColor(mContext.getResources().getColor(R.color.colorD60000));
            } else if (TextUtils.equals("FINISHED", statusName)) {
                status.setTextColor(mContext.getResources().getColor(R.color.color3296E1));
            }

            status.setText(StringHelper.getText(ADIWebUtils.nvl(item.getRepairItemStatus().getText()), ADIWebUtils.nvl(item.getRepairItemStatus().getTextEn())));
        }
    }

    /**
     * Holds the views of one price popup. A single onClick, switching on the view id, handles both
     * of its buttons.
     */
    class PopViewHolder implements View.OnClickListener {

        EditText etPrice;
        PopupWindow popupWindow;

        PopViewHolder(View view) {
            etPrice = (EditText) view.findViewById(R.id.et_write_repair_price);
            View btnOk = view.findViewById(R.id.tv_write_repair_price_ok);
            View btnCancel = view.findViewById(R.id.tv_write_repair_price_cancel);
            btnOk.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }

        private void showPopupWindow(View anchor, View view) {
            // The popup fills the screen and is focusable so the EditText can take keyboard input.
            // Setting a background drawable together with setOutsideTouchable lets an outside
            // touch dismiss it.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.popup_bg_drable));
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // The y offset is the screen height minus the status bar height as returned by
            // ScreenHelper, e.g. 1920 - 72 = 1848 pixels.
            popupWindow.showAtLocation(anchor, Gravity.TOP, 0,
                    ScreenHelper.getScreenHeight(mContext) - ScreenHelper.getStatusHeight(mContext));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_write_repair_price_ok:
                    String price = etPrice.getText().toString();

                    // An empty field shows hint_input_empty and leaves the popup open. Otherwise
                    // the text must parse as a double, e.g. "350.5" becomes 350.5.
                    if (!TextUtils.isEmpty(price)) {
                        UpdateCompleteInfoRequest updateCompleteInfoRequest = new UpdateCompleteInfoRequest(Double.valueOf(price), itemStatus, version);
                        TaskService taskService = HttpUtil.getTaskService();
                        // id, itemStatus and version come from the adapter fields set by the most
                        // recent edit tap, not from this holder.
                        Call<BaseResponse> call = taskService.repairCompleteInfo(id, updateCompleteInfoRequest);
                        call.enqueue(new CommonCallback<BaseResponse>() {
                            @Override
                            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                                super.onResponse(call, response);
                                BaseResponse responseBody = response.body();
                                // Only a non-null body whose code is the string "200" counts as
                                // success, and the activity then reloads. Other codes get no
                                // handling here beyond CommonCallback's own onResponse.
                                if (responseBody != null && "200".equals(responseBody.getCode())) {
                                    activity.refresh();
                                }

                            }

                            @Override
                            public void onFailure(Call<BaseResponse> call, Throwable t) {
                                super.onFailure(call, t);
                                ToastHelper.showToast(mContext, R.string.hint_net_error);
                            }
                        });
                        // The popup closes as soon as the request is queued, before any response
                        // arrives.
                        popupWindow.dismiss();
                    } else {
                        ToastHelper.showToast(mContext, R.string.hint_input_empty);
                    }
                    break;
                case R.id.tv_write_repair_price_cancel:
                    popupWindow.dismiss();
                    break;
            }

        }
    }
}
