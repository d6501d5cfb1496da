/*
 * Keeps a local SQLite copy of hospital reference tables, plus DATA rows linking a hospital, ward
 * and place, DATA_TOV rows attaching a TOV to a DATA row, and DATA_TOV_DAYS schedule rows. Insert
 * methods empty one table and refill it inside a transaction, and all but insertFaqs also update
 * that table's SYSTEM_PROPERTIES row through writeSystemProperty. Query methods LEFT JOIN from
 * DATA or DATA_TOV out to the lookup tables, AND together the non-null criteria fields, and map
 * the rows to model objects. Each query and insert method except writeSystemProperty opens its own
 * handle and closes it before returning.
 */
package com.fenlatec.myhospopd.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.fenlatec.myhospopd.R;
import com.fenlatec.myhospopd.criteria.DataTovCriteria;
import com.fenlatec.myhospopd.criteria.NamedItem;
import com.fenlatec.myhospopd.criteria.PlaceCriteria;
import com.fenlatec.myhospopd.criteria.SummaryCriteria;
import com.fenlatec.myhospopd.criteria.WardCriteria;
import com.fenlatec.myhospopd.model.Data;
import com.fenlatec.myhospopd.model.DataTov;
import com.fenlatec.myhospopd.model.DataTovDay;
import com.fenlatec.myhospopd.model.CriteriaSummary;
import com.fenlatec.myhospopd.model.Division;
import com.fenlatec.myhospopd.model.Faq;
import com.fenlatec.myhospopd.model.Hospital;
import com.fenlatec.myhospopd.model.MainWard;
import com.fenlatec.myhospopd.model.Place;
import com.fenlatec.myhospopd.model.SystemProperties;
import com.fenlatec.myhospopd.model.Table;
import com.fenlatec.myhospopd.model.Tov;
import com.fenlatec.myhospopd.model.Ward;
import com.fenlatec.myhospopd.model.Summary;
import com.fenlatec.myhospopd.prefs.LanguagePrefs;
import com.github.aakira.expandablelayout.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android's SQLiteOpenHelper calls onCreate the first time opt.sqlite is opened, and onUpgrade
 * when the file's stored schema version is below the version passed to super; the app calls every
 * other method.
 */
