package com.fenlatec.myhospopd;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenlatec.myhospopd.activity.DownloadOptDataActivity;
import com.fenlatec.myhospopd.database.OptDatabaseHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: a fresh database helper a test, activities opened as the host opens
 * them and closed again, waiting for the network through the main looper, and a download.
 */
public final class TestApp {
    /**
     * Activities opened through open(), remembered so closeAll can take them off the EventBus.
     */
    private static final List<Activity> opened = new ArrayList<>();

    private TestApp() {
    }

    /** Robolectric gives each test new app data but keeps statics: drop the helper of the last test. */
    public static void freshDatabase() throws Exception {
        // Reaches the private static field by the name "instance". Renaming that field breaks
        // every test that calls this.
        Field instance = OptDatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    public static <T extends Activity> T open(Class<T> activityClass) {
        return open(activityClass, null);
    }

    public static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        // setup() takes the activity through to resumed and visible, as the host would.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        opened.add(activity);
        return activity;
    }

    /** Takes the opened activities off the shared EventBus, so a later test's events don't reach them. */
    public static void closeAll() {
        for (Activity activity : opened) {
            // Only registered activities are unregistered; an activity that never subscribed is
            // left alone.
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        opened.clear();
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // Fails the test after ten seconds instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Runs posted main-thread work, such as network callbacks, so the condition can
            // change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Downloads the stand-in's sample workbook as a user does, and returns the screen at the end. */
    public static DownloadOptDataActivity download() throws Exception {
        LocalScripts.start();
        final DownloadOptDataActivity activity = open(DownloadOptDataActivity.class);
        activity.findViewById(R.id.btnDownload).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The FAQ sheet comes on its own request, apart from the progress.
                return activity.findViewById(R.id.btnFinished).getVisibility() == View.VISIBLE
                        && !OptDatabaseHelper.getInstance(activity).getFaqs().isEmpty();
            }
        });
        return activity;
    }
}
