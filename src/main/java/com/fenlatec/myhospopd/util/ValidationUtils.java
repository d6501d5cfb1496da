/*
 * Checks that a form field is filled, and shows or clears a localized error on its
 * TextInputLayout.
 */
package com.fenlatec.myhospopd.util;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.widget.EditText;

public class ValidationUtils {

    /**
     * The message goes through ResourceUtils.getString, so it is converted for the device font;
     * the result is true when the field has text.
     */
    public static boolean validate(Context c, TextInputLayout layout, EditText field, int errKey) {
        String error = ResourceUtils.getString(c, errKey);
        return checkField(layout, field, error);
    }

    private static boolean checkField(TextInputLayout layout, EditText
            field, String message) {
        // Only null or zero-length text fails, so a field holding nothing but spaces passes.
        if (TextUtils.isEmpty(field.getText())) {
            layout.setError(message);
            layout.setErrorEnabled(true);
            return false;
        } else {
            // Clears any error left by an earlier failed check.
            layout.setErrorEnabled(false);
            return true;
        }
    }
}
