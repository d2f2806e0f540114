/*
 * Lets the user record a completion date and notes for a locally stored offline maintenance item,
 * then marks it finished. Intent extras supply the row id and an optional prefilled date and text.
 * setView fills the fields and builds a reusable date picker, and onClick handles the date, OK and
 * cancel views. OK refuses a date that ADIWebUtils.compareDate flags against today's date.
 * Otherwise it updates the matching OfflineMaintain row through OfflineMaintainDaoUtil and closes
 * through AppManager. Cancel only finishes this activity.
 */
package com.galvevio.cgy.offline;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.OfflineMaintainBean;
import com.galvevio.cgy.myinterface.SetText;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.GsonHelper;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.greendao.OfflineMaintainDao;
import com.alretra.basemodule.greendao.OfflineMaintainDaoUtil;
import com.alretra.basemodule.table_bean.OfflineMaintain;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CompleteInfoDialog extends AppCompatActivity {

    @Bind(R.id.tv_offline_complete_pop_date)
    TextView tvCompleteDate;
    @Bind(R.id.tv_offline_complete_pop_ok)
    TextView tvOk;
    @Bind(R.id.tv_offline_complete_pop_cancel)
    TextView tvCancel;
    @Bind(R.id.et_offline_complete_pop_content)
    EditText etContent;
    private TimePickerView completeDatePop;
    /**
     * Defaults to 0 when the extra is missing, so the OK lookup then matches only a row whose Id
     * is 0.
     */
    private long maintainId;
    private String completeDate;
    private String completeInfo;
    private OfflineMaintainDaoUtil maintainDaoUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info_dialog);
        getWindow().setGravity(Gravity.TOP);
        ButterKnife.bind(this);
        // Registered with AppManager, which the OK branch calls to close the screen.
        AppManager.getAppManager().addActivity(this);

        maintainId = getIntent().getLongExtra("maintainId", 0);
        completeDate = getIntent().getStringExtra("completeDate");
        completeInfo = getIntent().getStringExtra("completeInfo");
        setView();
    }

    private void setView() {
        // A null or empty completeDate falls back to ADIWebUtils.getDateTime(), the same value OK
        // later compares the date with.
        if (TextUtils.isEmpty(completeDate)) {
            tvCompleteDate.setText(ADIWebUtils.getDateTime());
        } else {
            tvCompleteDate.setText(completeDate);
        }
        if (!TextUtils.isEmpty(completeInfo)) {
            etContent.setText(completeInfo);
        }
        // Created here, before any click can reach the OK branch that uses it.
        maintainDaoUtil = new OfflineMaintainDaoUtil(this);
        // Built once and reused for every tap; each selection replaces the date text, which is
        // exactly what OK saves.
        completeDatePop = TimePickerPopup.initTimeSelect(this, new SetText<Date>() {
            @Override
            public void setText(Date text) {
                // Picked dates are shown as yyyy-MM-dd, while a prefilled or default date keeps
                // the format it arrived in; OK stores the text exactly as shown.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvCompleteDate.setText(format.format(text));
            }
        }, TimePickerView.Type.YEAR_MONTH_DAY);
    }

    @OnClick({R.id.tv_offline_complete_pop_date, R.id.tv_offline_complete_pop_ok, R.id.tv_offline_complete_pop_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_offline_complete_pop_date:
                // Closes the keyboard that etContent may have opened so it does not cover the
                // picker.
                ScreenHelper.hideSoftInput(this, view);
                completeDatePop.show();
                break;
            case R.id.tv_offline_complete_pop_ok:
                // When compareDate flags the shown date against today's date, a toast appears and
                // break leaves the dialog open with nothing saved.
                if (ADIWebUtils.compareDate(tvCompleteDate.getText().toString(), ADIWebUtils.getDateTime())) {
                    ToastHelper.showToast(this, R.string.completion_date_cannot_exceed_current_date);
                    break;
                }

                // Queries local rows whose Id equals maintainId; only the first match is updated.
                List<OfflineMaintain> maintainList = maintainDaoUtil.queryMaintainByQueryBuilder(OfflineMaintainDao.Properties.Id.eq(maintainId));
                if (maintainList.size() > 0) {
                    OfflineMaintain maintain = maintainList.get(0);
                    maintain.setActualMaintainDate(tvCompleteDate.getText().toString());
                    maintain.setCompleteInfo(etContent.getText().toString());
                    // Flags the row as changed. The status name, the status texts and the
                    // serialized MaintainItemStatus JSON are all set to FINISHED together so that
                    // they agree.
                    maintain.setIsChanged(true);
                    maintain.setMaintainItemStatusName("FINISHED");
                    maintain.setMaintainItemStatusText("已完成");
                    maintain.setMaintainItemStatusTextEn("Done");
                    OfflineMaintainBean.MaintainItemStatus maintainItemStatus = new OfflineMaintainBean.MaintainItemStatus("FINISHED", "已完成", "Done");
                    maintain.setMaintainItemStatus(GsonHelper.toJson(maintainItemStatus));
                    maintainDaoUtil.updateMaintain(maintain);
                }
                // Runs whether or not a row was found and updated, closing through AppManager with
                // an argument of 2 rather than through finish().
                AppManager.getAppManager().finishSomeActivity(2);
                break;
            case R.id.tv_offline_complete_pop_cancel:
                // Closes only this activity and leaves the stored row untouched.
                finish();
                break;
        }
    }
}
