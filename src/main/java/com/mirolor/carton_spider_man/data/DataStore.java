/*
 * Downloads the app list JSON from AppConfig.publicJsonUrl and keeps it as one string in the
 * private "data" preferences file, then turns it into AppItem objects on request. getApps has
 * nothing to return until saveData has succeeded, which isDataSaved reports.
 */
package com.mirolor.carton_spider_man.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.mirolor.carton_spider_man.config.AppConfig;
import com.mirolor.carton_spider_man.models.AppItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Keeps the app data downloaded from AppConfig.publicJsonUrl
 */
public class DataStore {
    private static final String KEY_JSON = "json";
    private SharedPreferences preferences;

    public DataStore(Context context) {
        preferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public boolean isDataSaved() {
        return preferences.contains(KEY_JSON);
    }

    public void saveData() throws IOException {
        // An open or read failure is thrown as IOException before putString is reached, so a
        // previously saved string stays in place.
        try (InputStream in = new URL(AppConfig.publicJsonUrl).openStream()) {
            preferences.edit().putString(KEY_JSON, new String(in.readAllBytes(), "UTF-8")).apply();
        }
    }

    public ArrayList<AppItem> getApps() {
        ArrayList<AppItem> apps = new ArrayList<>();
        try {
            // With nothing saved the fallback has an empty apps array, giving an empty list; a
            // JSON error stops the loop but keeps the items already added.
            JSONArray array = new JSONObject(preferences.getString(KEY_JSON, "{\"apps\":[]}")).getJSONArray("apps");
            for (int i = 0; i < array.length(); i++) {
                apps.add(new AppItem(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }
}
