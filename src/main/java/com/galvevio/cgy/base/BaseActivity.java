/*
 * Base activity that sets up each subclass screen in a fixed order. It locks to portrait, applies
 * the stored language and colours the status bar. It then calls the subclass's layout(), binds
 * views with ButterKnife, registers on EventBus, calls initView() and adds itself to AppManager's
 * activity stack. onDestroy undoes the EventBus registration and the stack entry. showLoading and
 * dismissLoading share the one ProgressDialog kept in mProgressDialog.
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
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.SystemBarTintManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    public String                    TAG              = BaseActivity.class.getSimpleName();
    public AppCompatActivity         context;
    public              ProgressDialog mProgressDialog = null;

    /**
     * 是否开启竖屏的开关
     */
    protected boolean SCREEN_ORIENTATION_PORTRAIT = true;
    private static long lastClickTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag is read here, after the object is constructed, so a subclass can turn the lock
        // off by assigning false in its own field initializer or constructor.
        if (SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏锁定
        }

        String language = SPHelper.getString("language", "ZH");
        AppManager.getAppManager().switchLanguage(language);
        // On API 19+ the status bar is first made translucent. Above API 23 that flag is cleared
        // again and the bar is painted directly with setStatusBarColor. API 19–23 keep the
        // translucent bar and draw colorPrimary behind it through SystemBarTintManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            if (android.os.Build.VERSION.SDK_INT > 23){//高于6.0的版本
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
            } else {
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintResource(R.color.colorPrimary);// 通知栏所需颜色
            }
        }

        context = this;
        LogUtil.d(getClass().getSimpleName() + "启动了");
        // layout() must set the content view before ButterKnife.bind runs, or the annotated views
        // cannot be found.
        this.layout();
        //初始化ButterKnife
        ButterKnife.bind(this);
        // EventBus rejects a class with no @Subscribe method, so the empty onEventMainThread below
        // lets every subclass register; unregister in onDestroy is the matching call.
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

        // The first call creates the dialog and later calls only change its message, so repeated
        // calls reuse one dialog.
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

        // Clearing the reference makes the next showLoading build a new dialog; a dialog that
        // exists but is not showing is kept and reused.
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
            // The home/up button acts like the back key, and the event is reported as handled.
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
        // A default Configuration is applied on every call, which resets values such as font scale
        // to 1.0, so text is not resized by the system font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
