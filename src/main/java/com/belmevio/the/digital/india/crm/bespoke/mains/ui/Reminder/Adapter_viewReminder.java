/*
 * Shows a list of dated reminders in a RecyclerView, with each row's title, time and date filled
 * through data binding. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. A
 * tap on a row's main layout goes to the ClicktListInterface listener with the reminder, its
 * position and its id. The constructor stores the given list as is, without copying it.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.databinding.ItemViewReminderBinding;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.response.ReminderByDate;

import java.util.List;

public class Adapter_viewReminder extends RecyclerView.Adapter<Adapter_viewReminder.MyViewHolder> {
    long timeInMillis;
    private ClicktListInterface click;
    private List<ReminderByDate> reminders;
    Context mContext;
    SharedPreferences sharedPreferences;

    public Adapter_viewReminder(Context context, List<ReminderByDate> reminderList,
                                ClicktListInterface listener) {
        mContext = context;
        reminders = reminderList;
        click = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_view_reminder, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(mContext);
        if (reminders != null) {
            // The click listener keeps this reminder and the position from bind time.
            ReminderByDate remind = reminders.get(position);
            holder.binding.tvTitle.setText(reminders.get(position).getTitle());

            holder.binding.tvTime.setText(reminders.get(position).getrEMINDERTIME());
            holder.binding.tvDate.setText(reminders.get(position).getrEMINDERDATE());
            holder.binding.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read from the list again when the row is tapped, so it comes from
                    // whatever item holds that index at that moment.
                    click.onclick(remind, position, reminders.get(position).getiD(), v);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemViewReminderBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Gives typed access to the row's tvTitle, tvTime, tvDate and llMain views.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
