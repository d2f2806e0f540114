/*
 * Binds an inventory row in one of two arrangements chosen by stock type, reusing the same text
 * views under different captions. Spare-parts rows show part name, department, equipment name,
 * part code and current stock, coloured against the low-stock alarm. Stores rows show store name
 * and code, current stock coloured against the standard stock, and an optional remark. Both
 * branches take the department text from StringHelper.getText.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.InventoryBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.StringHelper;
import com.galvevio.cgy.view.util.ViewHolder;

import java.util.List;

/**
 * 库存列表item
 */
public class InventoryAdapter extends CommonAdapter<InventoryBean> {

    public InventoryAdapter(Context context, List<InventoryBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, InventoryBean item) {

        TextView tvCurrentInventoryName = helper.getView(R.id.tv_current_inventory_name, TextView.class);
        TextView tvCurrentDepartment = helper.getView(R.id.tv_inventory_department, TextView.class);
        TextView tvEquipmentName = helper.getView(R.id.tv_inventory_equipment_name, TextView.class);
        TextView tvEquipmentNameText = helper.getView(R.id.tv_inventory_equipment_name_text, TextView.class);
        TextView tvStorageCodeText = helper.getView(R.id.tv_inventory_code_text, TextView.class);
        TextView tvStorageCode = helper.getView(R.id.tv_inventory_code, TextView.class);
        TextView tvCurrentInventoryNum = helper.getView(R.id.tv_current_inventory_num, TextView.class);
        TextView tvCurrentInventoryText = helper.getView(R.id.tv_current_inventory_text, TextView.class);
        TextView tvInventoryRemark = helper.getView(R.id.tv_inventory_remark, TextView.class);
        String stockType = ADIWebUtils.nvl(item.getStockType());
        // Only PARTS and STORES match a case; any other stock type matches neither and sets no
        // view.
        switch (stockType) {
            case "PARTS"://备件
                // Read once so the current stock can be compared with it below to pick the colour
                // of the number.
                double lowStockAlarm = item.getLowStockAlarm();
                if (item.getSpareParts() != null) {
                    tvCurrentInventoryName.setText(ADIWebUtils.nvl(item.getSpareParts().getPartsName()));
                } else {
                    tvCurrentInventoryName.setText("");
                }
                if (item.getShipDepartment() != null) {
                    tvCurrentDepartment.setText(StringHelper.getText(ADIWebUtils.nvl(item.getShipDepartment().getText()), ADIWebUtils.nvl(item.getShipDepartment().getTextEn())));
                }
                // Captions are reassigned in each branch because the two stock types label the
                // same views differently. Here the equipment caption is equipment_name and the
                // code caption is parts_code.
                tvEquipmentNameText.setText(mContext.getResources().getString(R.string.equipment_name));
                if (item.getComponents() != null) {
                    tvEquipmentName.setText(ADIWebUtils.nvl(item.getComponents().getEquipmentName()));
                } else {
                    tvEquipmentName.setText("");
                }
                tvStorageCodeText.setText(mContext.getResources().getString(R.string.parts_code));
                tvStorageCode.setTextColor(mContext.getResources().getColor(R.color.color717171));
                if (item.getSpareParts() != null) {
                    tvStorageCode.setText(ADIWebUtils.nvl(item.getSpareParts().getPartsCode()));
                }
                tvCurrentInventoryText.setText(mContext.getResources().getString(R.string.current_inventory));
                // The test is strictly less than: a stock of 3 against an alarm of 5 uses the
                // colorD60000 resource, while a stock equal to the alarm of 5 stays color717171.
                if (item.getCurrentStock() < lowStockAlarm) {
                    tvCurrentInventoryNum.setTextColor(mContext.getResources().getColor(R.color.colorD60000));
                } else {
                    tvCurrentInventoryNum.setTextColor(mContext.getResources().getColor(R.color.color717171));
                }
                // String.valueOf on a double prints a decimal point, so a stock of 3 appears as
                // 3.0.
                tvCurrentInventoryNum.setText(ADIWebUtils.nvl(String.valueOf(item.getCurrentStock())));

                // Parts rows carry no remark, so the remark view is hidden.
                tvInventoryRemark.setVisibility(View.GONE);

                break;
            case "STORES":
                if (item.getShipDepartment() != null) {
                    tvCurrentDepartment.setText(StringHelper.getText(ADIWebUtils.nvl(item.getShipDepartment().getText()), ADIWebUtils.nvl(item.getShipDepartment().getTextEn())));
                }

                // Here the equipment caption reads stores_code, the view beneath it gets the store
                // code, and the name view gets the store name.
                tvEquipmentNameText.setText(mContext.getResources().getString(R.string.stores_code));

                if (item.getShipStores() != null) {
                    tvCurrentInventoryName.setText(ADIWebUtils.nvl(item.getShipStores().getName()));
                    tvEquipmentName.setText(ADIWebUtils.nvl(item.getShipStores().getCode()));
                }

                double standardStock = item.getStandardStock();

                // Current stock moves into the code view, with standard stock as its threshold: 8
                // against a standard of 10 is shown in the colorD60000 resource.
                tvStorageCodeText.setText(mContext.getResources().getString(R.string.current_inventory));

                if (item.getCurrentStock() < standardStock) {
                    tvStorageCode.setTextColor(mContext.getResources().getColor(R.color.colorD60000));
                } else {
                    tvStorageCode.setTextColor(mContext.getResources().getColor(R.color.color717171));
                }
                tvStorageCode.setText(ADIWebUtils.nvl(String.valueOf(item.getCurrentStock())));
                // The number view now sits under the remark caption and is emptied. The actual
                // remark goes to the separate remark view, which is shown only when the remark is
                // non-empty.
                tvCurrentInventoryText.setText(mContext.getResources().getString(R.string.remark));
                tvCurrentInventoryNum.setText("");
                if (!TextUtils.isEmpty(ADIWebUtils.nvl(item.getRemark()))) {
                    tvInventoryRemark.setText(ADIWebUtils.nvl(item.getRemark()));
                    tvInventoryRemark.setVisibility(View.VISIBLE);
                } else {
                    tvInventoryRemark.setVisibility(View.GONE);
                }
                break;
        }

    }
}
