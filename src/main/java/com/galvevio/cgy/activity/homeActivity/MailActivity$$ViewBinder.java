/*
 * Binds MailActivity's six view fields by id and wires the back row and the add icon to the
 * activity's onClick(View). The tab layout, pager and llNotice are bound without listeners. unbind
 * sets all six fields to null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class MailActivity$$ViewBinder<T extends MailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // The add icon is wired even when initView hides it from users without the create permission;
    // a view set to GONE receives no taps.
    view = finder.findRequiredView(source, R.id.iv_add_notice, "field 'ivAddNotice' and method 'onClick'");
    target.ivAddNotice = finder.castView(view, R.id.iv_add_notice, "field 'ivAddNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llNotice is the view the activity passes as the anchor when it shows its popup.
    view = finder.findRequiredView(source, R.id.activity_notice, "field 'llNotice'");
    target.llNotice = finder.castView(view, R.id.activity_notice, "field 'llNotice'");
    view = finder.findRequiredView(source, R.id.tab_notice, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_notice, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_notice, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_notice, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // The pager adapter and the listeners the activity sets up are not touched here; only the
    // field references are cleared.
    target.back = null;
    target.toolbarTitle = null;
    target.ivAddNotice = null;
    target.llNotice = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
