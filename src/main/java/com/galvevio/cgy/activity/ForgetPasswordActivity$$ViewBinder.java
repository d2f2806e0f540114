/*
 * Binds ForgetPasswordActivity's six view fields to views in a layout that is already inflated,
 * and sends clicks on three of them to its onClick. bind looks up each id under source through
 * finder, casts the view to the field's declared type and stores it on target. The back, get-code
 * and next views also get a click listener that passes the tapped view to target.onClick, which
 * switches on its id. unbind clears the same six fields.
 */
package com.galvevio.cgy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap is less likely to
    // fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_verification, "field 'etVerification'");
    target.etVerification = finder.castView(view, R.id.et_verification, "field 'etVerification'");
    view = finder.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onClick'");
    target.tvGetVerification = finder.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields releases the views, so the target must not touch them after this call.
   */
  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.etPhone = null;
    target.etVerification = null;
    target.tvGetVerification = null;
    target.btnNext = null;
  }
}
