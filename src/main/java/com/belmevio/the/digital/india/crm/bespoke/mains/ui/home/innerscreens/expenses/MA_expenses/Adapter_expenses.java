/*
 * Shows one expense per row with its amount, comment and date, read from the static
 * HmExpensesActivity.model_expenses list. Each row also has a staff spinner built from the "staff"
 * array of the entry at the same position in HmExpensesActivity.arr_expenses. When the user picks
 * a different staff member, updateanystatus sends the expense id, the stored "ID" preference and
 * the chosen staff id through the Service interface declared in Adapter_tasks. The edit icon hands
 * the row's values back to HmExpensesActivity.edit, and rows must be rebound after the static data
 * changes, since both structures are read by position at bind and click time.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.MA_expenses;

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

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.HmExpensesActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks.Adapter_tasks;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists expenses from HmExpensesActivity.model_expenses. Each row has a staff spinner fed from the
 * same position in arr_expenses.
 */
public class Adapter_expenses extends RecyclerView.Adapter<Adapter_expenses.MyViewHolder> {

    Context mContext;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String user_id = "";
    int count = 0;
    Model_expenses model_expenses;

    public Adapter_expenses(Context mContext, ArrayList<Model_expenses> feedModel1) {
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewall_expenses, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The shared model_expenses field is overwritten by every bind and every click, so the
        // listeners below fetch the entry again at their own position rather than rely on this
        // field.
        model_expenses = HmExpensesActivity.model_expenses.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);


        holder.tv_amount.setText(model_expenses.getEXPENSE_AMOUNT());
        holder.tv_comment.setText(model_expenses.getCOMMENTS());
        holder.tv_date.setText(model_expenses.getEXPENSE_DATE());




        // This row's own staff lists, which its spinner adapter and listener read.
        ArrayList<String> staff_id = new ArrayList<>();
        ArrayList<String> staff_name = new ArrayList<>();
        ArrayList<String> staff_selected = new ArrayList<>();
        // The position the spinner is bound with (0 unless an entry is flagged below).
        holder.spinner_expense_type.setTag(0);
        try {
            // arr_expenses must line up index for index with model_expenses. A missing entry or
            // "staff" array throws into the catch, and an empty array skips setAdapter. Either way
            // the spinner keeps its previous adapter.
            JSONObject jsonObject_expense = HmExpensesActivity.arr_expenses.getJSONObject(position);

            JSONArray arr_staff = jsonObject_expense.getJSONArray("staff");
            // Each pass sets a fresh ArrayAdapter on the same growing staff_name list, so after
            // the loop the spinner shows every name. The inner scan picks the first entry flagged
            // "1" seen so far. With flags "0","1","1", the first pass selects nothing and the tag
            // stays 0, the second selects 1, and the third finds 1 again, so the row ends at
            // position 1.
            for (int i = 0; i < arr_staff.length(); i++) {
                // A non-object element gives null here and the next line throws into the catch,
                // leaving the lists with only the entries before it.
                JSONObject jsonObject_staff = arr_staff.optJSONObject(i);
                staff_id.add(jsonObject_staff.optString("id"));
                staff_name.add(jsonObject_staff.optString("name"));
                Log.d("resp staff_name", "onBindViewHolder: "+staff_name);
                // optString yields an empty string when "selected" is absent, which never equals
                // "1", so that entry is never preselected.
                staff_selected.add(jsonObject_staff.optString("selected"));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, staff_name);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.spinner_expense_type.setAdapter(dataAdapter);
                // preselect the staff entry flagged as selected
                for (int j = 0; j < staff_selected.size(); j++) {

                    if (staff_selected.get(j).equals("1")) {
                        holder.spinner_expense_type.setSelection(j);
                        holder.spinner_expense_type.setTag(j);
                        break;
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();

            Log.d("resp exception", "onBindViewHolder: "+e);
        }
        // Spinner also reports its first selection after setAdapter. That report carries the
        // bound position kept in the tag and is skipped, so only a user's choice sends an update.
        holder.spinner_expense_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
                // The tag holds a boxed Integer from setTag, so equals compares values. If the row
                // is bound with tag 1, the first callback at pos 1 returns here. A user pick of 2
                // moves the tag to 2 and sends an update, and choosing 1 again later sends another
                // update because the tag is then 2.
                if (Integer.valueOf(pos).equals(holder.spinner_expense_type.getTag())) return;
                holder.spinner_expense_type.setTag(pos);

                Log.v("SpinnerSelected Item", holder.spinner_expense_type.getSelectedItem() + "");
                Log.v("Clicked position", position + "");
                model_expenses = HmExpensesActivity.model_expenses.get(position);
                // pos indexes this row's staff_id list. The stored "ID" preference goes in as the
                // VENDOR_ID argument.
                updateanystatus(model_expenses.getID() + "", sharedPreferences.getString("ID", "") + "", staff_id.get(pos) + "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", holder.spinner_expense_type.getSelectedItem() + "");
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_expenses = HmExpensesActivity.model_expenses.get(position);
                // Joining each getter result with an empty string turns a null value into the text
                // "null" in the edit call.
                if (mContext instanceof HmExpensesActivity) {

                    ((HmExpensesActivity) mContext).edit(model_expenses.getID() + "",
                            model_expenses.getEXPENSE_AMOUNT() + "", model_expenses.getEXPENSE_DATE() + "", model_expenses.getCOMMENTS() + "","expenses");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows model_expenses only, and arr_expenses is read at the same
        // positions.
        return HmExpensesActivity.model_expenses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularFillableLoaders circularFillableLoaders1;
        ImageView iv_status, iv_edit;
        Spinner spinner_expense_type;
        TextView tv_amount, tv_comment, tv_date;

        public MyViewHolder(View view) {
            super(view);
            iv_edit = view.findViewById(R.id.iv_edit);
            tv_date = view.findViewById(R.id.tv_date);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_amount = view.findViewById(R.id.tv_amount);
            spinner_expense_type = view.findViewById(R.id.spinner_expense_type);

        }
    }

    /**
     * Sends one staff change for an expense, with ID, VENDOR_ID and VALUE around the fixed strings
     * "dtl_expenses" and "STAFF_ID" as the third and fourth service arguments. Retrofit is rebuilt
     * on each call without a converter factory, which works because the call returns the raw
     * ResponseBody.
     */
    public void updateanystatus(String ID, String VENDOR_ID, String VALUE) {
        Log.d("resp", "updateanystatus: " + ID);
        Log.d("resp", "updateanystatus: " + VENDOR_ID);
        Log.d("resp", "updateanystatus: " + VALUE);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Adapter_tasks.Service service = retrofit.create(Adapter_tasks.Service.class);
        Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "dtl_expenses", "STAFF_ID", VALUE);
        // enqueue runs the request off the main thread and, on Android, delivers the callback on
        // the main thread, so this method returns before any answer arrives.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once. A non-JSON body makes the JSONObject
                        // constructor throw into the catch, where the error is only printed.
                        String result = response.body().string();
                        Log.i("result", result + "");
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // Nothing in this callback touches the rows, so the spinner keeps the
                        // user's pick whatever the server answers.
                        if (type.equals("success")) {

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (response.code() == 401) {

                } else {
                    // Error responses carry a null body(), so the logged body reads "null", and
                    // the detail is only in the code and message.
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
