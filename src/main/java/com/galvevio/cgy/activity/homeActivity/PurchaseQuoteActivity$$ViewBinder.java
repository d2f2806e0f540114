/*
 * Binds the views of the quote screen's layout to PurchaseQuoteActivity's fields and releases them
 * again. bind looks up each ID in the source with findRequiredView, casts the view to the field's
 * type with castView and stores it on the target. For the back row, the commit button and the
 * add-quote text it also installs a click listener that forwards to the target's single onClick.
 * unbind nulls every field that bind set.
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

public class PurchaseQuoteActivity$$ViewBinder<T extends PurchaseQuoteActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each description string names the field, and also the method when a listener is added, so a
     * missing view or a view of the wrong class fails with a message naming the binding that
     * broke; bind throws rather than leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
        target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        // DebouncingOnClickListener drops a repeat click that arrives before clicks are
        // re-enabled, so a quick double tap on a bound view calls onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_purchase_quote_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (Button) finder.castView(view, R.id.btn_purchase_quote_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_quote_supplier, "field 'tvSupplier'");
        target.tvSupplier = (TextView) finder.castView(view, R.id.tv_quote_supplier, "field 'tvSupplier'");
        view = (View) finder.findRequiredView(source, R.id.tv_quote_supply_price, "field 'tvSupplyPrice'");
        target.tvSupplyPrice = (TextView) finder.castView(view, R.id.tv_quote_supply_price, "field 'tvSupplyPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_quote_remark, "field 'tvRemark'");
        target.tvRemark = (TextView) finder.castView(view, R.id.tv_quote_remark, "field 'tvRemark'");
        view = (View) finder.findRequiredView(source, R.id.et_approved_num, "field 'etApprovedNum'");
        target.etApprovedNum = (EditText) finder.castView(view, R.id.et_approved_num, "field 'etApprovedNum'");
        view = (View) finder.findRequiredView(source, R.id.lv_quote_plan, "field 'lvQuotePlan'");
        target.lvQuotePlan = (NoScrollListView) finder.castView(view, R.id.lv_quote_plan, "field 'lvQuotePlan'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_quote, "field 'tvAddQuote' and method 'onClick'");
        target.tvAddQuote = (TextView) finder.castView(view, R.id.tv_add_quote, "field 'tvAddQuote'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * After this runs, the target's view fields are null, so code in the activity must not touch
     * them.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.btnCommit = null;
        target.tvSupplier = null;
        target.tvSupplyPrice = null;
        target.tvRemark = null;
        target.etApprovedNum = null;
        target.lvQuotePlan = null;
        target.tvAddQuote = null;
    }
}
