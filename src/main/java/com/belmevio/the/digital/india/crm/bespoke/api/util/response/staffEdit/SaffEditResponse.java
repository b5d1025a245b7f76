/*
 * Gson model of an answer whose "data" key holds one StaffEditDataResponse object; getData() is
 * null if missing.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.staffEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaffEditResponse {

    @SerializedName("data")
    @Expose
    private StaffEditDataResponse data;

    public StaffEditDataResponse getData() {
        return data;
    }
}
