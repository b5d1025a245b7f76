package com.belmevio.the.digital.india.crm.bespoke;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Base URLs of the backend, a connectivity check and the follow-up forms' date and time pickers. The backend's root is the one setting that
 * points the app at its server: the system property {@code crm.server} (e.g.
 * {@code http://127.0.0.1:8080/}) replaces {@link #SERVER} in every URL, AppUrl's included.
 */
public class Utils {
    public static final String SERVER = "http://www.backend.example/";

    public static String base_url = server(SERVER + "crm/api/");
    public static String base_url1 = server(SERVER + "crm/api1/");
    public static String base_urlv1 = server(SERVER + "crm/api_v1/");

    public static String server(String url) {
        String root = System.getProperty("crm.server");
        return root == null ? url : url.replace(SERVER, root.endsWith("/") ? root : root + "/");
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Hands on the value a follow-up picker sends to the server. */
    public interface Picked {
        void picked(String value);
    }

    /** A time picker from now: shows HH:mm in shown and hands on H:m:00. */
    public static void pickFollowUpTime(Context context, final TextView shown, final Picked picked) {
        final Calendar c = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                shown.setText(String.format("%02d:%02d", hourOfDay, minute));
                picked.picked(hourOfDay + ":" + minute + ":" + "00");
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), false).show();
    }

    /** A date picker from today on: shows d-M-yyyy in shown and hands on yyyy-M-d. */
    public static void pickFollowUpDate(Context context, final TextView shown, final Picked picked) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                shown.setText((dayOfMonth) + "-" + (monthOfYear + 1) + "-" + year);
                picked.picked(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
