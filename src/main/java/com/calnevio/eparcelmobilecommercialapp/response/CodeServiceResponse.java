/*
 * Maps the JSON object's CodeServiceResult array to a list of CodeRecord entries.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CodeServiceResponse {
    /**
     * Starts as an empty list, so a reply lacking the key gives an empty list rather than null.
     */
    @Expose
    @SerializedName("CodeServiceResult")
    private List<CodeRecord> codeServiceResults = new ArrayList<>();

    public CodeServiceResponse() {}

    public List<CodeRecord> getCodeServiceResults() {
        return this.codeServiceResults;
    }
}
