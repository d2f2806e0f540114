/*
 * Binds a generic two-column row, putting each item's text in the title view and its data in the
 * data view, each passed through ADIWebUtils.nvl. The layout given as itemLayoutId must contain
 * tv_item_title and tv_item_data.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 通用的ListView适配器
 */
public class ItemListAdapter extends CommonAdapter<ListInfoBean> {

    public ItemListAdapter(Context context, List<ListInfoBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, ListInfoBean item) {
        TextView tvItemTitle = helper.getView(R.id.tv_item_title, TextView.class);
        TextView tvItemData = helper.getView(R.id.tv_item_data, TextView.class);

        tvItemTitle.setText(ADIWebUtils.nvl(item.getText()));
        tvItemData.setText(ADIWebUtils.nvl(item.getData()));
    }
}
