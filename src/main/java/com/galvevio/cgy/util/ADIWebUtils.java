package com.galvevio.cgy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.galvevio.cgy.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ADIWebUtils {

    /**
     * The one loading dialog shared by all screens.
     */
    private static ProgressDialog mDialog;

    /**
     * null → ""
     */
    public static String nvl(String string) {
        return string == null ? "" : string;
    }

    /**
     * null → "", otherwise String.valueOf, e.g. a Long id or a Double amount.
     */
    public static String nvl(Object object) {
        return object == null ? "" : String.valueOf(object);
    }

    /**
     * Gives a recycled row's view back the text colours it was inflated with. The first call keeps
     * them in a tag under the view's own id.
     */
    public static void resetTextColor(TextView view) {
        if (view.getTag(view.getId()) == null) {
            view.setTag(view.getId(), view.getTextColors());
        }
        view.setTextColor((ColorStateList) view.getTag(view.getId()));
    }

    /**
     * 显示加载框. Replaces a dialog that is still open. activity may be null; a finishing activity
     * gets no dialog.
     */
    public static void showDialog(Context context, String msg, Activity activity) {
        if (activity != null && activity.isFinishing()) {
            return;
        }
        closeDialog();
        mDialog = new ProgressDialog(context);
        mDialog.setMessage(msg);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 关闭加载框; does nothing when none is open.
     */
    public static void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /**
     * 是否有网络连接
     */
    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 无网络提示框
     */
    public static void noNetworkDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.hint_net_error)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * 当天日期, "yyyy-MM-dd"
     */
    public static String getDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 当前时间, "yyyy-MM-dd HH:mm"; compareDate reads only its date part.
     */
    public static String getDateTimeYYmm() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * true when date1 is a later day than date2 (both read as yyyy-MM-dd, any time part ignored);
     * false when either is null or cannot be read.
     */
    public static boolean compareDate(String date1, String date2) {
        return compare(date1, date2, "yyyy-MM-dd");
    }

    /**
     * true when month1 is a later month than month2 (both read as yyyy-MM).
     */
    public static boolean compareMonth(String month1, String month2) {
        return compare(month1, month2, "yyyy-MM");
    }

    private static boolean compare(String a, String b, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(a).after(format.parse(b));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
