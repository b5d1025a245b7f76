/*
 * Holds one lead status as an id, a title and an ACTIVE flag, all kept as strings, plus a float
 * index. Adapter_lead_status reads the id and title for display and callbacks, and treats an
 * ACTIVE value of "1" as active.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads_status;

public class Model_leads_status {
    private float index;
    private String ID;
    private String TITLE;
    private String ACTIVE;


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
