/*
 * Lists lead statuses in a RecyclerView and forwards taps on each row to the hosting
 * HmLeadsActivity. Rows come from the static HmLeadsActivity.model_leads_statuses list, which
 * drives both the row count and the bound data. Each row shows a title and exactly one of an
 * active or an inactive label, depending on whether ACTIVE equals "1". Tapping the active label
 * sends the status id with "0" and tapping the inactive one sends "1" through status_status, while
 * the edit icon calls menu_source with the id, the title and "status". These callbacks run only
 * when the adapter's context is an HmLeadsActivity.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads_status;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.HmLeadsActivity;

import java.util.ArrayList;

public class Adapter_lead_status extends RecyclerView.Adapter<Adapter_lead_status.MyViewHolder> {

    SharedPreferences sharedPreferences;
    Context mContext;
    Model_leads_status model_leads_status;
    ProgressDialog progressDialog;
    String user_id = "";
    int count = 0;

    /**
     * Only the context is kept; the rows are read from HmLeadsActivity.model_leads_statuses, not
     * from the list passed here.
     */
    public Adapter_lead_status(Context p_context, ArrayList<Model_leads_status> values) {
        this.mContext = p_context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_source, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The shared model_leads_status field is overwritten by every bind, so the click handlers
        // below read the entry again by position instead of using this value.
        model_leads_status = HmLeadsActivity.model_leads_statuses.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_name.setText(model_leads_status.getTITLE());
        // Only the exact string "1" counts as active; "0" or any other value shows the inactive
        // label, and a null ACTIVE would throw on equals.
        if (model_leads_status.getACTIVE().equals("1")) {
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        } else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);

        }
        // Tapping the visible active label asks the activity to set the status inactive: for id
        // "7" this calls status_status("7", "0").
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time, so it relies on the rows being
                // rebound after the static list changes.
                model_leads_status = HmLeadsActivity.model_leads_statuses.get(position);

                if (mContext instanceof HmLeadsActivity) {
                    ((HmLeadsActivity) mContext).status_status(model_leads_status.getID() + "", "0");
                }
            }
        });
        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_status = HmLeadsActivity.model_leads_statuses.get(position);

                // The inactive label sends "1", the reverse of the active label.
                if (mContext instanceof HmLeadsActivity) {
                    ((HmLeadsActivity) mContext).status_status(model_leads_status.getID() + "", "1");
                }

            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_status = HmLeadsActivity.model_leads_statuses.get(position);

                // The id and title are joined with "" before being passed, and "status" is the
                // third argument to menu_source.
                if (mContext instanceof HmLeadsActivity) {
                    ((HmLeadsActivity) mContext).menu_source(model_leads_status.getID() + "", model_leads_status.getTITLE() + "", "status");
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // The count comes from the same static list that onBindViewHolder reads, so the two stay
        // in step.
        return HmLeadsActivity.model_leads_statuses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_status, iv_edit;
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_active, tv_inactive;


        /**
         * Only the name, both labels and the edit icon are looked up here; the row needs these ids
         * in item_hm_viewall_source.
         */
        public MyViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_active = view.findViewById(R.id.tv_active);
            tv_inactive = view.findViewById(R.id.tv_inactive);
            iv_edit = view.findViewById(R.id.iv_edit);


        }
    }
}
