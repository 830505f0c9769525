/*
 * Declares the Retrofit GET call for one waybill's detail at DetailHAWB/, with the same hawbno and
 * code query parameters as the status call.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import com.calnevio.eparcelmobilecommercialapp.response.DetailHawbResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TrackingDetailService {
    @GET("DetailHAWB/")
    Call<DetailHawbResponse> getDetail(@Query("hawbno") String waybillNo, @Query("code") String customerCode);
}
