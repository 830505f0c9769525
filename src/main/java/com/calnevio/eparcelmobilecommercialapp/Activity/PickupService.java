/*
 * Declares the Retrofit GET call that sends a pickup request to PickupRequestService/ with every
 * form value as a query parameter, returning a PickupRequestResponse, the type
 * PickupResponseCallback accepts.
 */
package com.calnevio.eparcelmobilecommercialapp.Activity;

import com.calnevio.eparcelmobilecommercialapp.response.PickupRequestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface PickupService {
    /**
     * Each argument becomes a named query parameter on the relative path, so all the data travels
     * in the URL; Retrofit URL-encodes each value and leaves out any parameter whose argument is
     * null.
     */
    @GET("PickupRequestService/")
    Call<PickupRequestResponse> requestPickup(@Query("custcode") String customerCode,
                                               @Query("custphone") String customerPhone,
                                               @Query("itminfo") String itemInfo,
                                               @Query("weight") String weight,
                                               @Query("rfpickup") String pickupDate,
                                               @Query("puname") String pickupName,
                                               @Query("puaddress") String pickupAddress,
                                               @Query("code1") String code1,
                                               @Query("code2") String code2,
                                               @Query("code3") String code3);

}
