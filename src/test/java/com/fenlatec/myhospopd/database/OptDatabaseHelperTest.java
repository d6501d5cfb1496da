/*
 * Queries the database after a full download of the sample workbook and checks the lookups and
 * their filters, the text returned in each language, and how the criteria objects copy their
 * fields. The criteria helper takes division, hospital, ward, place and TOV ids in that order, and
 * null leaves a filter unset. names() reduces a result list to its names so that order and content
 * can be compared as one string.
 */
package com.fenlatec.myhospopd.database;

import android.os.Parcel;

import com.fenlatec.myhospopd.TestApp;
import com.fenlatec.myhospopd.criteria.DataTovCriteria;
import com.fenlatec.myhospopd.criteria.PlaceCriteria;
import com.fenlatec.myhospopd.criteria.SummaryCriteria;
import com.fenlatec.myhospopd.criteria.WardCriteria;
import com.fenlatec.myhospopd.model.CriteriaSummary;
import com.fenlatec.myhospopd.model.Summary;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.picker.item.NamedItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OptDatabaseHelperTest {
    private OptDatabaseHelper database;

    @Before
    public void setUp() throws Exception {
        // Each test starts from an empty database and then a complete download, so all counts come
        // from the sample workbook.
        TestApp.freshDatabase();
        TestApp.download();
        database = OptDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        TestApp.closeAll();
    }

    @Test
    public void lookupsNarrowByTheCriteria() {
        assertEquals("[Yangon, Mandalay]", names(database.getDivisions()));
        // This NamedItem from the criteria package is a different type from the picker NamedItem
        // that names() accepts.
        com.fenlatec.myhospopd.criteria.NamedItem yangon = new com.fenlatec.myhospopd.criteria.NamedItem();
        yangon.setDivisionId(1);
        // Division 1 narrows the list to two hospitals, while a null filter returns all three.
        assertEquals("[Yangon General Hospital, Yangon Children's Hospital]", names(database.getHospitals(yangon)));
        assertEquals(3, database.getHospitals(null).size());

        // Hospital 1 gives two wards, division 2 gives one place, and ward 1 gives one TOV. A null
        // criteria returns every TOV.
        assertEquals("[Medical Ward, Surgical Ward]", names(database.getWardsByCriteria(new WardCriteria(criteria(null, 1, null, null, null)))));
        assertEquals("[Main Building]", names(database.getPlacesByCriteria(new PlaceCriteria(criteria(2, null, null, null, null)))));
        assertEquals("[General Medicine]", names(database.getTovsByCriteria(new SummaryCriteria(criteria(null, null, 1, null, null)))));
        assertEquals("[General Medicine, General Surgery, Paediatrics]", names(database.getTovsByCriteria(null)));

        // TOV 3 has data on its own, but not together with hospital 2. A null criteria matches any
        // data.
        assertTrue(database.hasDataTovByCriteria(criteria(null, null, null, null, 3)));
        assertFalse(database.hasDataTovByCriteria(criteria(null, 2, null, null, 3)));
        assertTrue(database.hasDataTovByCriteria(null));

        assertEquals(2, database.getFaqs().size());
        // Each FAQ row comes with its interpolator already set.
        assertNotNull(database.getFaqs().get(0).interpolator);
        assertEquals(3, (int) database.getSystemProperties().get("SYSTEM_PROPERTIES").getValue());
    }

    @Test
    public void summariesAndDaysComeInTheCurrentLanguage() {
        // Before any language is chosen, names and day descriptions come in the default language
        // and are compared as given.
        List<CriteriaSummary> my = database.getDataTovSummariesByCriteria(criteria(null, 1, null, null, null));
        assertEquals(2, my.size());
        assertEquals("\u101b\u1014\u103a\u1000\u102f\u1014\u103a", my.get(0).getDivisionName());
        List<Summary> myDays = database.getDataTovDaysByDataId(1);
        assertEquals("\u1010\u1014\u1004\u103a\u1039\u101c\u102c", myDays.get(0).getEngDescription());

        // After the switch, the same queries return English names.
        LanguagePrefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        List<CriteriaSummary> en = database.getDataTovSummariesByCriteria(criteria(null, 1, null, null, null));
        assertEquals("Yangon", en.get(0).getDivisionName());
        assertEquals("Yangon General Hospital", en.get(0).getHospitalName());
        assertEquals("Surgical Ward", en.get(1).getWardName());
        assertEquals("Outpatient Building", en.get(1).getPlaceName());
        assertEquals("General Surgery", en.get(1).getTovName());
        // Data id 1 has two day rows: Monday at "09:00", then Thursday.
        List<Summary> days = database.getDataTovDaysByDataId(1);
        assertEquals(2, days.size());
        assertEquals("Monday", days.get(0).getEngDescription());
        assertEquals("09:00", days.get(0).getTitle());
        assertEquals("Thursday", days.get(1).getEngDescription());
    }

    @Test
    public void criteriaKeepTheirFields() {
        // Place is 4 and TOV is left null, so the copy made through the Parcel must keep both
        // nulls.
        DataTovCriteria criteria = criteria(1, 2, 3, 4, null);
        Parcel parcel = Parcel.obtain();
        criteria.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the first written value.
        parcel.setDataPosition(0);
        DataTovCriteria copy = DataTovCriteria.CREATOR.createFromParcel(parcel);
        assertEquals(criteria.toString(), copy.toString());
        assertEquals(null, copy.getTovId());
        assertEquals(null, copy.getDataTovId());

        // PlaceCriteria takes division, hospital and ward from the source and leaves its own place
        // id null. WardCriteria takes hospital and division only.
        assertEquals("PlaceCriteria{placeId=null, name='null', myanmar='null', divisionId=1, hospitalId=2, wardId=3}",
                new PlaceCriteria(criteria).toString());
        assertEquals("WardCriteria{wardId=null, name='null', myanmar='null', mainWardId='null', hospitalId=2, divisionId=1}",
                new WardCriteria(criteria).toString());
        // SummaryCriteria keeps the place and ward ids but leaves its own id null.
        SummaryCriteria summary = new SummaryCriteria(criteria);
        assertEquals(Integer.valueOf(4), summary.getPlaceId());
        assertEquals(Integer.valueOf(3), summary.getWardId());
        assertEquals(null, summary.getId());
    }

    private static DataTovCriteria criteria(Integer division, Integer hospital, Integer ward, Integer place, Integer tov) {
        DataTovCriteria criteria = new DataTovCriteria();
        criteria.setDivisionId(division);
        criteria.setHospitalId(hospital);
        criteria.setWardId(ward);
        criteria.setPlaceId(place);
        criteria.setTovId(tov);
        return criteria;
    }

    /**
     * Joins the names in list order, for example "[Yangon, Mandalay]".
     */
    private static String names(ArrayList<? extends NamedItem> items) {
        List<String> names = new ArrayList<>();
        for (NamedItem item : items) {
            names.add(item.getName());
        }
        return names.toString();
    }
}
