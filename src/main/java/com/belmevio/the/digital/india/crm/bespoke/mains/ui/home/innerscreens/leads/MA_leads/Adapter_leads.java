/*
 * Shows one lead per row from HmLeadsActivity's static lists and lets the user act on that lead in
 * place. onBindViewHolder fills the text fields and builds three spinners (assigned staff, source,
 * status) from the row's JSON object in arr_leads. It then wires listeners: the checkbox adds or
 * removes the lead ID in clickListLeads and notifies the ItemClickListnerLeads, follow-up, edit
 * and view taps call back into a hosting HmLeadsActivity, and the phone number opens the dialer.
 * Staff and source picks go to the server through updateassigned and updateanystatus, which differ
 * only in the column they write; status picks are handed to HmLeadsActivity.status. The
 * model_leads field is shared by every row, so callbacks reload it from HmLeadsActivity.model_lead
 * at their captured position before reading it.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.HmLeadsActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.ItemClickListnerLeads;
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
 * Binds lead rows whose data lives in HmLeadsActivity's static model_lead and arr_leads, both
 * read by adapter position, so the two must stay aligned index for index. Spinner choices are sent
 * to the server as they are made.
 */
public class Adapter_leads extends RecyclerView.Adapter<Adapter_leads.MyViewHolder> {

    /**
     * Used to build spinner adapters, show toasts and start the dialer, and cast to
     * HmLeadsActivity for callbacks when it is one.
     */
    Context mContext;
    ProgressDialog progressDialog;
    /**
     * One field for all rows: it holds whichever lead was bound or touched last, not the lead of a
     * given row.
     */
    Model_leads model_leads;
    SharedPreferences sharedPreferences;
    /**
     * Set to "1" when a bound row has a preselected status; nothing in this adapter sets it back.
     */
    String yes = "";
    int count = 0;
    String street = "";
    int iCurrentSelection = 0;
    ItemClickListnerLeads itemClickListnerLeads;

