/*
 * Shows the invoice line items kept in parallel static lists on Add_Invoice (description, l_desc,
 * rate, qty, tax), with the row count taken from description. Binding a row computes that line's
 * total from rate, quantity and optional tax percent, appends it to Add_Invoice.total_amount and
 * then calls sub_total on the activity. The remove icon asks for confirmation, removes the same
 * index from every parallel list, including total_amount and added_to, and then rebinds all rows.
 * The lists must stay the same length and in the same order, because every one is indexed by the
 * row position.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Adapters;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Add_Invoice;

public class Adapter_custom_field_invoice extends RecyclerView.Adapter<Adapter_custom_field_invoice.MyViewHolder> {
    SharedPreferences sharedPreferences;
    Context mContext;
    ProgressDialog progressDialog;
    String user_id = "";
    /**
     * Hold the last computed tax and line total; each bind overwrites them.
     */
    double res;
    double tot;

    public Adapter_custom_field_invoice(Context p_context) {
        this.mContext = p_context;
    }
    @Override
    public Adapter_custom_field_invoice.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, parent, false);

        return new Adapter_custom_field_invoice.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final Adapter_custom_field_invoice.MyViewHolder holder, final int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_description.setText(Add_Invoice.description.get(position));
        holder.tv_long_description.setText(Add_Invoice.l_desc.get(position));
        holder.tv_rate.setText(Add_Invoice.rate.get(position));
        holder.tv_hours.setText(Add_Invoice.qty.get(position));
        holder.tv_tax.setText(Add_Invoice.tax.get(position));

        // Rate and quantity are parsed without an empty check, so a blank or non-numeric value
        // throws NumberFormatException here.
        float rate = Float.parseFloat(Add_Invoice.rate.get(position));
        float qty = Float.parseFloat(Add_Invoice.qty.get(position));


        if(!Add_Invoice.tax.get(position).equals("")){
            float tax = Float.parseFloat(Add_Invoice.tax.get(position));
            // The line amount is truncated to an int before tax is applied: rate 12.5 and qty 3
            // give 37.5, cut to 37, then 37/100 × 18 ≈ 6.66, so tot ≈ 43.66.
            double res = (((int)(rate*qty))/100.00f)*tax;
            this.res=res;
            tot = ((int)(rate*qty))+ res;
            // Only the whole-number part is stored (43 in the example above), and an entry is
            // appended on every bind of a row.
            Add_Invoice.total_amount.add((int)tot);

            holder.tv_tot.setText("Rs." + tot);
        }
        else{
            // A line without tax adds no tax.
            tot = ((int)(rate*qty));
            Add_Invoice.total_amount.add((int)tot);

            holder.tv_tot.setText("Rs." + tot);
        }
        // Called after the append, so sub_total runs once the list already holds this row's entry.
        if (mContext instanceof Add_Invoice) {
            ((Add_Invoice) mContext).sub_total();
        }

        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Remove Item")
                        .setMessage("Are you sure you want to remove cart item ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // The same index is removed from all six lists so that the
                                // remaining items stay aligned; the position used is the one
                                // captured when the row was bound.
                                Add_Invoice.total_amount.remove(position);

                                Add_Invoice.description.remove(position);
                                Add_Invoice.l_desc.remove(position);
                                Add_Invoice.rate.remove(position);
                                Add_Invoice.qty.remove(position);
                                Add_Invoice.tax.remove(position);
                                Add_Invoice.added_to.remove(position);
                                // Rebinds every row, which recomputes the totals from the
                                // shortened lists.
                                notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }

    @Override
    public int getItemCount() {

        // Row count follows description, so the other parallel lists must have at least as many
        // entries.
        return Add_Invoice.description.size();
    }

    /**
     * Looks up the row's remove icon and its six text views by id in item_custom_list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_description,tv_long_description,tv_hours,tv_rate,tv_tot,tv_tax;
        ImageView remove;


        public MyViewHolder(View view) {
            super(view);
            remove = view.findViewById(R.id.remove);

            tv_description = view.findViewById(R.id.tv_description);
            tv_long_description = view.findViewById(R.id.tv_long_description);
            tv_hours = view.findViewById(R.id.tv_hours);
            tv_rate = view.findViewById(R.id.tv_rate);
            tv_tot = view.findViewById(R.id.tv_tot);
            tv_tax = view.findViewById(R.id.tv_tax);


        }
    }
}
