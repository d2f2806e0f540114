/*
 * Fills one row of the engine log list from one EngineReportBean, showing the ship name after a
 * colon label, the read time and the main engine rpm.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.EngineReportBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**机器日志适配器*/
public class EngineReportAdapter extends CommonAdapter<EngineReportBean> {
    /**
     * A copy of the context kept so convert can read string resources.
     */
    private Context context;
    public EngineReportAdapter(Context context, List<EngineReportBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, EngineReportBean item) {
        final TextView shipName = helper.getView(R.id.tv_engine_report_ship_name, TextView.class);
        final TextView readTime = helper.getView(R.id.tv_engine_report_read_time, TextView.class);
        final TextView mainEngineRpm = helper.getView(R.id.tv_engine_report_mainEngineRpm, TextView.class);

        StringBuffer name = new StringBuffer();
        name.append(context.getResources().getString(R.string.ship_name_colon)).append(ADIWebUtils.nvl(item.getShipName()));

        shipName.setText(name.toString());
        readTime.setText(ADIWebUtils.nvl(item.getReadTime()));
        // The rpm is turned into a string before display, so a number can be set as text.
        mainEngineRpm.setText(ADIWebUtils.nvl(String.valueOf(item.getMainEngineRpm())));
    }
}
