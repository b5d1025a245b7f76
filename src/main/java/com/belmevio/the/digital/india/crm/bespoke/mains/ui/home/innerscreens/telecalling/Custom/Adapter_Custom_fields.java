/*
 * Builds an editable form for call custom fields. Each bind reads its field from the activity's
 * static list by position, labels and flags the row, parses FIELD_VALUES into spinner options, and
 * attaches listeners to every input. When the user answers through a radio, text box, date picker
 * or spinner, the answer is written into the ID/SELECTED_VALUE pair for that field. The pair is
 * overwritten at its index if the field's ID is already in ID, and appended otherwise. Because the
 * listeners outlive the bind that created them, each one re-reads its field by the captured
 * position before writing. The static field list must be filled before the adapter is attached,
 * since the row count comes from it.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.Custom;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerListener;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SingleSpinnerListener;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearch;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.telecalling.TelecallingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Renders one row per entry of the static TelecallingActivity.model_custom_fields. Every row
 * inflates all input kinds, and FIELD_TYPE picks which container is made visible. Answers are
 * written into the activity's static lists ID and SELECTED_VALUE, which are read by index as
 * pairs.
 */
public class Adapter_Custom_fields extends RecyclerView.Adapter<Adapter_Custom_fields.MyViewHolder> {

    Context mContext;
    /**
     * This field is reassigned at the start of each bind and again inside each listener before
     * use. A listener may fire after later binds have pointed this shared field at other rows.
     */
    Model_custom_fields model_custom_fields;
    /**
     * mYear, mMonth and mDay are refreshed with today's date on each date click and used as the
     * picker's starting date.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    ProgressDialog progressDialog;
    int size;
    SharedPreferences sharedPreferences;
    /**
     * multi_id holds the ID of the multiselect field that the multi spinner callback is writing.
     */
    String multi_id = "";
    /**
     * The multi spinner callback recomputes this position in ID before each use. The text watchers
     * declare their own local index instead.
     */
    int index;

    /**
     * Being static, multi is shared by every row. It is cleared at the start of each multiselect
     * callback, so it holds only the checked names of the spinner that fired last.
     */
    public static ArrayList<String> multi = new ArrayList<>();


