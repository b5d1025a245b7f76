/*
 * Carries one telecalling lead as text fields, filled through setters and read by the adapter. The
 * adapter shows the name, email, phone, company, staff name and follow-up of each lead. The ID
 * keys both the check-box selection and every server or activity call made for the row. Fields not
 * set read as null.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_alltelecallings;

public class Model_tellecaling {

    private String ID;
    private String NAME;
    private String COMPANY;
    private String EMAIL;
    private String PHONE;
    private String TAGS;
    private String STAFF_NAME;
    private String DATE_ADDED;
    /**
     * The adapter writes this follow-up text into two of the row's views.
     */
    private String FOLLOW_UP;

    public String getFOLLOW_UP() {
        return FOLLOW_UP;
    }

    public void setFOLLOW_UP(String FOLLOW_UP) {
        this.FOLLOW_UP = FOLLOW_UP;
    }

    public int getIndex() {
        return index;
    }

    /**
     * A plain int, so it reads 0 until setIndex is called.
     */
    private int index;

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getTAGS() {
        return TAGS;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

}
