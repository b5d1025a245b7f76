/*
 * Lists a customer's proposals in a RecyclerView from a list handed to the constructor, with
 * item_hm_customer_view_proposal bound through data binding. MyViewHolder holds the generated
 * binding. onBindViewHolder writes the subject, dates, ID, recipient, total and status from the
 * datum at the bound position. getItemCount returns the size of that list, which keeps each bound
 * position in range; an empty list shows no rows.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.api.CustomerProposalResponseDatum;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmCustomerViewProposalBinding;

import java.util.List;

public class Adapter_viewProposalCust extends RecyclerView.Adapter<Adapter_viewProposalCust.MyViewHolder> {
    Context mContext;
    SharedPreferences sharedPreferences;
    private List<CustomerProposalResponseDatum> proposalResponseDatum;

    public Adapter_viewProposalCust(Context context, List<CustomerProposalResponseDatum> proposalResponseDatum) {
        mContext = context;
        // The assignment keeps the caller's list itself, not a copy, so the caller must notify the
        // adapter after changing it.
        this.proposalResponseDatum = proposalResponseDatum;
    }

    @Override
    public Adapter_viewProposalCust.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_customer_view_proposal, parent, false);
        return new Adapter_viewProposalCust.MyViewHolder(holder);

    }

    @Override
    public void onBindViewHolder(final Adapter_viewProposalCust.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Cleared on each bind so that a recycled holder drops any earlier text.
        holder.binding.tvAction.setText("");
        holder.binding.tvSubject.setText(proposalResponseDatum.get(position).getsUBJECT());
        holder.binding.tvDate.setText(proposalResponseDatum.get(position).getdATEADDED());
        holder.binding.tvNumber.setText(proposalResponseDatum.get(position).getiD());
        holder.binding.tvTo.setText(proposalResponseDatum.get(position).getpURPOSALTO());
        holder.binding.tvTotal.setText(proposalResponseDatum.get(position).getpURPOSALTOTAL());
        // The proposal date fills both tvStartDate and tvDateCreated. tvDate shows the date added,
        // and tvOpenTill shows the open-till date.
        holder.binding.tvStartDate.setText(proposalResponseDatum.get(position).getpURPOSALDATE());
        holder.binding.tvOpenTill.setText(proposalResponseDatum.get(position).getoPENTILL());
        holder.binding.tvDateCreated.setText(proposalResponseDatum.get(position).getpURPOSALDATE());
        // Each pass overwrites tvStatus, so the last title in the list is shown. An empty list
        // shows no status.
        holder.binding.tvStatus.setText("");
        for (int i = 0; i<proposalResponseDatum.get(position).getsTATUSLIST().size(); i++){
            holder.binding.tvStatus.setText(proposalResponseDatum.get(position).getsTATUSLIST().get(i).getTitle());
        }


    }

    @Override
    public int getItemCount() {
        return proposalResponseDatum.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemHmCustomerViewProposalBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The layout must be a data binding layout for bind to return the generated binding
            // that onBindViewHolder writes through.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
