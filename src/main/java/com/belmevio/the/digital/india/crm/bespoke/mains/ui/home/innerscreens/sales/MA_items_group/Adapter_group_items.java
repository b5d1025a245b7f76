/*
 * Lists item groups from two parallel static lists in HmSalesActivity, group_ID and group_NAME,
 * with one row per position. The row count comes from group_ID, while the row text comes from
 * group_NAME at the same position, so group_NAME must be at least as long as group_ID. Tapping a
 * row's edit icon passes that position's id and name to the activity's menu_group.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_items_group;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class Adapter_group_items extends RecyclerView.Adapter<Adapter_group_items.MyViewHolder> {
    Context mContext;
    int count = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only tv_name and iv_edit are looked up in the constructor; the loader and tv_unit remain
         * null.
         */
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_name;
        TextView tv_unit;
        ImageView iv_edit;

        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_edit = view.findViewById(R.id.iv_edit);

        }
    }


    public Adapter_group_items(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewall_grousp_items, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // If group_NAME is shorter than group_ID, this get throws IndexOutOfBoundsException for
        // the extra positions.
        holder.tv_name.setText(HmSalesActivity.group_NAME.get(position));

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id and name are read at tap time by the captured position, so they reflect
                // the lists as they are then. Appending "" turns a null entry into "null".
                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity) mContext).menu_group(HmSalesActivity.group_ID.get(position)+"",
                            HmSalesActivity.group_NAME.get(position)+"");

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting uses group_ID, not group_NAME.
        return HmSalesActivity.group_ID.size();
    }
}
