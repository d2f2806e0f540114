/*
 * Keeps the running Application object in a static field so code without a Context can reach it,
 * and holds one process-wide flag about version checking.
 */
package com.alretra.basemodule.base;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    /**
     * Stays null until onCreate runs, so any static access before then gets null.
     */
    public static BaseApplication instance;
    /**
     * Lives only in memory: it starts false on every launch and is never persisted.
     */
    private boolean needCheckVersion; //是否需要检查新版本

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public boolean isNeedCheckVersion() {
        return needCheckVersion;
    }

    public void setNeedCheckVersion(boolean needCheckVersion) {
        this.needCheckVersion = needCheckVersion;
    }
}
