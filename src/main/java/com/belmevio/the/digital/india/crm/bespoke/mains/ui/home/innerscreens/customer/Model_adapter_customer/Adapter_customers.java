/*
 * Builds each customer row from two static sources in HmCustomersActivity. model_customer supplies
 * text and flags, and arr_customers supplies the staff and source choices for each row. Row taps
 * go to the host activity. Checkbox changes keep the shared clickList of selected IDs and notify
 * the ItemClickListner. Spinner picks post a field update to the server through updateanystatus or
 * updateanysource. Each spinner's tag holds the position it was bound with, so its listener can
 * tell the bind's own selection from a user choice.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.Model_adapter_customer;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.HmCustomersActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.ItemClickListner;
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
 * Customer list adapter. Row i is built from HmCustomersActivity.model_customer at i and
 * HmCustomersActivity.arr_customers at i, so both must be in the same order. The constructor's list
 * argument is not kept, and the count follows model_customer.
 */
public class Adapter_customers extends RecyclerView.Adapter<Adapter_customers.MyViewHolder> {
    /**
     * Shared scratch reference that each bind and each listener overwrites. The listeners reload
     * it from the list at their own position before reading it.
     */
    Model_customer model_customer;
    Context mContext;
    SharedPreferences sharedPreferences;
    String user_id="";
    ProgressDialog progressDialog;
    int count=0;
    /**
     * Told of every check and uncheck, after clickList has been updated.
     */
    ItemClickListner itemClickListner;

    public Adapter_customers(Context mContext, ArrayList<Model_customer> model_customers, ItemClickListner itemClickListner) {
        this.mContext = mContext;
        this.itemClickListner = itemClickListner;
    }


    @Override
    public Adapter_customers.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewallcustomer, parent, false);
        return new Adapter_customers.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Adapter_customers.MyViewHolder holder, final int position) {
        // Local copy taken at bind time. The checkbox listener reports this object, even though
        // the shared field changes under it.
        Model_customer modelCust = HmCustomersActivity.model_customer.get(position);

        model_customer = HmCustomersActivity.model_customer.get(position);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_date.setText(model_customer.getDATE_ADDED());
        holder.txt_name.setText(model_customer.getNAME());
        holder.txt_email.setText(model_customer.getEMAIL());
        holder.txt_phone.setText(model_customer.getPHONE());
        // Concatenation writes a null company as "Company: null". An ID of "42" shows as "#42".
        holder.txt_company.setText("Company: "+model_customer.getCOMPANY());
        holder.tv_order.setText("#"+model_customer.getID());
        holder.tv_contact.setText((model_customer.getCONTACT_NUMBER()));
        holder.tv_follow.setText((model_customer.getFOLLOW_UP()));
        // Shows and checks the box. If the box is already checked, setChecked(true) is no change,
        // so no listener fires and nothing is added again. Returning false reports the long click
        // as not consumed.
        holder.ll_click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                holder.cb.setVisibility(View.VISIBLE);
                holder.cb.setChecked(true);
                return false;
            }
        });
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                model_customer = HmCustomersActivity.model_customer.get(position);

                // Each check adds the ID and each uncheck removes it. Check, uncheck, check
                // therefore leaves the ID listed once.
                if(holder.cb.isChecked()){
                    HmCustomersActivity.clickList.add(model_customer.getID());
                    Log.e("TAG", "onCheckedChanged: "+HmCustomersActivity.clickList );

                }
                else if(!holder.cb.isChecked()){
                    HmCustomersActivity.clickList.remove(model_customer.getID());
                    Log.e("TAG", "onCheckedChangedRemove: "+HmCustomersActivity.clickList );

                }

                itemClickListner.onClick(modelCust, position,isChecked);


            }
        });




