/*
 * Holds one lead source as strings (ID, TITLE, and ACTIVE, where the sources adapter treats "1" as
 * active) plus a float index, with plain getters and setters.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_sources;

public class Model_telecalling_sources {


    private String ID;
    private String TITLE;
    private String ACTIVE;
    private float index;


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
