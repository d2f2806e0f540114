/*
 * Screen-related helpers: closing the keyboard for a view, dimming or restoring the whole window,
 * and reading screen, status-bar and dp-to-pixel sizes from the display metrics.
 */
package com.alretra.basemodule.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class ScreenHelper {

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the given view, so that view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 弹出窗口时使背景变暗
     */
    public static void setScreenAlpha(Activity activity) {
        // Alpha 0.5 makes the whole window half transparent until setScreenUnAlpha restores 1.
        setAlpha(activity, 0.5f);
    }

    public static void setScreenUnAlpha(Activity activity) {
        setAlpha(activity, 1f);
    }

    private static void setAlpha(Activity activity, float alpha) {
        // Changes the current window attributes and sets them back, so the new alpha takes effect.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // Looks up the system status bar dimension by name in the android package.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the lookup failed, and 0 is returned as the height.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10.5 dp at
        // density 3 gives 31.5 + 0.5, which becomes 32.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
