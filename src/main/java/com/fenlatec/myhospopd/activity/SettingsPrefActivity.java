/*
 * Settings screen: the activity hosts a PreferenceFragment built from the pref_main XML, adds a
 * toolbar as its action bar, and applies the stored language. The fragment fills in the language
 * entries and the collaboration, app-version and data-version summaries, and listens for language
 * changes. Picking a language stores it, starts a new instance of the same activity, sets result
 * code 1000 and finishes the current one, so the new screen is built with the new locale.
 */
package com.fenlatec.myhospopd.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenlatec.myhospopd.MyApplication;
import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.util.DateUtils;
import com.fenlatec.myhospopd.util.PreferenceUtils;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;

import java.util.Locale;

public class SettingsPrefActivity extends DelegatePreferenceActivity {
    private static final String TAG = "SettingsPrefActivity";


    /**
     * Masks out the size bits of screenLayout and compares them with the xlarge size, so only
     * xlarge screens count: a large screen yields SCREENLAYOUT_SIZE_LARGE, which is below XLARGE,
     * and the settings show in one pane.
     */
    private static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    private void setupToolbar() {
        // The toolbar layout is inflated without attaching and inserted at index 0 of
        // action_bar_root, so it sits above the content; the Toolbar with id toolbar is then
        // looked up and made the support action bar.
        ViewGroup root = (ViewGroup) findViewById(R.id.action_bar_root);
        View bar = getLayoutInflater().inflate(R.layout.toolbar, root, false);
        root.addView(bar, 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(ResourceUtils.getString(this,R.string.title_setting));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The home button is shown as up only when an action bar exists; onOptionsItemSelected
        // handles it.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Configuration config = getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());


    }

    // Hook run before a configuration change is handled; does nothing here.
    protected void refreshContent() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        refreshContent();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getFragmentManager();
        // On recreation the fragment manager restores the existing SettingsFragment, so a new one
        // is added only on a fresh start, which avoids stacking a second copy.
        if (savedInstanceState == null) {
            SettingsFragment settingsFragment = new SettingsFragment();
            fm.beginTransaction()
                    .add(android.R.id.content, settingsFragment)
                    .commit();
        }

        setLocale(LanguagePrefs.getLanguage());
        setupToolbar();
        getListView().setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public boolean onIsMultiPane() {
        return isLargeScreen(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button acts like back, but the item still goes to super, which supplies
        // the return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends PreferenceFragment
            implements Preference.OnPreferenceChangeListener,
            Preference.OnPreferenceClickListener {

        private String buildDataVersion() {
            // Reads the stored DB_VERSION and DB_UPDATE_DATE, defaulting to 0 and an empty string;
            // for version 5 and date d the text passed to formatVersion is "5 ( d ) ".
            return DateUtils.formatVersion(PreferenceUtils.getInt(getActivity(), "DB_VERSION", 0) + " ( " + PreferenceUtils.getString(getActivity(), "DB_UPDATE_DATE", "") + " ) ", true);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preferences are loaded on every create, a recreated one included: findPreference
            // below relies on them being present.
            addPreferencesFromResource(R.xml.pref_main);

            // The language list's entries are reloaded from the array resource through the
            // application context, while its values stay as the XML defines them.
            ListPreference lp = (ListPreference) findPreference("key_language");
            lp.setEntries(ResourceUtils.getStringArray(MyApplication.getContext(), R.array.pref_language_entries));

            Preference language = findPreference(getString(R.string.key_language));
            language.setOnPreferenceClickListener(this);
            language.setOnPreferenceChangeListener(this);

            Preference summary_collaboration = findPreference("summary_collaboration");
            summary_collaboration.setSummary(ResourceUtils.formatText(getString(R.string.summary_collaboration)));

            Preference app_version = findPreference("app_version");
            app_version.setSummary(DateUtils.formatVersion("2.0", true));

            Preference data_version = findPreference("data_version");
            data_version.setSummary(buildDataVersion());

        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String stringValue = newValue.toString();
            Log.d(TAG, stringValue);

            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                // The index is only logged; the raw value is what gets stored.
                int index = listPreference.findIndexOfValue(stringValue);
                Log.d(TAG, stringValue + " " + index);

                // The language must be stored before the restart, because the new instance reads
                // it through LanguagePrefs.getLanguage in onCreate.
                LanguagePrefs.setLanguage(MyApplication.getContext(), stringValue);
                startActivity(new Intent(getActivity(), getActivity().getClass()));
                getActivity().setResult(1000);
                getActivity().finish();

                if (preference.getKey().equals("key_language")) {
                    Log.d(TAG, "key_language");
                }

            } else {

                // Any other preference simply shows its new value as its summary.
                preference.setSummary(stringValue);
            }
            // Returning true lets the preference persist the new value.
            return true;
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {

            // Returning false leaves the default click handling, such as opening the list dialog,
            // in place.
            return false;
        }
    }
}
