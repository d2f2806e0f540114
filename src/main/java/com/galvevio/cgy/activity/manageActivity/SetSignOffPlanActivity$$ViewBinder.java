/*
 * ButterKnife binder for SetSignOffPlanActivity. bind finds eight views in the source: the back
 * area, title, commit button, date field, port, remind-days and reason inputs, and the clear
 * button. It casts each one into the matching target field. The back area, commit button, date
 * field and clear button also get debounced click listeners, all forwarding to target.onClick,
 * which tells them apart by view id. unbind sets all eight fields to null so the activity no
 * longer refers to the views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class SetSignOffPlanActivity$$ViewBinder<T extends SetSignOffPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each clickable view is looked up once and used both for the field and for its listener. Its
    // description names both the field and the method, so a missing id reports both.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_x_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_x_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_set_signoff_plan_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_set_signoff_plan_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The date input is stored as tvSignOffDate and is also given a click listener; onClick opens
    // the date picker when it is tapped.
    view = finder.findRequiredView(source, R.id.et_set_signoff_plan_date, "field 'tvSignOffDate' and method 'onClick'");
    target.tvSignOffDate = finder.castView(view, R.id.et_set_signoff_plan_date, "field 'tvSignOffDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Port, remind days and reason get no listener; their text is read only when the plan is
    // committed.
    view = finder.findRequiredView(source, R.id.et_set_signoff_plan_port, "field 'etSignOffPort'");
    target.etSignOffPort = finder.castView(view, R.id.et_set_signoff_plan_port, "field 'etSignOffPort'");
    view = finder.findRequiredView(source, R.id.et_set_signoff_plan_remind, "field 'etRemindDays'");
    target.etRemindDays = finder.castView(view, R.id.et_set_signoff_plan_remind, "field 'etRemindDays'");
    view = finder.findRequiredView(source, R.id.et_signoff_reason, "field 'etSignoffReason'");
    target.etSignoffReason = finder.castView(view, R.id.et_signoff_reason, "field 'etSignoffReason'");
    view = finder.findRequiredView(source, R.id.btn_set_signoff_plan_clear, "field 'btnClearPlan' and method 'onClick'");
    target.btnClearPlan = finder.castView(view, R.id.btn_set_signoff_plan_clear, "field 'btnClearPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners stay attached to the views; only the activity's references are cleared.
    target.llBack = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.tvSignOffDate = null;
    target.etSignOffPort = null;
    target.etRemindDays = null;
    target.etSignoffReason = null;
    target.btnClearPlan = null;
  }
}
