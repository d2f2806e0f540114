/*
 * Fills a ListView with attachment rows, each showing a file's name, its size display and an icon
 * chosen from the name's extension. getView reuses a recycled row when one is offered and keeps
 * that row's child views in a holder stored as its tag. That way findViewById runs only once per
 * inflated row. A null list yields zero rows, while getItem and getView index the list directly.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.util.ADIWebUtils;

import java.util.List;

public class AttachmentListAdapter extends BaseAdapter {

    private List<FileDetailsBean> fileDataList;
    private Context context;
    private LayoutInflater layoutInflater;

    public AttachmentListAdapter(List<FileDetailsBean> fileDataList, Context context) {
        this.fileDataList = fileDataList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return fileDataList == null ? 0 : fileDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FileDetailsBean announceDetailsBean = fileDataList.get(position);
        MyViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder attached as the tag. Otherwise the holder is read back from the tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.lv_file_item, parent, false);
            viewHolder = new MyViewHolder();
            viewHolder.fileTitle = (TextView) convertView.findViewById(R.id.file_title);
            viewHolder.fileSize = (TextView) convertView.findViewById(R.id.file_size);
            viewHolder.fileIcon = (ImageView) convertView.findViewById(R.id.iv_wenjian);
            convertView.setTag(viewHolder);
        }else {
           viewHolder = (MyViewHolder) convertView.getTag();
        }

        String fileName = ADIWebUtils.nvl(announceDetailsBean.getFileName());
        viewHolder.fileTitle.setText(fileName);
        viewHolder.fileSize.setText(ADIWebUtils.nvl(announceDetailsBean.getFileSizeDisplay()));

        //动态给附件设置相应的图片
        String fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        // The suffix is everything after the last dot, so "report.final.PDF" gives "PDF". With no
        // dot, lastIndexOf returns -1 and the whole name becomes the suffix, so the row gets the
        // fallback icon unless the name itself equals a listed extension. Matching is exact and
        // lists only all-lower and all-upper forms, so "Doc" or "Pdf" falls through to the
        // other-file icon.
        if ("doc".equals(fileSuffix) || "docx".equals(fileSuffix) || "DOC".equals(fileSuffix) || "DOCX".equals(fileSuffix)) {
            // word图片
            viewHolder.fileIcon.setImageResource(R.mipmap.file_doc);
        } else if ("jpg".equals(fileSuffix) || "JPG".equals(fileSuffix) || "png".equals(fileSuffix) || "PNG".equals(fileSuffix)
                || "jpeg".equals(fileSuffix) || "JPEG".equals(fileSuffix) || "bmp".equals(fileSuffix) || "BMP".equals(fileSuffix)) {
            // 图片
            viewHolder.fileIcon.setImageResource(R.mipmap.file_img);
        } else if ("pdf".equals(fileSuffix) || "PDF".equals(fileSuffix)) {
            //pdf图片
            viewHolder.fileIcon.setImageResource(R.mipmap.file_pdf);
        } else if ("ppt".equals(fileSuffix) || "PPT".equals(fileSuffix)) {
            // Only "ppt" and "PPT" are matched here, so "pptx" gets the fallback icon.
            viewHolder.fileIcon.setImageResource(R.mipmap.file_ppt);
        } else if ("xls".equals(fileSuffix) || "XLS".equals(fileSuffix) || "xlsx".equals(fileSuffix) || "XLSX".equals(fileSuffix)) {
            viewHolder.fileIcon.setImageResource(R.mipmap.file_xls);
        } else { //其他附件
            // Every branch sets an image, so a recycled row never keeps the previous row's icon.
            viewHolder.fileIcon.setImageResource(R.mipmap.file_other);
        }

        return convertView;
    }

    class MyViewHolder {
        private TextView fileTitle;
        private TextView fileSize;
        private ImageView fileIcon;
    }
}
