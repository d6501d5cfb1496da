/*
 * Sends three events through the event logger and checks what Robolectric captured under the
 * "FirebaseAnalytics" log tag. Each captured message is the event name followed by a bundle
 * holding the five name fields: division, hospital, ward, place and TOV.
 */
package com.fenlatec.myhospopd.analytics;

import com.fenlatec.myhospopd.model.CriteriaSummary;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerTest {

    @Test
    public void eventsReachAnalyticsWithTheFiveNames() {
        // Wraps the app's analytics instance; the logger writes its events through it.
        EventLogger logger = new EventLogger(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()));
        CriteriaSummary summary = new CriteriaSummary();
        summary.setDivisionName("Yangon");
        summary.setHospitalName("Yangon General Hospital");
        summary.setWardName("Medical Ward");
        summary.setPlaceName("Outpatient Building");
        summary.setTovName("General Medicine");

        // Fields passed as null show up as "null" in the bundle rather than being left out.
        logger.logSelectCriteria("Yangon", null, null, null, null);
        logger.logDetailSummary(summary);
        logger.logDivisionDetail(summary);

        List<String> events = new ArrayList<>();
        // Keeps the messages in the order they were logged, so index 0 to 2 match the three calls
        // above.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.add(item.msg);
        }
        String names = "{division_name=Yangon, hospital_name=Yangon General Hospital, place_name=Outpatient Building, "
                + "tov_name=General Medicine, ward_name=Medical Ward}";
        assertEquals("select_criteria {division_name=Yangon, hospital_name=null, place_name=null, tov_name=null, ward_name=null}", events.get(0));
        assertEquals("detail_summery " + names, events.get(1));
        // The division detail event name ends with the division name, here "Yangon".
        assertEquals("detail_summery_division_Yangon " + names, events.get(2));
    }
}
