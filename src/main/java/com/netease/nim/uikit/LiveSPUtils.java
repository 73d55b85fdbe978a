/*
 * Reads and writes values in one SharedPreferences file named "config", which is opened once
 * through the application context and cached in a static field. put picks the typed setter from
 * the value's exact runtime class and stores any other object as a Gson JSON string, which
 * getObject parses back. The typed getters return the given default when a key is absent. Every
 * write uses commit(), which writes synchronously.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Set;

public class LiveSPUtils {
    private static final String FILENAME = "config";
    private static SharedPreferences.Editor sEditor;
    private static SharedPreferences sSharedPreferences;

    public static void put(Context context, String key, Object value) {

        // An empty or null key, or a null value, is ignored and nothing is written.
        if (TextUtils.isEmpty(key) || value == null) return;
        if (sSharedPreferences == null) {
            sEditor = getSp(context).edit();
        } else {
            sEditor = sSharedPreferences.edit();
        }
        // Comparing exact classes means only these boxed types get typed storage; a Double, for
        // example, goes through Gson and is stored as a string.
        Class<?> aClass = value.getClass();
        if (aClass == String.class) {
            sEditor.putString(key, (String) value).commit();
        } else if (aClass == Integer.class) {
            sEditor.putInt(key, (Integer) value).commit();
        } else if (aClass == Boolean.class) {

            sEditor.putBoolean(key, (Boolean) value).commit();
        } else if (aClass == Float.class) {

            sEditor.putFloat(key, (Float) value).commit();
        } else if (aClass == Long.class) {

            sEditor.putLong(key, (Long) value).commit();
        } else {
            String s = new Gson().toJson(value);
            sEditor.putString(key, s).commit();
        }

    }

    /**
     * Returns null when the key is missing or holds an empty string; otherwise the stored text is
     * parsed as JSON into tClass.
     */
    public static <T> T getObject(Context context, String key, Class<T> tClass) {
        T t = null;
        if (sSharedPreferences == null) {
            // getSp is called for its side effect of filling sSharedPreferences, which the next
            // line reads.
            getSp(context);
        }
        String s = sSharedPreferences.getString(key, null);
        if (!TextUtils.isEmpty(s)) {
            t = new Gson().fromJson(s, tClass);
        }
        return t;
    }

    public static void putSet(Context context, String key, Set<String> set) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        sSharedPreferences.edit().putStringSet(key, set).commit();
    }

    public static Set<String> getSet(Context context, String key, Set<String> defValue) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        return sSharedPreferences.getStringSet(key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        return sSharedPreferences.getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        return sSharedPreferences.getInt(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        return sSharedPreferences.getFloat(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        return sSharedPreferences.getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        return sSharedPreferences.getLong(key, defValue);
    }

    public static void clear(Context context) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        sSharedPreferences.edit().clear().commit();

    }

    /**
     * value is the key of the entry to remove.
     */
    public static void remove(Context context, String value) {
        if (sSharedPreferences == null) {
            getSp(context);
        }
        sSharedPreferences.edit().remove(value).commit();
    }

    /**
     * Only the context from the first call is used; later calls return the cached instance.
     */
    private static SharedPreferences getSp(Context context) {
        if (sSharedPreferences == null) {
            sSharedPreferences = context.getApplicationContext().getSharedPreferences(FILENAME, Context.MODE_PRIVATE);

        }
        return sSharedPreferences;
    }
}
