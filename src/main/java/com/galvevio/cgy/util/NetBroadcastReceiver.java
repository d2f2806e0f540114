/*
 * Shows or hides a full-width popup at the bottom of the screen when a broadcast arrives, and
 * tapping the popup's image starts MainActivity. onReceive acts only while the stored
 * "netIsConnect" flag is false. If ADIWebUtils.isConnect then reports a connection, the popup is
 * shown over the view given to the constructor; otherwise it is dismissed. One PopupWindow
 * instance is kept in a field and reused across broadcasts.
 */
package com.galvevio.cgy.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.MainActivity;
import com.alretra.basemodule.common.util.SPHelper;

public class NetBroadcastReceiver extends BroadcastReceiver {
    private PopupWindow popupWindow;
    private View view;

    public NetBroadcastReceiver(View view) {
        this.view = view;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // The default of false means a flag that was never stored still lets the receiver act.
        boolean netIsConnect = SPHelper.getBoolean("netIsConnect", false);
        if (!netIsConnect) {
            if (ADIWebUtils.isConnect(context)) {
                showDialog(context);
            } else {
                dismissDialog();
            }
        }
    }

    private void showDialog(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.version_transform, null);
        View iv_transform = view.findViewById(R.id.iv_transform);
        iv_transform.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
            }
        });
        // The window is built only on the first show; later calls reuse it with the content view
        // it was built with.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(false);
        }
        // The window is anchored to the constructor's view, not the inflated local one, with zero
        // offsets.
        popupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Does nothing if the popup was never shown.
     */
    public void dismissDialog() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
