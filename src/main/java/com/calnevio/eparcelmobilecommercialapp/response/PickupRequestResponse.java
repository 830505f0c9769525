/*
 * Maps the JSON object's PickupRequestServiceResult array to a list of PickupResult entries, empty
 * rather than null when the key is missing.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PickupRequestResponse {
    @Expose
    @SerializedName("PickupRequestServiceResult")
    private List<PickupResult> pickupRequestServiceResults = new ArrayList<>();

    public PickupRequestResponse() {}

    /**
     * Returns the held list itself, not a copy.
     */
    public List<PickupResult> getPickupRequestServiceResults() {
        return this.pickupRequestServiceResults;
    }
}
