/*
 * Maps the JSON object's StatusHAWBResult array to a list of StatusRecord entries.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StatusHawbResponse {
    @Expose
    @SerializedName("StatusHAWBResult")
    private List<StatusRecord> statusHawbResults = new ArrayList<>();

    public StatusHawbResponse() {}

    /**
     * Returns the held list itself, not a copy; it stays empty when the key was absent.
     */
    public List<StatusRecord> getStatusHawbResults() {
        return this.statusHawbResults;
    }
}
