/*
 * Connects MyApplyTaskActivity's view fields to its layout. bind looks up each id under the given
 * source through the finder, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same fourteen fields back to null. The activity's onCreate reaches bind
 * through ButterKnife.bind(this), so these fields hold views only after that call.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

/**
 * The type bound T lets one binder serve MyApplyTaskActivity and its subclasses. The fields it
 * writes are package-private in the activity, which is why this class sits in the same package.
 */
public class MyApplyTaskActivity$$ViewBinder<T extends MyApplyTaskActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        // findRequiredView raises an error if the id is absent from source, and the quoted field
        // text names the field in that error. castView reports a wrong widget type with the same
        // text, so a changed widget in the layout fails here rather than later in the activity.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
        target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");

        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");

        view = finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
        target.tvConditions1 = (TextView) finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");

        view = finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
        target.ivFlagConditions1 = (ImageView) finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");

        view = finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1'");
        target.rlConditions1 = (RelativeLayout) finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");

        view = finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
        target.tvConditions2 = (TextView) finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");

        view = finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
        target.ivFlagConditions2 = (ImageView) finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");

        view = finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2'");
        target.rlConditions2 = (RelativeLayout) finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");

        view = finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
        target.tvConditions3 = (TextView) finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");

        view = finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
        target.ivFlagConditions3 = (ImageView) finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");

        view = finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3'");
        target.rlConditions3 = (RelativeLayout) finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");

        // The list is found under swipe_target, the id SwipeToLoadLayout uses for its scrolling
        // content, and is stored as listView.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");

        view = finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
        target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");

        view = finder.findRequiredView(source, R.id.ll_no_my_task, "field 'llNoTask'");
        target.llNoTask = (LinearLayout) finder.castView(view, R.id.ll_no_my_task, "field 'llNoTask'");
    }

    /**
     * Clearing every bound field lets the views be released once the activity is done with them;
     * any access after unbind sees null.
     */
    @Override
    public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.tvConditions1 = null;
        target.ivFlagConditions1 = null;
        target.rlConditions1 = null;
        target.tvConditions2 = null;
        target.ivFlagConditions2 = null;
        target.rlConditions2 = null;
        target.tvConditions3 = null;
        target.ivFlagConditions3 = null;
        target.rlConditions3 = null;
        target.listView = null;
        target.swipeToLoad = null;
        target.llNoTask = null;
    }
}
