/*
 * Base for the app's activities: onCreate applies the stored language to the base context's
 * resources, and onResume and configuration changes call the subclass's refreshView so it can
 * redraw. Subclasses hand in a view-binding Unbinder through setUnbinder, and onDestroy releases
 * it before the activity is torn down. Snackbar, error and soft-keyboard helpers are shared, and
 * BaseFragment calls onAttachReady on its host when it attaches.
 */
package com.fenlatec.myhospopd.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    /**
     * Changes the base context's resource configuration in place, so strings looked up afterwards
     * come from the given language's resources.
     */
    protected void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Configuration config = this.getBaseContext().getResources().getConfiguration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
    }

    protected void showSnackbar(String message) {
        // The text colour is forced to white for readability.
        Snackbar snackbar = Snackbar.make(this.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        // Looks up the message TextView inside the snackbar's own view so its colour can be
        // changed.
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        snackbar.show();
    }

    public void showError(String message) {
        // A null message falls back to the generic error string, so a missing message still shows
        // something.
        if (message == null) {
            message = this.getString(R.string.some_error);
        }

        this.showSnackbar(message);
    }

    protected abstract void refreshView();

    /**
     * Empty hook that BaseFragment calls on its host when the fragment attaches.
     */
    public void onAttachReady() {
    }

    public void hideSoftKeyboard() {
        // There is nothing to hide when no view has focus, because the window token comes from the
        // focused view.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

    }

    protected abstract void setupViews();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.refreshView();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so a subclass that calls super.onCreate before inflating
        // its layout reads resources in the stored language.
        this.setLocale(LanguagePrefs.getLanguage());
    }

    @Override
    protected void onDestroy() {
        // The unbinder is null when the subclass never bound views; unbinding before
        // super.onDestroy drops the view references while the activity still exists.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshView();
    }

    public void showSoftKeyboard(View view) {
        // The keyboard is requested only if the view actually took focus; SHOW_IMPLICIT marks the
        // request as not an explicit one from the user.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }

    }
}
