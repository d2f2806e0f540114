/*
 * Fills an icon-only grid from an array of drawable resource ids, using the management grid's row
 * layout.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.Arrays;

/**
 * 离线主页宫格：只有图标，null的格子不显示图片。
 */
public class OfflineManagerGridViewAdapter extends CommonAdapter<Integer> {

    public OfflineManagerGridViewAdapter(Integer[] imgLogo, Context context) {
        // Arrays.asList wraps the array without copying it, so later writes to the array reach the
        // adapter's list.
        super(context, Arrays.asList(imgLogo), R.layout.item_manager_grid);
    }

    @Override
    public void convert(ViewHolder helper, Integer item) {
        ImageView ivLogo = helper.getView(R.id.iv_manager_grid, ImageView.class);
        if (item == null) {
            ivLogo.setImageDrawable(null);
        } else {
            ivLogo.setImageResource(item);
        }
    }
}
