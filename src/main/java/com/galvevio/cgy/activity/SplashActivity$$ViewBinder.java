/*
 * Binds the one splash image into SplashActivity.ivSplash, failing if that id is missing from the
 * layout. unbind sets the field back to null.
 */
package com.galvevio.cgy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
  }

  @Override public void unbind(T target) {
    target.ivSplash = null;
  }
}
