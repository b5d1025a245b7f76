/*
 * Lists a lead's custom fields as label and value rows, using the generated data binding for the
 * custom_information_tellicalling layout. The adapter keeps a reference to the list it is given,
 * so later changes to that list appear after a data-change notification. A null list gives zero
 * rows, and the null check in onBindViewHolder mirrors that.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.api.util.response.leads.LeadResponseCustomfield;
import com.belmevio.the.digital.india.crm.bespoke.databinding.CustomInformationTellicallingBinding;

import java.util.List;

public class Adapter_CustomViewLeads extends RecyclerView.Adapter<Adapter_CustomViewLeads.MyViewHolder> {


    Context mContext;

    SharedPreferences sharedPreferences;
    private List<LeadResponseCustomfield> customfields;

    public class MyViewHolder extends RecyclerView.ViewHolder {

       CustomInformationTellicallingBinding binding;

        public MyViewHolder(View view) {

            super(view);

                // itemView is the view just passed to super, so the generated binding is attached
                // to the inflated row; this requires the layout to be a data-binding layout.
                binding = DataBindingUtil.bind(itemView);
        }
    }

    public Adapter_CustomViewLeads(Context mContext, List<LeadResponseCustomfield> Model_leadCustomfield) {
        this.mContext = mContext;
        this.customfields = Model_leadCustomfield;

    }
    @Override
    public Adapter_CustomViewLeads.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.custom_information_tellicalling, parent, false);
        return new Adapter_CustomViewLeads.MyViewHolder(contactView);
    }



    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // With a null list getItemCount returns 0, so this check only matters if binding is ever
        // forced.
        if (customfields != null) {

            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            // The field value goes to tvData and the field name to text, both looked up again by
            // the same position.
            holder.binding.tvData.setText(customfields.get(position).getfIELDVALUE());
            holder.binding.text.setText(customfields.get(position).getfIELDNAME());


        }
    }
    @Override
    public int getItemCount() {
        // Treats a null list as empty instead of throwing.
        return customfields == null ? 0 : customfields.size();
    }
}
