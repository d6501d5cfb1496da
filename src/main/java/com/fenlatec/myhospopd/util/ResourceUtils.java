/*
 * Decides once, by measuring the width of rendered text, how the device font handles Myanmar
 * script, and stores the result as a font state that the rest of the class reads. The string
 * getters and converters return text unchanged on a Unicode-capable font and otherwise pass it
 * through ZawgyiConverter or MyanmarConverter. init must run before any of them, because every
 * path ends in isUnicodeSupported, which throws while the state is unset.
 */
package com.fenlatec.myhospopd.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

public class ResourceUtils {

    private static final ResourceUtils INSTANCE = new ResourceUtils();

    /**
     * -1 means not yet measured, 0 Unicode rendering, 1 non-Unicode, and 2 non-Unicode with
     * fallback; only init changes it.
     */
    private byte fontState = -1;

    private ResourceUtils() {
    }

    public static synchronized String getString(Context context, int id) {
        String res = context.getResources().getString(id);
        return !isUnicodeSupported() ? ZawgyiConverter.fromUnicode(res) : res;
    }

    public static synchronized String getString(Resources resources, int id) {
        String res = resources.getString(id);
        return !isUnicodeSupported() ? ZawgyiConverter.fromUnicode(res) : res;
    }

    public static synchronized String convert(String text) {
        return !isUnicodeSupported() ? ZawgyiConverter.fromUnicode(text) : text;
    }

    /**
     * For names that may come in either encoding: when the state is not 0 the text goes through
     * MyanmarConverter.convert.
     */
    public static synchronized String convertMyanmar(String text) {
        return !isUnicodeSupported() ? MyanmarConverter.convert(text) : text;
    }

    /**
     * Converts the text as convert does, then renders its HTML markup.
     */
    public static synchronized CharSequence formatText(String text) {
        return Html.fromHtml(convert(text));
    }

    /**
     * On a Unicode font the resource array itself is returned; otherwise each element is converted
     * into a new array of the same length.
     */
    public static synchronized String[] getStringArray(Context context, int id) throws Resources.NotFoundException {
        String[] res = context.getResources().getStringArray(id);
        String[] converted = new String[res.length];
        if (isUnicodeSupported()) {
            return res;
        }

        for (int i = 0; i < res.length; i++) {
            converted[i] = ZawgyiConverter.fromUnicode(res[i]);
        }

        return converted;
    }

    public static void init(Context context) {
        // Later calls keep the first result, so the measurement runs once per process.
        if (INSTANCE.fontState != -1) {
            return;
        }

        // Detect how the system font renders Myanmar text by comparing measured widths
        TextView text = new TextView(context, null);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setText("\u1000");
        text.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Width of a single U+1000, the baseline for the comparisons below.
        int kaWidth = text.getMeasuredWidth();

        text.setText("\u1000\u1039\u1000");
        text.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int kaKaWidth = text.getMeasuredWidth();

        // If adding U+1039 and a second U+1000 leaves the width unchanged the state becomes 0; any
        // change gives 1, which the next step may refine.
        INSTANCE.fontState =
                kaWidth == kaKaWidth ? (byte) 0 : (byte) 1;

        if (kaWidth != kaKaWidth) {
            text.setText("\u1000\u1000");
            text.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int kaKaUni = text.getMeasuredWidth();
            text.setText("\u1000\u1001");
            text.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int kaKhaUni = text.getMeasuredWidth();

            // Among the non-Unicode results, two different character pairs measuring the same
            // width select state 2, the case MyTextView answers with the bundled typeface.
            if (kaKaUni == kaKhaUni) {
                INSTANCE.fontState = 2;
            }
        }
    }

    /**
     * True only for state 0; states 1 and 2 both mean text must be converted.
     */
    public static synchronized boolean isUnicodeSupported() {
        if (INSTANCE.fontState == -1) {
            throw new UnsupportedOperationException("MyanmarFontUtil was not initialized.");
        }

        return INSTANCE.fontState == 0;
    }

    /**
     * True only for state 2, which also implies isUnicodeSupported is false.
     */
    public static synchronized boolean needsFallback() {
        if (INSTANCE.fontState == -1) {
            throw new UnsupportedOperationException("MyanmarFontUtil was not initialized.");
        }

        return INSTANCE.fontState == 2;
    }
}
