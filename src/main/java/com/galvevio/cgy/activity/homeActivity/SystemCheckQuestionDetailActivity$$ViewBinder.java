/*
 * Connects each view field of SystemCheckQuestionDetailActivity to the layout view with the
 * matching id, and sends clicks from four of those views to the activity's onClick. bind looks up
 * every view through the Finder, casts it to the field's declared type and stores it on the
 * target. It attaches a debouncing click listener to the back row, both "look all file" texts and
 * the complete button, which is the same set of ids that the activity's @OnClick names. unbind
 * sets the same eighteen fields back to null.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

/**
 * ButterKnife picks this binder by the $$ViewBinder suffix. T is bounded by the activity, so the
 * package-private fields can be assigned directly.
 */
public class SystemCheckQuestionDetailActivity$$ViewBinder<T extends SystemCheckQuestionDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the layout. Its description string names the
   * field, and the method where there is one, so the error points at the binding that broke. The
   * lookups run in field order, and the first missing view stops binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. It must hold the found view until any listener for that
    // id is attached below.
    View view;
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    // DebouncingOnClickListener drops a further click that arrives before the first click's frame
    // has been handled, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is passed on so that onClick can tell the four sources apart by
        // getId().
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.tv_question_describe, "field 'tvQuestionDescribe'");
    target.tvQuestionDescribe = finder.castView(view, R.id.tv_question_describe, "field 'tvQuestionDescribe'");
    view = finder.findRequiredView(source, R.id.tv_correct_date, "field 'tvCorrectDate'");
    target.tvCorrectDate = finder.castView(view, R.id.tv_correct_date, "field 'tvCorrectDate'");
    view = finder.findRequiredView(source, R.id.tv_relate_file, "field 'tvRelateFile'");
    target.tvRelateFile = finder.castView(view, R.id.tv_relate_file, "field 'tvRelateFile'");
    view = finder.findRequiredView(source, R.id.tv_filenum, "field 'tvFileNum'");
    target.tvFileNum = finder.castView(view, R.id.tv_filenum, "field 'tvFileNum'");
    // The "field ... and method" description marks this view as both a stored field and a click
    // source, like the back row and the complete button.
    view = finder.findRequiredView(source, R.id.tv_look_all_file, "field 'tvLookAllFile' and method 'onClick'");
    target.tvLookAllFile = finder.castView(view, R.id.tv_look_all_file, "field 'tvLookAllFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top file row is only looked up here; the activity decides whether it is visible.
    view = finder.findRequiredView(source, R.id.rl_question_look_file, "field 'rlLookFile'");
    target.rlLookFile = finder.castView(view, R.id.rl_question_look_file, "field 'rlLookFile'");
    view = finder.findRequiredView(source, R.id.tv_complete_status, "field 'tvCompleteStatus'");
    target.tvCompleteStatus = finder.castView(view, R.id.tv_complete_status, "field 'tvCompleteStatus'");
    view = finder.findRequiredView(source, R.id.tv_complete_time, "field 'tvCompleteTime'");
    target.tvCompleteTime = finder.castView(view, R.id.tv_complete_time, "field 'tvCompleteTime'");
    view = finder.findRequiredView(source, R.id.tv_handler_man, "field 'tvHandlerMan'");
    target.tvHandlerMan = finder.castView(view, R.id.tv_handler_man, "field 'tvHandlerMan'");
    view = finder.findRequiredView(source, R.id.tv_complete_situation, "field 'tvCompleteSituation'");
    target.tvCompleteSituation = finder.castView(view, R.id.tv_complete_situation, "field 'tvCompleteSituation'");
    view = finder.findRequiredView(source, R.id.tv_relate_file_bottom, "field 'tvRelateFileBottom'");
    target.tvRelateFileBottom = finder.castView(view, R.id.tv_relate_file_bottom, "field 'tvRelateFileBottom'");
    view = finder.findRequiredView(source, R.id.tv_filenum_bottom, "field 'tvFileNumBottom'");
    target.tvFileNumBottom = finder.castView(view, R.id.tv_filenum_bottom, "field 'tvFileNumBottom'");
    // This is the second "look all" click source. onClick maps it to the completion files rather
    // than the question files.
    view = finder.findRequiredView(source, R.id.tv_look_all_file_bottom, "field 'tvLookAllFileBottom' and method 'onClick'");
    target.tvLookAllFileBottom = finder.castView(view, R.id.tv_look_all_file_bottom, "field 'tvLookAllFileBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_question_look_file_bottom, "field 'rlLookFileBottom'");
    target.rlLookFileBottom = finder.castView(view, R.id.rl_question_look_file_bottom, "field 'rlLookFileBottom'");
    // The complete button is bound and given a listener whether it is visible or not. The activity
    // controls its visibility.
    view = finder.findRequiredView(source, R.id.btn_question_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = finder.castView(view, R.id.btn_question_complete, "field 'btnComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_question_complete, "field 'llQuestionComplete'");
    target.llQuestionComplete = finder.castView(view, R.id.ll_question_complete, "field 'llQuestionComplete'");
  }

  /**
   * Only the field references are cleared here. The click listeners stay on the views, and each
   * one still holds the target captured in bind.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.tvQuestionDescribe = null;
    target.tvCorrectDate = null;
    target.tvRelateFile = null;
    target.tvFileNum = null;
    target.tvLookAllFile = null;
    target.rlLookFile = null;
    target.tvCompleteStatus = null;
    target.tvCompleteTime = null;
    target.tvHandlerMan = null;
    target.tvCompleteSituation = null;
    target.tvRelateFileBottom = null;
    target.tvFileNumBottom = null;
    target.tvLookAllFileBottom = null;
    target.rlLookFileBottom = null;
    target.btnComplete = null;
    target.llQuestionComplete = null;
  }
}
