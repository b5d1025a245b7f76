/*
 * Shows one row per entry of HmCustomersActivity.model_leads_sources, with the source title and
 * either an active or an inactive label. Taps are passed to the host activity. The active label
 * calls status_sources with "0", the inactive label calls it with "1", and the edit icon calls
 * menu_source with the source id, its title and "sources". Each tap reaches the activity only when
 * the context is an HmCustomersActivity, and otherwise it does nothing.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.MA_customer_sources;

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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer.HmCustomersActivity;

import java.util.ArrayList;

public class Adapter_customer_sources extends RecyclerView.Adapter<Adapter_customer_sources.MyViewHolder> {
/**
 * Scratch reference shared by every row. Each bind and each click overwrites it, and each click
 * reloads it from the static list before use.
 */
Model_customer_source model_leads_source;
    Context mContext;
    SharedPreferences sharedPreferences;
    String user_id="";
    int count=0;
    ProgressDialog progressDialog;

    /**
     * Only the context is kept. The list argument is dropped, so rows and count come from the
     * activity's static list.
     */
    public Adapter_customer_sources(Context mContext, ArrayList<Model_customer_source> model_leads_source) {
        this.mContext = mContext;

    }


    @Override
    public Adapter_customer_sources.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewall_source, parent, false);
        return new Adapter_customer_sources.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Adapter_customer_sources.MyViewHolder holder, final int position) {
        // The index runs from 0 to the static list's size minus one, because getItemCount returns
        // that size.
        model_leads_source = HmCustomersActivity.model_leads_sources.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_name.setText(model_leads_source.getTITLE());
        holder.tv_active.setVisibility(View.GONE);
        holder.tv_inactive.setVisibility(View.GONE);
        // getACTIVE must not be null. Only the exact text "1" counts as active, so "0", "" or
        // "true" all show the inactive label.
        if (model_leads_source.getACTIVE().equals("1")) {
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        } else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);
        }
        // Tapping the label that shows the current state sends the opposite flag: active sends
        // "0".
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position was fixed when the row was bound. If the list changes without a rebind,
                // the click reads whatever entry now sits at that index.
                model_leads_source = HmCustomersActivity.model_leads_sources.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).status_sources(""+model_leads_source.getID(),"0");
                }
            }
        });
        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_source = HmCustomersActivity.model_leads_sources.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).status_sources(""+model_leads_source.getID(),"1");
                }
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_source = HmCustomersActivity.model_leads_sources.get(position);

                if (mContext instanceof HmCustomersActivity) {
                    ((HmCustomersActivity) mContext).menu_source(""+model_leads_source.getID(),""+model_leads_source.getTITLE(),("sources"));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return HmCustomersActivity.model_leads_sources.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView tv_name;
        ImageView iv_status,iv_edit;
        TextView tv_active;
        TextView tv_inactive;
        CircularFillableLoaders circularFillableLoaders1;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
             tv_active = itemView.findViewById(R.id.tv_active);
            tv_inactive = itemView.findViewById(R.id.tv_inactive);
            iv_edit = itemView.findViewById(R.id.iv_edit);
         }
    }

}
