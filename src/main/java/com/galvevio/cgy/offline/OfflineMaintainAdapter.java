/*
 * Adapts a list of stored offline maintenance records to list rows. Each row shows the equipment
 * name and responsible department, both parsed from JSON strings on the record, plus a status text
 * colored by status code, a marker for changed records, the planned date with a label and the ship
 * name. Rows are recycled through a view holder kept in each row's tag.
 */
package com.galvevio.cgy.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.OfflineMaintainBean;
import com.galvevio.cgy.util.StringHelper;
import com.alretra.basemodule.common.util.GsonHelper;
import com.alretra.basemodule.table_bean.OfflineMaintain;

import java.util.List;

public class OfflineMaintainAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is kept by reference, not copied, and may be null; getCount reports 0 in that case.
     */
    private List<OfflineMaintain> maintainList;
    private LayoutInflater layoutInflater;

    public OfflineMaintainAdapter(Context context, List<OfflineMaintain> maintainList) {
        this.context = context;
        this.maintainList = maintainList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return maintainList == null ? 0 : maintainList.size();
    }

    @Override
    public Object getItem(int position) {
        return maintainList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OfflineMaintain offlineMaintain = maintainList.get(position);
        OfflineMaintainViewHolder offlineMaintainViewHolder;
        // A new row is inflated and its views are cached only when there is no view to recycle.
        // Every view is set again below, because a recycled row still shows the previous record.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_offline_maintain_layout, parent, false);
            offlineMaintainViewHolder = new OfflineMaintainViewHolder();
            offlineMaintainViewHolder.equipmentName = (TextView) convertView.findViewById(R.id.tv_offline_maintain_equipmentName);
            offlineMaintainViewHolder.state = (TextView) convertView.findViewById(R.id.tv_offline_maintain_state);
            offlineMaintainViewHolder.itemName = (TextView) convertView.findViewById(R.id.tv_offline_maintain_itemName);
            offlineMaintainViewHolder.date = (TextView) convertView.findViewById(R.id.tv_offline_maintain_date);
            offlineMaintainViewHolder.shipName = (TextView) convertView.findViewById(R.id.tv_offline_maintain_shipName);
            offlineMaintainViewHolder.department = (TextView) convertView.findViewById(R.id.tv_offline_maintain_department);
            offlineMaintainViewHolder.ivUnSynchronized = (ImageView) convertView.findViewById(R.id.iv_offline_unsynchronized);
            convertView.setTag(offlineMaintainViewHolder);
        } else {
            offlineMaintainViewHolder = (OfflineMaintainViewHolder) convertView.getTag();
        }
        // The JSON is parsed on every bind, and a null result leaves the equipment name empty.
        OfflineMaintainBean.ShipEquipment shipEquipment = GsonHelper.fromJson(offlineMaintain.getShipEquipment(), OfflineMaintainBean.ShipEquipment.class);
        offlineMaintainViewHolder.equipmentName.setText(shipEquipment != null ? shipEquipment.getEquipmentName() : "");

        // Only the exact code "FINISHED" gets color3296E1. Any other status code, including null,
        // is shown in colorD60000.
        if ("FINISHED".equals(offlineMaintain.getMaintainItemStatusName())) {
            offlineMaintainViewHolder.state.setTextColor(context.getResources().getColor(R.color.color3296E1));
        } else {
            offlineMaintainViewHolder.state.setTextColor(context.getResources().getColor(R.color.colorD60000));
        }
        // StringHelper.getText picks between the status text and its En variant.
        offlineMaintainViewHolder.state.setText(StringHelper.getText(offlineMaintain.getMaintainItemStatusText(), offlineMaintain.getMaintainItemStatusTextEn()));

        //是否已修改
        if (offlineMaintain.getIsChanged()) {
            // Both branches set the visibility, so a recycled row never keeps the marker from an
            // earlier record.
            offlineMaintainViewHolder.ivUnSynchronized.setVisibility(View.VISIBLE);
        } else {
            offlineMaintainViewHolder.ivUnSynchronized.setVisibility(View.GONE);
        }

        offlineMaintainViewHolder.itemName.setText(offlineMaintain.getMaintainItem());

        StringBuffer dateStr = new StringBuffer();
        // The label resource is placed before the planned date in one string.
        offlineMaintainViewHolder.date.setText(dateStr.append(context.getResources().getString(R.string.plan_maintain_date_colon)).append(offlineMaintain.getPlanMaintainDate()).toString());
        offlineMaintainViewHolder.shipName.setText(offlineMaintain.getShipName());

        OfflineMaintainBean.ResponsibleDpt responsibleDpt = GsonHelper.fromJson(offlineMaintain.getResponsibleDpt(), OfflineMaintainBean.ResponsibleDpt.class);
        // When the department JSON parses to null, the R.string.empty resource is shown instead.
        offlineMaintainViewHolder.department
                .setText(responsibleDpt != null ? StringHelper.getText(responsibleDpt.getText(), responsibleDpt.getTextEn()) : context.getResources().getString(R.string.empty));

        return convertView;
    }

    /**
     * Caches the row's views so that findViewById runs only once per inflated row.
     */
    class OfflineMaintainViewHolder {
        TextView equipmentName;
        TextView state;
        TextView itemName;
        TextView date;
        TextView shipName;
        TextView department;
        ImageView ivUnSynchronized;
    }
}
