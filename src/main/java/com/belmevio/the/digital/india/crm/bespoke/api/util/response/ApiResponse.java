/*
 * Gson model that keeps only the answer's "message" string; every other JSON key is skipped when
 * parsing.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
