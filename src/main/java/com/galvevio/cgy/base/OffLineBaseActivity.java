/*
 * Base activity for offline screens with the same setup and teardown order as BaseActivity. It
 * locks to portrait, colours the status bar, calls layout(), binds views, registers on EventBus,
 * calls initView() and joins AppManager's stack. Unlike BaseActivity it does not read or apply a
 * stored language, and it tints the status bar with colorEAEAEA instead of colorPrimary.
 * showLoading and dismissLoading share one ProgressDialog field.
 */
package com.galvevio.cgy.base;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.envetbus.StanceEventbus;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.DialogHelper;
import com.alretra.basemodule.common.util.LogUtil;
import com.alretra.basemodule.common.util.SystemBarTintManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 离线基类
 */

public abstract class OffLineBaseActivity extends AppCompatActivity{
    public String                    TAG              = OffLineBaseActivity.class.getSimpleName();
    public AppCompatActivity context;
    public              ProgressDialog mProgressDialog = null;

    /**
     * 是否开启竖屏的开关
     */
    protected boolean SCREEN_ORIENTATION_PORTRAIT = true;
    private static long lastClickTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked after construction, so a subclass field initializer that sets the flag to false
        // keeps rotation free.
        if (SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏锁定
        }

        // API 24 and above clear the translucent flag and colour the bar directly. API 19 to 23
        // keep it translucent and paint colorEAEAEA underneath with SystemBarTintManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            if (android.os.Build.VERSION.SDK_INT > 23){//高于6.0的版本
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorEAEAEA));
            } else {
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.colorEAEAEA);// 通知栏所需颜色
            }
        }

        context = this;
        LogUtil.d(getClass().getSimpleName() + "启动了");
        // The content view has to exist before ButterKnife.bind looks up the annotated views.
        this.layout();
        //初始化ButterKnife
        ButterKnife.bind(this);
        // Needs the @Subscribe method below to be accepted by EventBus; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        this.initView();

        // 添加Activity到堆栈
        AppManager.getAppManager().addActivity(this);
        if (getSupportActionBar() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES
                .LOLLIPOP) {
            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * 显示进度对话框,请在外层判断防止回调多次
     *
     * @param message 要显示的消息
     */
    public void showLoading(String message) {

        // context stays null until onCreate assigns it, so calls made earlier do nothing.
        if (context != null) {
            if (mProgressDialog == null) {
                mProgressDialog = DialogHelper.createProgressDialog(this, message, true, true);
            } else {
                DialogHelper.updateProgressDialog(this, mProgressDialog, message);
            }
        }
    }

    /**
     * 关闭正在显示的进度对话框
     */
    public void dismissLoading() {

        // A dismissed dialog is dropped so the next showLoading creates a fresh one.
        if (context != null && mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Subscribe
    public void onEventMainThread(StanceEventbus event) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean backStatus;
        switch (item.getItemId()) {
            // Treats the up arrow as a back press and marks the event handled.
            case android.R.id.home:
                onBackPressed();
                backStatus = true;
                break;
            default:
                backStatus = super.onOptionsItemSelected(item);
                break;
        }
        return backStatus;
    }
    @Override
    protected void onDestroy() {

        super.onDestroy();
        LogUtil.d(getClass().getSimpleName() + "销毁了");
        EventBus.getDefault().unregister(this);
        // 从堆栈中移除Activity
        AppManager.getAppManager().finishActivity(this);
    }
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {

        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and writes the attributes back; onCreate
        // passes true.
        if (on) {
            winParams.flags |= bits;
        }
        else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public abstract void layout();

    public abstract void initView();

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // Resetting to default configuration values on every lookup keeps the font scale at 1.0
        // regardless of system settings.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