    /**
     * Keeps only the context and the listener; rows are read from HmLeadsActivity's static lists,
     * not from the list passed in.
     */
    public Adapter_leads(Context context, ArrayList<Model_leads> model_lead, ItemClickListnerLeads itemClickListnerLeads) {
        this.mContext = context;
        this.itemClickListnerLeads = itemClickListnerLeads;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_leads, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // This local copy is captured by the checkbox and status listeners, so they act on the
        // lead bound here even after model_leads moves on.
        Model_leads model_lead = HmLeadsActivity.model_lead.get(position);
        model_leads = HmLeadsActivity.model_lead.get(position);

        // Supplies the "ID" preference sent as VENDOR_ID with every spinner update; a missing key
        // gives "".
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_follow.setText(model_leads.getFOLLOW_UP());
        holder.tv_tags.setText(model_leads.getTAGS());
        holder.tv_date.setText(model_leads.getDATE_ADDED());
        holder.tv_company.setText(model_leads.getCOMPANY());
        holder.tv_customer.setText(model_leads.getNAME());
        holder.tv_email.setText(model_leads.getEMAIL());
        holder.tv_phone.setText(model_leads.getPHONE());

        holder.ll_click.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Showing and checking the box triggers the checked listener set below, which
                // records the lead as selected.
                holder.cb.setVisibility(View.VISIBLE);
                holder.cb.setChecked(true);

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // The box shows whether this lead is in clickListLeads (set with no listener attached, so a
        // recycled row's old listener never fires). Long press checks the box, which lands here, so
        // the lead ID joins clickListLeads before the listener is told.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(HmLeadsActivity.clickListLeads.contains(model_lead.getID()));
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reloaded because model_leads may point at another row by the time the box
                // changes.
                model_leads = HmLeadsActivity.model_lead.get(position);
                if (holder.cb.isChecked()) {
                    HmLeadsActivity.clickListLeads.add(model_leads.getID());
                    Log.e("TAG", "onCheckedChanged: " + HmLeadsActivity.clickListLeads);
                } else {
                    HmLeadsActivity.clickListLeads.remove(model_leads.getID());
                    Log.e("TAG", "onCheckedChangedRemove: " + HmLeadsActivity.clickListLeads);
                }
                // Reports the bound lead and position together with the new state, after
                // clickListLeads is already updated.
                itemClickListnerLeads.onClick(model_lead, position, isChecked);
            }
        });


        holder.tv_add_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_leads = HmLeadsActivity.model_lead.get(position);
                // Outside HmLeadsActivity the tap does nothing.
                if (mContext instanceof HmLeadsActivity) {
                      ((HmLeadsActivity) mContext).add(""+model_leads.getID());
                }
            }
        });

        holder.tv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_leads = HmLeadsActivity.model_lead.get(position);
                // An empty number opens nothing.
                if (!model_leads.getPHONE().equals("")) {
                    String phone = model_leads.getPHONE();
                    // ACTION_DIAL only opens the dialer with the number filled in, e.g. "98765"
                    // becomes tel:98765; no call is placed, so no call permission is needed.
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                    mContext.startActivity(phoneIntent);
                }
            }
        });
        // Each row's own options: its spinners' adapters are built on the name lists and their
        // listeners index the id lists.
        ArrayList<String> staff_id = new ArrayList<>();
        ArrayList<String> staff_name = new ArrayList<>();
        ArrayList<String> staff_selected = new ArrayList<>();

        ArrayList<String> source_id = new ArrayList<>();
        ArrayList<String> source_name = new ArrayList<>();
        ArrayList<String> source_selected = new ArrayList<>();

        ArrayList<String> status_id = new ArrayList<>();
        ArrayList<String> status_name = new ArrayList<>();
        ArrayList<String> status_selected = new ArrayList<>();
        try {
            // Throws for a missing index or a non-object entry; the catch below then skips the
            // rest of the spinner setup for this row.
            JSONObject jsonObject_lead = HmLeadsActivity.arr_leads.getJSONObject(position);

            // getJSONArray throws if "staff" is absent, which also skips source and status for
            // this row.
            JSONArray arr_staff = jsonObject_lead.getJSONArray("staff");
            for (int i = 0; i < arr_staff.length(); i++) {
                JSONObject jsonObject_staff = arr_staff.optJSONObject(i);

                staff_id.add(jsonObject_staff.optString("id"));
                staff_name.add(jsonObject_staff.optString("name"));
                staff_selected.add(jsonObject_staff.optString("selected"));

                // The adapter is rebuilt and set on each pass, so the one left on the spinner
                // wraps the full staff_name list.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, staff_name);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.sp_assigned.setAdapter(dataAdapter);

                // The first "1" wins. For example, selected values "0","1","0" end with position
                // 1. If no entry is "1", this loop sets no selection.
                for (int j=0;j<staff_selected.size();j++){
                    if (staff_selected.get(j).equals("1")){
                        holder.sp_assigned.setSelection(j);
                        break;
                    }
                }

                }

            JSONArray arr_source = jsonObject_lead.getJSONArray("source");
            for (int i = 0; i < arr_source.length(); i++) {
                JSONObject jsonObject_source = arr_source.optJSONObject(i);

                source_id.add(jsonObject_source.optString("id"));
                source_name.add(jsonObject_source.optString("name"));
                source_selected.add(jsonObject_source.optString("selected"));

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, source_name);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.sp_source.setAdapter(dataAdapter);

                // Unlike staff, each non-"1" entry first sets position 0 and the loop goes on. For
                // example, "0","0","1" sets 0, then 0, then 2.
                for (int j=0;j<source_selected.size();j++){
                    if (source_selected.get(j).equals("1")){
                        holder.sp_source.setSelection(j);
                        break;
                    }
                    else {
                        holder.sp_source.setSelection(0);
                    }
                }
            }

            JSONArray arr_status = jsonObject_lead.getJSONArray("status");
            // Blank first entry so the status spinner can show no status
            status_id.add("");
            status_name.add("");
            status_selected.add("");
            for (int i = 0; i < arr_status.length(); i++) {
                JSONObject jsonObject = arr_status.optJSONObject(i);

                // Because of the blank entry, the server's k-th status sits at index k+1. For
                // example, with two statuses and the second one selected, status_selected is
                // "","0","1" and the spinner lands on 2.
                status_id.add(jsonObject.optString("id"));
                status_name.add(jsonObject.optString("name"));
                status_selected.add(jsonObject.optString("selected"));

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, status_name);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    if (!dataAdapter.equals("")) {
                          holder.sp_status.setAdapter(dataAdapter);
                        // Index 0 is the blank entry, whose "selected" value is "", so it can only
                        // be chosen through the else branch.
                        for (int l = 0; l < status_selected.size(); l++) {
                            if (status_selected.get(l).equals("1")) {
                                yes="1";
                                holder.sp_status.setSelection(l);
                                break;
                            } else {
                                holder.sp_status.setSelection(0);
                            }
                        }
                    }

            }

        } catch (Exception e) {
            // Lists filled before the error keep their entries, so the listeners below still index
            // whatever was built.
            e.printStackTrace();
            Log.d("resp exception", "onBindViewHolder: " + e);
        }

        // Logs the staff ids the assigned spinner's listener will index.
        Log.i("resp_arrayyy", "" + staff_id);

        // Spinner reports its initial selection through onItemSelected too: each spinner keeps the
        // position bound here, and a callback reporting it sends nothing, so only a user's pick
        // goes out. pos indexes this row's staff_id.
        holder.sp_assigned.setTag(holder.sp_assigned.getSelectedItemPosition());
        holder.sp_assigned.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int pos, long id) {
                // Example: the row binds with position 2, so the tag is 2. The first callback
                // reports 2 and returns. A later user pick of 0 stores 0 and sends
                // staff_id.get(0).
                if (Integer.valueOf(pos).equals(holder.sp_assigned.getTag())) return;
                // Stored before the request, so re-picking the same entry sends nothing, even if
                // the earlier request failed.
                holder.sp_assigned.setTag(pos);
                model_leads = HmLeadsActivity.model_lead.get(position);

                // Sends the lead ID, the vendor ID from preferences and the chosen staff id, read
                // from this row's own staff_id list.
                updateassigned("" + model_leads.getID(), "" + sharedPreferences.getString("ID", ""), "" + staff_id.get(pos));
                Log.v("SpinnerSelected Item", "" + holder.sp_assigned.getSelectedItem());
                Log.v("Clicked position", "" + position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", "" + holder.sp_assigned.getSelectedItem());

            }
        });
        holder.sp_source.setTag(holder.sp_source.getSelectedItemPosition());
        holder.sp_source.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int pos, long id) {
                if (Integer.valueOf(pos).equals(holder.sp_source.getTag())) return;
                holder.sp_source.setTag(pos);
                // Logs model_leads before it is reloaded, so the ID shown may belong to another
                // row.
                Log.e("TAG", "onItemSelected: " + model_leads.getID());
                try {
                    model_leads = HmLeadsActivity.model_lead.get(position);

                    // An out-of-range pos or a null model throws here and is only logged.
                    updateanystatus("" + model_leads.getID(), "" + sharedPreferences.getString("ID", ""), "" + source_id.get(pos));
                } catch (Exception e) {
                    Log.e("TAG", "onItemSelected: " + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", "" + holder.sp_source.getSelectedItem());

            }
        });



        holder.sp_status.setTag(holder.sp_status.getSelectedItemPosition());
        holder.sp_status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                if (Integer.valueOf(position).equals(holder.sp_status.getTag())) return;
                holder.sp_status.setTag(position);
                // Picking the blank entry sends nothing but still updates the tag, so picking the
                // earlier status again will be sent.
                if (!holder.sp_status.getSelectedItem().equals("")) {
                    if (mContext instanceof HmLeadsActivity) {
                        ((HmLeadsActivity) mContext).status("" + model_lead.getID(), status_id.get(position));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.v("NothingSelected Item", "" + holder.sp_status.getSelectedItem());
            }
        });

        // Opens the lead's menu in the hosting activity.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_leads = HmLeadsActivity.model_lead.get(position);
                if (mContext instanceof HmLeadsActivity) {
                    ((HmLeadsActivity) mContext).menu_leads("" + model_leads.getID());
                }
            }
        });
        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_leads = HmLeadsActivity.model_lead.get(position);
                // Passes the names the spinners show right now; a spinner with no selection
                // contributes the string "null".
                if (mContext instanceof HmLeadsActivity) {
                    ((HmLeadsActivity) mContext).viewLead("" + model_leads.getID(), ""+holder.sp_assigned.getSelectedItem(), ""+holder.sp_source.getSelectedItem(),""+holder.sp_status.getSelectedItem());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes from model_lead, so arr_leads must have at least as many entries for
        // binding to find its JSON.
        return HmLeadsActivity.model_lead.size();
    }

    /**
     * Looks up the row's views once, so binding only has to set values and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_gst, tv_status, tv_follow, tv_tags, tv_date, tv_company, tv_email, tv_customer, tv_phone, tv_view, tv_add_followup;
        ImageView iv_status, iv_edit;
        Spinner sp_assigned, sp_status, sp_source;
        LinearLayout ll_click;
        CheckBox cb;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_click=itemView.findViewById(R.id.ll_click_leads);
            tv_follow = itemView.findViewById(R.id.tv_follow);
            tv_tags = itemView.findViewById(R.id.tv_tags);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_email = itemView.findViewById(R.id.tv_email);
            tv_customer = itemView.findViewById(R.id.tv_customer);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_add_followup = itemView.findViewById(R.id.tv_add_followup);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            sp_assigned = itemView.findViewById(R.id.sp_assigned);
            sp_source = itemView.findViewById(R.id.sp_source);
            sp_status = itemView.findViewById(R.id.sp_status);
            cb=itemView.findViewById(R.id.cbleads);
        }
    }

    /**
     * Writes the SOURCE column of mst_leads for lead ID. VENDOR_ID comes from the "ID" preference,
     * which is "" when unset. A network failure is shown in a toast; other outcomes only reach
     * the log.
     */
    public void updateanystatus(final String ID, final String VENDOR_ID, final String VALUE) {
        Log.d("resp", "updateanystatus: " + ID);
        Log.d("resp", "updateanystatus: " + VENDOR_ID);
        Log.d("resp", "updateanystatus: " + VALUE);

        // A new Retrofit is built on each call and has no converter, so the response arrives as a
        // raw ResponseBody.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Adapter_tasks.Service service = retrofit.create(Adapter_tasks.Service.class);
        // Arguments in order: lead ID, vendor ID, table, column and new value.
        Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "mst_leads", "SOURCE", VALUE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once; it is parsed as JSON for "type" and
                        // "message".
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String msg = obj.optString("message");

                        if (type.equals("success")) {

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A 401 is dropped silently; other error codes are only logged.
                    if (response.code() == 401) {
                    } else {
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On Android, Retrofit delivers this callback on the main thread, so the toast can
                // be shown directly.
                Toast.makeText(mContext, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same request as updateanystatus, but it writes ASSIGNED_STAFF_ID with the chosen staff id;
     * its log lines still carry the updateanystatus label.
     */
    public void updateassigned(final String ID, final String VENDOR_ID, final String VALUE) {
        Log.d("resp", "updateanystatus: " + ID);
        Log.d("resp", "updateanystatus: " + VENDOR_ID);
        Log.d("resp", "updateanystatus: " + VALUE);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Adapter_tasks.Service service = retrofit.create(Adapter_tasks.Service.class);
        // Same endpoint and table as the source update, so only the column name decides what
        // changes on the server.
        Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "mst_leads", "ASSIGNED_STAFF_ID", VALUE);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Read once and parsed; "type" and "message" are extracted, and nothing
                        // here reacts to them.
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String msg = obj.optString("message");

                        if (type.equals("success")) {

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A 401 is dropped silently, as in updateanystatus.
                    if (response.code() == 401) {
                    } else {
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a transport failure shows a toast; a server-side error code reaches the log
                // alone.
                Toast.makeText(mContext, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
