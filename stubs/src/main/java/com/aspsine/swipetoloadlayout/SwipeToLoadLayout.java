package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

// Small working replacement of the SwipeToLoadLayout library (com.aspsine), written from this project's callers.
// It fills itself with its target child (id swipe_target, else the first child). Pulling down at the
// top of the target starts a refresh, pulling up at its bottom starts a load-more.
public class SwipeToLoadLayout extends ViewGroup {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private View mTarget;
    private final int mTouchSlop;
    private final float mTrigger;
    private float mDownY;
    // 1 while pulling down, -1 while pulling up, 0 when not dragging
    private int mDirection;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 48 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    // true starts a refresh, as a pull does; false ends it
    public void setRefreshing(boolean refreshing) {
        // Clearing the flag is all that ends a refresh in this stub, while the library also
        // scrolls its header back out of view.
        mRefreshing = refreshing;
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private View getTarget() {
        if (mTarget == null) {
            mTarget = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
            if (mTarget == null) {
                mTarget = getChildAt(0);
            }
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Only the target is measured and laid out here; any other child, such as the refresh
        // header or load-more footer that the library shows while pulling, gets no size and stays
        // unseen.
        if (getTarget() != null) {
            getTarget().measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target != null) {
            target.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + target.getMeasuredWidth(),
                    getPaddingTop() + target.getMeasuredHeight());
        }
    }

    // Decides from the distance moved whether this move starts a pull, and in which direction.
    private boolean startDrag(float dy) {
        View target = getTarget();
        if (target == null || mRefreshing || mLoadingMore) {
            return false;
        }
        if (dy > mTouchSlop && mRefreshListener != null && !target.canScrollVertically(-1)) {
            mDirection = 1;
        } else if (dy < -mTouchSlop && mLoadMoreListener != null && !target.canScrollVertically(1)) {
            mDirection = -1;
        }
        return mDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDirection != 0 || startDrag(dy)) {
                    // the content follows the finger at half speed, only in the pull direction
                    getTarget().setTranslationY(mDirection > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDirection != 0) {
                    // The content jumps back at once on release, without the animated return the
                    // library plays.
                    getTarget().setTranslationY(0);
                    boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) / 2 >= mTrigger;
                    if (far && mDirection > 0 && dy > 0) {
                        setRefreshing(true);
                    } else if (far && mDirection < 0 && dy < 0) {
                        setLoadingMore(true);
                    }
                    mDirection = 0;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
