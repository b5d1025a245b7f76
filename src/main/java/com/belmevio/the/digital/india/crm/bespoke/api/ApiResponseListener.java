package com.belmevio.the.digital.india.crm.bespoke.api;

/**
 * Three outcomes. Only onApiSuccess carries a payload of type T; the other two carry text only.
 */
public interface ApiResponseListener<T> {
    void onApiSuccess(T data,String message);

    void onApiError(String message,String errorMsg);

    void onApiFailure(String t,String failureMessage);
}
