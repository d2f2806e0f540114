/*
 * Full-screen search entry screen. It opens with either a placeholder hint or earlier text taken
 * from the launching intent, and shows the clear icon only while the field holds text. Enter hides
 * the keyboard, posts the typed text on the default EventBus as a MessageEventbus and closes the
 * screen. Cancel closes without posting anything, and the clear icon empties the field, which in
 * turn hides the icon through the text watcher. Views must be bound before the extras are read,
 * because the branches that follow write straight into them.
 */
package com.galvevio.cgy.activity.manageActivity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.envetbus.MessageEventbus;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.ScreenHelper;

import org.greenrobot.eventbus.EventBus;

public class SearchDialogActivity extends AppCompatActivity {

    /**
     * String resource id passed to setHint; it is 0 when the intent has no "inputPlaceholder"
     * extra.
     */
    private int inputPlaceholder;
    @Bind(R.id.et_search_dialog)
    EditText etSearch;
    @Bind(R.id.tv_search_cancel)
    TextView tvCancel;
    private String inputContent;
    @Bind(R.id.iv_search_dialog_clear)
    ImageView ivClear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_dialog);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        inputPlaceholder = getIntent().getIntExtra("inputPlaceholder", 0);
        inputContent = getIntent().getStringExtra("inputContent");
        // Prefilled text wins over the hint. For inputContent "abc" the field shows abc, the
        // cursor moves to position 3 and the clear icon is shown here directly, because the text
        // watcher is only attached later in initListener.
        if (TextUtils.isEmpty(inputContent)) {
            etSearch.setHint(inputPlaceholder);
        } else {
            etSearch.setText(inputContent);
            etSearch.setSelection(inputContent.length());
            ivClear.setVisibility(View.VISIBLE);
        }
        // The status bar is made translucent first, then addStatusBarView puts a coloured strip of
        // status-bar height into the content.
        setTranslucentStatus(true);
        addStatusBarView();
        AppManager.getAppManager().addActivity(this);
        initListener();
    }

    /**
     * Adds a plain View filled with colorPrimary, as tall as the status bar, as the last child of
     * the android.R.id.content container, so it is drawn over the top edge of the inflated layout.
     */
    private void addStatusBarView() {
        View statusView = new View(this);
        statusView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenHelper.getStatusHeight(this));
        ViewGroup decorView = (ViewGroup) this.findViewById(android.R.id.content);
        decorView.addView(statusView, params);
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextUtils.isEmpty treats null and zero length alike, so deleting the last
                // character hides the clear icon and typing the first one shows it again.
                if (!TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_search_cancel, R.id.iv_search_dialog_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method is active; the window token
                // comes from the view that currently has focus.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
                }
                // Cancel closes without posting, so subscribers receive nothing for it.
                finish();
                break;
            case R.id.iv_search_dialog_clear:
                // Emptying the text fires afterTextChanged, which hides the clear icon.
                etSearch.setText("");
                break;
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit changes and every other window flag is kept: when on is
        // true the bit is ORed in, and when false it is masked out with its complement.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        // The changed flags take effect only once the attributes are written back to the window.
        win.setAttributes(winParams);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter submits the search.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
            // 发送events
            EventBus.getDefault().post(new MessageEventbus(etSearch.getText().toString()));
            finish();
        }
        // The event still goes to the default handling after finish has been requested.
        return super.dispatchKeyEvent(event);
    }
}
