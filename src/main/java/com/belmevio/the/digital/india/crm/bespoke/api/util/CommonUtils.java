/*
 * Static connectivity check; the private constructor throws an Error, so not even reflection can
 * create an instance.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommonUtils {
    private CommonUtils() {
        throw new Error("U will not able to instantiate it");
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both give false rather
        // than an exception.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
