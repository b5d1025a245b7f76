/*
 * RecyclerView adapter over the static list Fragment_calender.reminder: getItemCount and
 * onBindViewHolder both read that list on each call, and each row view is inflated once, with its
 * four TextViews looked up once in MyViewHolder and reused across positions.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Adapter_reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Fragment_calender;

/**
 * One row per latest reminder in Fragment_calender.reminder (read live): title, what it is about,
 * date and time, and remarks.
 */
public class Adapter_reminder extends RecyclerView.Adapter<Adapter_reminder.MyViewHolder> {
    Context mContext;

    public Adapter_reminder(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout parameters are resolved, with false so that the
        // RecyclerView, not the inflater, attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_reminder, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The list is not copied: after it changes, the adapter must be notified before the next
        // layout, or a bind can ask for a position past its end.
        Model_latest_reminder model = Fragment_calender.reminder.get(position);
        holder.tv_title.setText(model.getTitle());
        // A null part prints as the word "null" through string joining, so a reminder with no
        // related name shows "X: null" for a related type X.
        holder.tv_related.setText(model.getRELATED_TO() + ": " + model.getRELATED_NAME());
        holder.tv_date.setText(model.getREMINDER_DATE() + " " + model.getREMINDER_TIME());
        holder.tv_remarks.setText(model.getREMARKS());
    }

    @Override
    public int getItemCount() {
        return Fragment_calender.reminder.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_related, tv_date, tv_remarks;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_related = itemView.findViewById(R.id.tv_related);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
        }
    }
}
