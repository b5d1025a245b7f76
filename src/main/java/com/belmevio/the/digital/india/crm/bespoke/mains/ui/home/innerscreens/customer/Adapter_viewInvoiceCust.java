/*
 * Shows a customer's invoices in a RecyclerView from a list handed to the constructor, with
 * item_hm_customer_view_invoice bound through data binding. MyViewHolder holds the generated
 * binding for each inflated row. onBindViewHolder writes the amount, dates, tags, ID and status
 * from the datum at that position. getItemCount reads the same list, so every bound position stays
 * within it.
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
import com.belmevio.the.digital.india.crm.bespoke.api.InvoiceRespnseDatum;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemHmCustomerViewInvoiceBinding;

import java.util.List;

public class Adapter_viewInvoiceCust extends RecyclerView.Adapter<Adapter_viewInvoiceCust.MyViewHolder> {
    Context mContext;
    SharedPreferences sharedPreferences;
    private List<InvoiceRespnseDatum> invoiceResponseDatum;

    public Adapter_viewInvoiceCust(Context context, List<InvoiceRespnseDatum> invoiceResponseDatum) {
        mContext = context;
        // The assignment keeps the caller's list itself, not a copy, so the caller must notify the
        // adapter after changing it.
        this.invoiceResponseDatum = invoiceResponseDatum;
    }

    @Override
    public Adapter_viewInvoiceCust.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_customer_view_invoice, parent, false);
        return new Adapter_viewInvoiceCust.MyViewHolder(holder);

    }

    @Override
    public void onBindViewHolder(final Adapter_viewInvoiceCust.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        // These three views are cleared rather than left alone, so a recycled holder never keeps
        // text from an earlier row.
        holder.binding.tvAction.setText("");
        holder.binding.tvSubject.setText("");
        holder.binding.tvTo.setText("");
        holder.binding.tvTotal.setText(invoiceResponseDatum.get(position).getaMOUNT());
        // The invoice date fills both tvStartDate and tvDateCreated, while tvOpenTill shows the
        // due date.
        holder.binding.tvStartDate.setText(invoiceResponseDatum.get(position).getiNVOICEDATE());
        holder.binding.tvOpenTill.setText(invoiceResponseDatum.get(position).getdUEDATE());
        holder.binding.tvTags.setText(invoiceResponseDatum.get(position).gettAGS());
        holder.binding.tvDateCreated.setText(invoiceResponseDatum.get(position).getiNVOICEDATE());
        holder.binding.tvNumber.setText(invoiceResponseDatum.get(position).getiD());
        // Each pass overwrites tvStatus, so the last title in the list is shown. An empty list
        // shows no status.
        holder.binding.tvStatus.setText("");
        for (int i = 0; i<invoiceResponseDatum.get(position).getsTATUSLIST().size(); i++){
            holder.binding.tvStatus.setText(invoiceResponseDatum.get(position).getsTATUSLIST().get(i).getTitle());
        }


    }

    @Override
    public int getItemCount() {
        return invoiceResponseDatum.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemHmCustomerViewInvoiceBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // bind only works on a data binding layout. It returns the generated
            // ItemHmCustomerViewInvoiceBinding, which every setText in onBindViewHolder writes
            // through.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
