/*
 * Fills one row of the crew roster list from one CrewListBean. It shows the name, the rank, an age
 * label, a phone number with a call icon, a state badge and the crew photo. Whether the person is
 * on a ship is decided only by whether the ship id is non-null, and that choice picks the badge
 * colour, whether the ship name shows, and whether the date reads as sign-on or sign-off. Picasso
 * loads the photo. Tapping the call icon opens the dialer with the number as shown in the row.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.CrewListBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

/**船员花名册适配器*/
public class CrewMaterialListAdapter extends CommonAdapter<CrewListBean> {
    public CrewMaterialListAdapter(Context context, List<CrewListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, final CrewListBean item) {
        // All nine views are fetched and each one is given its text or visibility on every call,
        // so no value from an earlier crew member stays on a reused row.
        final ImageView ivPhoto = helper.getView(R.id.iv_crew_material_item_photo, ImageView.class);
        final TextView tvState = helper.getView(R.id.tv_crew_material_item_state, TextView.class);
        final TextView tvName = helper.getView(R.id.tv_crew_material_item_name, TextView.class);
        final TextView tvRank = helper.getView(R.id.tv_crew_material_item_rank, TextView.class);
        final TextView tvAge = helper.getView(R.id.tv_crew_material_item_age, TextView.class);
        final TextView tvPhone = helper.getView(R.id.tv_crew_material_item_phone, TextView.class);
        final TextView tvShip = helper.getView(R.id.tv_crew_material_item_ship, TextView.class);
        final TextView tvDate = helper.getView(R.id.tv_crew_material_item_date, TextView.class);
        final ImageView ivCall = helper.getView(R.id.iv_crew_material_item_call_phone, ImageView.class);

        tvName.setText(ADIWebUtils.nvl(item.getCrewName()));
        tvRank.setText(ADIWebUtils.nvl(item.getRankName()));

        // Builds a label such as "<age text>: 35" from the string resource followed by the bean's
        // age.
        StringBuffer age = new StringBuffer();
        age.append(mContext.getResources().getString(R.string.age))
                .append(": ").append(ADIWebUtils.nvl(item.getAge()));
        tvAge.setText(age.toString());
        //判断电话号码是否存在
        if(TextUtils.isEmpty(item.getContactNumber())){
            tvPhone.setVisibility(View.GONE);
            ivCall.setVisibility(View.GONE);
        }else {
            // A number longer than 11 characters is cut to its first 11. For example, a
            // 14-character value keeps characters 0 to 10, and only that shortened text is used
            // later for dialing.
            if(item.getContactNumber().length()>11){
                tvPhone.setText(item.getContactNumber().substring(0,11));
            }else {
                tvPhone.setText(item.getContactNumber());
            }
            // Both views are made visible again here because the empty-number branch hides them,
            // and a reused row would otherwise stay hidden.
            tvPhone.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.VISIBLE);
        }

        // The ship name is shown by default because only the on-shore branch below hides it.
        tvShip.setVisibility(View.VISIBLE);

        StringBuffer date = new StringBuffer();
        // The state depends only on whether shipId is non-null. Ship name and dates do not affect
        // it.
        if(item.getShipId() != null) {                  //在船
            tvState.setText(R.string.inship);
            tvState.setTextColor(mContext.getResources().getColor(R.color.color3296E1));
            tvState.setBackgroundResource(R.drawable.wireframe_blue);
            tvShip.setText(ADIWebUtils.nvl(item.getShipName()));
            // On a ship the date text reads "<sign-on date> <sign-on label>".
            date.append(ADIWebUtils.nvl(item.getSignOnDate())).append(" ").append(mContext.getResources().getString(R.string.sign_on));

        } else {                                        //离船
            tvState.setText(R.string.onshore);
            tvState.setTextColor(mContext.getResources().getColor(R.color.colorF5A623));
            tvState.setBackgroundResource(R.drawable.wireframe_yellow);
            tvShip.setVisibility(View.GONE);
            // On shore the sign-off text is added only when that date string is non-empty.
            // Otherwise the date stays empty and tvDate is cleared.
            if (!"".equals(ADIWebUtils.nvl(item.getSignOffDate()))) {
                date.append(ADIWebUtils.nvl(item.getSignOffDate())).append(" ").append(mContext.getResources().getString(R.string.sign_off));
            }
        }

        tvDate.setText(date.toString());

        // The photo is loaded only when both the photo object and its URL are present. The
        // placeholder and error image are the same default picture.
        if (item.getCrewPhoto() != null && !TextUtils.isEmpty(item.getCrewPhoto().getFileUrl())) {
            Picasso.with(mContext)
                    .load(ADIWebUtils.nvl(item.getCrewPhoto().getFileUrl()))
                    .placeholder(R.mipmap.crew_default)
                    .error(R.mipmap.crew_default)
                    .into(ivPhoto);
        }else{
            // Without a photo the default image is set explicitly, replacing any picture left on a
            // recycled row, and a load still under way for that row is cancelled.
            Picasso.with(mContext).cancelRequest(ivPhoto);
            ivPhoto.setImageResource(R.mipmap.crew_default);
        }
        //点击图标拨打电话
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from tvPhone when the icon is tapped, so the dialer gets the
                // shortened text. ACTION_DIAL opens the dialer without placing the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tvPhone.getText().toString().trim()));
                mContext.startActivity(intent);
            }
        });
    }
}
