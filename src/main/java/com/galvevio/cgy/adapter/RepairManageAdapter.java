/*
 * Binds repair task summaries into list rows. Each row shows the task number behind a repair_task
 * label, the ship, the planned place, the planned start and end times, a coloured status and a
 * priority badge. The status colour and the priority background are picked by the enum name. The
 * text shown for both comes from StringHelper.getText, which is given the text and its English
 * form.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.RepairManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class RepairManageAdapter extends CommonAdapter<RepairManageBean> {

    private Context context;
    /**
     * These fields hold the views of the row convert is currently binding. Each call overwrites
     * them, so they only mean something during convert.
     */
    private TextView repairNo;
    private TextView priorityType;
    private TextView repairState;
    private TextView shipName;
    private TextView repairPlace;
    private TextView repairStartDate;
    private TextView repairEndDate;

    public RepairManageAdapter(Context context, List<RepairManageBean> data, int layoutId) {
        super(context, data, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, RepairManageBean item) {

        repairNo = helper.getView(R.id.tv_repair_manage_no, TextView.class);
        priorityType = helper.getView(R.id.tv_repair_manage_priorityType, TextView.class);
        repairState = helper.getView(R.id.tv_repair_manage_state, TextView.class);
        shipName = helper.getView(R.id.tv_repair_manage_ship, TextView.class);
        repairPlace = helper.getView(R.id.tv_repair_manage_place, TextView.class);
        repairStartDate = helper.getView(R.id.tv_repair_manage_start_date, TextView.class);
        repairEndDate = helper.getView(R.id.tv_repair_manage_end_date, TextView.class);

        StringBuffer no = new StringBuffer();
        // Example: if repair_task resolves to a label L and the task number is RT01, the row shows
        // "L  RT01", with two spaces between them.
        no.append(context.getResources().getString(R.string.repair_task)).append("  ").append(ADIWebUtils.nvl(item.getRepairTaskNo()));
        repairNo.setText(no.toString());

        shipName.setText(ADIWebUtils.nvl(item.getShipName()));

        repairPlace.setText(ADIWebUtils.nvl(item.getPlanRepairPlace()));

        repairStartDate.setText(ADIWebUtils.nvl(item.getPlanStartTime()));
        repairEndDate.setText(ADIWebUtils.nvl(item.getPlanCompleteTime()));

        // APPROVING gets colorF5A623, EXECUTING gets color6D47F8, ACCEPTING and COMPLETED get
        // color3296E1, and REJECTED gets colorA8A8A8. Any other name sets no colour.
        if (item.getRepairStatus() != null) {
            String status = ADIWebUtils.nvl(item.getRepairStatus().getName());
            if (TextUtils.equals("APPROVING", status)) {
                repairState.setTextColor(context.getResources().getColor(R.color.colorF5A623));
            } else if (TextUtils.equals("EXECUTING", status)) {
                repairState.setTextColor(context.getResources().getColor(R.color.color6D47F8));
            } else if (TextUtils.equals("ACCEPTING", status)) {
                repairState.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("COMPLETED", status)) {
                repairState.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("REJECTED", status)) {
                repairState.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
            }

            repairState.setText(StringHelper.getText(ADIWebUtils.nvl(item.getRepairStatus().getText()), ADIWebUtils.nvl(item.getRepairStatus().getTextEn())));
        }

        // NORMAL gets bg_rect_login_ok, while URGENT and VERY_URGENT both get btn_red_bg. The name
        // is read through nvl again for each comparison.
        if (item.getPriorityType() != null) {
            if (TextUtils.equals("NORMAL", ADIWebUtils.nvl(item.getPriorityType().getName()))) {
                priorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            } else if (TextUtils.equals("URGENT", ADIWebUtils.nvl(item.getPriorityType().getName()))) {
                priorityType.setBackgroundResource(R.drawable.btn_red_bg);
            } else if (TextUtils.equals("VERY_URGENT", ADIWebUtils.nvl(item.getPriorityType().getName()))) {
                priorityType.setBackgroundResource(R.drawable.btn_red_bg);
            }

            priorityType.setText(StringHelper.getText(ADIWebUtils.nvl(item.getPriorityType().getText()), ADIWebUtils.nvl(item.getPriorityType().getTextEn())));
        }
    }
}
