/*
 * Connects the add-on-board screen's layout to its activity. bind looks up fifteen views by id,
 * casts each into the matching field of the target, and attaches a click listener to seven of
 * them. All seven listeners forward to the target's single onClick, where the view id decides the
 * action. unbind sets the same fifteen fields back to null. The ids, field names and onClick here
 * must stay in step with the activity's @Bind and @OnClick annotations.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

/**
 * Typed on the activity so it can write the activity's package-private view fields directly; the
 * bound target must be AddOnBoardActivity or a subclass.
 */
public class AddOnBoardActivity$$ViewBinder<T extends com.galvevio.cgy.activity.manageActivity.AddOnBoardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder abstracts where views come from, and source is the object searched;
   * ButterKnife.bind(this) in the activity passes the activity itself, so its content view must
   * already be set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the given field and method if the id is absent
    // from the layout, so every id here must exist there. The found view is then cast into the
    // field and, for clickable ids, given a listener.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
    // double tap does not run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title, ship name, ports, remark, file list, job description and arrow icon are bound
    // without listeners; only the seven ids in the activity's @OnClick list get one.
    view = finder.findRequiredView(source, R.id.tv_x_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_x_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_add_on_board_ship_name, "field 'tvShipName'");
    target.tvShipName = finder.castView(view, R.id.tv_add_on_board_ship_name, "field 'tvShipName'");
    view = finder.findRequiredView(source, R.id.tv_add_on_board_position, "field 'tvPosition' and method 'onClick'");
    target.tvPosition = finder.castView(view, R.id.tv_add_on_board_position, "field 'tvPosition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add_on_board_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_add_on_board_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_on_board_crew_name, "field 'etCrewName' and method 'onClick'");
    target.etCrewName = finder.castView(view, R.id.et_add_on_board_crew_name, "field 'etCrewName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_on_board_signon_date, "field 'etSignonDate' and method 'onClick'");
    target.etSignonDate = finder.castView(view, R.id.et_add_on_board_signon_date, "field 'etSignonDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_on_board_signon_port, "field 'etSignonPort'");
    target.etSignonPort = finder.castView(view, R.id.et_add_on_board_signon_port, "field 'etSignonPort'");
    view = finder.findRequiredView(source, R.id.et_add_on_board_signoff_date, "field 'etSignoffDate' and method 'onClick'");
    target.etSignoffDate = finder.castView(view, R.id.et_add_on_board_signoff_date, "field 'etSignoffDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_add_on_board_signoff_port, "field 'etSignoffPort'");
    target.etSignoffPort = finder.castView(view, R.id.et_add_on_board_signoff_port, "field 'etSignoffPort'");
    view = finder.findRequiredView(source, R.id.et_add_on_board_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_add_on_board_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_add_on_board_up_file, "field 'tvUpFile' and method 'onClick'");
    target.tvUpFile = finder.castView(view, R.id.tv_add_on_board_up_file, "field 'tvUpFile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_add_on_board_file, "field 'lvUpFile'");
    target.lvUpFile = finder.castView(view, R.id.lv_add_on_board_file, "field 'lvUpFile'");
    view = finder.findRequiredView(source, R.id.et_add_on_board_job_description, "field 'etJobDescription'");
    target.etJobDescription = finder.castView(view, R.id.et_add_on_board_job_description, "field 'etJobDescription'");
    view = finder.findRequiredView(source, R.id.iv_add_on_board_filter_flag, "field 'ivFilterFlag'");
    target.ivFilterFlag = finder.castView(view, R.id.iv_add_on_board_filter_flag, "field 'ivFilterFlag'");
  }

  /**
   * Clears every field that bind set; the click listeners attached to the views are not removed
   * here.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvShipName = null;
    target.tvPosition = null;
    target.btnCommit = null;
    target.etCrewName = null;
    target.etSignonDate = null;
    target.etSignonPort = null;
    target.etSignoffDate = null;
    target.etSignoffPort = null;
    target.etRemark = null;
    target.tvUpFile = null;
    target.lvUpFile = null;
    target.etJobDescription = null;
    target.ivFilterFlag = null;
  }
}
