/*
 * Shows IVR call log rows in a RecyclerView and plays a row's recorded audio on tap. The row
 * count, each bound row and each click handler read HmIvrLogsActivity.model_ivr_logs by adapter
 * position, so that static list must hold the rows being shown. A menu tap sends the row's id and
 * conversion flag to the hosting activity's add method. One MediaPlayer and the isPLAYING flag are
 * shared by every row, so a play tap on any row while audio is on stops it rather than switching
 * tracks.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.ivrlogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belmevio.the.digital.india.crm.bespoke.R;

import java.io.IOException;
import java.util.ArrayList;

public class Adapter_IVR extends RecyclerView.Adapter<Adapter_IVR.MyViewHolder> {


     /**
      * Shared by bind and both click handlers and overwritten by each bind, so each handler
      * fetches its own row again before reading it.
      */
     Model_IVR_logs Model_IVR_log;
    Context mContext;
   String user_id="";
    int count=0;
    SharedPreferences sharedPreferences;

    /**
     * The only player for the whole adapter; created on a start tap and released and cleared on
     * the next tap.
     */
    MediaPlayer mp;
    ProgressDialog progressDialog;
    /**
     * True from a start tap until the next tap, including while the audio is still being prepared.
     */
    boolean isPLAYING=false;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date,tv_caller,tv_phone,tv_name,tv_bill,tv_duration,tv_disconnected,tv_remark,play,tv_convert;
        ImageView iv_menu,iv_status;
        CircularFillableLoaders circularFillableLoaders1;

        public MyViewHolder(View view) {

            super(view);

            tv_date= view.findViewById(R.id.tv_date);
            iv_menu= view.findViewById(R.id.iv_menu);

            tv_caller= view.findViewById(R.id.tv_caller);
            tv_phone= view.findViewById(R.id.tv_phone);
            play= view.findViewById(R.id.play);
            tv_name= view.findViewById(R.id.tv_name);
            iv_status= view.findViewById(R.id.iv_status);
            tv_bill= view.findViewById(R.id.tv_bill);
            tv_duration= view.findViewById(R.id.tv_duration);
            tv_disconnected= view.findViewById(R.id.tv_disconnected);
            tv_remark= view.findViewById(R.id.tv_remark);
            tv_convert= view.findViewById(R.id.tv_convert);
        }
    }

    public Adapter_IVR(Context mContext, ArrayList<Model_IVR_logs> model_ivr_logs) {
        this.mContext = mContext;

    }
    @Override
    public Adapter_IVR.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hm_viewall_ivrlog, parent, false);
        return new Adapter_IVR.MyViewHolder(itemView);
    }




    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Rows are read by position from the activity's static list, the same list getItemCount
        // sizes.
        Model_IVR_log=HmIvrLogsActivity.model_ivr_logs.get(position);

        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(mContext);

        holder.tv_name.setText(Model_IVR_log.getSTAFF_NAME());
        holder.tv_phone.setText(Model_IVR_log.getSTAFF_PHONE());

        holder.tv_caller.setText(Model_IVR_log.getCALLER());
        holder.tv_bill.setText(Model_IVR_log.getBILL_SEC());
        holder.tv_duration.setText(Model_IVR_log.getDURATION());
        holder.tv_date.setText(Model_IVR_log.getCALL_DATE());

        if(Model_IVR_log.getDISCONNECTEDBY()!=null){
            holder.tv_disconnected.setText(Model_IVR_log.getDISCONNECTEDBY());
        }

        // Remarks holding the literal text "null" show as empty.
        if(!Model_IVR_log.getREMARKS().equals("null")){
            holder.tv_remark.setText(Model_IVR_log.getREMARKS());
        } else {
            holder.tv_remark.setText("");
        }

        // An empty audio path hides the play control; any other value shows it.
        if(Model_IVR_log.getAUDIO_FILE().equals("")){
            holder.play.setVisibility(View.GONE);
        } else {
            holder.play.setVisibility(View.VISIBLE);
        }

        // Only the exact text "1" shows the converted label; every other value, including "0",
        // hides it.
        if(Model_IVR_log.getIS_CONVERTED().equals("1")){
            holder.tv_convert.setVisibility(View.VISIBLE);
        } else {
            holder.tv_convert.setVisibility(View.GONE);
        }


        holder.iv_menu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Fetches this row again because the shared field may hold whichever row was bound
                // last.
                Model_IVR_log=HmIvrLogsActivity.model_ivr_logs.get(position);
                // Only an HmIvrLogsActivity host receives the tap; any other context ignores it.
                // Concatenating "" passes a null id or flag on as the text "null".
                if(mContext instanceof HmIvrLogsActivity){
                    ((HmIvrLogsActivity)mContext).add(Model_IVR_log.getID()+"" ,Model_IVR_log.getIS_CONVERTED()+"");
                }

            }
        });

        holder.play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Model_IVR_log=HmIvrLogsActivity.model_ivr_logs.get(position);



                onPlayClick(Model_IVR_log.getAUDIO_FILE());
                Log.d("resp", "onClick: "+Model_IVR_log.getAUDIO_FILE());
            }
        });



    }
    @Override
    public int getItemCount() {
        return HmIvrLogsActivity.model_ivr_logs.size();
    }

    // toggles playback: starts the given audio, or stops the one currently playing
    void onPlayClick(String path) {


        // The flag is set before loading starts, so a second tap always goes to the stop branch,
        // even if loading fails.
        if(!isPLAYING){
            isPLAYING=true;

            mp=new MediaPlayer();
        // prepareAsync() leaves the calling thread free while a remote path loads; playback
        // starts once the player is prepared. A tap before then releases the player unstarted.
        try {
            mp.setDataSource(path);
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            mp.prepareAsync();

        } catch (IOException e) {
            // Only logs the failure; isPLAYING stays true, so the next tap releases this player
            // instead of trying again.
            Log.e("resp_audio", "setDataSource() failed");
        }

        }else{
            isPLAYING=false;
            stopPlaying();
        }
    }
    /**
     * Releases the player and clears the field so the next start builds a fresh one. It needs mp
     * to be non-null, which holds because it is only reached while isPLAYING is true.
     */
    private void stopPlaying() {

            mp.release();
            mp = null;

    }


}
