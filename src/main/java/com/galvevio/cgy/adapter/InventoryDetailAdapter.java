/*
 * Lists inventory detail title/data pairs. Only the row whose title equals the current_inventory
 * string gets an arrow, a stock colour, and a tap that opens SparePartsInStorageActivity with the
 * whole inventory bean. Stock and threshold come from the constructor rather than from the rows,
 * so every matching row uses the same comparison.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.manageActivity.SparePartsInStorageActivity;
import com.galvevio.cgy.http.bean.InventoryBean;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 库存详情
 */
public class InventoryDetailAdapter extends CommonAdapter<ListInfoBean> {

    private double currentStock;
    private double lowStock;
    private InventoryBean inventoryBean;


    public InventoryDetailAdapter(Context context, InventoryBean inventoryBean, List<ListInfoBean> mDatas, double currentStock, double lowStock, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.inventoryBean = inventoryBean;
        this.currentStock = currentStock;
        this.lowStock = lowStock;
    }

    @Override
    public void convert(ViewHolder helper, final ListInfoBean item) {
        TextView tvItemTitle = helper.getView(R.id.tv_item_title, TextView.class);
        TextView tvItemData = helper.getView(R.id.tv_item_data, TextView.class);
        LinearLayout llArrow = helper.getView(R.id.ll_inventory_item_arrow, LinearLayout.class);
        ImageView ivItemArrow = helper.getView(R.id.iv_inventory_item_arrow, ImageView.class);
        // Arrow visibility, listener, clickability and colour are reset for every row first, so
        // only the current-inventory row ends up with them.
        ivItemArrow.setVisibility(View.GONE);
        llArrow.setOnClickListener(null);
        llArrow.setClickable(false);

        tvItemData.setTextColor(mContext.getResources().getColor(R.color.color717171));

        // The match compares the displayed title with a string resource, so it follows the active
        // locale. A title that differs in any character gets no arrow.
        if (ADIWebUtils.nvl(item.getText()).equals(mContext.getResources().getString(R.string.current_inventory))) {
            ivItemArrow.setVisibility(View.VISIBLE);
            // For example, a currentStock of 2 against a lowStock of 5 uses the colorD60000
            // resource, while 5 against 5 stays color717171.
            if (currentStock < lowStock) {
                tvItemData.setTextColor(mContext.getResources().getColor(R.color.colorD60000));
            } else {
                tvItemData.setTextColor(mContext.getResources().getColor(R.color.color717171));
            }
            llArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, SparePartsInStorageActivity.class);
                    // Sent under the key inventoryBean, so InventoryBean must be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("inventoryBean", inventoryBean);
                    mContext.startActivity(intent);
                }
            });
        }

        tvItemTitle.setText(ADIWebUtils.nvl(item.getText()));
        tvItemData.setText(ADIWebUtils.nvl(item.getData()));
    }
}
