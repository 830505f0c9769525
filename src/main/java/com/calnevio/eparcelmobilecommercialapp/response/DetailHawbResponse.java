/*
 * Maps the JSON object's DetailHAWBResult array to a list of HawbDetail entries.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailHawbResponse {
    /**
     * Initialised empty, so a missing key yields an empty list.
     */
    @Expose
    @SerializedName("DetailHAWBResult")
    private List<HawbDetail> detailHawbResults = new ArrayList<>();

    public DetailHawbResponse() {}

    public List<HawbDetail> getDetailHawbResults() {
        return this.detailHawbResults;
    }
}
