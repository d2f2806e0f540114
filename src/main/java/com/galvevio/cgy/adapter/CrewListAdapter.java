/*
 * Binds crew members to list rows through CommonAdapter's convert. Each row shows the name,
 * contact number, rank, sign-on date, planned sign-off date and photo. Views are fetched from the
 * helper and every field is set again on each bind, so recycled rows never keep the previous
 * member's data. Tapping the phone row opens the dialer with the number shown.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ShipPeopleListInfoBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CrewListAdapter extends CommonAdapter<ShipPeopleListInfoBean> {
    public CrewListAdapter(Context context, List<ShipPeopleListInfoBean> datas, int layoutId) {
        super(context, datas,layoutId);
    }

    @Override
    public void convert(ViewHolder helper, final ShipPeopleListInfoBean item) {

        ImageView mIcon = helper.getView(R.id.iv_list_crew_photo, ImageView.class);
        TextView crewName = helper.getView(R.id.tv_list_crew_name,TextView.class);
        LinearLayout llCrewPhone = helper.getView(R.id.ll_list_crew_phone,LinearLayout.class);
        final TextView crewPhone = helper.getView(R.id.tv_list_crew_phone,TextView.class);
        TextView position = helper.getView(R.id.tv_list_crew_position,TextView.class);
        TextView entryDate = helper.getView(R.id.tv_list_crew_signon_date,TextView.class);
        TextView down = helper.getView(R.id.tv_list_crew_signoff_date,TextView.class);

        crewName.setText(ADIWebUtils.nvl(item.getCrewName()));
        // No number hides the phone row. Otherwise the row is made visible again, which a recycled
        // row hidden for an earlier member needs.
        if (TextUtils.isEmpty(item.getContactNumber())) {
            llCrewPhone.setVisibility(View.GONE);
        } else {
            // A 14-character number displays only its first 11 characters; shorter numbers display
            // unchanged.
            if ((item.getContactNumber()).length() > 11) {//判断手机号大于11时，显示前面的11位号
                crewPhone.setText(item.getContactNumber().substring(0, 11));
            } else {
                crewPhone.setText(item.getContactNumber());
            }
            llCrewPhone.setVisibility(View.VISIBLE);
        }

        StringBuffer signon = new StringBuffer();
        StringBuffer rankName = new StringBuffer();
        StringBuffer signoff = new StringBuffer();

        if(!TextUtils.isEmpty(ADIWebUtils.nvl(item.getSignOnDate()))){
            // Keeps only the first 10 characters after the label. A non-empty value shorter than
            // 10 characters makes substring throw StringIndexOutOfBoundsException.
            signon.append(mContext.getResources().getString(R.string.crew_up_date)).append(ADIWebUtils.nvl(item.getSignOnDate().substring(0, 10)));
            entryDate.setText(signon.toString());
        }else {
            // With no sign-on date the label is shown alone, which also overwrites any text left
            // by a recycled row.
            entryDate.setText(mContext.getResources().getString(R.string.crew_up_date));
        }
        rankName.append(mContext.getResources().getString(R.string.position_colon)).append(ADIWebUtils.nvl(item.getRankName()));
        position.setText(rankName.toString());

        if(!TextUtils.isEmpty(ADIWebUtils.nvl(item.getSignOffDate()))){
            // The planned sign-off date is cut to its first 10 characters the same way and has the
            // same length requirement.
            signoff.append(mContext.getResources().getString(R.string.under_date_plan_colon)).append(item.getSignOffDate().substring(0, 10));
            down.setText(signoff.toString());
        }else {
            down.setText(mContext.getResources().getString(R.string.under_date_plan_colon));
        }

        // The default image is used while loading, on load error, and when there is no photo
        // object or photo URL.
        if (item.getCrewPhoto() != null && !TextUtils.isEmpty(item.getCrewPhoto().getFileUrl())) {
            Picasso.with(mContext)
                    .load(ADIWebUtils.nvl(item.getCrewPhoto().getFileUrl()))
                    .placeholder(R.mipmap.crew_default)
                    .error(R.mipmap.crew_default)
                    .into(mIcon);
        } else {
            // Cancels any pending load still aimed at this recycled ImageView, so an earlier
            // member's photo cannot replace the default image after it is set.
            Picasso.with(mContext).cancelRequest(mIcon);
            mIcon.setImageResource(R.mipmap.crew_default);
        }
        llCrewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the trimmed text of the phone view, which is the possibly truncated
                // 11-character number. ACTION_DIAL only opens the dialer, and the user places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + crewPhone.getText().toString().trim()));
                mContext.startActivity(intent);
            }
        });
    }
}
