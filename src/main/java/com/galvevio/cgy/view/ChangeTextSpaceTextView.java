/*
 * Spreads a TextView's letters apart by rebuilding the text on every setText call. It keeps the
 * unspaced text so that a new spacing can be applied again later.
 */
package com.galvevio.cgy.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with extra space between its letters: a no-break space, scaled to spacing / 5 of its
 * width, goes between every two characters.
 */
public class ChangeTextSpaceTextView extends TextView {

    private float spacing;
    /**
     * Has no initializer, so the text stored when TextView's constructor calls setText survives.
     * An initializer would reset it to null after super() returns.
     */
    private CharSequence originalText;

    public ChangeTextSpaceTextView(Context context) {
        super(context);
    }

    public ChangeTextSpaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Re-runs setText with the unspaced text so the new spacing takes effect at once.
     */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        if (originalText != null) {
            setText(originalText);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        if (spacing == 0 || text == null) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0) {
                builder.append('\u00A0');
                // The span covers only the space just added, so later characters are not scaled.
                // For example, spacing 10 gives ScaleXSpan(2), a space twice its normal width, and
                // "AB" becomes A, scaled space, B.
                builder.setSpan(new ScaleXSpan(spacing / 5), builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.append(text.charAt(i));
        }
        // getText() now returns the spaced text, extra characters included. Spans in the given
        // text are not carried over, since only its characters were appended.
        super.setText(builder, BufferType.SPANNABLE);
    }
}
