/*
 * Connects a LanguageActivity to its views: the back row, the title, and an image and a text label
 * for each language. Only the back row and the two text labels get click listeners, which forward
 * to onClick. The two ImageViews are bound as plain fields that the activity shows or hides as
 * selection marks. unbind nulls all six fields.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;

import com.galvevio.cgy.R;

public class LanguageActivity$$ViewBinder<T extends com.galvevio.cgy.activity.meActivity.LanguageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings use this activity's own field names, back and title, so a
        // missing id is reported under those names.
        view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'title'");
        target.title = finder.castView(view, R.id.toolbar_title, "field 'title'");
        // No listener is attached to the image, so a tap that lands only on the check mark reaches
        // no handler through this binder.
        view = finder.findRequiredView(source, R.id.iv_language_chinese, "field 'ivChinese'");
        target.ivChinese = finder.castView(view, R.id.iv_language_chinese, "field 'ivChinese'");
        view = finder.findRequiredView(source, R.id.tv_language_chinese, "field 'tvChinese' and method 'onClick'");
        target.tvChinese = finder.castView(view, R.id.tv_language_chinese, "field 'tvChinese'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_language_english, "field 'ivEnglish'");
        target.ivEnglish = finder.castView(view, R.id.iv_language_english, "field 'ivEnglish'");
        // The English label uses the same debounced forwarding as the Chinese one; onClick
        // separates them by R.id.
        view = finder.findRequiredView(source, R.id.tv_language_english, "field 'tvEnglish' and method 'onClick'");
        target.tvEnglish = finder.castView(view, R.id.tv_language_english, "field 'tvEnglish'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls exactly the six fields set in bind.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.title = null;
        target.ivChinese = null;
        target.tvChinese = null;
        target.ivEnglish = null;
        target.tvEnglish = null;
    }
}
