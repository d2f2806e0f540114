/*
 * Renders maintenance task items as rows with the equipment name, the item name and a coloured,
 * localized status. The colour is chosen from the status name, and the label comes from
 * StringHelper.getText with the text and the English text. A missing equipment or status object
 * clears the matching view.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.MaintainTaskItemBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class MaintainItemAdapter extends CommonAdapter<MaintainTaskItemBean> {

    private Context context;

    public MaintainItemAdapter(Context context, List<MaintainTaskItemBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, MaintainTaskItemBean item) {
        TextView itemStatus = helper.getView(R.id.maintain_item_status, TextView.class);
        TextView itemEquipment = helper.getView(R.id.tv_maintain_item_name, TextView.class);
        TextView itemName = helper.getView(R.id.tv_maintain_item, TextView.class);

        // Equipment is optional on an item; without it the equipment view is emptied.
        if (item.getShipEquipment() != null) {
            itemEquipment.setText(ADIWebUtils.nvl(item.getShipEquipment().getEquipmentName()));
        } else {
            itemEquipment.setText("");
        }
        itemName.setText(ADIWebUtils.nvl(item.getMaintainItem()));
        // With no status object, the status text is cleared and the colour is black.
        if (item.getMaintainItemStatus() != null) {
            String status = ADIWebUtils.nvl(item.getMaintainItemStatus().getName());
            // UNFINISHED and RETURNED share the colorD60000 resource, and FINISHED takes
            // color3296E1. Any other name, including an empty one, falls back to black, so no
            // colour from an earlier binding remains.
            if (TextUtils.equals("UNFINISHED", status)) {
                itemStatus.setTextColor(context.getResources().getColor(R.color.colorD60000));
            } else if (TextUtils.equals("RETURNED", status)) {
                itemStatus.setTextColor(context.getResources().getColor(R.color.colorD60000));
            } else if (TextUtils.equals("FINISHED", status)) {
                itemStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else {
                itemStatus.setTextColor(Color.BLACK);
            }
            itemStatus.setText(StringHelper.getText(ADIWebUtils.nvl(item.getMaintainItemStatus().getText()), ADIWebUtils.nvl(item.getMaintainItemStatus().getTextEn())));
        } else {
            itemStatus.setText("");
            itemStatus.setTextColor(Color.BLACK);
        }
    }
}
