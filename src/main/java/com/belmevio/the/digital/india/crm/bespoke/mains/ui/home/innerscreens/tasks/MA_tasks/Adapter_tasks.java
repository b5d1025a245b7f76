/*
 * Shows one task per RecyclerView row, taking the task from the static list
 * HmTasksActivity.model_taskss and its staff choices from the JSON array
 * HmTasksActivity.arr_mytasks at the same index, so the two must stay aligned by position. Each
 * row has two spinners: picking a staff member posts an assignment, and picking a status posts a
 * TASK_STATUS update. Both requests go over Retrofit with the stored preference "ID" as the
 * vendor. The spinner tags hold the last position bound or sent, so that selection callbacks
 * raised by binding are ignored. The edit icon hands the task ID to the host activity's menu
 * method, and every bind and callback overwrites the model_tasks field.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.HmTasksActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@SuppressWarnings("ALL")
public class Adapter_tasks extends RecyclerView.Adapter<Adapter_tasks.MyViewHolder> {
    Context mContext;
    Model_tasks model_tasks;
    SharedPreferences sharedPreferences;
    String user_id = "";
    int count = 0;
    ProgressDialog progressDialog;

    /**
     * Only the context is kept; the list argument is unused, and rows are read from
     * HmTasksActivity.model_taskss. Taps on the edit icon act only when the context is an
     * HmTasksActivity.
     */
    public Adapter_tasks(Context mContext, ArrayList<Model_tasks> lst_tasks) {
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_tasks, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        model_tasks = HmTasksActivity.model_taskss.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_subject.setText(model_tasks.getSUBJECT());
        holder.tv_repeat.setText(model_tasks.getREPEAT_ON());
        // An empty priority hides only the icon, and tv_status is set only when a priority exists.
        if (model_tasks.getPRIORITY().equalsIgnoreCase("")) {
            holder.iv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setText(model_tasks.getPRIORITY());
            holder.iv_status.setVisibility(View.VISIBLE);
        }
        holder.tv_end.setText(model_tasks.getDUE_DATE());
        holder.tv_start.setText(model_tasks.getSTART_DATE());

        // Each row's own staff: the assign spinner's adapter is built on staff_name and its
        // listener indexes staff_id.
        ArrayList<String> staff_id = new ArrayList<>();
        ArrayList<String> staff_name = new ArrayList<>();
        ArrayList<String> staff_selected = new ArrayList<>();
        try {
            // Reads the task object at the same position in arr_mytasks. A missing "staff" key or
            // an index past the array's end throws; the exception is logged below, and the spinner
            // gets no fresh staff adapter.
            JSONObject jsonObject_task = HmTasksActivity.arr_mytasks.getJSONObject(position);
            JSONArray arr_staff = jsonObject_task.getJSONArray("staff");
            for (int i = 0; i < arr_staff.length(); i++) {

                // Missing id, name or selected keys read as "", so the three lists stay the same
                // length and index i means the same staff member in each.
                JSONObject jsonObject_staff = arr_staff.optJSONObject(i);
                staff_id.add(jsonObject_staff.optString("id"));
                staff_name.add(jsonObject_staff.optString("name"));
                staff_selected.add(jsonObject_staff.optString("selected"));
                // The adapter is rebuilt and reattached on every pass, so after the last pass the
                // spinner lists all the names. The inner search then selects the first entry whose
                // selected value is "1", or keeps the adapter's default selection when none is.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, staff_name);

                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // attaching data adapter to spinner
                holder.spinner_assigned_type.setAdapter(dataAdapter);

                // For example, selected values "0", "1", "1" select index 1, the first match.
                for (int j = 0; j < staff_selected.size(); j++) {
                    if (staff_selected.get(j).equals("1")) {
                        holder.spinner_assigned_type.setSelection(j);
                        break;
                    }

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("resp exception", "onBindViewHolder: " + e);

        }

        // A Spinner also calls onItemSelected for the selection set during layout or by
        // setSelection, not only for user taps: the position bound here is kept on the spinner and
        // a callback reporting it sends nothing.
        holder.spinner_assigned_type.setTag(holder.spinner_assigned_type.getSelectedItemPosition());
        // The listener is set after the tag, so the first callback for the bound selection finds
        // its position already stored.
        holder.spinner_assigned_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                if (Integer.valueOf(i).equals(holder.spinner_assigned_type.getTag())) return;
                // Storing the sent position means a later callback that repeats it, such as one
                // after a relayout, is skipped too.
                holder.spinner_assigned_type.setTag(i);
                Log.v("SpinnerSelected Item", "" + holder.spinner_assigned_type.getSelectedItem());
                // The row model is read again because the shared field may hold another row by the
                // time the user picks.
                model_tasks = HmTasksActivity.model_taskss.get(position);
                // The staff id is taken from this row's list at the spinner index i.
                assigntask(model_tasks.getID() + "", sharedPreferences.getString("ID", "") + "", staff_id.get(i) + "");
                Log.v("Clicked position", "" + position);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", "" + holder.spinner_assigned_type.getSelectedItem());
            }
        });

        // Index 0 is a blank entry, and the order matters: both the position mapping below and the
        // value sent on a pick depend on it.
        List<String> statuses = new ArrayList<String>();
        statuses.add("");
        statuses.add("PENDING");
        statuses.add("PROGRESS");
        statuses.add("TESTING");
        statuses.add("FEEDBACK");
        statuses.add("COMPLETE");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, statuses);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        holder.sp_status.setAdapter(dataAdapter);
        // Maps TASK_STATUS to its list index; for instance, "FEEDBACK" ends at 4. The comparison
        // is case-sensitive, so any unlisted value, such as "pending", keeps 0 and shows the blank
        // entry.
        int spinnerPosition = 0;
        if (model_tasks.getTASK_STATUS().equals("")) {
            spinnerPosition = 0;
        } else if (model_tasks.getTASK_STATUS().equals("TESTING")) {
            spinnerPosition = 3;
        }

        if (model_tasks.getTASK_STATUS().equals("PROGRESS")) {
            spinnerPosition = 2;
        }

        if (model_tasks.getTASK_STATUS().equals("PENDING")) {
            spinnerPosition = 1;
        }

        if (model_tasks.getTASK_STATUS().equals("FEEDBACK")) {
            spinnerPosition = 4;
        }

        if (model_tasks.getTASK_STATUS().equals("COMPLETE")) {
            spinnerPosition = 5;
        }
        // Select the entry matching the task status
        holder.sp_status.setSelection(spinnerPosition);
        holder.sp_status.setTag(spinnerPosition);
        // As with the assign spinner, the callback for the bound position sends nothing; a user's
        // pick sends its status, the blank entry "".
        holder.sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The tag holds a boxed Integer, so the check compares values with equals.
                if (Integer.valueOf(i).equals(holder.sp_status.getTag())) return;
                holder.sp_status.setTag(i);
                Log.v("SpinnerSelected Item", "" + holder.sp_status.getSelectedItem());
                Log.v("Clicked position", "" + i);
                model_tasks = HmTasksActivity.model_taskss.get(position);
                // Sends the picked entry's text; for example, picking index 5 sends "COMPLETE".
                // The preference "ID" defaults to "" when absent.
                updateanystatus(model_tasks.getID() + "", sharedPreferences.getString("ID", "") + "", holder.sp_status.getSelectedItem() + "");


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", "" + holder.sp_status.getSelectedItem());
            }
        });
        // Passes only the task ID, and taps do nothing when the context is not an HmTasksActivity.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_tasks = HmTasksActivity.model_taskss.get(position);
                if (mContext instanceof HmTasksActivity) {
                    ((HmTasksActivity) mContext).menu(model_tasks.getID() + "");
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count follows model_taskss alone, so arr_mytasks needs at least as many entries,
        // or the staff lookups for the extra rows throw and are logged.
        return HmTasksActivity.model_taskss.size();
    }

    /**
     * Posts a generic field update: table mst_task, column TASK_STATUS, set to VALUE. A message is
     * shown only when type is "success". A 401 is not logged; a network failure is shown.
     */
    public void updateanystatus(String ID, String VENDOR_ID, String VALUE) {

        Log.d("resp", "updateanystatus: " + ID);
        Log.d("resp", "updateanystatus: " + VENDOR_ID);
        Log.d("resp", "updateanystatus: " + VALUE);
        // A new Retrofit instance is built on every call with no converter, so the reply is read
        // as a raw ResponseBody and parsed with org.json by hand.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Service service = retrofit.create(Service.class);
        // The table and column names are fixed here; only the ID, the vendor and VALUE vary.
        Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "mst_task", "TASK_STATUS", VALUE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Reading the body consumes it. JSON errors or a non-JSON reply are
                        // printed and swallowed, and nothing is shown. Missing type or message
                        // keys read as "", so a reply without a type shows no message.
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        if (type.equals("success")) {
                            Toast.makeText(mContext, "" + message, Toast.LENGTH_SHORT).show();

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.code() != 401) {

                    // For non-2xx replies Retrofit's body() is null, so this logs "body...null".
                    Log.d("Message", "code..." + response.code() + " message..." + response.message()
                            + " body..." + response.body());
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // onFailure covers network errors and cancelled calls, not HTTP error codes, which
                // reach onResponse instead.
                Toast.makeText(mContext, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uses HmTasksActivity.Service rather than the local interface. A "success" reply triggers no
     * visible action; a network failure is shown.
     */
    public void assigntask(String ID, String VENDOR_ID, String staff_id) {
        // Arguments go to HmTasksActivity.Service.assigntask in vendor, task, staff order. Each is
        // prefixed with "", so a null becomes the text "null".
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        HmTasksActivity.Service service = retrofit.create(HmTasksActivity.Service.class);

        Call<ResponseBody> call = service.assigntask("" + VENDOR_ID, "" + ID, "" + staff_id);
        call.enqueue(new Callback<ResponseBody>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                // Parse errors are printed and swallowed, and non-2xx codes other than 401 are
                // logged, as in updateanystatus.
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        if (type.equals("success")) {

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.code() != 401) {

                    Log.d("Message", "code..." + response.code() + " message..." + response.message()
                            + " body..." + response.body());
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Toast.makeText(mContext, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Describes a form-encoded POST to updateanystatus relative to Utils.base_urlv1. The five
     * field names are sent exactly as written, so they must match what the server reads.
     */
    public interface Service {

        @SuppressLint("NewApi")
        @FormUrlEncoded
        @POST("updateanystatus")
        Call<ResponseBody> updateanystatus(
                @Field("ID") String ID,
                @Field("VENDOR_ID") String VENDOR_ID,
                @Field("TABLE") String TABLE,
                @Field("NAME") String NAME,
                @Field("VALUE") String VALUE
        );


    }

    /**
     * Holds each row's views, found once per inflated item_hm_viewall_tasks layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_subject, tv_status, tv_repeat, tv_start, tv_end;
        ImageView iv_edit, iv_status;
        Spinner spinner_assigned_type, sp_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_repeat = itemView.findViewById(R.id.tv_repeat);
            tv_start = itemView.findViewById(R.id.tv_start);
            tv_end = itemView.findViewById(R.id.tv_end);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            spinner_assigned_type = itemView.findViewById(R.id.spinner_assigned_type);
            sp_status = itemView.findViewById(R.id.sp_status);
        }
    }

}
