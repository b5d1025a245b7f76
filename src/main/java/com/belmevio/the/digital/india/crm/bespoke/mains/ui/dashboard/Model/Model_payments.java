/*
 * Holds forty String values for one record, each behind a getter and setter that do nothing but
 * read or replace the field. Values named as amounts, dates, address parts and flags are all text,
 * so no arithmetic, formatting or consistency check happens here. Any relation between fields,
 * such as a total against its parts, holds only if the code that fills the object makes it hold.
 * Every field starts as null, instances share no state, and setters may be called in any order or
 * more than once, with the last call winning.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model;

public class Model_payments {

    private String ID;
    private String INVOICE_ID;
    private String VENDOR_ID;
    /**
     * PAYMENT_AMOUNT and AMOUNT are separate fields, and setting one leaves the other untouched,
     * so a reader must use the one the filling code actually sets.
     */
    private String PAYMENT_AMOUNT;
    private String PAYMENT_DATE;
    private String PAYMENT_MODE;
    private String TRANSACTION_ID;
    private String PAYMENT_NOTE;
    private String DATE_ADDED;
    private String DELETED;
    /**
     * AMOUNT, TAX_AMT, DISCOUNT_VALUE, ADJUSTMENTS and INVOICE_TOTAL are never combined in this
     * class, and INVOICE_TOTAL is whatever string was last passed to its setter rather than a sum
     * of the others. For example, setting AMOUNT to "100" and TAX_AMT to "18" leaves INVOICE_TOTAL
     * null until setINVOICE_TOTAL is called.
     */
    private String AMOUNT;
    private String TAX_AMT;
    private String CUSTOMER_ID;
    private String PROJECT;
    private String STAFF_ID;
    private String PAYMENT_METHODS;
    /**
     * Dates are stored as given with no format enforced, and no ordering is checked between
     * INVOICE_DATE, DUE_DATE and PAYMENT_DATE.
     */
    private String INVOICE_DATE;
    private String DUE_DATE;
    /**
     * DISCOUNT_TYPE, DISCOUNT_GROUP and DISCOUNT_VALUE are independent text fields; nothing here
     * applies a discount or checks that the value fits the type.
     */
    private String DISCOUNT_TYPE;
    /**
     * ADMIN_NOTES, CLIENT_NOTES, TERMS and PAYMENT_NOTE hold arbitrary text, and nothing here
     * trims, escapes or limits its length.
     */
    private String ADMIN_NOTES;
    private String CLIENT_NOTES;
    private String TERMS;
    /**
     * These address parts are kept apart from the SHIPPING_ ones below, and no method joins them
     * into one address or formats them.
     */
    private String STREET;
    private String CITY;
    private String STATE;
    private String ZIPCODE;
    private String COUNTRY_ID;
    /**
     * SIMILAR_SHIPPING copies nothing, so setting it leaves the SHIPPING_ fields as they were;
     * copying the other address parts into them, if wanted, falls to the caller.
     */
    private String SIMILAR_SHIPPING;
    private String SHIPPING_STREET;
    private String SHIPPING_STATE;
    private String SHIPPING_ZIPCODE;
    private String SHIPPING_CITY;
    private String SHIPPING_COUNTRY_ID;
    /**
     * STATUS and EMAIL_STATUS are free text with no set of allowed values enforced, so any value
     * passed in is stored unchanged.
     */
    private String STATUS;
    private String TAGS;
    private String DISCOUNT_GROUP;
    private String DISCOUNT_VALUE;
    private String ADJUSTMENTS;
    private String INVOICE_TOTAL;
    private String EMAIL_STATUS;

    public String getID() {
        return ID;
    }

    public String getINVOICE_ID() {
        return INVOICE_ID;
    }

    public String getVENDOR_ID() {
        return VENDOR_ID;
    }

    public String getPAYMENT_AMOUNT() {
        return PAYMENT_AMOUNT;
    }

    public String getPAYMENT_DATE() {
        return PAYMENT_DATE;
    }

    public String getPAYMENT_MODE() {
        return PAYMENT_MODE;
    }

    public String getTRANSACTION_ID() {
        return TRANSACTION_ID;
    }

    public String getPAYMENT_NOTE() {
        return PAYMENT_NOTE;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }

    public String getDELETED() {
        return DELETED;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getTAX_AMT() {
        return TAX_AMT;
    }

    public String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    public String getPROJECT() {
        return PROJECT;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public String getPAYMENT_METHODS() {
        return PAYMENT_METHODS;
    }

    public String getINVOICE_DATE() {
        return INVOICE_DATE;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public String getDISCOUNT_TYPE() {
        return DISCOUNT_TYPE;
    }

    public String getADMIN_NOTES() {
        return ADMIN_NOTES;
    }

    public String getCLIENT_NOTES() {
        return CLIENT_NOTES;
    }

    public String getTERMS() {
        return TERMS;
    }

    public String getSTREET() {
        return STREET;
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

    /**
     * COUNTRY_ID and SHIPPING_COUNTRY_ID are stored as text identifiers, and nothing here resolves
     * them to anything else.
     */
    public String getCOUNTRY_ID() {
        return COUNTRY_ID;
    }

    public String getSIMILAR_SHIPPING() {
        return SIMILAR_SHIPPING;
    }

    public String getSHIPPING_STREET() {
        return SHIPPING_STREET;
    }

    public String getSHIPPING_STATE() {
        return SHIPPING_STATE;
    }

    public String getSHIPPING_ZIPCODE() {
        return SHIPPING_ZIPCODE;
    }

    public String getSHIPPING_CITY() {
        return SHIPPING_CITY;
    }

    public String getSHIPPING_COUNTRY_ID() {
        return SHIPPING_COUNTRY_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTAGS() {
        return TAGS;
    }

    public String getDISCOUNT_GROUP() {
        return DISCOUNT_GROUP;
    }

    public String getDISCOUNT_VALUE() {
        return DISCOUNT_VALUE;
    }

    public String getADJUSTMENTS() {
        return ADJUSTMENTS;
    }

    /**
     * Returns the stored total string as set, or null if setINVOICE_TOTAL was never called; it is
     * not recalculated on read.
     */
    public String getINVOICE_TOTAL() {
        return INVOICE_TOTAL;
    }

    public String getEMAIL_STATUS() {
        return EMAIL_STATUS;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setINVOICE_ID(String INVOICE_ID) {
        this.INVOICE_ID = INVOICE_ID;
    }

    public void setVENDOR_ID(String VENDOR_ID) {
        this.VENDOR_ID = VENDOR_ID;
    }

    public void setPAYMENT_AMOUNT(String PAYMENT_AMOUNT) {
        this.PAYMENT_AMOUNT = PAYMENT_AMOUNT;
    }

    public void setPAYMENT_DATE(String PAYMENT_DATE) {
        this.PAYMENT_DATE = PAYMENT_DATE;
    }

    public void setPAYMENT_MODE(String PAYMENT_MODE) {
        this.PAYMENT_MODE = PAYMENT_MODE;
    }

    public void setTRANSACTION_ID(String TRANSACTION_ID) {
        this.TRANSACTION_ID = TRANSACTION_ID;
    }

    public void setPAYMENT_NOTE(String PAYMENT_NOTE) {
        this.PAYMENT_NOTE = PAYMENT_NOTE;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

    public void setDELETED(String DELETED) {
        this.DELETED = DELETED;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setTAX_AMT(String TAX_AMT) {
        this.TAX_AMT = TAX_AMT;
    }

    public void setCUSTOMER_ID(String CUSTOMER_ID) {
        this.CUSTOMER_ID = CUSTOMER_ID;
    }

    public void setPROJECT(String PROJECT) {
        this.PROJECT = PROJECT;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public void setPAYMENT_METHODS(String PAYMENT_METHODS) {
        this.PAYMENT_METHODS = PAYMENT_METHODS;
    }

    public void setINVOICE_DATE(String INVOICE_DATE) {
        this.INVOICE_DATE = INVOICE_DATE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setDISCOUNT_TYPE(String DISCOUNT_TYPE) {
        this.DISCOUNT_TYPE = DISCOUNT_TYPE;
    }

    public void setADMIN_NOTES(String ADMIN_NOTES) {
        this.ADMIN_NOTES = ADMIN_NOTES;
    }

    public void setCLIENT_NOTES(String CLIENT_NOTES) {
        this.CLIENT_NOTES = CLIENT_NOTES;
    }

    public void setTERMS(String TERMS) {
        this.TERMS = TERMS;
    }

    public void setSTREET(String STREET) {
        this.STREET = STREET;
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

    public void setCOUNTRY_ID(String COUNTRY_ID) {
        this.COUNTRY_ID = COUNTRY_ID;
    }

    public void setSIMILAR_SHIPPING(String SIMILAR_SHIPPING) {
        this.SIMILAR_SHIPPING = SIMILAR_SHIPPING;
    }

    public void setSHIPPING_STREET(String SHIPPING_STREET) {
        this.SHIPPING_STREET = SHIPPING_STREET;
    }

    public void setSHIPPING_STATE(String SHIPPING_STATE) {
        this.SHIPPING_STATE = SHIPPING_STATE;
    }

    public void setSHIPPING_ZIPCODE(String SHIPPING_ZIPCODE) {
        this.SHIPPING_ZIPCODE = SHIPPING_ZIPCODE;
    }

    public void setSHIPPING_CITY(String SHIPPING_CITY) {
        this.SHIPPING_CITY = SHIPPING_CITY;
    }

    public void setSHIPPING_COUNTRY_ID(String SHIPPING_COUNTRY_ID) {
        this.SHIPPING_COUNTRY_ID = SHIPPING_COUNTRY_ID;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public void setDISCOUNT_GROUP(String DISCOUNT_GROUP) {
        this.DISCOUNT_GROUP = DISCOUNT_GROUP;
    }

    public void setDISCOUNT_VALUE(String DISCOUNT_VALUE) {
        this.DISCOUNT_VALUE = DISCOUNT_VALUE;
    }

    public void setADJUSTMENTS(String ADJUSTMENTS) {
        this.ADJUSTMENTS = ADJUSTMENTS;
    }

    public void setINVOICE_TOTAL(String INVOICE_TOTAL) {
        this.INVOICE_TOTAL = INVOICE_TOTAL;
    }

    /**
     * Like every other setter here, it replaces the field without checks, so passing null clears a
     * value set earlier.
     */
    public void setEMAIL_STATUS(String EMAIL_STATUS) {
        this.EMAIL_STATUS = EMAIL_STATUS;
    }
}
