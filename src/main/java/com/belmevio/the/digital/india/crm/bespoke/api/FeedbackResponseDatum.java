/*
 * Holds one feedback entry that Gson fills from the JSON keys named in each @SerializedName, with
 * a getter and setter per field.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackResponseDatum {

    /**
     * Integer rather than int, so a missing index key leaves it null instead of zero.
     */
    @SerializedName("index")
    @Expose
    private Integer index;
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("TITLE")
    @Expose
    private String tITLE;
    @SerializedName("REMARKS")
    @Expose
    private String rEMARKS;
    /**
     * The reminder date stays the raw JSON string. It is not parsed or checked here.
     */
    @SerializedName("REMINDER_DATE")
    @Expose
    private String rEMINDERDATE;
    /**
     * The added date is also kept unparsed as text.
     */
    @SerializedName("DATE_ADDED")
    @Expose
    private String dATEADDED;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String gettITLE() {
        return tITLE;
    }

    public void settITLE(String tITLE) {
        this.tITLE = tITLE;
    }

    public String getrEMARKS() {
        return rEMARKS;
    }

    public void setrEMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    public String getrEMINDERDATE() {
        return rEMINDERDATE;
    }

    public void setrEMINDERDATE(String rEMINDERDATE) {
        this.rEMINDERDATE = rEMINDERDATE;
    }

    public String getdATEADDED() {
        return dATEADDED;
    }

    public void setdATEADDED(String dATEADDED) {
        this.dATEADDED = dATEADDED;
    }

}
