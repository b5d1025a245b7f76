/*
 * Holds one customer source: ID, title and an ACTIVE flag as strings, plus a float index. The
 * setters store values without checks. The sources adapter reads title, ID and ACTIVE, and treats
 * "1" as active.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.MA_customer_sources;

public class Model_customer_source {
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
