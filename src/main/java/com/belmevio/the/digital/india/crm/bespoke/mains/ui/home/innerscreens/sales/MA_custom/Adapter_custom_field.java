/*
 * Renders the line items of a sales entry from parallel static lists on HmSalesActivity
 * (description, l_desc, rate, qty, tax, added_to), one row per index. Each bind computes the row's
 * total, appends it to HmSalesActivity.total_amount and, when hosted by that activity, asks it to
 * recompute the subtotal through sub_total(). Removing a row clears total_amount, drops that index
 * from six lists and calls notifyDataSetChanged, so rebinding the remaining rows refills the
 * totals. The lists must stay the same length, since getItemCount reads only description.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_custom;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

public class Adapter_custom_field  extends RecyclerView.Adapter<Adapter_custom_field.MyViewHolder> {
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String user_id="";
    Context mContext;
    /**
     * Overwritten on every bind; these hold the last bound row's total and tax share, not a
     * running sum.
     */
    double tot;
    double res;


    /**
     * The context serves both as the owner of the confirm dialog and as the route to
     * HmSalesActivity callbacks when it is that activity.
     */
    public Adapter_custom_field(Context mContext ){
        this.mContext=mContext;
    }
    @NonNull
    @Override
    public Adapter_custom_field.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_list, parent, false);
        return new Adapter_custom_field.MyViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(@NonNull final Adapter_custom_field.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_description.setText(HmSalesActivity.description.get(position));
        holder.tv_long_description.setText(HmSalesActivity.l_desc.get(position));
        holder.tv_rate.setText(HmSalesActivity.rate.get(position));
        holder.tv_hours.setText(HmSalesActivity.qty.get(position));
        holder.tv_tax.setText(HmSalesActivity.tax.get(position));

        // Rate and qty strings must parse as floats; empty or non-numeric text throws
        // NumberFormatException here.
        float rate=Float.parseFloat(HmSalesActivity.rate.get(position));
        float qty=Float.parseFloat(HmSalesActivity.qty.get(position));
        // The product is truncated to a whole number before tax: rate 10.5 and qty 3 give 31.5,
        // stored as 31.
        int amount=(int) (rate*qty);

        // An empty tax string skips tax so no parse is attempted; any other text must be numeric.
        if(!HmSalesActivity.tax.get(position).equals("")){
            float tax=Float.parseFloat(HmSalesActivity.tax.get(position));
            // Tax is a percentage of the truncated amount: amount 750 with tax 18 gives 7.5 * 18 =
            // 135.0 and tot 885.0, shown as "Rs.885.0" while 885 goes into total_amount.
            res=(amount/ 100.0f * tax);
            tot=amount+res;
            // The cast drops any fraction of the taxed total before it joins the list the subtotal
            // is built from.
            HmSalesActivity.total_amount.add((int) tot);
            holder.tv_tot.setText("Rs."+ tot);
        }
        else {
             tot=amount;
            HmSalesActivity.total_amount.add((int)tot);
            holder.tv_tot.setText("Rs."+ tot);
        }

        // Only when hosted by HmSalesActivity is the subtotal refreshed; any other context leaves
        // it untouched.
        if (mContext instanceof HmSalesActivity) {
            ((HmSalesActivity)mContext).sub_total();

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
                            public void onClick(DialogInterface dialog, int which) {

                                // Clearing first matters because notifyDataSetChanged rebinds
                                // every remaining row, and each bind appends its total again.
                                HmSalesActivity.total_amount.clear();
                                // position is the index captured when this row was bound; the same
                                // index is removed from each parallel list so the rows stay
                                // aligned.
                                HmSalesActivity.description.remove(position);
                                HmSalesActivity.l_desc.remove(position);
                                HmSalesActivity.rate.remove(position);
                                HmSalesActivity.qty.remove(position);
                                HmSalesActivity.tax.remove(position);
                                HmSalesActivity.added_to.remove(position);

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
        // Row count follows description alone; a shorter companion list would throw
        // IndexOutOfBoundsException during bind.
        return HmSalesActivity.description.size();
    }

    /**
     * Caches the row's views, looked up once by id from item_custom_list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView remove;
        TextView tv_description,tv_long_description,tv_hours,tv_rate,tv_tot,tv_tax;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            remove=itemView.findViewById(R.id.remove);

            tv_description=itemView.findViewById(R.id.tv_description);
            tv_long_description=itemView.findViewById(R.id.tv_long_description);

            tv_hours=itemView.findViewById(R.id.tv_hours);
            tv_rate=itemView.findViewById(R.id.tv_rate);
            tv_tot=itemView.findViewById(R.id.tv_tot);
            tv_tax=itemView.findViewById(R.id.tv_tax);

        }
    }


}
