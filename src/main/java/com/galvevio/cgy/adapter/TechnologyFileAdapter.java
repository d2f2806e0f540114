/*
 * Fills each technical-file row with the file name, the file number and the count of attached file
 * entries.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.TechnologyFileBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 技术文件列表行：文件名、编号和附件数；点击由TechnologyFileActivity处理。
 */
public class TechnologyFileAdapter extends CommonAdapter<TechnologyFileBean> {

    public TechnologyFileAdapter(Activity context, List<TechnologyFileBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, TechnologyFileBean item) {
        helper.getView(R.id.tv_technology_file_name, TextView.class).setText(ADIWebUtils.nvl(item.getFileName()));
        helper.getView(R.id.tv_technology_file_code, TextView.class).setText(ADIWebUtils.nvl(item.getFileNo()));
        // A null attachment list counts as 0. String.valueOf turns the count into text, because
        // TextView.setText with an int looks up a string resource instead.
        helper.getView(R.id.tv_technology_file_count, TextView.class).setText(
                String.valueOf(item.getFileDataList() == null ? 0 : item.getFileDataList().size()));
    }
}
