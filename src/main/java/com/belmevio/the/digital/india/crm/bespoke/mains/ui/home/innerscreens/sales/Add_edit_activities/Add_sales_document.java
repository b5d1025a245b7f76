/*
 * Builds a new sales document for one customer and posts it through the add call a subclass
 * supplies. onCreate empties the line lists, installs the subclass's line adapter and watches it
 * so that every notifyDataSetChanged recomputes the sub-total, then loads the vendor's customers
 * into the spinner. The lists are parallel, so index i in each one describes line i. add_line
 * appends to them in step, and save checks the customer, the date and the lines before adddocument
 * turns them into the ITEMS JSON with HmSalesActivity.items_json. Both network calls use Retrofit
 * on Utils.base_urlv1 and take the vendor "ID" and "STAFF_ID" from the default SharedPreferences.
 */
package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.Add_edit_activities;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.sales.HmSalesActivity;

import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * New invoice or estimate (Add_Invoice, Add_estimate): a customer, the document and due dates and
 * line items, saved with the kind's add endpoint (addinvoice, addestimate). Each subclass keeps
 * its own static line lists, which its line adapter reads, and hands them in through its
 * constructor; the fields below are those same lists.
 */
public abstract class Add_sales_document extends AppCompatActivity {
    LinearLayout base_view;
    Spinner sp_customer;
    TextView tv_title, tv_date, tv_due, tv_sub_total;
    EditText et_description, et_long_description, et_rate, et_qty, et_tax;
    Button btn_save;
    RecyclerView recycler_lines;
    RecyclerView.Adapter<?> adapter_lines;
    SharedPreferences sharedPreferences;
    ProgressDialog progressDialog;
    /**
     * These are filled with today's date just before each date dialog opens and serve only as the
     * dialog's starting day.
     */
    private int mYear, mMonth, mDay;

    final String kind;
    /**
     * The six string lists grow together through add_line, one entry each per line. total_amount
     * is not appended to here, but clear_lines empties it together with the others.
     */
    final ArrayList<String> description, l_desc, rate, qty, tax, added_to;
    final ArrayList<Integer> total_amount;

    /**
     * customer_id holds the IDs in server order. customer_name holds the same customers with
     * "Select" in front, so it is always one entry longer.
     */
    ArrayList<String> customer_id = new ArrayList<>();
    ArrayList<String> customer_name = new ArrayList<>();
    /**
     * An empty value means no customer is chosen, and save refuses to send in that case.
     */
    String selected_customer = "";
    /**
     * Both dates are kept as year-month-day for the server. due_date is never checked, so it is
     * sent as "" if the user does not pick one.
     */
    String on_date = "", due_date = "";

    /**
     * kind is the document's name as shown ("Invoice", "Estimate").
     */
    Add_sales_document(String kind, ArrayList<String> description, ArrayList<String> l_desc, ArrayList<String> rate,
                       ArrayList<String> qty, ArrayList<String> tax, ArrayList<String> added_to, ArrayList<Integer> total_amount) {
        // Only the references are stored, so every line added here lands in the very lists the
        // subclass's adapter reads.
        this.kind = kind;
        this.description = description;
        this.l_desc = l_desc;
        this.rate = rate;
        this.qty = qty;
        this.tax = tax;
        this.added_to = added_to;
        this.total_amount = total_amount;
    }

    /**
     * The adapter for the lines, reading the subclass's static lists.
     */
    abstract RecyclerView.Adapter<?> new_adapter_lines();

