/*
 * Shows a ListView of crew members to choose from, each row with a photo, name, rank and
 * expected-work line. getView reuses recycled rows through a holder kept as the row's tag, then
 * binds the text and starts a Picasso load for the photo. A null list yields zero rows, while
 * getItem and getView index it directly.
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
import com.galvevio.cgy.http.bean.CrewShowListBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChooseTheCrewAdapter extends BaseAdapter {
    private Context context;
    private List<CrewShowListBean> crewList;
    private LayoutInflater layoutInflater;

    public ChooseTheCrewAdapter(Context context, List<CrewShowListBean> crewList) {
        this.context = context;
        this.crewList = crewList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return crewList == null ? 0 : crewList.size();
    }

    @Override
    public Object getItem(int position) {
        return crewList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChooseViewHolder viewHolder;
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_choose_the_crew, parent, false);
            viewHolder = new ChooseViewHolder();
            viewHolder.crewPhoto = (ImageView) convertView.findViewById(R.id.iv_crew_photo);
            viewHolder.crewName = (TextView) convertView.findViewById(R.id.tv_crew_name);
            viewHolder.rankName = (TextView) convertView.findViewById(R.id.tv_crew_rank_name);
            viewHolder.intentionPosition = (TextView) convertView.findViewById(R.id.tv_crew_intention_position);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ChooseViewHolder) convertView.getTag();
        }

        viewHolder.crewName.setText(ADIWebUtils.nvl(crewList.get(position).getCrewName()));
        viewHolder.rankName.setText(ADIWebUtils.nvl(crewList.get(position).getRankName()));

        StringBuffer str = new StringBuffer();
        // The expected-work line is the resource label followed by the member's value as returned
        // by ADIWebUtils.nvl. The label is therefore present on every row.
        str.append(context.getResources().getString(R.string.expect_work)).append(ADIWebUtils.nvl(crewList.get(position).getExpectWork()));
        viewHolder.intentionPosition.setText(str.toString());

        // When there is a photo URL, Picasso loads it and shows the group image both while loading
        // and if the load fails.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(crewList.get(position).getPhotoUrl()))) {
            Picasso.with(context).load(ADIWebUtils.nvl(crewList.get(position).getPhotoUrl()))
                    .placeholder(R.mipmap.group).error(R.mipmap.group)
                    .into(viewHolder.crewPhoto);
        } else {
            // When there is no URL, any load still pending for this recycled ImageView is
            // cancelled first. Otherwise a request started for an earlier row could finish later
            // and replace the default image set on the next line.
            Picasso.with(context).cancelRequest(viewHolder.crewPhoto);
            viewHolder.crewPhoto.setImageResource(R.mipmap.group);
        }

        return convertView;
    }

    class ChooseViewHolder {
        private ImageView crewPhoto;
        private TextView crewName;
        private TextView rankName;
        private TextView intentionPosition;
    }
}
