/*
 * Fills the eleven view fields of the certificate expiry screen from its layout. These are the
 * toolbar back button and title, two filter headers (each with its text, arrow icon and clickable
 * container), the swipe layout with its list, and the no-data panel. No listeners are set here;
 * the activity wires them up itself. unbind clears every field that bind set.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class ShipCertificateExpireActivity$$ViewBinder<T extends com.galvevio.cgy.activity.homeActivity.ShipCertificateExpireActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The generic ids ending in 1 belong to the ship filter and those ending in 2 to the
    // certificate type filter. The activity's onClick uses the same mapping when it switches on
    // the rl ids.
    view = finder.findRequiredView(source, R.id.tv_filter1, "field 'tvShipSelect'");
    target.tvShipSelect = (TextView) finder.castView(view, R.id.tv_filter1, "field 'tvShipSelect'");
    view = finder.findRequiredView(source, R.id.tv_filter2, "field 'tvCertificateTypeSelect'");
    target.tvCertificateTypeSelect = (TextView) finder.castView(view, R.id.tv_filter2, "field 'tvCertificateTypeSelect'");
    // The ListView sits under swipe_target, the id SwipeToLoadLayout looks for as its scrolling
    // content, so the list has to stay inside that layout.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.iv_flag_filter1, "field 'ivFlagShip'");
    target.ivFlagShip = (ImageView) finder.castView(view, R.id.iv_flag_filter1, "field 'ivFlagShip'");
    view = finder.findRequiredView(source, R.id.iv_flag_filter2, "field 'ivFlagType'");
    target.ivFlagType = (ImageView) finder.castView(view, R.id.iv_flag_filter2, "field 'ivFlagType'");
    view = finder.findRequiredView(source, R.id.rl_filter1, "field 'rlFilterShip'");
    target.rlFilterShip = (RelativeLayout) finder.castView(view, R.id.rl_filter1, "field 'rlFilterShip'");
    view = finder.findRequiredView(source, R.id.rl_filter2, "field 'rlFilterCerttype'");
    target.rlFilterCerttype = (RelativeLayout) finder.castView(view, R.id.rl_filter2, "field 'rlFilterCerttype'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  /**
   * Every field assigned in bind is cleared here, so a view added to bind needs a matching line in
   * this method.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.tvShipSelect = null;
    target.tvCertificateTypeSelect = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.ivFlagShip = null;
    target.ivFlagType = null;
    target.rlFilterShip = null;
    target.rlFilterCerttype = null;
    target.llNoData = null;
  }
}
