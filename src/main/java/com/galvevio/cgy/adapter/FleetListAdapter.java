/*
 * Shows a fleet of boats as list rows with a photo, ship name, optional ship type, deadweight and
 * main engine power. As a plain BaseAdapter, getView inflates item_fleet_listly only when no view
 * is passed in for reuse, and caches the five child views in a ViewHolder tag. It then rebinds
 * every field on each call, so a reused row does not keep another ship's data. The list given to
 * the constructor is read on each call.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.BoatsListBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 船队 Adapter
 */
public class FleetListAdapter extends BaseAdapter {

    /**
     * Held as passed in; the adapter never copies or edits it.
     */
    private List<BoatsListBean> mDatas;
    private Context ctx;
    private LayoutInflater mInflater;

    public FleetListAdapter(Context ctx, List<BoatsListBean> datas) {
        this.ctx = ctx;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        // Both branches yield the list size, so an empty list gives 0 rows.
        return mDatas.size() == 0 ? 0 : mDatas.size();
    }

    @Override
    public BoatsListBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids follow positions rather than particular
        // boats.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored as the tag. Otherwise the tag stored here earlier is reused, which skips the
        // findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_fleet_listly, null);
            viewHolder = new ViewHolder();
            viewHolder.mBoastDailyIcon = convertView.findViewById(R.id.iv_boat_icon);
            viewHolder.mShipName = convertView.findViewById(R.id.tv_fleet_ship_name);
            viewHolder.mBoastPower = convertView.findViewById(R.id.tv_fleet_boast_power);
            viewHolder.mBoastType = convertView.findViewById(R.id.tv_fleet_boast_type);
            viewHolder.mLoad = convertView.findViewById(R.id.tv_fleet_load);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        BoatsListBean info = getItem(position);

        viewHolder.mShipName.setText(ADIWebUtils.nvl(info.getShipName()));

        // A missing ship type hides the label with GONE rather than leaving it blank. The else
        // branch matters because a recycled row that showed a type would otherwise keep it.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getShipTypeName()))) {
            viewHolder.mBoastType.setText(ADIWebUtils.nvl(info.getShipTypeName()));
            viewHolder.mBoastType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mBoastType.setVisibility(View.GONE);
        }

        StringBuffer load = new StringBuffer();
        // With a deadweight of 5000, the text is the dwt_colon string, then 5000, then the
        // dwt_unit string. With none, only the dwt_colon label is shown; engine power below
        // follows the same pattern.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getDwt()))) {
            load.append(ctx.getResources().getString(R.string.dwt_colon)).append(ADIWebUtils.nvl(info.getDwt())).append(ctx.getResources().getString(R.string.dwt_unit));
            viewHolder.mLoad.setText(load.toString());
        } else {
            viewHolder.mLoad.setText(ctx.getResources().getString(R.string.dwt_colon));
        }

        StringBuffer power = new StringBuffer();
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getMainEnginePower()))) {
            power.append(ctx.getResources().getString(R.string.main_engine_power_colon)).append(ADIWebUtils.nvl(info.getMainEnginePower())).append(ctx.getResources().getString(R.string.power_unit));
            viewHolder.mBoastPower.setText(power.toString());
        } else {
            viewHolder.mBoastPower.setText(ctx.getResources().getString(R.string.main_engine_power_colon));
        }

        // With no photo URL, the pending Picasso request for this ImageView is cancelled first.
        // This stops an earlier load for a recycled row from finishing later and replacing the
        // default image.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(info.getShipPhotoUrl()))) {
            Picasso.with(ctx).load(ADIWebUtils.nvl(info.getShipPhotoUrl()) + "180x180").placeholder(R.mipmap.fleet_default).error(R.mipmap.fleet_default).into(viewHolder.mBoastDailyIcon);
        } else {
            Picasso.with(ctx).cancelRequest(viewHolder.mBoastDailyIcon);
            viewHolder.mBoastDailyIcon.setImageResource(R.mipmap.fleet_default);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView mBoastDailyIcon;
        TextView mShipName;
        TextView mBoastType;
        TextView mBoastPower;
        TextView mLoad;
    }
}
