/*
 * Holds the API base URL. Debug builds set it through Utils.server, and other builds leave it
 * null.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import com.belmevio.the.digital.india.crm.bespoke.BuildConfig;
import com.belmevio.the.digital.india.crm.bespoke.Utils;

public class AppUrl {


    public static String BASE_URL= null;

    static {
        if(BuildConfig.DEBUG)
            BASE_URL = Utils.server("http://www.backend.example/crm/api_v1/");
    }

}
