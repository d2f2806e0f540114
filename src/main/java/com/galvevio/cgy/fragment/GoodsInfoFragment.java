/*
 * Shows a voyage's goods list. newInstance stores the list in the fragment arguments, and initView
 * reads it back once the views are bound, then either shows a no-data text or fills the list.
 * Tapping a row opens GoodsDetailActivity with that row's entry.
 */
package com.galvevio.cgy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.manageActivity.GoodsDetailActivity;
import com.galvevio.cgy.adapter.GoodsInfoAdapter;
import com.galvevio.cgy.base.BaseFragment;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.view.NoScrollListView;

import java.io.Serializable;
import java.util.List;

/**
 * 航次货物信息：列表来自航次详情，点击一行打开货物详情。
 */
public class GoodsInfoFragment extends BaseFragment {
    /**
     * Bound fields are package-visible so the binder class in this package can assign them.
     */
    @Bind(R.id.lv_goods_info)
    NoScrollListView lvGoodsInfo;
    @Bind(R.id.tv_goods_nodata)
    TextView tvNoData;

    private List<VoyageManageBean.ShipNavigationGoodsList> goodsList;

    public static GoodsInfoFragment newInstance(List<VoyageManageBean.ShipNavigationGoodsList> goodsList) {
        Bundle args = new Bundle();
        // The cast requires the list object to be Serializable at run time; initView reads the
        // list back under the same key.
        args.putSerializable("shipNavigationGoodsList", (Serializable) goodsList);
        GoodsInfoFragment fragment = new GoodsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_info;
    }

    @Override
    public void initView() {
        goodsList = (List<VoyageManageBean.ShipNavigationGoodsList>) getArguments().getSerializable("shipNavigationGoodsList");
        // With no goods, the adapter and click listener are never set, so only the no-data text is
        // shown.
        if (goodsList == null || goodsList.size() == 0) {
            lvGoodsInfo.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
            return;
        }
        lvGoodsInfo.setAdapter(new GoodsInfoAdapter(context, goodsList, R.layout.item_goods_info));
        lvGoodsInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, GoodsDetailActivity.class);
                // The extra carries the single tapped entry under the same key name the arguments
                // use for the whole list.
                intent.putExtra("shipNavigationGoodsList", goodsList.get(position));
                startActivity(intent);
            }
        });
    }
}
