/*
 * Builds a sample line-item array and, when the yes handler fires, posts a proposal form to the
 * addproposal endpoint with Retrofit. onCreate fills items_jsonArray with one JSON object and
 * appends two literal strings to the static items list. yes turns items_jsonArray into the ITEMS
 * form field, passes literal values for the other 22 fields, and calls addproposal. addproposal
 * logs most of its arguments, builds a Retrofit client and enqueues the request, so the reply is
 * handled later in a callback that shows the body's message in a toast.
 */
package com.belmevio.the.digital.india.crm.bespoke;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class Add extends AppCompatActivity {

    Spinner sp_related_to, sp_related_after;
    /**
     * Static, so one list is shared by every Add instance and outlives it; onCreate appends two
     * entries each time it runs, so the list grows with every creation.
     */
    public static ArrayList<String> items = new ArrayList<>();
    /**
     * Replaced wholesale by putDataIn_Items_JsonArray, so yes sends whatever array that method
     * built last.
     */
    JSONArray items_jsonArray = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);

        // A JSONException is only printed and onCreate carries on; items_jsonArray would then stay
        // empty, since the item is added to the array only after all its keys are set.
        try {
            putDataIn_Items_JsonArray();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // These strings use single quotes and unquoted keys; they are stored as raw text in items
        // and are not parsed here.
        String item1= "{LDESCRIPTION:'Many more',DESCRIPTION:'CRM software',ID: 27,QUANTITY: 1,TOTAL :1200.0,RATE: 1200.00,TAX: 0}";
        String item2= "{LDESCRIPTION:'Many more',DESCRIPTION:'CRM software',ID: 27,QUANTITY: 1,TOTAL :1200.0,RATE: 1200.00,TAX: 0}";
        items.add(item1);
        items.add(item2);
    }

    public void goback(View view) {

    }

    /**
     * Builds a fresh one-element array: an object with seven keys whose numbers are stored as
     * ints, so its JSON text carries values such as "QUANTITY":1 and "TOTAL":2900.
     */
    void putDataIn_Items_JsonArray() throws JSONException {

        // A new array on each call, so repeated calls do not pile up items.
        items_jsonArray = new JSONArray();
        JSONObject item;
        item = new JSONObject();
        // The long description is "L " prefixed to the text, giving "L test".
        item.put("LDESCRIPTION", "L "+"test");
        item.put("DESCRIPTION", "test");
        item.put("QUANTITY",1);
        item.put("TOTAL", 2900);
        item.put("RATE", 1200);
        item.put("TAX",1);
        item.put("ID", 7);
        items_jsonArray.put(item);
        Log.i("final_js_rep_Array", ""+items_jsonArray);
    }

    //=========================================================================================================
    // add  proposal (start) ==============================================================================
    //=========================================================================================================
    public void addproposal(String VENDOR_ID, String SUBJECT, String RELATED_TO, String LEAD_ID, String STATUS, String PURPOSAL_DATE,
                            String OPEN_TILL, String DISCOUNT_TYPE, String ASSIGNED_STAFF_ID, String PURPOSAL_TO, String ADDRESS, String CITY,
                            String STATE, String ZIPCODE, String COUNTRY, String EMAIL, String PHONE, String TAGS, String QTY_TYPE,
                            String ITEMS, String DISCOUNT, String ADJUSTMENT, String DISCOUNT_GROUP) {
        // Each argument becomes one form field of the same name; the arguments are passed by
        // position below, so their order must match Service.addproposal.
        Log.d("resp VENDOR_ID", "logincall, " +VENDOR_ID);
        Log.d("resp SUBJECT", "logincall, " +SUBJECT);
        Log.d("resp RELATED_TO", "logincall, " +RELATED_TO);

        Log.d("resp LEAD_ID", "logincall, " +LEAD_ID);
        Log.d("resp STATUS", "logincall, " +STATUS);
        Log.d("resp PURPOSAL_DATE", "logincall, " +PURPOSAL_DATE);

        Log.d("resp OPEN_TILL", "logincall, " +OPEN_TILL);
        Log.d("resp DISCOUNT_TYPE", "logincall, " +DISCOUNT_TYPE);
        Log.d("resp ASSIGNED_STAFF_ID", "logincall, " +ASSIGNED_STAFF_ID);

        Log.d("resp PURPOSAL_TO", "logincall, " +PURPOSAL_TO);
        Log.d("resp ADDRESS", "logincall, " +ADDRESS);
        Log.d("resp CITY", "logincall, " +CITY);

        Log.d("resp STATE", "logincall, " +STATE);
        Log.d("resp ZIPCODE", "logincall, " +ZIPCODE);
        Log.d("resp COUNTRY", "logincall, " +COUNTRY);

        Log.d("resp EMAIL", "logincall, " +EMAIL);
        Log.d("resp PHONE", "logincall, " +PHONE);

        Log.d("resp QTY_TYPE", "logincall, " +QTY_TYPE);
        Log.d("resp ITEMS", "logincall, " +ITEMS);
        Log.d("resp DISCOUNT", "logincall, " +DISCOUNT);
        Log.d("resp ADJUSTMENT", "logincall, " +ADJUSTMENT);




        // Without a converter the reply stays a raw ResponseBody; the relative path addproposal is
        // resolved against Utils.base_urlv1, which Retrofit requires to end with "/".
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Add.Service service = retrofit.create(Add.Service.class);
        Call<ResponseBody> call = service.addproposal(VENDOR_ID, SUBJECT, RELATED_TO, LEAD_ID, STATUS, PURPOSAL_DATE, OPEN_TILL,
                DISCOUNT_TYPE, ASSIGNED_STAFF_ID, PURPOSAL_TO, ADDRESS, CITY, STATE, ZIPCODE, COUNTRY, EMAIL, PHONE, TAGS, QTY_TYPE,
                ITEMS, DISCOUNT, ADJUSTMENT, DISCOUNT_GROUP);
        // enqueue returns at once; on Android, Retrofit delivers the callback on the main thread,
        // which the Toast calls below need.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // True only for status 200–299; only then is the body read.
                if (response.isSuccessful()) {
                    try {
                        // string() reads the whole body and closes it, so it can be read just
                        // once; a read or JSON parse failure drops into the catch below and is
                        // only logged.
                        String result = response.body().string();
                        Log.i("resp", "" + result);

                        JSONObject obj = new JSONObject(result);
                        // optString gives "" for a missing key, so a reply without "error" takes
                        // the else branch; a JSON boolean true also reads as "true".
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        String message = obj.optString("message");
                        if (error.equals("true")) {
                            Toast.makeText(Add.this, "" + message,
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(Add.this, "" + message,
                                    Toast.LENGTH_LONG).show();
                        }
                    }catch (Exception e){
                        Log.i("result_exception",""+e.getMessage());
                        e.printStackTrace();
                    }
                } else if (response.code() != 404) {
                    Log.d("Message" + response, "code..." + response.code() + " message..." +
                            response.message() + " body..." + response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network errors and cancellation; only the message is logged and the user
                // sees nothing.
                Log.i("result_t",""+t.getMessage());

            }
        });
    }
