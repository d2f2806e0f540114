/*
 * Binds CheckCompleteInfoActivity's six fields to views of the shared completion layout, whose ids
 * carry the maintain prefix. bind finds each id under source through finder, casts the view to the
 * field's type and assigns it. The date, OK and cancel views also get a click listener that passes
 * the tapped view to target.onClick. unbind nulls the same six fields.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class CheckCompleteInfoActivity$$ViewBinder<T extends CheckCompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The date text is both a field and a click target; tapping it opens the date picker through
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_maintain_complete_date, "field 'tvCompleteDate' and method 'onClick'");
    target.tvCompleteDate = finder.castView(view, R.id.tv_maintain_complete_date, "field 'tvCompleteDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_maintain_complete_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_maintain_complete_content, "field 'etContent'");
    // The cast succeeds only if the layout's view is a MyGridView; castView otherwise fails with
    // the quoted description.
    view = finder.findRequiredView(source, R.id.gv_maintain_complete_photo, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gv_maintain_complete_photo, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.tv_maintain_complete_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = finder.castView(view, R.id.tv_maintain_complete_ok, "field 'tvOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_maintain_complete_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.tv_maintain_complete_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvDateText is only a label, so it gets no listener.
    view = finder.findRequiredView(source, R.id.tv_maintain_complete_date_text, "field 'tvDateText'");
    target.tvDateText = finder.castView(view, R.id.tv_maintain_complete_date_text, "field 'tvDateText'");
  }

  /**
   * Clears every field bound above; the target must not use them after this call.
   */
  @Override
  public void unbind(T target) {
    target.tvCompleteDate = null;
    target.etContent = null;
    target.mGridView = null;
    target.tvOk = null;
    target.tvCancel = null;
    target.tvDateText = null;
  }
}
