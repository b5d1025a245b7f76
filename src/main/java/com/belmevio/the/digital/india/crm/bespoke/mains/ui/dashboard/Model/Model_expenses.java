/*
 * Holds nine String values for one record, each read and written through its own getter and
 * setter. No method checks, converts or combines them, and every value stays null until its setter
 * is called. Instances share no state and need no call order.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model;

public class Model_expenses {

    private String ID;
    private String TYPE;
    private String VENDOR_ID;
    private String STAFF_ID;
    private String COMMENTS;
    /**
     * The amount is kept as text and is never parsed here, so a caller that sums amounts must
     * parse each one and handle null, empty or non-numeric text itself.
     */
    private String EXPENSE_AMOUNT;
    private String EXPENSE_DATE;
    private String DATE_ADDED;
    private String DELETED;

  public String getID() {
    return ID;
  }

  public String getTYPE() {
    return TYPE;
  }

  public String getVENDOR_ID() {
    return VENDOR_ID;
  }

  public String getSTAFF_ID() {
    return STAFF_ID;
  }

  public String getCOMMENTS() {
    return COMMENTS;
  }

  public String getEXPENSE_AMOUNT() {
    return EXPENSE_AMOUNT;
  }

  public String getEXPENSE_DATE() {
    return EXPENSE_DATE;
  }

  public String getDATE_ADDED() {
    return DATE_ADDED;
  }

  public String getDELETED() {
    return DELETED;
  }

  public void setID(String ID) {
    this.ID = ID;
  }

  public void setTYPE(String TYPE) {
    this.TYPE = TYPE;
  }

  public void setVENDOR_ID(String VENDOR_ID) {
    this.VENDOR_ID = VENDOR_ID;
  }

  public void setSTAFF_ID(String STAFF_ID) {
    this.STAFF_ID = STAFF_ID;
  }

  public void setCOMMENTS(String COMMENTS) {
    this.COMMENTS = COMMENTS;
  }

  public void setEXPENSE_AMOUNT(String EXPENSE_AMOUNT) {
    this.EXPENSE_AMOUNT = EXPENSE_AMOUNT;
  }

  public void setEXPENSE_DATE(String EXPENSE_DATE) {
    this.EXPENSE_DATE = EXPENSE_DATE;
  }

  public void setDATE_ADDED(String DATE_ADDED) {
    this.DATE_ADDED = DATE_ADDED;
  }

  public void setDELETED(String DELETED) {
    this.DELETED = DELETED;
  }
}
