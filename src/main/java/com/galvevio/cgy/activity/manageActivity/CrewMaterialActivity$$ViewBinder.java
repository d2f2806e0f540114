/*
 * Connects CrewMaterialActivity's annotated view fields to the views in its layout and routes
 * their clicks back to it. bind looks up each view by resource id through the Finder and casts it
 * into the matching field. For the back button, the search icon and both filter headers, it also
 * installs a DebouncingOnClickListener that calls the activity's single onClick. unbind clears the
 * same twelve fields so the activity no longer references the views; bind must run before any of
 * those fields is read.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class CrewMaterialActivity$$ViewBinder<T extends CrewMaterialActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is not in the layout; the quoted text names the field
        // and method so that the failure message says which binding broke.
        view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");

        // The listener goes on the view just stored in back, before the variable view is reused.
        // The debouncing wrapper suppresses rapid repeat clicks, and target.onClick tells the four
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });

        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_crew_material_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = finder.castView(view, R.id.iv_crew_material_search, "field 'ivSearch'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });

        view = (View) finder.findRequiredView(source, R.id.iv_flag_filter1, "field 'ivFlagFilter1'");
        target.ivFlagFilter1 = finder.castView(view, R.id.iv_flag_filter1, "field 'ivFlagFilter1'");
        view = (View) finder.findRequiredView(source, R.id.tv_filter1, "field 'tvFilter1'");
        target.tvFilter1 = finder.castView(view, R.id.tv_filter1, "field 'tvFilter1'");
        // Both filter headers follow the same pattern; their clicks reach the onClick branches
        // that open the ship and rank pop-ups.
        view = (View) finder.findRequiredView(source, R.id.rl_filter1, "field 'rlFilter1' and method 'onClick'");
        target.rlFilter1 = finder.castView(view, R.id.rl_filter1, "field 'rlFilter1'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });

        view = (View) finder.findRequiredView(source, R.id.iv_flag_filter2, "field 'ivFlagFilter2'");
        target.ivFlagFilter2 = finder.castView(view, R.id.iv_flag_filter2, "field 'ivFlagFilter2'");
        view = (View) finder.findRequiredView(source, R.id.tv_filter2, "field 'tvFilter2'");
        target.tvFilter2 = finder.castView(view, R.id.tv_filter2, "field 'tvFilter2'");
        view = (View) finder.findRequiredView(source, R.id.rl_filter2, "field 'rlFilter2' and method 'onClick'");
        target.rlFilter2 = finder.castView(view, R.id.rl_filter2, "field 'rlFilter2'");

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }

        });

        // The ListView field is found under the id swipe_target, not under an id named after the
        // list.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
        target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.stl_crew_material, "field 'swipeToLoadLayout'");
        target.swipeToLoadLayout = finder.castView(view, R.id.stl_crew_material, "field 'swipeToLoadLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        // Every field bound above is cleared, so any code touching these views after unbind sees
        // null.
        target.back = null;
        target.toolbarTitle = null;
        target.ivSearch = null;
        target.ivFlagFilter1 = null;
        target.tvFilter1 = null;
        target.rlFilter1 = null;
        target.ivFlagFilter2 = null;
        target.tvFilter2 = null;
        target.rlFilter2 = null;
        target.listView = null;
        target.swipeToLoadLayout = null;
        target.llNoData = null;

    }
}
