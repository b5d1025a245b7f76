/*
 * Binds feedback rows from the static HmLeadsActivity.model_feedbacks list into item_feedback
 * views, showing each entry's reminder date, date added, title and remarks; the row count is that
 * list's size.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.MA_feeds;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.HmLeadsActivity;

import java.util.ArrayList;

public class Adapter_viewFeedbacks extends RecyclerView.Adapter<Adapter_viewFeedbacks.MyViewHolder> {

    Context mContext;
    Model_feedback model_feedback;

    SharedPreferences sharedPreferences;
    /**
     * Keeps only the context; rows come from the static list, so the list passed here does not
     * change what is shown.
     */
    public Adapter_viewFeedbacks(Context context, ArrayList<Model_feedback> model_feedbacks) {
        mContext=context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The position indexes straight into the static list, which must still have the size
        // reported by getItemCount when the row is bound.
        model_feedback = HmLeadsActivity.model_feedbacks.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Each field is written on every bind, so a recycled holder never keeps text from an
        // earlier row.
        holder.tv_date.setText(model_feedback.getREMINDER_DATE());
        holder.tv_date_added.setText(model_feedback.getDATE_ADDED());
        holder.tv_name.setText(model_feedback.getTITLE());
        holder.tv_remark.setText(model_feedback.getREMARKS());

    }

    @Override
    public int getItemCount() {
        return HmLeadsActivity.model_feedbacks.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_name,tv_remark,tv_date,tv_date_added;
        TextView tv_delete_feed;

        public MyViewHolder(View view) {
            super(view);

            // tv_name is bound to the layout's tv_title view and shows the TITLE field.
            tv_name = itemView.findViewById(R.id.tv_title);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_date_added = itemView.findViewById(R.id.tv_date_added);

            tv_delete_feed = itemView.findViewById(R.id.tv_delete_feed);



        }
    }
}
