/*
 * Gives Gson a target for one task object in a JSON reply: each field is filled from the key named
 * in its @SerializedName, matched case-sensitively, and a key that is absent or null leaves the
 * field null. Gson reads and writes the fields directly, so the accessors play no part in parsing
 * and their odd names do not affect which keys map where. Three fields are typed Object and take
 * whatever JSON value arrives; the rest are String.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mytask {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    @SerializedName("SUBJECT")
    @Expose
    private String subject;
    @SerializedName("START_DATE")
    @Expose
    private String startDate;
    @SerializedName("DUE_DATE")
    @Expose
    private String dueDate;
    @SerializedName("PRIORITY")
    @Expose
    private String priority;
    @SerializedName("REPEAT_ON")
    @Expose
    private String repeatOn;
    @SerializedName("REPEAT_CIRCLES")
    @Expose
    private String repeatCircles;
    @SerializedName("RELATED_TO")
    @Expose
    private String relatedTo;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a quoted "12" gives the
     * String "12", a bare 12 gives the Double 12.0, and an object or array gives a map or list.
     */
    @SerializedName("RELATED_ID")
    @Expose
    private Object relatedId;
    @SerializedName("TAGS")
    @Expose
    private String tags;
    @SerializedName("DETAILS")
    @Expose
    private String details;
    /**
     * Also Object, with the same per-value typing, so a null, a string or a number here are all
     * accepted without a parse error.
     */
    @SerializedName("FILE_PATH")
    @Expose
    private Object filePath;
    @SerializedName("DATE_UPDATED")
    @Expose
    private Object dateUpdated;
    @SerializedName("DATE_ADDED")
    @Expose
    private String dateAdded;
    @SerializedName("TASK_STATUS")
    @Expose
    private String taskStatus;
    @SerializedName("STAFF_ID")
    @Expose
    private String staffId;

    /**
     * Flags are kept as strings, so comparisons must be string comparisons; a JSON number or
     * boolean sent in these keys is read into its text form.
     */
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;
    @SerializedName("STAFF_NAME")
    @Expose
    private String staffName;

    public String getiD() {
        return id;
    }

    public void setiD(String id) {
        this.id = id;
    }

    public String getvENDORID() {
        return vendorId;
    }

    public void setvENDORID(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getsUBJECT() {
        return subject;
    }

    public void setsUBJECT(String subject) {
        this.subject = subject;
    }

    public String getsTARTDATE() {
        return startDate;
    }

    public void setsTARTDATE(String startDate) {
        this.startDate = startDate;
    }

    public String getdUEDATE() {
        return dueDate;
    }

    public void setdUEDATE(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getpRIORITY() {
        return priority;
    }

    public void setpRIORITY(String priority) {
        this.priority = priority;
    }

    public String getrEPEATON() {
        return repeatOn;
    }

    public void setrEPEATON(String repeatOn) {
        this.repeatOn = repeatOn;
    }

    public String getrEPEATCIRCLES() {
        return repeatCircles;
    }

    public void setrEPEATCIRCLES(String repeatCircles) {
        this.repeatCircles = repeatCircles;
    }

    public String getrELATEDTO() {
        return relatedTo;
    }

    public void setrELATEDTO(String relatedTo) {
        this.relatedTo = relatedTo;
    }

    /**
     * Returns the raw Object, so callers need an instanceof check before casting, since the same
     * key can yield a String in one reply and a Double in another.
     */
    public Object getrELATEDID() {
        return relatedId;
    }

    public void setrELATEDID(Object relatedId) {
        this.relatedId = relatedId;
    }

    public String gettAGS() {
        return tags;
    }

    public void settAGS(String tags) {
        this.tags = tags;
    }

    public String getdETAILS() {
        return details;
    }

    public void setdETAILS(String details) {
        this.details = details;
    }

    public Object getfILEPATH() {
        return filePath;
    }

    public void setfILEPATH(Object filePath) {
        this.filePath = filePath;
    }

    public Object getdATEUPDATED() {
        return dateUpdated;
    }

    public void setdATEUPDATED(Object dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public String getdATEADDED() {
        return dateAdded;
    }

    public void setdATEADDED(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String gettASKSTATUS() {
        return taskStatus;
    }

    public void settASKSTATUS(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getsTAFFID() {
        return staffId;
    }

    public void setsTAFFID(String staffId) {
        this.staffId = staffId;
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

    public String getsTAFFNAME() {
        return staffName;
    }

    public void setsTAFFNAME(String staffName) {
        this.staffName = staffName;
    }

}
