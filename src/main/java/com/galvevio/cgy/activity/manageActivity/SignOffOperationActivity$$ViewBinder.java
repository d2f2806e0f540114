/*
 * Connects each view id in the sign-off screen's layout to its field on SignOffOperationActivity
 * and sends taps to that activity's single onClick method. bind looks up every view as required
 * and casts it to the field's declared type. For the back row, date field, upload label and next
 * button, it also attaches a listener that hands the tapped view to target.onClick. unbind clears
 * the same ten fields.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class SignOffOperationActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.SignOffOperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // string names the field and the method, so the failure message says what was expected.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap does not reach
    // onClick twice. All four listeners pass the view to the same target.onClick, which then
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_x_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_x_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_operation_date, "field 'etDate' and method 'onClick'");
    target.etDate = finder.castView(view, R.id.et_operation_date, "field 'etDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_operation_port, "field 'etPort'");
    target.etPort = finder.castView(view, R.id.et_operation_port, "field 'etPort'");
    view = finder.findRequiredView(source, R.id.et_operation_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_operation_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_operation_up_file, "field 'tvUpFile' and method 'onClick'");
    target.tvUpFile = finder.castView(view, R.id.tv_operation_up_file, "field 'tvUpFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_operation_file, "field 'lvFile'");
    target.lvFile = finder.castView(view, R.id.lv_operation_file, "field 'lvFile'");
    view = finder.findRequiredView(source, R.id.btn_operation_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_operation_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_operation_up_file, "field 'lvUpFile'");
    target.lvUpFile = finder.castView(view, R.id.lv_operation_up_file, "field 'lvUpFile'");
    // The divider field is declared as a plain View, so it is assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.divider_lv, "field 'dividerLine'");
    target.dividerLine = view;
  }

  /**
   * Nulls every bound field so the activity stops holding its views. Until bind runs again, any
   * dereference of these fields gives a NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.etDate = null;
    target.etPort = null;
    target.etRemark = null;
    target.tvUpFile = null;
    target.lvFile = null;
    target.btnNext = null;
    target.lvUpFile = null;
    target.dividerLine = null;
  }
}
