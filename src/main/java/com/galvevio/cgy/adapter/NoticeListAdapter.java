/*
 * Shows a list of notices with its own view holder and opens a notice after telling the server it
 * was read. A row click sends an updateReader request. Only a response body with code "200" stores
 * the row in currentIndex, clears isRefresh and starts the detail screen; any other result shows a
 * toast. setCurrentIndex, given the index returned by getIndex, applies the read state and the
 * saved collection flag to that row and redraws the list. The list passed to the constructor is
 * changed in place.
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
import com.galvevio.cgy.http.HttpUtil;
import com.galvevio.cgy.http.bean.NoticeBean;
import com.galvevio.cgy.http.request.NoticeReaderRequest;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NoticeListAdapter extends BaseAdapter {
    private List<NoticeBean> list;
    private Context context;
    /**
     * Null until a click gets a "200" reply, then holds the position of the notice opened last.
     */
    private Integer currentIndex;
    /**
     * Starts true and is set false when a notice is opened; only setRefresh sets it again.
     */
    private Boolean isRefresh = true;
    private LayoutInflater inflater;

    public NoticeListAdapter(List<NoticeBean> list, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever requested from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final int index = position;
        ViewHolder viewHolder;
        final NoticeBean noticeBean = list.get(position);
        // A row view is inflated only when there is none to recycle. Its child views are found
        // once and kept in the tag for later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_notice_list, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.rlNotice = (RelativeLayout) convertView.findViewById(R.id.rl_notice_item);
            viewHolder.collectionFlag = (ImageView) convertView.findViewById(R.id.iv_notice_flag);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_notice_title);
            viewHolder.tvResource = (TextView) convertView.findViewById(R.id.tv_notice_resource);
            viewHolder.tvData = (TextView) convertView.findViewById(R.id.tv_notice_date);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color0D0D0D));
        // Read notices get the lighter title color and unread ones the darker.
        if (list.get(position).isRead()) {
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color717171));
        } else {
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color0D0D0D));
        }

        viewHolder.tvTitle.setText(ADIWebUtils.nvl(noticeBean.getTitle()));
        viewHolder.tvResource.setText(context.getResources().getString(R.string.resource_) + ADIWebUtils.nvl(noticeBean.getSource()));
        viewHolder.tvData.setText(ADIWebUtils.nvl(noticeBean.getCreateTime()));

        // The collection flag shows only for a positive collectionId; null, zero or a negative
        // value hides it.
        if (noticeBean.getCollectionId() != null) {
            if (noticeBean.getCollectionId() > 0) {
                viewHolder.collectionFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.collectionFlag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.collectionFlag.setVisibility(View.GONE);
        }

        // The listener is set again on every bind, so a recycled row always opens the notice at
        // its current position.
        viewHolder.rlNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoNoticeDetail(index);
            }
        });

        return convertView;
    }

    private void gotoNoticeDetail(final int index) {
        NoticeReaderRequest noticeReaderRequest = new NoticeReaderRequest(list.get(index).getNoticeId());

        Call<BaseResponse> call = HttpUtil.getNoticeService().updateReader(noticeReaderRequest);

        call.enqueue(new CommonCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                super.onResponse(call, response);

                BaseResponse baseResponse = response.body();
                // A null body or any code other than "200" counts as failure and leaves
                // currentIndex and isRefresh unchanged.
                if (baseResponse != null && "200".equals(baseResponse.getCode())) {
                    isRefresh = false;
                    currentIndex = index;
                    UIHelper.gotoNoticeDetailActivity(context, list.get(index).getNoticeId(), list.get(index).getCompanyId());
                } else {
                    ToastHelper.showToast(context, R.string.connection_exception);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                ToastHelper.showToast(context, R.string.hint_net_error);
            }
        });

    }

    class ViewHolder {
        RelativeLayout rlNotice;
        ImageView collectionFlag;
        TextView tvTitle;
        TextView tvResource;
        TextView tvData;
    }

    /**
     * A null index does nothing. Otherwise the row is marked read, and its collectionId becomes 1
     * when the "isCollection" preference is true or null when it is false. This shows or hides the
     * flag on the redraw.
     */
    public void setCurrentIndex(Integer currentIndex) {
        if (currentIndex != null) {
            list.get(currentIndex).setRead(true);
            if (SPHelper.getBoolean("isCollection", false)) {
                list.get(currentIndex).setCollectionId((long) 1);
            } else {
                list.get(currentIndex).setCollectionId(null);
            }

            notifyDataSetChanged();
        }
    }

    public Integer getIndex() {
        return currentIndex;
    }

    public Boolean getRefresh() {
        return isRefresh;
    }

    public void setRefresh(Boolean refresh) {
        isRefresh = refresh;
    }
}
