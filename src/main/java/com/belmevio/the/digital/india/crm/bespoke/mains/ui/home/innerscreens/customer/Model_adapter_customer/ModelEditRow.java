/*
 * Holds one customer record as plain text fields, each read and written through a getter and
 * setter that store or return the value unchanged, with no checks or conversion. Every field is a
 * String, including the ids, the active and deleted flags and the date, so callers parse or
 * compare the text themselves. Every field reads null until its setter runs.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.Model_adapter_customer;

public class ModelEditRow {

    private String ID;
    private String NAME;
    private String COMPANY;
    private String VAT_NUMBER;
    /**
     * Spelled in lower case unlike the other fields, so its accessors are getGroups and setGroups
     * rather than an upper-case form.
     */
    private String groups;

    /**
     * CONTACT_NUMBER and PHONE are separate fields with separate accessors, so setting one never
     * changes the other.
     */
    private String CONTACT_NUMBER;
    private String PHONE;
    private String EMAIL;
    private String WEBSITE;
    private String ADDRESS;
    private String CITY;
    private String STATE;
    private String ZIPCODE;
    private String COUNTRY;
    /**
     * ACTIVE and DELETED hold text rather than booleans, so any test of them is a string
     * comparison done by the caller, and a null here means the setter never ran.
     */
    private String ACTIVE;
    private String DELETED;
    private String VENDOR_ID;
    private String STAFF_ID;
    /**
     * The date is kept exactly as given, with no parsing, so its format is whatever the caller
     * supplied.
     */
    private String DATE_ADDED;



    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }

    public String getCOMPANY() {
        return COMPANY;
    }

    public String getVAT_NUMBER() {
        return VAT_NUMBER;
    }

    public String getCONTACT_NUMBER() {
        return CONTACT_NUMBER;
    }

    public String getPHONE() {
        return PHONE;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public String getWEBSITE() {
        return WEBSITE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getCITY() {
        return CITY;
    }

    public String getSTATE() {
        return STATE;
    }

    public String getZIPCODE() {
        return ZIPCODE;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    public String getDELETED() {
        return DELETED;
    }

    public String getVENDOR_ID() {
        return VENDOR_ID;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }

    public String getGroups() {
        return groups;
    }

    /**
     * Each setter accepts null and overwrites the previous value without any check.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public void setCOMPANY(String COMPANY) {
        this.COMPANY = COMPANY;
    }

    public void setVAT_NUMBER(String VAT_NUMBER) {
        this.VAT_NUMBER = VAT_NUMBER;
    }

    public void setCONTACT_NUMBER(String CONTACT_NUMBER) {
        this.CONTACT_NUMBER = CONTACT_NUMBER;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setWEBSITE(String WEBSITE) {
        this.WEBSITE = WEBSITE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public void setZIPCODE(String ZIPCODE) {
        this.ZIPCODE = ZIPCODE;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public void setACTIVE(String ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public void setDELETED(String DELETED) {
        this.DELETED = DELETED;
    }

    public void setVENDOR_ID(String VENDOR_ID) {
        this.VENDOR_ID = VENDOR_ID;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }
}
