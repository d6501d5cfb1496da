/*
 * Stores the UI language code in the app's default SharedPreferences under language_key. A reader
 * gets "my" when nothing has been saved.
 */
package com.fenlatec.myhospopd.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlatec.myhospopd.MyApplication;

public class LanguagePrefs {

  public static String getLanguage() {
    return getLanguage(MyApplication.getContext());
  }

  public static String getLanguage(final Context context) {
    final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    return sharedPrefs.getString("language_key", "my");
  }

  /**
   * commit writes to disk before it returns and blocks the calling thread meanwhile; the lint
   * warning about this is suppressed.
   */
  @SuppressLint("ApplySharedPref")
  public static void setLanguage(final Context context, final String language) {
    final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    sharedPrefs.edit().putString("language_key", language).commit();
  }
}
