/*
 * Shows a list of proposals in a RecyclerView, one row per entry of the list handed to the
 * constructor, with each row filled through a data-binding layout. onCreateViewHolder inflates the
 * row and binds it, and onBindViewHolder copies the entry's date, number, subject, recipient,
 * total, start date, open-till date and status title into the row's text views.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_leads_proposal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.ProposalResponseDatum;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.ProposalSTATUSLIST;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmLeadsViewProposalBinding;

import java.util.List;

public class Adapter_viewProposal extends RecyclerView.Adapter<Adapter_viewProposal.MyViewHolder> {
    Context mContext;
    private List<ProposalResponseDatum> proposalResponseDatum;
    SharedPreferences sharedPreferences;

    /**
     * Keeps the given list as the only data source; getItemCount and onBindViewHolder both read it
     * by position.
     */
    public Adapter_viewProposal(Context p_context,List<ProposalResponseDatum> proposals ) {
        this.mContext = p_context;
        this.proposalResponseDatum = proposals;
    }
    @Override
    public Adapter_viewProposal.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_leads_view_proposal, parent, false);
        return new Adapter_viewProposal.MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(Adapter_viewProposal.MyViewHolder holder, int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Each field is read again with get(position) and handed straight to setText without any
        // formatting.
        holder.binding.tvDate.setText(proposalResponseDatum.get(position).getdATEADDED());
        holder.binding.tvNumber.setText(proposalResponseDatum.get(position).getiD());
        holder.binding.tvName.setText(proposalResponseDatum.get(position).getsUBJECT());
        holder.binding.tvTo.setText(proposalResponseDatum.get(position).getpURPOSALTO());
        holder.binding.tvTotal.setText(proposalResponseDatum.get(position).getpURPOSALTOTAL());
        holder.binding.tvStartDate.setText(proposalResponseDatum.get(position).getpURPOSALDATE());
        holder.binding.tvOpenTill.setText(proposalResponseDatum.get(position).getoPENTILL());
        List<ProposalSTATUSLIST> list = proposalResponseDatum.get(position).getsTATUSLIST();
     // Each pass overwrites tvStatus, so a proposal with statuses A and B shows B; with an empty
     // status list this method never sets tvStatus.
     for (int i=0; i<proposalResponseDatum.get(position).getsTATUSLIST().size(); i++){
            holder.binding.tvStatus.setText(list.get(i).getTitle());
        }




    }

    @Override
    public int getItemCount() {
        return proposalResponseDatum.size();
    }
    /**
     * Holds the generated binding for one row; DataBindingUtil.bind needs
     * item_hm_leads_view_proposal to be a data-binding layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemHmLeadsViewProposalBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
