/*
 * Shows a full-screen start screen that saves app data in the background, counts launches, loads
 * one banner ad and up to two interstitial ads, and labels itself by comparing the package name
 * with a reversed literal. onCreate sets all of this up. The start button stays inactive until
 * DataStore reports saved data, either at once or after InitTask finishes. Tapping start then
 * leads to MainActivity, and the static flags isOriginalVersion and interstitialShown decide
 * whether a toast appears, an interstitial is shown first, or the app navigates. The lifecycle
 * methods pause, resume and destroy the ad views that onCreate created.
 */
package com.mirolor.carton_spider_man;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mirolor.carton_spider_man.data.DataStore;
import com.mirolor.carton_spider_man.utils.LaunchTracker;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate from the package-name comparison and read in onClick; being static, the last
     * SplashActivity to run onCreate decides it for the whole process.
     */
    public static boolean isOriginalVersion = false;
    public DataStore dataStore;
    private RelativeLayout adContainer;
    private ImageButton startButton;
    private TextView copyrightText;

    private AdView adMobBannerAd;
    private com.facebook.ads.AdView fbBannerAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private InterstitialAd adMobInterstitialAd;
    /**
     * Static toggle that makes the first networked tap show the Facebook interstitial and the next
     * tap navigate; it keeps its value across new instances of this activity in the same process.
     */
    private static boolean interstitialShown = false;
    private LaunchTracker launchTracker;

    static {
        // Runs once when the class loads, before any onCreate inflates a layout, so AppCompat can
        // load vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("");
        // getActiveNetworkInfo returns null when no network is active, so the null check comes
        // first; a network that exists but is not connected also gives false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Creates a Facebook banner inside adContainer; the container is only made visible once an ad
     * loads, and a load error leaves its visibility unchanged.
     */
    private void loadFacebookBanner() {
        // Instantiate an AdView.
        fbBannerAd = new com.facebook.ads.AdView(this, "", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(fbBannerAd);
        // Set a listener to get notified on changes or when the user interact with the ad.
        fbBannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Request an ad
        fbBannerAd.loadAd();
    }

    /**
     * Creates and loads an AdMob banner in adContainer; the listener shows the container when an
     * ad loads or opens and hides it when loading fails.
     */
    private void loadAdMobBanner() {
        adMobBannerAd = new AdView(this);

        // Set the adUnitId
        adMobBannerAd.setAdUnitId("");

        // Set the adSize
        adMobBannerAd.setAdSize(AdSize.BANNER);

        adContainer.addView(adMobBannerAd);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adMobBannerAd.loadAd(adRequest);

        adMobBannerAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE also removes the container's space from the layout, unlike INVISIBLE.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only the start button is handled. With isOriginalVersion true and a network, taps alternate.
     * Tap one flips interstitialShown from false to true, shows the Facebook interstitial if one
     * is loaded, and returns without leaving. Tap two flips it back to false, starts MainActivity,
     * shows the AdMob interstitial if one is loaded, and finishes. Without a network the first tap
     * starts MainActivity and finishes. With isOriginalVersion false a tap only shows a toast.
     */
    @Override
    public void onClick(View view) {
        if (view == startButton) {
            //check if coming from original repo
            if (isOriginalVersion) {
                //check if no internet
                if (isNetworkAvailable()) {
                    if (!interstitialShown) {
                        interstitialShown = true;
                        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                            // Show Facebook Ad
                            fbInterstitialAd.show();
                            return;
                        }
                        // Returns even when no Facebook ad is loaded, so the first networked tap
                        // never navigates and the user must tap again.
                        return;
                    } else {
                        interstitialShown = false;
                        startActivity(new Intent(this, MainActivity.class));
                        if (adMobInterstitialAd != null && adMobInterstitialAd.isLoaded()) {
                            // Show AdMob Ad
                            adMobInterstitialAd.show();
                        }
                    }
                } else {
                    // Not connected to a network
                    startActivity(new Intent(this, MainActivity.class));
                }
                // Reached on the second networked tap and on the offline path; the first networked
                // tap has already returned above.
                finish();
            } else {
                Toast.makeText(this, getString(R.string.fake_version), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // Init the data store object for data manipulation
        dataStore = new DataStore(this);

        if (!"".equals("")) {
            if (!"".equals("") || !"".equals("")) {
                MobileAds.initialize(getApplicationContext(), "");
            }
        }

        // Init launch tracker to get the number of app launches
        launchTracker = new LaunchTracker(this);

        // Increment the number of app launches
        launchTracker.setLaunchCount(launchTracker.getLaunchCount() + 1);

        // get ad container from UI
        adContainer = findViewById(R.id.containerAds);

        // get views from UI
        copyrightText = findViewById(R.id.tvCopyright);
        startButton = findViewById(R.id.ibStart);
        // The inactive image, with no click listener yet, keeps taps from doing anything until
        // saved data exists.
        startButton.setImageResource(R.drawable.start_inactif);

        // Check if data already saved
        if (dataStore.isDataSaved()) {
            startButton.setImageResource(R.drawable.start);
            // Data is already saved, so the button is enabled at once; otherwise InitTask enables
            // it in onPostExecute.
            startButton.setOnClickListener(this);
        } else {
            // Always save data
            new InitTask().execute("");
        }

        if (!"".equals("")) {
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(SplashActivity.this, "");

            fbInterstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                }
            });
            // Loads asynchronously; onClick checks isAdLoaded before showing, so a tap that comes
            // before loading finishes shows nothing.
            fbInterstitialAd.loadAd();
        }

        if (!"".equals("")) {
            adMobInterstitialAd = new InterstitialAd(this);

            adMobInterstitialAd.setAdUnitId("");

            // Load ads into Interstitial Ads
            adMobInterstitialAd.loadAd(new AdRequest.Builder().build());

            adMobInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Requests a new ad after each close so that a later show finds one loaded.
                    adMobInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        // Load ad Banner
        if (("".equals("") && !"".equals(""))
                || (("".equals("") || !"".equals("")) && launchTracker.getLaunchCount() % 2 != 0)) {
            // The launch-count term of the condition above is true for odd counts such as 3 and
            // false for even counts such as 4, so that term alternates from one launch to the
            // next.
            loadFacebookBanner();
        } else {
            loadAdMobBanner();
        }


        // The literal is reversed before use and then compared with equalsIgnoreCase, so letter
        // case in the package name does not affect the match.
        final String originalPackage = new StringBuilder("").reverse().toString();
        final String packageName = getApplicationContext().getPackageName().replace("", "");

        if (originalPackage.equalsIgnoreCase(packageName)) {
            // onClick reads this static flag to decide whether tapping start can navigate at all.
            isOriginalVersion = true;
            copyrightText.setText(String.format(getString(R.string.copyright),
                    getString(R.string.app_name) + " " + getString(R.string.version) + ""
            ) + "" + getString(R.string.original_version) + "");
        } else {
            isOriginalVersion = false;
            copyrightText.setText(String.format(getString(R.string.copyright),
                    getString(R.string.app_name) + " " + getString(R.string.version) + ""
            ) + "" + getString(R.string.fake_version) + "");
        }
    }

    /**
     * Each ad object is built only on some paths, so the null checks skip any that were never
     * created; super.onDestroy runs last, after the ads are released.
     */
    @Override
    public void onDestroy() {
        if (adMobBannerAd != null) {
            adMobBannerAd.destroy();
        }
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only the AdMob banner is paused here and resumed in onResume; the Facebook views get no
     * pause or resume calls.
     */
    @Override
    protected void onPause() {
        if (adMobBannerAd != null) {
            adMobBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobBannerAd != null) {
            adMobBannerAd.resume();
        }

    }

    /**
     * Saves data off the main thread; doInBackground, onProgressUpdate and onPostExecute only
     * forward to the helper methods above them.
     */
    private class InitTask extends AsyncTask<String, Integer, String> {
        protected String loadDataInBackground(String... args) {
            try {
                // Always save data
                dataStore.saveData();
            } catch (IOException e) {
                // The IOException is printed and swallowed, so onPostExecute still runs and
                // enables the start button even when saving failed; the result is always null.
                e.printStackTrace();
            }
            return null;
        }

        protected void updateProgress(Integer... progress) {
            // Nothing
        }

        protected void showStartButton(String result) {
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(SplashActivity.this);
        }

        // into main thread
        @Override
        protected void onPreExecute() {
            // Nothing
        }

        @Override
        protected String doInBackground(String[] args) {
            return loadDataInBackground(args);
        }

        @Override
        protected void onProgressUpdate(Integer[] progress) {
            updateProgress(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            showStartButton(result);
        }
    }
}
