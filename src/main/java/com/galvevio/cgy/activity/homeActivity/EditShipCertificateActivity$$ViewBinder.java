/*
 * Connects the edit-certificate screen's widgets to the activity's fields and sends taps on seven
 * of them to its onClick method. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. Views that have a click handler also get a debouncing listener
 * that passes the tapped view on. unbind clears every field again, so bind must run after the
 * layout is set and before any field is read.
 */
package com.galvevio.cgy.activity.homeActivity;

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
 * T is bounded by the activity type so the binder can write that activity's package-visible fields
 * directly, and the same binder works for any subclass of it.
 */
public class EditShipCertificateActivity$$ViewBinder<T extends EditShipCertificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The local view is reused for every lookup, so each click listener has to be attached before
    // view is reassigned to the next widget.
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent from source, so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    // castView reports a view whose class does not fit the field type in the same way, naming the
    // field.
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a quick double tap
    // on a button such as OK reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which tells the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_ok_edit_ship_certificate, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok_edit_ship_certificate, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel_edit_ship_certificate, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel_edit_ship_certificate, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_ship_certificate_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_edit_ship_certificate_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_name, "field 'etCertificateName'");
    target.etCertificateName = finder.castView(view, R.id.et_edit_ship_certificate_name, "field 'etCertificateName'");
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_code, "field 'etCertificateCode'");
    target.etCertificateCode = finder.castView(view, R.id.et_edit_ship_certificate_code, "field 'etCertificateCode'");
    view = finder.findRequiredView(source, R.id.tv_edit_ship_certificate_sort, "field 'tvCertificateSort' and method 'onClick'");
    target.tvCertificateSort = finder.castView(view, R.id.tv_edit_ship_certificate_sort, "field 'tvCertificateSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_type, "field 'etCertificateType'");
    target.etCertificateType = finder.castView(view, R.id.et_edit_ship_certificate_type, "field 'etCertificateType'");
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_issue_agency, "field 'etIssueAgency'");
    target.etIssueAgency = finder.castView(view, R.id.et_edit_ship_certificate_issue_agency, "field 'etIssueAgency'");
    view = finder.findRequiredView(source, R.id.tv_edit_ship_certificate_issue_date, "field 'tvIssueDate' and method 'onClick'");
    target.tvIssueDate = finder.castView(view, R.id.tv_edit_ship_certificate_issue_date, "field 'tvIssueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_ship_certificate_due_date, "field 'tvDueDate' and method 'onClick'");
    target.tvDueDate = finder.castView(view, R.id.tv_edit_ship_certificate_due_date, "field 'tvDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_warning_days, "field 'etWarningDays'");
    target.etWarningDays = finder.castView(view, R.id.et_edit_ship_certificate_warning_days, "field 'etWarningDays'");
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_order, "field 'etShowOrder'");
    target.etShowOrder = finder.castView(view, R.id.et_edit_ship_certificate_order, "field 'etShowOrder'");
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_edit_ship_certificate_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_edit_ship_certificate_upfile, "field 'tvUpfile' and method 'onClick'");
    target.tvUpfile = finder.castView(view, R.id.tv_edit_ship_certificate_upfile, "field 'tvUpfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view at this id must be the custom list class declared on the field, or the cast fails.
    view = finder.findRequiredView(source, R.id.lv_edit_ship_certificate_file, "field 'lvFile'");
    target.lvFile = finder.castView(view, R.id.lv_edit_ship_certificate_file, "field 'lvFile'");
    // Each lookup is independent, so the order of lookups here need not follow the order of the
    // fields in the activity.
    view = finder.findRequiredView(source, R.id.et_edit_ship_certificate_responsibleDpt, "field 'etResponsibleDpt'");
    target.etResponsibleDpt = finder.castView(view, R.id.et_edit_ship_certificate_responsibleDpt, "field 'etResponsibleDpt'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the listeners set in bind stay on the views and still
    // reach target through the captured final parameter.
    target.back = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.tvShipName = null;
    target.etCertificateName = null;
    target.etCertificateCode = null;
    target.tvCertificateSort = null;
    target.etCertificateType = null;
    target.etIssueAgency = null;
    target.tvIssueDate = null;
    target.tvDueDate = null;
    target.etWarningDays = null;
    target.etShowOrder = null;
    target.etRemark = null;
    target.tvUpfile = null;
    target.lvFile = null;
    target.etResponsibleDpt = null;
  }
}
