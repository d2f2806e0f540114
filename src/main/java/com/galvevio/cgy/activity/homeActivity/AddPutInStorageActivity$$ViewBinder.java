/*
 * Binds the views of AddPutInStorageActivity for ButterKnife. bind looks up each view by id in the
 * source, casts it into the matching activity field, and gives the back, OK, cancel and date views
 * a debounced click listener that forwards to target.onClick. There the activity's switch on the
 * view id decides the action. unbind clears all eleven fields so the activity no longer holds its
 * views.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galvevio.cgy.R;

public class AddPutInStorageActivity$$ViewBinder<T extends AddPutInStorageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, because each view is stored in its field before
    // the next lookup replaces it.
    View view;
    // findRequiredView fails with this description if the layout has no view with the id, so a
    // renamed or removed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.ll_toolbar_back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.ll_toolbar_back, "field 'back'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops further clicks until the main thread has moved on, so a
        // quick double tap on OK cannot run the submit branch twice.
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view through unchanged, because onClick tells the four clickable
          // views apart by getId.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_put_in_storage_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = finder.castView(view, R.id.btn_put_in_storage_ok, "field 'btnOk'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_put_in_storage_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = finder.castView(view, R.id.btn_put_in_storage_cancel, "field 'btnCancel'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The quantity field gets no listener; it is only read when OK is pressed.
    view = finder.findRequiredView(source, R.id.et_put_in_storage_qty, "field 'etStorageQty'");
    target.etStorageQty = finder.castView(view, R.id.et_put_in_storage_qty, "field 'etStorageQty'");
    // The date text acts as a button: tapping it opens the date picker through onClick.
    view = finder.findRequiredView(source, R.id.tv_put_in_storage_date, "field 'tvStorageDate' and method 'onClick'");
    target.tvStorageDate = finder.castView(view, R.id.tv_put_in_storage_date, "field 'tvStorageDate'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_put_in_storage_supplier, "field 'tvSupplier'");
    target.tvSupplier = finder.castView(view, R.id.tv_put_in_storage_supplier, "field 'tvSupplier'");
    view = finder.findRequiredView(source, R.id.tv_put_in_storage_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_put_in_storage_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.et_put_in_storage_contact_person, "field 'etContactPerson'");
    target.etContactPerson = finder.castView(view, R.id.et_put_in_storage_contact_person, "field 'etContactPerson'");
    view = finder.findRequiredView(source, R.id.et_put_in_storage_contact, "field 'etContact'");
    target.etContact = finder.castView(view, R.id.et_put_in_storage_contact, "field 'etContact'");
    view = finder.findRequiredView(source, R.id.et_put_in_storage_place, "field 'etStoragePlace'");
    target.etStoragePlace = finder.castView(view, R.id.et_put_in_storage_place, "field 'etStoragePlace'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.toolbarTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.etStorageQty = null;
    target.tvStorageDate = null;
    target.tvSupplier = null;
    target.tvPrice = null;
    target.etContactPerson = null;
    target.etContact = null;
    target.etStoragePlace = null;
  }
}
