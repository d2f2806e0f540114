/*
 * Binds the six views of the download dialog's layout to the target's fields and sends clicks on
 * each of them to the target's single onClick method, which tells them apart by view id. unbind
 * clears the same six fields. findRequiredView fails with the given description when an id is
 * absent from the source, so the layout must already contain every id.
 */
package com.galvevio.cgy.offline;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class DownloadDataDialog$$ViewBinder<T extends DownloadDataDialog> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description text is only used in the error raised when the id is not found, and it
		// names both the field and the click method it feeds.
		view = (View) finder.findRequiredView(source, R.id.et_download_pop_ship_name, "field 'etShipName' and method 'onClick'");
		target.etShipName = (EditText) finder.castView(view, R.id.et_download_pop_ship_name, "field 'etShipName'");
		// ButterKnife's DebouncingOnClickListener drops a second click that arrives before the
		// first has been handled. Every view here forwards to the same target.onClick(View), so
		// the handler must switch on the view's id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_download_pop_start_date, "field 'tvStartDate' and method 'onClick'");
		target.tvStartDate = (TextView) finder.castView(view, R.id.tv_download_pop_start_date, "field 'tvStartDate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_download_pop_end_date, "field 'tvEndDate' and method 'onClick'");
		target.tvEndDate = (TextView) finder.castView(view, R.id.tv_download_pop_end_date, "field 'tvEndDate'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_download_pop_download, "field 'download' and method 'onClick'");
		target.download = (TextView) finder.castView(view, R.id.tv_download_pop_download, "field 'download'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tv_download_pop_cancel, "field 'tvcancel' and method 'onClick'");
		target.tvcancel = (TextView) finder.castView(view, R.id.tv_download_pop_cancel, "field 'tvcancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.et_download_pop_department, "field 'etDepartment' and method 'onClick'");
		target.etDepartment = (EditText) finder.castView(view, R.id.et_download_pop_department, "field 'etDepartment'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		// Only the field references are cleared. The click listeners set in bind stay attached to
		// the views.
		target.etShipName = null;
		target.tvStartDate = null;
		target.tvEndDate = null;
		target.download = null;
		target.tvcancel = null;
		target.etDepartment = null;
	}

}
