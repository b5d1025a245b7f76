/*
 * Plays the same role as Add_Invoice but for estimates. The constructor gives the shared
 * sales-document form the label "Estimate" and this class's own line-item lists. The overrides
 * supply the estimate adapter and the addestimate save call.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Estimate_custom.Adapter_custom_field_estimate;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * New estimate, saved with addestimate; the form is Add_sales_document. The line items live in the
 * static lists below, which Adapter_custom_field_estimate reads.
 */
public class Add_estimate extends Add_sales_document {
    /**
     * These lists are static, so one set is shared by every Add_estimate instance and by
     * Adapter_custom_field_estimate.
     */
    public static ArrayList<String> description = new ArrayList<>();
    public static ArrayList<String> l_desc = new ArrayList<>();
    public static ArrayList<String> rate = new ArrayList<>();
    public static ArrayList<String> qty = new ArrayList<>();
    public static ArrayList<String> tax = new ArrayList<>();
    public static ArrayList<String> added_to = new ArrayList<>();
    /**
     * Unlike the other lists, this one holds Integer values rather than strings.
     */
    public static ArrayList<Integer> total_amount = new ArrayList<>();

    public Add_estimate() {
        super("Estimate", description, l_desc, rate, qty, tax, added_to, total_amount);
    }

    @Override
    RecyclerView.Adapter<?> new_adapter_lines() {
        // Uses the adapter from the Estimate_custom package, which is a different class from the
        // invoice adapter.
        return new Adapter_custom_field_estimate(Add_estimate.this);
    }

    @Override
    Call<ResponseBody> add(Service service, String VENDOR_ID, String STAFF_ID, String CUSTOMER_ID,
                           String DATE, String DUE_DATE, String ITEMS) {
        // Passes the arguments straight to addestimate in the same order and returns the
        // unexecuted Call.
        return service.addestimate(VENDOR_ID, STAFF_ID, CUSTOMER_ID, DATE, DUE_DATE, ITEMS);
    }
}
