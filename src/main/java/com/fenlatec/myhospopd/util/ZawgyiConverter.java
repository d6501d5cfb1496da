/*
 * Holds one Unicode-to-Zawgyi and one Zawgyi-to-Unicode transliterator for the whole process,
 * built when the class first loads. Each one is exposed as a one-way static conversion.
 */
package com.fenlatec.myhospopd.util;

import com.google.myanmartools.TransliterateU2Z;
import com.google.myanmartools.TransliterateZ2U;

/**
 * Converts Myanmar text between Unicode and Zawgyi with myanmar-tools.
 */
public class ZawgyiConverter {
    private static final TransliterateU2Z U2Z = new TransliterateU2Z("Unicode to Zawgyi");
    private static final TransliterateZ2U Z2U = new TransliterateZ2U("Zawgyi to Unicode");

    public static String fromUnicode(String text) {
        return U2Z.convert(text);
    }

    public static String toUnicode(String text) {
        return Z2U.convert(text);
    }
}
