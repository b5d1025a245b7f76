package com.belmevio.the.digital.india.crm.bespoke.api;

import android.content.Context;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit answer to an ApiResponseListener, tagged with the apiName the caller chose:
 * a 2xx answer goes to onApiSuccess (its body may be null), any other status to onApiError with
 * the error body's text, and a network or parse failure to onApiFailure.
 */
public class ApiCallBack<T> implements Callback<T> {

    private ApiResponseListener<T> listener;
    private String apiName;
    private Context context;

    public ApiCallBack(ApiResponseListener<T> listener, String apiName, Context context) {
        this.listener = listener;
        this.apiName = apiName;
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            listener.onApiSuccess(response.body(), apiName);
        } else {
            String error = response.message();
            try {
                if (response.errorBody() != null) {
                    error = response.errorBody().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            listener.onApiError(error, apiName);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        listener.onApiFailure(t.getMessage(), apiName);
    }
}
