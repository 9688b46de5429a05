/*
 * A static wrapper around one private SharedPreferences file named by Constants.SPF_CONFIG_KEY.
 * init(context) must run before any other call, otherwise checkInitialization throws
 * IllegalStateException. init opens the file and keeps one Editor, which every write reuses.
 * Getters without a default fall back to null, 0, 0f or false. saveValue and saveValueAsync store
 * a value according to its runtime type, and differ only in committing synchronously or applying
 * in the background.
 */
package com.gw.listen.free.utils.read;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 使用 sp 封装的一个 key-value 读写工具，尽可能的在代码中避免直接使用 sp
 * <p>
 * 使用 sp 存取小数据 int/long/boolean/String
 *
 */
public class ConfigService {

    private static SharedPreferences sharedPreference;
    /**
     * Shared by all writers, so an edit staged by one call is flushed by whichever commit or apply
     * runs next.
     */
    private static SharedPreferences.Editor editor;

    public static void init(Context context) {
        // Calling init again replaces both the preferences handle and the editor.
        sharedPreference = context.getSharedPreferences(Constants.SPF_CONFIG_KEY, Context.MODE_PRIVATE);
        editor = sharedPreference.edit();
    }

    private static void checkInitialization() {
        if (sharedPreference == null) {
            throw new IllegalStateException("ConfigService is not initialized. Call init(context) first.");
        }
    }

    public static String getStringValue(String key, String defaultValue) {
        checkInitialization();
        return sharedPreference.getString(key, defaultValue);
    }

    public static String getStringValue(String key) {
        return getStringValue(key, null);
    }

    public static int getIntValue(String key, int defaultValue) {
        checkInitialization();
        return sharedPreference.getInt(key, defaultValue);
    }

    public static int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    public static float getFloatValue(String key, float defaultValue) {
        checkInitialization();
        return sharedPreference.getFloat(key, defaultValue);
    }

    public static float getFloatValue(String key) {
        return getFloatValue(key, 0f);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        checkInitialization();
        return sharedPreference.getBoolean(key, defaultValue);
    }

    public static boolean getBooleanValue(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Unlike the other getters, it has no overload with a caller-supplied default; a missing key
     * reads as 0.
     */
    public static long getLongValue(String key) {
        checkInitialization();
        return sharedPreference.getLong(key, 0);
    }

    public static void saveValue(String key, Object value) {
        checkInitialization();
        // Integer, Long, Boolean and Float map to their typed setters; anything else is cast to
        // String. A null value is passed to putString as null, which SharedPreferences treats as
        // removing the key, and another type, such as Double, throws ClassCastException.
        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else
            editor.putString(key, (String) value);
        // Writes to disk before returning, so the value is persisted when the call ends; the
        // success flag is discarded.
        editor.commit();
    }

    public static void saveValueAsync(String key, Object value) {
        checkInitialization();
        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else
            editor.putString(key, (String) value);
        // Updates memory at once and returns; the disk write finishes in the background.
        editor.apply();
    }

    public static void remove(String... keys) {
        checkInitialization();
        // With no keys the loop is skipped, but the commit still flushes anything already staged
        // on the shared editor.
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public static SharedPreferences getSharedPreference() {
        checkInitialization();
        return sharedPreference;
    }
}
