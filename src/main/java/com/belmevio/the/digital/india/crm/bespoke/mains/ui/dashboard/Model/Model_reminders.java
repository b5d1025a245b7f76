/*
 * Holds nine String values for one entry, each behind a getter and setter that only read or
 * replace the field. Two fields, title and start, use lower-case names, so their accessors are
 * getTitle and getStart and JavaBeans introspection reports them as title and start, while the
 * other fields keep their upper-case names.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model;

public class Model_reminders {

    private String ID;
    private String title;
    private String REMARKS;
    /**
     * Date and time are separate strings that are never combined here, and start is its own field
     * rather than being built from them, so it stays null unless setStart is called.
     */
    private String REMINDER_DATE;
    private String REMINDER_TIME;
    private String RELATED_ID;
    private String start;
    private String RELATED_TO;
    private String RELATED_NAME;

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
