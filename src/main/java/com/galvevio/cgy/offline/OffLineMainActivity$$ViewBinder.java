/*
 * Looks up the offline main screen's toolbar title, maintenance tile and grid by id, casts them
 * and assigns them to the target's fields without adding any click listeners. unbind sets the same
 * three fields back to null.
 */
package com.galvevio.cgy.offline;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.MyGridView;

public class OffLineMainActivity$$ViewBinder<T extends OffLineMainActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
		target.tvToolbarTitle = (TextView) finder.castView(view, R.id.tv_toolbar_title, "field 'tvToolbarTitle'");
		view = (View) finder.findRequiredView(source, R.id.rl_maintain_manage, "field 'rlMaintainManage'");
		target.rlMaintainManage = (RelativeLayout) finder.castView(view, R.id.rl_maintain_manage, "field 'rlMaintainManage'");
		view = (View) finder.findRequiredView(source, R.id.offline_gv_manager, "field 'gvManager'");
		target.gvManager = (MyGridView) finder.castView(view, R.id.offline_gv_manager, "field 'gvManager'");
	}

	@Override
	public void unbind(T target) {
		target.tvToolbarTitle = null;
		target.rlMaintainManage = null;
		target.gvManager = null;
	}

}
