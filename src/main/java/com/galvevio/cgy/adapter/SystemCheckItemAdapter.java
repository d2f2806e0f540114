/*
 * Lists the items of one rectification, showing each item's deadline, content and status, with a
 * color for the status. convert binds one row at a time. The three view fields are overwritten on
 * every call, so they always point at the most recently bound row.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 待整改详情adapter
 */
public class SystemCheckItemAdapter extends CommonAdapter<CheckChangeBean.CorrectionItemList> {
    /**
     * These fields hold only the views of the row bound last and are reassigned at the start of
     * each convert.
     */
    private TextView deadLine;
    private TextView questionDescribe;
    private TextView itemStatus;
    private Context context;

    public SystemCheckItemAdapter(Context context, List<CheckChangeBean.CorrectionItemList> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, CheckChangeBean.CorrectionItemList item) {
        deadLine = helper.getView(R.id.tv_maintain_item_name, TextView.class);
        questionDescribe = helper.getView(R.id.tv_maintain_item, TextView.class);
        itemStatus = helper.getView(R.id.maintain_item_status, TextView.class);

        deadLine.setText(ADIWebUtils.nvl(item.getDeadline()));
        questionDescribe.setText(ADIWebUtils.nvl(item.getContent()));

        // Runs before any status color is applied, so each bind starts from the color
        // resetTextColor gives the view.
        ADIWebUtils.resetTextColor(itemStatus);

        if (item.getCorrectionItemStatus() != null) {
            String status = ADIWebUtils.nvl(item.getCorrectionItemStatus().getName());
            // TextUtils.equals compares without failing on null. FINISHED gives blue, UNFINISHED
            // gives red, and any other status keeps the view's original color.
            if (TextUtils.equals("FINISHED", status)) {
                itemStatus.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("UNFINISHED", status)) {
                itemStatus.setTextColor(context.getResources().getColor(R.color.colorD60000));
            }
            itemStatus.setText(StringHelper.getText(ADIWebUtils.nvl(item.getCorrectionItemStatus().getText()), ADIWebUtils.nvl(item.getCorrectionItemStatus().getTextEn())));
        } else {
            // Without a status object the status label is cleared.
            itemStatus.setText("");
        }
    }
}
