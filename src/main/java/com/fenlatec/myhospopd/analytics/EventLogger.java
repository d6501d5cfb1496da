/*
 * Sends Firebase Analytics events that describe the criteria a user picked. Each method puts the
 * division, hospital, ward, place and tov names into a Bundle under the same five keys.
 * logSelectCriteria takes those names as separate strings, while the other two methods read them
 * from a CriteriaSummary. The caller supplies the FirebaseAnalytics instance, and all three
 * methods share it.
 */
package com.fenlatec.myhospopd.analytics;

import android.os.Bundle;

import com.fenlatec.myhospopd.model.CriteriaSummary;
import com.google.firebase.analytics.FirebaseAnalytics;

public class EventLogger {

    private FirebaseAnalytics firebaseAnalytics;

    public EventLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Logs the same parameters as logDetailSummary, but under an event name built per division
     * rather than one fixed name.
     */
    public void logDivisionDetail(CriteriaSummary cs) {
        Bundle params = new Bundle();
        params.putString("division_name", cs.getDivisionName());
        params.putString("hospital_name", cs.getHospitalName());
        params.putString("ward_name", cs.getWardName());
        params.putString("place_name", cs.getPlaceName());
        params.putString("tov_name", cs.getTovName());
        // The division name is appended to the event name, so each distinct division creates its
        // own event type; a null division name gives the suffix "null".
        firebaseAnalytics.logEvent("detail_summery_division_" + cs.getDivisionName(), params);
    }

    public void logSelectCriteria(String divisionName, String hospitalName, String wardName, String placeName, String tovName) {
        Bundle params = new Bundle();
        params.putString("division_name", divisionName);
        params.putString("hospital_name", hospitalName);
        params.putString("ward_name", wardName);
        params.putString("place_name", placeName);
        params.putString("tov_name", tovName);
        firebaseAnalytics.logEvent("select_criteria", params);
    }

    public void logDetailSummary(CriteriaSummary criteriaSummary) {
        Bundle params = new Bundle();
        params.putString("division_name", criteriaSummary.getDivisionName());
        params.putString("hospital_name", criteriaSummary.getHospitalName());
        params.putString("ward_name", criteriaSummary.getWardName());
        params.putString("place_name", criteriaSummary.getPlaceName());
        params.putString("tov_name", criteriaSummary.getTovName());
        firebaseAnalytics.logEvent("detail_summery", params);
    }

}
