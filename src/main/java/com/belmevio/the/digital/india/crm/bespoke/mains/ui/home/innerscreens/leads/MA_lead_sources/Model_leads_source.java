/*
 * Plain data holder for one lead source: a float index and string ID, title and active flag, with
 * an explicit no-argument constructor and a getter and setter for each field.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_lead_sources;

public class Model_leads_source {

    private float index;
    private String ID;
    private String TITLE;
    /**
     * The list adapter treats only "1" as active.
     */
    private String ACTIVE;

    public Model_leads_source() {
    }


    public float getIndex() {
        return index;
    }

    public String getID() {
        return ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setACTIVE(String ACTIVE) {
        this.ACTIVE = ACTIVE;
    }
}
