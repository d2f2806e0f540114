/*
 * Connects a FeedBackActivity to its layout. bind looks up each required view by resource id in
 * the source, casts it into the matching target field, and sends clicks on the back row and the
 * commit button to the target's single onClick handler. unbind clears the same four fields so the
 * activity stops referring to the views.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;

import com.galvevio.cgy.R;

public class FeedBackActivity$$ViewBinder<T extends com.galvevio.cgy.activity.meActivity.FeedBackActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text is the description the finder reports if this id is missing from the
        // layout, naming both the field and the click method that depend on it.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack' and method 'onClick'");
        target.toolbarBack = finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
        // Clicks go through ButterKnife's debouncing listener, so rapid repeated taps are filtered
        // before onClick, which tells the two sources apart by view id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_coment, "field 'edt_coment'");
        target.edt_coment = finder.castView(view, R.id.edt_coment, "field 'edt_coment'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.btn_feedback_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = finder.castView(view, R.id.btn_feedback_commit, "field 'btnCommit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.toolbarBack = null;
        target.edt_coment = null;
        target.toolbarTitle = null;
        target.btnCommit = null;
    }
}
