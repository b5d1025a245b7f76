/*
 * Displays telecalling custom fields as read-only rows, one per list entry, each showing a field's
 * name beside its value. The constructor keeps the list by reference, and getItemCount and
 * onBindViewHolder both read from it. A null list gives an empty view.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.telecalling.TelecallingResponseCustomfield;
import com.belmevio.the.digital.india.crm.bespoke.databinding.CustomInformationTellicallingBinding;

import java.util.List;

public class Adapter_CustomView extends RecyclerView.Adapter<Adapter_CustomView.MyViewHolder> {
    Context mContext;
    private List<TelecallingResponseCustomfield> customfields;
    SharedPreferences sharedPreferences;

    public Adapter_CustomView(Context context, List<TelecallingResponseCustomfield> customfields) {
        this.mContext = context;
        this.customfields = customfields;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself. Passing true would make inflate return the parent rather than the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_information_tellicalling, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Binding is skipped when no list was given; getItemCount then reports no rows.
        if (customfields != null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The row position indexes the shared list directly. FIELD_VALUE goes to tvData and
            // FIELD_NAME to text.
            holder.binding.tvData.setText(customfields.get(position).getfIELDVALUE());
            holder.binding.text.setText(customfields.get(position).getfIELDNAME());
        }
    }

    @Override
    public int getItemCount() {
        return customfields == null ? 0 : customfields.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CustomInformationTellicallingBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated row, so binding
            // can reach the row's views without findViewById.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
