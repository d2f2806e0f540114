/*
 * Builds a vertical step list out of child views. Each step becomes one horizontal row: the left
 * text, an indicator column (upper line half, icon, lower line half) and the right text. Every
 * setter calls build(), which removes all rows and recreates them, so only the state after the
 * last call shows. Steps up to mComplectingPosition count as complete and take the completed
 * colors and icon.
 */
package com.alretra.basemodule.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 竖直步骤条：每步一行，左边文字（时间，可为null）、圆点和连线、右边文字（描述）。
 * 每个setter都会按当前设置重建所有行。
 */
public class VerticalStepView extends LinearLayout {

    /**
     * Index of the last completed step; the default 0 marks step 0 complete, and -1 would mark
     * none.
     */
    private int mComplectingPosition;
    private boolean mReverse;
    private int mTextSize = 14;
    private List<String> mLeftTexts;
    private List<String> mRightTexts;
    /**
     * The colors default to 0, which is fully transparent, and the icons to null until their
     * setters run.
     */
    private int mCompletedLineColor;
    private int mUnCompletedLineColor;
    private int mComplectedTextColor;
    private int mUnComplectedTextColor;
    private Drawable mCompleteIcon;
    private Drawable mDefaultIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        mComplectingPosition = position;
        return build();
    }

    public VerticalStepView reverseDraw(boolean reverse) {
        mReverse = reverse;
        return build();
    }

    public VerticalStepView setTextSize(int textSize) {
        mTextSize = textSize;
        return build();
    }

    public VerticalStepView setStepViewTexts(List<String> leftTexts, List<String> rightTexts) {
        mLeftTexts = leftTexts;
        mRightTexts = rightTexts;
        return build();
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mCompletedLineColor = color;
        return build();
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mUnCompletedLineColor = color;
        return build();
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        mComplectedTextColor = color;
        return build();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        mUnComplectedTextColor = color;
        return build();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        mCompleteIcon = icon;
        return build();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        mDefaultIcon = icon;
        return build();
    }

    private VerticalStepView build() {
        removeAllViews();
        // The row count is the longer of the two lists; a null list counts as 0, and a shorter
        // list leaves its cells empty.
        int count = Math.max(size(mLeftTexts), size(mRightTexts));
        for (int row = 0; row < count; row++) {
            // When reversed, the rows run from the last step upward: with 4 steps, row 0 shows
            // step 3 and row 3 shows step 0.
            int step = mReverse ? count - 1 - row : row;
            // With mComplectingPosition 1, steps 0 and 1 are complete and steps 2 and 3 are not,
            // whatever the row order.
            boolean complete = step <= mComplectingPosition;
            LinearLayout line = new LinearLayout(getContext());
            line.addView(text(mLeftTexts, step, complete, Gravity.RIGHT), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // 圆点列：上半段连线、图标、下半段连线；连线两端的步骤都完成时用完成色
            LinearLayout indicator = new LinearLayout(getContext());
            indicator.setOrientation(VERTICAL);
            indicator.setGravity(Gravity.CENTER_HORIZONTAL);
            // laterStep is the larger of this step and the neighbour above (step - 1 going
            // forward, step + 1 when reversed). Going forward with position 1, row 1's upper half
            // uses step 1 and gets the completed color, while row 2's uses step 2 and gets the
            // uncompleted color.
            indicator.addView(segment(row > 0, Math.max(step, mReverse ? step + 1 : step - 1)), new LayoutParams(dp(2), 0, 1));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(complete ? mCompleteIcon : mDefaultIcon);
            indicator.addView(icon, new LayoutParams(dp(14), dp(14)));
            // The lower half pairs with the neighbour below in the same way, so it matches the
            // next row's upper half.
            indicator.addView(segment(row < count - 1, Math.max(step, mReverse ? step - 1 : step + 1)), new LayoutParams(dp(2), 0, 1));
            // A fixed 30dp column; its MATCH_PARENT height, together with the two weighted
            // 0-height halves, lets the line stretch to the row's height around the 14dp icon.
            line.addView(indicator, new LayoutParams(dp(30), LayoutParams.MATCH_PARENT));
            line.addView(text(mRightTexts, step, complete, Gravity.LEFT), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    private TextView text(List<String> texts, int step, boolean complete, int gravity) {
        TextView textView = new TextView(getContext());
        // A step beyond the list's size leaves the TextView empty instead of throwing.
        if (step < size(texts)) {
            textView.setText(texts.get(step));
        }
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        textView.setTextColor(complete ? mComplectedTextColor : mUnComplectedTextColor);
        textView.setPadding(dp(4), dp(10), dp(4), dp(10));
        return textView;
    }

    /**
     * 连线半段；不需要时（首行上方、末行下方）不可见但仍占位
     */
    private View segment(boolean visible, int laterStep) {
        View view = new View(getContext());
        view.setBackgroundColor(laterStep <= mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
        view.setVisibility(visible ? VISIBLE : INVISIBLE);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 14dp at density 2.75 gives 38.5 + 0.5, which truncates to
        // 39 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int size(List<String> texts) {
        return texts == null ? 0 : texts.size();
    }
}
