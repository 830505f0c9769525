/*
 * Holds the details of one HAWB from the DetailHAWBResult array: parties, route and contents, each
 * a string that Gson sets from the JSON key named in its annotation.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HawbDetail {
    @Expose
    @SerializedName("Consignee")
    private String consignee;
    @Expose
    @SerializedName("Destination")
    private String destination;
    /**
     * The JSON key is HAWBNo with capitals; Gson matches names case-sensitively, so the annotation
     * must keep that exact spelling.
     */
    @Expose
    @SerializedName("HAWBNo")
    private String hawbNo;
    @Expose
    @SerializedName("Origin")
    private String origin;
    @Expose
    @SerializedName("PackageContent")
    private String packageContent;
    @Expose
    @SerializedName("Shipper")
    private String shipper;

    public HawbDetail() {}

    public String getConsignee() {
        return this.consignee;
    }

    public String getDestination() {
        return this.destination;
    }

    public String getHawbNo() {
        return this.hawbNo;
    }

    public String getOrigin() {
        return this.origin;
    }

    public String getPackageContent() {
        return this.packageContent;
    }

    public String getShipper() {
        return this.shipper;
    }
}
