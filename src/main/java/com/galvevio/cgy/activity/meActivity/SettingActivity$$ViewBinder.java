/*
 * Binds the views of a SettingActivity: each of the six fields is looked up by resource id in the
 * source, cast to the field's type and assigned to the target. A missing view makes
 * findRequiredView fail, and the quoted field text names that field in the error. unbind sets the
 * same six fields back to null.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword'");
    target.tvChangePassword = finder.castView(view, R.id.tv_change_password, "field 'tvChangePassword'");
    view = finder.findRequiredView(source, R.id.tv_feed_back, "field 'tvFeedBack'");
    target.tvFeedBack = finder.castView(view, R.id.tv_feed_back, "field 'tvFeedBack'");
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs'");
    target.tvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'tvAboutUs'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
  }

  /**
   * Clears each field that bind set, so the activity no longer holds its views once unbinding is
   * done.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.tvChangePassword = null;
    target.tvFeedBack = null;
    target.tvAboutUs = null;
    target.tvExit = null;
  }
}
