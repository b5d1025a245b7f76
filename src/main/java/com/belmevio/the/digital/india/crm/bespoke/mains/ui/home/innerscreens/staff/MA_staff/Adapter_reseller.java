/*
 * Shows each entry of the static StaffActivity.model_staff list as a row. A row holds name, phone,
 * email, social links rendered from HTML, permissions, a circular profile image, and an active or
 * inactive label. Taps on the status label or the edit icon go to StaffActivity's add and edit
 * methods with the row's ID, but only when the adapter's context is that activity. Each row is
 * bound from the list at its position. The listeners re-read the item at click time, since every
 * bind overwrites the shared model_staff field.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.StaffActivity;

import java.util.ArrayList;

public class Adapter_reseller extends RecyclerView.Adapter<Adapter_reseller.MyViewHolder> {
    Context mContext;
    String user_id = "";
    Model_staff model_staff;
    int count = 0;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;

    // Items are read from StaffActivity.model_staff; the passed list is not kept.
    public Adapter_reseller(Context mContext, ArrayList<Model_staff> modelStaff) {
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewallvendors, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        model_staff = StaffActivity.model_staff.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_name.setText(model_staff.getNAME());
        holder.tv_phone.setText(model_staff.getPHONE());
        holder.tv_email.setText(model_staff.getEMAIL());
        // FROM_HTML_MODE_COMPACT needs API 24 (N), so older devices use the single-argument form
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tv_social.setText(Html.fromHtml(model_staff.getSOCIAL_LINKS(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.tv_social.setText(Html.fromHtml(model_staff.getSOCIAL_LINKS()));
        }

        // The text "null", not a null reference, marks no permissions and hides the line. Any
        // other value is shown as is.
        if (model_staff.getPERMISSION().equals("null")){
            holder.tv_permission.setVisibility(View.GONE);
        }
        else {
            holder.tv_permission.setVisibility(View.VISIBLE);
            holder.tv_permission.setText(model_staff.getPERMISSION());
        }

        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.ico_profile);
        requestOptions.error(R.drawable.ico_profile);
        // Loads the profile image value through Glide, cropped to a circle, into the row's image
        // view.
        Glide.with(mContext).load(model_staff.getPROFILE_IMAGE()).apply(RequestOptions.circleCropTransform()).into(holder.iv_profile);

        // Only "1" counts as active. Any other value shows the inactive label, so exactly one of
        // the two labels is visible per row.
        if (model_staff.getACTIVE().equals("1")){
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        }
        else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);
        }

        // Tapping the active label passes "0", and tapping the inactive one passes "1". Each tap
        // therefore asks for the opposite of the state shown.
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_staff = StaffActivity.model_staff.get(position);
                if (mContext instanceof StaffActivity) {
                    ((StaffActivity) mContext).add(model_staff.getID()+"", "0");
                }
            }
        });

        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_staff = StaffActivity.model_staff.get(position);
                if (mContext instanceof StaffActivity) {
                    ((StaffActivity) mContext).add(model_staff.getID()+"", "1");
                }
            }
        });

        // The edit call passes "1" and "reseller" along with the row's fields. Each +"" turns a
        // null field into the text "null", so a null permission arrives as "null", the same text
        // the binder treats as having no permissions.
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_staff = StaffActivity.model_staff.get(position);
                if (mContext instanceof StaffActivity) {
                    ((StaffActivity) mContext).edit(model_staff.getID()+"", "1", "reseller", model_staff.getNAME()+"", model_staff.getEMAIL()+"", model_staff.getPHONE()+"", model_staff.getPROFILE_IMAGE()+"", model_staff.getSOCIAL_LINKS()+"", model_staff.getPERMISSION()+"");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from the same static list the binder indexes, so counts and items match
        // while the list is unchanged.
        return StaffActivity.model_staff.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_phone, tv_email, tv_active, tv_inactive, tv_permission, tv_view_Image, tv_social;
        ImageView iv_profile, iv_edit;
        CircularFillableLoaders circularFillableLoaders1;

        /**
         * Each view is found once per holder. tv_permission is bound to the tv_permissions id.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_email = itemView.findViewById(R.id.tv_email);
            tv_active = itemView.findViewById(R.id.tv_active);
            tv_inactive = itemView.findViewById(R.id.tv_inactive);
            tv_permission = itemView.findViewById(R.id.tv_permissions);
            tv_view_Image = itemView.findViewById(R.id.tv_view_Image);
            tv_social = itemView.findViewById(R.id.tv_social);
            iv_profile = itemView.findViewById(R.id.iv_profile);
            iv_edit = itemView.findViewById(R.id.iv_edit);
        }
    }
}
