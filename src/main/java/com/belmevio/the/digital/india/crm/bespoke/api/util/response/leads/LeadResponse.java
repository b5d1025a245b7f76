/*
 * Gson model of an answer whose "data" key is one LeadResponseData object; getData() is null if
 * missing.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadResponse {

    @SerializedName("data")
    @Expose
    private LeadResponseData data;

    public LeadResponseData getData() {
        return data;
    }
}
