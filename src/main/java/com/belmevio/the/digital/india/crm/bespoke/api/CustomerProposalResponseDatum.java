/*
 * Holds one proposal row that Gson fills from the JSON keys named in each @SerializedName. Every
 * value except index and the status list stays a String, so totals and dates are not parsed here
 * and callers must convert them.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerProposalResponseDatum {

    @SerializedName("index")
    @Expose
    private Integer index;
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("PURPOSAL_ID")
    @Expose
    private String pURPOSALID;
    @SerializedName("SUBJECT")
    @Expose
    private String sUBJECT;
    @SerializedName("PURPOSAL_TO")
    @Expose
    private String pURPOSALTO;
    /**
     * The total arrives as text, so any arithmetic needs parsing first, which fails on null or
     * non-numeric input.
     */
    @SerializedName("PURPOSAL_TOTAL")
    @Expose
    private String pURPOSALTOTAL;
    @SerializedName("PURPOSAL_DATE")
    @Expose
    private String pURPOSALDATE;
    @SerializedName("OPEN_TILL")
    @Expose
    private String oPENTILL;
    @SerializedName("TAGS")
    @Expose
    private String tAGS;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dATEADDED;
    /**
     * Starts null and stays null when the JSON has no STATUS_LIST key, so check for null before
     * iterating. Gson builds a STATUSLIST object for each entry.
     */
    @SerializedName("STATUS_LIST")
    @Expose
    private List<STATUSLIST> sTATUSLIST = null;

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

    public String getpURPOSALID() {
        return pURPOSALID;
    }

    public void setpURPOSALID(String pURPOSALID) {
        this.pURPOSALID = pURPOSALID;
    }

    public String getsUBJECT() {
        return sUBJECT;
    }

    public void setsUBJECT(String sUBJECT) {
        this.sUBJECT = sUBJECT;
    }

    public String getpURPOSALTO() {
        return pURPOSALTO;
    }

    public void setpURPOSALTO(String pURPOSALTO) {
        this.pURPOSALTO = pURPOSALTO;
    }

    public String getpURPOSALTOTAL() {
        return pURPOSALTOTAL;
    }

    public void setpURPOSALTOTAL(String pURPOSALTOTAL) {
        this.pURPOSALTOTAL = pURPOSALTOTAL;
    }

    public String getpURPOSALDATE() {
        return pURPOSALDATE;
    }

    public void setpURPOSALDATE(String pURPOSALDATE) {
        this.pURPOSALDATE = pURPOSALDATE;
    }

    public String getoPENTILL() {
        return oPENTILL;
    }

    public void setoPENTILL(String oPENTILL) {
        this.oPENTILL = oPENTILL;
    }

    public String gettAGS() {
        return tAGS;
    }

    public void settAGS(String tAGS) {
        this.tAGS = tAGS;
    }

    public String getdATEADDED() {
        return dATEADDED;
    }

    public void setdATEADDED(String dATEADDED) {
        this.dATEADDED = dATEADDED;
    }

    /**
     * Returns the list Gson set, not a copy, so changes made through it show in this object.
     */
    public List<STATUSLIST> getsTATUSLIST() {
        return sTATUSLIST;
    }

    public void setsTATUSLIST(List<STATUSLIST> sTATUSLIST) {
        this.sTATUSLIST = sTATUSLIST;
    }
}
