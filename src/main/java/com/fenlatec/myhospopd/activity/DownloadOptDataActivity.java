/*
 * Downloads reference tables from a remote sheet service into the local database and shows the
 * progress on this screen. A Download click, when the device is online, requests the FAQ rows,
 * which are only stored, and the system-properties list, whose result comes back through the
 * EventBus as a FlaggedItems event. That handler compares each remote version with the local one
 * and starts one request per newer table, and each table's callback stores its rows and posts a
 * Flag. The Flag handler counts these answers against the number queued. Only when all of them
 * succeed does it store the SYSTEM_PROPERTIES row and its value as DB_VERSION in preferences,
 * which later decides how Back behaves.
 */
package com.fenlatec.myhospopd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlatec.myhospopd.MyApplication;
import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.api.ApiClient;
import com.fenlatec.myhospopd.database.OptDatabaseHelper;
import com.fenlatec.myhospopd.dto.DataDto;
import com.fenlatec.myhospopd.dto.DataTovDayDto;
import com.fenlatec.myhospopd.dto.DataTovDto;
import com.fenlatec.myhospopd.dto.DivisionDto;
import com.fenlatec.myhospopd.dto.FaqDto;
import com.fenlatec.myhospopd.dto.HospitalDto;
import com.fenlatec.myhospopd.dto.MainWardDto;
import com.fenlatec.myhospopd.dto.PlaceDto;
import com.fenlatec.myhospopd.dto.SystemPropertiesDto;
import com.fenlatec.myhospopd.dto.TovDto;
import com.fenlatec.myhospopd.dto.WardDto;
import com.fenlatec.myhospopd.model.Faq;
import com.fenlatec.myhospopd.model.SystemProperties;
import com.fenlatec.myhospopd.model.Table;
import com.fenlatec.myhospopd.state.Flag;
import com.fenlatec.myhospopd.state.FlaggedItems;
import com.fenlatec.myhospopd.util.NetworkUtils;
import com.fenlatec.myhospopd.util.PreferenceUtils;
import com.fenlatec.myhospopd.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadOptDataActivity extends BaseActivity {
    public static final String TAG = DownloadOptDataActivity.class.getSimpleName();
    /**
     * Sent as the first argument of every request on this screen, together with the sheet name
     * that selects which table is fetched.
     */
    public static  String sheetKey = "YOUR_SHEET_KEY";

    /**
     * Bound by ButterKnife in onCreate; these fields are null before that bind.
     */
    @BindView(R.id.btnDownload)
    Button btnDownload;
    @BindView(R.id.btnFinished)
    Button btnFinished;
    @BindView(R.id.tvPercentage)
    TextView tvPercentage;
    @BindView(R.id.tvDownloadMessage)
    TextView tvDownloadMessage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * pendingCount is the number of tables queued in this run, completedCount how many have
     * reported success and failedCount how many have failed; all are reset for every
     * system-properties result.
     */
    private int pendingCount = 0;
    private int completedCount = 0;
    private int failedCount = 0;
    /**
     * The system-properties rows of the current run, set before any table request starts; each
     * table callback looks up its own row here, and the final success branch looks up the
     * SYSTEM_PROPERTIES row.
     */
    private List<SystemProperties> remoteProperties;


    /**
     * Obtained in onCreate and shared by the FAQ insert, the version comparison and every table
     * insert.
     */
    private OptDatabaseHelper database;

    /**
     * Builds an explicit intent from the application context, so callers need no context of their
     * own to open this screen.
     */
    public static Intent getStartIntent() {
        return new Intent(MyApplication.getContext(), DownloadOptDataActivity.class);
    }

    @OnClick(R.id.btnFinished)
    public void finishButtonOnClick(View view) {
        // finish ends this activity, then the parent's back handling is called directly, so this
        // class's own onBackPressed and its DB_VERSION check are bypassed.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void setupViews() {

    }


    @Override
    protected void refreshView() {
        // Resets the message and the Download label from resources; the visibility of the
        // percentage, progress bar and buttons is left as it is.
        tvDownloadMessage.setText(ResourceUtils.getString(this, R.string.msg_download_message));
        btnDownload.setText(ResourceUtils.getString(this, R.string.action_download));
    }

    @Override
    public void onBackPressed() {
        // DB_VERSION is written only in the full-success branch of the Flag handler and defaults
        // to 0, so a positive value means a complete download has happened at least once;
        // otherwise finishAffinity closes this activity along with the ones below it in the task.
        if (PreferenceUtils.getInt(this, "DB_VERSION", 0) > 0) {
            super.onBackPressed();
        } else {
            finishAffinity();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_opd_data);
        // Binding must come before the click listener is set, because btnDownload is null until
        // then; the unbinder is handed to BaseActivity.
        setUnbinder(ButterKnife.bind(this));

        database = OptDatabaseHelper.getInstance(this);


        btnDownload.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Offline, nothing is requested and the button stays enabled; online, the
                        // button is disabled first, so a second click cannot start an overlapping
                        // run.
                        if (NetworkUtils.isConnected(DownloadOptDataActivity.this)) {
                            showLoadingState();
                            // The two requests run concurrently and may answer in either order;
                            // only the system-properties answer drives the counters, the progress
                            // text and the buttons.
                            requestFaq();
                            requestSystemProperties();
                        } else {
                            showError(ResourceUtils.getString(DownloadOptDataActivity.this, R.string.error_required_internet_connection));
                        }
                    }
                });
        setupViews();
    }

    /**
     * Each table download posts one Flag. Any false flag shows the error immediately, even while
     * other requests are still running; Download is enabled again once every table has answered,
     * so a retry never counts answers of the run before it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadStatusEvent(Flag flag) {
        // Answers that no run of this screen waits for, such as those to a screen recreated
        // meanwhile, are not counted.
        if (completedCount + failedCount == pendingCount) {
            return;
        }
        if (flag.getEnabled()) {
            completedCount++;
            // The percentage string is a format with one integer placeholder, filled with the
            // per-table step times the successes so far; with 4 tables it reads 25, 50, 75 and
            // then 100.
            String message = getResources().getText(R.string.percentage).toString();
            // Integer division, so the shown percentage only reaches 100 when 100 divides evenly
            // by pendingCount; with 3 tables each step adds 33 and the last event shows 99, not
            // 100. An answer is counted only while pendingCount is above the answers so far, so it
            // is nonzero here.
            int percent = 100 / pendingCount;
            tvPercentage.setText(String.format(message, percent * completedCount));
            // Every queued table succeeded, so only now is the SYSTEM_PROPERTIES row saved and its
            // value and update date stored in preferences; a run with any failure leaves both as
            // they were.
            if (pendingCount == completedCount) {
                for (SystemProperties systemProperty : remoteProperties) {
                    // The row is matched by its table name, and break stops at the first match.
                    if (Table.SYSTEM_PROPERTIES.getTableName().equals(systemProperty.getSystemProperty())) {
                        database.updateSystemProperty(systemProperty);
                        PreferenceUtils.putInt(this, "DB_VERSION", systemProperty.getValue());
                        PreferenceUtils.putString(this, "DB_UPDATE_DATE", systemProperty.getUpdateDate());
                        break;
                    }
                }
                showDownloadResult(true);
            } else if (completedCount + failedCount == pendingCount) {
                btnDownload.setEnabled(true);
            }
        } else {
            // Once a run has a failure, completedCount can no longer equal pendingCount, so later
            // successes of that run still count but never reach the full-success branch.
            failedCount++;
            showDownloadResult(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from the first start until destroy, so events posted while the activity is
        // stopped are still delivered and the counters advance for them.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the single registration kept since the first onStart; answers
        // still in flight no longer reach this instance.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemPropertiesDownloadEvent(FlaggedItems flaggedItems) {
        // Reset before computeDownloadList, which raises pendingCount once per queued table, so
        // every run counts from zero.
        pendingCount = 0;
        completedCount = 0;
        failedCount = 0;
        // A false item means the properties request failed or answered unsuccessfully; with all
        // counters at zero, showDownloadResult enables Download again for a retry.
        if (flaggedItems.getEnabled()) {
            // thread safe api of collections framework
            remoteProperties = Collections.synchronizedList(flaggedItems.getItems());
            List<Table> computeList = computeDownloadList(remoteProperties);
            // Nothing is newer remotely, so no Flag events will come: the run completes as one
            // finished table, which stores the versions and shows the result directly.
            if (computeList.size() == 0) {
                pendingCount = 1;
                // Called directly rather than posted, so it runs at once: pendingCount 1 gives a
                // step of 100, completedCount becomes 1, and the success branch is reached
                // immediately.
                onDownloadStatusEvent(new Flag(true));
            } else {
                // At least one table is queued, so 0% is shown before any answer arrives.
                String message = getResources().getText(R.string.percentage).toString();
                tvPercentage.setText(String.format(message, 0));


                // Each case starts one asynchronous request whose callback posts one Flag.
                // pendingCount already holds the size of this list, so answers that arrive before
                // the loop ends are still measured against the full count.
                for (Table table : computeList) {
                    switch (table) {
                        case DIVISION:
                            downloadDivisions();
                            break;
                        case HOSPITAL:
                            downloadHospitals();
                            break;
                        case MAIN_WARD:
                            downloadMainWards();
                            break;
                        case WARD:
                            downloadWards();
                            break;
                        case PLACE:
                            downloadPlaces();
                            break;
                        case TOV:
                            downloadTovs();
                            break;
                        case DATA:
                            downloadData();
                            break;
                        case DATA_TOV:
                            downloadDataTovs();
                            break;
                        case DATA_TOV_DAYS:
                            downloadDataTovDays();
                            break;
                    }
                }
            }
        } else {
            showDownloadResult(false);
        }
    }

    private void requestFaq() {
        // A successful answer is written through insertFaqs, an unsuccessful one is only logged,
        // and a transport failure does nothing. None of these posts an event, so the FAQ result
        // never affects the progress or the buttons.
        ApiClient.getService().getFaq(sheetKey, "FAQ").enqueue(new retrofit2.Callback<FaqDto>() {
            @Override
            public void onResponse(Call<FaqDto> call, Response<FaqDto> response) {
                if (response.isSuccessful()) {
                    FaqDto faqDto = response.body();
                    List<Faq> list = faqDto.getFaqList();

                    Log.d("FAQ", "Result " + faqDto.getFaqList().toString());

                    database.insertFaqs(list);
                }
                else {

                    Log.d("FAQ", "No Data Access");
                }
            }

            @Override
            public void onFailure(Call<FaqDto> call, Throwable t) {

            }
        });
    }

    private void requestSystemProperties() {
        // Each branch of this callback posts one FlaggedItems event, and only a successful answer
        // carries the list; so onSystemPropertiesDownloadEvent runs once for each answered click.
        ApiClient.getService().getSystemPropertiesDto(sheetKey, "SYSTEM_PROPERTIES").enqueue(new retrofit2.Callback<SystemPropertiesDto>() {
            @Override
            public void onResponse(Call<SystemPropertiesDto> call, Response<SystemPropertiesDto> response) {
                Log.d(TAG, "System Properties");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    SystemPropertiesDto systemPropertiesDto = response.body();

                    Log.d(TAG, "Result "+systemPropertiesDto.getSystemPropertiesList().toString());
                   EventBus.getDefault().post(new FlaggedItems(true, systemPropertiesDto.getSystemPropertiesList()));

                }

                else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new FlaggedItems(false));
                }
            }

            @Override
            public void onFailure(Call<SystemPropertiesDto> call, Throwable t) {
                EventBus.getDefault().post(new FlaggedItems(false));
            }
        });
    }


    private void showLoadingState() {
        // Download stays disabled until showDownloadResult or the Flag handler enables it after
        // the run's last answer; the loading message stays until the properties answer replaces
        // it.
        btnDownload.setEnabled(false);
        tvPercentage.setVisibility(View.VISIBLE);
        tvPercentage.setText(ResourceUtils.getString(this, R.string.msg_loading));
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * On failure the download button is re-enabled for a retry once no table of the run is still
     * to answer. The success path keeps the percentage text visible and replaces it with the
     * completion message.
     */
    private void showDownloadResult(boolean status) {
        progressBar.setVisibility(View.GONE);
        if (status) {
            // Success ends the flow here: Download is hidden and only Finished remains, which
            // closes the screen.
            btnDownload.setVisibility(View.GONE);
            btnFinished.setVisibility(View.VISIBLE);
            tvPercentage.setText(ResourceUtils.getString(this, R.string.msg_database_already_update));
        } else {
            btnDownload.setEnabled(completedCount + failedCount == pendingCount);
            tvPercentage.setVisibility(View.GONE);
            showError(ResourceUtils.getString(this, R.string.error_required_internet_connection));
        }
    }

    /**
     * Returns the tables whose remote version is strictly greater than the local one and raises
     * pendingCount once per returned table, so the caller must reset the counters first. For
     * example, local DIVISION 3 against remote 4 queues DIVISION, and remote WARD 2 against local
     * 2 is skipped. A remote PLACE with no local row is skipped as well, since only names already
     * present locally are compared.
     */
    private List<Table> computeDownloadList(List<SystemProperties> remoteProperties) {
        Map<String, SystemProperties> localProperties = database.getSystemProperties();
        List<Table> list = new ArrayList<>();

        for (SystemProperties remoteProp : remoteProperties) {
            boolean isPropertyPresent = localProperties.containsKey(remoteProp.getSystemProperty());

            // if SYSTEM_PROPERTIES, DAYS, VERSION
            if (Table.SYSTEM_PROPERTIES.getTableName().equals(remoteProp.getSystemProperty())
                    || Table.DAYS.getTableName().equals(remoteProp.getSystemProperty())
                    || Table.VERSION.getTableName().equals(remoteProp.getSystemProperty())) {

                if (Table.SYSTEM_PROPERTIES.getTableName().equals(remoteProp.getSystemProperty())) {
                    Log.d("DATABASE", remoteProp.getUpdateDate());
                }

                // These three names are never queued for download; the SYSTEM_PROPERTIES row is
                // saved by the Flag handler once every table has succeeded.
                continue;
            }

            if (isPropertyPresent) {
                if (remoteProp.getValue() > localProperties.get(remoteProp.getSystemProperty()).getValue()) {
                    // valueOf requires the property name to spell a Table constant exactly and
                    // throws IllegalArgumentException otherwise; a name listed twice remotely is
                    // queued and counted twice.
                    Table table = Table.valueOf(remoteProp.getSystemProperty());
                    list.add(table);
                    Log.d(TAG, table + " Need To download");
                    pendingCount++;
                }
            }

        }


        return list;
    }

    /**
     * Fetches the DIVISION sheet. On a successful answer the rows are inserted together with the
     * remote DIVISION properties row, and the true Flag is posted only after the insert returns.
     * An unsuccessful answer or a transport failure posts a false Flag, so each request gives the
     * counters one answer.
     */
    private void downloadDivisions() {
        ApiClient.getService().getDivision(sheetKey, "DIVISION").enqueue(new retrofit2.Callback<DivisionDto>() {
            @Override
            public void onResponse(Call<DivisionDto> call, Response<DivisionDto> response) {
                Log.d(TAG, "Division response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    DivisionDto divisionDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        // The table was queued from the remote row with this name, so the loop
                        // finds it; break keeps only the first row of that name.
                        if (systemProperty.getSystemProperty().equals("DIVISION")) {
                            database.insertDivisions(divisionDto.getDivisionList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<DivisionDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern as the division download, for the HOSPITAL sheet and its remote properties row.
     */
    private void downloadHospitals() {
        ApiClient.getService().getHospital(sheetKey, "HOSPITAL").enqueue(new retrofit2.Callback<HospitalDto>() {
            @Override
            public void onResponse(Call<HospitalDto> call, Response<HospitalDto> response) {
                Log.d(TAG, "Hospital response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    HospitalDto hospitalDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("HOSPITAL")) {
                            database.insertHospitals(hospitalDto.getHospitalList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<HospitalDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the MAIN_WARD sheet; its rows are stored with the remote MAIN_WARD row
     * before the true Flag is posted.
     */
    private void downloadMainWards() {
        ApiClient.getService().getMainWard(sheetKey, "MAIN_WARD").enqueue(new retrofit2.Callback<MainWardDto>() {
            @Override
            public void onResponse(Call<MainWardDto> call, Response<MainWardDto> response) {
                Log.d(TAG, "Main Ward response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    MainWardDto mainWardDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("MAIN_WARD")) {
                            database.insertMainWards(mainWardDto.getMainWardList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<MainWardDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the WARD sheet, paired with the remote WARD properties row.
     */
    private void downloadWards() {
        ApiClient.getService().getWard(sheetKey, "WARD").enqueue(new retrofit2.Callback<WardDto>() {
            @Override
            public void onResponse(Call<WardDto> call, Response<WardDto> response) {
                Log.d(TAG, "Ward response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    WardDto wardDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("WARD")) {
                            database.insertWards(wardDto.getWardList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<WardDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the PLACE sheet, paired with the remote PLACE properties row.
     */
    private void downloadPlaces() {
        ApiClient.getService().getPlace(sheetKey, "PLACE").enqueue(new retrofit2.Callback<PlaceDto>() {
            @Override
            public void onResponse(Call<PlaceDto> call, Response<PlaceDto> response) {
                Log.d(TAG, "Place response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    PlaceDto placeDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("PLACE")) {
                            database.insertPlaces(placeDto.getPlaceList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<PlaceDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the TOV sheet; each outcome posts one Flag for the counters.
     */
    private void downloadTovs() {
        ApiClient.getService().getTov(sheetKey, "TOV").enqueue(new retrofit2.Callback<TovDto>() {
            @Override
            public void onResponse(Call<TovDto> call, Response<TovDto> response) {
                Log.d(TAG, "Tov response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    TovDto tovDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("TOV")) {
                            database.insertTovs(tovDto.getTovList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<TovDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the DATA sheet, paired with the remote DATA properties row.
     */
    private void downloadData() {
        ApiClient.getService().getData(sheetKey, "DATA").enqueue(new retrofit2.Callback<DataDto>() {
            @Override
            public void onResponse(Call<DataDto> call, Response<DataDto> response) {
                Log.d(TAG, "Data response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    DataDto dataDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("DATA")) {
                            database.insertData(dataDto.getDataList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<DataDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the DATA_TOV sheet, paired with the remote DATA_TOV properties row.
     */
    private void downloadDataTovs() {
        ApiClient.getService().getDataTov(sheetKey, "DATA_TOV").enqueue(new retrofit2.Callback<DataTovDto>() {
            @Override
            public void onResponse(Call<DataTovDto> call, Response<DataTovDto> response) {
                Log.d(TAG, "Data Tov response");
                Log.d(TAG, "response "+response.code()+"");
                if (response.isSuccessful()) {
                    DataTovDto dataTovDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("DATA_TOV")) {
                            database.insertDataTovs(dataTovDto.getDataTovList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<DataTovDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }

    /**
     * Same pattern for the DATA_TOV_DAYS sheet; its true Flag follows the insert, as in every
     * other table download.
     */
    private void downloadDataTovDays() {
        ApiClient.getService().getDataTovDay(sheetKey, "DATA_TOV_DAYS").enqueue(new retrofit2.Callback<DataTovDayDto>() {
            @Override
            public void onResponse(Call<DataTovDayDto> call, Response<DataTovDayDto> response) {
                Log.d(TAG, "Data Tov Day response");
                Log.d(TAG, response.code()+"");
                if (response.isSuccessful()) {
                    DataTovDayDto dataTovDayDto = response.body();
                    for (SystemProperties systemProperty : remoteProperties) {
                        if (systemProperty.getSystemProperty().equals("DATA_TOV_DAYS")) {
                            database.insertDataTovDays(dataTovDayDto.getDataTovDayList(), systemProperty);
                            break;
                        }
                    }
                    EventBus.getDefault().post(new Flag(true));
                } else {
                    Log.d(TAG, "No Data Access");
                    EventBus.getDefault().post(new Flag(false));
                }
            }

            @Override
            public void onFailure(Call<DataTovDayDto> call, Throwable t) {
                Log.d(TAG, "Error");
                EventBus.getDefault().post(new Flag(false));
            }
        });
    }
}
