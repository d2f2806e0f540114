/*
 * Makes the window title-less and full-screen, and applies the stored language before any layout
 * is inflated. It then posts a one-second delayed task on the main thread that picks the next
 * screen and finishes the splash. The handler created in initView is cleared in onDestroy, so the
 * task cannot run after the activity has gone.
 */
package com.galvevio.cgy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.offline.OffLineMainActivity;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.util.UIHelper;
import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.SPHelper;

/**
 * Entry screen. It applies the saved language, then after one second opens login or main depending
 * on the saved login flag (signed in without a network: the offline home).
 */
public class SplashActivity extends AppCompatActivity {


    Handler mHandler;
    @Bind(R.id.iv_splash)
    ImageView ivSplash;
    private PopupWindow popupWindow;
    private View popView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 取消状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 获取手机上次所选语言
        String language = SPHelper.getString("language", "ZH");
        // The language is switched before setContentView, so the switch happens before the layout
        // is inflated. "ZH" is used when nothing was saved.
        AppManager.getAppManager().switchLanguage(language);

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        mHandler = new Handler();
        // 停留1000ms后跳转
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is set on every launch, whichever screen is opened next.
                BaseApplication.getInstance().setNeedCheckVersion(true);

                // 已登录直接跳转到主页
                if (!SPHelper.getBoolean("hasLogin", false)) {
                    UIHelper.gotoLogin(SplashActivity.this);
                } else if (!ADIWebUtils.isConnect(SplashActivity.this)) {
                    // 无网络时进入离线首页
                    UIHelper.jump(SplashActivity.this, OffLineMainActivity.class);
                } else {
                    UIHelper.gotoMain(SplashActivity.this);
                }
                // Finishing removes the splash, so pressing Back on the next screen does not come
                // back here.
                finish();
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending one-second task, so nothing navigates after the splash is destroyed,
        // for example when the user leaves within the first second.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private View initPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.cannot_use, null);
        View ivConfirm = view.findViewById(R.id.tv_cannot_use_ok);
        ivConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().addActivity(SplashActivity.this);
                AppManager.getAppManager().AppExit(SplashActivity.this);
            }
        });
        return view;
    }
}
