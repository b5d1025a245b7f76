/*
 * Checks that ApiCallBack sends each Retrofit outcome to one listener method, tagged with the name
 * it was built with: a successful response goes to onApiSuccess, a 500 goes to onApiError with the
 * error body's text, and an IOException goes to onApiFailure with its message. The listener
 * records each call as one string, so a single ordered list check covers all four cases.
 */
package com.belmevio.the.digital.india.crm.bespoke.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

public class ApiCallBackTest {

    private final List<String> got = new ArrayList<>();

    private final ApiCallBack<String> callBack = new ApiCallBack<>(new ApiResponseListener<String>() {
        @Override
        public void onApiSuccess(String data, String apiName) {
            got.add(apiName + " success " + data);
        }

        @Override
        public void onApiError(String message, String apiName) {
            got.add(apiName + " error " + message);
        }

        @Override
        public void onApiFailure(String message, String apiName) {
            got.add(apiName + " failure " + message);
        }
    }, "row_data", null);

    @Test
    public void successErrorAndFailureReachTheirListenerWithTheApiName() {
        callBack.onResponse(null, Response.success("body"));
        // A successful response with a null body must still reach onApiSuccess and pass null as
        // the data.
        callBack.onResponse(null, Response.success((String) null));
        callBack.onResponse(null, Response.error(500, ResponseBody.create("server down", MediaType.get("text/plain"))));
        callBack.onFailure(null, new IOException("no network"));
        assertEquals(List.of("row_data success body", "row_data success null",
                "row_data error server down", "row_data failure no network"), got);
    }
}
