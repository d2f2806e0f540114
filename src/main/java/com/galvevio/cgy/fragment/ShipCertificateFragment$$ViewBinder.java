/*
 * Finds the fragment's list, swipe-to-load layout and empty-data placeholder in its layout by id
 * and assigns them to its fields, then clears those fields again on unbind.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class ShipCertificateFragment$$ViewBinder<T extends ShipCertificateFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the error ButterKnife reports when a required id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'listview'");
        target.listview = finder.castView(view, R.id.swipe_target, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
        target.swipeToLoad = finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        // Dropping these references lets the fragment release its views once ButterKnife.unbind
        // runs from onDestroyView.
        target.listview = null;
        target.swipeToLoad = null;
        target.llNoData = null;
    }
}
