/*
 * Attaches TaskAgreeActivity's four annotated views from the given source and sends both buttons'
 * clicks to the activity's single onClick method. bind has to run after the layout is in place,
 * because each view is looked up by id. unbind later clears the same four fields.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class TaskAgreeActivity$$ViewBinder<T extends TaskAgreeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.tv_pass_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_pass_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_input_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_input_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_pass_ok, "field 'tvPassOk' and method 'onClick'");
    target.tvPassOk = finder.castView(view, R.id.tv_pass_ok, "field 'tvPassOk'");
    // Each button gets its own debouncing listener, which holds back rapid repeat taps. Both
    // listeners forward to onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass_cancel, "field 'tvPassCancel' and method 'onClick'");
    target.tvPassCancel = finder.castView(view, R.id.tv_pass_cancel, "field 'tvPassCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views once they are unbound.
    target.tvTitle = null;
    target.etContent = null;
    target.tvPassOk = null;
    target.tvPassCancel = null;
  }
}
