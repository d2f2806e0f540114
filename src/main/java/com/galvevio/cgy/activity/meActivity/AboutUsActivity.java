/*
 * Shows the app's about screen: initView sets the toolbar title and a version label made of the
 * R.string.v prefix followed by AppHelper.getAppVersion, and the back button finishes the
 * activity.
 */
package com.galvevio.cgy.activity.meActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.base.BaseActivity;
import com.alretra.basemodule.common.util.AppHelper;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.ll_toolbar_back)
    LinearLayout toolbarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void layout() {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    public void initView() {
        toolbarTitle.setText(R.string.s1_about_us);
        tvVersion.setText(getResources().getString(R.string.v) + AppHelper.getAppVersion(this));
    }

    /**
     * Wired to the back button by the generated binder, which calls this through a debouncing
     * listener.
     */
    @OnClick(R.id.ll_toolbar_back)
    public void onClick(View view) {
        finish();
    }
}
