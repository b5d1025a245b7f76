/*
 * Shows the payments held in the static list HmSalesActivity.model_payment as RecyclerView rows
 * and lets a row ask the activity to change that payment. MyViewHolder looks up the row's views
 * once, and onBindViewHolder copies date, transaction id, mode, customer, note and amount into
 * them. The change link calls change_payment with the payment's ID and amount. Binding and
 * getItemCount both read the static list, so the list handed to the constructor has no effect on
 * what is shown.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_payments;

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

public class Adapter_payments extends RecyclerView.Adapter<Adapter_payments.MyViewHolder> {
    /**
     * One field shared across all rows: it holds the entry from the latest bind or click, not a
     * particular row's payment.
     */
    Model_payments model_payments;
    Context mContext;
    String user_id = "";
    int count = 0;
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_due;
        TextView tv_date;
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_notes, tv_customer, tv_order, tv_payment, tv_txn, tv_change;
        TextView tv_amount;
        TextView tv_status;
        ImageView iv_status;
        TextView tv_tags;
        ImageView iv_edit;
        TextView tv_view;

        /**
         * tv_tags, tv_due, tv_status and iv_status are found here, but binding sets none of them,
         * so they keep whatever the layout gives them.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_tags = view.findViewById(R.id.tv_tags);
            tv_date = view.findViewById(R.id.tv_date);
            tv_due = view.findViewById(R.id.tv_due);
            tv_order = view.findViewById(R.id.tv_order);
            tv_notes = view.findViewById(R.id.tv_notes);
            tv_customer = view.findViewById(R.id.tv_customer);
            tv_payment = view.findViewById(R.id.tv_payment);
            tv_amount = view.findViewById(R.id.tv_amount);
            iv_status = view.findViewById(R.id.iv_status);
            tv_status = view.findViewById(R.id.tv_status);
            tv_view = view.findViewById(R.id.tv_view);
            tv_txn = view.findViewById(R.id.tv_txn);
            tv_change = view.findViewById(R.id.tv_change);
        }
    }

    /**
     * Stores only the context; payments are always read from HmSalesActivity.model_payment.
     */
    public Adapter_payments(Context mContext, ArrayList<Model_payments> model_payments) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewallpayments, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The adapter position indexes the static list directly, so the list must not shrink
        // without the adapter being told.
        model_payments = HmSalesActivity.model_payment.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_date.setText(model_payments.getPAYMENT_DATE());
        // TRANSACTION_ID fills both tv_order and tv_txn, so the two views always show the same
        // text.
        holder.tv_order.setText(model_payments.getTRANSACTION_ID());
        holder.tv_payment.setText(model_payments.getPAYMENT_MODE());
        holder.tv_customer.setText(model_payments.getCUSTOMER_NAME());
        holder.tv_notes.setText(model_payments.getPAYMENT_NOTE());
        holder.tv_amount.setText(model_payments.getPAYMENT_AMOUNT());
        holder.tv_txn.setText(model_payments.getTRANSACTION_ID());


        // The listener re-reads the entry at tap time because the shared field may belong to
        // another row by then. Only an HmSalesActivity host receives the call. With a null amount,
        // appending "" sends the text "null".
        holder.tv_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_payments = HmSalesActivity.model_payment.get(position);

                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity) mContext).change_payment(model_payments.getID()+"",
                            model_payments.getPAYMENT_AMOUNT()+"");

                }
            }
        });

        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the same static list the binding reads.
        return HmSalesActivity.model_payment.size();
    }
}
