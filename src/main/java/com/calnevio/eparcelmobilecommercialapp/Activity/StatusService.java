/*
 * Declares the Retrofit GET call for a waybill's status history, sending the waybill number and
 * customer code as the hawbno and code query parameters.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import com.calnevio.eparcelmobilecommercialapp.response.StatusHawbResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatusService {
    @GET("StatusHAWB/")
    Call<StatusHawbResponse> getStatus(@Query("hawbno") String waybillNo, @Query("code") String customerCode);
}
