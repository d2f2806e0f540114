/*
 * Fills each return-item row with two texts from a ListInfoBean, getText as the title and getData
 * as the content, each passed through ADIWebUtils.nvl.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 退回项列表：和ItemListAdapter一样显示标题和内容。勾选图标iv_returnitem在布局里初始为选中，
 * 这里不再设置，以免重新布局时覆盖退回页面点击切换后的状态。
 */
public class TaskReturnAdapter extends CommonAdapter<ListInfoBean> {

    public TaskReturnAdapter(Activity context, List<ListInfoBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    /**
     * Only the two texts are set, so any other view state in a reused row carries over from its
     * earlier use.
     */
    @Override
    public void convert(ViewHolder helper, ListInfoBean item) {
        helper.getView(R.id.tv_item_title, TextView.class).setText(ADIWebUtils.nvl(item.getText()));
        helper.getView(R.id.tv_item_data, TextView.class).setText(ADIWebUtils.nvl(item.getData()));
    }
}
