/*
 * Lists permissions as checkboxes and keeps StaffActivity.selected_permissions in step with what
 * is checked. Each row's label comes from StaffActivity.permission_values, and its key comes from
 * StaffActivity.Permi at the same position. Permi therefore needs at least as many entries as the
 * labels that set the count. Binding first restores the box from the collection. It then checks
 * the box and adds the key if the key appears in the comma-separated StaffActivity.selected_perm
 * string. Only after that does it attach a listener that adds or removes the trimmed key on each
 * later change.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.StaffActivity;

public class Adapter_permission_staff extends RecyclerView.Adapter< Adapter_permission_staff.MyViewHolder> {
    Context mContext;
    ProgressDialog progressDialog;
    String user_id = "";
    SharedPreferences sharedPreferences;

    public Adapter_permission_staff(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.cbSelect.setText(StaffActivity.permission_values.get(position));
        // Read on every bind, so a change to the static string shows the next time a row is bound.
        String selected_perm = StaffActivity.selected_perm;

        Log.d("resp_selected_perm", "onClick: "+selected_perm);

        // A reused holder keeps its box and the listener of the row it showed before: the
        // listener is detached and the box set from the selection, and a key already selected
        // is not added again below.
        holder.cbSelect.setOnCheckedChangeListener(null);
        holder.cbSelect.setChecked(StaffActivity.selected_permissions.contains(StaffActivity.Permi.get(position)));
        // Pre-check the box if this permission is in the comma-separated selection.
        String strs[] = selected_perm.trim().split("\\s*,\\s*");
        for (int i = 0; i < strs.length; i++) {
            Log.d("resp_sstrs", "onClick: "+strs[i]);
            if (StaffActivity.Permi.get(position).equals(strs[i]) && !holder.cbSelect.isChecked()) {
                holder.cbSelect.setChecked(true);
                StaffActivity.selected_permissions.add(StaffActivity.Permi.get(position));
            }
        }


        // Attached after the box state is settled, so the setChecked calls above do not reach the
        // collection. The listener keeps the bound position and uses it to pick the Permi key
        // whenever the box changes.
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    StaffActivity.selected_permissions.add(StaffActivity.Permi.get(position).trim());
                    Log.d("resp sel", "onCheckedChanged: "+StaffActivity.selected_permissions);
                } else {
                    StaffActivity.selected_permissions.remove(StaffActivity.Permi.get(position).trim());
                    Log.d("resp de", "onCheckedChanged: "+StaffActivity.selected_permissions);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the label list, and Permi is indexed by the same positions.
        return StaffActivity.permission_values.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbSelect;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cbSelect);
        }
    }
}
