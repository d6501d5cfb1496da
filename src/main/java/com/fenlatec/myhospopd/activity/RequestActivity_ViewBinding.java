/*
 * Binds RequestActivity's toolbar, text-input layouts and edit texts from a root view into the
 * activity's fields, and wires the Tov, day, from and to edit texts to click and focus handlers on
 * the activity. The constructor does every lookup at once and keeps the four clickable views in
 * its own fields, because unbind needs them to detach the listeners after the activity's fields
 * are nulled. The binding is one-shot: unbind clears everything and a second call throws.
 */
package com.fenlatec.myhospopd.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlatec.myhospopd.R;

public class RequestActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private RequestActivity target;

    /**
     * These references to the four listener-bearing views are kept apart from the activity fields
     * that unbind nulls first.
     */
    private View viewTov;
    private View viewDay;
    private View viewFrom;
    private View viewTo;

    public RequestActivity_ViewBinding(final RequestActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is missing
        // from the layout or the view has another type, so layout changes show up at bind time.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.floatingDivisionLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_division, "field 'floatingDivisionLabel'", TextInputLayout.class);
        target.etDivision = Utils.findRequiredViewAsType(source, R.id.input_division, "field 'etDivision'", AppCompatEditText.class);
        target.floatingHospitalLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_hospital, "field 'floatingHospitalLabel'", TextInputLayout.class);
        target.etHospital = Utils.findRequiredViewAsType(source, R.id.input_hospital, "field 'etHospital'", AppCompatEditText.class);
        target.floatingWardLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_ward, "field 'floatingWardLabel'", TextInputLayout.class);
        target.etWard = Utils.findRequiredViewAsType(source, R.id.input_ward, "field 'etWard'", AppCompatEditText.class);
        target.floatingPlaceLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_place, "field 'floatingPlaceLabel'", TextInputLayout.class);
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.input_place, "field 'etPlace'", AppCompatEditText.class);
        target.floatingTovLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_tov, "field 'floatingTovLabel'", TextInputLayout.class);
        View view;
        // One lookup serves the field and both listeners; the description names all three for the
        // failure message, and castView then checks the type.
        view = Utils.findRequiredView(source, R.id.input_tov, "field 'etTov', method 'etTovClick', and method 'etTovFocus'");
        target.etTov = Utils.castView(view, R.id.input_tov, "field 'etTov'", AppCompatEditText.class);
        viewTov = view;
        // The debouncing listener ignores repeated clicks in quick succession. Only etTovClick
        // receives the clicked view, while the day, from and to click handlers take no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.etTovClick(clicked);
            }
        });
        // Focus changes are forwarded with the view and the new focus state, so the activity can
        // react both when the field gains focus and when it loses it.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.etTovFocus(focused, hasFocus);
            }
        });
        target.floatingDayLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_day, "field 'floatingDayLabel'", TextInputLayout.class);
        // The day, from and to fields follow the same pattern: lookup, cast, keep the view, then
        // attach debounced click and focus forwarding.
        view = Utils.findRequiredView(source, R.id.input_day, "field 'etDay', method 'etDayOnClick', and method 'etDayFocus'");
        target.etDay = Utils.castView(view, R.id.input_day, "field 'etDay'", AppCompatEditText.class);
        viewDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.etDayOnClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.etDayFocus(focused, hasFocus);
            }
        });
        target.floatingFromLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_from, "field 'floatingFromLabel'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.input_from, "field 'etFrom', method 'etFromOnClick', and method 'etFromOnFucus'");
        target.etFrom = Utils.castView(view, R.id.input_from, "field 'etFrom'", AppCompatEditText.class);
        viewFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.etFromOnClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.etFromOnFucus(focused, hasFocus);
            }
        });
        target.floatingToLabel = Utils.findRequiredViewAsType(source, R.id.input_layout_to, "field 'floatingToLabel'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.input_to, "field 'etTo', method 'etToOnClick', and method 'etToOnFucus'");
        target.etTo = Utils.castView(view, R.id.input_to, "field 'etTo'", AppCompatEditText.class);
        viewTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.etToOnClick();
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.etToOnFucus(focused, hasFocus);
            }
        });
    }

    @Override
    public void unbind() {
        RequestActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the target first makes any later unbind fail at the check above.
            this.target = null;
            target.toolbar = null;
            target.floatingDivisionLabel = null;
            target.etDivision = null;
            target.floatingHospitalLabel = null;
            target.etHospital = null;
            target.floatingWardLabel = null;
            target.etWard = null;
            target.floatingPlaceLabel = null;
            target.etPlace = null;
            target.floatingTovLabel = null;
            target.etTov = null;
            target.floatingDayLabel = null;
            target.etDay = null;
            target.floatingFromLabel = null;
            target.etFrom = null;
            target.floatingToLabel = null;
            target.etTo = null;
            // Listeners are removed through the saved views, because the activity fields are
            // already null here; otherwise the views would keep reaching the activity through the
            // anonymous listeners.
            viewTov.setOnClickListener(null);
            viewTov.setOnFocusChangeListener(null);
            viewTov = null;
            viewDay.setOnClickListener(null);
            viewDay.setOnFocusChangeListener(null);
            viewDay = null;
            viewFrom.setOnClickListener(null);
            viewFrom.setOnFocusChangeListener(null);
            viewFrom = null;
            viewTo.setOnClickListener(null);
            viewTo.setOnFocusChangeListener(null);
            viewTo = null;
        }
    }
}
