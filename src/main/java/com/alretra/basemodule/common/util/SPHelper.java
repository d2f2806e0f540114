/*
 * Stores app settings in the private preferences file named by SP_NAME. Strings and booleans are
 * stored directly, and objects are stored as their Gson JSON text. Methods without a Context use
 * BaseApplication's context, so they work only after its onCreate has set the instance.
 */
package com.alretra.basemodule.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alretra.basemodule.base.BaseApplication;

import java.util.Set;

public class SPHelper {
    private static final String SP_NAME = "config";

    private static SharedPreferences getSP(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getSP() {
        return getSP(BaseApplication.getContext());
    }

    public static String getString(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a later read sees
        // the new value right away.
        getSP().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSP().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSP().edit().putBoolean(key, value).apply();
    }

    /**
     * 读取以JSON保存的对象，没有时返回null
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = getString(key, null);
        // A missing key returns null without calling Gson; a stored value is parsed into the given
        // class.
        return json == null ? null : GsonHelper.fromJson(json, clazz);
    }

    public static void putObject(String key, Object object) {
        // The object is saved as JSON text under the same key space as plain strings.
        putString(key, GsonHelper.toJson(object));
    }

    public static Set<String> getStringSet(Context context, String key) {
        // Returns null when the key is absent, not an empty set.
        return getSP(context).getStringSet(key, null);
    }

    /**
     * values为null时删除该key
     */
    public static void putStringSet(Context context, String key, Set<String> values) {
        getSP(context).edit().putStringSet(key, values).apply();
    }
}
