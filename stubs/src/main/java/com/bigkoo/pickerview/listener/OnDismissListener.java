package com.bigkoo.pickerview.listener;

// Small working replacement of the Android-PickerView library (com.bigkoo, 3.x API), written from this project's callers.
public interface OnDismissListener {
    void onDismiss(Object o);
}
