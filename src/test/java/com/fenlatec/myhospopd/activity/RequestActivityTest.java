/*
 * Fills in the request form on the report screen and checks the row that the local report script
 * appends to its JSON file, along with the messages shown on success, on a missing field and on a
 * failed send. Pickers are driven through the latest dialog and time picker that Robolectric
 * tracks, and each tap runs the main looper so any posted work has finished before the next step.
 */
package com.fenlatec.myhospopd.activity;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlatec.myhospopd.LocalScripts;
import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.TestApp;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {
    /**
     * File where the local report script writes one row per sent report. It is read through rows()
     * to find out whether a send got through.
     */
    private Path reports;

    @Before
    public void setUp() throws Exception {
        TestApp.freshDatabase();
        reports = LocalScripts.start().resolve("YOUR_SHEET_KEY/REPORT.json");
        // English is set so the field error text can be compared as plain English.
        LanguagePrefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
    }

    @After
    public void tearDown() {
        DownloadOptDataActivity.sheetKey = "YOUR_SHEET_KEY";
        TestApp.closeAll();
    }

    @Test
    public void filledFormReachesReportScript() throws Exception {
        // Downloads the sample data first so that the TOV picker has entries to offer.
        TestApp.download();
        RequestActivity activity = TestApp.open(RequestActivity.class);
        type(activity, R.id.input_division, "Yangon");
        type(activity, R.id.input_hospital, "Yangon General Hospital");
        type(activity, R.id.input_ward, "Eye Ward");
        type(activity, R.id.input_place, "Block 3");

        tap(activity, R.id.input_tov);
        // The TOV dialog lists three entries. Clicking the third one gives "Paediatrics" in the
        // sent row.
        ViewGroup tovs = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.rv_items);
        assertEquals(3, tovs.getChildCount());
        tovs.getChildAt(2).performClick();
        tap(activity, R.id.input_day);
        // Picks the second day item, which is sent as dayNo "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        tap(activity, R.id.input_from);
        // 9:30 is sent as "09:30 AM", and the end time of 14:00 below is sent as "02:00 PM".
        setTime(9, 30);
        tap(activity, R.id.input_to);
        setTime(14, 0);
        // Counts rows before sending, so the wait ends only when a new row appears.
        final int before = rows().size();
        tap(activity, R.id.btnSend);
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return rows().size() > before;
            }
        });

        assertEquals("{\"division\": \"Yangon\", \"hospital\": \"Yangon General Hospital\", \"ward\": \"Eye Ward\", "
                + "\"place\": \"Block 3\", \"tov\": \"Paediatrics\", \"dayNo\": \"2\", \"from\": \"09:30 AM\", "
                + "\"to\": \"02:00 PM\", \"dayNight\": \"AM\"}", rows().get(rows().size() - 1));
        // The success toast can show after the row is written, so the test waits for it on its
        // own.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.getString(R.string.msg_report_sent).equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void emptyFieldShowsItsErrorAndNothingIsSent() throws Exception {
        RequestActivity activity = TestApp.open(RequestActivity.class);
        int before = rows().size();
        type(activity, R.id.input_division, "Yangon");
        tap(activity, R.id.btnSend);

        // Only division was filled, so its layout has no error while hospital and the last field,
        // "to", each show the required message.
        assertNull(error(activity, R.id.input_layout_division));
        assertEquals("This field is required", error(activity, R.id.input_layout_hospital));
        assertEquals("This field is required", error(activity, R.id.input_layout_to));
        // Gives any posted send time to run before checking that no row was added.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, rows().size());
    }

    @Test
    public void failedSendShowsError() throws Exception {
        // A key with no workbook makes the report script fail.
        DownloadOptDataActivity.sheetKey = "no-such-key";
        final RequestActivity activity = TestApp.open(RequestActivity.class);
        // Every field, picker fields included, is set straight to "x" so that validation passes
        // and the send is attempted.
        for (int id : new int[]{R.id.input_division, R.id.input_hospital, R.id.input_ward, R.id.input_place,
                R.id.input_tov, R.id.input_day, R.id.input_from, R.id.input_to}) {
            ((EditText) activity.findViewById(id)).setText("x");
        }
        tap(activity, R.id.btnSend);
        // Waits until a snackbar exists, then checks that it shows the general error text.
        TestApp.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.snackbar_text) != null;
            }
        });
        assertEquals(activity.getString(R.string.some_error), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
    }

    private static void type(RequestActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap, then the main looper runs what it posted (the click debounce among it). */
    private static void tap(RequestActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void setTime(int hour, int minute) {
        // The latest dialog is the time picker opened by the tap just before this call. Its
        // positive button confirms the chosen time.
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String error(RequestActivity activity, int layoutId) {
        // The error view is taken to be the layout's last child. If that child is still the
        // EditText or is hidden, no error is showing and null is returned.
        ViewGroup layout = (TextInputLayout) activity.findViewById(layoutId);
        View last = layout.getChildAt(layout.getChildCount() - 1);
        return last instanceof EditText || last.getVisibility() != View.VISIBLE ? null : ((TextView) last).getText().toString();
    }

    private List<String> rows() throws Exception {
        // With no file yet, no row has been sent.
        if (!Files.exists(reports)) {
            return Collections.emptyList();
        }
        List<String> lines = Files.readAllLines(reports, StandardCharsets.UTF_8);
        // Drops the first and last lines of the file and strips each row's trailing comma. For
        // example, the lines "[", "{a},", "{b}", "]" give "{a}" and "{b}".
        List<String> rows = lines.subList(1, lines.size() - 1);
        for (int i = 0; i < rows.size(); i++) {
            rows.set(i, rows.get(i).replaceAll(",$", ""));
        }
        return rows;
    }
}
