/*
 * Wires HomeFragment's views during ButterKnife.bind in BaseFragment.onCreateView. It assigns the
 * two count texts and the crew-certificate row to fields, and gives seven clickable rows a
 * debounced listener that forwards to target.onClick. unbind clears only the three fields; the
 * listeners stay on the views.
 */
package com.galvevio.cgy.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_task_count, "field 'tvTaskCount'");
    target.tvTaskCount = finder.castView(view, R.id.tv_task_count, "field 'tvTaskCount'");
    view = finder.findRequiredView(source, R.id.tv_mail_count, "field 'tvMailCount'");
    target.tvMailCount = finder.castView(view, R.id.tv_mail_count, "field 'tvMailCount'");
    // The crew-certificate row is both a field and a click target, so one lookup serves both and
    // its description names both.
    view = finder.findRequiredView(source, R.id.ll_crew_certificate, "field 'llCrewCertificate' and method 'onClick'");
    target.llCrewCertificate = finder.castView(view, R.id.ll_crew_certificate, "field 'llCrewCertificate'");
    // DebouncingOnClickListener is ButterKnife's guard against repeated clicks, and doClick runs
    // only for a click it lets through. Every row funnels into the same onClick, which tells the
    // rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The remaining rows have no field, so their view is looked up only to attach the listener.
    view = finder.findRequiredView(source, R.id.ll_task, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ship_certificate, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_voyage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_engine_report, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTaskCount = null;
    target.tvMailCount = null;
    target.llCrewCertificate = null;
  }
}
