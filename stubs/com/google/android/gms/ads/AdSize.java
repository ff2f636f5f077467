// Stand-in for the Google Mobile Ads SDK: no ad is served here.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
