/*
 * Shows the details of one goods entry that arrives as a serialized object in the intent; no
 * network request is made. layout() reads the object, and initView() sets the toolbar and calls
 * setData(). setData() turns the object into label and value rows for a non-scrolling list and
 * shows the remark only when one is present. A missing object gives an empty list with the remark
 * hidden.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.ItemListAdapter;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.ListInfoBean;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.lv_goods_detail)
    NoScrollListView lvGoodsDetail;
    @Bind(R.id.tv_goods_detail_remark)
    TextView tvRemark;

    /**
     * Null when the intent has no such extra or holds it under another key; setData() checks for
     * that.
     */
    private VoyageManageBean.ShipNavigationGoodsList goodsDetailInfo;   //货物详情对象
    /**
     * Filled only once, by setData(); calling it again would add the rows a second time.
     */
    private List<ListInfoBean> detailList = new ArrayList<>();

    @Override
    public void layout() {
        setContentView(R.layout.activity_goods_detail);

        // The cast assumes the extra is of this type; any other serializable type under this key
        // would throw here.
        goodsDetailInfo = (VoyageManageBean.ShipNavigationGoodsList) getIntent().getSerializableExtra("shipNavigationGoodsList");
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.goods_detail);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setData();
    }

    /**
     * Every row is added only when the goods object exists, but the adapter is set either way, so
     * the list is at least empty, never unset.
     */
    private void setData() {
        if (goodsDetailInfo != null){
            // The name goes through ADIWebUtils.nvl before display, while most other text fields
            // are passed as they are.
            detailList.add(new ListInfoBean(getResources().getString(R.string.goods_name), ADIWebUtils.nvl(goodsDetailInfo.getGoodsName())));
            // A null goods type shows an empty value instead of calling getText() on null.
            if (goodsDetailInfo.getGoodsType() != null){
                detailList.add(new ListInfoBean(getResources().getString(R.string.goods_type), goodsDetailInfo.getGoodsType().getText()));
            }else {
                detailList.add(new ListInfoBean(getResources().getString(R.string.goods_type),""));
            }
            detailList.add(new ListInfoBean(getResources().getString(R.string.qty), String.valueOf(goodsDetailInfo.getGoodsQty())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.measuring_unit), goodsDetailInfo.getUnit()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.estimate_arrive_time), goodsDetailInfo.getEstimateArriveTime()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.estimate_delay_hours), String.valueOf(goodsDetailInfo.getDelayHours())));
            detailList.add(new ListInfoBean(getResources().getString(R.string.load_port),goodsDetailInfo.getLoadPort()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.load_port_contact),goodsDetailInfo.getLoadPortContact()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.unload_port),goodsDetailInfo.getUnloadPort()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.unload_port_contact),goodsDetailInfo.getUnloadPortContact()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.goods_owner),goodsDetailInfo.getGoodsOwner()));
            detailList.add(new ListInfoBean(getResources().getString(R.string.goods_contact),goodsDetailInfo.getGoodsContact()));
        }
        // The list is disabled and then given the rows in the order they were added.
        lvGoodsDetail.setEnabled(false);
        lvGoodsDetail.setAdapter(new ItemListAdapter(context, detailList, R.layout.item_list_common));

        // The null check is repeated here because this branch also runs when no goods object was
        // passed.
        if (goodsDetailInfo != null && !TextUtils.isEmpty(goodsDetailInfo.getRemark())){
            tvRemark.setText(goodsDetailInfo.getRemark());
            tvRemark.setVisibility(View.VISIBLE);
        }else {
            tvRemark.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
