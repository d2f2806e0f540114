/*
 * Copies the mail detail screen's views into the activity's fields by resource id, and clears
 * those fields again on unbind. bind looks up each required view in the source and casts it to the
 * type of the field it is assigned to. unbind sets all twelve fields back to null so the activity
 * stops referencing the views. No listeners are attached here: the activity registers its own
 * click handlers in initView, so these fields must be bound before initView runs.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class MailDetailActivity$$ViewBinder<T extends MailDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception whose message uses the quoted field description if
    // the bound layout has no view with this id, so every id listed here must exist in that
    // layout.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_mail_collection, "field 'tvCollection'");
    target.tvCollection = finder.castView(view, R.id.tv_mail_collection, "field 'tvCollection'");
    view = finder.findRequiredView(source, R.id.tv_mail_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_mail_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_mail_source, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tv_mail_source, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.tv_mail_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_mail_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.wv_mail_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_mail_content, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.tv_mail_attachment, "field 'tvAttachment'");
    target.tvAttachment = finder.castView(view, R.id.tv_mail_attachment, "field 'tvAttachment'");
    view = finder.findRequiredView(source, R.id.tab_mail_detail, "field 'tabMailDetail'");
    target.tabMailDetail = finder.castView(view, R.id.tab_mail_detail, "field 'tabMailDetail'");
    view = finder.findRequiredView(source, R.id.vp_mail_detail, "field 'vpMailDetail'");
    target.vpMailDetail = finder.castView(view, R.id.vp_mail_detail, "field 'vpMailDetail'");
    view = finder.findRequiredView(source, R.id.et_mail_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_mail_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.btn_mail_reply, "field 'btnReply'");
    target.btnReply = finder.castView(view, R.id.btn_mail_reply, "field 'btnReply'");
  }

  @Override
  public void unbind(T target) {
    // Each field is nulled in the same order it was bound; after this call any use of these views
    // from the activity would throw a NullPointerException.
    target.back = null;
    target.toolbarTitle = null;
    target.tvCollection = null;
    target.tvTitle = null;
    target.tvSource = null;
    target.tvTime = null;
    target.wvContent = null;
    target.tvAttachment = null;
    target.tabMailDetail = null;
    target.vpMailDetail = null;
    target.etReply = null;
    target.btnReply = null;
  }
}
