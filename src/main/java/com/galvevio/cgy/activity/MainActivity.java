/*
 * Hosts the main tabbed screen and an in-app update flow. A RadioGroup picks one of four fragments
 * for the content frame; each fragment is created on first selection and afterwards only hidden or
 * shown. When the application asks for it, a version check runs at start, and a result with an id
 * above zero opens a popup. Confirming in that popup downloads the APK on a worker thread with a
 * progress dialog and then installs it. Download failures reach the main thread through the
 * Handler as a toast.
 */
package com.galvevio.cgy.activity;

import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.galvevio.cgy.fragment.FleetFragment;
import com.galvevio.cgy.fragment.HomeFragment;
import com.galvevio.cgy.fragment.ManageFragment;
import com.galvevio.cgy.fragment.MeFragment;
import com.galvevio.cgy.util.ADIWebUtils;
import com.galvevio.cgy.view.dialog.TimePickerPopup;
import com.alretra.basemodule.base.BaseApplication;
import com.alretra.basemodule.basicapi.VersionInfoBean;
import com.alretra.basemodule.common.util.AppHelper;
import com.alretra.basemodule.common.util.ScreenHelper;
import com.alretra.basemodule.common.util.ToastHelper;
import com.alretra.basemodule.http.BaseResponse;
import com.alretra.basemodule.http.CommonCallback;
import com.alretra.basemodule.http.HTTPHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.rbtn_home)
    RadioButton rbtnHome;
    @Bind(R.id.rbtn_fleet)
    RadioButton rbtnFleet;
    @Bind(R.id.rbtn_harbour)
    RadioButton rbtnHarbour;
    @Bind(R.id.rbtn_me)
    RadioButton rbtnMe;
    @Bind(R.id.rg_tab_bar)
    RadioGroup radioGroup;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Fragment references are kept so each tab's fragment is built at most once per activity
     * instance; null means that tab has not been opened yet.
     */
    private FragmentManager mFragmentManager;
    private HomeFragment mHomeFragment;
    /**
     * 管理车队的Fragment
     */
    private FleetFragment mFleetFragment;
    /**
     * 管理港口
     */
    private ManageFragment mManageFragment;
    private MeFragment meFragment;
    /**
     * 更新版本popupWindow
     */
    private PopupWindow updatePopupWindow;
    private View updatePopView;
    /**
     * Created by the popup's confirm button just before downLoadApk, which shows it; the worker
     * thread dismisses it.
     */
    private ProgressDialog pBar;
    /**
     * Created along with the activity on the main thread, so it runs on the main looper and lets
     * the download thread trigger a toast; only what == 0 is handled.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastHelper.showToast(MainActivity.this, R.string.download_new_version_failed);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void layout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // The listener is set before the home button is checked because setChecked fires
        // onCheckedChanged, which is what adds the first HomeFragment; reversing these two steps
        // would leave the content frame empty.
        ADIWebUtils.showDialog(this, getResources().getString(R.string.loading), this);
        mFragmentManager = getSupportFragmentManager();
        radioGroup.setOnCheckedChangeListener(this);
        rbtnHome.setChecked(true);
        // Runs only when the application flags it; the request is enqueued, so it does not hold up
        // the tab setup.
        if (BaseApplication.getInstance().isNeedCheckVersion()) {
            checkVersionTask();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One transaction per switch: every existing fragment is hidden, then the chosen one is
        // added the first time or shown later. Example: with home open, a first tap on fleet hides
        // home and adds a new FleetFragment; tapping home again hides fleet, refreshes home and
        // shows it. An unknown id only hides everything.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideAllFragment(fragmentTransaction);
        switch (checkedId) {
            case R.id.rbtn_home:
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_content, mHomeFragment);
                } else {
                    // Only the home tab reloads when it is shown again; the other tabs keep their
                    // state.
                    mHomeFragment.refresh();
                    fragmentTransaction.show(mHomeFragment);
                }
                break;
            case R.id.rbtn_harbour:
                if (mManageFragment == null) {
                    mManageFragment = ManageFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_content, mManageFragment);
                } else {
                    fragmentTransaction.show(mManageFragment);
                }
                break;
            case R.id.rbtn_fleet:
                if (mFleetFragment == null) {
                    mFleetFragment = FleetFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_content, mFleetFragment);
                } else {
                    fragmentTransaction.show(mFleetFragment);
                }
                break;
            case R.id.rbtn_me:
                if (meFragment == null) {
                    meFragment = MeFragment.newInstance();
                    fragmentTransaction.add(R.id.fl_content, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
        // Null checks cover tabs that have never been opened, since fragments are created lazily.
        if (mHomeFragment != null) {
            fragmentTransaction.hide(mHomeFragment);
        }
        if (mFleetFragment != null) {
            fragmentTransaction.hide(mFleetFragment);
        }
        if (mManageFragment != null) {
            fragmentTransaction.hide(mManageFragment);
        }
        if (meFragment != null) {
            fragmentTransaction.hide(meFragment);
        }
    }

    private View initUpdatePopView(String content, String appVersion, final String apkUrl) {
        // Builds only the popup's content; checkVersionTask creates the window and stores it in
        // updatePopupWindow, which both buttons dismiss. The header is the version resource, a
        // literal "V" and appVersion, e.g. the resource text followed by "V2.1.0".
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_version_update, null);
        TextView versionCode = (TextView) view.findViewById(R.id.tv_update_version_code);
        TextView updateContent = (TextView) view.findViewById(R.id.tv_update_content);
        View updateOk = view.findViewById(R.id.tv_update_ok);
        View updateCancel = view.findViewById(R.id.tv_update_cancel);
        StringBuffer str = new StringBuffer();
        versionCode.setText(str.append(getResources().getString(R.string.version)).append("V").append(appVersion).toString());
        updateContent.setText(content);
        updateOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePopupWindow.dismiss();
                // getFileFromServer later replaces the max of 100 with the content length. The
                // dialog must exist before downLoadApk runs, because that method shows it at once,
                // and it cannot be cancelled by the user.
                pBar = new ProgressDialog(MainActivity.this);
                pBar.setTitle(R.string.downloading);
                pBar.setMessage(getResources().getString(R.string.waiting));
                pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pBar.setMax(100);
                pBar.setCancelable(false);
                pBar.setCanceledOnTouchOutside(false);
                pBar.setInverseBackgroundForced(false);
                // 启动新线程下载软件
                downLoadApk(apkUrl);
            }
        });
        updateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePopupWindow.dismiss();
            }
        });
        return view;
    }

    private void checkVersionTask() {
        Call<BaseResponse<VersionInfoBean>> call = HTTPHelper.getBaseService().checkVersion("a-galvevio", AppHelper.getAppVersion(this));
        call.enqueue(new CommonCallback<BaseResponse<VersionInfoBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<VersionInfoBean>> call, Response<BaseResponse<VersionInfoBean>> response) {
                super.onResponse(call, response);
                BaseResponse<VersionInfoBean> body = response.body();
                // A null body, a non-200 code or an id of zero or less leaves the screen
                // unchanged; an exception while reading the data, such as a null data object, is
                // caught and printed.
                if(body != null) {
                    try {
                        if ("200".equals(body.getCode())) {
                            VersionInfoBean data = body.getData();
                            if(data.getId() > 0) {
                                updatePopView = initUpdatePopView(ADIWebUtils.nvl(data.getContent()), data.getAppVersion(), ADIWebUtils.nvl(data.getUrl()));
                                // The popup is anchored to the home radio button at full width and
                                // centred, and the screen alpha is then adjusted while it is open.
                                updatePopupWindow = TimePickerPopup.showPopupWindow(updatePopupWindow, rbtnHome, updatePopView, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, MainActivity.this);
                                ScreenHelper.setScreenAlpha(MainActivity.this);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<VersionInfoBean>> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppHelper.exitBy2Click(this);// 调用双击退出函数
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 下载新版本
     */
    protected void downLoadApk(final String url) {
        // show runs on the calling thread before the worker starts. The worker downloads the file,
        // waits three seconds, starts the install and dismisses the dialog. On any exception it
        // dismisses the dialog and sends message 0 to handler, which shows the failure toast.
        pBar.show();
        new Thread() {
            public void run() {
                try {
                    // 从服务器下载安装包写入应用私有目录
                    File file = getFileFromServer(url, pBar);
                    sleep(3000);
                    // 安装更新
                    AppHelper.installApk(MainActivity.this, file);
                    pBar.dismiss(); // 结束掉进度条对话框
                } catch (Exception e) {
                    pBar.dismiss(); // 结束掉进度条对话框
                    Message msg = new Message();
                    msg.what = 0;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 从服务器端下载新版本安装包
     *
     * @param path 安装包地址
     * @param pd 显示下载进度条对话框
     * @return 下载的文件，SDCard不可用时为null
     * @throws Exception
     */
    public static File getFileFromServer(String path, ProgressDialog pd)
            throws Exception {
        // 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Reached only when external storage reports MEDIA_MOUNTED, although the file goes to
            // the dialog context's cache directory. Connecting has a 5000 ms timeout.
            // getContentLength returns -1 when the server sends no length, and that value then
            // becomes the progress maximum.
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            // 获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = null;
            FileOutputStream fos = null;
            // A fixed file name means each download overwrites the previous one.
            File file = new File(pd.getContext().getCacheDir(),
                    "updata.apk");
            try {
                is = conn.getInputStream();
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // Copies at most 1024 bytes per read and reports the running byte total, so a
                // 3,000,000-byte file shows 1024, 2048 and so on after full reads until the total
                // reaches the maximum.
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // 获取当前下载量
                    pd.setProgress(total); // 设置进度条的进度
                }
            } finally {
                // The nested finally blocks close the output file, then the input stream, then
                // disconnect, so each later step still runs if an earlier close throws; any
                // exception then propagates to downLoadApk.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            return file;
        } else {
            // The caller passes this null straight on to installApk.
            return null;
        }
    }

}
