/*
 * Binds the four views of the stock-in info layout to PutInStorageInfoActivity's fields by ID,
 * casting each to its field's type, and nulls all four again in unbind. No click listeners are set
 * here; the activity attaches its own back handler.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class PutInStorageInfoActivity$$ViewBinder<T extends PutInStorageInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup fails with the quoted field name if the view is absent or of another class.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'toolbarBack'");
        target.toolbarBack = (LinearLayout) finder.castView(view, R.id.ll_toolbar_back, "field 'toolbarBack'");
        view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_storage_info, "field 'ivNoInfo'");
        target.ivNoInfo = (ImageView) finder.castView(view, R.id.iv_no_storage_info, "field 'ivNoInfo'");
        view = (View) finder.findRequiredView(source, R.id.lv_putinstorage_info, "field 'lvInfo'");
        target.lvInfo = (ListView) finder.castView(view, R.id.lv_putinstorage_info, "field 'lvInfo'");
    }

    /**
     * The fields are null after this, so the views must not be used later.
     */
    @Override
    public void unbind(T target) {
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.ivNoInfo = null;
        target.lvInfo = null;
    }
}
