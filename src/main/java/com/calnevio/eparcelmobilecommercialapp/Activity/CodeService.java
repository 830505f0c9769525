package com.calnevio.eparcelmobilecommercialapp.Activity;

import com.calnevio.eparcelmobilecommercialapp.response.CodeServiceResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Looks up the customer codes of one user id at sign-in.
 */
interface CodeService {
    @GET("CodeService/")
    Call<CodeServiceResponse> getCode(@Query("userid") String userId);
}
