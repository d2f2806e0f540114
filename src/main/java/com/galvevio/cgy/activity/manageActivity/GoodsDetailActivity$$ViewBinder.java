/*
 * Looks up the four views that GoodsDetailActivity needs by resource id and writes each one, cast
 * to the field's type, into its field; unbind sets the same fields back to null. Each lookup also
 * passes the field's name, which is used to report a view that is missing.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.lv_goods_detail, "field 'lvGoodsDetail'");
    target.lvGoodsDetail = finder.castView(view, R.id.lv_goods_detail, "field 'lvGoodsDetail'");
    view = finder.findRequiredView(source, R.id.tv_goods_detail_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_goods_detail_remark, "field 'tvRemark'");
  }

  @Override
  public void unbind(T target) {
    // Clearing these fields lets the views go without the activity keeping references to them.
    target.back = null;
    target.toolbarTitle = null;
    target.lvGoodsDetail = null;
    target.tvRemark = null;
  }
}
