/*
 * Binds the views of a MyReleaseNoticeActivity: each of the five fields is looked up by resource
 * id in the source, cast to the field's type and assigned to the target. A missing view makes
 * findRequiredView fail, and the quoted field text is what names it in that error. unbind clears
 * the same five fields.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class MyReleaseNoticeActivity$$ViewBinder<T extends MyReleaseNoticeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
    target.swipeToLoad = finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
    view = finder.findRequiredView(source, R.id.ll_no_my_notice, "field 'llNoNotice'");
    target.llNoNotice = finder.castView(view, R.id.ll_no_my_notice, "field 'llNoNotice'");
  }

  /**
   * Nulls every field that bind set, so the activity keeps no references to its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.listView = null;
    target.swipeToLoad = null;
    target.llNoNotice = null;
  }
}
