package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads;

import androidx.appcompat.app.AppCompatActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Leads screen.
 */
public class HmLeadsActivity extends AppCompatActivity {

    public interface Service {

        @FormUrlEncoded
        @POST("vendor_staff")
        Call<ResponseBody> vendor_staff(@Field("VENDOR_ID") String VENDOR_ID,
                                        @Field("STAFF_ID") String STAFF_ID);

        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(@Field("ID") String ID,
                                           @Field("VENDOR_ID") String VENDOR_ID,
                                           @Field("TABLE") String TABLE,
                                           @Field("NAME") String NAME,
                                           @Field("VALUE") String VALUE);
    }
}
