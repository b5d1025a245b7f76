/*
 * Carries one customer's summary fields as text plus an int index, each behind a getter and setter
 * that store or return the value unchanged. Only index is not a String. It reads 0 until setIndex
 * runs, while every String field reads null until its own setter runs.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.Model_adapter_customer;

public class Model_customer {

    private String ID;
    private String NAME;
    private String COMPANY;
  private String GROUPS_NAME;
    private String CONTACT_NUMBER;
    private String EMAIL;
    private String PHONE;
    private String VAT_NUMBER;
    private String ACTIVE;
    /**
     * DATE_ADDED is text like the rest, so ordering by it is string ordering unless the caller
     * parses it first.
     */
    private String  DATE_ADDED;
    /**
     * FOLLOW_UP's accessors sit above the others but behave the same way, returning null until
     * setFOLLOW_UP is called.
     */
    private  String FOLLOW_UP;
    /**
     * Set only through setIndex, so a caller that never sets it gets 0, the same value a real
     * first index would have.
     */
    private int index;

    public String getFOLLOW_UP() {
        return FOLLOW_UP;
    }

    public void setFOLLOW_UP(String FOLLOW_UP) {
        this.FOLLOW_UP = FOLLOW_UP;
    }

    public int getIndex() {
        return index;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public String getCONTACT_NUMBER() {
        return CONTACT_NUMBER;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    public String getGROUPS_NAME() {
        return GROUPS_NAME;
    }

    public String getVAT_NUMBER() {
        return VAT_NUMBER;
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

    public void setCONTACT_NUMBER(String CONTACT_NUMBER) {
        this.CONTACT_NUMBER = CONTACT_NUMBER;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setACTIVE(String ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public void setGROUPS_NAME(String GROUPS_NAME) {
        this.GROUPS_NAME = GROUPS_NAME;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

    public void setVAT_NUMBER(String VAT_NUMBER) {
        this.VAT_NUMBER = VAT_NUMBER;
    }
}
