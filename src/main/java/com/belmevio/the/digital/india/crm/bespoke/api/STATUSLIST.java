/*
 * Gson model holding the one string under the JSON key "title"; other keys are ignored.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class STATUSLIST {

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        return title;
    }
}
