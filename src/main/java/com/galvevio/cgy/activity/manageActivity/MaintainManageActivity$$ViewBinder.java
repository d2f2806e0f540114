/*
 * Binds the activity's view fields to the views in its inflated layout, and clears them again
 * later. bind goes through a fixed list of resource ids. For each one it looks the view up in the
 * source through the finder, casts it to the field's declared widget type and assigns it on the
 * target. unbind sets every one of those fields back to null. The ids, field names and widget
 * types here must match the @Bind declarations in the activity and the views present in its
 * layout.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galvevio.cgy.R;

public class MaintainManageActivity$$ViewBinder<T extends MaintainManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each found view is only needed until it is
        // cast and stored on the target.
        View view;
        // Each lookup is a required one. The quoted field description is what the finder reports
        // when the id is absent from the layout or the view has another type, so a layout that
        // lacks any of these ids fails during binding instead of leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back'");
        target.back = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
        target.ivFlagConditions1 = (ImageView) finder.castView(view, R.id.iv_flag_conditions1, "field 'ivFlagConditions1'");
        view = (View) finder.findRequiredView(source, R.id.tv_conditions1, "field 'tvConditions1'");
        target.tvConditions1 = (TextView) finder.castView(view, R.id.tv_conditions1, "field 'tvConditions1'");
        view = (View) finder.findRequiredView(source, R.id.rl_conditions1, "field 'rlConditions1'");
        target.rlConditions1 = (RelativeLayout) finder.castView(view, R.id.rl_conditions1, "field 'rlConditions1'");
        view = (View) finder.findRequiredView(source, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
        target.ivFlagConditions2 = (ImageView) finder.castView(view, R.id.iv_flag_conditions2, "field 'ivFlagConditions2'");
        view = (View) finder.findRequiredView(source, R.id.tv_conditions2, "field 'tvConditions2'");
        target.tvConditions2 = (TextView) finder.castView(view, R.id.tv_conditions2, "field 'tvConditions2'");
        view = (View) finder.findRequiredView(source, R.id.rl_conditions2, "field 'rlConditions2'");
        target.rlConditions2 = (RelativeLayout) finder.castView(view, R.id.rl_conditions2, "field 'rlConditions2'");
        view = (View) finder.findRequiredView(source, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
        target.ivFlagConditions3 = (ImageView) finder.castView(view, R.id.iv_flag_conditions3, "field 'ivFlagConditions3'");
        view = (View) finder.findRequiredView(source, R.id.tv_conditions3, "field 'tvConditions3'");
        target.tvConditions3 = (TextView) finder.castView(view, R.id.tv_conditions3, "field 'tvConditions3'");
        view = (View) finder.findRequiredView(source, R.id.rl_conditions3, "field 'rlConditions3'");
        target.rlConditions3 = (RelativeLayout) finder.castView(view, R.id.rl_conditions3, "field 'rlConditions3'");
        // The list is found under the swipe_target id, the id SwipeToLoadLayout looks for on its
        // scrolling child, so renaming it in the layout would also affect the pull-to-refresh
        // container.
        view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
        target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.swipe_to_load, "field 'swipeToLoad'");
        target.swipeToLoad = (SwipeToLoadLayout) finder.castView(view, R.id.swipe_to_load, "field 'swipeToLoad'");
        view = (View) finder.findRequiredView(source, R.id.ll_offline_data, "field 'llOfflineData'");
        target.llOfflineData = (LinearLayout) finder.castView(view, R.id.ll_offline_data, "field 'llOfflineData'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    @Override
    public void unbind(T target) {
        target.back = null;
        target.toolbarTitle = null;
        target.ivFlagConditions1 = null;
        target.tvConditions1 = null;
        target.rlConditions1 = null;
        target.ivFlagConditions2 = null;
        target.tvConditions2 = null;
        target.rlConditions2 = null;
        target.ivFlagConditions3 = null;
        target.tvConditions3 = null;
        target.rlConditions3 = null;
        target.listView = null;
        target.swipeToLoad = null;
        target.llOfflineData = null;
        target.llNoData = null;
    }
}
