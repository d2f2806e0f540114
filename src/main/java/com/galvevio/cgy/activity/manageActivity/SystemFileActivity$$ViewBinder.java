/*
 * Binds the five required views of a SystemFileActivity by id, casting each into the matching
 * field of the target activity. It also sends clicks on the back text and on the clear icon to the
 * activity's onClick through a debouncing listener. unbind sets the same fields back to null, so
 * the activity no longer references the views after teardown.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class SystemFileActivity$$ViewBinder<T extends SystemFileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, so
    // every id bound here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_search_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.tv_search_back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field gets no listener here, because its text watcher is attached by the activity
    // itself in initListener.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onClick'");
    target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_system_file, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_system_file, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager_system_file, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager_system_file, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.back = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
