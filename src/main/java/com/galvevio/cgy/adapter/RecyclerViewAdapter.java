/*
 * Lists image addresses in a RecyclerView and reports taps by position. Binding appends a fixed
 * suffix to each string and loads it with Picasso, using shiilist_zwt as both the placeholder and
 * the error image. Each view holder registers its click handler once, when it is created. The
 * handler asks the RecyclerView given to the constructor for the row's current adapter position
 * and passes it to the OnItemClickListener.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvevio.cgy.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.RvViewHolder> {

    private Context context;
    private List<String> list;
    private LayoutInflater layoutInflater;
    /**
     * Used only to turn a tapped item view back into an adapter position, so it has to be the
     * RecyclerView this adapter is attached to.
     */
    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public RecyclerViewAdapter(Context context, List<String> list, RecyclerView recyclerView, OnItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.item_recyclerview, parent, false);
        RvViewHolder holder = new RvViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RvViewHolder holder, int position) {
        Picasso.with(context)
                .load(list.get(position) + "180x180")
                .placeholder(R.mipmap.shiilist_zwt)
                .error(R.mipmap.shiilist_zwt)
                .into(holder.selectPhoto);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class RvViewHolder extends RecyclerView.ViewHolder {

        private ImageView selectPhoto;

        public RvViewHolder(final View itemView) {
            super(itemView);
            selectPhoto = (ImageView) itemView.findViewById(R.id.select_photo);
            // The listener is registered once per holder rather than in onBindViewHolder. The
            // position is therefore looked up at tap time, not captured at bind time, so it stays
            // correct after items shift.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view
                    // has no current adapter position, and that value is passed on unchanged.
                    int childPosition = RecyclerViewAdapter.this.recyclerView.getChildAdapterPosition(itemView);
                    listener.onItemClickListener(childPosition);
                }
            });
        }
    }

    /**
     * Callback for row taps. position is the adapter position at the moment of the tap.
     */
    public interface OnItemClickListener {
        public void onItemClickListener(int position);
    }
}
