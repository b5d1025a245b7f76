/*
 * Shows each telecalling lead as a RecyclerView row with its text fields, a selection check box,
 * action links and a source spinner. Binding reads the row model and the row's JSON sources from
 * static state in TelecallingActivity, and it adds or removes checked rows' IDs in
 * TelecallingActivity.clickListTelle, so the activity and this adapter share that state.
 * Follow-up, view, drop and edit taps pass the row ID back to the hosting activity. Choosing a
 * different source sends the change to the server through updateanystatus, which runs
 * asynchronously and leaves the list itself unchanged.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_alltelecallings;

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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.tasks.MA_tasks.Adapter_tasks;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.ItemClickListnerTellecalling;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.TelecallingActivity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Rows come from the static TelecallingActivity.model_tellecalings, not from the list passed to
 * the constructor. Each row's sources come from TelecallingActivity.arr_telecallings at the same
 * position, so both must stay index-aligned. Each bind keeps that row's sources in lists of its
 * own, which its spinner shows and its selection reads.
 */
public class Adapter_telecalling extends RecyclerView.Adapter<Adapter_telecalling.MyViewHolder> {

    /**
     * Every bind and every listener overwrites this shared field with the row it is handling, so
     * it holds the last row touched; each listener reloads it from its own position before reading
     * it.
     */
    Model_tellecaling model_tellecaling;
    /**
     * Assigned on each bind from the default preferences; the spinner listener reads the vendor ID
     * from it.
     */
    SharedPreferences sharedPreferences;
    String user_id = "";
    Context mContext;
    int count = 0;
    /**
     * Told of each check-box change, with the row model, its position and the new checked state.
     */
    ItemClickListnerTellecalling itemClickListnerTellecalling;
    ProgressDialog progressDialog;

