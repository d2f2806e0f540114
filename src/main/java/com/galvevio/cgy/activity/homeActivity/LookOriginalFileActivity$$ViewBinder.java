/*
 * Binds LookOriginalFileActivity's five view fields by id and sends clicks on the back row and the
 * preview row to the activity's onClick(View). unbind clears the same five fields.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class LookOriginalFileActivity$$ViewBinder<T extends LookOriginalFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
    target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The list and the preview label are bound for the activity's direct use, but they get no
    // click listener here.
    view = finder.findRequiredView(source, R.id.lv_original_file, "field 'lvOriginalFile'");
    target.lvOriginalFile = finder.castView(view, R.id.lv_original_file, "field 'lvOriginalFile'");
    view = finder.findRequiredView(source, R.id.tv_original_preview_file, "field 'previewFile'");
    target.previewFile = finder.castView(view, R.id.tv_original_preview_file, "field 'previewFile'");
    // Clicks go to the rl_original_look_file row, not to the previewFile label. The activity's
    // onClick switches on that row's id.
    view = finder.findRequiredView(source, R.id.rl_original_look_file, "field 'rlOriginalPreviewFile' and method 'onClick'");
    target.rlOriginalPreviewFile = finder.castView(view, R.id.rl_original_look_file, "field 'rlOriginalPreviewFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so activity code that runs later must not touch them.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lvOriginalFile = null;
    target.previewFile = null;
    target.rlOriginalPreviewFile = null;
  }
}
