package com.belmevio.the.digital.india.crm.bespoke.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Gson-converting Retrofit service on AppUrl.BASE_URL that ApiManager's calls go
 * through.
 */
public class ApiClient {

    private Context mContext;

    public ApiClient(Context context) {
        this.mContext = context;
    }

    /**
     * Every caller passes false for isToken. Nothing in the app saves a token
     * (AppConstant.KEY_JWT_TOKEN), so no header is added either way.
     */
    public static ApiInterface current(Context context, boolean isToken) {
        Gson gson = new GsonBuilder().setLenient().create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppUrl.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        return retrofit.create(ApiInterface.class);
    }
}
