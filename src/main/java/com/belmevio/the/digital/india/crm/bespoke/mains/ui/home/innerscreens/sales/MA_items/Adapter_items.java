/*
 * Shows the sales items held in the static list HmSalesActivity.model_items as rows in a
 * RecyclerView, and sends a tapped row's fields back to the hosting activity. onCreateViewHolder
 * inflates one row layout, and MyViewHolder finds its text views and edit icon once.
 * onBindViewHolder fills them from the list entry at the given position. getItemCount reads the
 * same static list, so binding and counting both depend on it and not on the list passed to the
 * constructor.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_items;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

import java.util.ArrayList;

public class Adapter_items extends RecyclerView.Adapter<Adapter_items.MyViewHolder> {
    /**
     * Shared by every row: each bind and each click overwrites it with the entry for that row.
     */
    Model_items model_items;
    Context mContext;
    String user_id = "";
    int count = 0;
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;

    /**
     * Caches the row's child views so that binding does not repeat findViewById;
     * circularFillableLoaders1 is never looked up here and stays null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_tax2;
        TextView tv_unit;
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_rate, tv_tax, tv_group;
        TextView tv_item;
        TextView tv_description;
        ImageView iv_edit;

        public MyViewHolder(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
            tv_description = view.findViewById(R.id.tv_description);
            tv_rate = view.findViewById(R.id.tv_rate);
            tv_tax = view.findViewById(R.id.tv_tax);
            tv_tax2 = view.findViewById(R.id.tv_tax2);
            tv_unit = view.findViewById(R.id.tv_unit);
            tv_group = view.findViewById(R.id.tv_group);
            iv_edit = view.findViewById(R.id.iv_edit);

        }
    }

    /**
     * Only the context is kept; the list argument is not stored, and rows always come from
     * HmSalesActivity.model_items.
     */
    public Adapter_items(Context mContext, ArrayList<Model_items> model_items) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewallitems, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The position indexes the static list directly, so it must hold at least getItemCount
        // entries when binding happens.
        model_items = HmSalesActivity.model_items.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_group.setText(model_items.getGROUP_NAME());
        holder.tv_unit.setText(model_items.getUNIT());
        holder.tv_tax2.setText(model_items.getTAX2());
        holder.tv_tax.setText(model_items.getTAX1());
        holder.tv_rate.setText(model_items.getRATE());
        holder.tv_description.setText(model_items.getDESCRIPTION());
        holder.tv_item.setText(model_items.getTITLE());

        // A new listener is set on every bind, replacing the one from the row's previous position
        // when the view is recycled.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reads by the captured position because the shared field may have been
                // overwritten by another row's bind before the tap.
                model_items = HmSalesActivity.model_items.get(position);

                // The host is called only when the adapter's context is HmSalesActivity; with any
                // other context the tap does nothing. Appending "" turns a null field into the
                // text "null", so a missing TAX2 arrives as "null".
                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity) mContext).menu_source(model_items.getID()+"",
                            model_items.getTITLE()+"",
                            model_items.getDESCRIPTION()+"",
                            model_items.getRATE()+"",
                            model_items.getTAX1()+"",
                            model_items.getTAX2()+"",
                            model_items.getUNIT()+"",model_items.getGROUP_NAME()+"");

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the same static list that binding reads.
        return HmSalesActivity.model_items.size();
    }
}
