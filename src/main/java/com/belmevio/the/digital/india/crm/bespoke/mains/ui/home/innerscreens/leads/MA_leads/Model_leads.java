/*
 * Holds one lead as plain string fields that are set and read through getters and setters. Only
 * the phone setter adds a rule: it maps null to an empty string, so the dial check always has a
 * value to compare.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads;

/**
 * One row of the lead list (allleads). PHONE is never null: Adapter_leads compares it with "" before
 * dialling, so a missing number is kept as "".
 */
public class Model_leads {
    private String ID;
    private String FOLLOW_UP;
    private String TAGS;
    private String DATE_ADDED;
    private String COMPANY;
    private String NAME;
    private String EMAIL;
    /**
     * Starting at "" covers leads whose phone is never set. The other fields have no default and
     * stay null until they are set.
     */
    private String PHONE = "";

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFOLLOW_UP() {
        return FOLLOW_UP;
    }

    public void setFOLLOW_UP(String FOLLOW_UP) {
        this.FOLLOW_UP = FOLLOW_UP;
    }

    public String getTAGS() {
        return TAGS;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        // A null argument is stored as "", so setPHONE(null) followed by getPHONE() returns ""
        // rather than null.
        this.PHONE = PHONE == null ? "" : PHONE;
    }
}
