/*
 * Lists oil consumption rows in two layouts chosen per item: item type 1 uses a three-column
 * layout with title and value views, and every other type uses the four-column layout. getView
 * inflates the layout for the row's type and stores a matching holder in the view's tag, or reads
 * that holder back from a recycled view. It then fills the holder from the OilInfoBean at that
 * position. The cast of a recycled tag holds only because getViewTypeCount reports two types, so
 * the list hands back a view of the same type.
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

public class OilInfoAdapter extends BaseAdapter {

    private Context context;
    /**
     * Created once from the context and used for every row inflation.
     */
    private LayoutInflater layoutInflater;
    private List<OilInfoBean> oilInfoList;

    public OilInfoAdapter(Context context, List<OilInfoBean> oilInfoList) {
        this.context = context;
        this.oilInfoList = oilInfoList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return oilInfoList == null ? 0 : oilInfoList.size();
    }

    @Override
    public Object getItem(int i) {
        return oilInfoList.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        // Maps itemType to a layout type: 0 gives 0, 1 gives 1, and any other value, for example
        // 5, falls back to 0. This keeps the result within the two types that getViewTypeCount
        // declares.
        return oilInfoList.get(position).getItemType() == 0 ? 0
                : (oilInfoList.get(position).getItemType()) == 1 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of values getItemViewType can return; a smaller count would let
        // the list pass a view of the wrong layout into getView.
        return 2;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only the holder for the row's type is set; the other stays null and is not touched in
        // this call.
        Item1ViewHolder item1ViewHolder = null;
        Item2ViewHolder item2ViewHolder = null;
        int type = getItemViewType(i);
        if (view == null) {
            switch (type) {
                case 0:
                    view = layoutInflater.inflate(R.layout.item_oil_four_text, viewGroup,false);
                    item1ViewHolder = new Item1ViewHolder();
                    item1ViewHolder.oilName = view.findViewById(R.id.tv_oil_four_text_name);
                    item1ViewHolder.oilTotal = view.findViewById(R.id.tv_oil_four_text_total);
                    item1ViewHolder.mainConsumeNum = view.findViewById(R.id.tv_oil_four_text_main_consume);
                    item1ViewHolder.assistConsumeNum = view.findViewById(R.id.tv_oil_four_text_auxiliary_consume);
                    item1ViewHolder.boilerConsumeNum = view.findViewById(R.id.tv_oil_four_text_boiler_consume);
                    item1ViewHolder.otherConsumeNum = view.findViewById(R.id.tv_oil_four_text_other_consume);
                    view.setTag(item1ViewHolder);
                    break;
                case 1:
                    view = layoutInflater.inflate(R.layout.item_oil_three_text, viewGroup,false);
                    item2ViewHolder = new Item2ViewHolder();
                    item2ViewHolder.oilName = view.findViewById(R.id.tv_oil_three_text_name);
                    item2ViewHolder.oilTotal = view.findViewById(R.id.tv_oil_three_text_total);
                    item2ViewHolder.mainConsume = view.findViewById(R.id.tv_oil_three_title1);
                    item2ViewHolder.assistConsume = view.findViewById(R.id.tv_oil_three_title2);
                    item2ViewHolder.cylinder = view.findViewById(R.id.tv_oil_three_title3);
                    item2ViewHolder.mainConsumeNum = view.findViewById(R.id.tv_oil_three_text_main_consume);
                    item2ViewHolder.assistConsumeNum = view.findViewById(R.id.tv_oil_three_text_auxiliary_consume);
                    item2ViewHolder.cylinderNum = view.findViewById(R.id.tv_oil_three_text_cylinder);
                    view.setTag(item2ViewHolder);
                    break;
            }
        } else {
            // The tag is cast to the holder for the row's type, which relies on the list recycling
            // only views of that same type.
            switch (type) {
                case 0:
                    item1ViewHolder = (Item1ViewHolder) view.getTag();
                    break;
                case 1:
                    item2ViewHolder = (Item2ViewHolder) view.getTag();
                    break;
            }
        }


        switch (type) {
            case 0:
                item1ViewHolder.oilName.setText(ADIWebUtils.nvl(oilInfoList.get(i).getOilName()));
                item1ViewHolder.oilTotal.setText(ADIWebUtils.nvl(oilInfoList.get(i).getTotalConsume()));
                item1ViewHolder.mainConsumeNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getMainConsumeNum()));
                item1ViewHolder.assistConsumeNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getAssistConsumeNum()));
                item1ViewHolder.boilerConsumeNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getBoilerConsumeNum()));
                item1ViewHolder.otherConsumeNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getOtherConsumeNum()));
                break;
            case 1:
                item2ViewHolder.oilName.setText(ADIWebUtils.nvl(oilInfoList.get(i).getOilName()));
                item2ViewHolder.oilTotal.setText(ADIWebUtils.nvl(oilInfoList.get(i).getTotalConsume()));
                // In this layout the three title views also take text from the item, not just the
                // value views.
                item2ViewHolder.mainConsume.setText(ADIWebUtils.nvl(oilInfoList.get(i).getMainConsume()));
                item2ViewHolder.assistConsume.setText(ADIWebUtils.nvl(oilInfoList.get(i).getAssistConsume()));
                item2ViewHolder.cylinder.setText(ADIWebUtils.nvl(oilInfoList.get(i).getBoilerConsume()));

                item2ViewHolder.mainConsumeNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getMainConsumeNum()));
                item2ViewHolder.assistConsumeNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getAssistConsumeNum()));
                item2ViewHolder.cylinderNum.setText(ADIWebUtils.nvl(oilInfoList.get(i).getBoilerConsumeNum()));
                break;
        }

        return view;
    }

    /**
     * Holder for type 0 rows: name, total and four consumption values.
     */
    class Item1ViewHolder {
        private TextView oilName, oilTotal, mainConsumeNum, assistConsumeNum, boilerConsumeNum, otherConsumeNum;
    }

    /**
     * Holder for type 1 rows: name, total, three titles and their three values.
     */
    class Item2ViewHolder {
        private TextView oilName, oilTotal, mainConsume, assistConsume, cylinder, mainConsumeNum, assistConsumeNum, cylinderNum;
    }

}
