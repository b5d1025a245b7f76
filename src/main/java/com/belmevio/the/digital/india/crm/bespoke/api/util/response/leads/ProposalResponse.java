/*
 * Gson model of an answer whose JSON key "data" holds a list of ProposalResponseDatum; a missing
 * key leaves the list null.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProposalResponse {

    @SerializedName("data")
    @Expose
    private List<ProposalResponseDatum> data;

    public List<ProposalResponseDatum> getData() {
        return data;
    }
}
