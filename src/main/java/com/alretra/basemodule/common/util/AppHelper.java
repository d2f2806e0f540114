/*
 * Static app-level helpers: reading the installed version name, a double-press-to-exit guard
 * backed by one shared timestamp, and launching the installer for a downloaded APK.
 */
package com.alretra.basemodule.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.alretra.basemodule.R;

import java.io.File;

public class AppHelper {
    /**
     * Starts at 0, so the first press in a process always shows the toast instead of exiting.
     */
    private static long exitTime;

    /**
     * 当前版本名(versionName)
     */
    public static String getAppVersion(Context context) {
        try {
            // Asks the package manager about this app's own package, with flags 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string signals that the lookup failed.
            return "";
        }
    }

    /**
     * 2秒内再按一次返回键退出
     */
    public static void exitBy2Click(Activity activity) {
        // Example: a press at 10000 ms shows the toast and records 10000. A second press at 11500
        // ms differs by 1500, which is not over 2000, so the app exits. A second press at 12500 ms
        // differs by 2500, so the toast shows again and 12500 is recorded.
        if (System.currentTimeMillis() - exitTime > 2000) {
            exitTime = System.currentTimeMillis();
            ToastHelper.showToast(activity, R.string.press_again_to_exit);
        } else {
            AppManager.getAppManager().AppExit(activity);
        }
    }

    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
        // installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
