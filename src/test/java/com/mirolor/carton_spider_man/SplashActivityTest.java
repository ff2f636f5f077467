package com.mirolor.carton_spider_man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirolor.carton_spider_man.config.AppConfig;
import com.mirolor.carton_spider_man.data.DataStore;
import com.mirolor.carton_spider_man.utils.LaunchTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Before
    public void runTasksInline() {
        AppConfig.publicJsonUrl = "file:stubs/pub.json";
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void assertArmed(SplashActivity splash) {
        // Armed means the button shows the start drawable and has a click listener.
        ImageButton start = splash.findViewById(R.id.ibStart);
        assertEquals(R.drawable.start, shadowOf(start.getDrawable()).getCreatedFromResId());
        assertTrue(start.hasOnClickListeners());
    }

    @Test
    public void firstLaunchSavesDataAndTapOnFakeVersionOnlyWarns() {
        SplashActivity splash = launch();
        assertTrue(new DataStore(splash).isDataSaved());
        assertArmed(splash);
        String notice = splash.getString(R.string.fake_version);
        assertEquals("© 2026 Carton Spider Man 1.0\n" + notice,
                ((TextView) splash.findViewById(R.id.tvCopyright)).getText().toString());

        splash.findViewById(R.id.ibStart).performClick();
        // The same notice comes back as the toast, and the tap starts no activity.
        assertEquals(notice, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void launchesAreCountedAndAlternateBanners() {
        // Both launches in one test share preferences, so the counter reaches 2; the first launch
        // shows a Facebook banner and the second a Google one.
        ViewGroup firstAds = launch().findViewById(R.id.containerAds);
        SplashActivity second = launch();
        ViewGroup secondAds = second.findViewById(R.id.containerAds);
        assertEquals(2, new LaunchTracker(second).getLaunchCount());
        assertTrue(firstAds.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(secondAds.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void unreachableUrlSavesNothingYetArmsStart() {
        // An unreachable file makes the download fail, so isDataSaved stays false, yet the start
        // button is still armed.
        AppConfig.publicJsonUrl = "file:stubs/missing.json";
        SplashActivity splash = launch();
        assertFalse(new DataStore(splash).isDataSaved());
        assertArmed(splash);
    }
}
