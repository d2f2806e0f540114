/*
 * Shows appendix entries in a RecyclerView, one row per item with its name and number, and lets
 * the user open an entry's attached file. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder, while each holder wires its preview button once, when it is created. The click
 * handler gets the row's index from the RecyclerView passed to the constructor, so that view must
 * be the one this adapter is attached to. It reads the same list the adapter binds from. Files the
 * helper reports as previewable go to the in-app viewer, and others go to openOtherFile.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.SystemFileBean;
import com.galvevio.cgy.util.StringHelper;
import com.alretra.basemodule.component.previewfile.FileViewer;

import java.util.List;

public class AppendixListAdapter extends RecyclerView.Adapter<AppendixListAdapter.AppendixViewHolder> {

    private Context mContext;
    /**
     * The list is kept by reference, not copied. A null list shows zero rows, but binding and
     * clicks index it with no null check.
     */
    private List<SystemFileBean.AppendicesBean> appendicesList;
    private RecyclerView recyclerView;

    public AppendixListAdapter(Context context, List<SystemFileBean.AppendicesBean> appendicesList,
                               RecyclerView recyclerView) {
        this.mContext = context;
        this.appendicesList = appendicesList;
        this.recyclerView = recyclerView;
    }

    @Override
    public AppendixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_appendix_list, parent, false);
        AppendixViewHolder appendixViewHolder = new AppendixViewHolder(view);
        return appendixViewHolder;
    }

    @Override
    public void onBindViewHolder(AppendixViewHolder holder, int position) {
        SystemFileBean.AppendicesBean appendicesBean = appendicesList.get(position);
        holder.appendixName.setText(appendicesBean.getFileName());
        holder.appendixCode.setText(appendicesBean.getFileNo());
        // The preview button only appears for entries that have file data. The click handler still
        // checks again before using the data.
        if (appendicesBean.getFileData() != null) {
            holder.preview.setVisibility(View.VISIBLE);
        } else {
            holder.preview.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return appendicesList == null ? 0 : appendicesList.size();
    }

    class AppendixViewHolder extends RecyclerView.ViewHolder {

        private final TextView appendixName;
        private final TextView preview;
        private final TextView appendixCode;

        public AppendixViewHolder(final View itemView) {
            super(itemView);
            appendixName = (TextView) itemView.findViewById(R.id.tv_appendix_name);
            preview = (TextView) itemView.findViewById(R.id.tv_preview_appendix);
            appendixCode = (TextView)itemView.findViewById(R.id.tv_appendix_code);

            preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time rather than captured at bind time,
                    // because a recycled holder is rebound to other items.
                    int position = recyclerView.getChildAdapterPosition(itemView);
                    if (appendicesList.get(position).getFileData() != null) {
                        FileDetailsBean fileData = appendicesList.get(position).getFileData();

                        String fileUrl = StringHelper.getFullUrl(fileData.getFileUrl());
                        String name = fileData.getFileName();

                        FileViewer fileViewer = new FileViewer(mContext);
                        // The check uses the raw file URL, while the viewer receives the full URL
                        // built from it.
                        if (StringHelper.isSupportPreview(fileData.getFileUrl())){
                            fileViewer.previewFile(fileUrl, name);
                        } else {
                            fileViewer.openOtherFile(fileUrl,name);
                        }
                    }
                }
            });
        }
    }
}
