/*
 * Binds a read-only list of quote plans on a purchase item's detail screen into list rows. getView
 * unwraps each ChooseQuotePlanBean to its QuotePlanBean and reuses inflated rows through a holder
 * stored as the view tag. It then fills the title, supplier, price, remark and attachment count.
 * The attachment link opens the attachment list screen, so the context passed in must be an
 * Activity for that cast to succeed.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.ChooseQuotePlanBean;
import com.galvevio.cgy.http.bean.QuotePlanBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;

import java.util.List;

/*
* 采购详情-报价计划适配器
**/
public class PurchaseItemDetailQuoteAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied. getCount treats null as an empty list, while getItem and
     * getView index it directly.
     */
    private List<ChooseQuotePlanBean> quotePlanList;

    public PurchaseItemDetailQuoteAdapter(Context context, List<ChooseQuotePlanBean> quotePlanList) {
        this.context = context;
        this.quotePlanList = quotePlanList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return quotePlanList == null ? 0 : quotePlanList.size();
    }

    @Override
    public Object getItem(int position) {
        return quotePlanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only the wrapped plan is read here; this adapter never looks at the wrapper's own state.
        final QuotePlanBean quotePlanBean = quotePlanList.get(position).getQuotePlanBean();
        PurchaseQuoteViewHolder viewHolder;

        // A new row is inflated and its views looked up once. Recycled rows get the same holder
        // back from the tag, so every view below must be set on each call.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_purchaseitem_detail_quote, parent, false);

            viewHolder = new PurchaseQuoteViewHolder();

            viewHolder.title = convertView.findViewById(R.id.tv_purchase_quote_title);
            viewHolder.supplier = convertView.findViewById(R.id.tv_purchase_quote_supplier);
            viewHolder.supplyPrice = convertView.findViewById(R.id.tv_purchase_quote_supply_price);
            viewHolder.remark = convertView.findViewById(R.id.tv_purchase_quote_remark);

            viewHolder.rlFile = convertView.findViewById(R.id.rl_purchase_quote_file);
            viewHolder.fileNum = convertView.findViewById(R.id.tv_purchase_quote_file_num);
            viewHolder.lookAll = convertView.findViewById(R.id.tv_purchase_quote_look_all);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PurchaseQuoteViewHolder) convertView.getTag();
        }

        // Plan numbering is one-based: position 0 shows the quote_plan string followed by 1.
        viewHolder.title.setText(context.getResources().getString(R.string.quote_plan) + (position + 1));

        // An empty or missing supplier, after nvl, falls back to the nothing string.
        viewHolder.supplier.setText(TextUtils.isEmpty(ADIWebUtils.nvl(quotePlanBean.getSupplier())) ? context.getResources().getString(R.string.nothing) : ADIWebUtils.nvl(quotePlanBean.getSupplier()));

        StringBuffer initPrice = new StringBuffer();
        initPrice.append(context.getResources().getString(R.string.price_unit)).append(context.getResources().getString(R.string.zero));
        viewHolder.supplyPrice.setText(TextUtils.isEmpty(ADIWebUtils.nvl(String.valueOf(quotePlanBean.getSupplyPrice()))) ? initPrice.toString() : (context.getResources().getString(R.string.price_unit) + quotePlanBean.getSupplyPrice()));

        // An empty remark is hidden with GONE so the row collapses instead of leaving a blank
        // line.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(quotePlanBean.getRemark()))) {
            viewHolder.remark.setText(quotePlanBean.getRemark());
            viewHolder.remark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.remark.setVisibility(View.GONE);
        }

        // The file row shows only when the list has at least one entry, with the count in
        // parentheses: three files give "(3)". A null list and an empty one both hide it.
        if (quotePlanBean.getFileDataList() != null) {
            if (quotePlanBean.getFileDataList().size() > 0) {
                viewHolder.fileNum.setText("(" + quotePlanBean.getFileDataList().size() + ")");
                viewHolder.rlFile.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rlFile.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rlFile.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so the click captures this row's plan rather than
        // one left from a recycled view.
        viewHolder.lookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.gotoAttachmentListActivity((Activity) context, quotePlanBean.getFileDataList());
            }
        });

        return convertView;
    }

    class PurchaseQuoteViewHolder {
        private TextView title, supplier, supplyPrice, remark;
        private RelativeLayout rlFile;
        private TextView fileNum, lookAll;
    }

}