    /**
     * Action taps only work when this context is a TelecallingActivity; with any other context
     * they do nothing.
     */
    public Adapter_telecalling(Context context, ArrayList<Model_tellecaling> model_tellecaling, ItemClickListnerTellecalling itemClickListnerTellecalling) {

        mContext = context;
        this.itemClickListnerTellecalling = itemClickListnerTellecalling;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_tellecallers, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The final local lets the listeners below reach this row's model; at this point it and
        // the shared field refer to the same row.
        final Model_tellecaling modelTell = TelecallingActivity.model_tellecalings.get(position);
        model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_sms.setText(model_tellecaling.getTAGS());
        holder.tv_sms.setText(model_tellecaling.getFOLLOW_UP());
        holder.tv_assigned.setText(model_tellecaling.getSTAFF_NAME());
        holder.txt_name.setText(model_tellecaling.getNAME());
        holder.txt_email.setText(model_tellecaling.getEMAIL());
        holder.txt_phone.setText(model_tellecaling.getPHONE());
        holder.txt_company.setText(model_tellecaling.getCOMPANY());
        holder.tv_follow.setText(model_tellecaling.getFOLLOW_UP());

        // The box shows whether this row is in the selection, set with the previous row's
        // listener detached.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(TelecallingActivity.clickListTelle.contains(modelTell.getID()));
        holder.cb.setVisibility(holder.cb.isChecked() ? View.VISIBLE : View.GONE);
        // A long press shows the box and checks it. If the box was unchecked, this fires the
        // checked listener set below, which adds the ID. Returning false leaves the long press
        // unconsumed.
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
                if(holder.cb.isChecked()){
                    TelecallingActivity.clickListTelle.add(model_tellecaling.getID());
                    Log.e("TAG", "onCheckedChanged: "+ HmCustomersActivity.clickList);
                }else{
                    TelecallingActivity.clickListTelle.remove(model_tellecaling.getID());
                    Log.e("TAG", "onCheckedChangedRemove: "+ TelecallingActivity.clickListTelle);

                }
                // Called only after the selection set has been updated, so the listener sees the
                // current set.
                itemClickListnerTellecalling.onClick(modelTell, position, isChecked);
            }
        });


        // Each of the four actions looks the row up again by position and passes its ID, converted
        // to a string, to the matching activity method.
        holder.tv_add_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
                if (mContext instanceof TelecallingActivity) {
                    ((TelecallingActivity) mContext).add("" + model_tellecaling.getID());
                }
            }
        });

        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
                if (mContext instanceof TelecallingActivity) {
                    ((TelecallingActivity) mContext).view_telecalling("" + model_tellecaling.getID());
                }
            }
        });

        holder.tv_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
                if (mContext instanceof TelecallingActivity) {
                    ((TelecallingActivity) mContext).drop("" + model_tellecaling.getID());
                }
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
                if (mContext instanceof TelecallingActivity) {
                    ((TelecallingActivity) mContext).menu("" + model_tellecaling.getID());
                }
            }
        });


        // These three lists run in parallel: entry i of each comes from the same source object, so
        // one spinner position indexes both id and selected.
        final ArrayList<String> id = new ArrayList<>();
        final ArrayList<String> name = new ArrayList<>();
        final ArrayList<String> selected = new ArrayList<>();
        // If arr_telecallings has no entry at this position, or the entry has no "sources" array,
        // the JSON exception is caught and logged, and this bind gives the spinner no new adapter.
        try {
            JSONObject jsonObject_telecalling = TelecallingActivity.arr_telecallings.getJSONObject(position);
            JSONArray arr_sources = jsonObject_telecalling.getJSONArray("sources");
            for (int i = 0; i < arr_sources.length(); i++) {
                // optJSONObject returns null for an entry that is not an object. The next line
                // then throws, and the catch below keeps the sources already read.
                JSONObject jsonObject_source = arr_sources.optJSONObject(i);


                id.add(jsonObject_source.optString("id"));
                name.add(jsonObject_source.optString("name"));
                selected.add(jsonObject_source.optString("selected"));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext,
                        android.R.layout.simple_spinner_item, name);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                holder.spinner_expense_type.setAdapter(dataAdapter);
                // Selects the first source marked "1". For example, selected values ["0","1","1"]
                // select position 1. If none are marked, the spinner keeps its default position.
                for (int j = 0; j < selected.size(); j++) {
                    if (selected.get(j).equals("1")) {
                        holder.spinner_expense_type.setSelection(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("resp exception", "onBindViewHolder: " + e);
        }
        // The tag records the position chosen by binding, for example 1, so the listener can tell
        // that report apart from a user's choice.
        holder.spinner_expense_type.setTag(holder.spinner_expense_type.getSelectedItemPosition());


        // Spinner also reports the selection made during binding. That report names the position
        // kept in the tag and is skipped, so only a source the user picks sends an update.
        holder.spinner_expense_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0,
                                       View v, int pos, long i) {
                if (Integer.valueOf(pos).equals(holder.spinner_expense_type.getTag())) return;
                // Storing the new position means a repeated report of the same choice does not
                // send a second update.
                holder.spinner_expense_type.setTag(pos);
                Log.v("SpinnerSelected Item",
                        "" + holder.spinner_expense_type.getSelectedItem());
                Log.v("Clicked position", "" + position);
                model_tellecaling = TelecallingActivity.model_tellecalings.get(position);
                // The vendor ID comes from the default preferences key "ID", and is "" if that key
                // is absent. pos indexes this row's id list.
                updateanystatus("" + model_tellecaling.getID(), "" + sharedPreferences.getString("ID", ""), "" + id.get(pos));


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.v("NothingSelected Item",
                        "" + holder.spinner_expense_type.getSelectedItem());
            }

        });
    }


    @Override
    public int getItemCount() {
        return TelecallingActivity.model_tellecalings.size();
    }


    /**
     * Looks up each child view once per inflated row, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularFillableLoaders circularFillableLoaders1;
        LinearLayout ll_click;
        TextView tv_view, tv_follow, tv_date, tv_order, txt_phone, txt_name, tv_to, tv_total, txt_email, tv_sms, tv_assigned, txt_company, tv_add_followup, tv_drop;
        ImageView iv_status, iv_edit;
        CheckBox cb;
        Spinner spinner_expense_type;

        public MyViewHolder(View itemView) {
            super(itemView);

            ll_click = itemView.findViewById(R.id.ll_click_telle);
            cb = itemView.findViewById(R.id.cbtelecall);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_follow = itemView.findViewById(R.id.tv_follow);

            iv_edit = itemView.findViewById(R.id.iv_edit);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order = itemView.findViewById(R.id.tv_order);
            txt_phone = itemView.findViewById(R.id.txt_phone);
            txt_name = itemView.findViewById(R.id.txt_name);
            tv_to = itemView.findViewById(R.id.tv_to);
            tv_total = itemView.findViewById(R.id.tv_total);
            iv_status = itemView.findViewById(R.id.iv_status);
            txt_email = itemView.findViewById(R.id.txt_email);
            tv_sms = itemView.findViewById(R.id.tv_sms);
            tv_assigned = itemView.findViewById(R.id.tv_assigned);
            txt_company = itemView.findViewById(R.id.txt_company);
            tv_add_followup = itemView.findViewById(R.id.tv_add_followup);
            tv_drop = itemView.findViewById(R.id.tv_drop);
            spinner_expense_type = itemView.findViewById(R.id.spinner_expense_type);
        }
    }


    /**
     * Sends the row ID, the vendor ID, table "mst_telecalling", column "SOURCE" and the new source
     * id through Adapter_tasks.Service. Retrofit is built on every call with no converter, so the
     * reply arrives as a raw ResponseBody.
     */
    public void updateanystatus(String ID, String VENDOR_ID, String VALUE) {
        Log.d("resp", "updateanystatus: " + ID);
        Log.d("resp", "updateanystatus: " + VENDOR_ID);
        Log.d("resp", "updateanystatus: " + VALUE);
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Utils.base_urlv1).build();
        Adapter_tasks.Service service = retrofit.create(Adapter_tasks.Service.class);
        Call<ResponseBody> call = service.updateanystatus(ID, VENDOR_ID, "mst_telecalling", "SOURCE", VALUE);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks back on the main thread.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // On success, the body is logged and parsed as JSON, and its type and message are
                // read. Nothing else changes, and a body that is not JSON throws inside the try
                // and is caught.
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        obj.optString("message");
                        type.equals("success");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (response.code() != 401) {
                    Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                }
            }

            // A transport failure reaches this callback, which takes no action.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }


}
