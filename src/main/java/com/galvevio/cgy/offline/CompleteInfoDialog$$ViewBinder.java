/*
 * Wires CompleteInfoDialog's widgets. bind looks up each required view in the source and stores it
 * in the dialog's matching field. It also routes clicks on the date, OK and cancel views to the
 * dialog's single onClick. unbind nulls those four fields so the dialog no longer holds the views.
 */
package com.galvevio.cgy.offline;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class CompleteInfoDialog$$ViewBinder<T extends CompleteInfoDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field from the
        // description string, so a renamed layout id fails at bind time.
        view = finder.findRequiredView(source, R.id.tv_offline_complete_pop_date, "field 'tvCompleteDate' and method 'onClick'");
        target.tvCompleteDate = finder.castView(view, R.id.tv_offline_complete_pop_date, "field 'tvCompleteDate'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_offline_complete_pop_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = finder.castView(view, R.id.tv_offline_complete_pop_ok, "field 'tvOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_offline_complete_pop_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_offline_complete_pop_cancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // etContent only takes input, so no listener is attached.
        view = finder.findRequiredView(source, R.id.et_offline_complete_pop_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_offline_complete_pop_content, "field 'etContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvCompleteDate = null;
        target.tvOk = null;
        target.tvCancel = null;
        target.etContent = null;
    }
}
