/*
 * Carries one reminder as nine plain string fields, each read and written through its own getter
 * and setter; no field is checked, parsed or derived from another, so dates and times stay in
 * whatever text form they were set.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Adapter_reminder;

public class Model_latest_reminder {

    private String ID;
    private String title;
    private String REMARKS;
    private String REMINDER_DATE;
    private String REMINDER_TIME;
    private String RELATED_ID;
    private String start;
    private String RELATED_TO;

    private String RELATED_NAME;

    /**
     * Leaves every field null, so a getter returns null for any field whose setter has not been
     * called, and callers should expect null from each of them.
     */
    public Model_latest_reminder() {
    }

    public String getID() {
        return ID;
    }

    public String getTitle() {
        return title;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getREMINDER_DATE() {
        return REMINDER_DATE;
    }

    public String getREMINDER_TIME() {
        return REMINDER_TIME;
    }

    public String getRELATED_ID() {
        return RELATED_ID;
    }

    public String getStart() {
        return start;
    }

    public String getRELATED_TO() {
        return RELATED_TO;
    }

    public String getRELATED_NAME() {
        return RELATED_NAME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    /**
     * Stores the date text as given, with no format check, so an empty or malformed value is kept
     * and returned unchanged by getREMINDER_DATE.
     */
    public void setREMINDER_DATE(String REMINDER_DATE) {
        this.REMINDER_DATE = REMINDER_DATE;
    }

    public void setREMINDER_TIME(String REMINDER_TIME) {
        this.REMINDER_TIME = REMINDER_TIME;
    }

    public void setRELATED_ID(String RELATED_ID) {
        this.RELATED_ID = RELATED_ID;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setRELATED_TO(String RELATED_TO) {
        this.RELATED_TO = RELATED_TO;
    }

    public void setRELATED_NAME(String RELATED_NAME) {
        this.RELATED_NAME = RELATED_NAME;
    }
}
