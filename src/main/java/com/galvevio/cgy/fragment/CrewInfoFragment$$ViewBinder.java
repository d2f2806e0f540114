/*
 * Connects the crew-detail fragment's view fields to the views in its inflated layout, and
 * releases them again. bind looks up eight ids in the source, casts each view to its field's
 * declared type and assigns it to the target. unbind sets the same eight fields back to null. The
 * fragment can use these fields only between a bind and the matching unbind.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.view.CircleImageView;
import com.galvevio.cgy.view.NoScrollListView;

public class CrewInfoFragment$$ViewBinder<T extends CrewInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes bind throw
   * instead of leaving a field null. The quoted field name is used only in that error text.
   * castView fails the same way when the view's class does not match the field, for example if a
   * list view were declared as a plain TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seaman_photo, "field 'seamanPhoto'");
    target.seamanPhoto = (CircleImageView) finder.castView(view, R.id.seaman_photo, "field 'seamanPhoto'");
    view = finder.findRequiredView(source, R.id.seaman_name, "field 'seamanName'");
    target.seamanName = (TextView) finder.castView(view, R.id.seaman_name, "field 'seamanName'");
    view = finder.findRequiredView(source, R.id.seaman_position, "field 'seamanPosition'");
    target.seamanPosition = (TextView) finder.castView(view, R.id.seaman_position, "field 'seamanPosition'");
    view = finder.findRequiredView(source, R.id.date_up_ship, "field 'dateUpShip'");
    target.dateUpShip = (TextView) finder.castView(view, R.id.date_up_ship, "field 'dateUpShip'");
    view = finder.findRequiredView(source, R.id.date_under_ship, "field 'dateUnderShip'");
    target.dateUnderShip = (TextView) finder.castView(view, R.id.date_under_ship, "field 'dateUnderShip'");
    view = finder.findRequiredView(source, R.id.lv_seaman_baseinfo, "field 'lvSeamanBaseinfo'");
    target.lvSeamanBaseinfo = (NoScrollListView) finder.castView(view, R.id.lv_seaman_baseinfo, "field 'lvSeamanBaseinfo'");
    view = finder.findRequiredView(source, R.id.lv_seaman_contact, "field 'lvSeamanContact'");
    target.lvSeamanContact = (NoScrollListView) finder.castView(view, R.id.lv_seaman_contact, "field 'lvSeamanContact'");
    view = finder.findRequiredView(source, R.id.lv_seaman_work, "field 'lvSeamanWork'");
    target.lvSeamanWork = (NoScrollListView) finder.castView(view, R.id.lv_seaman_work, "field 'lvSeamanWork'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the fragment holds no reference to the
   * destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.seamanPhoto = null;
    target.seamanName = null;
    target.seamanPosition = null;
    target.dateUpShip = null;
    target.dateUnderShip = null;
    target.lvSeamanBaseinfo = null;
    target.lvSeamanContact = null;
    target.lvSeamanWork = null;
  }
}
