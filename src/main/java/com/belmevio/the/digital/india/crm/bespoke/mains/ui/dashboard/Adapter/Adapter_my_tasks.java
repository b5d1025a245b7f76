/*
 * RecyclerView adapter over the static list DashboardFragment.model_mytask: getItemCount and
 * onBindViewHolder read that list on every call, and MyViewHolder looks up the three TextViews of
 * each card once so recycled cards skip those lookups.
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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_mytasks;

/**
 * One card per task in DashboardFragment.model_mytask (read live): subject, due date and status.
 */
public class Adapter_my_tasks extends RecyclerView.Adapter<Adapter_my_tasks.MyViewHolder> {
    Context mContext;

    public Adapter_my_tasks(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout parameters apply, but not attached, as the
        // RecyclerView adds each card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dash_mytask, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The list is read live, not copied, so it must keep its size between getItemCount and
        // each bind, and changes show only after the adapter is notified.
        Model_mytasks model = DashboardFragment.model_mytask.get(position);
        holder.tv_subject.setText(model.getSUBJECT());
        holder.tv_due.setText(model.getDUE_DATE());
        holder.tv_status.setText(model.getTASK_STATUS());
    }

    @Override
    public int getItemCount() {
        return DashboardFragment.model_mytask.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject, tv_due, tv_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            tv_due = itemView.findViewById(R.id.tv_due);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
