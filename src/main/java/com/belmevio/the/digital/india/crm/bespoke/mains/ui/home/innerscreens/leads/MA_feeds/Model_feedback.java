/*
 * Plain data holder for one feedback entry: a float index and string ID, title, remarks, reminder
 * date and date added, each with a getter and setter.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_feeds;

/**
 * Dates are held as plain strings and shown as given; with no constructor declared, fields start
 * as null and index as 0 until set.
 */
public class Model_feedback {
    private float index;
    private String ID;
    private String TITLE;
    private String REMARKS;
    private String REMINDER_DATE;
    private String DATE_ADDED;

    public float getIndex() {
        return index;
    }

    public String getID() {
        return ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public String getREMINDER_DATE() {
        return REMINDER_DATE;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setREMINDER_DATE(String REMINDER_DATE) {
        this.REMINDER_DATE = REMINDER_DATE;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }
}
