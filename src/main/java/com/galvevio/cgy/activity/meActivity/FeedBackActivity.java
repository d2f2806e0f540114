/*
 * Lets the user type feedback and submit it. initView sets the title, creates a BaseFunctionAPI
 * with this activity registered as its advice listener, and enables the commit button only while
 * the text box is non-empty. A commit click passes the text to sendAdvice. The outcome comes back
 * through onSendAdviceResponse or onSendAdviceFailure, and the screen closes only when the code is
 * "200".
 */
package com.galvevio.cgy.activity.meActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.alretra.basemodule.basicapi.BaseFunctionAPI;
import com.alretra.basemodule.basicapi.listener.OnSendAdviceListener;
import com.alretra.basemodule.common.util.ToastHelper;

/**
 * 意见反馈页
 */

public class FeedBackActivity extends BaseActivity implements OnSendAdviceListener {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.edt_coment)
    EditText edt_coment;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_feedback_commit)
    Button btnCommit;

    /**
     * Created in initView, so sendFeedBack only works after initView has run.
     */
    private BaseFunctionAPI mBaseFunctionAPI;

    @Override
    public void layout() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.me_feedback);
        mBaseFunctionAPI=new BaseFunctionAPI(context);
        mBaseFunctionAPI.setOnSendAdviceListener(this);
        edt_coment.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Whitespace-only text counts as non-empty because TextUtils.isEmpty checks only
                // length. An empty box disables the button and swaps its background, so an empty
                // comment cannot be submitted with a click.
                if(!TextUtils.isEmpty(edt_coment.getText().toString())){
                    btnCommit.setBackgroundResource(R.drawable.btn_ok_bg);
                    btnCommit.setEnabled(true);
                }else{
                    btnCommit.setEnabled(false);
                    btnCommit.setBackgroundResource(R.drawable.btn_unclickable_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler serves both bound views and branches on the view id; the binder sends clicks
     * here for the same two ids.
     */
    @OnClick({R.id.ll_toolbar_back, R.id.btn_feedback_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.btn_feedback_commit:
                sendFeedBack();
                break;
        }
    }

    private void sendFeedBack(){
        // The text is sent exactly as typed, without trimming; the reply arrives later through the
        // listener methods below.
        String content=edt_coment.getText().toString();
        mBaseFunctionAPI.sendAdvice(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onSendAdviceResponse(String code,String message) {
        // Only the exact string "200" counts as success; any other code, including null, shows the
        // server's message and keeps the screen open.
        if("200".equals(code)){
            ToastHelper.showToast(context,R.string.commit_successful);
            finish();
        }else{
            ToastHelper.showToast(context,message);
        }
    }

    @Override
    public void onSendAdviceFailure(String message) {
        // This is the failure path, separate from a non-200 reply; it shows the message and leaves
        // the typed text in place for another attempt.
        ToastHelper.showToast(context,message);
    }

}
