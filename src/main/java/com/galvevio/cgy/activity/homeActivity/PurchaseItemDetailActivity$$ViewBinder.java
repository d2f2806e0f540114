/*
 * Binds the views of PurchaseItemDetailActivity into its fields, routes clicks on the back button
 * and the received-quantity row to the activity's onClick, and clears the fields on unbind. Each
 * lookup is required: findRequiredView fails, naming the quoted field, when an id is missing from
 * the layout, and castView fails when the view has another type.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class PurchaseItemDetailActivity$$ViewBinder<T extends PurchaseItemDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which hands
    // the view to target.onClick so that its id selects the action. The activity's initView also
    // sets a listener on back, and setOnClickListener keeps only the last one set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_purchase_item_detail, "field 'lvItemInfo'");
    target.lvItemInfo = (NoScrollListView) finder.castView(view, R.id.lv_purchase_item_detail, "field 'lvItemInfo'");
    view = (View) finder.findRequiredView(source, R.id.tv_purchase_item_detail_supplier, "field 'tvSupplier'");
    target.tvSupplier = (TextView) finder.castView(view, R.id.tv_purchase_item_detail_supplier, "field 'tvSupplier'");
    view = (View) finder.findRequiredView(source, R.id.tv_purchase_item_detail_supply_price, "field 'tvSupplyPrice'");
    target.tvSupplyPrice = (TextView) finder.castView(view, R.id.tv_purchase_item_detail_supply_price, "field 'tvSupplyPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_purchase_item_detail_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) finder.castView(view, R.id.tv_purchase_item_detail_remark, "field 'tvRemark'");
    view = (View) finder.findRequiredView(source, R.id.lv_purchase_item_detail_quote_plan, "field 'lvQuotePlan'");
    target.lvQuotePlan = (NoScrollListView) finder.castView(view, R.id.lv_purchase_item_detail_quote_plan, "field 'lvQuotePlan'");
    view = (View) finder.findRequiredView(source, R.id.tv_storage_num, "field 'tvStorageNum'");
    target.tvStorageNum = (TextView) finder.castView(view, R.id.tv_storage_num, "field 'tvStorageNum'");
    // The description names both the field and onClick because this view also gets a click
    // listener below; its clicks open the storage info screen through onClick.
    view = (View) finder.findRequiredView(source, R.id.rl_purchase_item_detail_num, "field 'rlStorageNum' and method 'onClick'");
    target.rlStorageNum = (RelativeLayout) finder.castView(view, R.id.rl_purchase_item_detail_num, "field 'rlStorageNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_purchase_item_detail_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_purchase_item_detail_unit, "field 'tvUnit'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind remain on the views.
    target.back = null;
    target.toolbarTitle = null;
    target.lvItemInfo = null;
    target.tvSupplier = null;
    target.tvSupplyPrice = null;
    target.tvRemark = null;
    target.lvQuotePlan = null;
    target.tvStorageNum = null;
    target.rlStorageNum = null;
    target.tvUnit = null;
  }
}
