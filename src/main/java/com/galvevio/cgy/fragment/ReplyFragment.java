/*
 * Shows a list of replies passed in at creation and switches to a no-data text when there are
 * none. The owner can replace the replies later through refresh.
 */
package com.galvevio.cgy.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ReplyAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.bean.ReplyBean;
import com.galvevio.cgy.view.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment {

    @Bind(R.id.lv_reply)
    NoScrollListView listView;
    @Bind(R.id.reply_nodata)
    TextView showNoData;

    private List<ReplyBean> replyBeanList = new ArrayList<>();
    private ReplyAdapter adapter;

    public static ReplyFragment newInstance(List<ReplyBean> replyBeanList) {
        Bundle args = new Bundle();
        // The cast needs the caller to pass a List that is also Serializable, such as an
        // ArrayList; initView reads it back under the same key.
        args.putSerializable("replyBeanList", (Serializable) replyBeanList);
        ReplyFragment fragment = new ReplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reply;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            replyBeanList = (List<ReplyBean>) getArguments().getSerializable("replyBeanList");
        }
        // A null list and an empty list both hide the list and show the no-data text. A null is
        // then swapped for an empty list, so the adapter and refresh always have a list to work
        // on.
        if (replyBeanList != null) {
            if (replyBeanList.size() == 0) {
                listView.setVisibility(View.GONE);
                showNoData.setVisibility(View.VISIBLE);
            }
        } else {
            listView.setVisibility(View.GONE);
            showNoData.setVisibility(View.VISIBLE);
        }

        if (replyBeanList == null) {
            replyBeanList = new ArrayList<>();
        }
        adapter = new ReplyAdapter(replyBeanList,getContext());
        listView.setAdapter(adapter);
    }

    /**
     * Must run after initView, because it uses adapter and the bound views. It empties and refills
     * the same list instance instead of replacing it. It then shows the list if anything was
     * added, and the no-data text otherwise.
     */
    public void refresh(List<ReplyBean> replyBeanList){
        this.replyBeanList.clear();;
        this.replyBeanList.addAll(replyBeanList);
        if(this.replyBeanList!=null&&this.replyBeanList.size()>0){
            adapter.notifyDataSetChanged();
            showNoData.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }else{
            listView.setVisibility(View.GONE);
            showNoData.setVisibility(View.VISIBLE);
        }
    }

}
