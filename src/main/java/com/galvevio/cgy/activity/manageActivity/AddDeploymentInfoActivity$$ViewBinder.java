/*
 * Connects AddDeploymentInfoActivity's @Bind fields and its onClick handler to the views of its
 * layout. bind looks up each required id in the source, casts it to the field's widget type and
 * stores it on the target. For the back button, save button, crew-name field and both date fields
 * it also installs a click listener that forwards to target.onClick. These match the ids listed in
 * the activity's @OnClick. unbind nulls every field so the activity no longer holds the views.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class AddDeploymentInfoActivity$$ViewBinder<T extends AddDeploymentInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes this description when the id is absent
        // from the layout. A layout change that drops a view therefore shows up here rather than
        // as a null field later.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // DebouncingOnClickListener ignores further clicks until the main thread has run once
        // after the first. A quick double tap on back or save therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_x_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_x_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_deployment_ship_name, "field 'tvShipName'");
        target.tvShipName = (TextView) finder.castView(view, R.id.tv_add_deployment_ship_name, "field 'tvShipName'");
        view = (View) finder.findRequiredView(source, R.id.tv_add_deployment_position, "field 'tvPosition'");
        target.tvPosition = (TextView) finder.castView(view, R.id.tv_add_deployment_position, "field 'tvPosition'");
        view = (View) finder.findRequiredView(source, R.id.btn_add_deployment_save, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (Button) finder.castView(view, R.id.btn_add_deployment_save, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The name and date fields are EditTexts but take clicks, because onClick opens the crew
        // chooser or a date picker for them instead of letting the user type.
        view = (View) finder.findRequiredView(source, R.id.et_add_deployment_name, "field 'etReplaceName' and method 'onClick'");
        target.etReplaceName = (EditText) finder.castView(view, R.id.et_add_deployment_name, "field 'etReplaceName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_add_deployment_signon_date, "field 'etSignonDate' and method 'onClick'");
        target.etSignonDate = (EditText) finder.castView(view, R.id.et_add_deployment_signon_date, "field 'etSignonDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The port, sign-off port and remark fields get no listener; they are typed into directly.
        view = (View) finder.findRequiredView(source, R.id.et_add_deployment_signon_port, "field 'etSignonPort'");
        target.etSignonPort = (EditText) finder.castView(view, R.id.et_add_deployment_signon_port, "field 'etSignonPort'");
        view = (View) finder.findRequiredView(source, R.id.et_add_deployment_signoff_date, "field 'etSignoffDate' and method 'onClick'");
        target.etSignoffDate = (EditText) finder.castView(view, R.id.et_add_deployment_signoff_date, "field 'etSignoffDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_add_deployment_signoff_port, "field 'etSignoffPort'");
        target.etSignoffPort = (EditText) finder.castView(view, R.id.et_add_deployment_signoff_port, "field 'etSignoffPort'");
        view = (View) finder.findRequiredView(source, R.id.et_add_deployment_remark, "field 'etRemark'");
        target.etRemark = (EditText) finder.castView(view, R.id.et_add_deployment_remark, "field 'etRemark'");
    }

    /**
     * Clears exactly the fields that bind filled; any field added to bind must be nulled here too.
     */
    @Override
    public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.tvShipName = null;
        target.tvPosition = null;
        target.btnCommit = null;
        target.etReplaceName = null;
        target.etSignonDate = null;
        target.etSignonPort = null;
        target.etSignoffDate = null;
        target.etSignoffPort = null;
        target.etRemark = null;
    }
}
