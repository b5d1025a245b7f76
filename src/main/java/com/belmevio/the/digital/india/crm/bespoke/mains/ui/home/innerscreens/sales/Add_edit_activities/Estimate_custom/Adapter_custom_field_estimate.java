/*
 * Shows the estimate's line items, held in parallel static lists on Add_estimate, and works out
 * each row's total. Each bind appends that row's total to Add_estimate.total_amount, then calls
 * sub_total() on the host when the context is an Add_estimate. Removing a row clears total_amount
 * and drops that index from all six parallel lists before rebinding everything, so the totals are
 * rebuilt from the bind calls. The lists must stay the same length, because the item count comes
 * from description alone.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Estimate_custom;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities.Add_estimate;

public class Adapter_custom_field_estimate extends RecyclerView.Adapter<Adapter_custom_field_estimate.MyViewHolder> {

    public Adapter_custom_field_estimate(Context context) {
        this.mContext = context;
    }
    Context mContext;
    SharedPreferences sharedPreferences;
    String user_id = "";

    ProgressDialog progressDialog;
    /**
     * Each bind overwrites res and tot, so they hold only the figures for the row bound last.
     */
    double res;
    double tot;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_description.setText(Add_estimate.description.get(position));

        holder.tv_long_description.setText(Add_estimate.l_desc.get(position));

        holder.tv_rate.setText(Add_estimate.rate.get(position));

        holder.tv_hours.setText(Add_estimate.qty.get(position));

        holder.tv_tax.setText(Add_estimate.tax.get(position));


        // Rate and quantity are parsed again on every bind, so a non-numeric or empty string
        // throws NumberFormatException here.
        float rate = Float.parseFloat(Add_estimate.rate.get(position));
        float qty = Float.parseFloat(Add_estimate.qty.get(position));
        // An empty tax string means the row has no tax, and its total is just the truncated
        // product of rate and quantity.
        if (!(Add_estimate.tax.get(position).equals(""))) {
            float tax = Float.parseFloat(Add_estimate.tax.get(position));


            // The product is truncated to int before the tax is applied. For example, rate 12.5
            // and qty 3 give 37.5, which becomes 37; 37 / 100 = 0.37, and with tax 18 that makes
            // res about 6.66 and tot about 43.66.
            res = ((int) (rate * qty) / 100f) * tax;
            tot = (int) (rate * qty) + res;



            // Totals are appended rather than stored by position, so total_amount grows with every
            // bind, and only a clear resets it.
            Add_estimate.total_amount.add((int) tot);
            holder.tv_tot.setText("Rs." + tot);
        } else {
            // Without tax, tot is the product with its fraction dropped, for example 2.5 × 3 =
            // 7.5, giving 7.
            tot = (int) (rate * qty);

            Add_estimate.total_amount.add((int) tot);
            holder.tv_tot.setText("Rs." + tot);
        }
        // sub_total runs after every bind, so it sees total_amount as it stands at that moment.
        if (mContext instanceof Add_estimate) {
            ((Add_estimate) mContext).sub_total();
        }
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            // set message, title, and icon
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Remove Item")
                            .setMessage("Are you sure you want to remove cart item ?")

                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // total_amount is cleared first because notifyDataSetChanged
                                    // rebinds the rows, and each bind appends its total again.
                                    Add_estimate.total_amount.clear();

                                    // position is the index captured when this row was bound. The
                                    // same index is removed from all six lists so they stay
                                    // aligned.
                                    Add_estimate.description.remove(position);
                                    Add_estimate.l_desc.remove(position);
                                    Add_estimate.rate.remove(position);
                                    Add_estimate.qty.remove(position);
                                    Add_estimate.tax.remove(position);
                                    Add_estimate.added_to.remove(position);
                                    // Every visible row is rebound, which refills total_amount and
                                    // calls sub_total again.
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
        // The row count follows description, so the other parallel lists need at least this many
        // entries.
        return Add_estimate.description.size();
    }

    /**
     * Holds the views of one item_custom_list row. The lookups run once per holder and are reused
     * whenever RecyclerView recycles it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_description, tv_hours, tv_rate, tv_long_description, tv_tot, tv_tax;
        ImageView remove;


        public MyViewHolder(@NonNull View mview) {
            super(mview);
            remove = mview.findViewById(R.id.remove);

            tv_description = mview.findViewById(R.id.tv_description);
            tv_long_description = mview.findViewById(R.id.tv_long_description);
            tv_hours = mview.findViewById(R.id.tv_hours);
            tv_rate = mview.findViewById(R.id.tv_rate);
            tv_tot = mview.findViewById(R.id.tv_tot);
            tv_tax = mview.findViewById(R.id.tv_tax);

        }
    }
}
