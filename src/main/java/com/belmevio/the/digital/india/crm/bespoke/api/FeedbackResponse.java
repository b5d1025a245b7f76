/*
 * Gson model of an answer whose JSON key "data" holds a list of FeedbackResponseDatum; the list
 * stays null if the key is missing.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackResponse {

    @SerializedName("data")
    @Expose
    private List<FeedbackResponseDatum> data;

    public List<FeedbackResponseDatum> getData() {
        return data;
    }
}
