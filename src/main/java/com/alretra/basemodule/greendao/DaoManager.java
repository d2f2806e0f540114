/*
 * Keeps one process-wide greenDAO session over "offline.db" and opens it lazily on first use. The
 * database and the session live in static fields, so getInstance() and any other instance share
 * them. init(context) only opens the database early; the getters fall back to the application
 * context from BaseApplication.
 */
package com.alretra.basemodule.greendao;

import android.content.Context;

import com.alretra.basemodule.base.BaseApplication;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库管理：数据库和session是静态的，getInstance()和new DaoManager()共用同一个；
 * 未调用init时用BaseApplication的context打开。
 */
public class DaoManager {
    private static final String DB_NAME = "offline.db";
    private static final DaoManager INSTANCE = new DaoManager();
    private static Database sDatabase;
    private static DaoSession sDaoSession;

    public static DaoManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        open(context);
    }

    public DaoSession getDaoSession() {
        open(BaseApplication.getContext());
        return sDaoSession;
    }

    public Database getDatabase() {
        open(BaseApplication.getContext());
        return sDatabase;
    }

    /**
     * Synchronized so that several first calls at once open the database only once. After that the
     * null check turns every call into a no-op, so the first context passed in decides how the
     * database was opened.
     */
    private static synchronized void open(Context context) {
        if (sDaoSession == null) {
            sDatabase = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb();
            sDaoSession = new DaoMaster(sDatabase).newSession();
        }
    }
}
