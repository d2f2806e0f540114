package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

// Small working replacement of the Android-PickerView library (com.bigkoo, 3.x API), written from this project's callers.
// A bottom dialog showing the app layout custom_time_pickerview (or the one given to setLayoutRes):
// a DatePicker (id datePicker) and a TimePicker (id timePicker, hidden for YEAR_MONTH_DAY) in spinner
// mode, buttons btnSubmit/btnCancel and a title tvTitle. Ids are looked up by name in the app.
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Dialog mDialog;
    private final View mContentView;
    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;
    private final OnTimeSelectListener mTimeSelectListener;
    private OnDismissListener mOnDismissListener;

    private TimePickerView(Builder builder) {
        Context context = builder.context;
        mTimeSelectListener = builder.timeSelectListener;
        // With no layout given, this stub inflates the app's own custom_time_pickerview, whereas
        // the library falls back to the wheel layout it ships with.
        int layoutRes = builder.layoutRes != 0 ? builder.layoutRes
                : context.getResources().getIdentifier("custom_time_pickerview", "layout", context.getPackageName());
        mContentView = LayoutInflater.from(context).inflate(layoutRes, null);
        mDatePicker = (DatePicker) find("datePicker");
        mTimePicker = (TimePicker) find("timePicker");
        if (mTimePicker != null) {
            mTimePicker.setIs24HourView(true);
            mTimePicker.setVisibility(builder.type == Type.YEAR_MONTH_DAY ? View.GONE : View.VISIBLE);
        }
        TextView title = (TextView) find("tvTitle");
        TextView submit = (TextView) find("btnSubmit");
        TextView cancel = (TextView) find("btnCancel");
        if (builder.bgColor != 0) {
            mContentView.setBackgroundColor(builder.bgColor);
        }
        if (title != null) {
            title.setText(builder.titleText);
            if (builder.titleColor != 0) {
                title.setTextColor(builder.titleColor);
            }
            if (builder.titleSize > 0) {
                title.setTextSize(builder.titleSize);
            }
            if (builder.titleBgColor != 0) {
                ((View) title.getParent()).setBackgroundColor(builder.titleBgColor);
            }
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(mContentView);
        } else {
            // default layout: the picker handles its own buttons
            if (builder.cancelText != null) {
                cancel.setText(builder.cancelText);
            }
            if (builder.submitColor != 0) {
                submit.setTextColor(builder.submitColor);
            }
            if (builder.cancelColor != 0) {
                cancel.setTextColor(builder.cancelColor);
            }
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        // This stub always shows the picker in a Dialog pinned to the bottom of the screen,
        // whereas the library by default adds its view to the activity's content view and only
        // uses a dialog when asked to.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(TimePickerView.this);
                }
            }
        });
    }

    private View find(String idName) {
        Context context = mContentView.getContext();
        return mContentView.findViewById(context.getResources().getIdentifier(idName, "id", context.getPackageName()));
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    // Hands the date on the wheels to the OnTimeSelectListener (seconds are 0).
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mTimeSelectListener.onTimeSelect(calendar.getTime(), mContentView);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;
        private int layoutRes;
        private CustomListener customListener;
        private String cancelText;
        private String titleText;
        private int titleSize;
        private int titleColor;
        private int submitColor;
        private int cancelColor;
        private int titleBgColor;
        private int bgColor;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        // in sp
        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setTitleBgColor(int titleBgColor) {
            this.titleBgColor = titleBgColor;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        // The four setters below style the library's own wheels; the platform pickers used here
        // keep their own text sizes, labels and (cyclic) scrolling, so they have no effect.
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setSubCalSize(int size) {
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
