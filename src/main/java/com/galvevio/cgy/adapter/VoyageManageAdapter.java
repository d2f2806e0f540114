/*
 * Fills one voyage row from a VoyageManageBean, looking up its TextViews through the ViewHolder.
 * The row shows the ship name, a departure and destination route, the navigation number, the
 * planned leave date and a status label whose colour depends on the status name.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class VoyageManageAdapter extends CommonAdapter<VoyageManageBean> {

    public VoyageManageAdapter(Context context, List<VoyageManageBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, VoyageManageBean item) {
        TextView shipName = helper.getView(R.id.tv_voyage_manage_title, TextView.class);
        TextView voyage = helper.getView(R.id.tv_voyage_manage_type, TextView.class);
        TextView voyageCode = helper.getView(R.id.tv_voyage_manage_organization, TextView.class);
        TextView leaveDate = helper.getView(R.id.tv_voyage_manage_date, TextView.class);
        TextView voyageStatus = helper.getView(R.id.tv_voyage_manage_status, TextView.class);
        StringBuffer voyageStr = new StringBuffer();
        shipName.setText(ADIWebUtils.nvl(item.getShipName()));
        // Each port passes through ADIWebUtils.nvl and the two are joined by two dashes, so
        // departure "PortA" and destination "PortB" show as "PortA--PortB".
        voyageStr.append(ADIWebUtils.nvl(item.getDeparturePort())).append("--").append(ADIWebUtils.nvl(item.getDestinationPort()));
        voyage.setText(voyageStr.toString());
        voyageCode.setText(ADIWebUtils.nvl(item.getNavigationNo()));
        leaveDate.setText(ADIWebUtils.nvl(item.getPlanLeaveDate()));
        // The colour reset and the empty text come before the null check, so a reused row whose
        // item has no status shows no label instead of the previous item's label.
        ADIWebUtils.resetTextColor(voyageStatus);
        voyageStatus.setText("");
        if (item.getNavigationStatus() != null) {
            String status = ADIWebUtils.nvl(item.getNavigationStatus().getName());
            // The colour comes from the status name. UNDERWAY is blue, and NOT_START and FINISHED
            // are grey. Any other name keeps the row's default colour.
            if (TextUtils.equals("UNDERWAY", status)) {
                voyageStatus.setTextColor(mContext.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("NOT_START", status)) {
                voyageStatus.setTextColor(mContext.getResources().getColor(R.color.colorA8A8A8));
            } else if (TextUtils.equals("FINISHED", status)) {
                voyageStatus.setTextColor(mContext.getResources().getColor(R.color.colorA8A8A8));
            }
            // The label is built by StringHelper.getText from the status text and its English
            // text, while the colour is chosen from the status name, so the compared name and the
            // shown words are separate fields.
            voyageStatus.setText(StringHelper.getText(ADIWebUtils.nvl(item.getNavigationStatus().getText()), ADIWebUtils.nvl(item.getNavigationStatus().getTextEn())));
        }
    }
}
