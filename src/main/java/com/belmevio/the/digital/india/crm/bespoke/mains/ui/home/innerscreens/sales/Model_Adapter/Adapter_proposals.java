/*
 * Shows each proposal from the static HmSalesActivity.model_proposals list as a row of tags, date,
 * subject, open-till date, recipient, total and status, and hands row taps back to the activity.
 * onBindViewHolder fills a recycled row from the item at its position. Every view that can be
 * toggled is set in both branches, so a reused row does not keep an earlier row's state. It also
 * installs three click listeners. Edit and view taps pass the proposal ID to HmSalesActivity's
 * menu and proposal_view, but only when the adapter's context is that activity. A PDF tap opens
 * the file path through an ACTION_VIEW intent. The row count is the size of the same static list
 * the binder indexes.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Model_Adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

import java.util.ArrayList;

public class Adapter_proposals extends RecyclerView.Adapter<Adapter_proposals.MyViewHolder> {
    Context mContext;
    String user_id = "";
    /**
     * Holds the item of the row bound last. Every bind overwrites it, so the click listeners below
     * re-read their own item by position instead of trusting this field.
     */
    Model_proposal model_proposal;
    int count = 0;
    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;

    // Items are read from HmSalesActivity.model_proposals; the passed list is not kept.
    public Adapter_proposals(Context mContext, ArrayList<Model_proposal> model_proposals) {
        this.mContext = mContext;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView adds the row to the parent
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewallproposals, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        model_proposal = HmSalesActivity.model_proposals.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_tags.setText(model_proposal.getTAGS());
        holder.tv_date.setText(model_proposal.getPURPOSAL_DATE());

        holder.tv_sms.setText(model_proposal.getSUBJECT());
        holder.tv_open_till.setText(model_proposal.getOPEN_TILL());
        holder.tv_to.setText(model_proposal.getPURPOSAL_TO());
        holder.tv_total.setText(model_proposal.getPURPOSAL_TOTAL());

        // An empty title hides the status icon and blanks the text. A non-empty one shows both, so
        // a recycled row never carries over another row's status.
        if (model_proposal.getTitle().equals("")){
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setText("");
        }
        else {
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText(model_proposal.getTitle());
        }


        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_proposal = HmSalesActivity.model_proposals.get(position);
                // The instanceof check makes the tap do nothing when the adapter was built with a
                // context other than HmSalesActivity.
                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity) mContext).menu(model_proposal.getID() + "");
                }
            }
        });

        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_proposal = HmSalesActivity.model_proposals.get(position);
                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity) mContext).proposal_view(model_proposal.getID() + "");
                }
            }
        });

        // An empty file path hides the PDF row. The click listener below is attached either way.
        if (model_proposal.getFILE_PATH().equals("")) {
            holder.llPdf.setVisibility(View.GONE);
        } else {
            holder.llPdf.setVisibility(View.VISIBLE);
        }
        holder.pdf_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_proposal = HmSalesActivity.model_proposals.get(position);
                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                // The stored path is appended unchanged as the url parameter of the viewer
                // address, and the page is opened by any app that handles the intent. For example,
                // a path of a/b.pdf ends the address with ?url=a/b.pdf.
                pdfIntent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url="+model_proposal.getFILE_PATH()), "text/html");
                mContext.startActivity(pdfIntent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return HmSalesActivity.model_proposals.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date, tv_order, tv_sms, tv_open_till, tv_to, tv_total, tv_status, tv_view, tv_tags, pdf_file;
        ImageView iv_edit, iv_status;
        LinearLayout llPdf;
        CircularFillableLoaders circularFillableLoaders1;

        /**
         * Looks each row view up once, so binding only sets text, visibility and listeners.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_order = itemView.findViewById(R.id.tv_order);
            tv_sms = itemView.findViewById(R.id.tv_sms);
            tv_open_till = itemView.findViewById(R.id.tv_open_till);
            tv_to = itemView.findViewById(R.id.tv_to);
            tv_total = itemView.findViewById(R.id.tv_total);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_view = itemView.findViewById(R.id.tv_view);
            tv_tags = itemView.findViewById(R.id.tv_tags);
            iv_edit = itemView.findViewById(R.id.iv_edit);
            llPdf = itemView.findViewById(R.id.llPdf);
            pdf_file = itemView.findViewById(R.id.pdfFile);

        }
    }
}
