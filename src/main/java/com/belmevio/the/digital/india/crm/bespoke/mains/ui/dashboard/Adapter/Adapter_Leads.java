/*
 * RecyclerView adapter over the static list DashboardFragment.model_pie: getItemCount and
 * onBindViewHolder read that list on every call, and MyViewHolder looks up the three TextViews of
 * each cell once so recycled cells skip those lookups.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.DashboardFragment;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_pies;

/**
 * One grid cell per lead status in DashboardFragment.model_pie (read live): its name, lead count
 * and share.
 */
public class Adapter_Leads extends RecyclerView.Adapter<Adapter_Leads.MyViewHolder> {
    Context mContext;

    public Adapter_Leads(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout parameters apply, but not attached, as the
        // RecyclerView adds each cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dash_lead, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The list is read live, not copied, so it must keep its size between getItemCount and
        // each bind, and changes show only after the adapter is notified.
        Model_pies model = DashboardFragment.model_pie.get(position);
        holder.tv_status_name.setText(model.getSTATUS_NAME());
        holder.tv_nums.setText(model.getNums());
        // String joining turns a percentage of 25 into "25%".
        holder.tv_percentage.setText(model.getPercentage() + "%");
    }

    @Override
    public int getItemCount() {
        return DashboardFragment.model_pie.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_status_name, tv_nums, tv_percentage;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_status_name = itemView.findViewById(R.id.tv_status_name);
            tv_nums = itemView.findViewById(R.id.tv_nums);
            tv_percentage = itemView.findViewById(R.id.tv_percentage);
        }
    }
}
