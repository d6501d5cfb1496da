/*
 * Collects a timetable request and posts it through ReportApiClient. The TOV comes from a
 * SearchDialog over the TOVs the database helper returns, the day from a list dialog, and both
 * times from a time picker. Each picker has a public click handler and a focus handler that opens
 * it. send() validates every field, checks the network and only then queues the report. dayNo and
 * dayNight are filled only by the pickers, so a report carries them only if those were used before
 * Send.
 */
package com.fenlatec.myhospopd.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.api.ReportApiClient;
import com.fenlatec.myhospopd.database.OptDatabaseHelper;
import com.fenlatec.myhospopd.model.Tov;
import com.fenlatec.myhospopd.ui.component.AppToast;
import com.fenlatec.myhospopd.ui.component.search.SearchDialog;
import com.fenlatec.myhospopd.ui.component.search.SearchFilter;
import com.fenlatec.myhospopd.ui.component.search.base.ItemSelectListener;
import com.fenlatec.myhospopd.ui.component.search.base.ResultCallback;
import com.fenlatec.myhospopd.util.NetworkUtils;
import com.fenlatec.myhospopd.util.ResourceUtils;
import com.fenlatec.myhospopd.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form that asks for a timetable to be added: the place is typed, the TOV, day and times are
 * picked, and Send reports it to the report script.
 */
public class RequestActivity extends BaseActivity {
    /**
     * Each input is paired with the TextInputLayout that send() passes to ValidationUtils with it,
     * and that label shows the field's error.
     */
    Toolbar toolbar;
    TextInputLayout floatingDivisionLabel;
    AppCompatEditText etDivision;
    TextInputLayout floatingHospitalLabel;
    AppCompatEditText etHospital;
    TextInputLayout floatingWardLabel;
    AppCompatEditText etWard;
    TextInputLayout floatingPlaceLabel;
    AppCompatEditText etPlace;
    TextInputLayout floatingTovLabel;
    AppCompatEditText etTov;
    TextInputLayout floatingDayLabel;
    AppCompatEditText etDay;
    TextInputLayout floatingFromLabel;
    AppCompatEditText etFrom;
    TextInputLayout floatingToLabel;
    AppCompatEditText etTo;

    /** Day number as in the DAYS table, 1 (Sunday) to 7; 0 until a day is picked. */
    private int dayNo;
    /** AM or PM of the From time. */
    private String dayNight;
    /**
     * Rebuilt on every etTovClick. The filter's callback reaches the dialog through this field, so
     * the field is assigned before any text change can start a filter pass.
     */
    private SearchDialog<Tov> tovDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        // Binding comes before setupViews and before any handler touches the fields, and the
        // returned Unbinder is handed to BaseActivity through setUnbinder.
        setUnbinder(ButterKnife.bind(this));
        setupViews();
    }

    @Override
    protected void setupViews() {
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });
    }

    @Override
    protected void refreshView() {
        toolbar.setTitle(ResourceUtils.getString(this, R.string.title_request));
    }

    public void etTovClick(View view) {
        // A fresh list is read on every open, and the same list feeds both the filter and the
        // dialog.
        final ArrayList<Tov> tovs = OptDatabaseHelper.getInstance(this).getTovsByCriteria(null);
        SearchFilter<Tov> filter = new SearchFilter<>(tovs, new ResultCallback<Tov>() {
            @Override
            public void onResults(ArrayList<Tov> results) {
                tovDialog.getSearchResultCallback().onResults(results);
            }
        }, true, 0);
        tovDialog = new SearchDialog<>(this, ResourceUtils.getString(this, R.string.hint_tov),
                ResourceUtils.getString(this, R.string.hint_search), filter, tovs, new ItemSelectListener<Tov>() {
            @Override
            public void onSelected(Tov item) {
                // Only the display name is kept, so send() reports this text and not any id of the
                // TOV.
                etTov.setText(item.getDisplayName());
            }
        });
        tovDialog.show();
    }

    /**
     * Gaining focus opens the same dialog as a click does.
     */
    public void etTovFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            etTovClick(view);
        }
    }

    public void etDayOnClick() {
        new AlertDialog.Builder(this)
                .setTitle(ResourceUtils.getString(this, R.string.hint_day))
                .setItems(ResourceUtils.getStringArray(this, R.array.days), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog rows count from 0 while day numbers count from 1, so row 0 stores
                        // 1 and row 2 stores 3.
                        dayNo = which + 1;
                        etDay.setText(ResourceUtils.getStringArray(RequestActivity.this, R.array.days)[which]);
                    }
                })
                .show();
    }

    public void etDayFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            etDayOnClick();
        }
    }

    public void etFromOnClick() {
        pickTime(etFrom);
    }

    public void etFromOnFucus(View view, boolean hasFocus) {
        if (hasFocus) {
            etFromOnClick();
        }
    }

    public void etToOnClick() {
        pickTime(etTo);
    }

    public void etToOnFucus(View view, boolean hasFocus) {
        if (hasFocus) {
            etToOnClick();
        }
    }

    /**
     * Shows the time in 12-hour form with AM or PM; the From field's AM or PM is kept as dayNight.
     */
    private void pickTime(final EditText field) {
        // The picker always opens at 9:00 in 12-hour mode, not at the field's current value.
        new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                // Hours 0 to 11 count as AM and 12 to 23 as PM.
                String amPm = hourOfDay < 12 ? "AM" : "PM";
                // Midnight and noon map to 12 instead of 0: hourOfDay 0 gives 12 AM, 12 gives 12
                // PM and 15 gives 3 PM.
                int hour = hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
                // Locale.US keeps the digits ASCII whatever the device locale, so 21:05 is written
                // 09:05 PM.
                field.setText(String.format(Locale.US, "%02d:%02d %s", hour, minute, amPm));
                // This is a reference comparison, so only the From field sets dayNight; picking
                // only the To time leaves it null.
                if (field == etFrom) {
                    dayNight = amPm;
                }
            }
        }, 9, 0, false).show();
    }

    /**
     * Stops at the first stage that fails, first invalid fields and then no connection. The
     * Retrofit callback then shows a toast or a generic error on the main thread.
     */
    private void send() {
        // Every field is checked, so each empty one shows its error at once.
        boolean valid = ValidationUtils.validate(this, floatingDivisionLabel, etDivision, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingHospitalLabel, etHospital, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingWardLabel, etWard, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingPlaceLabel, etPlace, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingTovLabel, etTov, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingDayLabel, etDay, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingFromLabel, etFrom, R.string.error_required_field);
        valid &= ValidationUtils.validate(this, floatingToLabel, etTo, R.string.error_required_field);
        if (!valid) {
            return;
        }
        if (!NetworkUtils.isConnected(this)) {
            showError(ResourceUtils.getString(this, R.string.error_required_internet_connection));
            return;
        }
        // sheetKey is read from DownloadOptDataActivity's static field at send time. dayNo goes as
        // text, for example "3", and the last argument is null.
        ReportApiClient.getService().addReport(DownloadOptDataActivity.sheetKey, text(etDivision), text(etHospital),
                text(etWard), text(etPlace), text(etTov), String.valueOf(dayNo), text(etFrom), text(etTo), dayNight, null)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // A non-2xx reply is treated like a network failure, and both call
                        // showError(null).
                        if (response.isSuccessful()) {
                            AppToast.show(RequestActivity.this, R.string.msg_report_sent);
                        } else {
                            showError(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showError(null);
                    }
                });
    }

    /**
     * Returns the field's raw text without trimming.
     */
    private static String text(EditText field) {
        return field.getText().toString();
    }
}
