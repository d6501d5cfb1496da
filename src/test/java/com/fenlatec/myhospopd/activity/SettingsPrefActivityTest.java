/*
 * Opens the settings screen and checks its toolbar, the language list, the up arrow, and the
 * version summaries in both languages, including after the screen is recreated. Picking a language
 * stores it, sets result code 1000, finishes the screen and starts it again. The fragment helper
 * finds the preference fragment in the content frame.
 */
package com.fenlatec.myhospopd.activity;

import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.TestApp;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsPrefActivityTest {

    @After
    public void tearDown() {
        // Closes the screens that TestApp opened.
        TestApp.closeAll();
    }

    @Test
    public void choosingEnglishStoresItAndRestartsTheScreen() {
        SettingsPrefActivity activity = TestApp.open(SettingsPrefActivity.class);
        // The toolbar is the first child of the action bar root, with its own toolbar id and the
        // "Settings" title.
        ViewGroup root = (ViewGroup) activity.findViewById(R.id.action_bar_root);
        android.widget.Toolbar toolbar = (android.widget.Toolbar) root.getChildAt(0);
        assertEquals(R.id.toolbar, toolbar.getId());
        assertEquals("Settings", toolbar.getTitle().toString());

        ListPreference language = (ListPreference) fragment(activity).findPreference("key_language");
        // The second entry of the language list is English, whose value is "en".
        assertEquals("English", language.getEntries()[1].toString());
        // Calls the change listener directly, as picking an entry in the list would.
        language.getOnPreferenceChangeListener().onPreferenceChange(language, "en");

        assertEquals("en", LanguagePrefs.getLanguage());
        // Result code 1000, a finishing screen and a new start of the same activity together make
        // up the restart after a language change.
        assertEquals(1000, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsPrefActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void upArrowGoesBack() {
        SettingsPrefActivity activity = TestApp.open(SettingsPrefActivity.class);
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.toolbar);
        // Runs pending main-looper work so that the toolbar's navigation button exists before the
        // loop looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks every ImageButton in the toolbar, which includes the up arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionSummariesFollowTheLanguage() {
        // Stores a data version and date before the screen opens, so the data summary reads
        // "version ( date ) " with a trailing space.
        PreferenceUtils.putInt(RuntimeEnvironment.getApplication(), "DB_VERSION", 12);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "DB_UPDATE_DATE", "2018/01/15");
        PreferenceFragment my = fragment(TestApp.open(SettingsPrefActivity.class));
        // Before any language is chosen, both summaries are compared in the default language's
        // text. After switching to "en" they read "2.0" and "12 ( 2018/01/15 ) ".
        assertEquals("\u1042.\u1040", my.findPreference("app_version").getSummary().toString());
        assertEquals("\u1041\u1042 ( \u1042\u1040\u1041\u1048/\u1040\u1041/\u1041\u1045 ) ",
                my.findPreference("data_version").getSummary().toString());

        LanguagePrefs.setLanguage(RuntimeEnvironment.getApplication(), "en");
        PreferenceFragment en = fragment(TestApp.open(SettingsPrefActivity.class));
        assertEquals("2.0", en.findPreference("app_version").getSummary().toString());
        assertEquals("12 ( 2018/01/15 ) ", en.findPreference("data_version").getSummary().toString());
    }

    @Test
    public void recreatedScreenStillShowsItsPreferences() {
        // Recreates the screen once after setup; the fragment must still be found and still show
        // its summary.
        SettingsPrefActivity activity = Robolectric.buildActivity(SettingsPrefActivity.class).setup().recreate().get();
        assertEquals("\u1042.\u1040", fragment(activity).findPreference("app_version").getSummary().toString());
    }

    private static PreferenceFragment fragment(SettingsPrefActivity activity) {
        // The preference fragment sits in the content frame, so it is looked up there.
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }
}
