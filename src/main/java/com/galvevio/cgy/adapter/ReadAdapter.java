/*
 * Lists the people who have read an item, one row each with an avatar, a user name and a date cut
 * from the update time. getView reuses rows through a holder kept in the view tag. It loads the
 * avatar with Picasso from the user's photo address, with "180x180" appended and a default image
 * as fallback. Whether a row's divider line shows depends on the total count.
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
import com.galvevio.cgy.http.bean.ReadBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReadAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount treats a null list as empty.
     */
    private List<ReadBean> list;
    private Context context;
    private LayoutInflater inflater;

    public ReadAdapter(List<ReadBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_read_list, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.userPhoto = convertView.findViewById(R.id.read_photo);
            viewHolder.userName = convertView.findViewById(R.id.read_name);
            viewHolder.date = convertView.findViewById(R.id.read_date);
            viewHolder.line = convertView.findViewById(R.id.line_read);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips all binding, so its row keeps whatever a recycled view showed.
        if (list.get(position) != null) {

            // With a null userInfo the name view is cleared.
            if (list.get(position).getUserInfo() != null) {
                viewHolder.userName.setText(ADIWebUtils.nvl(list.get(position).getUserInfo().getUserName()));
            } else {
                viewHolder.userName.setText("");
            }

            if (!TextUtils.isEmpty(ADIWebUtils.nvl(list.get(position).getUpdateTime()))) {
                // Only the leading ten characters of the update time are shown.
                viewHolder.date.setText(ADIWebUtils.nvl(list.get(position).getUpdateTime()).substring(0, 10));
            } else {
                viewHolder.date.setText("");
            }

            if (list.get(position).getUserInfo() != null) {
                if (!TextUtils.isEmpty(list.get(position).getUserInfo().getUserPhoto())) {
                    // The photo address gets "180x180" appended. The default avatar shows while
                    // loading and again if loading fails.
                    Picasso.with(context).load(list.get(position).getUserInfo().getUserPhoto() + "180x180")
                            .placeholder(R.mipmap.user_photo_my)
                            .error(R.mipmap.user_photo_my)
                            .into(viewHolder.userPhoto);
                } else {
                    // With an empty photo address, or with no user info below, the default avatar
                    // is set directly since nothing is loaded.
                    viewHolder.userPhoto.setImageResource(R.mipmap.user_photo_my);
                }
            } else {
                viewHolder.userPhoto.setImageResource(R.mipmap.user_photo_my);
            }

            //最后一行不显示分割线
            int count = getCount();
            viewHolder.line.setVisibility(View.GONE);
            // Rows form groups of three, and the divider is turned on only for rows before the
            // last group. Count 7: num is 1, so rows 0 to 5 get it and row 6 does not. Count 6:
            // rows 0 to 2. With 3 or fewer rows, none is set. Every row is hidden first, then
            // set to VISIBLE here.
            if (count > 3) {
                int num = count % 3;
                if (num > 0) {
                    for (int i = 0; i < count - num; i++) {
                        if (position == i) {
                            viewHolder.line.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    for (int i = 0; i < count - 3; i++) {
                        if (position == i) {
                            viewHolder.line.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }

        return convertView;
    }

    class ViewHolder {
        ImageView userPhoto;
        TextView userName, date;
        View line;
    }

}
