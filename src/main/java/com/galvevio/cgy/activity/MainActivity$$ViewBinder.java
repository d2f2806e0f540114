/*
 * Binds MainActivity's tab bar for ButterKnife. bind looks up the four tab radio buttons, their
 * RadioGroup and the content FrameLayout by id, casting each to its field's type. unbind sets the
 * same six fields back to null. No listeners are attached here; MainActivity registers its own
 * checked-change listener on the group. Every lookup is required, so a missing id makes bind
 * throw.
 */
package com.galvevio.cgy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class MainActivity$$ViewBinder<T extends com.galvevio.cgy.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rbtn_home, "field 'rbtnHome'");
        target.rbtnHome = finder.castView(view, R.id.rbtn_home, "field 'rbtnHome'");
        view = finder.findRequiredView(source, R.id.rbtn_fleet, "field 'rbtnFleet'");
        target.rbtnFleet = finder.castView(view, R.id.rbtn_fleet, "field 'rbtnFleet'");
        view = finder.findRequiredView(source, R.id.rbtn_harbour, "field 'rbtnHarbour'");
        target.rbtnHarbour = finder.castView(view, R.id.rbtn_harbour, "field 'rbtnHarbour'");
        view = finder.findRequiredView(source, R.id.rbtn_me, "field 'rbtnMe'");
        target.rbtnMe = finder.castView(view, R.id.rbtn_me, "field 'rbtnMe'");
        view = finder.findRequiredView(source, R.id.rg_tab_bar, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.rg_tab_bar, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
        target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the views be released; the activity must not touch them again
        // until it is rebound.
        target.rbtnHome = null;
        target.rbtnFleet = null;
        target.rbtnHarbour = null;
        target.rbtnMe = null;
        target.radioGroup = null;
        target.flContent = null;
    }
}
