/*
 * Holds one entry of the pickup-request reply: a booking number and a result string, both set by
 * Gson from the named JSON keys.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupResult {
    @Expose
    @SerializedName("NoBookingPickup")
    private String noBookingPickup;
    @Expose
    @SerializedName("Result")
    private String result;

    public PickupResult() {}

    public String getNoBookingPickup() {
        return this.noBookingPickup;
    }

    public String getResult() {
        return this.result;
    }
}
