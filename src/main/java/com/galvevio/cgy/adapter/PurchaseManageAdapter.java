/*
 * Fills one purchase-order row in a list built on CommonAdapter, which supplies the ViewHolder and
 * calls convert for each item. Plain fields are copied through nvl. Status, order type and
 * priority come from nested objects that may be null, and each is skipped when null. Status picks
 * a text color by its name and priority picks a background. The label shown for each comes from
 * StringHelper.getText, given both the text and its English form.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.PurchaseManageBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/*
* 采购管理适配器
**/
public class PurchaseManageAdapter extends CommonAdapter<PurchaseManageBean> {

    /**
     * Kept for the string, color and drawable lookups in convert.
     */
    private Context context;

    public PurchaseManageAdapter(Context context, List<PurchaseManageBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, PurchaseManageBean item) {
        TextView purchaseNo = helper.getView(R.id.tv_purchase_manage_no, TextView.class);
        TextView priorityType = helper.getView(R.id.tv_purchase_manage_priorityType, TextView.class);
        TextView purchaseType = helper.getView(R.id.tv_purchase_manage_type, TextView.class);
        TextView purchaseState = helper.getView(R.id.tv_purchase_manage_state, TextView.class);
        TextView shipName = helper.getView(R.id.tv_purchase_manage_ship_name, TextView.class);
        TextView deliveryPlace = helper.getView(R.id.tv_purchase_manage_delivery_place, TextView.class);
        TextView contact = helper.getView(R.id.tv_purchase_manage_contact, TextView.class);
        TextView deliveryDate = helper.getView(R.id.tv_purchase_manage_delivery_date, TextView.class);

        StringBuffer no = new StringBuffer();

        // The order line is the purchase_task string, two spaces, then the order number, or
        // whatever nvl gives when the number is missing.
        purchaseNo.setText(no.append(context.getResources().getString(R.string.purchase_task)).append("  ").append(ADIWebUtils.nvl(item.getOrderNo())).toString());
        shipName.setText(ADIWebUtils.nvl(item.getShipName()));
        deliveryPlace.setText(ADIWebUtils.nvl(item.getDeliveryPlace()));
        contact.setText(ADIWebUtils.nvl(item.getContactPerson()));
        deliveryDate.setText(ADIWebUtils.nvl(item.getDeliveryDate()));

        String status;
        // With no status object, the state view is left untouched and keeps whatever a recycled
        // row held.
        if (item.getPurchaseStatus() != null) {
            status = ADIWebUtils.nvl(item.getPurchaseStatus().getName());
            // The color follows the status name. APPROVING, EXECUTING and REJECTED each have their
            // own, ACCEPTING and COMPLETED share one, and any other name leaves the current color.
            if (TextUtils.equals("APPROVING", status)) {
                purchaseState.setTextColor(context.getResources().getColor(R.color.colorF5A623));
            } else if (TextUtils.equals("EXECUTING", status)) {
                purchaseState.setTextColor(context.getResources().getColor(R.color.color6D47F8));
            } else if (TextUtils.equals("ACCEPTING", status)) {
                purchaseState.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("COMPLETED", status)) {
                purchaseState.setTextColor(context.getResources().getColor(R.color.color3296E1));
            } else if (TextUtils.equals("REJECTED", status)) {
                purchaseState.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
            }
            purchaseState.setText(StringHelper.getText(ADIWebUtils.nvl(item.getPurchaseStatus().getText()),ADIWebUtils.nvl(item.getPurchaseStatus().getTextEn())));
        }

        // A null order type leaves the type view as it was.
        if (item.getOrderType() != null) {
            purchaseType.setText(StringHelper.getText(ADIWebUtils.nvl(item.getOrderType().getText()),ADIWebUtils.nvl(item.getOrderType().getTextEn())));
        }

        if (item.getPriorityType() != null) {
            // NORMAL uses the login button background, while URGENT and VERY_URGENT both use the
            // red one. The name is compared after nvl, so a null name matches none of them and
            // only the label is set.
            if (TextUtils.equals("NORMAL", ADIWebUtils.nvl(item.getPriorityType().getName()))) {
                priorityType.setBackgroundResource(R.drawable.bg_rect_login_ok);
            } else if (TextUtils.equals("URGENT", ADIWebUtils.nvl(item.getPriorityType().getName()))) {
                priorityType.setBackgroundResource(R.drawable.btn_red_bg);
            } else if (TextUtils.equals("VERY_URGENT", ADIWebUtils.nvl(item.getPriorityType().getName()))) {
                priorityType.setBackgroundResource(R.drawable.btn_red_bg);
            }
            priorityType.setText(StringHelper.getText(ADIWebUtils.nvl(item.getPriorityType().getText()),ADIWebUtils.nvl(item.getPriorityType().getTextEn())));
        }

    }

}
