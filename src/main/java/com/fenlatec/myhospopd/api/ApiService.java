/*
 * Declares the read calls against the data endpoint. Each method sends a GET to the relative path
 * exec under ApiClient's base URL, with an id and a sheet name as query parameters, and Gson maps
 * the JSON reply onto the DTO named in its return type. All eleven share the same path and
 * parameters, so the query values alone decide what comes back.
 */
package com.fenlatec.myhospopd.api;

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

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Each Call comes back unsent; the caller runs it with execute or enqueue, and one Call object
     * can run only once. Retrofit leaves a null query value out of the URL.
     */
    @GET("exec")
    Call<DataDto> getData(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<DataTovDto> getDataTov(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<DataTovDayDto> getDataTovDay(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<DivisionDto> getDivision(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<FaqDto> getFaq(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<HospitalDto> getHospital(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<MainWardDto> getMainWard(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<PlaceDto> getPlace(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<SystemPropertiesDto> getSystemPropertiesDto(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<TovDto> getTov(@Query("id") String id, @Query("sheet") String sheet);
    @GET("exec")
    Call<WardDto> getWard(@Query("id") String id, @Query("sheet") String sheet);
}
