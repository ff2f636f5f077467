/*
 * Stores the launch count as an int in its own "launches" preferences file; callers read it with
 * getLaunchCount and write a new value with setLaunchCount.
 */
package com.mirolor.carton_spider_man.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app launches
 */
public class LaunchTracker {
    private static final String KEY_LAUNCH_COUNT = "launchCount";
    private SharedPreferences preferences;

    public LaunchTracker(Context context) {
        preferences = context.getSharedPreferences("launches", Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        // Returns 0 until a count has been set.
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    public void setLaunchCount(int count) {
        preferences.edit().putInt(KEY_LAUNCH_COUNT, count).apply();
    }
}
