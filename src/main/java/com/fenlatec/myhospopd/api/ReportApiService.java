/*
 * Declares two GET calls that carry a report's fields as query parameters and return the reply as
 * a String. The two differ only in path, so the same eleven values reach two separate endpoints.
 */
package com.fenlatec.myhospopd.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ReportApiService {

    /**
     * The Java parameter am is sent under the key dayNight. Every value travels in the URL, so
     * Retrofit URL-encodes it, and any null value is dropped from the query.
     */
    @GET("YOUR_REPORT_SCRIPT_ID/exec")
    Call<String> addReport(@Query("id") String id, @Query("division") String division,
                                  @Query("hospital") String hospital, @Query("ward") String ward,
                                  @Query("place") String place, @Query("tov") String tov,
                                  @Query("dayNo") String dayNo, @Query("from") String from,
                                  @Query("to") String to, @Query("dayNight") String am,
                                  @Query("reason") String reason);

    @GET("YOUR_FEEDBACK_SCRIPT_ID/exec")
    Call<String> feedback(@Query("id") String id, @Query("division") String division,
                                  @Query("hospital") String hospital, @Query("ward") String ward,
                                  @Query("place") String place, @Query("tov") String tov,
                                  @Query("dayNo") String dayNo, @Query("from") String from,
                                  @Query("to") String to, @Query("dayNight") String am,
                                  @Query("reason") String reason);
}
