/*
 * Binds a file-modification row: each convert looks up the number and name TextViews in the row's
 * ViewHolder and sets them from the bean's file number and file name, both passed through
 * ADIWebUtils.nvl.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.FileModifyItemBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class ModifyFileItemAdapter extends CommonAdapter<FileModifyItemBean> {
    /**
     * Fetched again on every convert, so they hold only the row being bound.
     */
    private TextView orderNo, modifyName;

    public ModifyFileItemAdapter(Context context, List<FileModifyItemBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, FileModifyItemBean item) {
        orderNo = helper.getView(R.id.tv_modify_item_orderno, TextView.class);
        modifyName = helper.getView(R.id.tv_modify_item_name, TextView.class);
        orderNo.setText(ADIWebUtils.nvl(item.getFileNo()));
        modifyName.setText(ADIWebUtils.nvl(item.getFileName()));
    }
}
