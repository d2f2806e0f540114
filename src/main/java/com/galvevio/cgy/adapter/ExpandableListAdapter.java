/*
 * Expandable list adapter for stock-in entry. Each group is a purchase task item from
 * purchaseItemList. Its children are the stock-in records in childMap under the same group index,
 * so both structures must stay aligned by position. A group row shows a name and code chosen by
 * stockType, the approved and received quantities, and an add icon that passes the item and its
 * position to OnItemClickListener. A child row shows a 1-based entry number, a date, a quantity
 * and dividers. Its delete icon saves the tapped group and child positions in groupPos and
 * childPos and shows a shared confirm popup. Confirming removes that record from the map's list
 * and refreshes the list, so the delete tap must come before the confirm.
 */
package com.galvevio.cgy.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.PurchaseTaskItemBean;
import com.galvevio.cgy.http.bean.StockInItemBean;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;

import java.util.List;
import java.util.Map;

/**
 * 入库适配器
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group data. The index of each item is also its key in childMap.
     */
    private List<PurchaseTaskItemBean> purchaseItemList;  // 父布局
    /**
     * Stock-in records for each group, keyed by group position. The caller's map is held by
     * reference, so deletions change it.
     */
    private Map<Integer, List<StockInItemBean>> childMap;     // 子布局
    /**
     * Set when the delete icon is tapped. The confirm and cancel buttons in popView dismiss it.
     */
    private PopupWindow popupWindow;
    private View popView;
    /**
     * Group and child position of the record waiting for delete confirmation. They are written by
     * the delete click and read by deleteStorageItem.
     */
    private int groupPos;
    private int childPos;
    /**
     * "STORES" and "PARTS" choose how the group name is built. Any other value sets no name text.
     */
    private String stockType = "";
    private OnItemClickListener listener;

    public ExpandableListAdapter(Context context, List<PurchaseTaskItemBean> purchaseItemList
            , Map<Integer, List<StockInItemBean>> childMap, String stockType, OnItemClickListener listener) {
        this.mContext = context;
        this.purchaseItemList = purchaseItemList;
        this.childMap = childMap;
        this.stockType = stockType;
        this.listener = listener;
        // The popup content is inflated once here and reused for every delete confirmation.
        this.popView = initPopView();
    }

    @Override
    public int getGroupCount() {
        return purchaseItemList == null ? 0 : purchaseItemList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the size of the list stored under this group's index.
        return childMap == null ? 0 : childMap.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return purchaseItemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions within the group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final PurchaseTaskItemBean itemBean = purchaseItemList.get(groupPosition);
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_putinstorage_purchase, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.itemName = (TextView) convertView.findViewById(R.id.tv_storage_item_name);
            groupViewHolder.purchaseQty = (TextView) convertView.findViewById(R.id.tv_storage_item_purchaseqty);
            groupViewHolder.receivedQty = (TextView) convertView.findViewById(R.id.tv_storage_item_receivedqty);
            groupViewHolder.ivAdd = (ImageView) convertView.findViewById(R.id.iv_add_put_in_storage);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // For stores, name and code are shown only when shipStores and its parent are both
        // non-null, though the text comes from shipStores itself. Otherwise the empty string
        // resource is shown.
        if (TextUtils.equals("STORES", stockType)) {
            if (itemBean.getShipStores() != null) {
                if (itemBean.getShipStores().getParent() != null) {
                    StringBuffer itemName = new StringBuffer();
                    itemName.append(ADIWebUtils.nvl(itemBean.getShipStores().getName())).append("  ").append(ADIWebUtils.nvl(itemBean.getShipStores().getCode()));
                    groupViewHolder.itemName.setText(itemName.toString());
                } else {
                    groupViewHolder.itemName.setText(mContext.getResources().getString(R.string.empty));
                }
            } else {
                groupViewHolder.itemName.setText(mContext.getResources().getString(R.string.empty));
            }

        } else if (TextUtils.equals("PARTS", stockType)) {
            if (itemBean.getSpareParts() != null) {
                StringBuffer itemName = new StringBuffer();
                // For parts the text is "<parts name>  <parts code>", with two spaces between
                // them.
                itemName.append(ADIWebUtils.nvl(itemBean.getSpareParts().getPartsName())).append("  ").append(ADIWebUtils.nvl(itemBean.getSpareParts().getPartsCode()));
                groupViewHolder.itemName.setText(itemName.toString());
            } else {
                groupViewHolder.itemName.setText(mContext.getResources().getString(R.string.empty));
            }
        }

        StringBuffer approvedNum = new StringBuffer();
        StringBuffer receivedNum = new StringBuffer();
        // Each quantity is shown after its label resource, with a new buffer for each so labels do
        // not pile up.
        groupViewHolder.purchaseQty.setText(approvedNum.append(mContext.getResources().getString(R.string.purchase_number)).append(ADIWebUtils.nvl(itemBean.getApprovedQty())).toString());
        groupViewHolder.receivedQty.setText(receivedNum.append(mContext.getResources().getString(R.string.received_number)).append(ADIWebUtils.nvl(itemBean.getReceivedQty())).toString());
        // Tapping add passes this group's item and position to the listener supplied to the
        // constructor.
        groupViewHolder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClickListener(itemBean, groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        StockInItemBean stockInItemBean = childMap.get(groupPosition).get(childPosition);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_putinstorage_purchase_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.dividerType1 = (View) convertView.findViewById(R.id.divider_storage_child_type1);
            childViewHolder.getDividerType2 = (View) convertView.findViewById(R.id.divider_storage_child_type2);
            childViewHolder.order = (TextView) convertView.findViewById(R.id.tv_storage_child_order);
            childViewHolder.deleteChild = (ImageView) convertView.findViewById(R.id.iv_storage_child_delete);
            childViewHolder.storageDate = (TextView) convertView.findViewById(R.id.tv_storage_child_date);
            childViewHolder.storageQty = (TextView) convertView.findViewById(R.id.tv_storage_child_qty);
            childViewHolder.dividerBottom = (View) convertView.findViewById(R.id.expandable_lv_divider);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // All three dividers are hidden first and then only the right ones are shown, so a reused
        // child view keeps none from an earlier row.
        childViewHolder.dividerType1.setVisibility(View.GONE);
        childViewHolder.getDividerType2.setVisibility(View.GONE);
        childViewHolder.dividerBottom.setVisibility(View.GONE);

        StringBuffer order = new StringBuffer();
        // The entry number is 1-based: childPosition 0 shows the storage label followed by "1".
        order.append(mContext.getResources().getString(R.string.storage)).append(String.valueOf(childPosition + 1));     // 第几条
        childViewHolder.order.setText(order.toString());
        childViewHolder.storageDate.setText(stockInItemBean.getSupplyDate());      // 入库日期
        childViewHolder.storageQty.setText(String.valueOf(stockInItemBean.getQty()));      // 入库数量
        // The first child gets the first divider style and every later child gets the second.
        if (childPosition == 0) {
            childViewHolder.dividerType1.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.getDividerType2.setVisibility(View.VISIBLE);
        }
        // 最后一个子项且不是最后一组时显示分割线
        if (childPosition == childMap.get(groupPosition).size() - 1 && groupPosition != purchaseItemList.size() - 1) {
            childViewHolder.dividerBottom.setVisibility(View.VISIBLE);
        }

        // The positions are stored on the icon itself, so a click reads the positions of the
        // latest bind rather than values fixed in a closure.
        childViewHolder.deleteChild.setTag(R.id.group_position, groupPosition);
        childViewHolder.deleteChild.setTag(R.id.child_position, childPosition);
        childViewHolder.deleteChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupPos = (int) v.getTag(R.id.group_position);
                childPos = (int) v.getTag(R.id.child_position);
                // The returned window is kept so the confirm buttons can dismiss it later.
                // mContext must be an Activity for these casts.
                popupWindow = TimePickerPopup.showPopupWindow(popupWindow, v, popView, -1,
                        -2, Gravity.CENTER, (Activity) mContext);
                ScreenHelper.setScreenAlpha((Activity) mContext);

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Builds the delete confirmation view. OK dismisses the popup and then deletes the pending
     * record, and cancel only dismisses it. Both need popupWindow to have been set by a delete tap
     * first.
     */
    private View initPopView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_delete, null);
        TextView title = (TextView) view.findViewById(R.id.tv_delete_text);
        TextView exitOk = (TextView) view.findViewById(R.id.tv_delete_ok);        // 确认
        TextView exitCancel = (TextView) view.findViewById(R.id.tv_delete_cancel);    // 取消
        title.setText(R.string.delete_really);
        exitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                deleteStorageItem();
            }
        });

        exitCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        return view;
    }

    // 删除item
    private void deleteStorageItem() {
        // Removes the pending record by index from the group's list in childMap.
        // notifyDataSetChanged then rebinds the rows, so entry numbers shift: deleting the second
        // of three records makes the former third show as "2".
        List<StockInItemBean> stockInItemBeans = childMap.get(groupPos);
        stockInItemBeans.remove(childPos);
        notifyDataSetChanged();
    }

    /**
     * Tells the caller that the add icon of a group was tapped, giving the group item and its
     * position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(PurchaseTaskItemBean itemBean, int pos);
    }

    /**
     * Holds a group row's views. It is stored as the row view's tag.
     */
    class GroupViewHolder {
        TextView itemName;          // item名称、编码
        TextView purchaseQty;       // 申购数量
        TextView receivedQty;       // 已入库数量
        ImageView ivAdd;            // 入库
    }

    /**
     * Holds a child row's views, including the three dividers that getChildView shows or hides on
     * each bind.
     */
    class ChildViewHolder {
        View dividerType1;
        View getDividerType2;
        TextView order;          // 第几条
        ImageView deleteChild;   // 删除
        TextView storageDate;    // 入库日期
        TextView storageQty;     // 入库数量
        View dividerBottom;            // 分割线
    }
}
