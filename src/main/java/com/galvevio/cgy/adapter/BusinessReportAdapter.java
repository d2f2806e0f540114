/*
 * Binds a business report to a list row through CommonAdapter's convert callback, filling six text
 * views from the bean. The code line is a resource label followed by the navigation number, or by
 * a fixed between-voyage text when that number is empty. The voyage line joins the departure and
 * destination ports with "--" and uses resource placeholders for whichever end is missing. The
 * remaining four fields are shown as they come back from ADIWebUtils.nvl.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.BusinessReportBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class BusinessReportAdapter extends CommonAdapter<BusinessReportBean> {

    public BusinessReportAdapter(Context context, List<BusinessReportBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, BusinessReportBean item) {
        TextView reportCode = helper.getView(R.id.tv_business_report_code, TextView.class);
        TextView reportVoyage = helper.getView(R.id.tv_business_report_voyage, TextView.class);
        TextView position = helper.getView(R.id.tv_business_report_position, TextView.class);
        TextView nextPort = helper.getView(R.id.tv_business_report_next_port, TextView.class);
        TextView createTime = helper.getView(R.id.tv_business_report_create_time, TextView.class);
        TextView arriveTime = helper.getView(R.id.tv_business_report_arrive_time, TextView.class);

        StringBuffer code = new StringBuffer();
        // The label prefix is added in both branches; only the text after it changes.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getNavigationNo()))) {
            code.append(mContext.getResources().getString(R.string.code)).append(ADIWebUtils.nvl(item.getNavigationNo()));
        } else {
            code.append(mContext.getResources().getString(R.string.code)).append(mContext.getResources().getString(R.string.between_voyage_report));
        }
        reportCode.setText(code.toString());

        StringBuffer voyage = new StringBuffer();
        // There are four cases. Both ports present gives "A--B", and departure "A" alone gives
        // "A--" plus the destination placeholder. Destination "B" alone gives the start
        // placeholder plus "--B". Neither gives the two placeholders joined by "--".
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getDeparturePort()))) {
            if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getDestinationPort()))) {
                voyage.append(item.getDeparturePort()).append("--").append(item.getDestinationPort());
            } else {
                voyage.append(item.getDeparturePort()).append("--").append(mContext.getResources().getString(R.string.destination));
            }
        } else if(!TextUtils.isEmpty(ADIWebUtils.nvl(item.getDestinationPort()))) {
            voyage.append(mContext.getResources().getString(R.string.start)).append("--").append(item.getDestinationPort());
        } else {
            voyage.append(mContext.getResources().getString(R.string.start)).append("--").append(mContext.getResources().getString(R.string.destination));
        }
        reportVoyage.setText(voyage.toString());

        // Position, next port and both times are shown with no formatting beyond the nvl call.
        position.setText(ADIWebUtils.nvl(item.getPosition()));
        nextPort.setText(ADIWebUtils.nvl(item.getNextPort()));
        createTime.setText(ADIWebUtils.nvl(item.getCreateTime()));
        arriveTime.setText(ADIWebUtils.nvl(item.getEstimateArriveTime()));
    }
}
