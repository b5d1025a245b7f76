/*
 * Feeds a RecyclerView one payment row per entry of DashboardFragment.payments, a static list it
 * reads at count and bind time rather than keeping its own copy, so whoever changes that list must
 * notify this adapter.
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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.Model.Model_payments;

/**
 * One row per payment in DashboardFragment.payments (read live): amount and date.
 */
public class Adapter_payments extends RecyclerView.Adapter<Adapter_payments.MyViewHolder> {
    Context mContext;

    public Adapter_payments(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout parameters, but attachToRoot is false
        // because the RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dash_payment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // position is within the size getItemCount read from the same list, so the list must not
        // shrink between the count and the bind.
        Model_payments model = DashboardFragment.payments.get(position);
        holder.tv_amount.setText(model.getPAYMENT_AMOUNT());
        holder.tv_date.setText(model.getPAYMENT_DATE());
    }

    @Override
    public int getItemCount() {
        return DashboardFragment.payments.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once per holder, so binding only sets text.
         */
        TextView tv_amount, tv_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
