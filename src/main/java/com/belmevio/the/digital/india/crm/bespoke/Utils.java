package com.belmevio.the.digital.india.crm.bespoke;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Base URLs of the backend and a connectivity check. The backend's root is the one setting that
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
}
