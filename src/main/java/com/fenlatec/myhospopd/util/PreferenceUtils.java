/*
 * Thin typed getters and setters over one app-wide SharedPreferences file; each setter commits at
 * once and reports whether the write succeeded.
 */
package com.fenlatec.myhospopd.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlatec.myhospopd.MyApplication;

public class PreferenceUtils {

  /**
   * The context argument goes unused; every call goes through the application instance, which must
   * already exist.
   */
  public static int getInt(Context context, String key, int def) {
    return getPreferences(context).getInt(key, def);
  }

  /**
   * Every accessor uses one private preferences file, com.fenlatec.opd, taken from
   * MyApplication.getInstance().
   */
  private static SharedPreferences getPreferences(Context context) {
    return MyApplication.getInstance().getSharedPreferences("com.fenlatec.opd",
        Context.MODE_PRIVATE);
  }

  public static String getString(Context context, String key, String def) {
    return getPreferences(context).getString(key, def);
  }

  public static boolean putInt(Context context, String key, int value) {
    SharedPreferences.Editor edit = getPreferences(context).edit();
    edit.putInt(key, value);
    // Unlike apply, commit writes synchronously on the calling thread and returns false if the
    // write fails.
    return edit.commit();
  }

  public static boolean putString(Context context, String key, String value) {
    SharedPreferences.Editor edit = getPreferences(context).edit();
    edit.putString(key, value);
    return edit.commit();
  }
}
