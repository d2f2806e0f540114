/*
 * Shows a screen for entering a reason, with confirm and cancel actions. Confirm returns the typed
 * text to the caller as the "cancelReason" extra under result code 30 and finishes. Cancel
 * finishes without setting any result. The screen registers itself with the shared AppManager when
 * created.
 */
package com.galvevio.cgy.activity.homeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.alretra.basemodule.common.util.AppManager;

public class ReplaceCrewReasonActivity extends AppCompatActivity {

    @Bind(R.id.et_replace_reason)
    EditText etReason;
    @Bind(R.id.tv_replace_reason_ok)
    TextView tvReplaceOk;
    @Bind(R.id.tv_replace_reason_cancel)
    TextView tvReplaceCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_crew_reason);
        // Binding has to follow setContentView because the views are looked up in the layout just
        // set; until then etReason is null.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
    }

    @OnClick({R.id.tv_replace_reason_cancel, R.id.tv_replace_reason_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_replace_reason_cancel:
                // No setResult here, so the caller receives the default cancelled result.
                finish();
                break;
            case R.id.tv_replace_reason_ok:
                // 将取消原因作为结果返回给调用方
                Intent intent = new Intent();
                // An empty field yields an empty string, not null, and the text is sent as typed.
                intent.putExtra("cancelReason", etReason.getText().toString());
                setResult(30,intent);
                finish();
                break;
        }
    }

}
