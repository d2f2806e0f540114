/*
 * Binds one file-modification record per row: its modify number, localized modify type,
 * application date, and a status whose text colour depends on the status name. The whole row is
 * made clickable to open the modification detail screen. Each convert call reads only its own
 * item, except for the status field, which it overwrites and then copies into a per-row final
 * before the click listener is built. A null type or status object clears its text view instead of
 * being dereferenced.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.response.FileModifyDetailListResponse;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.util.UIHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

public class FileModifyAdapter extends CommonAdapter<FileModifyDetailListResponse> {

    /**
     * Written by each convert call whose item has a status. It outlives that call, so a click
     * listener has to read its own captured copy rather than this field.
     */
    private String status = "";

    public FileModifyAdapter(Context context, List<FileModifyDetailListResponse> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final FileModifyDetailListResponse item) {

        RelativeLayout rlFileModify = helper.getView(R.id.rl_file_modify, RelativeLayout.class);
        TextView fileCode = helper.getView(R.id.tv_file_modify_code, TextView.class);
        TextView fileType = helper.getView(R.id.tv_file_modify_type, TextView.class);
        TextView applicationDate = helper.getView(R.id.tv_file_modify_date, TextView.class);
        TextView fileStatus = helper.getView(R.id.tv_file_modify_status, TextView.class);

        fileCode.setText(ADIWebUtils.nvl(item.getModifyNo()));
        // StringHelper.getText receives both the text and the English text. A null type clears the
        // view so it does not keep an earlier value.
        if (item.getModifyType() != null) {
            fileType.setText(StringHelper.getText(ADIWebUtils.nvl(item.getModifyType().getText()), ADIWebUtils.nvl(item.getModifyType().getTextEn())));
        } else {
            fileType.setText("");
        }
        applicationDate.setText(ADIWebUtils.nvl(item.getApplicationDate()));
        if (item.getModifyStatus() != null) {
            status = ADIWebUtils.nvl(item.getModifyStatus().getName());

            // Only the names APPROVING, COMPLETED and REJECTED pick a colour resource. Any other
            // name leaves the colour the view already had.
            if (TextUtils.equals("APPROVING", status)) {
                fileStatus.setTextColor(mContext.getResources().getColor(R.color.colorF5A623));
            } else if (TextUtils.equals("COMPLETED", status)) {
                fileStatus.setTextColor(mContext.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("REJECTED", status)) {
                fileStatus.setTextColor(mContext.getResources().getColor(R.color.colorA8A8A8));
            }
            fileStatus.setText(StringHelper.getText(ADIWebUtils.nvl(item.getModifyStatus().getText()), ADIWebUtils.nvl(item.getModifyStatus().getTextEn())));
        } else {
            fileStatus.setText("");
        }

        // Capture this row's status; the field holds whichever row was bound last
        final String itemStatus = item.getModifyStatus() != null ? status : "";
        // The listener casts mContext to Activity, so the adapter must be built with an Activity
        // context or a click throws ClassCastException.
        rlFileModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.gotoModifyDetailActivity((Activity) mContext, item.getModifyId(), itemStatus, false);
            }
        });
    }
}
