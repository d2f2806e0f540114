/*
 * Attaches TaskRefuseActivity's views using the same ids as the agree screen, because both
 * activities inflate one layout. It also forwards both buttons' clicks to the activity's onClick.
 * unbind clears the four fields again.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class TaskRefuseActivity$$ViewBinder<T extends TaskRefuseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pass_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_pass_title, "field 'tvTitle'");
    // The input is found by et_input_content like the agree screen's field, but here it is stored
    // in etRefuse; a missing id fails with the quoted description.
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'etRefuse'");
    target.etRefuse = finder.castView(view, R.id.et_input_content, "field 'etRefuse'");
    view = finder.findRequiredView(source, R.id.tv_pass_ok, "field 'tvRefuseOk' and method 'onClick'");
    target.tvRefuseOk = finder.castView(view, R.id.tv_pass_ok, "field 'tvRefuseOk'");
    // The listener holds back rapid repeat taps and hands the view to onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_cancel, "field 'tvRefuseCancel' and method 'onClick'");
    target.tvRefuseCancel = finder.castView(view, R.id.tv_pass_cancel, "field 'tvRefuseCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views once they are unbound.
    target.tvTitle = null;
    target.etRefuse = null;
    target.tvRefuseOk = null;
    target.tvRefuseCancel = null;
  }
}
