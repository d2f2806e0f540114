/*
 * Binds EditCrewCertificateActivity's thirteen fields to views of the edit-certificate layout and
 * sends clicks on six of them to target.onClick. bind finds each id under source through finder,
 * casts the view to the declared field type and assigns it. The back, OK, cancel, issue-date,
 * due-date and upload views also get a click listener that passes the view on, and onClick
 * switches on its id. unbind nulls all thirteen fields.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class EditCrewCertificateActivity$$ViewBinder<T extends EditCrewCertificateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar back view is bound to the field named back; onClick handles it the same way as
    // the cancel button.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    // Each listener passes the tapped view, so the single onClick can tell the six click sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    // OK runs validation and, if it passes, the save request.
    view = finder.findRequiredView(source, R.id.btn_ok_edit_crew_certificate, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_ok_edit_crew_certificate, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel finishes the activity without saving.
    view = finder.findRequiredView(source, R.id.btn_cancel_edit_crew_certificate, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel_edit_crew_certificate, "field 'btnCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvCrewName shows the crew name and rank, and it also serves as the anchor for the upload
    // popup.
    view = finder.findRequiredView(source, R.id.tv_edit_crew_certificate_crew_name, "field 'tvCrewName'");
    target.tvCrewName = finder.castView(view, R.id.tv_edit_crew_certificate_crew_name, "field 'tvCrewName'");
    // Three editable text fields follow; their text is read when saving.
    view = finder.findRequiredView(source, R.id.et_edit_crew_certificate_name, "field 'etCertificateName'");
    target.etCertificateName = finder.castView(view, R.id.et_edit_crew_certificate_name, "field 'etCertificateName'");
    view = finder.findRequiredView(source, R.id.et_edit_crew_certificate_code, "field 'etCertificateCode'");
    target.etCertificateCode = finder.castView(view, R.id.et_edit_crew_certificate_code, "field 'etCertificateCode'");
    view = finder.findRequiredView(source, R.id.et_edit_crew_certificate_issue_agency, "field 'etIssueAgency'");
    target.etIssueAgency = finder.castView(view, R.id.et_edit_crew_certificate_issue_agency, "field 'etIssueAgency'");
    // Tapping the issue date opens its picker, and the picked date is written back into this same
    // view.
    view = finder.findRequiredView(source, R.id.tv_edit_crew_certificate_issue_date, "field 'tvIssueDate' and method 'onClick'");
    target.tvIssueDate = finder.castView(view, R.id.tv_edit_crew_certificate_issue_date, "field 'tvIssueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The due date works the same way, with its own picker.
    view = finder.findRequiredView(source, R.id.tv_edit_crew_certificate_due_date, "field 'tvDueDate' and method 'onClick'");
    target.tvDueDate = finder.castView(view, R.id.tv_edit_crew_certificate_due_date, "field 'tvDueDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The warning-days text is parsed as an int when saving; empty text becomes 0.
    view = finder.findRequiredView(source, R.id.et_edit_crew_certificate_warning_days, "field 'etWarningDays'");
    target.etWarningDays = finder.castView(view, R.id.et_edit_crew_certificate_warning_days, "field 'etWarningDays'");
    // The upload view opens the camera/gallery popup.
    view = finder.findRequiredView(source, R.id.tv_edit_crew_certificate_upfile, "field 'tvUpfile' and method 'onClick'");
    target.tvUpfile = finder.castView(view, R.id.tv_edit_crew_certificate_upfile, "field 'tvUpfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout's view must be a NoScrollListView; castView fails otherwise.
    view = finder.findRequiredView(source, R.id.lv_edit_crew_certificate_file, "field 'lvFile'");
    target.lvFile = finder.castView(view, R.id.lv_edit_crew_certificate_file, "field 'lvFile'");
  }

  /**
   * Clears all thirteen fields; the target must not use them after this call.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.tvCrewName = null;
    target.etCertificateName = null;
    target.etCertificateCode = null;
    target.etIssueAgency = null;
    target.tvIssueDate = null;
    target.tvDueDate = null;
    target.etWarningDays = null;
    target.tvUpfile = null;
    target.lvFile = null;
  }
}
