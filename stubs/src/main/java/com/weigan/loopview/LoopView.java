package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Small working replacement of the LoopView library (com.weigan), written from this project's callers.
// A vertical wheel of text items: the item in the middle is the selected one, a drag scrolls the
// wheel and on release it settles on the nearest item.
public class LoopView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> mItems = new ArrayList<>();
    private int mVisibleCount = 5;
    private int mOuterTextColor = Color.GRAY;
    private int mCenterTextColor = Color.BLACK;
    private int mSelected;
    // distance scrolled from the first item, in pixels
    private float mScrollY;
    private float mLastY;
    private int mDownSelected;
    private OnItemSelectedListener mListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    // size in sp
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setItemsVisibleCount(int count) {
        mVisibleCount = count;
        requestLayout();
    }

    public void setOuterTextColor(int color) {
        mOuterTextColor = color;
        invalidate();
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
        invalidate();
    }

    public void setItems(List<String> items) {
        mItems = items;
        mSelected = 0;
        mScrollY = 0;
        invalidate();
    }

    // This wheel always stops at its first and last item, so there is nothing to switch off.
    public void setNotLoop() {
    }

    public int getSelectedItem() {
        return mSelected;
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * mVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        // Items are drawn flat at even spacing in this stub, whereas the library draws them curved
        // like a drum.
        for (int i = 0; i < mItems.size(); i++) {
            float centerY = getHeight() / 2f + i * itemHeight - mScrollY;
            if (centerY > -itemHeight && centerY < getHeight() + itemHeight) {
                mPaint.setColor(i == mSelected ? mCenterTextColor : mOuterTextColor);
                canvas.drawText(mItems.get(i), getWidth() / 2f, centerY + baseline, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownSelected = mSelected;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float max = Math.max(0, mItems.size() - 1) * itemHeight();
                mScrollY = Math.min(max, Math.max(0, mScrollY + mLastY - event.getY()));
                mLastY = event.getY();
                mSelected = Math.round(mScrollY / itemHeight());
                invalidate();
                break;
            // On release the wheel only snaps to the nearest item; unlike the library, this stub
            // has no fling, so a fast swipe does not keep the wheel turning.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollY = mSelected * itemHeight();
                invalidate();
                if (mListener != null && mSelected != mDownSelected) {
                    mListener.onItemSelected(mSelected);
                }
                break;
        }
        return true;
    }
}
