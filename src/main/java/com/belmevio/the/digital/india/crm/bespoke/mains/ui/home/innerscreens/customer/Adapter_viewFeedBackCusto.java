/*
 * Fills feedback cards in a RecyclerView from the static list HmCustomersActivity.model_feedbacks.
 * Each holder inflates item_hm_customer_view_feedback, and each bind copies the reminder date,
 * added date, title and remarks of the row's Model_feedback into it. getItemCount and
 * onBindViewHolder both read that shared list live, so it must be filled before the adapter is
 * attached or notified.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.api.FeedbackResponseDatum;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_feeds.Model_feedback;

import java.util.ArrayList;
import java.util.List;

public class Adapter_viewFeedBackCusto extends RecyclerView.Adapter<Adapter_viewFeedBackCusto.MyViewHolder>{

    Context mContext;
    /**
     * Shared by all rows and overwritten on each bind, so it only holds the row currently being
     * bound.
     */
    Model_feedback model_feedback;
    SharedPreferences sharedPreferences;
    private List<FeedbackResponseDatum> feedbackResponseData;
    public Adapter_viewFeedBackCusto(Context context, ArrayList<Model_feedback> model_feedbacks) {
        mContext=context;

    }

    @Override
    public Adapter_viewFeedBackCusto.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_customer_view_feedback, parent, false);
        return new Adapter_viewFeedBackCusto.MyViewHolder(holder);

    }

    @Override
    public void onBindViewHolder(final Adapter_viewFeedBackCusto.MyViewHolder holder, final int position) {
        // The index stays in range because getItemCount returns the size of this list.
        model_feedback = HmCustomersActivity.model_feedbacks.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_date.setText(model_feedback.getREMINDER_DATE());
        holder.tv_date_added.setText(model_feedback.getDATE_ADDED());
        holder.tv_name.setText(model_feedback.getTITLE());
        holder.tv_remark.setText(model_feedback.getREMARKS());

    }

    @Override
    public int getItemCount() {
        return HmCustomersActivity.model_feedbacks.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAction, tv_name, tv_remark, tv_date, tv_date_added, tv_delete_feed;
        /**
         * The holder field names differ from the layout ids: tv_name maps to tvTitle, tv_remark to
         * tvRemarks and tv_date to tvDateTime. Each id must exist in the inflated layout, or the
         * field stays null and binding fails.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tvAction = itemView.findViewById(R.id.tvAction);
            tv_name = itemView.findViewById(R.id.tvTitle);
            tv_remark = itemView.findViewById(R.id.tvRemarks);
            tv_date = itemView.findViewById(R.id.tvDateTime);
            tv_date_added = itemView.findViewById(R.id.tvDateAdded);


        }
    }
}
