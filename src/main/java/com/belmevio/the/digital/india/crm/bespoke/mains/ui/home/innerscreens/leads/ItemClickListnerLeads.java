/*
 * Callback for a lead row tap that receives the lead, its position and whether the press was long.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads.Model_leads;

public interface ItemClickListnerLeads {

    void onClick(Model_leads model_leads, int position,boolean isLongClick);

}
