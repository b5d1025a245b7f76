/*
 * Gson model whose "data" key holds a single RowResponseData object, not a list; null when absent.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RowResponse {

    @SerializedName("data")
    @Expose
    private RowResponseData data;

    public RowResponseData getData() {
        return data;
    }
}
