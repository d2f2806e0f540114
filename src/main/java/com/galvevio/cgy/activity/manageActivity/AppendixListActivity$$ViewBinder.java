/*
 * Connects AppendixListActivity's four @Bind fields to the back button, toolbar title, list and
 * empty-state views of its layout. bind looks each id up as a required view and casts it to the
 * field's type. No listeners are attached here, since the activity sets its own back click. unbind
 * nulls the same four fields.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class AppendixListActivity$$ViewBinder<T extends AppendixListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view ;
        // findRequiredView raises an error quoting this description when the id is missing from
        // the layout.
        view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'llBack'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'llBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.rv_appendix, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.rv_appendix, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_appendix, "field 'llNoAppendix'");
        target.llNoAppendix = (LinearLayout) finder.castView(view, R.id.ll_no_appendix, "field 'llNoAppendix'");
    }

    @Override
    public void unbind(T target) {
        target.llBack = null;
        target.toolbarTitle = null;
        target.recyclerView = null;
        target.llNoAppendix = null;
    }
}
