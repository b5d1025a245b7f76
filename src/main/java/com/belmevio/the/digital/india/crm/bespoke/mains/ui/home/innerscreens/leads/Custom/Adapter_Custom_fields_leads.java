package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.Custom;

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
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.leads.HmLeadsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * One row per custom lead field. Rows and count come from the static
 * HmLeadsActivity.model_custom_fields_leads, not from the constructor argument. Answers go into
 * HmLeadsActivity.ID and SELECTED_VALUE, which pair up by index: ID[i] is the field whose answer
 * is SELECTED_VALUE[i].
 */
public class Adapter_Custom_fields_leads extends RecyclerView.Adapter<Adapter_Custom_fields_leads.MyViewHolder> {
    Context mContext;
    private int mYear, mMonth, mDay, mHour, mMinute;
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;
    Model_custom_fields_leads model_custom_fields_leads;
    /**
     * Static, so every adapter instance shares it. Each multiselect callback empties it and
     * collects the names ticked in that spinner.
     */
    public static ArrayList<String> multi = new ArrayList<>();
    int size;String multi_id="";
    /**
     * Index into HmLeadsActivity.ID of the field a multiselect callback answers, looked up anew
     * in each callback.
     */
    int multi_index;

    /**
     * The list argument is not stored; only the static list in HmLeadsActivity is read.
     */
    public Adapter_Custom_fields_leads(Context mContext, ArrayList<Model_custom_fields_leads>model_custom_fields_leads) {
        this.mContext = mContext;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_fields, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The shared field is overwritten on every bind, so listeners below re-read the model by
        // the captured position instead of trusting it.
        model_custom_fields_leads = HmLeadsActivity.model_custom_fields_leads.get(position);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Each row's own options: a select or multiselect row offers only its field's values.
        final List<KeyPairBoolData> multi_options = new ArrayList<>();
        final List<KeyPairBoolData> single_options = new ArrayList<>();
        // Every label gets the field name. Each type's group is shown for its type and hidden
        // otherwise, so a recycled holder shows only this row's widgets.
        holder.tv_multi.setText(model_custom_fields_leads.getFIELD_NAME());
        holder.tv_text.setText(model_custom_fields_leads.getFIELD_NAME());
        holder.tv_radio.setText(model_custom_fields_leads.getFIELD_NAME());
        holder.tv_date_name.setText(model_custom_fields_leads.getFIELD_NAME());
        holder.tv_input.setText(model_custom_fields_leads.getFIELD_NAME());
        holder.tv_number.setText(model_custom_fields_leads.getFIELD_NAME());
        holder.tv_select.setText(model_custom_fields_leads.getFIELD_NAME());

        // FIELD_TYPE must be non-null; equals is called on it for each type check.
        if (model_custom_fields_leads.getFIELD_TYPE().equals("radio")){
            holder.ll_radio.setVisibility(View.VISIBLE);
        } else {
            holder.ll_radio.setVisibility(View.GONE);
        }

       // Attached for every row whatever its type. A change replaces the field's ID/value pair,
       // or appends one when the field has none yet. "1" means R.id.radio is checked; any other
       // id, including -1 from a cleared group, gives "0".
       holder.radio_group.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(RadioGroup group, int checkedId) {
               Log.d("chk","id"+checkedId);
                       model_custom_fields_leads = HmLeadsActivity.model_custom_fields_leads.get(position);
               answer(model_custom_fields_leads.getID(), checkedId == R.id.radio ? "1" : "0");
           }
       });




        if (model_custom_fields_leads.getFIELD_TYPE().equals("multiselect")){
            holder.ll_spinner_multi.setVisibility(View.VISIBLE);
            model_custom_fields_leads  = HmLeadsActivity.model_custom_fields_leads.get(position);
            // FIELD_VALUES must be non-null. Only CRLF splits: "Red\r\nGreen" gives Red with id 1
            // and Green with id 2, while a lone "\n" stays inside one option. An empty string
            // yields one blank option.
            // options are separated by CRLF
            List<String> options = new ArrayList<String>(Arrays.asList(model_custom_fields_leads.getFIELD_VALUES().split("\\r\\n")));

            if (options.size() > 0) {
                for (int j = 0; j < options.size(); j++) {
                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setId(j + 1);
                    h.setName(options.get(j));
                    h.setSelected(false);
                    multi_options.add(h);

                    Log.i("resp_stss ", "Selected Item : " + options.get(j));


                }
            }


        } else {
            holder.ll_spinner_multi.setVisibility(View.GONE);
        }
        if (model_custom_fields_leads.getFIELD_TYPE().equals("select")){
            holder.ll_spinner.setVisibility(View.VISIBLE);
            // Same parsing as multiselect, but options go to single_options for the single spinner.
            model_custom_fields_leads  = HmLeadsActivity.model_custom_fields_leads.get(position);
            // options are separated by CRLF
            List<String> options = new ArrayList<String>(Arrays.asList(model_custom_fields_leads.getFIELD_VALUES().split("\\r\\n")));

            if (options.size() > 0) {
                for (int j = 0; j < options.size(); j++) {
                    KeyPairBoolData h = new KeyPairBoolData();
                    h.setId(j + 1);
                    h.setName(options.get(j));
                    h.setSelected(false);
                    single_options.add(h);

                    Log.i("resp_stss ", "Selected Item : " + options.get(j));


                }
            }

        } else {
            holder.ll_spinner.setVisibility(View.GONE);
        }
        if (model_custom_fields_leads.getFIELD_TYPE().equals("datepicker")){
            holder.ll_date.setVisibility(View.VISIBLE);

        } else {
            holder.ll_date.setVisibility(View.GONE);
        }
        // Text and number answers are kept as they are typed, one pair per field.
        if (model_custom_fields_leads.getFIELD_TYPE().equals("text")){
             model_custom_fields_leads  = HmLeadsActivity.model_custom_fields_leads.get(position);
            holder.et_text.addTextChangedListener(new Typed(model_custom_fields_leads.getID()));
            holder.ll_text.setVisibility(View.VISIBLE);

        } else {
            holder.ll_text.setVisibility(View.GONE);
        }
        if (model_custom_fields_leads.getFIELD_TYPE().equals("number")){
             model_custom_fields_leads  = HmLeadsActivity.model_custom_fields_leads.get(position);
            holder.ll_number.setVisibility(View.VISIBLE);
            holder.et_number.addTextChangedListener(new Typed(model_custom_fields_leads.getID()));

        } else {
            holder.ll_number.setVisibility(View.GONE);
        }


        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are 0-based, hence +1. Shown as d-M-yyyy,
                                // stored as yyyy-M-d, neither zero-padded: day 5, monthOfYear 2
                                // shows "5-3-<year>" and stores "<year>-3-5". A later pick
                                // replaces the field's pair.
                                holder.tv_date.setText(dayOfMonth + "-"
                                        + (monthOfYear + 1) + "-" + year);
                                model_custom_fields_leads = HmLeadsActivity.model_custom_fields_leads.get(position);
                                answer(model_custom_fields_leads.getID(), year + "-"
                                        + (monthOfYear + 1) + "-" + dayOfMonth);


                            }
                        }, mYear, mMonth, mDay);
                // The dialog opens on today and days before the current time cannot be chosen.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();

            }
        });

        holder.singleSpinnerSearch.setSearchEnabled(true);
        holder.singleSpinnerSearch.setSearchHint("Search");

        // Every row's single spinner gets single_options, whatever the row type. A pick replaces the
        // field's pair, or appends one when the field has none yet.
        holder.singleSpinnerSearch.setItems(single_options, new SingleSpinnerListener() {
            @Override
            public void onItemsSelected(KeyPairBoolData items) {

                Log.i("resp", "Selected Item : " + items.getName());
                model_custom_fields_leads = HmLeadsActivity.model_custom_fields_leads.get(position);
                answer(model_custom_fields_leads.getID(), String.valueOf(items.getName()));




            }

            @Override
            public void onClear() {
                Toast.makeText(mContext, "Cleared Selected Item", Toast.LENGTH_SHORT).show();
            }
        });

        holder.multiSelectSpinnerWithSearch.setSearchEnabled(true);
        holder.multiSelectSpinnerWithSearch.setSearchHint("Search");
        holder.multiSelectSpinnerWithSearch.setEmptyTitle("Not Data Found!");
        holder.multiSelectSpinnerWithSearch.setShowSelectAllButton(true);
        // Walks every option. A selected option adds its name to multi and writes the joined multi
        // into this field's pair; with nothing selected the field's pair is removed.
        holder.multiSelectSpinnerWithSearch.setItems(multi_options, new MultiSpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {

                multi.clear();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {

                        Log.i("resp_spinner", i + " : " + items.get(i).getName() + items.get(i).getId() + " : " + items.get(i).isSelected());
                        model_custom_fields_leads = HmLeadsActivity.model_custom_fields_leads.get(position);

                        multi.add(String.valueOf(items.get(i).getName()));
                        multi_id = model_custom_fields_leads.getID();

                          log_answers();
                        Log.d("pos id", "onClick: " + model_custom_fields_leads.getID());
                        // indexOf is -1 when the field has no pair yet; the else branch then
                        // appends and multi_index stays -1.
                        multi_index = HmLeadsActivity.ID.indexOf(model_custom_fields_leads.getID());


                        // replace the existing entry for this field, otherwise append a new one
                        if (HmLeadsActivity.ID.contains(model_custom_fields_leads.getID())){
                            HmLeadsActivity.ID.set(multi_index,multi_id);
                            // List.toString with brackets stripped joins names with ", ":
                            // ["A","B"] becomes "A, B". Brackets inside option names are stripped
                            // too.
                            HmLeadsActivity.SELECTED_VALUE.set(multi_index, multi.toString().replace("[", "").replace("]", ""));
                                  }
                        else {
                            HmLeadsActivity.ID.add(multi_id);
                            HmLeadsActivity.SELECTED_VALUE.add(multi.toString().replace("[", "").replace("]", ""));
                        }
                        Log.d("pos id", "onClick: " + HmLeadsActivity.ID);
                        Log.d("pos selcted", "onClick: "+HmLeadsActivity.SELECTED_VALUE);

                    }
                }
                multi_index = HmLeadsActivity.ID.indexOf(HmLeadsActivity.model_custom_fields_leads.get(position).getID());
                if (multi.isEmpty() && multi_index >= 0) {
                        HmLeadsActivity.ID.remove(multi_index);
                        HmLeadsActivity.SELECTED_VALUE.remove(multi_index);

                        Log.d("pos id af", "onClick: " + HmLeadsActivity.ID);
                        Log.d("pos selcted af", "onClick: "+HmLeadsActivity.SELECTED_VALUE);

                }


            }
        });









    }

    /**
     * Keeps a text or number field's answer as it is typed: the field's pair is updated, or added
     * on the first keystroke.
     */
    class Typed implements TextWatcher {
        final String field;

        Typed(String field) {
            this.field = field;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            answer(field, editable.toString());
        }
    }

    /**
     * Sets the field's answer: its ID/value pair is updated, or added when the field has none yet.
     */
    static void answer(String field, String value) {
        int index = HmLeadsActivity.ID.indexOf(field);
        if (index >= 0) {
            HmLeadsActivity.SELECTED_VALUE.set(index, value);
        } else {
            HmLeadsActivity.ID.add(field);
            HmLeadsActivity.SELECTED_VALUE.add(value);
        }
    }

    /**
     * Only logs both lists; it changes nothing.
     */
    private void log_answers() {

        Log.d("resp id", "set: "+HmLeadsActivity.ID);
        Log.d("resp id", "set: "+HmLeadsActivity.SELECTED_VALUE);
    }

    /**
     * Must read the same list onBindViewHolder indexes, or get() can run past its end.
     */
    @Override
    public int getItemCount() {
        return HmLeadsActivity.model_custom_fields_leads.size();
    }

    /**
     * One layout holds a widget group for every field type; onBindViewHolder shows the group that
     * FIELD_TYPE names.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView remove;
        LinearLayout ll_spinner_multi,ll_spinner,ll_text,ll_input,ll_number,ll_date,ll_radio;
        TextView tv_text,tv_radio,tv_date_name,tv_input,tv_number,tv_select,tv_multi,tv_date;
        EditText et_input,et_text,et_number;
        RadioGroup radio_group;
        RadioButton radio;
        MultiSpinnerSearch multiSelectSpinnerWithSearch;
        MultiSpinnerSearch multipleItemSelectionSpinner;
        SingleSpinnerSearch singleSpinnerSearch;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            singleSpinnerSearch = itemView.findViewById(R.id.singleItemSelectionSpinner);
            multiSelectSpinnerWithSearch = itemView.findViewById(R.id.multipleItemSelectionSpinner);
            remove = itemView.findViewById(R.id.remove);
            ll_radio = itemView.findViewById(R.id.ll_radio);
            // The single-select container has the id ll_spinner_single.
            ll_spinner = itemView.findViewById(R.id.ll_spinner_single);
            ll_text = itemView.findViewById(R.id.ll_text);
            ll_input = itemView.findViewById(R.id.ll_input);
            ll_number = itemView.findViewById(R.id.ll_number);
            ll_spinner_multi = itemView.findViewById(R.id.ll_spinner_multi);
            ll_date = itemView.findViewById(R.id.ll_date);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_radio = itemView.findViewById(R.id.tv_radio);
            tv_date_name = itemView.findViewById(R.id.tv_date_name);
            tv_input = itemView.findViewById(R.id.tv_input);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_select = itemView.findViewById(R.id.tv_select);
            tv_multi = itemView.findViewById(R.id.tv_multi);
            et_input = itemView.findViewById(R.id.et_input);
             et_text  = itemView.findViewById(R.id.et_text);
             et_number = itemView.findViewById(R.id.et_number);
             radio =  itemView.findViewById(R.id.radio);
             radio_group = itemView.findViewById(R.id.radio_group);
             tv_date = itemView.findViewById(R.id.tv_date);


        }
    }
}
