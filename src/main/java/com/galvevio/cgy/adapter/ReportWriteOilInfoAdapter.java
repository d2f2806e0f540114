/*
 * Feeds a ListView of oil consumption entries, drawing each OilInfoBean with one of two row
 * layouts. Items with itemType 1 use the three-column layout, and every other itemType uses the
 * four-column one. getView picks the type first. It then either inflates that layout and builds
 * its holder, or takes the holder from a recycled view's tag. Finally it copies the item's name
 * and consumption values into the holder's text views.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.OilInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;

import java.util.List;

public class ReportWriteOilInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<OilInfoBean> oilInfoList;

    public ReportWriteOilInfoAdapter(Context context, List<OilInfoBean> oilInfoList) {
        this.context = context;
        this.oilInfoList = oilInfoList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return oilInfoList == null ? 0 : oilInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return oilInfoList.get(position);
    }

    /**
     * Any itemType other than 0 or 1 falls through to 0, e.g. an itemType of 2 is drawn with the
     * four-column layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (oilInfoList.get(position).getItemType() == 0) {
            return 0;
        } else if (oilInfoList.get(position).getItemType() == 1) {
            return 1;
        }
        return 0;
    }

    /**
     * Must be 2 because getItemViewType returns only 0 or 1. The ListView then hands back recycled
     * views of the matching type only, which keeps the tag casts in getView consistent.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Only the holder that matches type gets assigned. The other stays null and is not read on
        // that path.
        Item1ViewHolder viewHolder1 = null;
        Item2ViewHolder viewHolder2 = null;
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = layoutInflater.inflate(R.layout.item_oil_four_edit, parent, false);
                    viewHolder1 = new Item1ViewHolder();
                    viewHolder1.oilName = (TextView) convertView.findViewById(R.id.tv_oil_four_edit_name);
                    viewHolder1.mainConsume = (TextView) convertView.findViewById(R.id.tv_oil_edit_main_consume);
                    viewHolder1.assistConsume = (TextView) convertView.findViewById(R.id.tv_oil_edit_auxiliary_consume);
                    viewHolder1.boilerConsume = (TextView) convertView.findViewById(R.id.tv_oil_edit_boiler_consume);
                    viewHolder1.otherConsume = (TextView) convertView.findViewById(R.id.tv_oil_edit_other_consume);
                    convertView.setTag(viewHolder1);
                    break;
                case 1:
                    convertView = layoutInflater.inflate(R.layout.item_oil_three_edit, parent, false);
                    viewHolder2 = new Item2ViewHolder();
                    viewHolder2.oilName = (TextView) convertView.findViewById(R.id.tv_oil_three_edit_name);
                    viewHolder2.mainConsume = (TextView) convertView.findViewById(R.id.tv_oil_three_edit_title1);
                    viewHolder2.assistConsume = (TextView) convertView.findViewById(R.id.tv_oil_three_edit_title2);
                    viewHolder2.cylinder = (TextView) convertView.findViewById(R.id.tv_oil_three_edit_title3);
                    convertView.setTag(viewHolder2);
                    break;
            }
        } else {
            // The tag's class matches type because the ListView recycles views separately for each
            // view type.
            switch (type) {
                case 0:
                    viewHolder1 = (Item1ViewHolder) convertView.getTag();
                    break;
                case 1:
                    viewHolder2 = (Item2ViewHolder) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case 0:
                viewHolder1.oilName.setText(ADIWebUtils.nvl(oilInfoList.get(position).getOilName()));
                viewHolder1.mainConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getMainConsume()));
                viewHolder1.assistConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getAssistConsume()));
                viewHolder1.boilerConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getBoilerConsume()));
                viewHolder1.otherConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getOtherConsume()));
                break;
            // The three-column row's third field shows the item's boiler consumption value.
            case 1:
                viewHolder2.oilName.setText(ADIWebUtils.nvl(oilInfoList.get(position).getOilName()));
                viewHolder2.mainConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getMainConsume()));
                viewHolder2.assistConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getAssistConsume()));
                viewHolder2.cylinder.setText(ADIWebUtils.nvl(oilInfoList.get(position).getBoilerConsume()));
                break;
        }

        return convertView;
    }

    /**
     * Holder for the four-column layout (type 0): the name plus main, auxiliary, boiler and other
     * consumption.
     */
    class Item1ViewHolder {
        private TextView oilName;
        private TextView mainConsume;
        private TextView assistConsume;
        private TextView boilerConsume;
        private TextView otherConsume;
    }

    /**
     * Holder for the three-column layout (type 1).
     */
    class Item2ViewHolder {
        private TextView oilName;
        private TextView mainConsume;
        private TextView assistConsume;
        private TextView cylinder;
    }
}
