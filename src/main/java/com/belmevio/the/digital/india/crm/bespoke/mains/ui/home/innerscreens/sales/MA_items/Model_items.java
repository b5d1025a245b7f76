/*
 * Holds one sales item as plain strings plus a float index, filled through setters and read by
 * Adapter_items to fill a row and to build the arguments of menu_source. The class does no parsing
 * or checking, so values keep whatever form they were given.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_items;

public class Model_items {

    /**
     * Adapter_items never reads this index; only the string fields reach the screen.
     */
    private float index;
    private String ID;
    private String TITLE;
    private String DESCRIPTION;
    /**
     * Rate and taxes stay as strings, so the adapter puts them into views unformatted and passes
     * them on without any numeric conversion.
     */
    private String RATE;
    private String TAX1;
    private String TAX2;
    private String UNIT;
    private String GROUP_NAME;

    public float getIndex() {
        return index;
    }

    public String getID() {
        return ID;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getRATE() {
        return RATE;
    }

    public String getTAX1() {
        return TAX1;
    }

    public String getTAX2() {
        return TAX2;
    }

    public String getUNIT() {
        return UNIT;
    }

    public String getGROUP_NAME() {
        return GROUP_NAME;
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

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setRATE(String RATE) {
        this.RATE = RATE;
    }

    public void setTAX1(String TAX1) {
        this.TAX1 = TAX1;
    }

    public void setTAX2(String TAX2) {
        this.TAX2 = TAX2;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public void setGROUP_NAME(String GROUP_NAME) {
        this.GROUP_NAME = GROUP_NAME;
    }
}
