/*
 * Shows one blocking progress dialog at a time through static methods that share a single
 * ProgressDialog field. show opens it, changeDialogMessage updates its text while it is visible,
 * and dismiss closes it and clears the field. Each show closes any earlier dialog first, so
 * repeated calls replace the dialog rather than stack new ones.
 */
package com.belmevio.the.digital.india.crm.bespoke.api.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import com.belmevio.the.digital.india.crm.bespoke.R;

public class ProgressDialogUtils {
    /**
     * Holds the last dialog created, from whichever context was passed in last.
     */
    private static ProgressDialog progressDialog;

    public ProgressDialogUtils() {
        throw new Error("U will not able to instantiate it");
    }

    public static void show(Context context) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // API 23 and up get the Material light dialog theme; older releases fall back to the
            // Holo light theme.
            int style = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? android.R.style.Theme_Material_Light_Dialog : ProgressDialog.THEME_HOLO_LIGHT;
            progressDialog = new ProgressDialog(context, style);
            progressDialog.setMessage(context.getResources().getString(R.string.please_wait_));
            // Not cancelable, so the user cannot close it with back or an outside tap, and dismiss
            // must be called when the work ends.
            progressDialog.setCancelable(false);
            progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void show(Context context, String message) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            int style = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? android.R.style.Theme_Material_Light_Dialog : ProgressDialog.THEME_HOLO_LIGHT;
            progressDialog = new ProgressDialog(context, style);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void changeDialogMessage(String message) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.setMessage(message);
    }

    public static void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }
}
