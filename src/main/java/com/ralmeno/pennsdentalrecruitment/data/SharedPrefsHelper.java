/*
 * Wraps one private preference file, named by Constants.SHARED_PREFERENCE_BASE, with typed put and
 * get overloads for strings and booleans. Each put uses apply, so the write is queued: a get
 * straight after it already sees the new value in memory, while the disk write finishes later.
 */
package com.ralmeno.pennsdentalrecruitment.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralmeno.pennsdentalrecruitment.views.common.Constants;

/**
 * Reads and writes the app's preferences (user_id, name, isLogin). Each get returns the type of
 * its default value.
 */
public class SharedPrefsHelper {

    private final SharedPreferences mSharedPreferences;

    public SharedPrefsHelper(Context context) {
        mSharedPreferences = context.getSharedPreferences(Constants.SHARED_PREFERENCE_BASE, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String get(String key, String defaultValue) {
        return mSharedPreferences.getString(key, defaultValue);
    }

    public Boolean get(String key, boolean defaultValue) {
        return mSharedPreferences.getBoolean(key, defaultValue);
    }
}
