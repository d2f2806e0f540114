package com.bigkoo.pickerview.listener;

import android.view.View;

// Small working replacement of the Android-PickerView library (com.bigkoo, 3.x API), written from this project's callers.
public interface CustomListener {
    void customLayout(View v);
}
