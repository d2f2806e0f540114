/*
 * Fills the management grid: each ManagerGvBean gives one cell's icon resource and label, set into
 * the shared item_manager_grid row layout.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ManagerGvBean;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 管理页宫格：图标加文字。
 */
public class ManagerGridViewAdapter extends CommonAdapter<ManagerGvBean> {

    public ManagerGridViewAdapter(List<ManagerGvBean> list, Context context) {
        // The list comes before the context here, the reverse of the CommonAdapter constructor.
        super(context, list, R.layout.item_manager_grid);
    }

    @Override
    public void convert(ViewHolder helper, ManagerGvBean item) {
        helper.getView(R.id.iv_manager_grid, ImageView.class).setImageResource(item.getImgRes());
        helper.getView(R.id.tv_manager_grid, TextView.class).setText(item.getText());
    }
}
