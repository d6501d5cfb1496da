/*
 * Localizes short numeric strings: for language "my" the text goes through ResourceUtils.convert
 * and each ASCII digit is shifted into another code point range, while any other language passes
 * through unchanged.
 */
package com.fenlatec.myhospopd.util;

import com.fenlatec.myhospopd.prefs.LanguagePrefs;

public class DateUtils {
  public DateUtils() {
  }

  public static String localize(String language, String str, boolean asIs) {
    if (language.equals("my")) {
      str = ResourceUtils.convert(str);
      str = toMyanmarDigits(str, asIs);
    }

    return str;
  }

  /**
   * Uses the saved language, so the result follows LanguagePrefs.
   */
  public static String formatVersion(String str, boolean asIs) {
    return localize(LanguagePrefs.getLanguage(), str, asIs);
  }

  public static boolean isAsciiDigit(char c) {
    return c >= '0' && c <= '9';
  }

  public static String toMyanmarDigits(String input, boolean asIs) {
    StringBuffer result = new StringBuffer();
    char[] chars = input.toCharArray();
    int length = chars.length;

    for (int i = 0; i < length; ++i) {
      char c = chars[i];
      char translated;
      if (isAsciiDigit(c)) {
        // Adds 4112 to the character code: '0' (48) becomes 4160 and '7' (55) becomes 4167.
        translated = (char) (c + 4112);
      } else {
        // With asIs false the first non-digit aborts, so "1.2" throws at the dot; with asIs true
        // it is copied unchanged.
        if (!asIs) {
          throw new NumberFormatException("Contain Invalid Characters. ");
        }

        translated = c;
      }

      result.append(translated);
    }

    return result.toString();
  }
}
