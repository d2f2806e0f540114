/*
 * Drives a photo grid in which a null entry stands for the add-photo cell and any other entry is
 * treated as an image URL, shown with a delete badge.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.util.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GridViewPhotoAdapter extends CommonAdapter<String> {


    public GridViewPhotoAdapter(Context context, List<String> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item) {

        ImageView ivPhoto = helper.getView(R.id.gv_item_photo, ImageView.class);
        ImageView ivPhotoDelete = helper.getView(R.id.gv_item_photo_delete, ImageView.class);

        // A null item cancels any Picasso load still aimed at this ImageView, so an earlier photo
        // cannot land on the add cell. It also hides the delete badge.
        if (item == null) {
            Picasso.with(mContext).cancelRequest(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.add_photo);
            ivPhotoDelete.setVisibility(View.GONE);
        } else {
            Picasso.with(mContext).load(item + "180x180").error(R.mipmap.add_photo).into(ivPhoto);
            ivPhotoDelete.setVisibility(View.VISIBLE);
        }
    }
}
