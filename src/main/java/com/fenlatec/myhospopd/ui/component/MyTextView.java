/*
 * Text view whose getter and setters take and return Unicode, while the view itself shows text in
 * whatever encoding the device font needs, as detected by ResourceUtils. The constructors swap in
 * the bundled typeface only in the fallback state, and the getter and setter convert in opposite
 * directions, so a value read back matches what was set. ResourceUtils.init and FontLoader.init
 * must have run before any instance is built.
 */
package com.fenlatec.myhospopd.ui.component;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.fenlatec.myhospopd.util.FontLoader;
import com.fenlatec.myhospopd.util.MyanmarConverter;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.fenlatec.myhospopd.util.ZawgyiConverter;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);

        // Only font state 2 passes this test; on a Unicode-capable font the system typeface is
        // kept.
        if (!ResourceUtils.isUnicodeSupported() && ResourceUtils.needsFallback()) {
            this.setTypeface(FontLoader.getTypeface());
        }
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!ResourceUtils.isUnicodeSupported() && ResourceUtils.needsFallback()) {
            this.setTypeface(FontLoader.getTypeface());
        }
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (!ResourceUtils.isUnicodeSupported() && ResourceUtils.needsFallback()) {
            this.setTypeface(FontLoader.getTypeface());
        }
    }

    public CharSequence getMyText() {
        if (ResourceUtils.isUnicodeSupported()) {
            return super.getText();
        } else {
            // When Unicode is unsupported the view holds converted text, so it is turned back into
            // Unicode here.
            return ZawgyiConverter.toUnicode(super.getText().toString());
        }
    }

    public void setMyText(String text) {
        String setText = text;
        if (!ResourceUtils.isUnicodeSupported()) {
            setText = ZawgyiConverter.fromUnicode(text);
        }
        super.setText(setText);
    }

    /**
     * Unlike setMyText this goes through MyanmarConverter, the same route as
     * ResourceUtils.convertMyanmar.
     */
    public void setMyanmarText(String text) {
        String setText = text;
        if (!ResourceUtils.isUnicodeSupported()) {
            setText = MyanmarConverter.convert(text);
        }

        super.setText(setText);
    }
}
