/*
 * Holds twenty String values for one record, each exposed by a matching getter and setter that
 * only read or replace the field. No method validates, trims or derives a value, so whatever text
 * a setter receives, null or empty included, comes back unchanged from the getter. Instances share
 * no state and may be filled in any order.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model;

public class Model_mytasks {

    private String ID;
    private String VENDOR_ID;
    private String SUBJECT;
    /**
     * Both dates are plain text, so nothing here compares them or checks that the start falls
     * before the due date; any ordering or date arithmetic must parse them first.
     */
    private String START_DATE;
    private String DUE_DATE;
    private String PRIORITY;
    /**
     * The two repeat fields are independent strings, and setting one never changes or clears the
     * other.
     */
    private String REPEAT_ON;
    private String REPEAT_CIRCLES;
    private String RELATED_TO;
    private String RELATED_ID;
    private String TAGS;
    private String DETAILS;
    /**
     * Only the path text is stored; no file is opened, read or checked for existence here.
     */
    private String FILE_PATH;
    private String DATE_UPDATED;
    private String DATE_ADDED;
    private String TASK_STATUS;
    private String STAFF_ID;
    private String ACTIVE;
    private String DELETED;
    /**
     * Stored alongside STAFF_ID but never derived from it, so the two can disagree unless the code
     * that fills the object keeps them in step.
     */
    private String STAFF_NAME;

    public String getID() {
        return ID;
    }

    public String getVENDOR_ID() {
        return VENDOR_ID;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public String getDUE_DATE() {
        return DUE_DATE;
    }

    public String getPRIORITY() {
        return PRIORITY;
    }

    public String getREPEAT_ON() {
        return REPEAT_ON;
    }

    public String getREPEAT_CIRCLES() {
        return REPEAT_CIRCLES;
    }

    public String getRELATED_TO() {
        return RELATED_TO;
    }

    public String getRELATED_ID() {
        return RELATED_ID;
    }

    public String getTAGS() {
        return TAGS;
    }

    public String getDETAILS() {
        return DETAILS;
    }

    public String getFILE_PATH() {
        return FILE_PATH;
    }

    public String getDATE_UPDATED() {
        return DATE_UPDATED;
    }

    public String getDATE_ADDED() {
        return DATE_ADDED;
    }

    public String getTASK_STATUS() {
        return TASK_STATUS;
    }

    public String getSTAFF_ID() {
        return STAFF_ID;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    public String getDELETED() {
        return DELETED;
    }

    /**
     * Under JavaBeans introspection this getter maps to a property named STAFF_NAME, because a
     * name whose first two letters are upper case is not decapitalized; the same holds for every
     * getter in this class.
     */
    public String getSTAFF_NAME() {
        return STAFF_NAME;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setVENDOR_ID(String VENDOR_ID) {
        this.VENDOR_ID = VENDOR_ID;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public void setDUE_DATE(String DUE_DATE) {
        this.DUE_DATE = DUE_DATE;
    }

    public void setPRIORITY(String PRIORITY) {
        this.PRIORITY = PRIORITY;
    }

    public void setREPEAT_ON(String REPEAT_ON) {
        this.REPEAT_ON = REPEAT_ON;
    }

    public void setREPEAT_CIRCLES(String REPEAT_CIRCLES) {
        this.REPEAT_CIRCLES = REPEAT_CIRCLES;
    }

    public void setRELATED_TO(String RELATED_TO) {
        this.RELATED_TO = RELATED_TO;
    }

    public void setRELATED_ID(String RELATED_ID) {
        this.RELATED_ID = RELATED_ID;
    }

    public void setTAGS(String TAGS) {
        this.TAGS = TAGS;
    }

    public void setDETAILS(String DETAILS) {
        this.DETAILS = DETAILS;
    }

    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }

    public void setDATE_UPDATED(String DATE_UPDATED) {
        this.DATE_UPDATED = DATE_UPDATED;
    }

    public void setDATE_ADDED(String DATE_ADDED) {
        this.DATE_ADDED = DATE_ADDED;
    }

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }

    public void setSTAFF_ID(String STAFF_ID) {
        this.STAFF_ID = STAFF_ID;
    }

    public void setACTIVE(String ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public void setDELETED(String DELETED) {
        this.DELETED = DELETED;
    }

    public void setSTAFF_NAME(String STAFF_NAME) {
        this.STAFF_NAME = STAFF_NAME;
    }
}
