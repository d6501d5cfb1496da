/*
 * Runs the download screen against local workbook folders and checks what reaches the views, the
 * database and the stored preferences. Each test starts from an empty database with the local
 * scripts running. The static sheet key chooses which workbook folder is fetched, and tearDown
 * puts back the default key. The success and retry tests follow one path: tap Download, wait on
 * the main looper until a done or error state shows, then read the stored rows and versions.
 */
package com.fenlatec.myhospopd.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.fenlatec.myhospopd.LocalScripts;
import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.TestApp;
import com.fenlatec.myhospopd.database.OptDatabaseHelper;
import com.fenlatec.myhospopd.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadOptDataActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears stored data first, so every count and version asserted below comes from this
        // test's own download.
        TestApp.freshDatabase();
        // Starts the local script server whose root holds one folder per workbook key, with one
        // JSON file per sheet. The tests below copy or add files there to shape the answers.
        LocalScripts.start();
    }

    @After
    public void tearDown() {
        // Puts back the static key that the error and retry tests change, so later tests fetch the
        // default workbook again.
        DownloadOptDataActivity.sheetKey = "YOUR_SHEET_KEY";
        TestApp.closeAll();
    }

    @Test
    public void downloadFillsDatabaseThenFinishedCloses() throws Exception {
        final DownloadOptDataActivity activity = TestApp.open(DownloadOptDataActivity.class);
        // Collects each text the percentage view takes. With nine tables and an integer step of
        // 100 / 9 = 11, the text runs 0%, 11%, … 99% and never reaches 100% before the done
        // message replaces it.
        final List<String> shown = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.tvPercentage)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // The click must disable Download and show the progress bar at once, before any answer has
        // been handled.
        activity.findViewById(R.id.btnDownload).performClick();
        assertFalse(activity.findViewById(R.id.btnDownload).isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
        // Waits for both the Finished button and stored FAQ rows, so the view checks and the
        // database checks below see a finished run.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.btnFinished).getVisibility() == View.VISIBLE
                        && !OptDatabaseHelper.getInstance(activity).getFaqs().isEmpty();
            }
        });
        // Nine tables: 100 / 9 = 11 per table.
        assertEquals("[Loading…, Downloading… 0%, Downloading… 11%, Downloading… 22%, Downloading… 33%, Downloading… 44%, "
                + "Downloading… 55%, Downloading… 66%, Downloading… 77%, Downloading… 88%, Downloading… 99%, "
                + activity.getString(R.string.msg_database_already_update) + "]", shown.toString());
        // Once done, the Download button and the progress bar are both gone and only Finished is
        // left.
        assertEquals(View.GONE, activity.findViewById(R.id.btnDownload).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        OptDatabaseHelper database = OptDatabaseHelper.getInstance(activity);
        assertEquals(2, database.getDivisions().size());
        assertEquals(3, database.getHospitals(null).size());
        assertEquals(2, database.getFaqs().size());
        // The system properties hold one value per table for this run. The preference version
        // below matches the SYSTEM_PROPERTIES value of 3, and the update date comes from the
        // sample data.
        assertEquals(1, (int) database.getSystemProperties().get("DATA_TOV_DAYS").getValue());
        assertEquals(3, (int) database.getSystemProperties().get("SYSTEM_PROPERTIES").getValue());
        assertEquals(3, PreferenceUtils.getInt(activity, "DB_VERSION", 0));
        assertEquals("2018/01/15", PreferenceUtils.getString(activity, "DB_UPDATE_DATE", ""));

        // Finished closes the screen.
        activity.findViewById(R.id.btnFinished).performClick();
        assertTrue(activity.isFinishing());

        // Run again with nothing newer: straight to done, and back now just leaves the screen.
        database.getWritableDatabase().execSQL("DELETE FROM DIVISION");
        // The division rows deleted just before stay gone, which shows that the second run fetched
        // no tables once the stored version was current.
        DownloadOptDataActivity again = TestApp.download();
        assertEquals(0, database.getDivisions().size());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void errorsShowSnackbarAndEnableDownloadAgain() throws Exception {
        // Calling start again gives the same root as setUp, so a BROKEN workbook can be added next
        // to the sample one.
        Path broken = LocalScripts.start().resolve("BROKEN");
        Files.createDirectories(broken);
        // The BROKEN workbook has a single sheet file, and its body cannot be parsed as JSON.
        // MISSING has no folder at all.
        Files.write(broken.resolve("SYSTEM_PROPERTIES.json"), "not json".getBytes(StandardCharsets.UTF_8));
        // An HTTP error (no such workbook), then a failure (an answer that is not the sheet).
        for (String key : new String[]{"MISSING", "BROKEN"}) {
            // Each pass opens a new screen reading this static key, so the activity requests that
            // workbook.
            DownloadOptDataActivity.sheetKey = key;
            final DownloadOptDataActivity activity = TestApp.open(DownloadOptDataActivity.class);
            activity.findViewById(R.id.btnDownload).performClick();
            TestApp.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return activity.findViewById(R.id.btnDownload).isEnabled();
                }
            });
            // Both kinds of failure show the same connection message in the snackbar.
            assertEquals(activity.getString(R.string.error_required_internet_connection), text(activity, R.id.snackbar_text));
            assertEquals(View.GONE, activity.findViewById(R.id.tvPercentage).getVisibility());
            // No run finished, so the stored data version stays at its default of 0.
            assertEquals(0, PreferenceUtils.getInt(activity, "DB_VERSION", 0));
        }
    }

    @Test
    public void afterAnErrorDownloadWaitsForEveryTableThenRetries() throws Exception {
        Path sample = LocalScripts.start().resolve("YOUR_SHEET_KEY");
        // Builds a NO_WARD workbook next to the sample by copying every listed sheet. WARD is not
        // in the list, so only that request fails.
        Path workbook = Files.createDirectories(sample.resolveSibling("NO_WARD"));
        for (String sheet : new String[]{"SYSTEM_PROPERTIES", "DIVISION", "HOSPITAL", "MAIN_WARD", "PLACE", "TOV", "DATA", "DATA_TOV", "DATA_TOV_DAYS"}) {
            Files.copy(sample.resolve(sheet + ".json"), workbook.resolve(sheet + ".json"));
        }
        DownloadOptDataActivity.sheetKey = "NO_WARD";
        final DownloadOptDataActivity activity = TestApp.open(DownloadOptDataActivity.class);
        activity.findViewById(R.id.btnDownload).performClick();
        // The answers are handled one at a time as they come: the WARD sheet fails among the first,
        // and Download comes back only after DATA_TOV_DAYS, the last table asked for, has answered.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time and gives up after ten seconds. Sleeping a few
        // milliseconds while the looper is idle lets background answers arrive and post their
        // work.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.findViewById(R.id.btnDownload).isEnabled()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
        assertEquals(activity.getString(R.string.error_required_internet_connection), text(activity, R.id.snackbar_text));
        OptDatabaseHelper database = OptDatabaseHelper.getInstance(activity);
        assertEquals(1, (int) database.getSystemProperties().get("DATA_TOV_DAYS").getValue());
        // The other tables keep the values they stored, DATA_TOV_DAYS among them, while WARD's
        // value stays 0 because its sheet failed.
        assertEquals(0, (int) database.getSystemProperties().get("WARD").getValue());

        // With the sheet back, a retry fetches just the ward and finishes.
        Files.copy(sample.resolve("WARD.json"), workbook.resolve("WARD.json"));
        // With WARD.json now present, the same screen retries from its re-enabled Download button.
        activity.findViewById(R.id.btnDownload).performClick();
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.btnFinished).getVisibility() == View.VISIBLE;
            }
        });
        // After the retry finishes, the data version is stored, 3, and WARD's value becomes 1.
        assertEquals(3, PreferenceUtils.getInt(activity, "DB_VERSION", 0));
        assertEquals(1, (int) database.getSystemProperties().get("WARD").getValue());
    }

    @Test
    public void downloadGoesOnWhileTheScreenIsStopped() throws Exception {
        // Built through a controller so the test can stop and restart the lifecycle by hand while
        // the download runs.
        ActivityController<DownloadOptDataActivity> controller = Robolectric.buildActivity(DownloadOptDataActivity.class).setup();
        final DownloadOptDataActivity activity = controller.get();
        activity.findViewById(R.id.btnDownload).performClick();
        // The screen is stopped right after the click, before any answer has been handled.
        controller.pause().stop();
        // Polls the stored version and FAQ rows rather than views, because the screen is stopped
        // during the wait.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PreferenceUtils.getInt(activity, "DB_VERSION", 0) > 0
                        && !OptDatabaseHelper.getInstance(activity).getFaqs().isEmpty();
            }
        });
        // When the screen comes back, it shows Finished for the download that completed while it
        // was stopped.
        controller.start().resume();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnFinished).getVisibility());
        // Ends the lifecycle that this controller started.
        controller.pause().stop().destroy();
    }

    @Test
    public void noNetworkShowsErrorWithoutRequest() throws Exception {
        DownloadOptDataActivity activity = TestApp.open(DownloadOptDataActivity.class);
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network tells the screen there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);

        activity.findViewById(R.id.btnDownload).performClick();

        assertEquals(activity.getString(R.string.error_required_internet_connection), text(activity, R.id.snackbar_text));
        // The error shows right after the click, with Download still enabled and no progress bar,
        // so no request was started.
        assertTrue(activity.findViewById(R.id.btnDownload).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void backBeforeFirstDownloadClosesTask() {
        DownloadOptDataActivity activity = TestApp.open(DownloadOptDataActivity.class);
        // Back on a screen that has never downloaded finishes it.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads the text of any TextView by id. The tests use it for the snackbar's text view.
     */
    private static String text(DownloadOptDataActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
