/*
 * Looks up each view that ModifyItemActivity keeps in a field, casts it to the field's type and
 * stores it on the target, then clears those fields again on unbind. No click handlers are
 * attached here; the activity wires its own listeners after binding.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class ModifyItemActivity$$ViewBinder<T extends ModifyItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView fails the same way when the view is not of the field's type, so the
    // layout must hold all six ids.
    view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.lv_modify_item, "field 'lvModifyItem'");
    target.lvModifyItem = (NoScrollListView) finder.castView(view, R.id.lv_modify_item, "field 'lvModifyItem'");
    view = (View) finder.findRequiredView(source, R.id.rl_look_file, "field 'rlLookFile'");
    target.rlLookFile = (RelativeLayout) finder.castView(view, R.id.rl_look_file, "field 'rlLookFile'");
    view = (View) finder.findRequiredView(source, R.id.btn_look_original_file, "field 'btnLookOriginalFile'");
    target.btnLookOriginalFile = (Button) finder.castView(view, R.id.btn_look_original_file, "field 'btnLookOriginalFile'");
    view = (View) finder.findRequiredView(source, R.id.ll_look_original_file, "field 'llLookOriginalFile'");
    target.llLookOriginalFile = (LinearLayout) finder.castView(view, R.id.ll_look_original_file, "field 'llLookOriginalFile'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the references to the views; after this the target must not
    // touch them.
    target.back = null;
    target.toolbarTitle = null;
    target.lvModifyItem = null;
    target.rlLookFile = null;
    target.btnLookOriginalFile = null;
    target.llLookOriginalFile = null;
  }
}
