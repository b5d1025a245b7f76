/*
 * Reports a call's outcome as data, error or failure, each with its API name.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

public interface ApiResponseListener<T> {
    void onApiSuccess(T data,String apiName);

    void onApiError(String message,String apiName);

    void onApiFailure(String failureMessage,String apiName);
}
