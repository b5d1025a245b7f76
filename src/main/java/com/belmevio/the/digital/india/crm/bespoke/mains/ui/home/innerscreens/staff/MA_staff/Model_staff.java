/*
 * Carries one staff or reseller row as String fields plus an int index; each setter stores its
 * argument as given and each getter returns it unchanged.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff;

/**
 * Holds one staff or reseller row of the allstaff/allreseller lists, as received.
 */
public class Model_staff {

    /**
     * index is a primitive int, so it reads as 0 until setIndex is called, while every String
     * field stays null until its setter runs.
     */
    private int index;
    /**
     * No setter parses, trims or checks its value, so a null or empty argument is kept as it is
     * and handed back by the getter.
     */
    private String ID, NAME, EMAIL, PHONE, SOCIAL_LINKS, PERMISSION, ACTIVE, PROFILE_IMAGE;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getEMAIL() {
        return EMAIL;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getSOCIAL_LINKS() {
        return SOCIAL_LINKS;
    }

    public void setSOCIAL_LINKS(String SOCIAL_LINKS) {
        this.SOCIAL_LINKS = SOCIAL_LINKS;
    }

    public String getPERMISSION() {
        return PERMISSION;
    }

    public void setPERMISSION(String PERMISSION) {
        this.PERMISSION = PERMISSION;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(String ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public String getPROFILE_IMAGE() {
        return PROFILE_IMAGE;
    }

    public void setPROFILE_IMAGE(String PROFILE_IMAGE) {
        this.PROFILE_IMAGE = PROFILE_IMAGE;
    }
}
