/*
 * Holds one proposal record that Gson reads from JSON, keeping scalar values as text and a nested
 * list of ProposalSTATUSLIST elements under STATUS_LIST. Gson fills the fields by reflection,
 * using the uppercase keys in the annotations. The getters and setters only read and replace those
 * fields.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProposalResponseDatum {

    /**
     * Unlike the String fields, this Integer needs a whole number, or a numeric string, in the
     * JSON; a fraction such as 1.5 makes Gson fail the whole parse, and a missing key leaves it
     * null rather than 0.
     */
    @SerializedName("index")
    @Expose
    private Integer index;
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("SUBJECT")
    @Expose
    private String subject;
    @SerializedName("PURPOSAL_TO")
    @Expose
    private String purposalTo;
    /**
     * The total arrives as text, so the caller must parse it before any arithmetic; a JSON number
     * here is stored in its written form.
     */
    @SerializedName("PURPOSAL_TOTAL")
    @Expose
    private String purposalTotal;
    @SerializedName("PURPOSAL_DATE")
    @Expose
    private String purposalDate;
    @SerializedName("OPEN_TILL")
    @Expose
    private String openTill;
    @SerializedName("TAGS")
    @Expose
    private String tags;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dateAdded;
    /**
     * Starts as null and stays null when the key is absent, so callers must check it before
     * iterating; the setter keeps the given list itself.
     */
    @SerializedName("STATUS_LIST")
    @Expose
    private List<ProposalSTATUSLIST> statusList = null;

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getiD() {
        return id;
    }

    public void setiD(String id) {
        this.id = id;
    }

    public String getsUBJECT() {
        return subject;
    }

    public void setsUBJECT(String subject) {
        this.subject = subject;
    }

    public String getpURPOSALTO() {
        return purposalTo;
    }

    public void setpURPOSALTO(String purposalTo) {
        this.purposalTo = purposalTo;
    }

    public String getpURPOSALTOTAL() {
        return purposalTotal;
    }

    public void setpURPOSALTOTAL(String purposalTotal) {
        this.purposalTotal = purposalTotal;
    }

    public String getpURPOSALDATE() {
        return purposalDate;
    }

    public void setpURPOSALDATE(String purposalDate) {
        this.purposalDate = purposalDate;
    }

    public String getoPENTILL() {
        return openTill;
    }

    public void setoPENTILL(String openTill) {
        this.openTill = openTill;
    }

    public String gettAGS() {
        return tags;
    }

    public void settAGS(String tags) {
        this.tags = tags;
    }

    public String getdATEADDED() {
        return dateAdded;
    }

    public void setdATEADDED(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public List<ProposalSTATUSLIST> getsTATUSLIST() {
        return statusList;
    }

    public void setsTATUSLIST(List<ProposalSTATUSLIST> statusList) {
        this.statusList = statusList;
    }

}
