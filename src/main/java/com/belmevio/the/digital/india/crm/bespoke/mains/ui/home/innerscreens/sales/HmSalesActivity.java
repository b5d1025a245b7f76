package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Sales screen. from_where carries the customer ID when the screen is opened from a customer.
 */
public class HmSalesActivity extends AppCompatActivity {

    public static String from_where = "";
}
