// Stand-in for the Google Mobile Ads SDK: no ad is served here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, String appId) {
    }
}
