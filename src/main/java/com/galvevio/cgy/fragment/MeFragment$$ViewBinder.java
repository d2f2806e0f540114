/*
 * Wires MeFragment's toolbar title, profile views and four menu rows to the inflated layout, and
 * sends clicks on those rows to the fragment's single onClick. bind looks up each id in source
 * through the finder, casts the view to the field's type and stores it on the target. unbind sets
 * the same ten fields back to null so the fragment stops holding the views. bind needs a view tree
 * that contains every listed id, and unbind belongs after that view is gone.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.CircleImageView;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception carrying the description string when the id is
    // absent from source, so a layout missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    target.tvToolbarTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
    view = finder.findRequiredView(source, R.id.iv_me_photo, "field 'ivUserPhoto'");
    target.ivUserPhoto = finder.castView(view, R.id.iv_me_photo, "field 'ivUserPhoto'");
    view = finder.findRequiredView(source, R.id.tv_me_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_me_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_me_rank_name, "field 'tvRankName'");
    target.tvRankName = finder.castView(view, R.id.tv_me_rank_name, "field 'tvRankName'");
    view = finder.findRequiredView(source, R.id.tv_me_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_me_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_me_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_me_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.ll_apply_task, "field 'llApplyTask' and method 'onClick'");
    target.llApplyTask = finder.castView(view, R.id.ll_apply_task, "field 'llApplyTask'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap opens one screen, not two. All four rows call the same target.onClick, which picks the
    // screen by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dispose_task, "field 'llDisposeTask' and method 'onClick'");
    target.llDisposeTask = finder.castView(view, R.id.ll_dispose_task, "field 'llDisposeTask'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send_mail, "field 'llSendMail' and method 'onClick'");
    target.llSendMail = finder.castView(view, R.id.ll_send_mail, "field 'llSendMail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set; the click listeners stay attached to the views
    // themselves.
    target.tvToolbarTitle = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvRankName = null;
    target.tvCompanyName = null;
    target.tvUserPhone = null;
    target.llApplyTask = null;
    target.llDisposeTask = null;
    target.llSendMail = null;
    target.llSetting = null;
  }
}
