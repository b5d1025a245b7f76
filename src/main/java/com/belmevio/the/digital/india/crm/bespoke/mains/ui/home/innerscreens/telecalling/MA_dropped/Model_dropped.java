package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_dropped;

/**
 * One row of the dropped telecalling list, with the reason it was dropped. Values are stored as
 * given.
 */
public class Model_dropped {

    private String ID;
    private String NAME;
    private String COMPANY;
    private String EMAIL;
    private String PHONE;
    private String TAGS;
    private String STAFF_NAME;
    private String REASON;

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

    public String getREASON() {
        return REASON;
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

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }
}
