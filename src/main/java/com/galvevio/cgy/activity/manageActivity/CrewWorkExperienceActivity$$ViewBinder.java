/*
 * Connects CrewWorkExperienceActivity's annotated fields to the views in a given source, and
 * routes two of those views' clicks to its onClick. bind must run after the content view exists,
 * because each lookup is required and the lookup fails when an id is absent. unbind only clears
 * the seven fields and leaves the click listeners on the views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class CrewWorkExperienceActivity$$ViewBinder<T extends CrewWorkExperienceActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The description string only feeds the error message when the id is absent; the same view is
    // then cast into a field and given a listener.
    View backView = (View)finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = ((LinearLayout)finder.castView(backView, R.id.ll_back, "field 'llBack'"));
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // a quick double tap on back calls onClick once.
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // One local is reused for each view that needs no listener; only the two clickable views keep
    // their own locals.
    View view = (View)finder.findRequiredView(source, R.id.tv_x_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view, R.id.tv_x_title, "field 'tvTitle'"));
    view = (View)finder.findRequiredView(source, R.id.tv_experience_job_description, "field 'tvJobDescription'");
    target.tvJobDescription = ((TextView)finder.castView(view, R.id.tv_experience_job_description, "field 'tvJobDescription'"));
    view = (View)finder.findRequiredView(source, R.id.tv_experience_remark, "field 'tvRemark'");
    target.tvRemark = ((TextView)finder.castView(view, R.id.tv_experience_remark, "field 'tvRemark'"));
    View lookCrewInfoView = (View)finder.findRequiredView(source, R.id.btn_look_crew_info, "field 'btnLookCrewInfo' and method 'onClick'");
    target.btnLookCrewInfo = ((Button)finder.castView(lookCrewInfoView, R.id.btn_look_crew_info, "field 'btnLookCrewInfo'"));
    lookCrewInfoView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // Both list fields are cast to NoScrollListView, so the layout must declare that type at these
    // ids or the cast fails.
    view = (View)finder.findRequiredView(source, R.id.ll_crew_work_experience_situation, "field 'llSituation'");
    target.llSituation = ((NoScrollListView)finder.castView(view, R.id.ll_crew_work_experience_situation, "field 'llSituation'"));
    view = (View)finder.findRequiredView(source, R.id.ll_crew_work_experience_ship_info, "field 'llShipInfo'");
    target.llShipInfo = ((NoScrollListView)finder.castView(view, R.id.ll_crew_work_experience_ship_info, "field 'llShipInfo'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // Fields are cleared in bind's order, so that bound views stop being referenced once the
    // target lets go of them.
    target.llBack = null;
    target.tvTitle = null;
    target.tvJobDescription = null;
    target.tvRemark = null;
    target.btnLookCrewInfo = null;
    target.llSituation = null;
    target.llShipInfo = null;
  }
}
