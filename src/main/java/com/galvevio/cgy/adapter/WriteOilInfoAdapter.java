/*
 * Binds OilInfoBean rows to one of two editable layouts, chosen by each bean's item type.
 * getItemViewType and getViewTypeCount tell the list there are two layouts, so a recycled view is
 * only handed back for a row of the same type. getView inflates or reuses that layout, keeps its
 * views in a holder stored as the view tag, and then fills it from the bean. The adapter reads
 * from the list given to the constructor, which it keeps by reference.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.OilInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;

import java.util.List;

/**
 * Oil consumption rows in two layouts. Type 0 has main, auxiliary, boiler and other columns. Type 1
 * has three columns. The bean's consume fields are the column titles; the screen reads the typed
 * amounts back from the row views.
 */
public class WriteOilInfoAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<OilInfoBean> oilInfoList;

    public WriteOilInfoAdapter(Context context, List<OilInfoBean> list) {
        this.context = context;
        this.oilInfoList = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return oilInfoList == null ? 0 : oilInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return oilInfoList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than 0 or 1 is treated as 0, which keeps the result within 0 to
        // getViewTypeCount() minus 1; for example, type 5 returns 0 and gets the four-column
        // layout.
        if (oilInfoList.get(position).getItemType() == 0) {
            return 0;
        } else if (oilInfoList.get(position).getItemType() == 1) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values getItemViewType can return, which is 0 and
        // 1.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the holder matching this row's type is set during a call; the other stays null and
        // is never used.
        Item1ViewHolder item1ViewHolder = null;
        Item2ViewHolder item2ViewHolder = null;
        // The type is worked out once and used to inflate, to cast the tag and to bind. Because
        // the list recycles views only within a type, the holder read from a reused view is always
        // the kind created for that type.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = layoutInflater.inflate(R.layout.item_oil_four_edit, parent, false);
                    item1ViewHolder = new Item1ViewHolder();
                    item1ViewHolder.oilName = convertView.findViewById(R.id.tv_oil_four_edit_name);
                    item1ViewHolder.mainConsume = convertView.findViewById(R.id.tv_oil_edit_main_consume);
                    item1ViewHolder.assistConsume = convertView.findViewById(R.id.tv_oil_edit_auxiliary_consume);
                    item1ViewHolder.boilerConsume = convertView.findViewById(R.id.tv_oil_edit_boiler_consume);
                    item1ViewHolder.otherConsume = convertView.findViewById(R.id.tv_oil_edit_other_consume);
                    convertView.setTag(item1ViewHolder);
                    break;
                case 1:
                    convertView = layoutInflater.inflate(R.layout.item_oil_three_edit, parent, false);
                    item2ViewHolder = new Item2ViewHolder();
                    item2ViewHolder.oilName = convertView.findViewById(R.id.tv_oil_three_edit_name);
                    // In the three-column layout the mainConsume, assistConsume and cylinder
                    // fields hold the three title views, and the Num fields hold the amount views
                    // beneath them.
                    item2ViewHolder.mainConsume = convertView.findViewById(R.id.tv_oil_three_edit_title1);
                    item2ViewHolder.assistConsume = convertView.findViewById(R.id.tv_oil_three_edit_title2);
                    item2ViewHolder.cylinder = convertView.findViewById(R.id.tv_oil_three_edit_title3);
                    item2ViewHolder.mainConsumeNum = convertView.findViewById(R.id.tv_oil_three_edit_main_consume);
                    item2ViewHolder.assistConsumeNum = convertView.findViewById(R.id.tv_oil_three_edit_auxiliary_consume);
                    item2ViewHolder.cylinderNum = convertView.findViewById(R.id.tv_oil_three_edit_cylinder);
                    convertView.setTag(item2ViewHolder);
                    break;
            }
        } else {
            switch (type) {
                case 0:
                    item1ViewHolder = (Item1ViewHolder) convertView.getTag();
                    break;
                case 1:
                    item2ViewHolder = (Item2ViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case 0:
                // Type 0 rows show the bean's main, auxiliary, boiler and other consume values in
                // the four columns.
                item1ViewHolder.oilName.setText(ADIWebUtils.nvl(oilInfoList.get(position).getOilName()));
                item1ViewHolder.mainConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getMainConsume()));
                item1ViewHolder.assistConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getAssistConsume()));
                item1ViewHolder.boilerConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getBoilerConsume()));
                item1ViewHolder.otherConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getOtherConsume()));
                break;
            case 1:
                // The second and third columns are made visible again first, because a recycled
                // row may have had them hidden while it showed a water row.
                item2ViewHolder.assistConsume.setVisibility(View.VISIBLE);
                item2ViewHolder.cylinder.setVisibility(View.VISIBLE);
                item2ViewHolder.assistConsumeNum.setVisibility(View.VISIBLE);
                item2ViewHolder.cylinderNum.setVisibility(View.VISIBLE);

                item2ViewHolder.oilName.setText(ADIWebUtils.nvl(oilInfoList.get(position).getOilName()));
                item2ViewHolder.mainConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getMainConsume()));
                // When the oil name equals the water string resource, only the first column stays.
                // The other two titles and amounts become INVISIBLE rather than GONE, so they keep
                // their space and the first column stays where it is.
                if (TextUtils.equals(context.getResources().getString(R.string.water), oilInfoList.get(position).getOilName())) {
                    item2ViewHolder.assistConsume.setVisibility(View.INVISIBLE);
                    item2ViewHolder.cylinder.setVisibility(View.INVISIBLE);
                    item2ViewHolder.assistConsumeNum.setVisibility(View.INVISIBLE);
                    item2ViewHolder.cylinderNum.setVisibility(View.INVISIBLE);
                } else {
                    item2ViewHolder.assistConsume.setText(ADIWebUtils.nvl(oilInfoList.get(position).getAssistConsume()));
                    // The third title takes the bean's boiler consume value, so a bean whose
                    // boilerConsume is "X" shows "X" as that column's title.
                    item2ViewHolder.cylinder.setText(ADIWebUtils.nvl(oilInfoList.get(position).getBoilerConsume()));
                }
                break;
        }
        return convertView;
    }

    /**
     * Holds the views of the four-column layout used for type 0 rows.
     */
    class Item1ViewHolder {
        private TextView oilName;      //油品名称
        private TextView mainConsume;  //主柴油机
        private TextView assistConsume;//辅柴油机
        private TextView boilerConsume;//锅炉
        private TextView otherConsume; //其他
    }

    /**
     * Holds the views of the three-column layout used for type 1 rows; the Num fields are hidden
     * together with their titles on water rows.
     */
    class Item2ViewHolder {
        private TextView oilName;          //油品名称
        private TextView mainConsume;      //主柴油机
        private TextView assistConsume;    //辅柴油机
        private TextView cylinder;         //气缸油
        private TextView mainConsumeNum;
        private TextView assistConsumeNum;
        private TextView cylinderNum;
    }
}
