/*
 * Binds dropped telecalling leads to RecyclerView rows, reading each row's lead from
 * TelecallingActivity.model_droppeds and its sources from TelecallingActivity.arr_telecallings.
 * The constructor keeps only the context, so both the row count and the row contents come from the
 * activity's static lists. The follow-up, view, drop and edit controls pass the row's ID as a
 * string to add, view_telecalling, drop and menu on the activity. The reason button opens a bottom
 * sheet that shows the lead's reason. A spinner lists the lead's sources, rebuilt on every bind,
 * and starts on the first source flagged "1".
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_dropped;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.TelecallingActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists dropped telecalling leads. Rows come from TelecallingActivity.model_droppeds and each
 * row's sources from TelecallingActivity.arr_telecallings at the same position, so both must hold the
 * same rows in the same order.
 */
public class Adapter_dropped extends RecyclerView.Adapter<Adapter_dropped.MyViewHolder> {
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;
    String user_id="";
    int count=0;
    Model_dropped model_tellecaling;

    Context mContext;

    /**
     * Only the context is stored, because the list argument is ignored and rows are read from
     * TelecallingActivity.model_droppeds.
     */
    public Adapter_dropped(Context mContext, ArrayList<Model_dropped> model_tellecaling) {
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself; the parent is
        // passed only so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_dropped, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The position is in range as long as model_droppeds has not changed since getItemCount
        // read its size.
        model_tellecaling=TelecallingActivity.model_droppeds.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_sms.setText(model_tellecaling.getTAGS());
        holder.tv_assigned.setText(model_tellecaling.getSTAFF_NAME());
        holder.txt_name.setText(model_tellecaling.getNAME());
        holder.txt_email.setText(model_tellecaling.getEMAIL());
        holder.txt_phone.setText(model_tellecaling.getPHONE());
        holder.txt_company.setText(model_tellecaling.getCOMPANY());
        holder. tv_add_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // model_tellecaling is one field shared by every row and holds whichever row was
                // bound or clicked last, so each handler reloads the row for its own captured
                // position before reading the ID.
                model_tellecaling=TelecallingActivity.model_droppeds.get(position);

                // The call is made only when the adapter was built with a TelecallingActivity;
                // with any other context the click does nothing.
                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).add("" + model_tellecaling.getID());

                }
            }
        });
        // As with follow-up, the ID goes through "" + so the activity always gets a String, and a
        // null ID arrives as "null".
        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_tellecaling=TelecallingActivity.model_droppeds.get(position);


                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).view_telecalling("" + model_tellecaling.getID());

                }
            }
        });
        // Hands the lead's ID to the activity's drop method.
        holder.tv_drop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_tellecaling=TelecallingActivity.model_droppeds.get(position);

                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).drop("" + model_tellecaling.getID());

                }
            }
        });
        // The edit icon opens the activity's menu for this lead.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_tellecaling=TelecallingActivity.model_droppeds.get(position);

                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).menu("" + model_tellecaling.getID());

                }
            }
        });
        holder.view_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    model_tellecaling=TelecallingActivity.model_droppeds.get(position);

                // The sheet is shown before its text is filled, which is fine because the view is
                // already inflated by setContentView; setCancelable(true) lets back or an outside
                // tap close it as well as the OK button.
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext);
                bottomSheetDialog.setContentView(R.layout.dialog_message);
                bottomSheetDialog.show();
                bottomSheetDialog.setCancelable(true);
                model_tellecaling=TelecallingActivity.model_droppeds.get(position);

                final TextView tv_title = bottomSheetDialog.findViewById(R.id.text);
                TextView ok=bottomSheetDialog.findViewById(R.id.ok);

                // With "" +, a null reason is shown as the text "null" instead of throwing.
                tv_title.setText(""+model_tellecaling.getREASON());

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });
        // This row's sources, in lists of its own: entry i of id, name and selected describes
        // the same source.
        final ArrayList<String> id= new ArrayList<>();
        final ArrayList<String> name= new ArrayList<>();
        final ArrayList<String> selected= new ArrayList<>();
        try {

            // If this lookup throws or "sources" is missing, the lists stay empty and so does the
            // spinner.
            JSONObject jsonObject_telecalling=TelecallingActivity.arr_telecallings.getJSONObject(position);
            JSONArray arr_sources = jsonObject_telecalling.getJSONArray("sources");
            for (int i = 0; i < arr_sources.length(); i++) {
                // optString returns "" for a missing key, so a source without "selected" counts as
                // not selected. If an entry is not an object, optJSONObject gives null, the next
                // line throws, and the catch keeps only the sources added before it.
                JSONObject jsonObject_source = arr_sources.optJSONObject(i);
                id.add(jsonObject_source.optString("id"));
                name.add(jsonObject_source.optString("name"));
                selected.add(jsonObject_source.optString("selected"));


            }

        }
        catch (Exception e)
        {
            // Binding goes on after a failure, so the spinner shows whatever sources were
            // collected, possibly none.
            e.printStackTrace();
            Log.d("resp exception", "onBindViewHolder: "+e);
        }


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_spinner_item, name);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        holder.spinner_expense_type.setAdapter(dataAdapter);
        // Preselect the first source flagged as selected
        for (int l=0;l< selected.size(); l++){
            // Example: sources [{"name":"Web","selected":"0"},{"name":"Ads","selected":"1"}] give
            // name [Web, Ads], and the loop selects index 1. The break makes the first "1" win,
            // and with no match the spinner keeps its default first item.
            if (selected.get(l).equals("1")) {
                holder.spinner_expense_type.setSelection(l);
                break;
            }
        }
        // The listener only logs. Its position parameter is the spinner item index, which hides
        // the row position captured above.
        holder.spinner_expense_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                Log.v("SpinnerSelected Item", ""+holder.spinner_expense_type.getSelectedItem());
                Log.v("Clicked position", ""+position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

                Log.v("NothingSelected Item", ""+holder.spinner_expense_type.getSelectedItem());

            }

        });

    }

    @Override
    public int getItemCount() {

        // The row count comes from the same static list that onBindViewHolder reads, so the two
        // stay consistent.
        return TelecallingActivity.model_droppeds.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
CircularFillableLoaders circularFillableLoaders1;
        TextView tv_view,txt_name,tv_to,txt_phone,txt_email,tv_sms,tv_date,tv_assigned,txt_company,tv_add_followup,tv_drop;
        ImageView iv_status,iv_edit;
        Button view_reason;
        Spinner spinner_expense_type;
        TextView tv_total;
        TextView tv_order;

        /**
         * Views are looked up once per holder and reused across binds. findViewById gives null for
         * any id the row layout lacks.
         */
        public MyViewHolder(View v) {
            super(v);
            tv_view = v.findViewById(R.id.tv_view);
            view_reason = v.findViewById(R.id.view_reason);
            iv_edit = v.findViewById(R.id.iv_edit);
            tv_date = v.findViewById(R.id.tv_date);
            tv_order = v.findViewById(R.id.tv_order);
            txt_phone = v.findViewById(R.id.txt_phone);
            txt_name = v.findViewById(R.id.txt_name);
            tv_to = v.findViewById(R.id.tv_to);
            tv_total = v.findViewById(R.id.tv_total);
            iv_status = v.findViewById(R.id.iv_status);
            txt_email = v.findViewById(R.id.txt_email);
            tv_sms = v.findViewById(R.id.tv_sms);
            tv_assigned = v.findViewById(R.id.tv_assigned);
            txt_company = v.findViewById(R.id.txt_company);
            tv_add_followup = v.findViewById(R.id.tv_add_followup);
            tv_drop = v.findViewById(R.id.tv_drop);
            spinner_expense_type = v.findViewById(R.id.spinner_expense_type);

        }
    }
}
