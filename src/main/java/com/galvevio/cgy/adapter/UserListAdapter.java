/*
 * Shows a list of users, each row with photo, name and rank name, and tapping a row toggles
 * whether that user is selected. Selection is kept in two places: each UserSelectList item's
 * select flag, and listSelectPhoto, which holds the selected users' UserListResponse objects in
 * tap order. Each tap updates both, redraws the list and hands listSelectPhoto to the
 * ReleaseActivity.RefreshRecyclerView callback. setListSelectPhoto replaces that list's contents
 * without touching the items' flags, so the two agree only if the caller keeps them in step.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.ReleaseActivity;
import com.galvevio.cgy.http.response.UserSelectList;
import com.galvevio.cgy.myinterface.SetListPhoto;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter implements SetListPhoto {

    private Context context;
    private ReleaseActivity.RefreshRecyclerView refresh;
    private LayoutInflater layoutInflater;
    private List<UserSelectList> listAllUser;
    /**
     * Selected users in tap order; the callback always receives this same list object, not a copy.
     */
    private List<UserSelectList.UserListResponse> listSelectPhoto = new ArrayList<>();

    public UserListAdapter(Context context, List<UserSelectList> listAllUser, ReleaseActivity.RefreshRecyclerView refresh) {
        this.context = context;
        this.listAllUser = listAllUser;
        this.refresh = refresh;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return listAllUser == null ? 0 : listAllUser.size();
    }

    @Override
    public Object getItem(int position) {
        return listAllUser.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SelectViewHolder selectViewHolder;
        // A new row is inflated once and its views are cached in a holder stored as the view's
        // tag; a recycled row gets its holder back from the tag instead of searching the layout
        // again.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_notice_receiver_list, parent, false);
            selectViewHolder = new SelectViewHolder();
            selectViewHolder.rlNoticeReceiver = convertView.findViewById(R.id.rl_notice_receiver);
            selectViewHolder.check = convertView.findViewById(R.id.iv_check);
            selectViewHolder.userPhoto = convertView.findViewById(R.id.release_user_photo);
            selectViewHolder.userName = convertView.findViewById(R.id.release_user_name);
            selectViewHolder.userPosition = convertView.findViewById(R.id.release_user_position);
            convertView.setTag(selectViewHolder);
        } else {
            selectViewHolder = (SelectViewHolder) convertView.getTag();
        }
        // Both branches set the visibility because a recycled row may still show the check mark of
        // the item it last displayed.
        if (listAllUser.get(position).isSelect()) {
            selectViewHolder.check.setVisibility(View.VISIBLE);
        } else {
            selectViewHolder.check.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so it captures this call's position; a recycled
        // row would otherwise toggle the item it first showed.
        selectViewHolder.rlNoticeReceiver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listAllUser.get(position).isSelect()) {
                    listAllUser.get(position).setSelect(false);
                    // The entry is found with indexOf, which uses equals, and removed by index.
                    // For example, if the list holds [A, B] and B is tapped off, indexOf returns 1
                    // and remove(1) drops B.
                    listSelectPhoto.remove(listSelectPhoto.indexOf(listAllUser.get(position).getUserListResponse()));
                } else {
                    listAllUser.get(position).setSelect(true);
                    listSelectPhoto.add(listAllUser.get(position).getUserListResponse());
                }
                // Redrawing makes the check marks follow the new flag before the updated selection
                // is passed to the callback.
                notifyDataSetChanged();
                refresh.setRecyclerView(listSelectPhoto);
            }
        });
        if (listAllUser.get(position).getUserListResponse() != null) {
            selectViewHolder.userName.setText(ADIWebUtils.nvl(listAllUser.get(position).getUserListResponse().getName()));
            selectViewHolder.userPosition.setText(ADIWebUtils.nvl(listAllUser.get(position).getUserListResponse().getRankName()));
            // The size suffix is appended to the photo address with no separator. The group image
            // shows while loading and when loading fails.
            Picasso.with(context).load(ADIWebUtils.nvl(listAllUser.get(position).getUserListResponse().getPhoto()) + "180x180").placeholder(R.mipmap.group).error(R.mipmap.group).into(selectViewHolder.userPhoto);
        }
        return convertView;
    }

    @Override
    public void setListSelectPhoto(List<UserSelectList.UserListResponse> list) {
        // Clearing and refilling keeps the same list object, so any reference already handed to
        // the callback sees the new contents.
        listSelectPhoto.clear();
        listSelectPhoto.addAll(list);
    }

    class SelectViewHolder {
        private RelativeLayout rlNoticeReceiver;
        private ImageView check;
        private CircleImageView userPhoto;
        private TextView userName;
        private TextView userPosition;
    }
}
