/*
 * Binds each staff row of a RecyclerView from the static list StaffActivity.model_staff, not from
 * the list passed to the constructor, so the rows and the item count follow whatever the activity
 * holds. Binding fills in the text fields and chooses which status label, permission line and
 * image link to show. It also attaches tap handlers. Each handler re-reads the entry at the bound
 * position, then either hands it to the host activity's add or edit method or opens a bottom sheet
 * showing the profile image. The model_staff field is shared scratch space that every bind and
 * every tap writes.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.MA_staff;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.staff.StaffActivity;

import java.util.ArrayList;

public class Adapter_staff extends RecyclerView.Adapter<Adapter_staff.MyViewHolder> {
    Context mContext;
    Model_staff model_staff;
    SharedPreferences sharedPreferences;
    String user_id = "";
    int count = 0;
    ProgressDialog progressDialog;

    /**
     * The list argument is not kept, and rows come from StaffActivity.model_staff. The context
     * must be a StaffActivity, or the status and edit taps do nothing.
     */
    public Adapter_staff(Context mContext, ArrayList<Model_staff> modelStaff) {
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewallstaff, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // This overwrites the shared model_staff field. Every handler below rewrites it before
        // use, so no handler depends on the value left here.
        model_staff = StaffActivity.model_staff.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        holder.tv_name.setText(model_staff.getNAME());
        holder.tv_phone.setText(model_staff.getPHONE());
        holder.tv_email.setText(model_staff.getEMAIL());
        // Html.fromHtml with a flags argument exists from API 24, and older devices use the
        // one-argument form, so HTML in SOCIAL_LINKS renders on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tv_social.setText(Html.fromHtml(model_staff.getSOCIAL_LINKS(), Html.FROM_HTML_MODE_COMPACT));

        } else {
            holder.tv_social.setText(Html.fromHtml(model_staff.getSOCIAL_LINKS()));
        }


        // Only the literal text "null" hides the permission line; any other value, including "",
        // is shown.
        if (model_staff.getPERMISSION().equals("null")) {
            holder.tv_permission.setVisibility(View.GONE);
        } else {
            holder.tv_permission.setVisibility(View.VISIBLE);
            holder.tv_permission.setText(model_staff.getPERMISSION());
        }
        // An empty image URL hides the link, so the image sheet can only be opened for rows that
        // have an image.
        if (model_staff.getPROFILE_IMAGE().equals("")) {
            holder.tv_view_Image.setVisibility(View.GONE);
        } else {
            holder.tv_view_Image.setVisibility(View.VISIBLE);
        }
        // ACTIVE "1" shows the active label, and any other value, such as "0" or "", shows the
        // inactive one, so exactly one of the two is visible per row.
        if (model_staff.getACTIVE().equals("1")) {
            holder.tv_active.setVisibility(View.VISIBLE);
            holder.tv_inactive.setVisibility(View.GONE);
        } else {
            holder.tv_inactive.setVisibility(View.VISIBLE);
            holder.tv_active.setVisibility(View.GONE);

        }

        // Tapping the active label passes "0" to StaffActivity.add with the row's ID, and tapping
        // the inactive label passes "1", so each tap passes the opposite of the state shown.
        holder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_staff = StaffActivity.model_staff.get(position);
                if (mContext instanceof StaffActivity) {
                    ((StaffActivity) mContext).add(model_staff.getID() + "", "0");
                }
            }
        });
        holder.tv_inactive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_staff = StaffActivity.model_staff.get(position);
                if (mContext instanceof StaffActivity) {
                    ((StaffActivity) mContext).add(model_staff.getID() + "", "1");
                }
            }
        });
        holder.tv_view_Image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_staff = StaffActivity.model_staff.get(position);
                // Opens a cancelable bottom sheet with no title. Glide loads the PROFILE_IMAGE URL
                // into its image view asynchronously, and the ok text dismisses the sheet.
                final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_image);
                final TextView ok = dialog.findViewById(R.id.ok);
                final ImageView iv_image = dialog.findViewById(R.id.iv_image);

                Glide.with(mContext)
                        .load(model_staff.getPROFILE_IMAGE())
                        .into(iv_image);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_staff = StaffActivity.model_staff.get(position);
                // Each value is joined with "", so a null field arrives as the text "null"; for
                // example, a missing PHONE is passed as "null". The second and third arguments are
                // always "1" and "staff".
                if (mContext instanceof StaffActivity) {
                    ((StaffActivity) mContext).edit(model_staff.getID() + "", "1", "staff", model_staff.getNAME() + "", model_staff.getEMAIL() + "", model_staff.getPHONE() + "", model_staff.getPROFILE_IMAGE() + "", model_staff.getSOCIAL_LINKS() + "", model_staff.getPERMISSION() + "");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return StaffActivity.model_staff.size();
    }

    /**
     * Caches the row's views once per inflated item_hm_viewallstaff layout, so binding does no
     * view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircularFillableLoaders circularFillableLoaders1;
        TextView tv_emp_code, tv_name, tv_phone, tv_email, tv_view_Image, tv_social, tv_permission;
        ImageView iv_edit, iv_status;
        TextView tv_active, tv_inactive;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_emp_code = itemView.findViewById(R.id.tv_emp_code);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_email = itemView.findViewById(R.id.tv_email);
            tv_active = itemView.findViewById(R.id.tv_active);
            tv_inactive = itemView.findViewById(R.id.tv_inactive);
            tv_permission = itemView.findViewById(R.id.tv_permission);
            tv_view_Image = itemView.findViewById(R.id.tv_view_Image);
            tv_social = itemView.findViewById(R.id.tv_social);
            iv_edit = itemView.findViewById(R.id.iv_edit);
        }
    }

}
