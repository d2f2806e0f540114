/*
 * Binds the views of RepairReturnActivity's layout to its six fields and sends taps on the back
 * bar, the OK button and the cancel button to the activity's single onClick. bind looks up each
 * required view by id, casts it to the field's type and assigns it. unbind clears the same fields.
 * A missing id makes bind fail and names the field.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class RepairReturnActivity$$ViewBinder<T extends RepairReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // All three clickable views share one onClick that switches on view id, and each listener
    // debounces repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_return_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_return_ok, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_return_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_return_cancel, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field and the list get no listener here; the activity adds the list's item-click
    // listener itself.
    view = finder.findRequiredView(source, R.id.et_task_return, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_task_return, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.lv_return_item, "field 'lvReturnItem'");
    target.lvReturnItem = finder.castView(view, R.id.lv_return_item, "field 'lvReturnItem'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.etContent = null;
    target.lvReturnItem = null;
  }
}
