/*
 * Connects the views of a MaintainReturnActivity layout to that activity's fields and click
 * handler. bind finds each required view by id, casts it into its field, and gives the back area,
 * the OK button and the cancel button click listeners that forward to the activity's onClick. The
 * description strings name the field and method, so a missing or wrongly typed view gives a
 * readable error. unbind resets the same six fields to null.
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

public class MaintainReturnActivity$$ViewBinder<T extends MaintainReturnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // A debounced listener drops a tap that comes right after a handled one, so a double tap
    // cannot send the return request twice.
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
    // The cancel button forwards to the same onClick as the other two. onClick tells the three
    // views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit text and the list only receive fields here. The list's row taps are handled by a
    // listener that the activity sets itself.
    view = finder.findRequiredView(source, R.id.et_task_return, "field 'etReturn'");
    target.etReturn = finder.castView(view, R.id.et_task_return, "field 'etReturn'");
    view = finder.findRequiredView(source, R.id.lv_return_item, "field 'lvReturnItem'");
    target.lvReturnItem = finder.castView(view, R.id.lv_return_item, "field 'lvReturnItem'");
  }

  /**
   * The listeners stay on the views, and only the activity's references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.etReturn = null;
    target.lvReturnItem = null;
  }
}
