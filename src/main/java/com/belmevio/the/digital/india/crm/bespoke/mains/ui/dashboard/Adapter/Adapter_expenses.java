/*
 * RecyclerView adapter over the static list DashboardFragment.expense: getItemCount and
 * onBindViewHolder read that list on every call, and MyViewHolder looks up the three TextViews of
 * each row once so recycled rows skip those lookups.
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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_expenses;

/**
 * One row per expense in DashboardFragment.expense (read live): amount, date and comments.
 */
public class Adapter_expenses extends RecyclerView.Adapter<Adapter_expenses.MyViewHolder> {
    Context mContext;

    public Adapter_expenses(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout parameters apply, but not attached, as the
        // RecyclerView adds each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dash_expense, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The list is read live, not copied, so it must keep its size between getItemCount and
        // each bind, and changes show only after the adapter is notified.
        Model_expenses model = DashboardFragment.expense.get(position);
        holder.tv_amount.setText(model.getEXPENSE_AMOUNT());
        holder.tv_date.setText(model.getEXPENSE_DATE());
        holder.tv_comments.setText(model.getCOMMENTS());
    }

    @Override
    public int getItemCount() {
        return DashboardFragment.expense.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_amount, tv_date, tv_comments;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_comments = itemView.findViewById(R.id.tv_comments);
        }
    }
}