    /**
     * The list argument is not stored here. Rows and their count come from
     * TelecallingActivity.model_custom_fields instead.
     */
    public Adapter_Custom_fields(Context mContext, ArrayList<Model_custom_fields> model_custom_fields) {
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_fields, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Position can index the static list directly because getItemCount returns that same
        // list's size.
        model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Option lists for this row's "multiselect" (multi_options) and "select" (single_options)
        // spinner, built afresh on every bind.
        final List<KeyPairBoolData> multi_options = new ArrayList<>();
        final List<KeyPairBoolData> single_options = new ArrayList<>();

        holder.tv_multi.setText(model_custom_fields.getFIELD_NAME());
        // IS_REQUIRED shows the asterisk-style markers only when it equals "1", ignoring case. Any
        // other value hides them, and a null IS_REQUIRED would throw at this call.
        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_text.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_text.setVisibility(View.GONE);
        }
        holder.tv_text.setText(model_custom_fields.getFIELD_NAME());
        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_number.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_number.setVisibility(View.GONE);
        }

        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_input.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_input.setVisibility(View.GONE);
        }

        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_siglespinner.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_siglespinner.setVisibility(View.GONE);
        }
        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_spinner.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_spinner.setVisibility(View.GONE);
        }
        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_date.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_date.setVisibility(View.GONE);
        }
        if (model_custom_fields.getIS_REQUIRED().equalsIgnoreCase("1")) {
            holder.reqired_radio.setVisibility(View.VISIBLE);
        } else {
            holder.reqired_radio.setVisibility(View.GONE);
        }
        // Every label view gets FIELD_NAME, so whichever container is visible shows the field's
        // name.
        holder.tv_multi.setText(model_custom_fields.getFIELD_NAME());
        holder.tv_text.setText(model_custom_fields.getFIELD_NAME());
        holder.tv_radio.setText(model_custom_fields.getFIELD_NAME());
        holder.tv_date_name.setText(model_custom_fields.getFIELD_NAME());
        holder.tv_input.setText(model_custom_fields.getFIELD_NAME());
        holder.tv_number.setText(model_custom_fields.getFIELD_NAME());
        holder.tv_select.setText(model_custom_fields.getFIELD_NAME());
        // Each container is shown for its FIELD_TYPE and hidden otherwise, so a reused holder
        // shows only this row's input kind.
        if (model_custom_fields.getFIELD_TYPE().equals("radio")) {
            holder.ll_radio.setVisibility(View.VISIBLE);

        } else {
            holder.ll_radio.setVisibility(View.GONE);
        }
        // Attached on every row, whatever its type. Each change sets the field's ID/SELECTED_VALUE
        // pair, appended on the first change: "1" when R.id.radio is checked, "0" otherwise.
        holder.radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.d("chk", "id" + checkedId);
                // This re-reads the field for the position captured at bind time, because the
                // shared field may now hold another row.
                model_custom_fields = TelecallingActivity.model_custom_fields.get(position);

                // Only the button with id R.id.radio records "1". Any other checked id records
                // "0", including the -1 that RadioGroup reports when the check is cleared.
                answer(model_custom_fields.getID(), checkedId == R.id.radio ? "1" : "0");
            }
        });

        // FIELD_TYPE is matched exactly and case-sensitively. A type that matches none of the
        // checked strings leaves every container hidden.
        if (model_custom_fields.getFIELD_TYPE().equals("multiselect")) {
            holder.ll_spinner_multi.setVisibility(View.VISIBLE);
            model_custom_fields =  TelecallingActivity.model_custom_fields.get(position);
            String field_values=  model_custom_fields.getFIELD_VALUES();
            // FIELD_VALUES is split on CR LF pairs. For example, "Red\r\nBlue" gives the options
            // Red and Blue, with ids 1 and 2. Values separated by a bare newline stay as one
            // option, and a null FIELD_VALUES would throw here.
            List<String> list = new ArrayList<>(Arrays.asList(field_values.split("\\r\\n")));
            if (list.size()>0){
                for (int i=0;i<list.size();i++){
                    KeyPairBoolData option = new KeyPairBoolData();
                    // Option ids start at 1, so each id is one more than the option's index in the
                    // split list.
                    option.setId(i+1);
                    option.setName(list.get(i));
                    option.setSelected(false);
                    multi_options.add(option);
                    Log.i("resp_stss ","Selected Item : " + list.get(i));
                }
            }
        } else {
            holder.ll_spinner_multi.setVisibility(View.GONE);
        }

        // Same parsing as multiselect, but into single_options for the single-choice spinner.
        if (model_custom_fields.getFIELD_TYPE().equals("select")) {
            holder.ll_spinner.setVisibility(View.VISIBLE);
            model_custom_fields =  TelecallingActivity.model_custom_fields.get(position);
            String field_values=  model_custom_fields.getFIELD_VALUES();
            List<String> list = new ArrayList<>(Arrays.asList(field_values.split("\\r\\n")));
            if (list.size()>0){
                for (int i=0;i<list.size();i++){
                    KeyPairBoolData option = new KeyPairBoolData();
                    option.setId(i+1);
                    option.setName(list.get(i));
                    option.setSelected(false);
                    single_options.add(option);
                    Log.i("resp_stss ","Selected Item : " + list.get(i));
                }
            }
        } else {
            holder.ll_spinner.setVisibility(View.GONE);
        }
        if (model_custom_fields.getFIELD_TYPE().equals("datepicker")) {
            holder.ll_date.setVisibility(View.VISIBLE);

        } else {
            holder.ll_date.setVisibility(View.GONE);
        }
        // Text and number fields register a pair at bind time with the current text, once. They
        // are therefore present in ID even if never edited, and the watchers below update it.
        if (model_custom_fields.getFIELD_TYPE().equals("text")) {

            model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
            if (!TelecallingActivity.ID.contains(model_custom_fields.getID())) {
                TelecallingActivity.ID.add(model_custom_fields.getID());
                // et_text is not cleared during bind, so the value stored is whatever text the
                // holder's box holds at this moment.
                TelecallingActivity.SELECTED_VALUE.add(holder.et_text.getText().toString());
            }
            holder.ll_text.setVisibility(View.VISIBLE);
        } else {
            holder.ll_text.setVisibility(View.GONE);
        }
        if (model_custom_fields.getFIELD_TYPE().equals("number")) {

            model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
            holder.ll_number.setVisibility(View.VISIBLE);
            if (!TelecallingActivity.ID.contains(model_custom_fields.getID())) {
                TelecallingActivity.ID.add(model_custom_fields.getID());
                TelecallingActivity.SELECTED_VALUE.add(holder.et_number.getText().toString());
            }
        } else {
            holder.ll_number.setVisibility(View.GONE);
        }

        // addTextChangedListener adds rather than replaces, so each bind of a reused holder stacks
        // another watcher on the same EditText. A watcher of an earlier bind, whose position the
        // holder no longer shows, does nothing.
        holder.et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (holder.getBindingAdapterPosition() != position) return;
                model_custom_fields = TelecallingActivity.model_custom_fields.get(position);


                   // indexOf gives -1 when the field is absent. The contains() check keeps -1 away
                   // from set(). The first edit appends an ID/SELECTED_VALUE pair unless the bind
                   // registered one, and later edits overwrite it at the same index.
                   int index= TelecallingActivity.ID.indexOf(model_custom_fields.getID());
                if (TelecallingActivity.ID.contains(model_custom_fields.getID()))

                {
                    // ID and SELECTED_VALUE are both set at the same index, so the pair stays
                    // aligned. ID receives the same ID it already held.
                    TelecallingActivity.SELECTED_VALUE.set(index,holder.et_text.getText().toString());
                    TelecallingActivity.ID.set(index,model_custom_fields.getID());
                    Log.e("TAG", "afterTextChanged: if"+ TelecallingActivity.SELECTED_VALUE );


                }
                else
                {
                    // This branch runs only when no bind or earlier edit has registered the field,
                    // and it appends a new pair at the end of both lists.
                    TelecallingActivity.ID.add(model_custom_fields.getID());
                    TelecallingActivity.SELECTED_VALUE.add(holder.et_text.getText().toString());
                    Log.e("TAG", "afterTextChanged: else"+ TelecallingActivity.SELECTED_VALUE );

                }
                Log.e("TAG", "afterTextChanged: "+index );
                Log.e("TAG", "afterTextChanged: "+TelecallingActivity.SELECTED_VALUE );
                Log.e("TAG", "afterTextChanged: "+TelecallingActivity.ID );
            }
        });
        // et_input uses the same upsert as et_text. Because no bind registers a pair for this box,
        // its first edit always takes the append branch.
        holder.et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (holder.getBindingAdapterPosition() != position) return;
                model_custom_fields = TelecallingActivity.model_custom_fields.get(position);


                int index= TelecallingActivity.ID.indexOf(model_custom_fields.getID());
                if (TelecallingActivity.ID.contains(model_custom_fields.getID()))

                {
                    TelecallingActivity.SELECTED_VALUE.set(index,holder.et_input.getText().toString());
                    TelecallingActivity.ID.set(index,model_custom_fields.getID());
                    Log.e("TAG", "afterTextChanged: if"+ TelecallingActivity.SELECTED_VALUE );


                }
                else
                {
                    TelecallingActivity.ID.add(model_custom_fields.getID());
                    TelecallingActivity.SELECTED_VALUE.add(holder.et_input.getText().toString());
                    Log.e("TAG", "afterTextChanged: else"+ TelecallingActivity.SELECTED_VALUE );

                }
                Log.e("TAG", "afterTextChanged: "+index );
                Log.e("TAG", "afterTextChanged: "+TelecallingActivity.SELECTED_VALUE );
                Log.e("TAG", "afterTextChanged: "+TelecallingActivity.ID );
            }
        });
        // The "number" bind above normally registers the pair already, so edits to et_number
        // usually take the set branch.
        holder.et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (holder.getBindingAdapterPosition() != position) return;
                model_custom_fields = TelecallingActivity.model_custom_fields.get(position);

                int index= TelecallingActivity.ID.indexOf(model_custom_fields.getID());
                if (TelecallingActivity.ID.contains(model_custom_fields.getID()))

                {
                    TelecallingActivity.SELECTED_VALUE.set(index,holder.et_number.getText().toString());
                    TelecallingActivity.ID.set(index,model_custom_fields.getID());
                    Log.e("TAG", "afterTextChanged: if"+ TelecallingActivity.SELECTED_VALUE );


                }
                else
                {
                    TelecallingActivity.ID.add(model_custom_fields.getID());
                    TelecallingActivity.SELECTED_VALUE.add(holder.et_number.getText().toString());
                    Log.e("TAG", "afterTextChanged: else"+ TelecallingActivity.SELECTED_VALUE );

                }
                Log.e("TAG", "afterTextChanged: "+index );
                Log.e("TAG", "afterTextChanged: "+TelecallingActivity.SELECTED_VALUE );
                Log.e("TAG", "afterTextChanged: "+TelecallingActivity.ID );
            }
        });

        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click reads today's date afresh so the picker opens on it.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is 0-based, hence the +1. For example, day 7 with
                        // monthOfYear 2 in year y shows "7-3-y" and is stored as "y-3-7", with no
                        // zero padding in either form.
                        holder.tv_date.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
                        // The first date chosen appends the field's pair, a later one replaces it.
                        answer(model_custom_fields.getID(), year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);

                // The minimum date is the current moment, so days before today cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        // Each row's single spinner gets its own single_options. A choice sets the field's
        // ID/SELECTED_VALUE pair to the item's name, appended on the first choice; Clear removes it.
        holder.singleSpinnerSearch.setSearchEnabled(true);
        holder.singleSpinnerSearch.setSearchHint("Search");
        // single_options is built during this same bind. It is filled only for "select" rows and
        // stays empty for every other type.
        holder.singleSpinnerSearch.setItems(single_options, new SingleSpinnerListener() {
            @Override
            public void onItemsSelected(KeyPairBoolData item) {
                Log.i("resp","Selected Item : " + item.getName());
                model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
                // String.valueOf stores a null name as the text "null" rather than as null.
                answer(model_custom_fields.getID(), String.valueOf(item.getName()));
            }

            @Override
            public void onClear() {
                // The field is looked up by the captured position rather than through the shared
                // field. If the field has no pair, index is -1 and nothing is removed.
                int index = TelecallingActivity.ID.indexOf(TelecallingActivity.model_custom_fields.get(position).getID());
                if (index >= 0) {
                    TelecallingActivity.ID.remove(index);
                    TelecallingActivity.SELECTED_VALUE.remove(index);
                }
                Toast.makeText(mContext,"Cleared Selected Item",Toast.LENGTH_SHORT).show();
            }
        });

        // Each row's multi spinner gets its own multi_options and reports all items with their
        // checked state.
        holder.multiSelectSpinnerWithSearch.setSearchEnabled(true);
        holder.multiSelectSpinnerWithSearch.setSearchHint("Search");
        holder.multiSelectSpinnerWithSearch.setEmptyTitle("Not Data Found!");
        holder.multiSelectSpinnerWithSearch.setShowSelectAllButton(true);
        // multi_options is filled only for "multiselect" rows. The listener receives the full item
        // list, each item with its checked state.
        holder.multiSelectSpinnerWithSearch.setItems(multi_options, new MultiSpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                // multi is rebuilt from this field's items. For each checked item, its name is
                // added to it and the field's pair is upserted with all names gathered so far.
                // With nothing checked, the field's pair is removed from both lists.
                multi.clear();
                for(int i=0; i<items.size(); i++) {
                    if(items.get(i).isSelected()) {
                        Log.i("resp_spinner",i+" : "+items.get(i).getName()+items.get(i).getId()+" : "+items.get(i).isSelected());
                        model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
                        // Checked names build up in item order, so every write below stores the
                        // checked names found so far.
                        multi.add(String.valueOf(items.get(i).getName()));
                        multi_id = model_custom_fields.getID();
                        log_answers();
                        Log.d("pos id", "onClick: " + model_custom_fields.getID());
                        index= TelecallingActivity.ID.indexOf(model_custom_fields.getID());

                        if (TelecallingActivity.ID.contains(model_custom_fields.getID())){
                            TelecallingActivity.ID.set(index, multi_id);
                            // multi.toString() gives something like "[A, C]". Stripping the
                            // brackets stores "A, C", and any bracket inside a name is stripped as
                            // well.
                            TelecallingActivity.SELECTED_VALUE.set(index,String.valueOf(multi.toString().replace("[", "").replace("]", "")));
                        }else{
                            TelecallingActivity.ID.add(multi_id);
                            TelecallingActivity.SELECTED_VALUE.add(multi.toString().replace("[", "").replace("]", ""));
                        }
                        Log.d("pos id", "onClick: " + TelecallingActivity.ID);
                        Log.d("pos selcted", "onClick: " + TelecallingActivity.SELECTED_VALUE);
                    }
                }
                // The field and its index are re-read after the loop so that the removal below
                // uses the pair's current position.
                model_custom_fields = TelecallingActivity.model_custom_fields.get(position);
                index= TelecallingActivity.ID.indexOf(model_custom_fields.getID());
                if (multi.isEmpty() && index >= 0) {
                    // index is an int, so remove() removes by position, not by value. ID and
                    // SELECTED_VALUE shrink together and stay aligned.
                    TelecallingActivity.ID.remove(index);
                    TelecallingActivity.SELECTED_VALUE.remove(index);
                    Log.d("pos id af", "onClick: " + TelecallingActivity.ID);
                    Log.d("pos selcted af", "onClick: " + TelecallingActivity.SELECTED_VALUE);
                }
            }
        });

    }

    /**
     * Sets the field's answer: its ID/value pair is updated, or added when the field has none yet.
     */
    static void answer(String field, String value) {
        // For example, if ID is ["7"] and SELECTED_VALUE is ["x"], then answer("9","y") appends to
        // give ["7","9"] and ["x","y"]. A later answer("7","z") makes SELECTED_VALUE ["z","y"] and
        // leaves ID unchanged.
        int index = TelecallingActivity.ID.indexOf(field);
        if (index >= 0) {
            TelecallingActivity.SELECTED_VALUE.set(index, value);
        } else {
            TelecallingActivity.ID.add(field);
            TelecallingActivity.SELECTED_VALUE.add(value);
        }
    }

    /**
     * The multi spinner callback calls this once per checked item, before that item's pair is
     * written, so the logs show the lists as they were before the update.
     */
    private void log_answers() {
        Log.d("resp id", "set: "+TelecallingActivity.ID);
        Log.d("resp id", "set: "+TelecallingActivity.SELECTED_VALUE);
    }

    @Override
    public int getItemCount() {
        // The count comes from the activity's static list, not from the constructor argument.
        return TelecallingActivity.model_custom_fields.size();
    }

    /**
     * Each holder looks up every view of item_custom_fields once. All input containers exist in
     * every row, and onBindViewHolder chooses which one is visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text,reqired_text,reqired_number,reqired_input,reqired_siglespinner,reqired_spinner,reqired_date,reqired_radio,tv_radio,tv_date_name,tv_input,tv_number,tv_select,tv_multi,tv_date;
        LinearLayout ll_text,ll_input,ll_number,ll_spinner,ll_spinner_multi,ll_radio,ll_date;
        MultiSpinnerSearch multipleItemSelectionSpinner;
        ImageView remove;
        EditText et_input,et_text,et_number;
        RadioButton radio;
        RadioGroup radio_group;
        SingleSpinnerSearch singleSpinnerSearch;
        MultiSpinnerSearch multiSelectSpinnerWithSearch;


        public MyViewHolder(View itemView) {
            super(itemView);
            reqired_text =itemView.findViewById(R.id.reqired_text);
            reqired_number =itemView.findViewById(R.id.reqired_number);
            reqired_input =itemView.findViewById(R.id.reqired_input);
            reqired_siglespinner =itemView.findViewById(R.id.reqired_siglespinner);
            reqired_spinner =itemView.findViewById(R.id.reqired_spinner);
            reqired_date =itemView.findViewById(R.id.reqired_date);
            reqired_radio =itemView.findViewById(R.id.tvreqired_radio);
            singleSpinnerSearch=itemView.findViewById(R.id.singleItemSelectionSpinner);
            multiSelectSpinnerWithSearch=itemView.findViewById(R.id.multipleItemSelectionSpinner);
            remove =itemView.findViewById(R.id.remove);
            ll_radio =itemView.findViewById(R.id.ll_radio);
            ll_spinner =itemView.findViewById(R.id.ll_spinner_single);
            ll_text =itemView.findViewById(R.id.ll_text);
            ll_input =itemView.findViewById(R.id.ll_input);
            ll_number =itemView.findViewById(R.id.ll_number);
            ll_spinner_multi =itemView.findViewById(R.id.ll_spinner_multi);
            ll_date =itemView.findViewById(R.id.ll_date);
            tv_text= itemView.findViewById(R.id.tv_text);
            tv_radio= itemView.findViewById(R.id.tv_radio);
            tv_date_name= itemView.findViewById(R.id.tv_date_name);
            tv_input= itemView.findViewById(R.id.tv_input);
            tv_number= itemView.findViewById(R.id.tv_number);
            tv_select= itemView.findViewById(R.id.tv_select);
            tv_multi= itemView.findViewById(R.id.tv_multi);
            et_input=itemView.findViewById(R.id.et_input);
            et_text=itemView.findViewById(R.id.et_text);
            et_number=itemView.findViewById(R.id.et_number);
            radio=itemView.findViewById(R.id.radio);
            radio_group=itemView.findViewById(R.id.radio_group);
            tv_date=itemView.findViewById(R.id.tv_date);
        }

    }
}
