/*
 * Copies views from a layout into the matching fields of an InventoryManagerActivity, then clears
 * those fields again. bind looks up each view by its resource ID in source and casts it to the
 * field's type. unbind sets the same sixteen fields to null. Both methods write the fields
 * directly, which works because the activity declares them with package access in this same
 * package.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

/**
 * The type parameter lets a subclass of InventoryManagerActivity reuse this binder, but the set of
 * fields it fills stays fixed by the activity's own declarations.
 */
public class InventoryManagerActivity$$ViewBinder<T extends InventoryManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_search_back, "field 'back'");
    target.back = (TextView) finder.castView(view, R.id.tv_search_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear'");
    target.ivSearchClear = (ImageView) finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
    view = (View) finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    target.ivFlagConditions1 = (ImageView) finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    view = (View) finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
    target.tvConditions1 = (TextView) finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");
    view = (View) finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1'");
    target.rlConditions1 = (RelativeLayout) finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");
    view = (View) finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    target.ivFlagConditions2 = (ImageView) finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    view = (View) finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
    target.tvConditions2 = (TextView) finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");
    view = (View) finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2'");
    target.rlConditions2 = (RelativeLayout) finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");
    view = (View) finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    target.ivFlagConditions3 = (ImageView) finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    view = (View) finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
    target.tvConditions3 = (TextView) finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");
    view = (View) finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3'");
    target.rlConditions3 = (RelativeLayout) finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");
    // Field names and IDs do not line up here: listView comes from swipe_target, swipeToLoad from
    // swipe_to_load and tvNoSearch from tv_search_no_inventory. Renaming an ID in the layout means
    // changing both the ID and the description string on each pair of lines.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    view = (View) finder.findRequiredView(source, R.id.tv_search_no_inventory, "field 'tvNoSearch'");
    target.tvNoSearch = (TextView) finder.castView(view, R.id.tv_search_no_inventory, "field 'tvNoSearch'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.ivFlagConditions1 = null;
    target.tvConditions1 = null;
    target.rlConditions1 = null;
    target.ivFlagConditions2 = null;
    target.tvConditions2 = null;
    target.rlConditions2 = null;
    target.ivFlagConditions3 = null;
    target.tvConditions3 = null;
    target.rlConditions3 = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.llNoData = null;
    target.tvNoSearch = null;
  }
}
