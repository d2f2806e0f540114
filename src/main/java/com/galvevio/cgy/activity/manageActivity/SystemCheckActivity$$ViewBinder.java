/*
 * Connects SystemCheckActivity's view fields to the views in its layout. bind looks up each
 * required view by resource id in the given source, casts it to the field's type and assigns it to
 * the target. unbind sets the same fourteen fields back to null. Both methods must cover the same
 * fields, so a field added to one needs a matching line in the other.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

/**
 * The type parameter lets the same binder fill a SystemCheckActivity or any subclass of it.
 */
public class SystemCheckActivity$$ViewBinder<T extends SystemCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view only until it is cast into its field.
    View view;
    // findRequiredView throws if the id is not found in source, and its error message names the
    // field given in the quoted description. castView then fits the view to the field's type.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    target.ivFlagConditions1 = finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    view = finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
    target.tvConditions1 = finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");
    view = finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1'");
    target.rlConditions1 = finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    target.ivFlagConditions2 = finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    view = finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
    target.tvConditions2 = finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");
    view = finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2'");
    target.rlConditions2 = finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    target.ivFlagConditions3 = finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    view = finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
    target.tvConditions3 = finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");
    view = finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3'");
    target.rlConditions3 = finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");
    // The list view is looked up under the swipe_target id, not an id named after the field, so
    // renaming either side means changing this pair.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field drops the activity's references to its views. The fields listed here
    // must match those set in bind.
    target.back = null;
    target.toolbarTitle = null;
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
  }
}
