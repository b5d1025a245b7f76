/*
 * Fills project cards in a RecyclerView from the static list Projects.model_leads_projects.
 * getItemCount and onBindViewHolder both read that list live, so it must be filled before the
 * adapter is attached or notified. onCreateViewHolder inflates item_hm_viewall_projects, and
 * MyViewHolder finds its views once. onBindViewHolder then copies eleven string fields of the
 * row's model into those views. Tapping the edit icon hands the row's values to the hosting
 * Projects activity through menu_projects.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects.MA_leads_projects;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.Projects.Projects;

import java.util.ArrayList;

public class Adapter_project_leads extends RecyclerView.Adapter<Adapter_project_leads.MyViewHolder> {

    Context mContext;
    /**
     * Shared by all rows. Each bind and each click overwrites it, so it only holds the row being
     * handled at that moment.
     */
    Model_leads_projects model_leads;
    SharedPreferences sharedPreferences;
    String user_id = "";
    ProgressDialog progressDialog;
    int count=0;
    String street="";
    public Adapter_project_leads(Context context, ArrayList<Model_leads_projects> model_lead) {
        mContext=context;

    }

    @Override
    public Adapter_project_leads.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_projects, parent, false);
        return new Adapter_project_leads.MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final Adapter_project_leads.MyViewHolder holder, final int position) {
        // The position is in range because getItemCount returns the size of this same list.
        model_leads = Projects.model_leads_projects.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_name.setText(model_leads.getPROJECT_NAME());
        holder.tv_date.setText(model_leads.getDATE_ADDED());
        holder.tv_address.setText(model_leads.getADDRESS());
        holder.tv_flats.setText(model_leads.getFLATS());
        holder.tv_bhk.setText(model_leads.getBHK());
        holder.tv_size.setText(model_leads.getSIZE());
        holder.tv_rate.setText(model_leads.getRATE());
        holder.tv_posession.setText(model_leads.getPOSSESSION());
        holder.tv_status.setText(model_leads.getSTATUS());
        holder.tv_builder.setText(model_leads.getBUILDER());

       holder.tv_type.setText(model_leads.getPROJECT_TYPE());


        // The listener is set again on each bind, so a recycled holder reports the row it was last
        // bound to.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The row is read again here because the shared field may by now hold a row bound
                // later. The position is the one captured at bind time.
                model_leads = Projects.model_leads_projects.get(position);

                // This runs only when the context passed to the constructor is a Projects
                // activity; under any other context a tap does nothing. Joining each value to ""
                // passes it as a String, so a null field arrives as the text "null". The argument
                // order (ID, address, builder, status, possession, rate, size, BHK, flats, name,
                // type) must match the parameters of menu_projects.
                if (mContext instanceof Projects) {
                    ((Projects) mContext).menu_projects(""+model_leads.getID(),""+ model_leads.getADDRESS(),""+
                            model_leads.getBUILDER(),""+
                            model_leads.getSTATUS(),""+
                            model_leads.getPOSSESSION(),""+
                            model_leads.getRATE(),""+
                            model_leads.getSIZE(),""+
                            model_leads.getBHK(),""+
                            model_leads.getFLATS(),""+
                            model_leads.getPROJECT_NAME(),""+
                            model_leads.getPROJECT_TYPE());

                }


            }
        });
    }


    @Override
    public int getItemCount() {

        return Projects.model_leads_projects.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView  tv_name,  tv_type,  tv_address,  tv_flats,  tv_bhk,  tv_size,  tv_rate,  tv_posession,  tv_status,  tv_builder,  tv_date;
        CircularFillableLoaders circularFillableLoaders1;
        ImageView iv_status,iv_edit;
        Spinner sp_assigned, sp_source;
        Spinner sp_status;
        /**
         * Each id must exist in item_hm_viewall_projects, or the field stays null and its setText
         * in onBindViewHolder fails.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_type =  itemView.findViewById(R.id.tv_type);
            tv_address =  itemView.findViewById(R.id.tv_address);
            tv_flats =  itemView.findViewById(R.id.tv_flats);
            tv_bhk =  itemView.findViewById(R.id.tv_bhk);
            tv_size =  itemView.findViewById(R.id.tv_size);
            tv_rate =  itemView.findViewById(R.id.tv_rate);
            tv_posession =  itemView.findViewById(R.id.tv_posession);
            tv_status =  itemView.findViewById(R.id.tv_status);
            tv_builder =  itemView.findViewById(R.id.tv_builder);
            tv_date =  itemView.findViewById(R.id.tv_date);
            iv_edit=itemView.findViewById(R.id.iv_edit);
        }
    }
}
