/*
 * Looks up three required views in the source and stores each, cast to its type, in the matching
 * field of the target activity. Clicks on the confirm and cancel views go to the target's onClick
 * through debouncing listeners. bind must run before those fields are read, and findRequiredView
 * throws if an id is missing from the layout. unbind clears all three fields so the activity stops
 * holding the views.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class ReplaceCrewReasonActivity$$ViewBinder<T extends com.galvevio.cgy.activity.homeActivity.ReplaceCrewReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_replace_reason, "field 'etReason'");
    target.etReason = (EditText) finder.castView(view, R.id.et_replace_reason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.tv_replace_reason_ok, "field 'tvReplaceOk' and method 'onClick'");
    target.tvReplaceOk = (TextView) finder.castView(view, R.id.tv_replace_reason_ok, "field 'tvReplaceOk'");
    // The listener passes the clicked view itself to onClick, where its id decides between confirm
    // and cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_replace_reason_cancel, "field 'tvReplaceCancel' and method 'onClick'");
    target.tvReplaceCancel = (TextView) finder.castView(view, R.id.tv_replace_reason_cancel, "field 'tvReplaceCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.etReason = null;
    target.tvReplaceOk = null;
    target.tvReplaceCancel = null;
  }
}
