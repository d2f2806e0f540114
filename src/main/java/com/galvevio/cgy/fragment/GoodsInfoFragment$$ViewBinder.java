/*
 * Wires GoodsInfoFragment's two bound fields. bind is reached through ButterKnife.bind in
 * BaseFragment.onCreateView; it finds each required view by id and casts it into the field. unbind
 * nulls both fields when the view is destroyed.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class GoodsInfoFragment$$ViewBinder<T extends GoodsInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.lv_goods_info, "field 'lvGoodsInfo'");
    target.lvGoodsInfo = finder.castView(view, R.id.lv_goods_info, "field 'lvGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_goods_nodata, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_goods_nodata, "field 'tvNoData'");
  }

  @Override
  public void unbind(T target) {
    target.lvGoodsInfo = null;
    target.tvNoData = null;
  }
}
