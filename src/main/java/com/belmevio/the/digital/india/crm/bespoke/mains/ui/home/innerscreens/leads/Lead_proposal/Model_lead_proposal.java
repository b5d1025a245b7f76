/*
 * Plain data holder for one proposal: a float index plus string fields for ID, subject, recipient,
 * total, proposal date, open-till date, tags and date added, each read and written through a
 * matching getter and setter.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.Lead_proposal;

/**
 * With no constructor declared, a new instance starts with index 0 and every string field null
 * until its setter is called; totals and dates are kept as strings, so any arithmetic or date
 * comparison must parse them first.
 */
public class Model_lead_proposal {
    private float index;
    private String ID;
    private String SUBJECT;
    private String PURPOSAL_TO;
    private String PURPOSAL_TOTAL;
    private String PURPOSAL_DATE;
    private String OPEN_TILL;
    private String TAGS;
    private String DATE_ADDED;

    public float getIndex() {
        return index;
    }

    public String getID() {
        return ID;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public String getPURPOSAL_TO() {
        return PURPOSAL_TO;
    }

    public String getPURPOSAL_TOTAL() {
        return PURPOSAL_TOTAL;
    }

    public String getPURPOSAL_DATE() {
        return PURPOSAL_DATE;
    }

    public String getOPEN_TILL() {
        return OPEN_TILL;
    }

    public String getTAGS() {
        return TAGS;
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

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public void setPURPOSAL_TO(String PURPOSAL_TO) {
        this.PURPOSAL_TO = PURPOSAL_TO;
    }

    public void setPURPOSAL_TOTAL(String PURPOSAL_TOTAL) {
        this.PURPOSAL_TOTAL = PURPOSAL_TOTAL;
    }

    public void setPURPOSAL_DATE(String PURPOSAL_DATE) {
        this.PURPOSAL_DATE = PURPOSAL_DATE;
    }

    public void setOPEN_TILL(String OPEN_TILL) {
        this.OPEN_TILL = OPEN_TILL;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }
}
