/*
 * Connects AttachmentListActivity's back button, title, file list and empty-state container to
 * their layout ids, and stores each cast view in the matching field. Every lookup is required, so
 * a missing id makes the bind fail. unbind nulls all four fields.
 */
package com.galvevio.cgy.activity.fleetActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class AttachmentListActivity$$ViewBinder<T extends AttachmentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The field lvFile is found under the certificate-file list id, so the field and the layout id
    // have to stay in step.
    view = finder.findRequiredView(source, R.id.lv_certificate_file, "field 'lvFile'");
    target.lvFile = finder.castView(view, R.id.lv_certificate_file, "field 'lvFile'");
    view = finder.findRequiredView(source, R.id.ll_no_file, "field 'llNoFile'");
    target.llNoFile = finder.castView(view, R.id.ll_no_file, "field 'llNoFile'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.lvFile = null;
    target.llNoFile = null;
  }
}
