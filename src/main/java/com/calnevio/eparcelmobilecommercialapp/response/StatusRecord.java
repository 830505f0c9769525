/*
 * Holds one entry of the StatusHAWBResult array: a status with its remark, and date and time kept
 * as separate raw strings that Gson copies from the JSON without parsing.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusRecord {
    @Expose
    @SerializedName("Datee")
    private String datee;
    @Expose
    @SerializedName("Remark")
    private String remark;
    @Expose
    @SerializedName("Status")
    private String status;
    @Expose
    @SerializedName("Time")
    private String time;

    /**
     * A key absent from the JSON leaves its getter returning null.
     */
    public StatusRecord() {}

    public String getDatee() {
        return this.datee;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTime() {
        return this.time;
    }
}