public class OptDatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "OptDatabaseHelper";

    /**
     * Lazily created shared helper returned by getInstance. The constructor is also public, so
     * code that calls it directly gets a separate helper for the same file.
     */
    private static OptDatabaseHelper instance;
    /**
     * Context given to the constructor. When the helper is built through getInstance this is the
     * application context, so the singleton keeps no Activity alive.
     */
    private final Context appContext;

    /**
     * The database name and version 2 are fixed here. The file is not opened until the first
     * getWritableDatabase call. Raising the version makes onUpgrade drop and rebuild every table,
     * which discards all downloaded rows.
     */
    public OptDatabaseHelper(Context context) {
        super(context, "opt.sqlite", null, 2);
        appContext = context;
    }

    /**
     * Synchronized so that two threads calling at once cannot both see null and build two helpers.
     * The caller's context is reduced to the application context before it is stored.
     */
    public static synchronized OptDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new OptDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Updates VALUE and UPDATE_DATE of the SYSTEM_PROPERTIES row whose key matches. It never
     * inserts, so a key that onCreate did not seed updates nothing and returns 0. It neither
     * opens, commits nor closes the database, so it runs inside the caller's transaction; this is
     * how the insert methods record their state together with the table refill.
     */
    public int writeSystemProperty(SQLiteDatabase sqLiteDatabase, SystemProperties systemProperties) {
        ContentValues values = new ContentValues();
        values.put("VALUE", systemProperties.getValue());
        values.put("UPDATE_DATE", systemProperties.getUpdateDate());
        // SYSTEM_PROPERTY is UNIQUE, so the returned count is 0 or 1.
        int updateCount = sqLiteDatabase.update("SYSTEM_PROPERTIES", values, "SYSTEM_PROPERTY = ?", new String[]{String.valueOf(systemProperties.getSystemProperty())});
        Log.d(TAG, "Update - " + systemProperties.toString());
        return updateCount;
    }

    /**
     * Standalone form of writeSystemProperty: it opens a handle, runs the update in its own
     * transaction, commits and closes.
     */
    public int updateSystemProperty(SystemProperties systemProperties) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.beginTransaction();
        int updateCount = writeSystemProperty(sqLiteDatabase, systemProperties);
        // Marking the transaction successful before endTransaction is what makes it commit;
        // endTransaction without this call rolls the update back.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteDatabase.close();
        return updateCount;
    }

    /**
     * Returns every DIVISION row with both its NAME and MYANMAR value. There is no ORDER BY, so
     * the list order is whatever SQLite returns, and an empty table gives an empty list rather
     * than null.
     */
    public ArrayList<Division> getDivisions() {
        Log.i(TAG, "getDataByDate");
        SQLiteDatabase database = getWritableDatabase();

        String query = "SELECT ID, NAME, MYANMAR FROM DIVISION";
        ArrayList<Division> divisions = new ArrayList<>();
        Cursor cursor = database.rawQuery(query, null);
        // The do-while reads a row before it advances, so it only runs once moveToFirst has placed
        // the cursor on a real row; an empty result skips the loop.
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String myanmar = cursor.getString(cursor.getColumnIndex("MYANMAR"));
                divisions.add(new Division(id, name, myanmar));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // The cursor is closed before the database it reads from, and the isOpen check limits
        // close to a handle that is still open.
        if (database.isOpen()) {
            database.close();
        }
        return divisions;
    }

    /**
     * A null namedItem returns all hospitals. Otherwise each non-null field adds one condition: an
     * exact match on hospital ID and division ID, and a substring LIKE on NAME and MYANMAR. For
     * example, name "gen" with divisionId 3 yields the hospitals in division 3 whose NAME contains
     * "gen"; SQLite's LIKE ignores ASCII case, so "General" matches too.
     */
    public ArrayList<Hospital> getHospitals(NamedItem namedItem) {
        Log.i(TAG, "getHospitalByCriteria");
        ArrayList<Hospital> hospitals = new ArrayList<>();
        String query = "SELECT [HOSPITAL].[ID], " +
                "       [HOSPITAL].[NAME], " +
                "       [HOSPITAL].[MYANMAR], " +
                "       [HOSPITAL].[DIVISION_ID]" +
                " FROM " +
                "  [HOSPITAL] " +
                "       LEFT JOIN [DIVISION] ON [HOSPITAL].[DIVISION_ID] = [DIVISION].[ID]";
        // A non-null namedItem whose fields are all null also keeps the unfiltered result, because
        // the WHERE clause stays empty.
        if (namedItem != null) {
            List<String> criteriaArrayList = new ArrayList<>();
            if (namedItem.getId() != null) {
                // The ID is wrapped in quotes. HOSPITAL.ID has INTEGER affinity, so SQLite
                // converts numeric text such as '7' to 7 before comparing, and the condition still
                // matches the integer key.
                criteriaArrayList.add(" [HOSPITAL].[ID] = '" + namedItem.getId() + "'");
            }
            if (namedItem.getName() != null) {
                // Single quotes in the search text are doubled so the value stays one SQL string
                // literal. The % on both sides turns it into a contains-match.
                criteriaArrayList.add(" [HOSPITAL].[NAME] LIKE '%" + String.valueOf(namedItem.getName()).replace("'", "''") + "%'");
            }
            if (namedItem.getMyanmar() != null) {
                criteriaArrayList.add(" [HOSPITAL].[MYANMAR] LIKE '%" + String.valueOf(namedItem.getMyanmar()).replace("'", "''") + "%'");
            }
            if (namedItem.getDivisionId() != null) {
                // Filters on the joined DIVISION row. Once a division is given, a hospital whose
                // DIVISION_ID has no DIVISION row gets a null there and is excluded.
                criteriaArrayList.add(" [DIVISION].[ID] = '" + namedItem.getDivisionId() + "'");
            }
            String whereClause = "";
            // Joins the collected conditions with AND in the order they were added. With two
            // conditions c1 and c2 the loop yields " WHERE  c1  AND  c2 ": each condition gets a
            // trailing space, and only the last one skips the AND. With none, the clause stays
            // empty.
            if (criteriaArrayList.size() > 0) {
                whereClause = " WHERE ";
                for (int i = 0; i < criteriaArrayList.size(); i++) {
                    whereClause += criteriaArrayList.get(i).toString() + " ";
                    // The index check keeps an AND from trailing the last condition; with three
                    // conditions, ANDs follow only the first two.
                    if (i != criteriaArrayList.size() - 1) {
                        whereClause += " AND ";
                    }
                }
            }
            // The SELECT is rebuilt with the WHERE clause appended. It must keep the same columns
            // and joins as the base query above, because the cursor mapping below reads ID, NAME,
            // MYANMAR and DIVISION_ID on both paths.
            query = "SELECT [HOSPITAL].[ID], " +
                    "       [HOSPITAL].[NAME], " +
                    "       [HOSPITAL].[MYANMAR], " +
                    "       [HOSPITAL].[DIVISION_ID]" +
                    " FROM " +
                    "  [HOSPITAL] " +
                    "       LEFT JOIN [DIVISION] ON [HOSPITAL].[DIVISION_ID] = [DIVISION].[ID]"+whereClause;
        }
        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                // Columns selected as [HOSPITAL].[ID] and so on come back under their bare names,
                // which is why the lookups use ID, NAME, MYANMAR and DIVISION_ID.
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String myanmar = cursor.getString(cursor.getColumnIndex("MYANMAR"));
                int divisionId = cursor.getInt(cursor.getColumnIndex("DIVISION_ID"));
                hospitals.add(new Hospital(id, name, myanmar, divisionId));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return hospitals;
    }

    /**
     * Lists the places used by at least one DATA row, narrowed by the criteria. Because the query
     * starts from DATA, a PLACE with no DATA rows never appears. GROUP BY on the place ID
     * collapses the many DATA rows that share one place into a single entry.
     */
    public ArrayList<Place> getPlacesByCriteria(PlaceCriteria placeCriteria) {
        Log.i(TAG, "getPlaceByCriteria");
        ArrayList<Place> places = new ArrayList<>();
        String query = "SELECT [PLACE].[ID], " +
                "       [PLACE].[NAME], " +
                "       [PLACE].[MYANMAR]" +
                " FROM " +
                "  [DATA] " +
                "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " +
                "       LEFT JOIN [PLACE] ON [PLACE].[ID] = [DATA].[PLACE_ID] ";

        if (placeCriteria != null) {
            List<String> criteriaArrayList = new ArrayList<>();
            if (placeCriteria.getPlaceId() != null) {
                // ID criteria are appended unquoted through toString(), so a place ID of 12
                // becomes "[PLACE].[ID] = 12".
                criteriaArrayList.add(" [PLACE].[ID] = " + placeCriteria.getPlaceId().toString());
            }
            if (placeCriteria.getName() != null) {
                criteriaArrayList.add(" [PLACE].[NAME] LIKE '%" + String.valueOf(placeCriteria.getName()).replace("'", "''") + "%'");
            }
            if (placeCriteria.getMyanmar() != null) {
                criteriaArrayList.add(" [PLACE].[MYANMAR] LIKE '%" + String.valueOf(placeCriteria.getMyanmar()).replace("'", "''") + "%'");
            }
            if (placeCriteria.getDivisionId() != null) {
                // Division, hospital and ward filters test the joined rows of the same DATA row.
                // For example, hospitalId 5 with wardId 2 keeps only places that some single DATA
                // row pairs with both hospital 5 and ward 2.
                criteriaArrayList.add(" [DIVISION].[ID] = " + placeCriteria.getDivisionId().toString());
            }
            if (placeCriteria.getHospitalId() != null) {
                criteriaArrayList.add(" [HOSPITAL].[ID] = " + placeCriteria.getHospitalId().toString());
            }
            if (placeCriteria.getWardId() != null) {
                criteriaArrayList.add(" [WARD].[ID] = " + placeCriteria.getWardId().toString());
            }

            String whereClause = "";
            if (criteriaArrayList.size() > 0) {
                whereClause = " WHERE ";
                for (int i = 0; i < criteriaArrayList.size(); i++) {
                    whereClause += criteriaArrayList.get(i).toString() + " ";
                    if (i != criteriaArrayList.size() - 1) {
                        whereClause += " AND ";
                    }
                }
            }

            // Same SELECT and joins as the base query, so both paths give the cursor mapping
            // identical columns.
            query = "SELECT [PLACE].[ID], " +
                    "       [PLACE].[NAME], " +
                    "       [PLACE].[MYANMAR]" +
                    " FROM " +
                    "  [DATA] " +
                    "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                    "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                    "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " +
                    "       LEFT JOIN [PLACE] ON [PLACE].[ID] = [DATA].[PLACE_ID] " + whereClause;
        }
        // GROUP BY is appended on both paths. It relies on the base query and the WHERE clause
        // each ending in a space, so the text reads "... [PLACE_ID] GROUP  BY" rather than running
        // together.
        query = query + "GROUP  BY [PLACE].[ID] ORDER  BY [PLACE].[ID]";
        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String myanmar = cursor.getString(cursor.getColumnIndex("MYANMAR"));
                places.add(new Place(id, name, myanmar));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return places;
    }

    /**
     * Lists the TOV entries linked through DATA_TOV to DATA rows that match the criteria, one
     * entry per TOV ID because of the GROUP BY, in ascending ID order. A TOV with no DATA_TOV row
     * is never listed.
     */
    public ArrayList<Tov> getTovsByCriteria(SummaryCriteria summaryCriteria) {
        Log.i(TAG, "getTovByCriteria");
        ArrayList<Tov> mTovs = new ArrayList<>();
        String query = "SELECT [TOV].[ID], " +
                "       [TOV].[NAME], " +
                "       [TOV].[MYANMAR]" +
                " FROM " +
                "  [DATA_TOV] " +
                "       LEFT JOIN [DATA] ON [DATA_TOV].[DATA_ID] = [DATA].[ID] " +
                "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                "       LEFT JOIN [TOV] ON [TOV].[ID] = [DATA_TOV].[TOV_ID] ";
        // A null summaryCriteria adds no WHERE clause and returns every TOV linked to any DATA
        // row.
        if (summaryCriteria != null) {
            List<String> criteriaArrayList = new ArrayList<>();
            if (summaryCriteria.getId() != null) {
                criteriaArrayList.add(" [TOV].[ID] = " + summaryCriteria.getId().toString());
            }
            if (summaryCriteria.getName() != null) {
                criteriaArrayList.add(" [TOV].[NAME] LIKE '%" + String.valueOf(summaryCriteria.getName()).replace("'", "''") + "%'");
            }
            if (summaryCriteria.getMyanmar() != null) {
                criteriaArrayList.add(" [TOV].[MYANMAR] LIKE '%" + String.valueOf(summaryCriteria.getMyanmar()).replace("'", "''") + "%'");
            }
            // getMainWardId is compared against the MAIN_WARD_ID of the data row's ward.
            if (summaryCriteria.getMainWardId() != null) {
                // The subquery expands a main ward into its wards. If wards 10 and 11 have
                // MAIN_WARD_ID 4, mainWardId 4 yields [DATA].[WARD_ID] IN (10, 11). A main ward
                // with no wards gives an empty set and so no rows.
                criteriaArrayList.add(" [DATA].[WARD_ID] IN (SELECT [ID] FROM [WARD] WHERE [MAIN_WARD_ID] = " + summaryCriteria.getMainWardId().toString() + ")");
            }
            if (summaryCriteria.getDivisionId() != null) {
                criteriaArrayList.add(" [DIVISION].[ID] = " + summaryCriteria.getDivisionId().toString());
            }
            if (summaryCriteria.getHospitalId() != null) {
                // Hospital, ward and place filters test DATA's own columns. Only the division
                // filter depends on a joined row, because DIVISION is reached through HOSPITAL.
                criteriaArrayList.add(" [DATA].[HOSPITAL_ID] = " + summaryCriteria.getHospitalId().toString());
            }
            if (summaryCriteria.getWardId() != null) {
                criteriaArrayList.add(" [DATA].[WARD_ID] = " + summaryCriteria.getWardId().toString());
            }
            if (summaryCriteria.getPlaceId() != null) {
                criteriaArrayList.add(" [DATA].[PLACE_ID] = " + summaryCriteria.getPlaceId().toString());
            }

            String whereClause = "";
            if (criteriaArrayList.size() > 0) {
                whereClause = " WHERE ";
                for (int i = 0; i < criteriaArrayList.size(); i++) {
                    whereClause += criteriaArrayList.get(i).toString() + " ";
                    if (i != criteriaArrayList.size() - 1) {
                        whereClause += " AND ";
                    }
                }
            }

            query = "SELECT [TOV].[ID], " +
                    "       [TOV].[NAME], " +
                    "       [TOV].[MYANMAR]" +
                    " FROM " +
                    "  [DATA_TOV] " +
                    "       LEFT JOIN [DATA] ON [DATA_TOV].[DATA_ID] = [DATA].[ID] " +
                    "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                    "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                    "       LEFT JOIN [TOV] ON [TOV].[ID] = [DATA_TOV].[TOV_ID] " + whereClause;
        }
        // Ordering by TOV ID gives the same list order across calls with the same criteria.
        query = query + "GROUP  BY [TOV].[ID] ORDER BY [TOV].[ID] ";
        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String myanmar = cursor.getString(cursor.getColumnIndex("MYANMAR"));
                mTovs.add(new Tov(id, name, myanmar));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return mTovs;
    }

    /**
     * Lists the wards used by DATA rows that match the criteria, one per ward ID in ascending
     * order. The division and hospital filters narrow by where the DATA rows sit, while wardId,
     * name and MYANMAR filter the joined WARD row itself.
     */
    public ArrayList<Ward> getWardsByCriteria(WardCriteria wardCriteria) {
        Log.i(TAG, "getWardByCriteria");
        ArrayList<Ward> wards = new ArrayList<>();
        String query = "SELECT [WARD].[ID], " +
                "       [WARD].[NAME], " +
                "       [WARD].[MYANMAR]" +
                " FROM " +
                "  [DATA] " +
                "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] ";

        if (wardCriteria != null) {
            List<String> criteriaArrayList = new ArrayList<>();
            if (wardCriteria.getWardId() != null) {
                // As in getHospitals, the ward ID is quoted, and INTEGER affinity on WARD.ID lets
                // '4' match 4.
                criteriaArrayList.add(" [WARD].[ID] = '" + wardCriteria.getWardId() + "'");
            }
            if (wardCriteria.getName() != null) {
                criteriaArrayList.add(" [WARD].[NAME] LIKE '%" + String.valueOf(wardCriteria.getName()).replace("'", "''") + "%'");
            }
            if (wardCriteria.getMyanmar() != null) {
                criteriaArrayList.add(" [WARD].[MYANMAR] LIKE '%" + String.valueOf(wardCriteria.getMyanmar()).replace("'", "''") + "%'");
            }
            if (wardCriteria.getDivisionId() != null) {
                criteriaArrayList.add(" [DIVISION].[ID] = " + wardCriteria.getDivisionId().toString());
            }
            if (wardCriteria.getHospitalId() != null) {
                criteriaArrayList.add(" [HOSPITAL].[ID] = " + wardCriteria.getHospitalId().toString());
            }
            String whereClause = "";
            if (criteriaArrayList.size() > 0) {
                whereClause = " WHERE ";

                for (int i = 0; i < criteriaArrayList.size(); i++) {
                    whereClause += criteriaArrayList.get(i).toString() + " ";
                    if (i != criteriaArrayList.size() - 1) {
                        whereClause += " AND ";
                    }
                }
            }
            query = "SELECT [WARD].[ID], " +
                    "       [WARD].[NAME], " +
                    "       [WARD].[MYANMAR]" +
                    " FROM " +
                    "  [DATA] " +
                    "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                    "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                    "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " + whereClause;

        }
        query = query + "GROUP  BY [WARD].[ID] ORDER  BY [WARD].[ID]";
        SQLiteDatabase database = getWritableDatabase();

        Cursor cursor = database.rawQuery(query, null);
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String name = cursor.getString(cursor.getColumnIndex("NAME"));
                String myanmar = cursor.getString(cursor.getColumnIndex("MYANMAR"));
                wards.add(new Ward(id, name, myanmar));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return wards;
    }

    /**
     * Returns the schedule rows of one DATA_TOV entry: the parameter is compared with
     * DATA_TOV_DAYS.DATA_TOV_ID, not with a DATA row ID. Each row carries its day ID, its from and
     * to times, its AM_PM text, and the day name from the DAYS join. A null argument puts "= null"
     * into the SQL, which is never true, so the list comes back empty.
     */
    public ArrayList<Summary> getDataTovDaysByDataId(Integer dataTovId) {
        Log.i(TAG, "getDataTovDayByDataId");
        ArrayList<Summary> summaries = new ArrayList<>();
        String query = String.format("SELECT [DATA_TOV_DAYS].[DATA_TOV_ID], " +
                "       [DATA_TOV_DAYS].[DAYS_ID], " +
                "       [DATA_TOV_DAYS].[TIME_FROM], " +
                "       [DATA_TOV_DAYS].[TIME_TO], " +
                "       [DATA_TOV_DAYS].[AM_PM], " +
                "       [DAYS].[NAME] AS 'DAY_NAME'," +
                "       [DAYS].[MYANMAR] AS 'DAY_MYANMAR'" +
                "FROM   [DATA_TOV_DAYS]" +
                "       LEFT JOIN [DAYS] ON [DATA_TOV_DAYS].[DAYS_ID] = [DAYS].[ID]" +
                "WHERE  [DATA_TOV_DAYS].[DATA_TOV_ID] = " + dataTovId, dataTovId);

        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                int DATA_TOV_ID = cursor.getInt(cursor.getColumnIndex("DATA_TOV_ID"));
                int DAYS_ID = cursor.getInt(cursor.getColumnIndex("DAYS_ID"));
                String TIME_FROM = cursor.getString(cursor.getColumnIndex("TIME_FROM"));
                String TIME_TO = cursor.getString(cursor.getColumnIndex("TIME_TO"));
                String AM_PM = cursor.getString(cursor.getColumnIndex("AM_PM"));
                // Only the language value "my" selects DAY_MYANMAR; any other value falls back to
                // DAY_NAME. The aliases set in the query are what make both names resolvable here.
                String DAY_NAME = cursor.getString(cursor.getColumnIndex(LanguagePrefs.getLanguage().equals("my") ? "DAY_MYANMAR" : "DAY_NAME"));

                // Rows keep SQLite's return order because the query has no ORDER BY; DAYS_ID,
                // seeded 1 to 7 from Sunday to Saturday, gives a key to sort by.
                summaries.add(new Summary(DATA_TOV_ID, DAYS_ID, TIME_FROM, TIME_TO, AM_PM, DAY_NAME));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return summaries;
    }

    /**
     * Replaces the whole FAQ table with the given list in one transaction; an empty list leaves
     * the table empty. Unlike the other insert methods, it records nothing in SYSTEM_PROPERTIES.
     */
    public void insertFaqs(List<Faq> faqs) {
        Log.d(TAG, "Insert Faq");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("FAQ", null, null);
        for (Faq faq : faqs) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", faq.getId());
            contentValues.put("TITLE", faq.getTitle());
            contentValues.put("DESCRIPTION", faq.getDescription());
            contentValues.put("ENG_TITLE", faq.getEngTitle());
            contentValues.put("ENG_DESCRIPTION", faq.getEngDescription());
            // insert returns -1 instead of throwing when a row is rejected, for example a second
            // FAQ with an ID already inserted. That row is dropped and the rest still commit.
            database.insert("FAQ", null, contentValues);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Replaces DIVISION and records its state in one transaction. The delete, the inserts and the
     * SYSTEM_PROPERTIES update commit together, so the new rows and the new property value become
     * visible at the same time.
     */
    public void insertDivisions(List<Division> divisions, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Division");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("DIVISION", null, null);
        for (Division division : divisions) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", division.getId());
            contentValues.put("NAME", division.getName());
            contentValues.put("MYANMAR", division.getMyanmar());
            database.insert("DIVISION", null, contentValues);
        }
        // Must run before setTransactionSuccessful and on this same handle so that it joins the
        // transaction. The property row must already exist, because writeSystemProperty only
        // updates.
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Reports whether any DATA_TOV row survives the same joins and filters as
     * getDataTovSummariesByCriteria. Null criteria return true exactly when DATA_TOV has at least
     * one row. The selected columns are never read; only the row count matters.
     */
    public boolean hasDataTovByCriteria(DataTovCriteria dataTovCriteria) {
        Log.i(TAG, "getDataTovByCriteria");
        String query = "SELECT [DATA_TOV].[ID] AS 'DATA_TOV_ID', " +
                "       [DATA_TOV].[DATA_ID] AS 'DATA_ID', " +
                "       [HOSPITAL].[ID] AS 'HOSPITAL_ID', " +
                "       [DIVISION].[ID] AS 'DIVISION_ID', " +
                "       [WARD].[ID] AS 'WARD_ID', " +
                "       [TOV].[ID] AS 'TOV_ID', " +
                "       [PLACE].[ID] AS 'PLACE_ID', " +
                "       [HOSPITAL].[MYANMAR] AS 'HOSPITAL_MYANMAR', " +
                "       [WARD].[MYANMAR] AS 'WARD_MYANMAR', " +
                "       [PLACE].[MYANMAR] AS 'PLACE_MYANMAR', " +
                "       [TOV].[MYANMAR] AS 'TOV_MYANMAR', " +
                "       [DIVISION].[MYANMAR] AS 'DIVISION_MYANMAR' " +
                "FROM " +
                "  [DATA_TOV] " +
                "       LEFT JOIN [TOV] ON [TOV].[ID] = [DATA_TOV].[TOV_ID] " +
                "       LEFT JOIN [DATA] ON [DATA].[ID] = [DATA_TOV].[DATA_ID] " +
                "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " +
                "       LEFT JOIN [PLACE] ON [PLACE].[ID] = [DATA].[PLACE_ID] ";
        if (dataTovCriteria != null) {
            List<String> criteriaArrayList = new ArrayList<>();
            if (dataTovCriteria.getDataTovId() != null) {
                // Each non-null ID adds an exact match on its joined table. For example, dataId 8
                // with tovId 2 keeps the DATA_TOV rows that attach TOV 2 to DATA row 8.
                criteriaArrayList.add(" [DATA_TOV].[ID]  = " + dataTovCriteria.getDataTovId().toString());
            }
            if (dataTovCriteria.getDataId() != null) {
                criteriaArrayList.add(" [DATA].[ID]  = " + dataTovCriteria.getDataId().toString());
            }
            if (dataTovCriteria.getHospitalId() != null) {
                criteriaArrayList.add(" [HOSPITAL].[ID]  = " + dataTovCriteria.getHospitalId().toString());
            }
            if (dataTovCriteria.getDivisionId() != null) {
                criteriaArrayList.add(" [DIVISION].[ID]  = " + dataTovCriteria.getDivisionId().toString());
            }
            if (dataTovCriteria.getWardId() != null) {
                criteriaArrayList.add(" [WARD].[ID]  = " + dataTovCriteria.getWardId().toString());
            }
            if (dataTovCriteria.getPlaceId() != null) {
                criteriaArrayList.add(" [PLACE].[ID]  = " + dataTovCriteria.getPlaceId().toString());
            }
            if (dataTovCriteria.getTovId() != null) {
                criteriaArrayList.add(" [TOV].[ID]  = " + dataTovCriteria.getTovId().toString());
            }
            String whereClause = "";
            if (criteriaArrayList.size() > 0) {
                whereClause = " WHERE ";
                for (int i = 0; i < criteriaArrayList.size(); i++) {
                    whereClause += criteriaArrayList.get(i).toString() + " ";
                    if (i != criteriaArrayList.size() - 1) {
                        whereClause += " AND ";
                    }
                }
            }
            query = "SELECT [DATA_TOV].[ID] AS 'DATA_TOV_ID', " +
                    "       [DATA_TOV].[DATA_ID] AS 'DATA_ID', " +
                    "       [HOSPITAL].[ID] AS 'HOSPITAL_ID', " +
                    "       [DIVISION].[ID] AS 'DIVISION_ID', " +
                    "       [WARD].[ID] AS 'WARD_ID', " +
                    "       [TOV].[ID] AS 'TOV_ID', " +
                    "       [PLACE].[ID] AS 'PLACE_ID', " +
                    "       [HOSPITAL].[MYANMAR] AS 'HOSPITAL_MYANMAR', " +
                    "       [WARD].[MYANMAR] AS 'WARD_MYANMAR', " +
                    "       [PLACE].[MYANMAR] AS 'PLACE_MYANMAR', " +
                    "       [TOV].[MYANMAR] AS 'TOV_MYANMAR', " +
                    "       [DIVISION].[MYANMAR] AS 'DIVISION_MYANMAR' " +
                    "FROM " +
                    "  [DATA_TOV] " +
                    "       LEFT JOIN [TOV] ON [TOV].[ID] = [DATA_TOV].[TOV_ID] " +
                    "       LEFT JOIN [DATA] ON [DATA].[ID] = [DATA_TOV].[DATA_ID] " +
                    "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                    "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                    "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " +
                    "       LEFT JOIN [PLACE] ON [PLACE].[ID] = [DATA].[PLACE_ID] " + whereClause;
        }

        // The full SQL text, filters included, goes to the debug log before it runs.
        Log.d(TAG, "QUERY " + query);
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        // getCount runs the query to completion, so any match gives a count above zero and the
        // method returns true; the count itself is not returned.
        if (cursor != null && cursor.getCount() != 0) {
            if (database.isOpen()) {
                database.close();
            }
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return false;
    }

    /**
     * Builds one CriteriaSummary per matching DATA_TOV row with no grouping, so a DATA row linked
     * to three TOVs gives three entries. Each entry holds both IDs, the hospital's UPDATE_DATE,
     * and the hospital, ward, place, TOV and division names in the current language.
     */
    public ArrayList<CriteriaSummary> getDataTovSummariesByCriteria(DataTovCriteria dataTovCriteria) {
        Log.i(TAG, "getDataTovByCriteria");
        ArrayList<CriteriaSummary> criteriaSummaries = new ArrayList<>();
        String query = "SELECT [DATA_TOV].[ID] AS 'DATA_TOV_ID', " +
                "       [DATA_TOV].[DATA_ID] AS 'DATA_ID', " +
                "       [HOSPITAL].[ID] AS 'HOSPITAL_ID', " +
                "       [DIVISION].[ID] AS 'DIVISION_ID', " +
                "       [WARD].[ID] AS 'WARD_ID', " +
                "       [TOV].[ID] AS 'TOV_ID', " +
                "       [PLACE].[ID] AS 'PLACE_ID', " +
                "       [HOSPITAL].[NAME] AS 'HOSPITAL_NAME', " +
                "       [HOSPITAL].[MYANMAR] AS 'HOSPITAL_MYANMAR', " +
                "       [WARD].[NAME] AS 'WARD_NAME', " +
                "       [WARD].[MYANMAR] AS 'WARD_MYANMAR', " +
                "       [PLACE].[NAME] AS 'PLACE_NAME', " +
                "       [PLACE].[MYANMAR] AS 'PLACE_MYANMAR', " +
                "       [TOV].[NAME] AS 'TOV_NAME', " +
                "       [TOV].[MYANMAR] AS 'TOV_MYANMAR', " +
                "       [DIVISION].[NAME] AS 'DIVISION_NAME' ," +
                "       [DIVISION].[MYANMAR] AS 'DIVISION_MYANMAR' ," +
                "       [HOSPITAL].[UPDATE_DATE] AS 'HOSPITAL_UPDATE_DATE'" +
                " FROM " +
                "  [DATA_TOV] " +
                "       LEFT JOIN [TOV] ON [TOV].[ID] = [DATA_TOV].[TOV_ID] " +
                "       LEFT JOIN [DATA] ON [DATA].[ID] = [DATA_TOV].[DATA_ID] " +
                "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " +
                "       LEFT JOIN [PLACE] ON [PLACE].[ID] = [DATA].[PLACE_ID] ";
        // Criteria are handled as in hasDataTovByCriteria, so if the tables are unchanged in
        // between, a true from that method with the same criteria means this list is non-empty.
        if (dataTovCriteria != null) {
            List<String> criteriaArrayList = new ArrayList<>();
            if (dataTovCriteria.getDataTovId() != null) {
                criteriaArrayList.add(" [DATA_TOV].[ID]  = " + dataTovCriteria.getDataTovId().toString());
            }
            if (dataTovCriteria.getDataId() != null) {
                criteriaArrayList.add(" [DATA].[ID]  = " + dataTovCriteria.getDataId().toString());
            }
            if (dataTovCriteria.getHospitalId() != null) {
                criteriaArrayList.add(" [HOSPITAL].[ID]  = " + dataTovCriteria.getHospitalId().toString());
            }
            if (dataTovCriteria.getDivisionId() != null) {
                criteriaArrayList.add(" [DIVISION].[ID]  = " + dataTovCriteria.getDivisionId().toString());
            }
            if (dataTovCriteria.getWardId() != null) {
                criteriaArrayList.add(" [WARD].[ID]  = " + dataTovCriteria.getWardId().toString());
            }
            if (dataTovCriteria.getPlaceId() != null) {
                criteriaArrayList.add(" [PLACE].[ID]  = " + dataTovCriteria.getPlaceId().toString());
            }
            if (dataTovCriteria.getTovId() != null) {
                criteriaArrayList.add(" [TOV].[ID]  = " + dataTovCriteria.getTovId().toString());
            }
            String whereClause = "";
            if (criteriaArrayList.size() > 0) {
                whereClause = " WHERE ";
                for (int i = 0; i < criteriaArrayList.size(); i++) {
                    whereClause += criteriaArrayList.get(i).toString() + " ";
                    if (i != criteriaArrayList.size() - 1) {
                        whereClause += " AND ";
                    }
                }
            }
            query = "SELECT [DATA_TOV].[ID] AS 'DATA_TOV_ID', " +
                    "       [DATA_TOV].[DATA_ID] AS 'DATA_ID', " +
                    "       [HOSPITAL].[ID] AS 'HOSPITAL_ID', " +
                    "       [DIVISION].[ID] AS 'DIVISION_ID', " +
                    "       [WARD].[ID] AS 'WARD_ID', " +
                    "       [TOV].[ID] AS 'TOV_ID', " +
                    "       [PLACE].[ID] AS 'PLACE_ID', " +
                    "       [HOSPITAL].[NAME] AS 'HOSPITAL_NAME', " +
                    "       [HOSPITAL].[MYANMAR] AS 'HOSPITAL_MYANMAR', " +
                    "       [WARD].[NAME] AS 'WARD_NAME', " +
                    "       [WARD].[MYANMAR] AS 'WARD_MYANMAR', " +
                    "       [PLACE].[NAME] AS 'PLACE_NAME', " +
                    "       [PLACE].[MYANMAR] AS 'PLACE_MYANMAR', " +
                    "       [TOV].[NAME] AS 'TOV_NAME', " +
                    "       [TOV].[MYANMAR] AS 'TOV_MYANMAR', " +
                    "       [DIVISION].[NAME] AS 'DIVISION_NAME' ," +
                    "       [DIVISION].[MYANMAR] AS 'DIVISION_MYANMAR' ," +
                    "       [HOSPITAL].[UPDATE_DATE] AS 'HOSPITAL_UPDATE_DATE'" +
                    " FROM " +
                    "  [DATA_TOV] " +
                    "       LEFT JOIN [TOV] ON [TOV].[ID] = [DATA_TOV].[TOV_ID] " +
                    "       LEFT JOIN [DATA] ON [DATA].[ID] = [DATA_TOV].[DATA_ID] " +
                    "       LEFT JOIN [HOSPITAL] ON [HOSPITAL].[ID] = [DATA].[HOSPITAL_ID] " +
                    "       LEFT JOIN [DIVISION] ON [DIVISION].[ID] = [HOSPITAL].[DIVISION_ID] " +
                    "       LEFT JOIN [WARD] ON [WARD].[ID] = [DATA].[WARD_ID] " +
                    "       LEFT JOIN [PLACE] ON [PLACE].[ID] = [DATA].[PLACE_ID] " + whereClause;
        }

        Log.d(TAG, "QUERY " + query);
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery(query, null);
        // The outer count check mainly guards the Count log; moveToFirst alone would already skip
        // an empty cursor.
        if (cursor != null && cursor.getCount() != 0) {
            Log.d(TAG, "Count " + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    int DATA_TOV_ID = cursor.getInt(cursor.getColumnIndex("DATA_TOV_ID"));
                    int DATA_ID = cursor.getInt(cursor.getColumnIndex("DATA_ID"));
                    String HOSPITAL_NAME;
                    String WARD_NAME;
                    String TOV_NAME;
                    String PLACE_NAME;
                    String DIVISION_NAME;
                    // HOSPITAL.UPDATE_DATE is declared INTEGER but read with getString, which
                    // returns the stored value as text, or null when the column is null.
                    String UPDATE_DATE = cursor.getString(cursor.getColumnIndex("HOSPITAL_UPDATE_DATE"));
                    // The language is read once per row. "my" selects every MYANMAR alias and any
                    // other value every NAME alias, so all five names in one entry come from the
                    // same column group.
                    if (LanguagePrefs.getLanguage().equals("my")) {
                        HOSPITAL_NAME = cursor.getString(cursor.getColumnIndex("HOSPITAL_MYANMAR"));
                        WARD_NAME = cursor.getString(cursor.getColumnIndex("WARD_MYANMAR"));
                        PLACE_NAME = cursor.getString(cursor.getColumnIndex("PLACE_MYANMAR"));
                        TOV_NAME = cursor.getString(cursor.getColumnIndex("TOV_MYANMAR"));
                        DIVISION_NAME = cursor.getString(cursor.getColumnIndex("DIVISION_MYANMAR"));
                    } else {
                        HOSPITAL_NAME = cursor.getString(cursor.getColumnIndex("HOSPITAL_NAME"));
                        WARD_NAME = cursor.getString(cursor.getColumnIndex("WARD_NAME"));
                        PLACE_NAME = cursor.getString(cursor.getColumnIndex("PLACE_NAME"));
                        TOV_NAME = cursor.getString(cursor.getColumnIndex("TOV_NAME"));
                        DIVISION_NAME = cursor.getString(cursor.getColumnIndex("DIVISION_NAME"));
                    }
                    // The LEFT JOINs leave a name null when its lookup row is missing, and that
                    // null is passed to the setter unchanged.
                    CriteriaSummary criteriaSummary = new CriteriaSummary();
                    criteriaSummary.setDataTovId(DATA_TOV_ID);
                    criteriaSummary.setDataId(DATA_ID);
                    criteriaSummary.setHospitalName(HOSPITAL_NAME);
                    criteriaSummary.setWardName(WARD_NAME);
                    criteriaSummary.setPlaceName(PLACE_NAME);
                    criteriaSummary.setTovName(TOV_NAME);
                    criteriaSummary.setDivisionName(DIVISION_NAME);
                    criteriaSummary.setUpdateDate(UPDATE_DATE);
                    criteriaSummaries.add(criteriaSummary);
                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return criteriaSummaries;
    }

    /**
     * Loads every SYSTEM_PROPERTIES row into a map keyed by property name; the UNIQUE key means no
     * entry overwrites another.
     */
    public Map<String, SystemProperties> getSystemProperties() {
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT " +
                "SYSTEM_PROPERTY" +
                ", VALUE" +
                ", UPDATE_DATE" +
                " FROM SYSTEM_PROPERTIES", null);
        Map<String, SystemProperties> systemProperties = new HashMap<>();
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                String sysProperty = cursor.getString(cursor.getColumnIndex("SYSTEM_PROPERTY"));
                // VALUE is declared INTEGER NOT NULL, so getInt reads it directly. For a seeded
                // table it is 0 until an insert method writes a new value, and UPDATE_DATE is the
                // text from the seed or from the last write.
                int value = cursor.getInt(cursor.getColumnIndex("VALUE"));
                String updateDate = cursor.getString(cursor.getColumnIndex("UPDATE_DATE"));
                systemProperties.put(sysProperty, new SystemProperties(sysProperty, value, updateDate));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return systemProperties;
    }

    /**
     * Follows the same replace-and-record pattern as insertDivisions. The UPDATE_DATE stored here
     * is what getDataTovSummariesByCriteria later returns for each summary. A hospital with a null
     * MYANMAR is refused by the NOT NULL column, and insert skips it with -1.
     */
    public void insertHospitals(List<Hospital> hospitals, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Hospital");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("HOSPITAL", null, null);
        for (Hospital hospital : hospitals) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", hospital.getId());
            contentValues.put("NAME", hospital.getName());
            contentValues.put("MYANMAR", hospital.getMyanmar());
            contentValues.put("DIVISION_ID", hospital.getDivisionId());
            contentValues.put("UPDATE_DATE", hospital.getUpdateDate());
            database.insert("HOSPITAL", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Returns every FAQ with its TITLE, DESCRIPTION and ENG_ counterparts. Each item is built with
     * the white and material_grey_50 colour resources and an accelerate-decelerate interpolator
     * from the expandable layout library, so all items start with the same display settings; the
     * order is SQLite's.
     */
    public List<Faq> getFaqs() {
        SQLiteDatabase database = getWritableDatabase();
        Cursor cursor = database.rawQuery("SELECT " +
                "ID" +
                ", TITLE" +
                ", DESCRIPTION" +
                ", ENG_TITLE" +
                ", ENG_DESCRIPTION" +
                " FROM FAQ", null);
        List<Faq> faqs = new ArrayList<>();
        if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            do {
                String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                String description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                String engTitle = cursor.getString(cursor.getColumnIndex("ENG_TITLE"));
                String engDescription = cursor.getString(cursor.getColumnIndex("ENG_DESCRIPTION"));
                faqs.add(new Faq(title, description, engTitle, engDescription, R.color.white, R.color.material_grey_50, Utils.createInterpolator(Utils.ACCELERATE_DECELERATE_INTERPOLATOR)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        if (database.isOpen()) {
            database.close();
        }
        return faqs;
    }

    /**
     * Replaces MAIN_WARD and its property row in one transaction. WARD.MAIN_WARD_ID refers to the
     * IDs stored here, and the main-ward filter in getTovsByCriteria expands those same IDs.
     */
    public void insertMainWards(List<MainWard> mainWards, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Main Ward");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("MAIN_WARD", null, null);
        for (MainWard mainWard : mainWards) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", mainWard.getId());
            contentValues.put("NAME", mainWard.getName());
            contentValues.put("MYANMAR", mainWard.getMyanmar());
            database.insert("MAIN_WARD", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Synchronized on the helper instance; otherwise it only delegates to SQLiteOpenHelper.close,
     * which closes any database the helper has open.
     */
    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Replaces WARD and its property row together. WARD's MYANMAR and MAIN_WARD_ID columns are NOT
     * NULL, so a ward lacking either is dropped by insert returning -1.
     */
    public void insertWards(List<Ward> wards, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Ward");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("WARD", null, null);
        for (Ward ward : wards) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", ward.getId());
            contentValues.put("NAME", ward.getName());
            contentValues.put("MYANMAR", ward.getMyanmar());
            contentValues.put("MAIN_WARD_ID", ward.getMainWardId());
            database.insert("WARD", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Replaces PLACE and its property row in one transaction; a place with a null MYANMAR is
     * refused by the NOT NULL column and skipped.
     */
    public void insertPlaces(List<Place> places, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Place");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("PLACE", null, null);
        for (Place place : places) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", place.getId());
            contentValues.put("NAME", place.getName());
            contentValues.put("MYANMAR", place.getMyanmar());
            database.insert("PLACE", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Replaces TOV and its property row in one transaction, with the same NOT NULL rule on
     * MYANMAR.
     */
    public void insertTovs(List<Tov> tovs, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Tov");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("TOV", null, null);
        for (Tov tov : tovs) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", tov.getId());
            contentValues.put("NAME", tov.getName());
            contentValues.put("MYANMAR", tov.getMyanmar());
            database.insert("TOV", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Replaces DATA, which every place, ward and TOV query starts from or passes through. A DATA
     * row that points at an ID absent from HOSPITAL, WARD or PLACE is still stored, and the LEFT
     * JOINs then yield nulls for that side.
     */
    public void insertData(List<Data> list, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Data");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("DATA", null, null);
        for (Data data : list) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", data.getId());
            contentValues.put("HOSPITAL_ID", data.getHospitalId());
            contentValues.put("WARD_ID", data.getWardId());
            contentValues.put("PLACE_ID", data.getPlaceId());
            database.insert("DATA", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Replaces DATA_TOV and its property row. getDataTovDaysByDataId and the DATA_TOV_ID filters
     * match against these IDs.
     */
    public void insertDataTovs(List<DataTov> dataTovs, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Data Tov");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("DATA_TOV", null, null);
        for (DataTov tov : dataTovs) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", tov.getId());
            contentValues.put("DATA_ID", tov.getDataId());
            contentValues.put("TOV_ID", tov.getTovId());
            database.insert("DATA_TOV", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Replaces DATA_TOV_DAYS and its property row. The table has no key, so identical rows in the
     * list are all stored and later returned as separate summaries.
     */
    public void insertDataTovDays(List<DataTovDay> dataTovDays, SystemProperties systemProperties) {
        Log.d(TAG, "Insert Data Tov Day");
        SQLiteDatabase database = getWritableDatabase();
        database.beginTransaction();
        database.delete("DATA_TOV_DAYS", null, null);
        for (DataTovDay tov : dataTovDays) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("DATA_TOV_ID", tov.getDataTovId());
            contentValues.put("DAYS_ID", tov.getDaysId());
            contentValues.put("TIME_FROM", tov.getTimeFrom());
            contentValues.put("TIME_TO", tov.getTimeTo());
            contentValues.put("AM_PM", tov.getAmPm());
            database.insert("DATA_TOV_DAYS", null, contentValues);
        }
        writeSystemProperty(database, systemProperties);
        database.setTransactionSuccessful();
        database.endTransaction();
        database.close();
    }

    /**
     * Builds the twelve tables on first open. It also seeds the two tables that no insert method
     * here fills: SYSTEM_PROPERTIES, with one row per Table constant, and DAYS.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE [FAQ](" +
                "    [ID] INTEGER PRIMARY KEY, " +
                "    [TITLE] TEXT, " +
                "    [DESCRIPTION] TEXT, " +
                "    [ENG_TITLE] TEXT, " +
                "    [ENG_DESCRIPTION] TEXT" +
                ");");
        // DIVISION, like MAIN_WARD, WARD, PLACE and TOV, declares ID INTEGER PRIMARY KEY. ID
        // therefore doubles as the rowid, and a repeated ID in an insert list is rejected.
        database.execSQL("CREATE TABLE [DIVISION](" +
                "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, " +
                "    [NAME] TEXT, " +
                "    [MYANMAR] TEXT" +
                ");");
        // HOSPITAL declares its key with a table-level PRIMARY KEY([ID]). Its MYANMAR and
        // DIVISION_ID columns are NOT NULL, so insertHospitals drops any row lacking either.
        database.execSQL("CREATE TABLE [HOSPITAL](" +
                "    [ID] INTEGER NOT NULL UNIQUE, " +
                "    [NAME] TEXT, " +
                "    [MYANMAR] TEXT NOT NULL, " +
                "    [DIVISION_ID] INTEGER NOT NULL, " +
                "    [UPDATE_DATE] INTEGER, " +
                "    PRIMARY KEY([ID])" +
                ");");
        database.execSQL("CREATE TABLE [MAIN_WARD](" +
                "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, " +
                "    [NAME] TEXT, " +
                "    [MYANMAR] TEXT NOT NULL " +
                ");");
        database.execSQL("CREATE TABLE [WARD](" +
                "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, " +
                "    [NAME] TEXT, " +
                "    [MYANMAR] TEXT NOT NULL, " +
                "    [MAIN_WARD_ID] INTEGER NOT NULL" +
                ");");
        database.execSQL("CREATE TABLE [PLACE](" +
                "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, " +
                "    [NAME] TEXT, " +
                "    [MYANMAR] TEXT NOT NULL" +
                ");");
        database.execSQL("CREATE TABLE [TOV](" +
                "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, " +
                "    [NAME] TEXT, " +
                "    [MYANMAR] TEXT NOT NULL " +
                ");");
        database.execSQL("CREATE TABLE [DAYS](" +
                "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, " +
                "    [NAME] CHAR(9), " +
                "    [MYANMAR] CHAR(9)" +
                ");");
        // DATA's three IDs are NOT NULL, but nothing checks them against the lookup tables; the
        // queries reach those tables through LEFT JOIN.
        database.execSQL("CREATE TABLE [DATA]("
                + "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, "
                + "    [HOSPITAL_ID] INTEGER NOT NULL, "
                + "    [WARD_ID] INTEGER NOT NULL, "
                + "    [PLACE_ID] INTEGER NOT NULL "
                + ");");
        database.execSQL("CREATE TABLE [DATA_TOV]("
                + "    [ID] INTEGER PRIMARY KEY NOT NULL UNIQUE, "
                + "    [DATA_ID] INTEGER NOT NULL, "
                + "    [TOV_ID] INTEGER NOT NULL"
                + ");");
        // DATA_TOV_DAYS has no primary key, so several day and time rows can hang off one
        // DATA_TOV_ID, repeats included.
        database.execSQL("CREATE TABLE [DATA_TOV_DAYS]("
                + "    [DATA_TOV_ID] INTEGER NOT NULL, "
                + "    [DAYS_ID] INTEGER NOT NULL, "
                + "    [TIME_FROM] TEXT, "
                + "    [TIME_TO] TEXT, "
                + "    [AM_PM] CHAR(2)"
                + ");");
        // SYSTEM_PROPERTY is UNIQUE, which limits writeSystemProperty's WHERE to one row and keeps
        // getSystemProperties' map free of collisions.
        database.execSQL("CREATE TABLE [SYSTEM_PROPERTIES]("
                + "    [SYSTEM_PROPERTY] CHAR(25) NOT NULL UNIQUE, "
                + "    [VALUE] INTEGER NOT NULL, "
                + "    [UPDATE_DATE] CHAR(30)"
                + ");");
        // Seeds one row per Table constant, keyed by its toString() and with VALUE 0, because
        // writeSystemProperty only updates and would otherwise find nothing to change. Through the
        // column's INTEGER affinity, the '0' literal is stored as the integer 0.
        for (Table table : Table.values()) {
            database.execSQL("INSERT INTO [SYSTEM_PROPERTIES] VALUES ('" + table + "', '0' ,'" + "2017/11/03" + "');");
        }
        // DAYS IDs 1 to 7 run from Sunday to Saturday, each with an English NAME and a MYANMAR
        // value. DATA_TOV_DAYS.DAYS_ID refers to these IDs, and getDataTovDaysByDataId reads the
        // names back through its join.
        database.execSQL("INSERT INTO [DAYS] VALUES ('1', 'Sunday' ," + "'\u1010\u1014\u1004\u103a\u1039\u1002\u1014\u103d\u1031" + "');");
        database.execSQL("INSERT INTO [DAYS] VALUES ('2', 'Monday' ," + "'\u1010\u1014\u1004\u103a\u1039\u101c\u102c" + "');");
        database.execSQL("INSERT INTO [DAYS] VALUES ('3', 'Tuesday' ," + "'\u1021\u1004\u103a\u1039\u1002\u102b" + "');");
        database.execSQL("INSERT INTO [DAYS] VALUES ('4', 'Wednesday' ," + "'\u1017\u102f\u1012\u1039\u1013\u101f\u1030\u1038" + "');");
        database.execSQL("INSERT INTO [DAYS] VALUES ('5', 'Thursday' ," + "'\u1000\u103c\u102c\u101e\u1015\u1010\u1031\u1038" + "');");
        database.execSQL("INSERT INTO [DAYS] VALUES ('6', 'Friday' ," + "'\u101e\u1031\u102c\u1000\u103c\u102c" + "');");
        database.execSQL("INSERT INTO [DAYS] VALUES ('7', 'Saturday' ," + "'\u1005\u1014\u1031" + "');");
    }

    /**
     * Runs whenever the stored version is below 2. Every table is dropped and onCreate rebuilds
     * and reseeds them, so all downloaded rows are lost and every SYSTEM_PROPERTIES value returns
     * to 0.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS FAQ");
        database.execSQL("DROP TABLE IF EXISTS DIVISION");
        database.execSQL("DROP TABLE IF EXISTS HOSPITAL");
        database.execSQL("DROP TABLE IF EXISTS MAIN_WARD");
        database.execSQL("DROP TABLE IF EXISTS WARD");
        database.execSQL("DROP TABLE IF EXISTS PLACE");
        database.execSQL("DROP TABLE IF EXISTS TOV");
        database.execSQL("DROP TABLE IF EXISTS DAYS");
        database.execSQL("DROP TABLE IF EXISTS DATA");
        database.execSQL("DROP TABLE IF EXISTS DATA_TOV");
        database.execSQL("DROP TABLE IF EXISTS DATA_TOV_DAYS");
        database.execSQL("DROP TABLE IF EXISTS SYSTEM_PROPERTIES");
        // DROP TABLE IF EXISTS lets this run on a file where some of the tables were never
        // created.
        onCreate(database);
    }
}
