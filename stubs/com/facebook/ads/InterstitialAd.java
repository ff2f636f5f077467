// Stand-in for the Facebook Audience Network SDK: no ad is served here.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void a() {
    }

    public void b() {
    }

    public boolean c() {
        return false;
    }

    public void d() {
    }
}
