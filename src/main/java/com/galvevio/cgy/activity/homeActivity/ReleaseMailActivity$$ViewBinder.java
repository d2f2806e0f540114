/*
 * Finds eight views of ReleaseMailActivity by id and stores them in its fields. No click handling
 * is set up here: the activity attaches its own listeners in initListener. The activity calls
 * ButterKnife.bind in onCreate, and unbind sets all eight fields back to null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

/**
 * Typed to ReleaseMailActivity or a subclass so its package-private view fields can be assigned
 * directly.
 */
public class ReleaseMailActivity$$ViewBinder<T extends ReleaseMailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id raises an error naming the field in the description
    // string, rather than leaving it null.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.up_file, "field 'upFile'");
    target.upFile = finder.castView(view, R.id.up_file, "field 'upFile'");
    view = finder.findRequiredView(source, R.id.btn_release, "field 'btnRelease'");
    target.btnRelease = finder.castView(view, R.id.btn_release, "field 'btnRelease'");
    view = finder.findRequiredView(source, R.id.et_notice_title, "field 'etNoticeTitle'");
    target.etNoticeTitle = finder.castView(view, R.id.et_notice_title, "field 'etNoticeTitle'");
    view = finder.findRequiredView(source, R.id.et_notice_resource, "field 'etNoticeResource'");
    target.etNoticeResource = finder.castView(view, R.id.et_notice_resource, "field 'etNoticeResource'");
    view = finder.findRequiredView(source, R.id.et_notice_content, "field 'etNoticeContent'");
    target.etNoticeContent = finder.castView(view, R.id.et_notice_content, "field 'etNoticeContent'");
    // The attachment list uses the custom NoScrollListView, so the cast targets that type rather
    // than a plain ListView.
    view = finder.findRequiredView(source, R.id.lv_up_file, "field 'lvUpFile'");
    target.lvUpFile = finder.castView(view, R.id.lv_up_file, "field 'lvUpFile'");
  }

  /**
   * Nulls each field set in bind, so the activity holds no view references after teardown.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.upFile = null;
    target.btnRelease = null;
    target.etNoticeTitle = null;
    target.etNoticeResource = null;
    target.etNoticeContent = null;
    target.lvUpFile = null;
  }
}
