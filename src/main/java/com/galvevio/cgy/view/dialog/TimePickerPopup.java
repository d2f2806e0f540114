/*
 * Helpers that show popup windows over an activity and build a configured date-time picker. The
 * show methods create a PopupWindow only when the one passed in is null, then display it and
 * return it, so the caller keeps the returned window and passes it back on later calls to reuse
 * it. Every window they create calls ScreenHelper.setScreenUnAlpha on the given activity when
 * dismissed.
 */
package com.galvevio.cgy.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.myinterface.SetText;
import com.alretra.basemodule.common.util.ScreenHelper;

import java.util.Date;

/**
 * @description: Popwindow控制
 */

public class TimePickerPopup {



    public static PopupWindow showPopupWindow(PopupWindow popupWindow, View parentView, View contentView, int popupWindowWidth, int popupWindowHeight, int gravity, final Activity activity) {
        // A non-null window is shown as it is; the content view and size arguments then have no
        // effect.
        if (null == popupWindow) {
            popupWindow = new PopupWindow(contentView, popupWindowWidth, popupWindowHeight);
            // Setting a background drawable is what lets a PopupWindow be dismissed by outside
            // touches on older Android versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenHelper.setScreenUnAlpha(activity);
                }
            });

        }

        // Both offsets are zero, so placement comes only from the gravity within the parent's
        // window.
        popupWindow.showAtLocation(parentView, gravity, 0, 0);
        return popupWindow;
    }

    public static PopupWindow showPopupWindowNoDismiss(PopupWindow popupWindow, View parentView, View contentView, int popupWindowWidth, int popupWindowHeight, int gravity, final Activity activity) {
        if (null == popupWindow) {
            popupWindow = new PopupWindow(contentView, popupWindowWidth, popupWindowHeight);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Not focusable and not closed by outside touches: taps outside reach the views
            // underneath and the popup does not take the back key, so code must call dismiss
            // itself.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ScreenHelper.setScreenUnAlpha(activity);
                }
            });

        }

        popupWindow.showAtLocation(parentView, gravity, 0, 0);
        return popupWindow;
    }


    /**
     * Same as the gravity variant but placed at explicit x, y offsets; with Gravity.NO_GRAVITY
     * they count from the top-left of the parent's window.
     */
    public static PopupWindow showPopupWindow(PopupWindow popupWindow, View parentView, View contentView, int popupWindowWidth, int popupWindowHeight, int x, int y, final Activity activity) {
        if (null == popupWindow) {
            popupWindow = new PopupWindow(contentView, popupWindowWidth, popupWindowHeight);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    ScreenHelper.setScreenUnAlpha(activity);
                }
            });

        }

        popupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, x, y);
        return popupWindow;
    }



    /**
     * Builds but does not show the picker; the caller calls show on the returned view. A confirmed
     * selection forwards the chosen Date to setText. The cancel label is a single space so that
     * button shows no text, and cyclic wheels wrap around, for example from minute 59 back to 0.
     */
    public static TimePickerView initTimeSelect(final Context context, final SetText<Date> setText, TimePickerView.Type type){
        TimePickerView pvTime = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                setText.setText(date);
            }
        }).setType(type)
                .setCancelText(" ")
                .setContentSize(18)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)// 循环
                .setSubmitColor(context.getResources().getColor(R.color.color0D0D0D))
                .setCancelColor(context.getResources().getColor(R.color.color0D0D0D))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false)
                .build();
        return pvTime;
    }


}
