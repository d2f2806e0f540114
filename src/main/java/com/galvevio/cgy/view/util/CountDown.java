/*
 * Counts down on a TextView for a verification code button, disabling it while running and
 * restoring a clickable retry label in the accent color when finished.
 */
package com.galvevio.cgy.view.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.galvevio.cgy.R;

/**
 * Description：倒计时
 */
public class CountDown extends CountDownTimer {
        // 控件
        private TextView view;
        private Context context;

    public CountDown(long millisInFuture, long countDownInterval, TextView view, Context context) {
            super(millisInFuture, countDownInterval);
            this.view = view;
            this.context = context;
        }

        @Override
        public void onFinish() {
            // 倒计时结束，需要做的事情
            view.setText(R.string.get_verification_again);
            view.setTextColor(context.getResources().getColor(R.color.color3296E1));
            view.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // 倒计时中，需要做的事情
            StringBuffer sb = new StringBuffer();
            view.setClickable(false);
            // Whole seconds come from integer division after a fixed 00: prefix, so 59800 ms left
            // shows 00: 59 followed by the resend text, and 90000 ms shows 00: 90.
            sb.append("00: ").append(millisUntilFinished / 1000).append(context.getResources().getString(R.string.send_verification_again));
            view.setText(sb.toString());
            view.setTextColor(context.getResources().getColor(R.color.colorA8A8A8));
        }
    }
