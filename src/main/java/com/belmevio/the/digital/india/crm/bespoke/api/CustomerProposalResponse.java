/*
 * Gson model of an answer whose JSON key "data" holds a list of CustomerProposalResponseDatum;
 * getData() returns null when that key is absent.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerProposalResponse {

    @SerializedName("data")
    @Expose
    private List<CustomerProposalResponseDatum> data;

    public List<CustomerProposalResponseDatum> getData() {
        return data;
    }
}
