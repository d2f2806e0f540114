/*
 * Shows a spare part's in-storage records in a RecyclerView, one row per record, with supply date,
 * price, supplier, stock place, remaining quantity and an optional remark. onCreateViewHolder
 * inflates the row and the holder looks up its views once. onBindViewHolder then fills those views
 * from the record at the given position.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.InStorageBean;

import java.util.List;

public class SparePartsInStorageAdapter extends RecyclerView.Adapter<SparePartsInStorageAdapter.InStorageViewHolder> {

    private Context mContext;
    private List<InStorageBean> inStorageList;

    public SparePartsInStorageAdapter(Context mContext, List<InStorageBean> inStorageList) {
        this.mContext = mContext;
        this.inStorageList = inStorageList;
    }

    @Override
    public InStorageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spare_parts_in_storage, parent, false);
        return new InStorageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InStorageViewHolder holder, int position) {
        InStorageBean inStorageBean = inStorageList.get(position);

        holder.date.setText(inStorageBean.getSupplyDate());
        // Price and remaining quantity are converted with String.valueOf before display.
        holder.price.setText(String.valueOf(inStorageBean.getSupplyPrice()));

        holder.supplier.setText(inStorageBean.getSupplier());
        holder.place.setText(inStorageBean.getStockPlace());
        holder.qty.setText(String.valueOf(inStorageBean.getRemainQty()));

        // The remark is hidden when empty and set visible again otherwise, since a recycled holder
        // may still be GONE from an earlier record.
        if (TextUtils.isEmpty(inStorageBean.getRemark())) {
            holder.remark.setVisibility(View.GONE);
        } else {
            holder.remark.setText(inStorageBean.getRemark());
            holder.remark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return inStorageList != null ? inStorageList.size() : 0;
    }

    class InStorageViewHolder extends RecyclerView.ViewHolder {

        private final TextView date, price, supplier, place, qty, remark;

        public InStorageViewHolder(View itemView) {
            super(itemView);

            date = (TextView) itemView.findViewById(R.id.tv_item_in_storage_date);
            price = (TextView) itemView.findViewById(R.id.tv_item_in_storage_price);
            supplier = (TextView) itemView.findViewById(R.id.tv_item_in_storage_supplier);
            place = (TextView) itemView.findViewById(R.id.tv_item_in_storage_supply_place);
            qty = (TextView) itemView.findViewById(R.id.tv_item_in_storage_supply_qty);
            remark = (TextView) itemView.findViewById(R.id.tv_item_in_storage_supply_remark);
        }
    }
}
