/*
 * Shows short messages in one shared custom Toast, inflated from layout_toast on first use and
 * reused afterwards with only its text changed.
 */
package com.alretra.basemodule.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alretra.basemodule.R;

public class ToastHelper {
    private static Toast mToast;
    private static TextView text;
    /**
     * One throttle covers all messages: any toast requested within 2000 ms of the last attempt is
     * dropped, whatever its text.
     */
    private static ClickUtil clickUtil = new ClickUtil(2000);

    public static void showToast(Context context, int resId) {
        if (context != null) {
            String msg = context.getString(resId);
            showToast(context, msg);
        }
    }

    public static void showToast(Context context, String msg) {
        if (context != null && clickUtil.canClick()) {
            if (mToast == null) {
                // The application context is used because the inflated view and the Toast stay in
                // static fields beyond any single activity.
                View layout = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
                text = (TextView) layout.findViewById(R.id.tv_toast_text);
                mToast = new Toast(context.getApplicationContext());
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.setView(layout);
            }
            text.setText(msg);
            mToast.show();
        }
    }
}
