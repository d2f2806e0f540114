/*
 * Shows file thumbnails in a RecyclerView and reports taps to a caller-supplied listener by
 * adapter position. Each bind asks Picasso for the file URL with "180x180" appended and shows a
 * placeholder image while loading and on error. The click handler is set once per holder and
 * resolves the position at click time through the RecyclerView given to the constructor, which
 * must be the view this adapter is attached to.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompletePhotoAdapter extends RecyclerView.Adapter<CompletePhotoAdapter.PhotoViewHolder> {

    private Context context;
    private List<FileDetailsBean> list;
    private LayoutInflater layoutInflater;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public CompletePhotoAdapter(Context context, List<FileDetailsBean> list, RecyclerView recyclerView,
                                OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.recyclerView = recyclerView;
        this.listener = listener;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_complete_photo, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        return photoViewHolder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // The suffix is joined with no separator, so a file URL ending "/photo" is requested as
        // "/photo180x180".
        Picasso.with(context).load(list.get(position).getFileUrl() + "180x180")
                .placeholder(R.mipmap.shiilist_zwt).error(R.mipmap.shiilist_zwt)
                .into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView photo;

        public PhotoViewHolder(final View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_complete_photo);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getChildAdapterPosition gives the item currently bound to this holder, not
                    // the one it was created for.
                    int childPosition = recyclerView.getChildAdapterPosition(itemView);
                    listener.onItemClickListener(childPosition);
                }
            });
        }
    }

    /**
     * Receives the adapter position of a tapped thumbnail, which indexes the list passed to the
     * constructor.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position);
    }

}
