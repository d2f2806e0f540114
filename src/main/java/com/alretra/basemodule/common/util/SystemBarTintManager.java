/*
 * Adds one plain View to the top of the activity's decor view, sized to the status bar height, and
 * lets callers show it and set its background. It starts hidden.
 */
package com.alretra.basemodule.common.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 在半透明状态栏(API 19-23)下方加一个着色的View
 */
public class SystemBarTintManager {
    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        // FrameLayout params with Gravity.TOP pin the view to the top edge, with its height taken
        // from ScreenHelper.getStatusHeight.
        mStatusBarTintView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenHelper.getStatusHeight(activity), Gravity.TOP));
        // The view stays hidden until setStatusBarTintEnabled(true) is called.
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintResource(int res) {
        // Takes a resource id, a color or a drawable, used as the background.
        mStatusBarTintView.setBackgroundResource(res);
    }
}
