/*
 * Holds one IVR call log entry as plain text fields plus a float index, each read and written only
 * through its getter and setter. Every text field starts out null until its setter is called.
 * Adapter_IVR reads these values: it treats REMARKS equal to "null" as empty, hides playback when
 * AUDIO_FILE is "", and shows a converted label only when IS_CONVERTED is "1".
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.ivrlogs;

public class Model_IVR_logs {


    /**
     * A float that is stored and returned unchanged; nothing in this class sets or reads it apart
     * from its own setter and getter.
     */
    private float index;
    private String
            ID,
            STAFF_NAME,
            STAFF_PHONE,
            CALLER,
            CALL_DATE,
            AUDIO_FILE,
            DURATION,
            BILL_SEC,
            CALL_STATUS,
            DISCONNECTEDBY,
            REMARKS = null,
            IS_CONVERTED;

    /**
     * Leaves every field at its default, so each value has to be filled in through the setters
     * before the entry is shown.
     */
    public Model_IVR_logs() {
    }



    public float getIndex() {
        return index;
    }


    public String getID() {
        return ID;
    }

    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public String getSTAFF_PHONE() {
        return STAFF_PHONE;
    }

    public String getCALLER() {
        return CALLER;
    }

    public String getCALL_DATE() {
        return CALL_DATE;
    }

    /**
     * Adapter_IVR calls equals on this value, so it must be set, with "" meaning there is no
     * recording.
     */
    public String getAUDIO_FILE() {
        return AUDIO_FILE;
    }

    public String getDURATION() {
        return DURATION;
    }

    public String getBILL_SEC() {
        return BILL_SEC;
    }

    public String getCALL_STATUS() {
        return CALL_STATUS;
    }

    public String getDISCONNECTEDBY() {
        return DISCONNECTEDBY;
    }

    /**
     * This may hold a real null or the text "null"; the adapter blanks only the text form and
     * calls equals on it.
     */
    public String getREMARKS() {
        return REMARKS;
    }

    /**
     * Adapter_IVR compares this with "1", so it must be non-null when the row binds.
     */
    public String getIS_CONVERTED() {
        return IS_CONVERTED;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }

    public void setSTAFF_PHONE(String STAFF_PHONE) {
        this.STAFF_PHONE = STAFF_PHONE;
    }

    public void setCALLER(String CALLER) {
        this.CALLER = CALLER;
    }

    public void setCALL_DATE(String CALL_DATE) {
        this.CALL_DATE = CALL_DATE;
    }

    public void setAUDIO_FILE(String AUDIO_FILE) {
        this.AUDIO_FILE = AUDIO_FILE;
    }

    public void setDURATION(String DURATION) {
        this.DURATION = DURATION;
    }

    public void setBILL_SEC(String BILL_SEC) {
        this.BILL_SEC = BILL_SEC;
    }

    public void setCALL_STATUS(String CALL_STATUS) {
        this.CALL_STATUS = CALL_STATUS;
    }

    public void setDISCONNECTEDBY(String DISCONNECTEDBY) {
        this.DISCONNECTEDBY = DISCONNECTEDBY;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setIS_CONVERTED(String IS_CONVERTED) {
        this.IS_CONVERTED = IS_CONVERTED;
    }

}
