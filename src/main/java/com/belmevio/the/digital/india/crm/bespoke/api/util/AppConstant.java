/*
 * Collects fixed string keys and names used across the app as compile-time constants.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util;

public class AppConstant {
    /**
     * Java copies these static final String values into callers at compile time. Renaming a
     * constant changes nothing at runtime, but changing its value changes the key string
     * everywhere it is used.
     */
    public static final String KEY_JWT_TOKEN = "token";
    public static final String STAFF = "staff";
    public static final String GET_ROW_DATA = "row_data";
    public static final String GET_CUSTOMER_DATA = "customer";
    public static final String GET_ROW_TELLECALLING = "row_telecalling";
    public static final String GET_CUST_FEEDBACK = "csst_feed";
    public static final String GET_VIEW_ROW_TELLECALLING = "view_row";
    public static final String GET_TASK_DATA = "get_task";
    public static final String DELETE_ROW_TASK = "delete_task";
    public static final String GET_ROW_LEAD = "get_lead";
    public static final String GET_ROW_PROPOSAL = "proposal";
    public static final String GET_STAFF_DATA = "staff_data";
    public static final String GET_SELLER_DATA = "seller_data";
    public static final String SAVE_INVOICE = "save_invoice";
}
