package com.mirolor.carton_spider_man.config;

/**
 * Contains other app info
 */
public class AppConfig {

    // JSON file URL
    public static String publicJsonUrl = "http://ads-config.example/app/pub.json";

    public static final Integer[] adSizeIds = {};

    public static final Integer[] adTypeIds = {};

    public static String apiKey = "";
}
