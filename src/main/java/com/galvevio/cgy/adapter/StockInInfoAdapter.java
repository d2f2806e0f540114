/*
 * Fills one stock-in row per record with place, date, operator name and quantity. Each value is
 * passed through ADIWebUtils.nvl before display.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.StockInInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * @description：入库信息
 */
public class StockInInfoAdapter extends CommonAdapter<StockInInfoBean> {

    public StockInInfoAdapter(Context context, List<StockInInfoBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, StockInInfoBean item) {
        TextView shipPlace = helper.getView(R.id.tv_putinstorage_ship_place, TextView.class);
        TextView shipTime = helper.getView(R.id.tv_putinstorage_ship_time, TextView.class);
        TextView receiver = helper.getView(R.id.tv_putinstorage_receiver, TextView.class);
        TextView qty = helper.getView(R.id.tv_putinstorage_qty, TextView.class);
        shipPlace.setText(ADIWebUtils.nvl(item.getStockInPlace()));
        shipTime.setText(ADIWebUtils.nvl(item.getStockInDate()));
        receiver.setText(ADIWebUtils.nvl(item.getOperatorName()));
        // The quantity is turned into a string with String.valueOf first, so nvl receives text
        // like the other fields.
        qty.setText(ADIWebUtils.nvl(String.valueOf(item.getQty())));
    }
}
