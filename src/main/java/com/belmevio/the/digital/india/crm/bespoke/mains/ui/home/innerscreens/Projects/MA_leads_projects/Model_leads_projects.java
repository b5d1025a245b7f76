/*
 * Holds one project row as plain strings, with a getter and a setter for each field and no checks.
 * Every field stays null until its setter is called. Adapter_project_leads shows eleven of the
 * fields on a card, DATE_ADDED included. On an edit tap it passes eleven fields to
 * Projects.menu_projects, with ID in place of DATE_ADDED. Fields are set one at a time, so a
 * caller must set each field it needs before the object reaches the adapter.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects.MA_leads_projects;

public class Model_leads_projects {
    private String index;
    private String PROJECT_TYPE;
    private String ADDRESS;
    private String FLATS;
    private String BHK;
    private String SIZE;
    private String RATE;
    private String POSSESSION;
    private String STATUS;
    private String BUILDER;
    /**
     * This value is shown on the card as it is. No date parsing or formatting happens here, so its
     * format is whatever the setter received.
     */
    private String DATE_ADDED;
    /**
     * This value goes first, as text, to menu_projects to identify the project being edited. It is
     * not shown on the card.
     */
    private String ID;
    private String PROJECT_NAME;





    public String getIndex() {
        return index;
    }

    public String getID() {
        return ID;
    }
    public String getPROJECT_NAME() {
        return PROJECT_NAME;
    }
    public String getPROJECT_TYPE() {
        return PROJECT_TYPE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getFLATS() {
        return FLATS;
    }

    public String getBHK() {
        return BHK;
    }

    public String getSIZE() {
        return SIZE;
    }

    public String getRATE() {
        return RATE;
    }

    public String getPOSSESSION() {
        return POSSESSION;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getBUILDER() {
        return BUILDER;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }




    public void setIndex(String index) {
        this.index = index;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setPROJECT_NAME(String PROJECT_NAME) {
        this.PROJECT_NAME = PROJECT_NAME;
    }
    public void setPROJECT_TYPE(String PROJECT_TYPE) {
        this.PROJECT_TYPE = PROJECT_TYPE;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public void setFLATS(String FLATS) {
        this.FLATS = FLATS;
    }

    public void setBHK(String BHK) {
        this.BHK = BHK;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

    public void setPOSSESSION(String POSSESSION) {
        this.POSSESSION = POSSESSION;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setBUILDER(String BUILDER) {
        this.BUILDER = BUILDER;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }
}
