package com.weigan.loopview;

// Small working replacement of the LoopView library (com.weigan), written from this project's callers.
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
