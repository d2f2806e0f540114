/*
 * Connects the certificate list and the empty-state container of a CrewCertificateFragment to its
 * fields. bind finds each required id in the source view tree and casts it to the field's type.
 * unbind nulls both fields so the fragment keeps no views once its layout is destroyed.
 */
package com.galvevio.cgy.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;

public class CrewCertificateFragment$$ViewBinder<T extends com.galvevio.cgy.fragment.CrewCertificateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_boastman_certificate, "field 'lvBoastmanCertificate'");
    target.lvBoastmanCertificate = finder.castView(view, R.id.lv_boastman_certificate, "field 'lvBoastmanCertificate'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
  }

  @Override
  public void unbind(T target) {
    target.lvBoastmanCertificate = null;
    target.llNoData = null;
  }
}
