/*
 * Gson model of an answer whose JSON key "data" holds one TelecallingResponseData object;
 * getData() returns null if it is missing.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelecallingResponse {

    @SerializedName("data")
    @Expose
    private TelecallingResponseData data;

    public TelecallingResponseData getData() {
        return data;
    }
}
