/*
 * Callback for a customer row that hands over its Model_customer, its list position and a boolean
 * flag.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.Model_adapter_customer.Model_customer;

public interface ItemClickListner {

    public  void onClick(final Model_customer model_customer, final int position, boolean flag);

}
