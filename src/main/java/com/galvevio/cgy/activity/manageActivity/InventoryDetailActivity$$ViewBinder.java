/*
 * Fills the annotated view fields of an InventoryDetailActivity from its view tree and clears them
 * again. bind looks up each id, casts the view to the field's declared type and assigns it. unbind
 * sets the same seven fields back to null.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class InventoryDetailActivity$$ViewBinder<T extends InventoryDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so a layout
    // missing any of these ids stops binding at that point; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    // castView converts the generic View to the field's type, using the id and description in its
    // error if the cast fails.
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.lv_inventory_detail, "field 'lvInventoryDetail'");
    target.lvInventoryDetail = finder.castView(view, R.id.lv_inventory_detail, "field 'lvInventoryDetail'");
    view = finder.findRequiredView(source, R.id.tv_inventory_photo_text, "field 'tvPhotoText'");
    target.tvPhotoText = finder.castView(view, R.id.tv_inventory_photo_text, "field 'tvPhotoText'");
    view = finder.findRequiredView(source, R.id.rv_inventory_photo, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_inventory_photo, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_inventory_photo, "field 'llInventoryPhoto'");
    target.llInventoryPhoto = finder.castView(view, R.id.ll_inventory_photo, "field 'llInventoryPhoto'");
    view = finder.findRequiredView(source, R.id.tv_inventory_detail_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_inventory_detail_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references frees the views; the fields must be bound again before any later
    // use.
    target.back = null;
    target.toolbarTitle = null;
    target.lvInventoryDetail = null;
    target.tvPhotoText = null;
    target.recyclerView = null;
    target.llInventoryPhoto = null;
    target.tvRemark = null;
  }
}
