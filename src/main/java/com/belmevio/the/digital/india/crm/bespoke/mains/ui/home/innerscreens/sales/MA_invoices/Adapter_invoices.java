/*
 * Binds invoice rows from the static list HmSalesActivity.model_invoices, reading each
 * Model_invoices by position for both display and clicks. Edit and view taps hand the invoice's ID
 * to HmSalesActivity.edit_invoice or view_invoice, and a tap on the PDF label opens the stored
 * file path through the Google Docs viewer in whatever app handles ACTION_VIEW. The status icon
 * and the PDF section are shown only when their fields are non-empty. getItemCount reads the same
 * list, so changes to it must be followed by notifying the adapter.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.MA_invoices;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

import java.util.ArrayList;

public class Adapter_invoices extends RecyclerView.Adapter<Adapter_invoices.MyViewHolder> {
    /**
     * Shared by all rows and reassigned on every bind, so it holds whichever row was bound last.
     */
    Model_invoices model_invoices;
    int count=0;
    Context mContext;

    ProgressDialog progressDialog;
    SharedPreferences sharedPreferences;
    String user_id="";


    /**
     * Rows are read from HmSalesActivity.model_invoices, not from the list passed in here.
     */
    public Adapter_invoices(Context context, ArrayList<Model_invoices> model) {

        this.mContext=context;

    }


    @NonNull
    @Override
    public Adapter_invoices.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewallinvoices, parent, false);
        return new MyViewHolder(itemView);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onBindViewHolder(@NonNull final Adapter_invoices.MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // position indexes the activity's list; binding past its end throws
        // IndexOutOfBoundsException.
        model_invoices = HmSalesActivity.model_invoices.get(position);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_date.setText(model_invoices.getINVOICE_DATE());
        holder.id.setText(model_invoices.getINVOICE_ID());
        holder.tv_tags.setText(model_invoices.getTAGS());
        holder.tv_due.setText(model_invoices.getDUE_DATE());
        holder.tv_customer.setText(model_invoices.getCUSTOMER_NAME());
        holder.tv_gst.setText(model_invoices.getTAX_AMT());
        holder.tv_amount.setText(model_invoices.getAMOUNT());


        // getTitle must not be null, because equals is called on it; an empty title hides the
        // status icon and blanks its text.
        if(model_invoices.getTitle().equals("")){
            holder.iv_status.setVisibility(View.GONE);
            holder.tv_status.setText("");
        }
        else{
            holder.iv_status.setVisibility(View.VISIBLE);
            holder.tv_status.setText(model_invoices.getTitle());
        }

        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-reading by position is needed because the shared field may by now hold a row
                // bound later.
                model_invoices = HmSalesActivity.model_invoices.get(position);

                // Taps do nothing unless the context is HmSalesActivity; the empty-string
                // concatenation turns a null ID into the text "null".
                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity)mContext).edit_invoice(""+model_invoices.getID());

                }
            }
        });

        holder.tv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                model_invoices = HmSalesActivity.model_invoices.get(position);

                if (mContext instanceof HmSalesActivity) {
                    ((HmSalesActivity)mContext).view_invoice(""+model_invoices.getID());

                }
            }
        });

        // FILE_PATH must be non-null; an empty path hides the PDF section, so its click listener
        // is never reached.
        if (model_invoices.getFILE_PATH().equals("")){
            holder.llPdf.setVisibility(View.GONE);
        } else {
            holder.llPdf.setVisibility(View.VISIBLE);
        }

        holder.pdf_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model_invoices = HmSalesActivity.model_invoices.get(position);

                Intent intent=new Intent(Intent.ACTION_VIEW);
                // The file path is appended to the viewer address as it is, without URL-encoding,
                // and the intent type is set to text/html.
                intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url="+model_invoices.getFILE_PATH()), "text/html");
                // Throws ActivityNotFoundException if no installed app handles this intent.
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads, keeping every bound position in range.
        return HmSalesActivity.model_invoices.size();
    }

    /**
     * Holds views looked up once from item_hm_viewallinvoices; the PDF label has id pdfFile and
     * sits inside the llPdf container.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        CircularFillableLoaders circularFillableLoaders1;
        ImageView iv_edit,iv_status;
        TextView tv_tags,tv_date,tv_due,tv_order,tv_customer,tv_gst,tv_amount,tv_status,tv_view,id;
        TextView pdf_file;
        LinearLayout llPdf;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_edit=itemView.findViewById(R.id.iv_edit);
            tv_tags=itemView.findViewById(R.id.tv_tags);
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_due=itemView.findViewById(R.id.tv_due);
            tv_order=itemView.findViewById(R.id.tv_order);
            tv_customer=itemView.findViewById(R.id.tv_customer);
            tv_gst=itemView.findViewById(R.id.tv_gst);
            tv_amount=itemView.findViewById(R.id.tv_amount);
            iv_status=itemView.findViewById(R.id.iv_status);
            tv_status=itemView.findViewById(R.id.tv_status);
            tv_view=itemView.findViewById(R.id.tv_view);
            id=itemView.findViewById(R.id.id);
            llPdf=itemView.findViewById(R.id.llPdf);
            pdf_file=itemView.findViewById(R.id.pdfFile);

        }
    }


}
