/*
 * Maps one JSON object with the uppercase keys ID, NAME, ACTIVE, DELETED and VENDOR_ID onto text
 * fields through Gson, and returns them through plain getters and setters.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadResponseGroup {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("NAME")
    @Expose
    private String name;
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;

    public String getiD() {
        return id;
    }

    public void setiD(String id) {
        this.id = id;
    }

    public String getnAME() {
        return name;
    }

    public void setnAME(String name) {
        this.name = name;
    }

    public String getaCTIVE() {
        return active;
    }

    public void setaCTIVE(String active) {
        this.active = active;
    }

    public String getdELETED() {
        return deleted;
    }

    public void setdELETED(String deleted) {
        this.deleted = deleted;
    }

    public String getvENDORID() {
        return vendorId;
    }

    public void setvENDORID(String vendorId) {
        this.vendorId = vendorId;
    }

}
