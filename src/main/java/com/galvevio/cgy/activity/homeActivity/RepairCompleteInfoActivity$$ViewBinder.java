/*
 * Wires RepairCompleteInfoActivity's annotated fields to its layout views and sends clicks on
 * three of them to its onClick. bind looks up each view by id in source and casts it into the
 * matching target field. For the date, OK and cancel views it also attaches a debouncing listener
 * that passes the clicked view on. unbind only sets the six fields back to null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.MyGridView;

public class RepairCompleteInfoActivity$$ViewBinder<T extends RepairCompleteInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so every field is set once bind returns.
        view = finder.findRequiredView(source, R.id.tv_maintain_complete_date_text, "field 'tvDateText'");
        target.tvDateText = finder.castView(view, R.id.tv_maintain_complete_date_text, "field 'tvDateText'");
        view = finder.findRequiredView(source, R.id.tv_maintain_complete_date, "field 'tvCompleteDate' and method 'onClick'");
        target.tvCompleteDate = finder.castView(view, R.id.tv_maintain_complete_date, "field 'tvCompleteDate'");
        // The listener goes on the view just found, before the shared local is reassigned to the
        // next lookup; the listener reads target, not that local.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_maintain_complete_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_maintain_complete_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.gv_maintain_complete_photo, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gv_maintain_complete_photo, "field 'gridView'");
        view = finder.findRequiredView(source, R.id.tv_maintain_complete_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = finder.castView(view, R.id.tv_maintain_complete_ok, "field 'tvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_maintain_complete_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_maintain_complete_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Listeners attached in bind stay on the views; only the target's references to them are
     * cleared.
     */
    @Override
    public void unbind(T target) {
        target.tvDateText = null;
        target.tvCompleteDate = null;
        target.etContent = null;
        target.gridView = null;
        target.tvOk = null;
        target.tvCancel = null;
    }
}
