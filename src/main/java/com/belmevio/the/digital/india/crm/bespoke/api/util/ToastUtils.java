/*
 * Shows short or long toasts through static helpers; constructing the class throws an Error.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private ToastUtils() {
        throw new Error("U will not able to instantiate it");
    }

    /**
     * Skips any message that StringUtils.isBlank rejects, so empty text shows nothing; the long
     * variant has no such check.
     */
    public static void showToastShort(Context context, String message) {
        if (!StringUtils.isBlank(message))
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
