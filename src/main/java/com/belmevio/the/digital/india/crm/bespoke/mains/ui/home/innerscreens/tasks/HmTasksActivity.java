package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks;

import androidx.appcompat.app.AppCompatActivity;

import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks.Model_tasks;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Tasks screen. model_taskss and arr_mytasks hold the listed tasks, row by row, for Adapter_tasks.
 */
public class HmTasksActivity extends AppCompatActivity {

    public static ArrayList<Model_tasks> model_taskss = new ArrayList<>();
    public static JSONArray arr_mytasks = new JSONArray();

    public void menu(String ID) {
        // The tasks screen fills this in: the actions for the task with this ID.
    }

    public interface Service {

        @FormUrlEncoded
        @POST("assigntask")
        Call<ResponseBody> assigntask(@Field("VENDOR_ID") String VENDOR_ID,
                                      @Field("ID") String ID,
                                      @Field("STAFF_ID") String STAFF_ID);
    }
}
