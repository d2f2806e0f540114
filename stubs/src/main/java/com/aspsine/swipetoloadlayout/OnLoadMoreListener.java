package com.aspsine.swipetoloadlayout;

// Small working replacement of the SwipeToLoadLayout library (com.aspsine), written from this project's callers.
public interface OnLoadMoreListener {
    void onLoadMore();
}
