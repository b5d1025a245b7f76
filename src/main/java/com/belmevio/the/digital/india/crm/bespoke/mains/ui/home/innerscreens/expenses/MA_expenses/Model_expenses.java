/*
 * Holds one expense as a text id, amount, date and comments plus a float index, each behind a
 * plain getter and setter. Adapter_expenses reads the four text fields to fill a row and to make
 * the edit call. The index reads 0.0 until setIndex runs, and the text fields read null until set.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.MA_expenses;

public class Model_expenses {

    private String COMMENTS ;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private String ID;

    public float getIndex() {
        return index;
    }

    public void setIndex(float index) {
        this.index = index;
    }

    private float index ;
    private String EXPENSE_AMOUNT ;
    private String  EXPENSE_DATE;




    public void setEXPENSE_AMOUNT(String EXPENSE_AMOUNT) {
        this.EXPENSE_AMOUNT = EXPENSE_AMOUNT;
    }

    public void setEXPENSE_DATE(String EXPENSE_DATE) {
        this.EXPENSE_DATE = EXPENSE_DATE;
    }

    public void setCOMMENTS(String COMMENTS) {
        this.COMMENTS = COMMENTS;
    }

    public String getEXPENSE_AMOUNT() {
        return EXPENSE_AMOUNT;
    }

    public String getEXPENSE_DATE() {
        return EXPENSE_DATE;
    }

    public String getCOMMENTS() {
        return COMMENTS;
    }

}
