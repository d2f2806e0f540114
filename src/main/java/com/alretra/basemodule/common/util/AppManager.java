/*
 * Keeps one process-wide stack of open activities so they can be closed singly, from the top, or
 * all together. It also switches the app's language by changing both the default Locale and the
 * application resources' configuration.
 */
package com.alretra.basemodule.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alretra.basemodule.base.BaseApplication;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Stack;

/**
 * Activity堆栈管理
 */
public class AppManager {
    /**
     * Created eagerly when the class loads, so getAppManager never returns null.
     */
    private static final AppManager instance = new AppManager();
    /**
     * The top of the stack is the last element, the most recently added activity.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Adding an activity already on the stack does nothing, so no activity appears twice.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 移出堆栈并结束该Activity
     */
    public void finishActivity(Activity activity) {
        // Removing an activity that is not on the stack is harmless, and it is still finished.
        activityStack.remove(activity);
        // Skips finish for an activity already finishing, so finish is not requested twice.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 结束栈顶的n个Activity
     */
    public void finishSomeActivity(int n) {
        // Example: with n = 3 and only two activities on the stack, both are finished and the loop
        // stops when the stack is empty. An n of 0 or less finishes nothing.
        for (int i = 0; i < n && !activityStack.isEmpty(); i++) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishAllActivity() {
        // 先复制再清空，finish过程中onDestroy回调时堆栈已为空
        ArrayList<Activity> activities = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void AppExit(Context context) {
        finishAllActivity();
    }

    /**
     * 切换语言 "ZH"/"EN"。同时设置默认Locale：BaseActivity.getResources()用setToDefaults()清空locale，
     * 资源随后回落到Locale.getDefault()
     */
    public void switchLanguage(String language) {
        // Only the exact string "EN" selects English; anything else, including "en" or null,
        // selects simplified Chinese.
        Locale locale = "EN".equals(language) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        Locale.setDefault(locale);
        Resources resources = BaseApplication.getContext().getResources();
        // Works on a copy so the live configuration is not changed until updateConfiguration
        // applies the copy.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
