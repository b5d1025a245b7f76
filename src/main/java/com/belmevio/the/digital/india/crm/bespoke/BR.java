/*
 * Declares one data-binding variable id, _all, with value zero.
 */
package com.belmevio.the.digital.india.crm.bespoke;

public class BR {
  public static final int _all = 0;
}
