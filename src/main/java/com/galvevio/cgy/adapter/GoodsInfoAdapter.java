/*
 * Fills one row per goods entry of a voyage with the goods name, its localized type, and the load
 * and unload ports. The type text goes through StringHelper.getText with both the text and the
 * English text, and each string passes through ADIWebUtils.nvl before being set.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class GoodsInfoAdapter extends CommonAdapter<VoyageManageBean.ShipNavigationGoodsList> {

    private Context context;

    /**
     * itemLayoutId must name a layout containing tv_goods_name, tv_goods_type, tv_goods_load_port
     * and tv_goods_unloading_port, since convert looks up each of them by id.
     */
    public GoodsInfoAdapter(Context context, List<VoyageManageBean.ShipNavigationGoodsList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, VoyageManageBean.ShipNavigationGoodsList item) {
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name, TextView.class);
        TextView tvGoodsType = helper.getView(R.id.tv_goods_type, TextView.class);
        TextView tvGoodsLoadPort = helper.getView(R.id.tv_goods_load_port, TextView.class);
        TextView tvGoodsUnloadingPort = helper.getView(R.id.tv_goods_unloading_port, TextView.class);

        tvGoodsName.setText(ADIWebUtils.nvl(item.getGoodsName()));
        // Type is set from the goods type when present and cleared when it is null. Load port and
        // unload port are always set.
        if (item.getGoodsType() != null) {
            tvGoodsType.setText(StringHelper.getText(ADIWebUtils.nvl(item.getGoodsType().getText()), ADIWebUtils.nvl(item.getGoodsType().getTextEn())));
        } else {
            tvGoodsType.setText("");
        }
        tvGoodsLoadPort.setText(ADIWebUtils.nvl(item.getLoadPort()));
        tvGoodsUnloadingPort.setText(ADIWebUtils.nvl(item.getUnloadPort()));
    }

}
