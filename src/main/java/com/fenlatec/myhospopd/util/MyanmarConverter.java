package com.fenlatec.myhospopd.util;

import com.google.myanmartools.ZawgyiDetector;

/**
 * Turns Myanmar text of either encoding into Zawgyi: text that is already Zawgyi stays as it is.
 */
public class MyanmarConverter {
    private static final ZawgyiDetector DETECTOR = new ZawgyiDetector();

    public static String convert(String text) {
        // null passes through. Text scoring above 0.95 counts as Zawgyi and is kept, so 0.96 is
        // kept and 0.5 is converted.
        if (text == null || DETECTOR.getZawgyiProbability(text) > 0.95) {
            return text;
        }
        return ZawgyiConverter.fromUnicode(text);
    }
}
