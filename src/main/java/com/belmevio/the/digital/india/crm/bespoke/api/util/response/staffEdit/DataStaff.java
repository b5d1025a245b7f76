/*
 * Holds one record that Gson reads from JSON with uppercase keys such as SUBJECT, START_DATE,
 * DUE_DATE, PRIORITY and TASK_STATUS. It also carries a list of StaffResponse objects under the
 * lowercase key staffs. Gson matches keys by exact case, so staffs must stay lowercase and the
 * other keys uppercase. Most values are text, and three fields are typed Object and take whatever
 * shape the JSON gives them. The accessors only read and replace fields and do no checking.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util.response.staffEdit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DataStaff {

    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    @SerializedName("SUBJECT")
    @Expose
    private String subject;
    /**
     * Dates are kept as the text received, so comparing START_DATE with DUE_DATE, or ordering
     * records by them, requires the caller to parse them in the server's format.
     */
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
     * Typed Object, so Gson picks the Java type from the JSON value: a string gives String, a
     * number gives Double, an object gives a map, an array gives a list, and null stays null.
     * Callers must check with instanceof before casting.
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
     * Follows the same Object rule as RELATED_ID, so a JSON number here comes back as a Double,
     * for example 12 as 12.0.
     */
    @SerializedName("FILE_PATH")
    @Expose
    private Object filePath;
    /**
     * Follows the same Object rule; a JSON null and a missing key both leave this field null.
     */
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
    @SerializedName("ACTIVE")
    @Expose
    private String active;
    @SerializedName("DELETED")
    @Expose
    private String deleted;

    /**
     * Starts as null and stays null when the response has no staffs key, so iterate only after a
     * null check; setStaffs keeps the given list itself rather than a copy.
     */
    @SerializedName("staffs")
    @Expose
    private ArrayList<StaffResponse> staffs = null;

    public ArrayList<StaffResponse> getStaffs() {
        return staffs;
    }

    public void setStaffs(ArrayList<StaffResponse> staffs) {
        this.staffs = staffs;
    }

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

}
