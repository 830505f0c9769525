/*
 * Carries one element of the CodeServiceResult list; Gson fills the four strings from the JSON
 * keys named in each annotation.
 */
package com.calnevio.eparcelmobilecommercialapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeRecord {
    @Expose
    @SerializedName("Code1")
    private String code1;
    @Expose
    @SerializedName("Code2")
    private String code2;
    @Expose
    @SerializedName("Code3")
    private String code3;
    @Expose
    @SerializedName("Datee")
    private String datee;

    /**
     * A missing JSON key leaves its field null, so every getter may return null.
     */
    public CodeRecord() {}

    public String getCode1() {
        return this.code1;
    }

    public String getCode2() {
        return this.code2;
    }

    public String getCode3() {
        return this.code3;
    }

    public String getDatee() {
        return this.datee;
    }
}
