/*
 * Holds one task's fields for Adapter_tasks as plain strings plus a float index, filled through
 * setters. There is no constructor, so every field stays null until it is set.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks;

public class Model_tasks {
    private  String ID;
    private String SUBJECT;
    private  String START_DATE;
    private String DUE_DATE;
    private String   PRIORITY;
    private String   REPEAT_ON;
    /**
     * A float value kept alongside the task; Adapter_tasks orders rows by their list position, not
     * by this value.
     */
    private float index;
    /**
     * Adapter_tasks compares this case-sensitively against "", PENDING, PROGRESS, TESTING,
     * FEEDBACK and COMPLETE, and any other text shows the blank status entry.
     */
    private String TASK_STATUS;
    public float getIndex() {
        return index;
    }

    public String getID(){
        return ID;
    }
    public String getSUBJECT(){
        return SUBJECT;
    }
    public String getSTART_DATE(){
        return START_DATE;
    }
    public String getDUE_DATE(){
        return DUE_DATE;
    }
    public String getPRIORITY(){
        return PRIORITY;
    }
    public String getREPEAT_ON(){
        return REPEAT_ON;
    }
    public String getTASK_STATUS(){return TASK_STATUS;}

    public void setIndex(float index) {
        this.index = index;
    }
    public void setID(String ID) {
        this.ID = ID;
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

    public void setTASK_STATUS(String TASK_STATUS) {
        this.TASK_STATUS = TASK_STATUS;
    }
}