// getGROUPS_NAME must not be Java null. When it is the literal text "null", the label is not set
// and keeps the text it had.
if (!model_customer.getGROUPS_NAME().equals("null")){
    holder.tv_groups.setText((model_customer.getGROUPS_NAME()));

        }
        // Same rule as the sources list: only "1" is active.
        if (model_customer.getACTIVE().equals("1")) {
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        } else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);
        }


        // Every row tap passes the customer ID as a string and reaches the activity only when the
        // context is an HmCustomersActivity.
        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_customer = HmCustomersActivity.model_customer.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).viewCustomer(""+model_customer.getID());
                }
            }
        });
        holder.tv_add_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_customer = HmCustomersActivity.model_customer.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).add(""+model_customer.getID());
                }
            }
        });
        // Active label sends "0", inactive label sends "1", so a tap requests the opposite state.
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_customer = HmCustomersActivity.model_customer.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).update(""+model_customer.getID(),"0");
                }
            }
        });
        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_customer = HmCustomersActivity.model_customer.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).update(""+model_customer.getID(),"1");
                }
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_customer = HmCustomersActivity.model_customer.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).menu(""+model_customer.getID());
                }
            }
        });

        // Each row has its own lists: id, name and selected run in parallel for the staff spinner,
        // and id1, name1 and selected1 for the source spinner. The row's spinner listeners look up
        // the chosen id in them at selection time.
        final ArrayList<String> id = new ArrayList<String>(), name = new ArrayList<String>(), selected = new ArrayList<String>();
        final ArrayList<String> id1 = new ArrayList<String>(), name1 = new ArrayList<String>(), selected1 = new ArrayList<String>();
        // Any failure while building the spinners is only logged, and the bind goes on to attach
        // the listeners. Causes include arr_customers being shorter than the list, a missing "staff"
        // or "source" key, or a non-object entry. If "staff" fails, the source spinner is not
        // rebuilt for this bind.
        try {
            JSONObject jsonObject_customer= HmCustomersActivity.arr_customers.getJSONObject(position);


            // index 0 of each spinner is the "Select" placeholder
            JSONArray arr_staff = jsonObject_customer.getJSONArray("staff");
            id.add("");name.add("Select");selected.add("");
            // The adapter is rebuilt and set on every pass, so after the loop the spinner holds
            // the full list, selected at the first entry marked "1". Staff [{id 7, A, 0}, {id 9,
            // B, 1}] gives names Select, A, B and ids "", 7, 9, with selection 2. An empty staff
            // array sets no adapter at all. When no entry is "1", setSelection is never called.
            for (int i = 0; i < arr_staff.length(); i++) {
                JSONObject jsonObject_staff = arr_staff.optJSONObject(i);
                {
                    id.add(jsonObject_staff.optString("id"));
                    name.add(jsonObject_staff.optString("name"));
                    selected.add(jsonObject_staff.optString("selected"));
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, name);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.spinner_staff.setAdapter(dataAdapter);
                    for (int j = 0; j < selected.size(); j++) {
                        if (selected.get(j).equals("1")) {
                            holder.spinner_staff.setSelection(j);
                            break;
                        }
                    }
                }
            }
            // The position the row is bound with, which its listener does not send.
            holder.spinner_staff.setTag(holder.spinner_staff.getSelectedItemPosition());

            // Built the same way as staff, but in its own lists, so a source position maps to a
            // source id.
            JSONArray arr_source = jsonObject_customer.getJSONArray("source");
            id1.add("");name1.add("Select");selected1.add("");
            for (int i = 0; i < arr_source.length(); i++) {
                JSONObject jsonObject_source = arr_source.optJSONObject(i);
                {
                    id1.add(jsonObject_source.optString("id"));
                    name1.add(jsonObject_source.optString("name"));
                    selected1.add(jsonObject_source.optString("selected"));
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, name1);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.spinner_source.setAdapter(dataAdapter);
                    for (int j = 0; j < selected1.size(); j++) {
                        if (selected1.get(j).equals("1")) {
                            holder.spinner_source.setSelection(j);
                            break;
                        }
                    }
                }
            }
            // Stores the bound source position, as for staff, so its listener can skip the bind's
            // own selection.
            holder.spinner_source.setTag(holder.spinner_source.getSelectedItemPosition());
        } catch (Exception e) {
             e.printStackTrace();
            Log.d("resp exception", "onBindViewHolder: "+e);
        }

        // Attached after the adapters and tags are set. The first callback, which reports the
        // bound position, matches the tag and returns early.
        holder.spinner_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int pos, long i) {
                // The selection made while binding is not the user's: it sends nothing.
                if (Integer.valueOf(pos).equals(holder.spinner_source.getTag())) return;
                // The tag moves to each new pick before anything is sent. Example: bound at 2, the
                // user picks 3 (tag 3, sent), then back to 2. That 2 differs from tag 3 and is
                // sent. Without this update the return to 2 would be dropped.
                holder.spinner_source.setTag(pos);
                // Picking the placeholder sends nothing but still moves the tag. Any entry whose
                // name is exactly "Select" is skipped the same way.
                if (!holder.spinner_source.getSelectedItem().equals("Select")){

                    model_customer = HmCustomersActivity.model_customer.get(position);

                    // Sends the customer ID, the stored preference "ID" (empty when absent) and
                    // the source id at the same index as the picked name.
                    updateanysource(""+model_customer.getID(), ""+sharedPreferences.getString("ID",""),""+id1.get(pos));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item", ""+holder.spinner_staff.getSelectedItem());
            }
        });
        // Mirror of the source listener, but it sends the staff id through updateanystatus.
        holder.spinner_staff.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int pos, long i) {
                if (Integer.valueOf(pos).equals(holder.spinner_staff.getTag())) return;
                holder.spinner_staff.setTag(pos);
                if (!holder.spinner_staff.getSelectedItem().equals("Select")){

                    model_customer = HmCustomersActivity.model_customer.get(position);
                    updateanystatus(""+model_customer.getID(), ""+sharedPreferences.getString("ID",""),""+id.get(pos));

                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item", ""+holder.spinner_staff.getSelectedItem());
            }
        });

    }

    @Override
    public int getItemCount() {
        return HmCustomersActivity.model_customer.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        Spinner spinner_source;
        Spinner spinner_staff;
        TextView tv_status;
        TextView txt_name;
        TextView txt_email;
        TextView txt_phone;
        TextView txt_company,tv_contact,tv_order,tv_date,tv_view;
        TextView lead_count;
        ImageView iv_status,iv_edit;
        TextView tv_active;
        TextView tv_inactive;
        TextView tv_groups,tv_follow,tv_add_follow;
        LinearLayout ll_click;
        CheckBox cb;
        CircularFillableLoaders circularFillableLoaders1;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_view= itemView.findViewById(R.id.tv_view);
            spinner_source = itemView.findViewById(R.id.spinner_source);
            spinner_staff = itemView.findViewById(R.id.spinner_staff);
            tv_status= itemView.findViewById(R.id.tv_status);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_email= itemView.findViewById(R.id.txt_email);
            txt_phone= itemView.findViewById(R.id.txt_phone);
            txt_company= itemView.findViewById(R.id.txt_company);
            tv_contact= itemView.findViewById(R.id.tv_contact);
            tv_order= itemView.findViewById(R.id.tv_order);
            tv_date= itemView.findViewById(R.id.tv_date);
            iv_status= itemView.findViewById(R.id.iv_status);
            iv_edit= itemView.findViewById(R.id.iv_edit);
            tv_active = itemView.findViewById(R.id.tv_active);
            tv_inactive = itemView.findViewById(R.id.tv_inactive);
            tv_groups = itemView.findViewById(R.id.tv_groups);
            tv_follow = itemView.findViewById(R.id.tv_follow);
            ll_click = itemView.findViewById(R.id.ll_click);
            cb = itemView.findViewById(R.id.cb);
            tv_add_follow = itemView.findViewById(R.id.tv_add_follow);
        }
    }

    // one view type per position, so rows are never recycled into each other
    @Override
    public int getItemViewType(int position) {
        return(position);
    }

    /**
     * Builds a new Retrofit client on every call against Utils.base_urlv1 and uses the Service
     * interface declared in Adapter_tasks. It posts the customer ID, vendor ID, table
     * "mst_customers", column "STAFF_ID" and the new value. The call is queued and returns at
     * once. The result is only logged, and model_customer and arr_customers keep their old values.
     */
    public void updateanystatus(final String ID, final String VENDOR_ID, final String VALUE){

        Log.d("resp", "updateanystatus: "+ID);
        Log.d("resp", "updateanystatus: "+VENDOR_ID);
        Log.d("resp", "updateanystatus: "+VALUE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();

        Adapter_tasks.Service service = retrofit.create(Adapter_tasks.Service.class);

        Call<ResponseBody> call = service.updateanystatus(ID,VENDOR_ID,"mst_customers","STAFF_ID",VALUE);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only a 2xx response is read as JSON. A read or parse error is printed, and a
                // "success" type triggers nothing further.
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
                }
                else {
                    // A 401 reply is ignored without a log. Other error codes are logged with
                    // their message.
                    if (response.code() != 401) {
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Same request as updateanystatus but writes column "SOURCE". Its log lines reuse the
     * updateanystatus label.
     */
    public void updateanysource(final String ID, final String VENDOR_ID, final String VALUE){

        Log.d("resp", "updateanystatus: "+ID);
        Log.d("resp", "updateanystatus: "+VENDOR_ID);
        Log.d("resp", "updateanystatus: "+VALUE);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();

        Adapter_tasks.Service service = retrofit.create(Adapter_tasks.Service.class);

        Call<ResponseBody> call = service.updateanystatus(ID,VENDOR_ID,"mst_customers","SOURCE",VALUE);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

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
                }
                else {
                    if (response.code() != 401) {
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + String.valueOf(response.body()));
                    }
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
