/*
 * Lists estimates, reading each row from the static HmSalesActivity.model_estimates list by
 * position. Binding fills the text fields from a Model_estimate. The status icon shows only when
 * title is non-empty, and the PDF block shows only when FILE_PATH is non-empty. Tapping view
 * passes the estimate's ID to HmSalesActivity.view_estimate when the context is that activity.
 * Tapping the PDF link starts an ACTION_VIEW intent with a document-viewer URL built from
 * FILE_PATH.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_Estimates;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

import java.util.ArrayList;

public class Adapter_estimates extends RecyclerView.Adapter<Adapter_estimates.MyViewHolder> {
    /**
     * One field is shared by every bind and click handler, so it holds whichever row was touched
     * last; the click handlers fetch their row again before using it.
     */
    Model_estimate model_estimate;

    Context mContext;

    public Adapter_estimates(Context context, ArrayList<Model_estimate> model_estimates) {
        this.mContext = context;
    }
    SharedPreferences sharedPreferences;
    String user_id = "";
    int count=0;

    ProgressDialog progressDialog;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewallestimates, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Rows come from the static list, so the item count and the data both depend on
        // HmSalesActivity.model_estimates and not on anything this adapter holds.
        model_estimate = HmSalesActivity.model_estimates.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);



        holder.tv_id.setText(model_estimate.getIndex());
        holder.tv_date.setText(model_estimate.getESTIMATE_DATE());
        holder.tv_tags.setText(model_estimate.getTAGS());
        holder.tv_open.setText(model_estimate.getDUE_DATE());
        holder.tv_customer.setText(model_estimate.getCUSTOMER_NAME());
        holder.tv_gst.setText(model_estimate.getTAX_AMT());
        holder.tv_amount.setText(model_estimate.getAMOUNT());


        // Both branches set visibility and text, because a recycled holder may still show the
        // previous row's status.
        if (model_estimate.getTitle().equals("")){
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setText("");
        }else {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText(model_estimate.getTitle());
        }

        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is fetched again by the position captured at bind time, since the shared
                // field may point to another row by the time of the click.
                model_estimate = HmSalesActivity.model_estimates.get(position);
                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity) mContext).view_estimate(model_estimate.getID()+"");
                }
            }
        });

        // Visibility is set both ways so a reused holder doesn't keep the PDF block from an
        // earlier row.
        if (model_estimate.getFILE_PATH().equals("")){
            holder.llPdf.setVisibility(View.GONE);
        } else {
            holder.llPdf.setVisibility(View.VISIBLE);
        }
        holder.pdf_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_estimate = HmSalesActivity.model_estimates.get(position);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file path is appended to the viewer URL as it is, with no encoding, and the
                // text/html type lets a browser handle the intent.
                intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url="+model_estimate.getFILE_PATH()), "text/html");
                mContext.startActivity(intent);
            }
        });

    }





    @Override
    public int getItemCount() {
        // The count tracks the static list, so any change to that list needs a matching notify
        // call on this adapter.
        return HmSalesActivity.model_estimates.size();
    }

    /**
     * Holds the views of one item_hm_viewallestimates row; the pdfFile id is stored in pdf_file.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_edit, iv_status;
        TextView tv_date, tv_due, tv_tags, tv_amount, tv_sms, tv_customer, tv_gst, tv_order, tv_view, tv_status,tv_open,tv_id;
        LinearLayout llPdf;
        CircularFillableLoaders circularFillableLoaders1;
        TextView pdf_file;

        public MyViewHolder(@NonNull View mview) {
            super(mview);
            tv_tags = mview.findViewById(R.id.tv_tags);
            tv_date = mview.findViewById(R.id.tv_date);
            tv_open = mview.findViewById(R.id.tv_open);
            tv_order = mview.findViewById(R.id.tv_order);
            tv_sms = mview.findViewById(R.id.tv_sms);
            tv_customer = mview.findViewById(R.id.tv_customer);
            tv_gst = mview.findViewById(R.id.tv_gst);
            tv_amount = mview.findViewById(R.id.tv_amount);
            iv_status = mview.findViewById(R.id.iv_status);
            tv_status = mview.findViewById(R.id.tv_status);
            tv_view = mview.findViewById(R.id.tv_view);
            tv_id = mview.findViewById(R.id.tv_id);
            llPdf = mview.findViewById(R.id.llPdf);
            pdf_file = mview.findViewById(R.id.pdfFile);

        }
    }
}
