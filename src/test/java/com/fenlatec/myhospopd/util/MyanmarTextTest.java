/*
 * Tests Myanmar text conversion between Unicode and Zawgyi and how ResourceUtils, MyTextView,
 * AppToast, Division and DateUtils apply it. The outcome depends on the private byte fontState
 * held by the ResourceUtils singleton INSTANCE. The tests set it by reflection and restore it
 * after each test, since every test shares that one object. Across the tests, 0 leaves text as
 * Unicode, 1 and 2 turn it into Zawgyi (2 also giving MyTextView the FontLoader typeface), and -1
 * makes lookups throw until init.
 */
package com.fenlatec.myhospopd.util;

import android.content.Context;
import android.widget.Toast;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.model.Division;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.fenlatec.myhospopd.ui.component.AppToast;
import com.fenlatec.myhospopd.ui.component.MyTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MyanmarTextTest {
    /** "Myanmar" in Unicode. */
    private static final String UNICODE = "\u1019\u103c\u1014\u103a\u1019\u102c";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The fontState value saved before each test.
     */
    private byte detected;

    @Before
    public void keepDetectedState() throws Exception {
        // Read before the test changes it so restoreDetectedState can put it back for later tests.
        detected = state().getByte(instance());
    }

    @After
    public void restoreDetectedState() throws Exception {
        setState(detected);
    }

    @Test
    public void convertersTranslateBetweenEncodings() {
        // fromUnicode changes the text and toUnicode gives it back. MyanmarConverter.convert
        // returns Zawgyi for either input, leaving Zawgyi as it is.
        String zawgyi = ZawgyiConverter.fromUnicode(UNICODE);
        assertNotEquals(UNICODE, zawgyi);
        assertEquals(UNICODE, ZawgyiConverter.toUnicode(zawgyi));
        assertEquals(zawgyi, MyanmarConverter.convert(zawgyi));
        assertEquals(zawgyi, MyanmarConverter.convert(UNICODE));
    }

    @Test
    public void textIsConvertedOnlyWithoutUnicodeFonts() throws Exception {
        String zawgyi = ZawgyiConverter.fromUnicode(UNICODE);
        // With 0, lookups return resources unchanged: app_name matches Context.getString and the
        // first language entry stays Unicode. formatText renders the HTML, leaving "bold".
        setState((byte) 0);
        assertEquals(context.getString(R.string.app_name), ResourceUtils.getString(context, R.string.app_name));
        assertEquals(UNICODE, ResourceUtils.getStringArray(context, R.array.pref_language_entries)[0]);
        assertEquals(UNICODE, ResourceUtils.convertMyanmar(UNICODE));
        assertEquals("bold", ResourceUtils.formatText("<b>bold</b>").toString());

        // With 1, the same lookups give Zawgyi and convertMyanmar leaves Zawgyi as it is.
        // formatText converts the Myanmar part and still renders the HTML.
        setState((byte) 1);
        assertEquals(zawgyi, ResourceUtils.getStringArray(context, R.array.pref_language_entries)[0]);
        assertEquals(zawgyi, ResourceUtils.convert(UNICODE));
        assertEquals(zawgyi, ResourceUtils.convertMyanmar(zawgyi));
        assertEquals(zawgyi + " bold", ResourceUtils.formatText(UNICODE + " <b>bold</b>").toString());
        // Under "my" a Division shows its converted Myanmar name, and under "en" its English name;
        // the language is set back to "en" afterwards.
        LanguagePrefs.setLanguage(context, "my");
        assertEquals(zawgyi, new Division(1, "Myanmar", UNICODE).getDisplayName());
        LanguagePrefs.setLanguage(context, "en");
        assertEquals("Myanmar", new Division(1, "Myanmar", UNICODE).getDisplayName());
        // AppToast converts the text before showing it, and ShadowToast reads the text of the
        // latest toast.
        AppToast.show(context, UNICODE, Toast.LENGTH_SHORT);
        assertEquals(zawgyi, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textViewKeepsUnicodeAndTakesTheFallbackFont() throws Exception {
        // With 2, a new MyTextView takes the very typeface instance from FontLoader. It shows
        // Zawgyi while getMyText still returns the Unicode it was given.
        setState((byte) 2);
        MyTextView view = new MyTextView(context);
        assertSame(FontLoader.getTypeface(), view.getTypeface());
        view.setMyText(UNICODE);
        assertEquals(ZawgyiConverter.fromUnicode(UNICODE), view.getText().toString());
        assertEquals(UNICODE, view.getMyText().toString());
        view.setMyanmarText(UNICODE);
        assertEquals(ZawgyiConverter.fromUnicode(UNICODE), view.getText().toString());

        // With 0, a fresh view shows the Unicode text unchanged.
        setState((byte) 0);
        view = new MyTextView(context);
        view.setMyText(UNICODE);
        assertEquals(UNICODE, view.getText().toString());
    }

    @Test
    public void lookupsBeforeInitThrowAndInitMeasures() throws Exception {
        // With -1, lookups throw UnsupportedOperationException. init then measures and stores a
        // value of 0 or more.
        setState((byte) -1);
        try {
            ResourceUtils.getString(context, R.string.app_name);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        ResourceUtils.init(context);
        assertTrue(state().getByte(instance()) >= 0);
    }

    @Test
    public void digitsAreMyanmarForMy() throws Exception {
        setState((byte) 0);
        assertEquals("\u1041\u1042 ( \u1042\u1040\u1041\u1048/\u1040\u1041 )", DateUtils.localize("my", "12 ( 2018/01 )", true));
        assertEquals("12 ( 2018/01 )", DateUtils.localize("en", "12 ( 2018/01 )", true));
        assertEquals("\u1042\u1040", DateUtils.localize("my", "20", false));
        try {
            DateUtils.localize("my", "2.0", false);
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    /**
     * fontState is an instance field, so reading or writing it needs the singleton from
     * instance().
     */
    private static Field state() throws Exception {
        Field field = ResourceUtils.class.getDeclaredField("fontState");
        field.setAccessible(true);
        return field;
    }

    private static Object instance() throws Exception {
        Field field = ResourceUtils.class.getDeclaredField("INSTANCE");
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Writes straight into the singleton; the next lookup in ResourceUtils sees the new value.
     */
    private static void setState(byte value) throws Exception {
        state().setByte(instance(), value);
    }
}
