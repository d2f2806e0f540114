/*
 * Finds each required view of the activity's content by id, casts it to its field's type and
 * stores it on the activity, and unbind clears those same ten fields. The activity's onCreate
 * triggers bind through ButterKnife.bind(this). The views are looked up in source, so its content
 * view must already be set when bind runs.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.NoScrollListView;

public class EditPurchaseQuotePlanActivity$$ViewBinder<T extends EditPurchaseQuotePlanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error, rather than returning null, when the id is absent.
        // The quoted string names the field in that error message.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack'");
        // castView checks the found view against the field's type, so a layout whose widget has a
        // different class fails here, not later in the activity.
        target.toolbarBack = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.btn_ok_write_purchase_info, "field 'btnOk'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok_write_purchase_info, "field 'btnOk'");
        view = finder.findRequiredView(source, R.id.btn_cancel_write_purchase_info, "field 'btnCancel'");
        target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel_write_purchase_info, "field 'btnCancel'");
        view = finder.findRequiredView(source, R.id.et_write_supplier, "field 'etSupplier'");
        target.etSupplier = (EditText) finder.castView(view, R.id.et_write_supplier, "field 'etSupplier'");
        view = finder.findRequiredView(source, R.id.et_write_supplier_price, "field 'etSupplierPrice'");
        target.etSupplierPrice = (EditText) finder.castView(view, R.id.et_write_supplier_price, "field 'etSupplierPrice'");
        view = finder.findRequiredView(source, R.id.et_write_remark, "field 'etRemark'");
        target.etRemark = (EditText) finder.castView(view, R.id.et_write_remark, "field 'etRemark'");
        view = finder.findRequiredView(source, R.id.tv_purchase_write_up_file, "field 'tvUpFile'");
        target.tvUpFile = (TextView) finder.castView(view, R.id.tv_purchase_write_up_file, "field 'tvUpFile'");
        view = finder.findRequiredView(source, R.id.lv_purchase_write_file, "field 'lvUpFile'");
        target.lvUpFile = (NoScrollListView) finder.castView(view, R.id.lv_purchase_write_file, "field 'lvUpFile'");
        // The divider is kept as a plain View because the activity only toggles its visibility, so
        // no cast is needed.
        view = finder.findRequiredView(source, R.id.line4_purchase_write, "field 'dividerFile'");
        target.dividerFile = view;
    }

    @Override
    public void unbind(T target) {
        // Every field assigned in bind is set back to null here, so the activity holds no view
        // references after unbinding.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.btnOk = null;
        target.btnCancel = null;
        target.etSupplier = null;
        target.etSupplierPrice = null;
        target.etRemark = null;
        target.tvUpFile = null;
        target.lvUpFile = null;
        target.dividerFile = null;
    }
}
