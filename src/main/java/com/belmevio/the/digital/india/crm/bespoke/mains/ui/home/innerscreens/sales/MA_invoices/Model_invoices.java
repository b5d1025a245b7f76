/*
 * Holds one invoice's fields as plain strings plus an int index, filled field by field through
 * setters and read by Adapter_invoices for display, the status badge, the PDF link and the ID
 * passed to the edit and view callbacks.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_invoices;

public class Model_invoices {
    private String INVOICE_DATE;
    private String AMOUNT;
    /**
     * ID is what the edit and view callbacks receive; AMOUNT and TAX_AMT stay text and are shown
     * without parsing.
     */
    private String ID,CUSTOMER_NAME,TAGS,DUE_DATE,TAX_AMT;
    private int index;
    /**
     * title and FILE_PATH start as null, yet Adapter_invoices calls equals on both, so each must
     * be set, to an empty string when absent, before its row binds; INVOICE_ID is the displayed
     * number, separate from ID.
     */
    private String title,FILE_PATH,INVOICE_ID;

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    public String getINVOICE_ID() {
        return INVOICE_ID;
    }

    public void setINVOICE_ID(String INVOICE_ID) {
        this.INVOICE_ID = INVOICE_ID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIndex()
    {
        return index;
    }

    public String getID() {
        return ID;
    }

    public String getAMOUNT() {
        return AMOUNT;
    }

    public String getTAX_AMT() {
        return TAX_AMT;
    }

    public String getINVOICE_DATE() {
        return INVOICE_DATE;
    }

    public String getCUSTOMER_NAME() {
        return CUSTOMER_NAME;
    }

    public String getTAGS() {
        return TAGS;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public void setIndex(int index){
        this.index=index;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setAMOUNT(String AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setTAX_AMT(String TAX_AMT) {
        this.TAX_AMT = TAX_AMT;
    }

    public void setINVOICE_DATE(String INVOICE_DATE) {
        this.INVOICE_DATE = INVOICE_DATE;
    }

    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
        this.CUSTOMER_NAME = CUSTOMER_NAME;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }
}
