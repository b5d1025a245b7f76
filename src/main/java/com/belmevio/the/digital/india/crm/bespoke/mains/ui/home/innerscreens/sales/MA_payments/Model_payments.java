/*
 * Holds one payment as strings plus an int index and a title, filled through setters.
 * Adapter_payments reads the date, transaction id, mode, customer, note and amount to fill a row,
 * and passes ID and PAYMENT_AMOUNT to change_payment. No field is parsed or checked, so the amount
 * and date reach the screen in the exact form they were given.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_payments;

public class Model_payments {

    /**
     * An int here, unlike the float index in Model_items; Adapter_payments never reads it.
     */
    private int index;
    private String ID;
    /**
     * Kept as text, so a value such as "1500.00" is shown and passed on exactly as stored, with no
     * arithmetic done on it.
     */
    private String PAYMENT_AMOUNT;
    private String PAYMENT_DATE;
    private String PAYMENT_MODE;
    /**
     * Read twice per row by the adapter, once for the order view and once for the transaction
     * view.
     */
    private String TRANSACTION_ID;
    private String PAYMENT_NOTE;
    private String CUSTOMER_NAME;


    /**
     * Not used by Adapter_payments when it fills a row.
     */
    private String title;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex() {
        return index;
    }

    public String getID() {
        return ID;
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

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }
}
