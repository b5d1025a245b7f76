/*
 * Callback through which a telecalling list item reports a click, passing the item, an int and a
 * boolean.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_alltelecallings.Model_tellecaling;

public interface ItemClickListnerTellecalling {
    void onClick(Model_tellecaling model_tellecaling, int topcheck, boolean check);


}
