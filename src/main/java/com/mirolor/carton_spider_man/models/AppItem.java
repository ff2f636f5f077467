/*
 * Holds one entry of the saved apps array: its title, image URL and link, read once in the
 * constructor.
 */
package com.mirolor.carton_spider_man.models;

import org.json.JSONObject;

/**
 * One app of the saved JSON
 */
public class AppItem {
    private String title;
    private String imageUrl;
    private String link;

    public AppItem(JSONObject json) {
        // optString turns a missing key into an empty string rather than null.
        title = json.optString("title");
        imageUrl = json.optString("image");
        link = json.optString("link");
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
