/*
 * Binds a row of a purchase task item list. Each convert uses the adapter-wide task status and the
 * edit and quotation flags to choose the row's icon. Editable rows get an edit icon that opens
 * PurchaseQuoteActivity with the item's ids and quote fields; the rest get a plain arrow. It then
 * builds the item name and unit from the store record or the spare part record, according to
 * orderType. Last it shows the price and the applied and approved quantities, with both quantities
 * followed by that unit.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.homeActivity.PurchaseQuoteActivity;
import com.galvevio.cgy.http.bean.PurchaseTaskItemBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 类描述： 采购任务清单的Item列表
 */

public class PurchaseItemAdapter extends CommonAdapter<PurchaseTaskItemBean> {

    /**
     * unit is set while binding a row and read later in the same bind for the quantity text. It
     * is cleared at the start of each bind and set only when the item has stores or spare parts
     * for the current order type.
     */
    private String taskStatus, orderType, unit;
    private boolean isOperation;
    /**
     * A value of 1 enables each of these. Both are passed on unchanged to the quote screen.
     */
    private int canEdit, canQuotation;

    public PurchaseItemAdapter(Context context, List<PurchaseTaskItemBean> mDatas,
                               int itemLayoutId, String taskStatus, int canEdit, int canQuotation,
                               boolean isOperation, String orderType) {

        super(context, mDatas, itemLayoutId);
        this.taskStatus = taskStatus;
        this.canEdit = canEdit;
        this.canQuotation = canQuotation;
        this.isOperation = isOperation;
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder helper, final PurchaseTaskItemBean item) {
        TextView itemName = helper.getView(R.id.tv_purchase_item_name, TextView.class);
        TextView itemPrice = helper.getView(R.id.tv_purchase_item_price, TextView.class);
        TextView applyNumber = helper.getView(R.id.tv_purchase_item_apply_num, TextView.class);
        TextView checkNumber = helper.getView(R.id.tv_purchase_item_check_num, TextView.class);
        FrameLayout flEdit = helper.getView(R.id.fl_purchase_item_edit, FrameLayout.class);
        ImageView ivEdit = helper.getView(R.id.iv_purchase_item_edit, ImageView.class);
        ImageView ivArrow = helper.getView(R.id.iv_purchase_item_arrow, ImageView.class);

        // Editing is offered only when the task status is exactly "APPROVING", at least one of
        // canEdit or canQuotation is 1, and isOperation is true. For example, APPROVING with
        // canEdit 0, canQuotation 1 and isOperation true shows the edit icon.
        if (TextUtils.equals("APPROVING", taskStatus) &&
                (canEdit == 1 || canQuotation == 1) &&
                isOperation) {
            ivArrow.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            flEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 报价界面
                    Intent intent = new Intent(mContext, PurchaseQuoteActivity.class);
                    // mContext comes from CommonAdapter. The extras carry the item's version, ids
                    // and approved quantity, plus its current supplier, price and remark.
                    intent.putExtra("version", item.getVersion());
                    intent.putExtra("canEdit", canEdit);
                    intent.putExtra("canQuotation", canQuotation);
                    intent.putExtra("purchaseItemId", item.getId());
                    intent.putExtra("purchaseId", item.getPurchaseId());
                    intent.putExtra("extId", item.getExtId());
                    intent.putExtra("approvedNum", item.getApprovedQty());
                    intent.putExtra("supplier", item.getSupplier());
                    intent.putExtra("supplyPrice", item.getSupplyPrice());
                    intent.putExtra("supplyRemark", item.getSupplyRemark());
                    mContext.startActivity(intent);
                }
            });
        } else {
            ivEdit.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }

        unit = "";
        StringBuffer name = new StringBuffer();
        if (TextUtils.equals("STORES", orderType)) {
            // 物料
            if (item.getShipStores() != null) {
                // A store with no parent shows the empty text instead of its name, but its unit is
                // still read below.
                if (item.getShipStores().getParent() != null) {
                    name.append(ADIWebUtils.nvl(item.getShipStores().getName())).append("  ")
                            .append(ADIWebUtils.nvl(item.getShipStores().getCode()));
                    itemName.setText(name.toString());
                } else {
                    itemName.setText(R.string.empty);
                }
                unit = ADIWebUtils.nvl(item.getShipStores().getUnit());
            } else {
                itemName.setText(R.string.empty);
            }
        } else if (TextUtils.equals("PARTS", orderType)) {
            // 备件
            if (item.getSpareParts() != null) {
                // Part name and code are joined by two spaces, so "Pump" and "P-01" give "Pump
                // P-01".
                name.append(ADIWebUtils.nvl(item.getSpareParts().getPartsName())).append("  ")
                        .append(ADIWebUtils.nvl(item.getSpareParts().getPartsCode()));
                itemName.setText(name.toString());
                unit = ADIWebUtils.nvl(item.getSpareParts().getUnit());
            } else {
                itemName.setText(R.string.empty);
            }
        }

        StringBuffer price = new StringBuffer();
        // The price shows only when supplyPrice is non-empty after nvl. The text is the price_unit
        // label, then the price, then the empty string resource.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getSupplyPrice()))) {
            price.append(mContext.getResources().getString(R.string.price_unit)).append(ADIWebUtils.nvl(item.getSupplyPrice())).append(mContext.getResources().getString(R.string.empty));
            itemPrice.setText(price.toString());
        } else {
            itemPrice.setText(R.string.empty);
        }


        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getApplicationQty()))) {
            // With applicationQty "5" and unit "pcs", this shows the application label followed by
            // "5pcs".
            applyNumber.setText(mContext.getResources().getString(R.string.application) + ADIWebUtils.nvl(item.getApplicationQty()) + unit);
        } else {
            applyNumber.setText(R.string.application);
        }

        StringBuffer check = new StringBuffer();
        // Same pattern as the applied quantity. When the approved quantity is missing, only the
        // approved label is shown.
        if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getApprovedQty()))) {
            check.append(mContext.getResources().getString(R.string.approved)).append(ADIWebUtils.nvl(item.getApprovedQty())).append(unit);
            checkNumber.setText(check.toString());
        } else {
            checkNumber.setText(mContext.getResources().getString(R.string.approved));
        }

    }


}
