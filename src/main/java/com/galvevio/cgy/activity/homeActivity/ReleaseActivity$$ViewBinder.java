/*
 * Connects ReleaseActivity's five widget fields to views found by id in the source and sends
 * clicks on the back, select-all and release text views to the target's single onClick, which
 * tells them apart by view id. The activity's fields are only usable after bind has run, and
 * unbind clears all five.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

/**
 * Typed to ReleaseActivity or a subclass so the package-private fields and onClick can be set and
 * called directly.
 */
public class ReleaseActivity$$ViewBinder<T extends ReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error ButterKnife raises when the
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // ButterKnife's debouncing listener ignores a click that comes in right after another, which
    // limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = finder.castView(view, R.id.tv_select_all, "field 'tvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The receiver strip and the user list are only stored in fields; the activity attaches their
    // adapters itself.
    view = finder.findRequiredView(source, R.id.send_photo, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.send_photo, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_person, "field 'listView'");
    target.listView = finder.castView(view, R.id.send_person, "field 'listView'");
  }

  /**
   * Drops every view reference bind set, so the activity no longer holds views after teardown.
   */
  @Override
  public void unbind(T target) {
    target.tvBack = null;
    target.tvSelectAll = null;
    target.recyclerView = null;
    target.tvRelease = null;
    target.listView = null;
  }
}
