/*
 * The offline home screen: it shows the app name, sizes a tile that opens maintenance management
 * in offline mode and fills a grid from an array of icons. On every resume it replaces its
 * connectivity broadcast receiver, which is tied to the window's decor view, and it releases that
 * receiver on destroy. layout and initView override hooks of OffLineBaseActivity.
 */
package com.galvevio.cgy.offline;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galvevio.cgy.R;
import com.galvevio.cgy.adapter.OfflineManagerGridViewAdapter;
import com.galvevio.cgy.base.OffLineBaseActivity;
import com.galvevio.cgy.util.NetBroadcastReceiver;
import com.galvevio.cgy.view.MyGridView;
import com.alretra.basemodule.common.util.AppHelper;
import com.alretra.basemodule.common.util.SPHelper;
import com.alretra.basemodule.common.util.ScreenHelper;

public class OffLineMainActivity extends OffLineBaseActivity {
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.rl_maintain_manage)
    RelativeLayout rlMaintainManage;
    @Bind(R.id.offline_gv_manager)
    MyGridView gvManager;
    private NetBroadcastReceiver netBroadcastReceiver;

    // 调用广播接收器
    @Override
    protected void onResume() {
        super.onResume();
        if (netBroadcastReceiver != null) {
            netBroadcastReceiver.dismissDialog();
            unregisterReceiver(netBroadcastReceiver);
        }
        netBroadcastReceiver = new NetBroadcastReceiver(getWindow().getDecorView());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netBroadcastReceiver, intentFilter);
    }

    /**
     * Holds nine entries for the grid adapter: a null first entry followed by eight copies of the
     * same drawable.
     */
    private Integer[] imgLogo = {null, R.drawable.purchase, R.drawable.purchase, R.drawable.purchase, R.drawable.purchase, R.drawable.purchase,
            R.drawable.purchase, R.drawable.purchase, R.drawable.purchase};

    @Override
    public void layout() {
        setContentView(R.layout.activity_off_line_main);
        // Resets the stored "netIsConnect" flag to false each time the layout is set.
        SPHelper.putBoolean("netIsConnect", false);
    }

    @Override
    public void initView() {
        tvToolbarTitle.setText(R.string.app_name);

        // Integer division sizes the tile: on a 1080-pixel-wide screen the width is (1080-36)/3 =
        // 348 and the height is (1080-18)/3 = 354.
        rlMaintainManage.getLayoutParams().width = (ScreenHelper.getScreenWidth(context) - 36) / 3;
        rlMaintainManage.getLayoutParams().height = (ScreenHelper.getScreenWidth(context) - 18) / 3;

        OfflineManagerGridViewAdapter mAdapter = new OfflineManagerGridViewAdapter(imgLogo, context);
        gvManager.setAdapter(mAdapter);

        rlMaintainManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //维护单管理
                Intent intent = new Intent(OffLineMainActivity.this, OffLineMaintainManageActivity.class);
                intent.putExtra("isOffline", true);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is passed to AppHelper.exitBy2Click. Because the method returns true for every key
        // code, no key event reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppHelper.exitBy2Click(this);
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver that the last onResume registered.
        netBroadcastReceiver.dismissDialog();
        unregisterReceiver(netBroadcastReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
