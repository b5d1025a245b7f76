/*
 * Holds one reminder read by Gson from a JSON object, every value kept as a String under the exact
 * key in its @SerializedName. Keys mix cases, such as ID next to title, start and statGMT, and
 * matching is case-sensitive, so a key sent as Title would leave the title field null.
 * ReminderByDate declares the same eleven keys, but the two classes are separate types, so one
 * cannot be used where the other is expected.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reminder {
    @SerializedName("ID")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("REMARKS")
    @Expose
    private String remarks;
    @SerializedName("REMINDER_DATE")
    @Expose
    private String reminderDate;
    @SerializedName("REMINDER_TIME")
    @Expose
    private String reminderTime;
    @SerializedName("RELATED_ID")
    @Expose
    private String relatedId;
    /**
     * start, statGMT and statTIME are each filled only from their own key; no value here is
     * computed from REMINDER_DATE or REMINDER_TIME, so all of them can disagree.
     */
    @SerializedName("start")
    @Expose
    private String start;

    @SerializedName("statGMT")
    @Expose
    private String statGmt;
    @SerializedName("statTIME")
    @Expose
    private String statTime;
    @SerializedName("RELATED_TO")
    @Expose
    private String relatedTo;
    @SerializedName("RELATED_NAME")
    @Expose
    private String relatedName;


    public String getiD() {
        return id;
    }

    public void setiD(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getrEMARKS() {
        return remarks;
    }

    public void setrEMARKS(String remarks) {
        this.remarks = remarks;
    }

    public String getrEMINDERDATE() {
        return reminderDate;
    }

    public void setrEMINDERDATE(String reminderDate) {
        this.reminderDate = reminderDate;
    }

    public String getrEMINDERTIME() {
        return reminderTime;
    }

    public void setrEMINDERTIME(String reminderTime) {
        this.reminderTime = reminderTime;
    }

    public String getrELATEDID() {
        return relatedId;
    }

    public void setrELATEDID(String relatedId) {
        this.relatedId = relatedId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getrELATEDTO() {
        return relatedTo;
    }

    public void setrELATEDTO(String relatedTo) {
        this.relatedTo = relatedTo;
    }

    public String getrELATEDNAME() {
        return relatedName;
    }

    public void setrELATEDNAME(String relatedName) {
        this.relatedName = relatedName;
    }

    /**
     * The accessor names differ from the field names (getStatGMT reads statGmt), which is harmless
     * because Gson maps by field and annotation, not by getter.
     */
    public String getStatGMT() {
        return statGmt;
    }

    public void setStatGMT(String statGmt) {
        this.statGmt = statGmt;
    }

    public String getStatTIME() {
        return statTime;
    }

    public void setStatTIME(String statTime) {
        this.statTime = statTime;
    }
}
