/*
 * Lists lead sources from the static HmLeadsActivity.model_leads_sources list, showing each title
 * with either an active or an inactive label. Tapping a label asks the hosting HmLeadsActivity to
 * change that source's status through status_sources, and tapping the edit icon calls menu_source
 * with the source's ID and title. Every action goes through the activity, and only when the
 * context is an HmLeadsActivity.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_lead_sources;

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

public class Adapter_lead_sources extends RecyclerView.Adapter<Adapter_lead_sources.MyViewHolder> {

    Context mContext;
    /**
     * Shared field overwritten by each bind and each click, holding whichever source was read
     * last.
     */
    Model_leads_source model_leads_source;

    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String user_id = "";
    int count = 0;

    public Adapter_lead_sources(Context context, ArrayList<Model_leads_source> model_lead_source) {
        mContext=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewall_source, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        model_leads_source = HmLeadsActivity.model_leads_sources.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_name.setText(model_leads_source.getTITLE());

        // Only the exact string "1" counts as active; any other value, including "0" or an empty
        // string, shows the inactive label. getACTIVE must not be null here or equals throws. Both
        // labels are set every time because a recycled holder may still show the other one.
        if(model_leads_source.getACTIVE().equals("1")){
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        }
        else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);
        }

        // Tapping the active label sends "0" and tapping the inactive label sends "1", so each tap
        // requests the opposite of the shown state; for example a source with ACTIVE "1" shows the
        // active label, and its tap calls status_sources(id, "0"). The row is not redrawn here;
        // the new state appears only after the list is updated and rebound.
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_source = HmLeadsActivity.model_leads_sources.get(position);
                if(mContext instanceof HmLeadsActivity){
                        ((HmLeadsActivity)mContext).status_sources(model_leads_source.getID()+"","0");
                }
            }
        });
        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_source = HmLeadsActivity.model_leads_sources.get(position);
                if(mContext instanceof HmLeadsActivity){
                    ((HmLeadsActivity)mContext).status_sources(model_leads_source.getID()+"","1");
                }
            }
        });
        // The edit icon passes ID, title and the fixed tag "sources" to menu_source; the +"" makes
        // each a String, so a null value arrives as the text "null".
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads_source = HmLeadsActivity.model_leads_sources.get(position);
                if(mContext instanceof HmLeadsActivity){
                    ((HmLeadsActivity)mContext).menu_source(model_leads_source.getID()+"",model_leads_source.getTITLE()+"","sources");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return HmLeadsActivity.model_leads_sources.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name,tv_active,tv_inactive;
        ImageView iv_status,iv_edit;

        CircularFillableLoaders circularFillableLoaders1;

        public MyViewHolder(View view) {
            super(view);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_active = itemView.findViewById(R.id.tv_active);
            tv_inactive = itemView.findViewById(R.id.tv_inactive);

            iv_edit = itemView.findViewById(R.id.iv_edit);


        }
    }
}
