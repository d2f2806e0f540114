/*
 * Binds one maintenance-task row of a CommonAdapter list. Each convert call looks up six TextViews
 * in the row's ViewHolder and fills them from a MaintainManageBean. The task number gets a
 * resource label in front of it. Department, status and priority are each shown from their text
 * and textEn values through StringHelper.getText. The status name also picks a text color, and the
 * priority name picks a background drawable. The stored Context supplies the strings and colors.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.MaintainManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 类描述： 维修任务
 */

public class MaintainManageAdapter extends CommonAdapter<MaintainManageBean> {
    private Context context;

    /**
     * These views are fields but are fetched again from the holder at the start of every convert,
     * so they only refer to the row being bound at that moment.
     */
    private TextView maintainNo, priorityType, maintainState, shipName, responsibleDpt, maintainDate;

    public MaintainManageAdapter(Context context, List<MaintainManageBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;

    }

    @Override
    public void convert(ViewHolder helper, MaintainManageBean item) {
        maintainNo = helper.getView(R.id.tv_maintain_manage_no, TextView.class);
        priorityType = helper.getView(R.id.tv_maintain_manage_priorityType, TextView.class);
        maintainState = helper.getView(R.id.tv_maintain_manage_state, TextView.class);
        shipName = helper.getView(R.id.tv_maintain_manage_ship, TextView.class);
        responsibleDpt = helper.getView(R.id.tv_maintain_manage_responsibleDpt, TextView.class);
        maintainDate = helper.getView(R.id.tv_maintain_manage_date, TextView.class);

        // 维修单号
        StringBuffer no = new StringBuffer();
        // The label and the number are joined by two spaces, so a task number "M-01" shows as the
        // task label, two spaces, then "M-01".
        no.append(context.getResources().getString(R.string.maintain_task)).append("  ").append(ADIWebUtils.nvl(item.getMaintainTaskNo()));
        maintainNo.setText(no.toString());
        shipName.setText(ADIWebUtils.nvl(item.getShipName()));

        // 责任部门
        if (item.getResponsibleDpt() != null) {
            responsibleDpt.setText(StringHelper.getText(ADIWebUtils.nvl(item.getResponsibleDpt().getText()), ADIWebUtils.nvl(item.getResponsibleDpt().getTextEn())));
        } else {
            responsibleDpt.setText("");
        }

        // 预计开始时间
        maintainDate.setText(ADIWebUtils.nvl(item.getPlanStartTime()));

        // 状态
        if (item.getMaintainStatus() != null) {
            String status = ADIWebUtils.nvl(item.getMaintainStatus().getName());
            if (TextUtils.equals("APPROVING", status)) {
                maintainState.setTextColor(context.getResources().getColor(R.color.colorF5A623));
            } else if (TextUtils.equals("EXECUTING", status)) {
                maintainState.setTextColor(context.getResources().getColor(R.color.color6D47F8));
            } else if (TextUtils.equals("ACCEPTING", status)) {
                maintainState.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("COMPLETED", status)) {
                maintainState.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("REJECTED", status)) {
                maintainState.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
            }

            maintainState.setText(StringHelper.getText(ADIWebUtils.nvl(item.getMaintainStatus().getText()), ADIWebUtils.nvl(item.getMaintainStatus().getTextEn())));
        } else {
            maintainState.setText("");
        }

        // 优先级
        if (item.getPriorityType() != null) {
            // NORMAL uses one background drawable, and URGENT and VERY_URGENT share the red one.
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
