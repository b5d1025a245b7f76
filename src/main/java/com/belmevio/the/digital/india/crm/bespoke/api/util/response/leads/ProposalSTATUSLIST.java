/*
 * Gson model with the single string field read from the JSON key "title"; null when the key is
 * absent.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProposalSTATUSLIST {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
