/*
 * Screen where the user enters one stock-in record and hands it back to the screen that opened it.
 * layout reads the item id, supplier and supply price from the launching intent, and initView
 * shows them with the current date and prepares a year-month-day picker. On OK, onClick checks the
 * quantity and the date, builds a StockInItemBean from the fields and sets it as result code 1.
 * Back and cancel close the screen without setting a result.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.http.bean.StockInItemBean;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddPutInStorageActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_put_in_storage_ok)
    Button btnOk;
    @Bind(R.id.btn_put_in_storage_cancel)
    Button btnCancel;
    @Bind(R.id.et_put_in_storage_qty)
    EditText etStorageQty;
    @Bind(R.id.tv_put_in_storage_date)
    TextView tvStorageDate;
    @Bind(R.id.tv_put_in_storage_supplier)
    TextView tvSupplier;
    @Bind(R.id.tv_put_in_storage_price)
    TextView tvPrice;
    @Bind(R.id.et_put_in_storage_contact_person)
    EditText etContactPerson;
    @Bind(R.id.et_put_in_storage_contact)
    EditText etContact;
    @Bind(R.id.et_put_in_storage_place)
    EditText etStoragePlace;
    /**
     * Read from the "extId" extra and is 0 when the extra is missing.
     */
    private long extId;
    private String supplier;
    /**
     * Boxed from getDoubleExtra, so it is 0 when the extra is absent and is displayed as "0.0".
     */
    private Double supplyPrice;
    /**
     * Created in initView and only shown when the date text is tapped.
     */
    private TimePickerView pvStorageDate;

    @Override
    public void layout() {
        setContentView(R.layout.activity_add_put_in_storage);
        extId = getIntent().getLongExtra("extId", 0);
        supplier = getIntent().getStringExtra("supplier");
        supplyPrice = getIntent().getDoubleExtra("supplyPrice", 0);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.add_storage);
        tvStorageDate.setText(ADIWebUtils.getDateTime());
        tvSupplier.setText(supplier);
        // String.valueOf on the Double gives, for example, "12.5" for a price of 12.5.
        tvPrice.setText(String.valueOf(supplyPrice));

        pvStorageDate = TimePickerPopup.initTimeSelect(context, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                // Turns the picked Date into a dash-separated year-month-day string, and that text
                // is later passed on in the bean.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tvStorageDate.setText(sdf.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    @OnClick({R.id.ll_toolbar_back, R.id.btn_put_in_storage_ok, R.id.btn_put_in_storage_cancel,
            R.id.tv_put_in_storage_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_put_in_storage_ok:
                // The keyboard is hidden first so that it does not cover the toast or the picker.
                ScreenHelper.hideSoftInput(context, view);
                String storageDate = tvStorageDate.getText().toString();
                // Only emptiness is checked; the text is converted to a number later, in
                // initStorageInfo.
                if (TextUtils.isEmpty(etStorageQty.getText())) {
                    ToastHelper.showToast(this, R.string.toast_text_put_in_storage_qty);
                } else if (ADIWebUtils.compareDate(storageDate, ADIWebUtils.getDateTime())) {
                    ToastHelper.showToast(this, R.string.completion_date_cannot_exceed_current_date);
                } else {
                    // The result must be set before finish, or the caller receives no data.
                    initStorageInfo();
                    finish();
                }
                break;
            case R.id.btn_put_in_storage_cancel:
                ScreenHelper.hideSoftInput(context, view);
                finish();
                break;
            case R.id.tv_put_in_storage_date:
                ScreenHelper.hideSoftInput(context, view);
                pvStorageDate.show();
                break;
        }
    }

    /**
     * Converts the form into a StockInItemBean. Empty contact, contact person and place become
     * null, and an empty supplier becomes the null local below. An empty price becomes 0;
     * otherwise the price is parsed, so "12.5" becomes 12.5. The quantity text is always parsed
     * with Double.valueOf.
     */
    private void initStorageInfo() {
        // Shadows the supplier field; it is the value passed when the supplier text is empty.
        String supplier = null;
        StockInItemBean stockInItemBean = new StockInItemBean(etContact.getText().toString().equals("") ? null :
                etContact.getText().toString(), etContactPerson.getText().toString().equals("") ? null :
                etContactPerson.getText().toString(), extId, Double.valueOf(etStorageQty.getText().toString()),
                etStoragePlace.getText().toString().equals("") ? null : etStoragePlace.getText().toString(), tvSupplier
                .getText().toString().equals("") ? supplier : tvSupplier.getText().toString(), tvStorageDate.getText()
                .toString(), tvPrice.getText().toString().equals("") ? 0 : Double.valueOf(tvPrice.getText().toString
                ()));
        Intent intent = new Intent(this, PurchasePutInStorageActivity.class);
        // The caller reads the record back under the "stockInItemBean" key.
        intent.putExtra("stockInItemBean", stockInItemBean);
        // Result code 1 marks that a record was added; the back and cancel paths finish without
        // setting it.
        setResult(1, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate returns, so the fields are usable from this
        // point on.
        ButterKnife.bind(this);
    }
}
