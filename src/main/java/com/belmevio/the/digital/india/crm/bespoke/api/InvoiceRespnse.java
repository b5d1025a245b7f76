/*
 * Gson model whose "data" key maps to a list of InvoiceRespnseDatum; a missing key leaves
 * getData() returning null.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceRespnse {

    @SerializedName("data")
    @Expose
    private List<InvoiceRespnseDatum> data;

    public List<InvoiceRespnseDatum> getData() {
        return data;
    }
}
