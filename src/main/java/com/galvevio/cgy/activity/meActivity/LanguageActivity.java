/*
 * Lets the user choose between Chinese and English. The choice is stored in SPHelper under
 * "language" as "ZH" or "EN", and ZH is assumed when nothing is stored. initView shows the check
 * mark for the stored value. A tap on a language label updates the marks, stores the code, asks
 * AppManager to switch the language, then restarts MainActivity through refreshSelf.
 */
package com.galvevio.cgy.activity.meActivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvevio.cgy.R;
import com.galvevio.cgy.activity.MainActivity;
import com.galvevio.cgy.base.BaseActivity;
import com.alretra.basemodule.common.util.AppManager;
import com.alretra.basemodule.common.util.SPHelper;

public class LanguageActivity extends BaseActivity {

    @Bind(R.id.ll_toolbar_back)
    LinearLayout back;
    @Bind(R.id.toolbar_title)
    TextView title;
    @Bind(R.id.iv_language_chinese)
    ImageView ivChinese;
    @Bind(R.id.tv_language_chinese)
    TextView tvChinese;
    @Bind(R.id.iv_language_english)
    ImageView ivEnglish;
    @Bind(R.id.tv_language_english)
    TextView tvEnglish;

    @Override
    public void layout() {
        setContentView(R.layout.activity_language);
    }

    @Override
    public void initView() {
        title.setText(R.string.language);
        // Any stored value other than "ZH", not only "EN", shows the English mark.
        if (SPHelper.getString("language","ZH").equals("ZH")){
            ivEnglish.setVisibility(View.GONE);
            ivChinese.setVisibility(View.VISIBLE);
        }else {
            ivChinese.setVisibility(View.GONE);
            ivEnglish.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_toolbar_back, R.id.tv_language_chinese,
            R.id.tv_language_english})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_back:
                finish();
                break;
            case R.id.tv_language_chinese:
                ivEnglish.setVisibility(View.GONE);
                ivChinese.setVisibility(View.VISIBLE);
                // The code is stored before switching, so the value initView reads next time
                // matches the language that was applied.
                SPHelper.putString("language","ZH");
                AppManager.getAppManager().switchLanguage("ZH");
                refreshSelf();
                break;
            case R.id.tv_language_english:
                ivChinese.setVisibility(View.GONE);
                ivEnglish.setVisibility(View.VISIBLE);
                SPHelper.putString("language","EN");
                AppManager.getAppManager().switchLanguage("EN");
                refreshSelf();
                break;
        }
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP and a standard launch mode, an existing MainActivity in the
     * task and everything above it, including this screen, are finished. A fresh MainActivity then
     * starts and loads its resources in the new language.
     */
    public void refreshSelf() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
