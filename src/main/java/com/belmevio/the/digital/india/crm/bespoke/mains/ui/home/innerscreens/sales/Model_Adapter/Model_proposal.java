/*
 * Holds one proposal's fields as plain getter and setter pairs. Every value is kept as text
 * exactly as set, including the total and the dates.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Model_Adapter;

public class Model_proposal {
    /**
     * Each field stays null until its setter runs. Adapter_proposals shows these values as given
     * and treats an empty title or file path as absent.
     */
    private String ID, SUBJECT, PURPOSAL_TO, PURPOSAL_TOTAL, PURPOSAL_DATE, OPEN_TILL, TAGS, DATE_ADDED, title, FILE_PATH;
    private  int index;

    /**
     * An empty path hides the PDF link in the proposal list. A non-empty one is passed to the
     * viewer as its url parameter.
     */
    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }



    /**
     * Shown as the row's status text. An empty title also hides the status icon.
     */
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



    public void setIndex(int index) {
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
