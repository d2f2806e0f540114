/*
 * Binds one system-document row: name and number as text, plus two links whose visibility follows
 * the item's data. The preview link opens the item's file through FileViewer, either with
 * previewFile or with openOtherFile. The appendix link starts AppendixListActivity with the item's
 * appendix list. Both listeners are set again on each bind, so they capture the current item.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.manageActivity.AppendixListActivity;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.SystemFileBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;
import com.alretra.basemodule.component.previewfile.FileViewer;

import java.io.Serializable;
import java.util.List;

/**
 * 体系文档：文件名和编号；有文件时可预览，有附件时可打开附件列表。
 */
public class SystemFileAdapter extends CommonAdapter<SystemFileBean> {

    public SystemFileAdapter(Context context, List<SystemFileBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final SystemFileBean item) {
        TextView fileName = helper.getView(R.id.tv_system_file_name, TextView.class);
        TextView fileCode = helper.getView(R.id.tv_system_file_code, TextView.class);
        TextView preview = helper.getView(R.id.tv_system_file_preview, TextView.class);
        TextView appendix = helper.getView(R.id.tv_system_file_appendix, TextView.class);

        fileName.setText(ADIWebUtils.nvl(item.getFileName()));
        fileCode.setText(ADIWebUtils.nvl(item.getFileNo()));
        // 行会复用，两个链接每次都要重新设置可见性
        preview.setVisibility(item.getFileData() != null ? View.VISIBLE : View.GONE);
        appendix.setVisibility(item.getAppendices() != null && item.getAppendices().size() > 0
                ? View.VISIBLE : View.GONE);

        // getFileData() is non-null inside this handler because the link is only VISIBLE when the
        // file data is set.
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileDetailsBean fileData = item.getFileData();
                String fileUrl = StringHelper.getFullUrl(fileData.getFileUrl());
                FileViewer fileViewer = new FileViewer(mContext);
                // The support check runs on the stored URL, while the full URL from getFullUrl is
                // what gets opened; a true result uses previewFile, otherwise openOtherFile.
                if (StringHelper.isSupportPreview(fileData.getFileUrl())) {
                    fileViewer.previewFile(fileUrl, fileData.getFileName());
                } else {
                    fileViewer.openOtherFile(fileUrl, fileData.getFileName());
                }
            }
        });
        appendix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AppendixListActivity.class);
                // The list is cast to Serializable to go into the intent under "appendicesList";
                // the cast fails at run time if the list object is not serializable.
                intent.putExtra("appendicesList", (Serializable) item.getAppendices());
                mContext.startActivity(intent);
            }
        });
    }
}
