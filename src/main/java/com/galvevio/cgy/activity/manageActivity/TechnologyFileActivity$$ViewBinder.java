/*
 * Connects the views in the technical-file screen's layout to the activity's fields and routes
 * their clicks to it. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. It then attaches a click listener to the back button,
 * the search-clear icon and the three filter headers, and each listener forwards to the target's
 * single onClick. unbind undoes the field assignments so the activity no longer holds these views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

/**
 * The type parameter lets this binder serve any subclass of the activity, because it only touches
 * the bound fields and onClick.
 */
public class TechnologyFileActivity$$ViewBinder<T extends TechnologyFileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each click listener is attached right after
        // its field is cast, so the listener lands on the view just assigned.
        View view;
        // findRequiredView throws when the id is absent from the layout, and the description
        // string names the field and method for that error. A missing view therefore stops binding
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_search_back, "field 'back' and method 'onClick'");
        // castView casts to the declared field type, so a layout view of a different class fails
        // here at bind time rather than later in the activity.
        target.back = finder.castView(view, R.id.tv_search_back, "field 'back'");
        // The debouncing listener drops rapid repeat clicks. Every listener calls the same
        // onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onClick'");
        target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list uses the id swipe_target, which SwipeToLoadLayout looks up as its content
        // child, so the layout id and this field must stay in step.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
        target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
        view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
        target.swipeToLoad = finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
        view = finder.findRequiredView(source, R.id.tv_search_no_technology_file, "field 'tvNoSearch'");
        target.tvNoSearch = finder.castView(view, R.id.tv_search_no_technology_file, "field 'tvNoSearch'");
        view = finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
        target.ivFlagConditions1 = finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
        view = finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
        target.tvConditions1 = finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");
        // The header container is what takes the click. The icon and text bound just above are
        // only restyled by the activity.
        view = finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1' and method 'onClick'");
        target.rlConditions1 = finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
        target.ivFlagConditions2 = finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
        view = finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
        target.tvConditions2 = finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");
        view = finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2' and method 'onClick'");
        target.rlConditions2 = finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
        target.ivFlagConditions3 = finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
        view = finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
        target.tvConditions3 = finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");
        view = finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3' and method 'onClick'");
        target.rlConditions3 = finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    /**
     * Every field assigned in bind is cleared, in the same order. The click listeners stay on the
     * views, which no longer matter once they are released.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.etSearch = null;
        target.ivSearchClear = null;
        target.listView = null;
        target.swipeToLoad = null;
        target.tvNoSearch = null;
        target.ivFlagConditions1 = null;
        target.tvConditions1 = null;
        target.rlConditions1 = null;
        target.ivFlagConditions2 = null;
        target.tvConditions2 = null;
        target.rlConditions2 = null;
        target.ivFlagConditions3 = null;
        target.tvConditions3 = null;
        target.rlConditions3 = null;
        target.llNoData = null;
    }
}
