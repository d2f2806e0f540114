/*
 * Connects each @Bind field of ShipInfoFragment to its view in the inflated layout. bind looks up
 * each id in source through the ButterKnife finder, casts the view to the field's type and stores
 * it on the target; the quoted field name is used in the error if a required view is missing or
 * has the wrong type. unbind clears the same six fields. ShipInfoFragment reaches both methods
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.galvevio.cgy.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class ShipInfoFragment$$ViewBinder<T extends ShipInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_baseinfo, "field 'lvBaseinfo'");
    target.lvBaseinfo = finder.castView(view, R.id.lv_baseinfo, "field 'lvBaseinfo'");
    view = finder.findRequiredView(source, R.id.lv_main_parameter, "field 'lvMainParameter'");
    target.lvMainParameter = finder.castView(view, R.id.lv_main_parameter, "field 'lvMainParameter'");
    view = finder.findRequiredView(source, R.id.lv_other_info, "field 'lvOtherInfo'");
    target.lvOtherInfo = finder.castView(view, R.id.lv_other_info, "field 'lvOtherInfo'");
    view = finder.findRequiredView(source, R.id.rv_ship_album, "field 'rvShipAlbum'");
    target.rvShipAlbum = finder.castView(view, R.id.rv_ship_album, "field 'rvShipAlbum'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.nodata_ship_info, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.nodata_ship_info, "field 'tvNoData'");
  }

  /**
   * Must null exactly the fields that bind sets, so that the fragment keeps no view references
   * after onDestroyView; a field added to bind but left out here would keep its view.
   */
  @Override public void unbind(T target) {
    target.lvBaseinfo = null;
    target.lvMainParameter = null;
    target.lvOtherInfo = null;
    target.rvShipAlbum = null;
    target.scrollview = null;
    target.tvNoData = null;
  }
}
