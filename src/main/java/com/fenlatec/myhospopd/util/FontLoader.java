/*
 * Lazily created holder for one typeface loaded from the app's assets and shared by every caller
 * of getTypeface. init must run first, with a Context whose assets hold the font file.
 */
package com.fenlatec.myhospopd.util;

import android.content.Context;
import android.graphics.Typeface;

import com.fenlatec.myhospopd.R;

public class FontLoader {

  private static FontLoader instance;
  private Typeface typeface;

  private FontLoader(Context context) {
    String fontPath = "fonts/" + context.getResources().getString(R.string.app_name) + ".ttf";
    // The typeface is loaded from this fixed asset path; if the file is missing, createFromAsset
    // throws.
    fontPath = "fonts/zawgyi.ttf";
    this.typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
  }

  /**
   * Before init, instance is null and this throws NullPointerException.
   */
  public synchronized static Typeface getTypeface() {
    return instance.getLoadedTypeface();
  }

  /**
   * Only the first call loads; later calls, whatever their Context, keep the existing typeface.
   */
  public static void init(Context context) {
    if (instance == null) {
      instance = new FontLoader(context);
    }
  }

  public Typeface getLoadedTypeface() {
    return typeface;
  }
}
