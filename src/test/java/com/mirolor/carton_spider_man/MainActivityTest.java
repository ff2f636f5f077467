/*
 * Checks the app grid against JSON saved through DataStore: titles in file order, a loaded image,
 * the placeholder for an image that fails, the empty grid with nothing saved and the view intent a
 * tap starts. Data is saved before MainActivity is built, because the activity reads the list only
 * in onCreate.
 */
package com.mirolor.carton_spider_man;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.mirolor.carton_spider_man.config.AppConfig;
import com.mirolor.carton_spider_man.data.DataStore;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the one-off JSON file of the last test; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void runTasksInline() {
        // AsyncTask work then runs on the calling thread, so it is finished when the call that
        // started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private MainActivity openWithDataFrom(String url) throws IOException {
        AppConfig.publicJsonUrl = url;
        // The URL is a static field, so it must be set before saveData reads it; a failed read
        // throws out of the test.
        new DataStore(RuntimeEnvironment.getApplication()).saveData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static RecyclerView.ViewHolder row(MainActivity main, int position) {
        // Returns null for a position with no bound row.
        return ((RecyclerView) main.findViewById(R.id.rvApps)).findViewHolderForAdapterPosition(position);
    }

    private static ImageView loadedImage(MainActivity main, int position) throws InterruptedException {
        ImageView image = row(main, position).itemView.findViewById(R.id.ivApp);
        // Polls at most 100 times with 50 ms sleeps, about 5 seconds, idling the main looper each
        // time so Glide's results reach the view; it returns even if the request is still running,
        // leaving the caller's assertion to fail.
        for (int i = 0; i < 100 && ((Request) image.getTag()).isRunning(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return image;
    }

    @Test
    public void gridShowsSavedAppsWithTheirImages() throws Exception {
        MainActivity main = openWithDataFrom("file:stubs/pub.json");
        String[] titles = {"Web Swing", "City Patrol", "Hero Puzzle"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(main, i).itemView.findViewById(R.id.tvTitle)).getText());
        }
        ImageView image = loadedImage(main, 0);
        assertTrue(((Request) image.getTag()).isComplete());
        assertNotEquals(R.drawable.no_image_thumbnail, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The third row is expected to have no drawable at all, neither a loaded image nor the
        // placeholder.
        assertNull(((ImageView) row(main, 2).itemView.findViewById(R.id.ivApp)).getDrawable());
    }

    @Test
    public void tapOpensTheAppLink() throws Exception {
        MainActivity main = openWithDataFrom("file:stubs/pub.json");
        // The click goes to the row's containerApp view; position 1 is the second entry of the
        // file.
        row(main, 1).itemView.findViewById(R.id.containerApp).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/apps/city-patrol", opened.getDataString());
    }

    @Test
    public void emptyGridWithoutDataAndPlaceholderForBadImage() throws Exception {
        // Without saveData, DataStore falls back to its empty apps array and the adapter has no
        // items.
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rvApps)).getAdapter().getItemCount());

        File json = folder.newFile("pub.json");
        // One app whose image is a bare file name Glide fails to load and whose link is empty.
        Files.write(json.toPath(), "{\"apps\":[{\"title\":\"A\",\"image\":\"missing.png\",\"link\":\"\"}]}".getBytes());
        ImageView image = loadedImage(openWithDataFrom(json.toURI().toString()), 0);
        assertTrue(((Request) image.getTag()).isFailed());
        assertEquals(R.drawable.no_image_thumbnail, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
