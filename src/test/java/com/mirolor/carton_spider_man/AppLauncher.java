package com.mirolor.carton_spider_man;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirolor.carton_spider_man.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part: launches the app as a user would, with the data served from stubs/pub.json.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() {
        AppConfig.publicJsonUrl = "file:stubs/pub.json";
        // Background tasks run inline, so their work finishes during the launch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().start().resume().get();
        // Idling the main looper delivers callbacks posted during startup before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(((TextView) splash.findViewById(R.id.tvCopyright)).getText());
        ViewGroup ads = splash.findViewById(R.id.containerAds);
        System.out.println("Banner: " + ads.getChildAt(0).getClass().getName());
        splash.findViewById(R.id.ibStart).performClick();
        System.out.println("Tap start: " + ShadowToast.getTextOfLatestToast());
    }
}
