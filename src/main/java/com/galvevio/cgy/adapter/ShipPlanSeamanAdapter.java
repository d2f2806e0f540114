/*
 * Fills a list of crew ranks for a ship plan, highlighting one selected row and marking each
 * seaman with an icon chosen from the current and next crew ship records. getView reuses rows
 * through a holder kept in the view tag. It resets background, marker and icon before applying the
 * selected state and the status icon, so a recycled row does not keep another row's look.
 * setSelectItem only stores the index, so the caller must refresh the list for the highlight to
 * move.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ShipPlanSeamanBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;

import java.util.List;

public class ShipPlanSeamanAdapter extends BaseAdapter {

    private Context context;
    private List<ShipPlanSeamanBean> list;
    private LayoutInflater layoutInflater;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted before any
     * selection is made.
     */
    private int select = 0;

    public ShipPlanSeamanAdapter(Context context, List<ShipPlanSeamanBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply positions.
        return i;
    }

    public void setSelectItem(int select) {
        this.select = select;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShipPlanViewHolder viewHolder;
        ShipPlanSeamanBean seamanBean = list.get(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_shipplan_seaman, parent, false);
            viewHolder = new ShipPlanViewHolder();
            viewHolder.llShipPlan = convertView.findViewById(R.id.ll_ship_plan_seaman_item);
            viewHolder.blueFlag = convertView.findViewById(R.id.tv_blue_flag);
            viewHolder.seamanPositon = convertView.findViewById(R.id.tv_seaman_position_shipplan);
            viewHolder.ivPositionFlag = convertView.findViewById(R.id.iv_flag_seaman_position);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ShipPlanViewHolder) convertView.getTag();

        }
        // Every row starts with a grey background and a hidden marker and icon; only the selected
        // position gets a white background and a visible marker.
        viewHolder.llShipPlan.setBackgroundColor(context.getResources().getColor(R.color.colorF3F3F3));
        viewHolder.blueFlag.setVisibility(View.INVISIBLE);
        viewHolder.ivPositionFlag.setVisibility(View.GONE);
        if (position == select) {
            viewHolder.llShipPlan.setBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.blueFlag.setVisibility(View.VISIBLE);
        }

        // StringHelper.getText chooses between the rank name and its English form.
        viewHolder.seamanPositon.setText(StringHelper.getText(ADIWebUtils.nvl(list.get(position).getRankName()), ADIWebUtils.nvl(list.get(position).getRankNameEn())));
        // Status 2 gives a black figure. Status 1 gives red when a sign-off reason exists and
        // black otherwise, each with the add variant when a next crew ship exists. No status with
        // an empty sign-off reason gives black. Any other status value, a null current crew ship,
        // or no status with a reason leaves the icon hidden.
        if (seamanBean.getCurrCrewShip() != null) {
            //按登船状态显示标记
            if (seamanBean.getCurrCrewShip().getOnBoardStatus() != null) {
                if (seamanBean.getCurrCrewShip().getOnBoardStatus() == 2) {
                    viewHolder.ivPositionFlag.setVisibility(View.VISIBLE);
                    viewHolder.ivPositionFlag.setImageResource(R.drawable.man_black);
                } else if (seamanBean.getCurrCrewShip().getOnBoardStatus() == 1) {
                    //signoffreason不为空视为解约回国
                    if (!TextUtils.isEmpty(ADIWebUtils.nvl(seamanBean.getCurrCrewShip().getSignOffReason()))) {
                        if (seamanBean.getNextCrewShip() != null) {
                            viewHolder.ivPositionFlag.setVisibility(View.VISIBLE);
                            viewHolder.ivPositionFlag.setImageResource(R.drawable.man_red_add);
                        } else if (seamanBean.getNextCrewShip() == null) {
                            viewHolder.ivPositionFlag.setVisibility(View.VISIBLE);
                            viewHolder.ivPositionFlag.setImageResource(R.drawable.man_red);
                        }
                    } else {
                        if (seamanBean.getNextCrewShip() != null) {
                            viewHolder.ivPositionFlag.setVisibility(View.VISIBLE);
                            viewHolder.ivPositionFlag.setImageResource(R.drawable.man_black_add);
                        } else {
                            viewHolder.ivPositionFlag.setVisibility(View.VISIBLE);
                            viewHolder.ivPositionFlag.setImageResource(R.drawable.man_black);
                        }
                    }
                }
            } else {
                //signoffreason为空视为未上船
                if (TextUtils.isEmpty(ADIWebUtils.nvl(seamanBean.getCurrCrewShip().getSignOffReason()))) {
                    //未上船
                    viewHolder.ivPositionFlag.setVisibility(View.VISIBLE);
                    viewHolder.ivPositionFlag.setImageResource(R.drawable.man_black);
                }
            }
        }
        return convertView;
    }

    /**
     * Keeps a row's four views so getView looks them up only when a row is first inflated.
     */
    class ShipPlanViewHolder {
        private TextView blueFlag;
        private TextView seamanPositon;
        private ImageView ivPositionFlag;
        private LinearLayout llShipPlan;
    }
}
