/*
 * Calls the feedback endpoint of the report API against the local scripts, checks the plain
 * "Saved" answer, and reads back the row written to the workbook's FEEDBACK.json.
 */
package com.fenlatec.myhospopd.api;

import com.fenlatec.myhospopd.LocalScripts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportApiServiceTest {

    @Test
    public void feedbackReachesTheFeedbackScript() throws Exception {
        Path sheet = LocalScripts.start().resolve("YOUR_SHEET_KEY/FEEDBACK.json");
        // execute() runs the call on this thread. The sheet key comes first, followed by the ten
        // feedback fields in the order they appear in the row.
        Response<String> response = ReportApiClient.getService().feedback("YOUR_SHEET_KEY", "Yangon", "Yangon General Hospital",
                "Medical Ward", "Outpatient Building", "General Medicine", "2", "09:00 AM", "12:00 PM", "AM", "Closed on holidays").execute();

        assertEquals("Saved", response.body());
        List<String> lines = Files.readAllLines(sheet, StandardCharsets.UTF_8);
        // The new row is the second-to-last line because the file's last line closes it.
        assertEquals("{\"division\": \"Yangon\", \"hospital\": \"Yangon General Hospital\", \"ward\": \"Medical Ward\", "
                + "\"place\": \"Outpatient Building\", \"tov\": \"General Medicine\", \"dayNo\": \"2\", \"from\": \"09:00 AM\", "
                + "\"to\": \"12:00 PM\", \"dayNight\": \"AM\", \"reason\": \"Closed on holidays\"}", lines.get(lines.size() - 2));
    }
}
