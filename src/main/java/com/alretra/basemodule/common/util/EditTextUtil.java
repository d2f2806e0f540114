/*
 * Supports hiding the soft keyboard when a touch lands outside the focused text field: one method
 * tests the touch position, the other closes the keyboard for a window token.
 */
package com.alretra.basemodule.common.util;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class EditTextUtil {
    /**
     * 焦点在EditText上且点击位置在其外部时返回true
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Any view other than an EditText returns false, so the keyboard stays open.
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // Example: an EditText at window position (100, 200), 300 wide and 50 high, counts a
            // touch at x = 50 as outside and returns true. A touch on an edge, such as x = 400,
            // still counts as inside.
            return event.getX() < left || event.getX() > left + v.getWidth()
                    || event.getY() < top || event.getY() > top + v.getHeight();
        }
        return false;
    }

    public static void hideKeyboard(IBinder token, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
