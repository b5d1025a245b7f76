/*
 * Fills a RecyclerView with expense category rows. Each row takes its title from the static
 * HmExpensesActivity.category_tit list, and the row count comes from
 * HmExpensesActivity.category_id. Both lists are read at bind time and are not held by the
 * adapter. Tapping a row's edit icon hands that row's id and title back to
 * HmExpensesActivity.edit, with "cat" as the last argument. The two lists must line up index for
 * index, because a title list shorter than the id list makes get throw while binding.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.MA_expenses;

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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.expenses.HmExpensesActivity;

import java.util.ArrayList;

public class Adapter_category_expenses extends RecyclerView.Adapter<Adapter_category_expenses.MyViewHolder> {

    Context mContext;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String user_id = "";
    public static ArrayList<String> staff_id = new ArrayList<>();
    public static ArrayList<String> staff_name = new ArrayList<>();
    public static ArrayList<String> staff_selected = new ArrayList<>();
    int count = 0;
    Model_expenses model_expenses;

    public Adapter_category_expenses(Context mContext, ArrayList<Model_expenses> feedModel1) {
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hm_viewall_expense_categories, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);


        // The title is read straight from the static list, so a change to that list shows only
        // after the rows are rebound.
        holder.tv_cat.setText(HmExpensesActivity.category_tit.get(position));


        // The listener keeps the position from this bind, so if the static lists change without a
        // rebind, the tap edits whatever entry now sits at that index.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The edit call happens only when the adapter's context is an HmExpensesActivity,
                // and with any other context the tap does nothing. The two empty arguments stand
                // where Adapter_expenses passes an amount and a date for expense rows.
                if (mContext instanceof HmExpensesActivity) {

                    ((HmExpensesActivity) mContext).edit(""+HmExpensesActivity.category_id.get(position),
                            "", "", ""+HmExpensesActivity.category_tit.get(position),"cat");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return HmExpensesActivity.category_id.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularFillableLoaders circularFillableLoaders1;
        ImageView iv_status,iv_edit;
        TextView tv_cat;

        public MyViewHolder(View view) {
            super(view);
            iv_edit=view.findViewById(R.id.iv_edit);
            tv_cat=view.findViewById(R.id.tv_cat);

        }
    }


}
