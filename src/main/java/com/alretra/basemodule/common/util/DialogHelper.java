/*
 * Creates a progress dialog that is already showing, and later changes its message, showing it
 * again if it was closed.
 */
package com.alretra.basemodule.common.util;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogHelper {
    /**
     * 创建并显示进度对话框
     */
    public static ProgressDialog createProgressDialog(Context context, String message, boolean cancelable,
                                                      boolean canceledOnTouchOutside) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Shown before it is returned, so callers only need to dismiss it.
        dialog.show();
        return dialog;
    }

    /**
     * 更新消息，已被取消的对话框重新显示
     */
    public static void updateProgressDialog(Context context, ProgressDialog dialog, String message) {
        // The dialog must not be null; the context argument plays no part in the update.
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
