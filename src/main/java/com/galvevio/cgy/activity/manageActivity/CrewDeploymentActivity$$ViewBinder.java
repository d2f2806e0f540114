/*
 * Wires the crew deployment screen's views into CrewDeploymentActivity and hooks up its click
 * handlers. bind looks up each view by resource id in the given source, casts it to the field's
 * type and stores it on the target. Four of the views (back, add, crew count and ship filter) also
 * get a debouncing listener that forwards to the target's single onClick, which switches on the
 * view id. unbind clears the same twelve fields so the target no longer holds views after
 * teardown.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class CrewDeploymentActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.CrewDeploymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, using the description string to name
    // the field and method, so every view listed here must exist in activity_crew_deployment.
    view = finder.findRequiredView(source, R.id.tv_back_crew_deployment, "field 'tvBack' and method 'onClick'");
    target.tvBack = finder.castView(view, R.id.tv_back_crew_deployment, "field 'tvBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_crew_deployment, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title_crew_deployment, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_add_crew_deployment, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = finder.castView(view, R.id.iv_add_crew_deployment, "field 'ivAdd'");
    // The add button shares the same onClick as the other clickable views; onClick tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number_crew_deployment, "field 'tvSeamanNumber' and method 'onClick'");
    target.tvSeamanNumber = finder.castView(view, R.id.tv_number_crew_deployment, "field 'tvSeamanNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_seaman_crew_deployment, "field 'lvSeaman'");
    target.lvSeaman = finder.castView(view, R.id.lv_seaman_crew_deployment, "field 'lvSeaman'");
    view = finder.findRequiredView(source, R.id.rl_situation_crew_deployment, "field 'rlShipPlan'");
    target.rlShipPlan = finder.castView(view, R.id.rl_situation_crew_deployment, "field 'rlShipPlan'");
    view = finder.findRequiredView(source, R.id.tv_filter_crew_deployment, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter_crew_deployment, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.iv_flag_filter_crew_deployment, "field 'ivFlagFilter'");
    target.ivFlagFilter = finder.castView(view, R.id.iv_flag_filter_crew_deployment, "field 'ivFlagFilter'");
    view = finder.findRequiredView(source, R.id.rl_filter_crew_deployment, "field 'rlFilterShipPlan' and method 'onClick'");
    target.rlFilterShipPlan = finder.castView(view, R.id.rl_filter_crew_deployment, "field 'rlFilterShipPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_crew_deployment, "field 'lineShipPlan'");
    // lineShipPlan is declared as a plain View, so the found view is stored without a cast.
    target.lineShipPlan = view;
    view = finder.findRequiredView(source, R.id.ll_crew_deployment, "field 'llShipPlan'");
    target.llShipPlan = finder.castView(view, R.id.ll_crew_deployment, "field 'llShipPlan'");
    view = finder.findRequiredView(source, R.id.ll_no_crew_deployment, "field 'llNoShipPlan'");
    target.llNoShipPlan = finder.castView(view, R.id.ll_no_crew_deployment, "field 'llNoShipPlan'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind fills; a field added to bind must also be
    // nulled here, or the target keeps a reference to the old view.
    target.tvBack = null;
    target.tvTitle = null;
    target.ivAdd = null;
    target.tvSeamanNumber = null;
    target.lvSeaman = null;
    target.rlShipPlan = null;
    target.tvFilter = null;
    target.ivFlagFilter = null;
    target.rlFilterShipPlan = null;
    target.lineShipPlan = null;
    target.llShipPlan = null;
    target.llNoShipPlan = null;
  }
}
