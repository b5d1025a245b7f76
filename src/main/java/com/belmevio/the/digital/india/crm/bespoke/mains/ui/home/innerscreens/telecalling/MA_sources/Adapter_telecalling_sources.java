/*
 * Binds lead sources from TelecallingActivity.model_telecalling_sources to rows that show a title
 * and either an active or an inactive label. Tapping the shown label asks the activity, through
 * status_sources, to set the opposite state. The edit icon passes the source's ID and title to
 * menu_source. The constructor keeps only the context, and calls reach the activity only when that
 * context is a TelecallingActivity.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.MA_sources;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.TelecallingActivity;

import java.util.ArrayList;

public class Adapter_telecalling_sources extends RecyclerView.Adapter<Adapter_telecalling_sources.MyViewHolder> {
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;
    String user_id="";
    int count=0;
    Model_telecalling_sources model_telecalling_sources;

    Context mContext;
    public Adapter_telecalling_sources(Context mContext, ArrayList<Model_telecalling_sources> model_telecalling_sources) {
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_source, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // model_telecalling_sources is a single field shared by all rows; each click below reloads
        // it for its own position.
        model_telecalling_sources=TelecallingActivity.model_telecalling_sources.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_name.setText(model_telecalling_sources.getTITLE());
        // Only the exact string "1" counts as active; "0", "" or any other value shows the
        // inactive label. Exactly one label is visible, so a recycled row never shows both.
        if (model_telecalling_sources.getACTIVE().equals("1")) {
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        }
        else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);
        }
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_telecalling_sources=TelecallingActivity.model_telecalling_sources.get(position);


                // The active label is tapped to switch the source off, so "0" is sent.
                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).status_sources("" + model_telecalling_sources.getID(), "0");

                }
            }
        });
        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_telecalling_sources=TelecallingActivity.model_telecalling_sources.get(position);


                // The inactive label sends "1" to switch the source back on.
                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).status_sources("" + model_telecalling_sources.getID(), "1");

                }
            }
        });
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_telecalling_sources=TelecallingActivity.model_telecalling_sources.get(position);


                // The title is passed along with the ID, so the activity's menu has the current
                // name without another lookup.
                if (mContext instanceof TelecallingActivity)
                {
                    ((TelecallingActivity) mContext).menu_source(""+model_telecalling_sources.getID(),
                            ""+model_telecalling_sources.getTITLE());

                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // The row count is read from the activity's static list, the same list that
        // onBindViewHolder indexes.
        return TelecallingActivity.model_telecalling_sources.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
CircularFillableLoaders circularFillableLoaders1;
        TextView tv_active,tv_name,tv_inactive;
        ImageView iv_status,iv_edit;


        /**
         * Only the four views this adapter uses are looked up; the other holder fields stay null.
         */
        public MyViewHolder(View v) {
            super(v);
            tv_name = v.findViewById(R.id.tv_name);
            tv_active = v.findViewById(R.id.tv_active);
            tv_inactive = v.findViewById(R.id.tv_inactive);
            iv_edit = v.findViewById(R.id.iv_edit);


        }
    }
}