    /**
     * The kind's add call (service.addinvoice, service.addestimate).
     */
    abstract Call<ResponseBody> add(Service service, String VENDOR_ID, String STAFF_ID, String CUSTOMER_ID,
                                    String DATE, String DUE_DATE, String ITEMS);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sales_document);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Add_sales_document.this);
        base_view = findViewById(R.id.base_view);
        tv_title = findViewById(R.id.tv_title);
        btn_save = findViewById(R.id.btn_save);
        sp_customer = findViewById(R.id.sp_customer);
        tv_date = findViewById(R.id.tv_date);
        tv_due = findViewById(R.id.tv_due);
        tv_sub_total = findViewById(R.id.tv_sub_total);
        et_description = findViewById(R.id.et_description);
        et_long_description = findViewById(R.id.et_long_description);
        et_rate = findViewById(R.id.et_rate);
        et_qty = findViewById(R.id.et_qty);
        et_tax = findViewById(R.id.et_tax);
        recycler_lines = findViewById(R.id.recycler_lines);
        // The labels come from kind; "Invoice" gives "Add Invoice", the hint "Invoice date" and
        // the button "Save Invoice".
        tv_title.setText("Add " + kind);
        tv_date.setHint(kind + " date");
        btn_save.setText("Save " + kind);
        // A new form starts without lines.
        clear_lines();
        // A one-column grid stacks the lines vertically.
        recycler_lines.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        adapter_lines = new_adapter_lines();
        recycler_lines.setAdapter(adapter_lines);
        // Only notifyDataSetChanged reaches onChanged. The ranged notifications have their own
        // callbacks, which are not overridden here, so they would leave the sub-total stale.
        adapter_lines.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sub_total();
            }
        });
        // With the lists just emptied, this first call shows "Sub Total: Rs.0".
        sub_total();
        // The customers arrive asynchronously, and the spinner stays empty until the answer is
        // parsed.
        allcustomers();
    }

    public void goback(View view) {
        onBackPressed();
    }

    public void allcustomers() {
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final Service service = retrofit.create(Service.class);
        // start "0" with length "1000000" asks for every customer in one page. The search, order
        // and date filter parameters are sent empty.
        Call<ResponseBody> call = service.allcustomers("1", "0", "1000000", "", "false", "", "",
                "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""), "", "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        // The server can report an error inside a successful HTTP response; in
                        // that case error is "true" and the text comes in error_message.
                        if (obj.optString("error").equals("true")) {
                            snack(obj.optString("error_message"));
                        } else {
                            // Both lists are rebuilt from scratch so that a second load does not
                            // duplicate entries, and "Select" goes back in front.
                            customer_id.clear();
                            customer_name.clear();
                            customer_name.add("Select");
                            JSONArray data = obj.optJSONArray("data");
                            // A missing data array leaves only "Select" in the spinner.
                            for (int i = 0; data != null && i < data.length(); i++) {
                                customer_id.add(data.optJSONObject(i).optString("ID"));
                                customer_name.add(data.optJSONObject(i).optString("NAME"));
                            }
                            set_customer_spinner();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Add_sales_document.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Add_sales_document.this, "Aww Snap. Error Code: " + response.code() + ". Please Try again later", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(Add_sales_document.this, "Something went wrong at server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Position 0 is "Select", so a spinner position is one ahead of its index in customer_id.
     */
    void set_customer_spinner() {
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Add_sales_document.this, android.R.layout.simple_spinner_item, customer_name);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_customer.setAdapter(dataAdapter);
        sp_customer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
                // For example, position 3 maps to customer_id index 2. Position 0, "Select",
                // clears the choice so that save rejects the form.
                selected_customer = position > 0 ? customer_id.get(position - 1) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    public void pick_date(View view) {
        date_picker(tv_date, true);
    }

    public void pick_due(View view) {
        date_picker(tv_due, false);
    }

    /**
     * The field shows the date as day-month-year and the kept value is year-month-day. monthOfYear
     * starts at 0, hence the +1; day 5 with monthOfYear 2 is shown as "5-3-" followed by the year.
     * document_date chooses whether on_date or due_date is set, and setError(null) removes the
     * warning that save may have placed.
     */
    void date_picker(final TextView textView, final boolean document_date) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(Add_sales_document.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        textView.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        textView.setError(null);
                        if (document_date)
                            on_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        else
                            due_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    public void add_line(View view) {
        // The checks run in order and stop at the first failure, which marks its field and adds
        // nothing. Rate and quantity must parse as floats, and the tax may be empty or a float;
        // these checks guarantee the later line_total parsing.
        if (et_description.getText().toString().trim().equals("")) {
            et_description.setError("Enter description");
        } else if (!HmSalesActivity.is_number(et_rate.getText().toString())) {
            et_rate.setError("Enter rate");
        } else if (!HmSalesActivity.is_number(et_qty.getText().toString())) {
            et_qty.setError("Enter quantity");
        } else if (!et_tax.getText().toString().trim().equals("") && !HmSalesActivity.is_number(et_tax.getText().toString())) {
            et_tax.setError("Enter tax");
        } else {
            // All six lists are appended in the same call so that their indices stay aligned.
            // added_to gets "0", which items_json sends as the line's ID.
            description.add(et_description.getText().toString().trim());
            l_desc.add(et_long_description.getText().toString().trim());
            rate.add(et_rate.getText().toString().trim());
            qty.add(et_qty.getText().toString().trim());
            tax.add(et_tax.getText().toString().trim());
            added_to.add("0");
            et_description.setText("");
            et_long_description.setText("");
            et_rate.setText("");
            et_qty.setText("");
            et_tax.setText("");
            // This reaches the observer set in onCreate, which refreshes the sub-total.
            adapter_lines.notifyDataSetChanged();
        }
    }

    /**
     * Shows the sum of the line totals.
     */
    public void sub_total() {
        // The sum is an int of truncated line totals. For example, rate "10", qty "3", tax "5"
        // gives 30 + 1.5, cut to 31. Rate "2.5", qty "3" with no tax gives 7.5, cut to 7, so the
        // screen shows "Sub Total: Rs.38". The loop is bounded by description, so rate, qty and
        // tax must be at least as long.
        int sum = 0;
        for (int i = 0; i < description.size(); i++) {
            sum += HmSalesActivity.line_total(rate.get(i), qty.get(i), tax.get(i));
        }
        tv_sub_total.setText("Sub Total: Rs." + sum);
    }

    /**
     * This does not notify the adapter. In onCreate it runs before the adapter exists, and after a
     * successful save the activity finishes at once.
     */
    void clear_lines() {
        description.clear();
        l_desc.clear();
        rate.clear();
        qty.clear();
        tax.clear();
        added_to.clear();
        total_amount.clear();
    }

    public void save(View view) {
        // Customer first, then the document date, then at least one line. The due date is
        // optional.
        if (selected_customer.equals("")) {
            snack("Select customer");
        } else if (on_date.equals("")) {
            tv_date.setError("select date");
            snack("Select " + kind.toLowerCase() + " date");
        } else if (description.size() == 0) {
            snack("Add at least one item");
        } else {
            adddocument();
        }
    }

    public void adddocument() {
        // The progress dialog stays up until either callback dismisses it.
        progressDialog = new ProgressDialog(Add_sales_document.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();
        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        final Service service = retrofit.create(Service.class);
        // The subclass's add picks the endpoint and its date field name. ITEMS is the JSON array
        // text built from the current lines.
        Call<ResponseBody> call = add(service, "" + sharedPreferences.getString("ID", ""), "" + sharedPreferences.getString("STAFF_ID", ""),
                selected_customer, on_date, due_date, HmSalesActivity.items_json(description, l_desc, rate, qty, tax, added_to));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        Log.i("result", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String type = obj.optString("type");
                        String message = obj.optString("message");
                        // This endpoint reports its outcome in "type" rather than "error"; only
                        // "success" ends the form.
                        if (type.equals("success")) {
                            Toast.makeText(Add_sales_document.this, "" + message, Toast.LENGTH_LONG).show();
                            // The line lists are static in the subclass and outlive this activity,
                            // so they are emptied before it closes.
                            clear_lines();
                            finish();
                        } else {
                            // Any other type keeps the form and its lines, so the user can correct
                            // them and save again.
                            snack(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(Add_sales_document.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(Add_sales_document.this, "An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later message..." + (response.message()), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or conversion failure also dismisses the progress dialog, leaving the
                // form as it was.
                progressDialog.dismiss();
                Toast.makeText(Add_sales_document.this, "Something went wrong at server!" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    void snack(String msg) {
        Snackbar.make(base_view, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * allcustomers sends its paging set as query parameters. addinvoice and addestimate send form
     * fields that differ only in the name of the date field, which is why each subclass chooses
     * its own call.
     */
    public interface Service {

        @POST("allcustomers")
        Call<ResponseBody> allcustomers(@Query("draw") String draw,
                                        @Query("start") String start,
                                        @Query("length") String length,
                                        @Query("search[value]") String search,
                                        @Query("search[regex]") String search_regex,
                                        @Query("order[0][column]") String order_column,
                                        @Query("order[0][dir]") String order_dir,
                                        @Query("VENDOR_ID") String VENDOR_ID,
                                        @Query("STAFF_ID") String STAFF_ID,
                                        @Query("filter_date_start") String filter_date_start,
                                        @Query("filter_date_end") String filter_date_end);

        @FormUrlEncoded
        @POST("addinvoice")
        Call<ResponseBody> addinvoice(@Field("VENDOR_ID") String VENDOR_ID,
                                      @Field("STAFF_ID") String STAFF_ID,
                                      @Field("CUSTOMER_ID") String CUSTOMER_ID,
                                      @Field("INVOICE_DATE") String INVOICE_DATE,
                                      @Field("DUE_DATE") String DUE_DATE,
                                      @Field("ITEMS") String ITEMS);

        @FormUrlEncoded
        @POST("addestimate")
        Call<ResponseBody> addestimate(@Field("VENDOR_ID") String VENDOR_ID,
                                       @Field("STAFF_ID") String STAFF_ID,
                                       @Field("CUSTOMER_ID") String CUSTOMER_ID,
                                       @Field("ESTIMATE_DATE") String ESTIMATE_DATE,
                                       @Field("DUE_DATE") String DUE_DATE,
                                       @Field("ITEMS") String ITEMS);
    }
}
