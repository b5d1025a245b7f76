package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_dropped;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_alltelecallings.Model_tellecaling;

/**
 * One row of the dropped telecalling list: a telecalling with the reason it was dropped. Values
 * are stored as given.
 */
public class Model_dropped extends Model_tellecaling {

    private String REASON;

    public String getREASON() {
        return REASON;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }
}