//=========================================================================================================
// add  proposal (end) ==============================================================================
//=========================================================================================================

    public interface Service {


        @FormUrlEncoded
        @Headers("Authkey: YOUR_AUTH_KEY")
        @POST("addproposal")
        Call<ResponseBody> addproposal(
                @Field("VENDOR_ID") String VENDOR_ID,
                @Field("SUBJECT") String SUBJECT,
                @Field("RELATED_TO") String RELATED_TO,
                @Field("LEAD_ID") String LEAD_ID,
                @Field("STATUS") String STATUS,
                @Field("PURPOSAL_DATE") String PURPOSAL_DATE,
                @Field("OPEN_TILL") String OPEN_TILL,

                @Field("DISCOUNT_TYPE") String DISCOUNT_TYPE,
                @Field("ASSIGNED_STAFF_ID") String ASSIGNED_STAFF_ID,
                @Field("PURPOSAL_TO") String PURPOSAL_TO,

                @Field("ADDRESS") String ADDRESS,
                @Field("CITY") String CITY,
                @Field("STATE") String STATE,

                @Field("ZIPCODE") String ZIPCODE,
                @Field("COUNTRY") String COUNTRY,
                @Field("EMAIL") String EMAIL,

                @Field("PHONE") String PHONE,
                @Field("TAGS") String TAGS,
                @Field("QTY_TYPE") String QTY_TYPE,

                @Field("ITEMS") String ITEMS,
                @Field("DISCOUNT") String DISCOUNT,
                @Field("ADJUSTMENT") String ADJUSTMENT,
                @Field("DISCOUNT_GROUP") String DISCOUNT_GROUP
        );
    }

    /**
     * Click handler, hence the View parameter; ""+items_jsonArray is the array's JSON text, which
     * is sent as ITEMS.
     */
    public void yes(View view) {
        addproposal("7", "test", "lead", "1", "", "11",
                "", "", "", "3",
                "", "", "", "",
                "", "someone@mail.example", "", "", "",
                ""+items_jsonArray, "1", "1", "1");
    }
}
