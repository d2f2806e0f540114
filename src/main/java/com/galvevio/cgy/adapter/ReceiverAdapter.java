/*
 * Shows a RecyclerView row of receiver photos, one per UserListResponse in the given list. Each
 * row inflates item_receiver_photo, and binding loads the user's photo value through Picasso into
 * the row's image, with user_photo_my shown while loading and on error.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.response.UserSelectList;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReceiverAdapter extends RecyclerView.Adapter<ReceiverAdapter.RvViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so changes to it appear only after the adapter is notified. A
     * null list gives zero rows.
     */
    private List<UserSelectList.UserListResponse> list;
    private LayoutInflater layoutInflater;

    public ReceiverAdapter(Context context, List<UserSelectList.UserListResponse> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_receiver_photo, parent, false);
        RvViewHolder holder = new RvViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        // The suffix "180x180" is appended straight onto the photo string, with no separator,
        // before Picasso loads it.
        Picasso.with(context)
                .load(list.get(position).getPhoto() + "180x180")
                .placeholder(R.mipmap.user_photo_my)
                .error(R.mipmap.user_photo_my)
                .into(holder.selectPhoto);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class RvViewHolder extends RecyclerView.ViewHolder {

        private ImageView selectPhoto;

        public RvViewHolder(View itemView) {
            super(itemView);
            selectPhoto = (ImageView) itemView.findViewById(R.id.receiver_photo);
        }
    }
}
