/*
 * Adapts a list of month labels into tabs for a RecyclerView and marks one tab as selected. A tap
 * looks up the tapped row's adapter position from the RecyclerView and reports it to the listener.
 * The caller then sets the selection with setPosition. The highlight changes only when rows are
 * bound again.
 */
package com.galvevio.cgy.offline;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.alretra.basemodule.common.util.ScreenHelper;

import java.util.List;

public class OfflineMonthAdapter extends RecyclerView.Adapter<OfflineMonthAdapter.MonthViewHolder> {
    private Context context;
    private List<String> monthList;
    private LayoutInflater layoutInflater;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;
    /**
     * Selection starts on the first tab, position 0.
     */
    private int selectIndex = 0;

    public OfflineMonthAdapter(Context context, List<String> monthList, RecyclerView recyclerView, OnItemClickListener listener) {
        this.context = context;
        this.monthList = monthList;
        this.recyclerView = recyclerView;
        this.layoutInflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_month_recyclerview, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        // With four or fewer months, each tab is set to an equal share of the screen width. For
        // example, a 1080-pixel screen with 3 months gives 360 pixels per tab. With more than
        // four, the layout's own width is kept and the row scrolls. This branch runs only while
        // binding rows, so the list size is at least 1 here.
        if (monthList.size() < 4 || monthList.size() == 4) {
            ViewGroup.LayoutParams layoutParams = holder.rlMonth.getLayoutParams();
            layoutParams.width = ScreenHelper.getScreenWidth(context) / monthList.size();
            holder.rlMonth.setLayoutParams(layoutParams);
        }

        holder.month.setText(monthList.get(position));

        // Only the selected tab gets the darker text color and a visible indicator. All others get
        // the lighter color and have their indicator removed, which resets recycled holders.
        if(selectIndex == position) {
            holder.month.setTextColor(context.getResources().getColor(R.color.color717171));
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.month.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
            holder.indicator.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return monthList == null ? 0 : monthList.size();
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rlMonth;
        private TextView month;
        private View indicator;

        public MonthViewHolder(final View itemView) {
            super(itemView);
            rlMonth = (RelativeLayout) itemView.findViewById(R.id.rl_month_tab);
            month = (TextView) itemView.findViewById(R.id.tv_month_text);
            indicator = (View) itemView.findViewById(R.id.indicator_month_select);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the tap happens, not captured at bind time,
                    // so it stays correct after the holder is recycled for another row.
                    int childPosition = recyclerView.getChildAdapterPosition(itemView);
                    listener.onItemClickListener(childPosition);
                }
            });
        }
    }

    /**
     * Only the index is stored. The caller must trigger a rebind, for example with
     * notifyDataSetChanged, before the highlight moves.
     */
    public void setPosition(int position) {
        this.selectIndex = position;
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
