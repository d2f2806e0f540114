/*
 * Connects each view field of UntreatedTaskActivity to the view with the matching id and later
 * clears those fields. bind looks up each id through the finder, treating every one as required,
 * and casts the result to the field's declared type. unbind sets the same thirteen fields back to
 * null, so the activity stops holding references to the views once it no longer needs them.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

/**
 * The type bound T lets one binder serve UntreatedTaskActivity or any subclass of it, because
 * every field it writes is declared on UntreatedTaskActivity.
 */
public class UntreatedTaskActivity$$ViewBinder<T extends UntreatedTaskActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView searches source for the id, and castView converts
   * the found View to the field's type. The quoted text names the field, so a missing or
   * mismatched view can be traced to the field that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup, and each result is stored in its field
    // before the next search overwrites the local.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.lv_untreated, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_untreated, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
    target.tvConditions1 = finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    target.ivFlagConditions1 = finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
    view = finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1'");
    target.rlConditions1 = finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");
    view = finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
    target.tvConditions2 = finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    target.ivFlagConditions2 = finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
    view = finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2'");
    target.rlConditions2 = finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");
    view = finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
    target.tvConditions3 = finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");
    view = finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    target.ivFlagConditions3 = finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
    view = finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3'");
    target.rlConditions3 = finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");
    view = finder.findRequiredView(source, R.id.ll_no_task, "field 'llNoTask'");
    target.llNoTask = finder.castView(view, R.id.ll_no_task, "field 'llNoTask'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order, so a field added to bind needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.listView = null;
    target.tvConditions1 = null;
    target.ivFlagConditions1 = null;
    target.rlConditions1 = null;
    target.tvConditions2 = null;
    target.ivFlagConditions2 = null;
    target.rlConditions2 = null;
    target.tvConditions3 = null;
    target.ivFlagConditions3 = null;
    target.rlConditions3 = null;
    target.llNoTask = null;
  }
}
