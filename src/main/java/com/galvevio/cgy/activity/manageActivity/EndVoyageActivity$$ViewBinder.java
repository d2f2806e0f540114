/*
 * Connects EndVoyageActivity's annotated fields to the views in a given source. Four of those
 * views, back, OK, cancel and the end-date text, send their clicks to the target's onClick. Every
 * lookup is required, so bind needs the content view in place beforehand. unbind clears the six
 * fields and does not remove listeners.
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

public class EndVoyageActivity$$ViewBinder<T extends EndVoyageActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // The back view keeps its own local, while the later views reuse one local that is reassigned
    // before each listener is attached.
    View backView = (View)finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = ((LinearLayout)finder.castView(backView, R.id.ll_toolbar_back, "field 'back'"));
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    View view = (View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = ((TextView)finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'"));
    view = (View)finder.findRequiredView(source, R.id.btn_ok_end_voyage, "field 'btnOk' and method 'onClick'");
    target.btnOk = ((Button)finder.castView(view, R.id.btn_ok_end_voyage, "field 'btnOk'"));
    // Each listener captures the final target, not the local, so reassigning view afterwards does
    // not change which object handles the click.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btn_cancel_end_voyage, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = ((Button)finder.castView(view, R.id.btn_cancel_end_voyage, "field 'btnCancel'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The end-date text is clickable as well, and its taps reach onClick, which opens the time
    // picker.
    view = (View)finder.findRequiredView(source, R.id.tv_voyage_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = ((TextView)finder.castView(view, R.id.tv_voyage_end_date, "field 'tvEndDate'"));
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The oil list needs no listener; its row inputs are read later through its children.
    view = (View)finder.findRequiredView(source, R.id.lv_end_voyage, "field 'lvOilInfo'");
    target.lvOilInfo = ((NoScrollListView)finder.castView(view, R.id.lv_end_voyage, "field 'lvOilInfo'"));
  }
  
  @Override
  public void unbind(T target)
  {
    // The fields are nulled one by one, so the target holds none of the bound views after unbind.
    target.back = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.tvEndDate = null;
    target.lvOilInfo = null;
  }
}
