/*
 * Feeds a ListView with reply entries, each showing a date, a user name, an optional rank label, a
 * user photo and optional text. getView reuses recycled rows through a ViewHolder stored as the
 * view's tag and fills it from the ReplyBean at that position.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ReplyBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    /**
     * Held by reference. getCount treats null as empty, but getItem and getView index into it
     * directly.
     */
    private List<ReplyBean> replyList;
    private Context context;
    private LayoutInflater inflater;

    public ReplyAdapter(List<ReplyBean> replyList, Context context) {
        this.replyList = replyList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return replyList == null ? 0 : replyList.size();
    }

    @Override
    public Object getItem(int position) {
        return replyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        ReplyBean replyBean = replyList.get(position);

        // Only a newly inflated row looks up its child views. A recycled row gets the same
        // ViewHolder back from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_reply_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.date = (TextView) convertView.findViewById(R.id.reply_date);
            viewHolder.userPhoto = (ImageView) convertView.findViewById(R.id.user_photo);
            viewHolder.userName = (TextView) convertView.findViewById(R.id.user_name);
            viewHolder.userLabel = (TextView) convertView.findViewById(R.id.user_label);
            viewHolder.replyContent = (TextView) convertView.findViewById(R.id.reply_content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (replyBean != null) {
            viewHolder.date.setText(ADIWebUtils.nvl(replyBean.getCreateTime()));
            if (replyBean.getUserInfo() != null) {
                viewHolder.userName.setText(ADIWebUtils.nvl(replyBean.getUserInfo().getUserName()));
                // The rank label is shown only when its nvl value is not the empty string.
                // Otherwise it is GONE, so the row leaves no space for it.
                if (!ADIWebUtils.nvl(replyBean.getUserInfo().getRankName()).equals("")) {
                    viewHolder.userLabel.setText(replyBean.getUserInfo().getRankName());
                    viewHolder.userLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.userLabel.setVisibility(View.GONE);
                }
                // A non-null photo value is loaded with a fixed suffix appended. A null one sets
                // the default image directly, which also replaces any photo a recycled row was
                // showing.
                if (replyBean.getUserInfo().getUserPhoto() != null) {
                    Picasso.with(context)
                            .load(replyBean.getUserInfo().getUserPhoto() + "180x180")
                            .placeholder(R.mipmap.user_photo_my)
                            .error(R.mipmap.user_photo_my)
                            .into(viewHolder.userPhoto);
                } else {
                    viewHolder.userPhoto.setImageResource(R.mipmap.user_photo_my);
                }
            }
            // The reply text follows the same rule as the rank label: it is shown when non-empty
            // and set to GONE otherwise.
            if (!ADIWebUtils.nvl(replyBean.getContent()).equals("")) {
                viewHolder.replyContent.setText(replyBean.getContent());
                viewHolder.replyContent.setVisibility(View.VISIBLE);
            } else {
                viewHolder.replyContent.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView date;
        ImageView userPhoto;
        TextView userName;
        TextView userLabel;
        TextView replyContent;
    }
}
