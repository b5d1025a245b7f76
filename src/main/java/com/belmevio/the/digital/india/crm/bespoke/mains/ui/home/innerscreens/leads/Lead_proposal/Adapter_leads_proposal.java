/*
 * Fills each row of a lead list from the static HmLeadsActivity.model_lead list, showing tags,
 * date added, company, name, email and phone, and hands the tapped row's ID back to the hosting
 * HmLeadsActivity through its add method. Row count and row data both come from that static list,
 * so the list must be filled before the RecyclerView lays out, and any change to it must be
 * followed by a notify call.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.Lead_proposal;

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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.HmLeadsActivity;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads.Model_leads;

import java.util.ArrayList;

public class Adapter_leads_proposal extends RecyclerView.Adapter<Adapter_leads_proposal.MyViewHolder> {

    Context mContext;
    /**
     * Shared scratch reference reused by every bind and every click; it holds whichever row was
     * read last, not the row of a given holder.
     */
    Model_leads model_leads;

    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String user_id = "";
    int count = 0;
    String status,assigned,source,street="";
    /**
     * Only the context is kept; the list argument is not stored, and rows are read from the static
     * list instead.
     */
    public Adapter_leads_proposal(Context context, ArrayList<Model_leads> model_lead) {
        mContext=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself; the
        // parent is still passed so the row's layout params are built from it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_leads_view_proposal, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        model_leads = HmLeadsActivity.model_lead.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_tags.setText(model_leads.getTAGS());
        holder.tv_date.setText(model_leads.getDATE_ADDED());
        holder.tv_company.setText(model_leads.getCOMPANY());
        holder.tv_customer.setText(model_leads.getNAME());
        holder.tv_email.setText(model_leads.getEMAIL());
        holder.tv_phone.setText(model_leads.getPHONE());


        // A new listener is set on every bind, replacing the one left on a recycled holder. It
        // reads the row again at click time by the position captured when bound, so if the list
        // changed without a rebind it picks whatever item now sits at that index.
        holder.tv_add_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_leads = HmLeadsActivity.model_lead.get(position);
                // The call is made only when the context is an HmLeadsActivity; in any other host
                // the tap does nothing.
                if(mContext instanceof HmLeadsActivity){
                    ((HmLeadsActivity)mContext).add(model_leads.getID()+"");
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return HmLeadsActivity.model_lead.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_tags,tv_date,tv_company,tv_customer,tv_email,tv_gst,tv_status,tv_phone;
        ImageView iv_status,iv_edit;
        TextView tv_add_followup;
        TextView tv_view;
        Spinner sp_status,sp_source,sp_assigned;

        CircularFillableLoaders circularFillableLoaders1;

        public MyViewHolder(View view) {
            super(view);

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



        }
    }
}
