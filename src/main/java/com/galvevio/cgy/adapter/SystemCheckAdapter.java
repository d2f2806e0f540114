/*
 * Lists checks awaiting rectification, showing title, check type, organization, date and a colored
 * correction status for each row. The type and status labels each use StringHelper.getText to pick
 * between a text and its English form. Each of these labels is blank when its object is missing.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * @description：系统-待整改
 */
public class SystemCheckAdapter extends CommonAdapter<CheckChangeBean> {

    public SystemCheckAdapter(Context context, List<CheckChangeBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, CheckChangeBean item) {
        TextView title = helper.getView(R.id.tv_system_check_title, TextView.class);
        TextView checkType = helper.getView(R.id.tv_system_check_type, TextView.class);
        TextView checkOrganization = helper.getView(R.id.tv_system_check_organization, TextView.class);
        TextView checkDate = helper.getView(R.id.tv_system_check_date, TextView.class);
        TextView checkStatus = helper.getView(R.id.tv_system_check_status, TextView.class);

        title.setText(ADIWebUtils.nvl(item.getTitle()));
        // The check type is optional; without one, the type label is cleared.
        if (item.getCheckType() != null)
            checkType.setText(StringHelper.getText(ADIWebUtils.nvl(item.getCheckType().getText()), ADIWebUtils.nvl(item.getCheckType().getTextEn())));
        else
            checkType.setText("");
        checkOrganization.setText(ADIWebUtils.nvl(item.getCheckOrganization()));
        checkDate.setText(ADIWebUtils.nvl(item.getCheckDate()));
        // The status view's color goes through ADIWebUtils.resetTextColor and its text is cleared
        // before the status is read, so a reused row with no status shows an empty label.
        ADIWebUtils.resetTextColor(checkStatus);
        checkStatus.setText("");
        if (item.getCorrectionStatus() != null) {
            String status = item.getCorrectionStatus().getName();
            // The status name decides only the color; the label itself always comes from the
            // status text fields below.
            switch (status) {
                case "EXECUTING":
                    checkStatus.setTextColor(mContext.getResources().getColor(R.color.color6D47F8));
                    break;
                // ACCEPTING and FINISHED share a color. Any name not listed keeps the layout's
                // default text color.
                case "ACCEPTING":
                    checkStatus.setTextColor(mContext.getResources().getColor(R.color.color3296E1));
                    break;
                case "FINISHED":
                    checkStatus.setTextColor(mContext.getResources().getColor(R.color.color3296E1));
                    break;
            }
            checkStatus.setText(StringHelper.getText(ADIWebUtils.nvl(item.getCorrectionStatus().getText()), ADIWebUtils.nvl(item.getCorrectionStatus().getTextEn())));
        }
    }
}
