/*
 * Fills the view fields of a SetNewPasswordActivity from its layout and clears them again. bind
 * looks up each id in the source and stores the cast view in the matching target field. For the
 * eye icon and the confirm button it also routes clicks to target.onClick. unbind sets all five
 * fields back to null.
 */
package com.galvevio.cgy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class SetNewPasswordActivity$$ViewBinder<T extends SetNewPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these views must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.et_new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    // The debouncing listener filters rapid repeated clicks and passes the clicked view on, so the
    // single onClick can tell the eye icon and the button apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_set_ok, "field 'btnSetOk' and method 'onClick'");
    target.btnSetOk = finder.castView(view, R.id.btn_set_ok, "field 'btnSetOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etNewPwd = null;
    target.ivEye = null;
    target.btnSetOk = null;
  }
}
