/*
 * Binds the replace-seaman screen's views to the activity's fields and routes their clicks. bind
 * looks up each view by resource id in source, casts it to the field's type and stores it on
 * target. For six of the views it also attaches a listener that forwards the click to
 * target.onClick, which then branches on the view id. unbind clears the same fourteen fields, so
 * bind must run before the activity touches any bound field.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

/**
 * T is bounded by ReplaceSeamanActivity so that bind can assign that activity's package-visible
 * fields and call its onClick directly.
 */
public class ReplaceSeamanActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.ReplaceSeamanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is absent from
    // the inflated layout, and the description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onClick twice for the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are only read or written by the activity and never trigger
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_x_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_x_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_replace_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_replace_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_replace_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_replace_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.btn_replace_seaman_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_replace_seaman_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name field forwards its clicks so that the activity can open a crew chooser instead of
    // relying on typed input.
    view = finder.findRequiredView(source, R.id.et_replace_seaman_name, "field 'etName' and method 'onClick'");
    target.etName = finder.castView(view, R.id.et_replace_seaman_name, "field 'etName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two date fields forward their clicks so that the activity can show date pickers for
    // them.
    view = finder.findRequiredView(source, R.id.et_replace_seaman_signon_date, "field 'etSignOnDate' and method 'onClick'");
    target.etSignOnDate = finder.castView(view, R.id.et_replace_seaman_signon_date, "field 'etSignOnDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_replace_seaman_signon_port, "field 'etSignOnPort'");
    target.etSignOnPort = finder.castView(view, R.id.et_replace_seaman_signon_port, "field 'etSignOnPort'");
    view = finder.findRequiredView(source, R.id.et_replace_seaman_signoff_date, "field 'etSignOffDate' and method 'onClick'");
    target.etSignOffDate = finder.castView(view, R.id.et_replace_seaman_signoff_date, "field 'etSignOffDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_replace_seaman_signoff_port, "field 'etSignOffPort'");
    target.etSignOffPort = finder.castView(view, R.id.et_replace_seaman_signoff_port, "field 'etSignOffPort'");
    view = finder.findRequiredView(source, R.id.et_replace_seaman_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_replace_seaman_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_operation_up_file, "field 'tvUpFile' and method 'onClick'");
    target.tvUpFile = finder.castView(view, R.id.tv_operation_up_file, "field 'tvUpFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The attachment list gets no click listener here, because the activity sets its own
    // item-click listener.
    view = finder.findRequiredView(source, R.id.lv_replace_seaman_file, "field 'lvReplaceFile'");
    target.lvReplaceFile = finder.castView(view, R.id.lv_replace_seaman_file, "field 'lvReplaceFile'");
    view = finder.findRequiredView(source, R.id.et_replace_seaman_rankDesc, "field 'etRankDesc'");
    target.etRankDesc = finder.castView(view, R.id.et_replace_seaman_rankDesc, "field 'etRankDesc'");
  }

  /**
   * Each field assigned in bind is set back to null, while the listeners stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvShipName = null;
    target.tvPosition = null;
    target.btnCommit = null;
    target.etName = null;
    target.etSignOnDate = null;
    target.etSignOnPort = null;
    target.etSignOffDate = null;
    target.etSignOffPort = null;
    target.etRemark = null;
    target.tvUpFile = null;
    target.lvReplaceFile = null;
    target.etRankDesc = null;
  }
}
