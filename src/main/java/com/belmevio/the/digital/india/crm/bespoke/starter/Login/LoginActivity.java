/*
 * Runs the app's sign-in and sign-up screen over a looping background video. One activity swaps
 * between a sign-in panel and a sign-up panel, lets the user pick a Customer or Staff role, and
 * posts form fields to remote endpoints through Retrofit. onResume binds the views, starts the
 * video, attaches the listeners and redraws the role highlight, in that order, because the later
 * steps use the view fields that inits fills. Three fields carry state between clicks and network
 * callbacks: Selected_type picks the login endpoint, verified moves sign-up from a pre-check to
 * full registration, and from puts the sign-in button into password-reset mode. A successful login
 * or registration copies the server's data object into default SharedPreferences and opens
 * HomeActivity in a fresh task.
 */
package com.belmevio.the.digital.india.crm.bespoke.starter.Login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.Utils;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Keeps all screen state in package-private fields that the anonymous listeners and Retrofit
 * callbacks read and write. On Android, Retrofit's default callback executor delivers onResponse
 * and onFailure on the main thread, so those callbacks can change views directly.
 */
public class LoginActivity extends AppCompatActivity {
    Button btn_signin, btn_signup;
    TextView txt_switchto_signup, txt_switchto_signin, tv_forgot_password;
    RelativeLayout base_view, ll_signup;
    /**
     * Playback offset in milliseconds that onPrepared seeks to when it is nonzero. It starts at 0,
     * so the first prepare plays from the start with no seek.
     */
    int mCurrentVideoPosition;
    /**
     * Pixel padding used by select_Customer and select_Staff. The highlighted role's icon gets
     * unselected_padding (0) and the other icon gets this value (9), so the highlighted icon fills
     * more of its view.
     */
    int selected_padding = 9;
    int unselected_padding = 0;
    EditText et_signin_phone, et_signin_password;
    EditText et_signup_phone, et_otp_forgot, et_signup_password, et_signup_email, et_signup_code, et_signup_name, et_signup_company, et_signup_established, et_signup_company_area, et_otp, et_address;
    /**
     * Default shared preferences, set in onCreate before any callback can run. The login and
     * registration callbacks write the user's profile here for later screens to read.
     */
    SharedPreferences sharedPreferences;
    MediaPlayer mMediaPlayer;
    LinearLayout ll_customer, ll_staff,ll_after;
    private RadioGroup radioGroup;
    /**
     * Either "Customer" or "Staff". These are the only two values assigned in this class. It picks
     * logincall or stafflogincall on sign-in and is stored as user_type after a successful login.
     */
    String Selected_type = "Customer";
    ImageView img_customer;
    ImageView img_staff;
    /**
     * Stays empty until a gender radio button is checked. Full sign-up refuses to submit while it
     * is empty and sends it as "MALE", "FEMALE" or "OTHER".
     */
    String gender = "";
    /**
     * False until checkuserCRM gets a non-error reply. While false, btn_signup only pre-checks
     * phone and email. Once true, it runs the full registration.
     */
    boolean verified = false;
    /**
     * "" means normal sign-in and "1" means password-reset mode. changepassword sets it to "1"
     * when the server asks for an OTP, and the Back link or a completed reset sets it back to "".
     */
    String from = "";
    FrameLayout ll_signin;
    /**
     * Wraps the OTP field used during password reset. It is shown only in reset mode.
     */
    TextInputLayout v_otp;
    private VideoView videoBG;

    /**
     * Only sets up the window and preferences here. Views are bound in onResume, so no view field
     * may be used before that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Uses the application context so the preferences object does not hold a reference to this
        // activity.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        nostatusbar();
    }

    private void nostatusbar() {
        // Passing FLAG_FULLSCREEN as both value and mask sets just that flag and leaves the other
        // window flags alone, which hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        // Must come first, because setup_video, onClicks and select_Customer all use the view
        // fields it assigns. Since this runs on every resume, the views are bound again, the video
        // restarts and the listeners are replaced each time the screen comes back.
        inits();
        setup_video();
        onClicks();
        // Redraws the Customer highlight on each resume. It changes only the visuals, not
        // Selected_type.
        select_Customer();
        super.onResume();
    }

    /**
     * Attaches all click and check listeners. They act only on field values when they fire, so
     * each one sees the current mode flags rather than the values at the moment it was attached.
     */
    private void onClicks() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio id to the gender value sent to the server. An id outside
                // these three leaves gender unchanged.
                if (checkedId == R.id.male) {
                    gender = "MALE";
                }
                if (checkedId == R.id.female) {
                    gender = "FEMALE";
                }
                if (checkedId == R.id.other) {
                    gender = "OTHER";
                }
            }
        });
        // The same link has two jobs, chosen by from. In normal mode it asks the server for a
        // reset OTP. In reset mode its label reads "Back" and it returns the screen to plain
        // sign-in.
        tv_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap: needs the sign-in phone field to be filled. The check here is on the
                // untrimmed text, so a phone of only spaces passes it and is sent as is.
                if (from.equals("")) {
                    if (et_signin_phone.getText().toString().equals("")) {

                        Toast.makeText(LoginActivity.this, "Please enter Phone No.", Toast.LENGTH_SHORT).show();
                    } else {
                        // Sends empty OTP and password to ask for a reset. If the reply contains
                        // "askotp", changepassword switches the screen into reset mode.
                        changepassword(et_signin_phone.getText().toString(), "", "");
                    }
                } else {
                    // Undoes the reset mode that changepassword set: hides the OTP field and
                    // restores both labels, so the next sign-in tap logs in again.
                    v_otp.setVisibility(View.GONE);
                    tv_forgot_password.setText("Forgot Password?");
                    from = "";
                    btn_signin.setText("Sign In");
                }

            }
        });
        // Shows the sign-in panel and resets the role to Customer, both in the field and in the
        // highlight.
        txt_switchto_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_signin.setVisibility(View.VISIBLE);
                ll_signup.setVisibility(View.GONE);
                Selected_type = "Customer";
                select_Customer();
            }
        });
        // Shows the sign-up panel. It also resets the role to Customer, so a Staff choice does not
        // carry over from sign-in.
        txt_switchto_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_signin.setVisibility(View.GONE);
                ll_signup.setVisibility(View.VISIBLE);
                Selected_type = "Customer";
                select_Customer();
            }
        });
        // Sets the Customer highlight and Selected_type together, keeping the visuals and the
        // routing field in step.
        ll_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_Customer();
                Selected_type = "Customer";
                select_Customer();
            }
        });
        // Highlights Staff and routes the next sign-in to stafflogincall.
        ll_staff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_Staff();
                Selected_type = "Staff";
            }
        });
        // Reads trimmed inputs, then branches on from. Reset mode changes the password, and normal
        // mode logs in under the chosen role. Only the first empty field's message is shown, and
        // no request is sent.
        btn_signin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = et_signin_phone.getText().toString().trim();
                String pass = et_signin_password.getText().toString().trim();
                String otp = et_otp_forgot.getText().toString().trim();
                // Reset mode needs phone, new password and OTP. For example, phone and OTP filled
                // but an empty password shows "Please enter valid password" and sends nothing.
                if (from.equals("1")) {
                    if (phone.equals("")) {
                        snack("Please enter valid Phone No.");
                    } else if (pass.equals("")) {
                        snack("Please enter valid password");
                    } else if (otp.equals("")) {
                        snack("Please enter valid OTP");
                    } else {
                        // Sends the sign-in password field as the new password together with the
                        // OTP the server sent.
                        changepassword(phone, "" + otp, pass);
                    }
                } else {
                    if (phone.equals("")) {
                        snack("Please enter valid Phone No.");
                    } else if (pass.equals("")) {
                        snack("Please enter valid password");
                    } else {
                        // Routes to the customer or staff endpoint. Only these two values are ever
                        // assigned, so exactly one branch runs.
                        if (Selected_type.equals("Customer")) {
                            logincall(phone, pass);
                        } else if (Selected_type.equals("Staff")) {
                            stafflogincall(phone, pass);
                        }
                    }
                }

            }
        });
        // Sign-up happens in two stages, gated by verified. The first tap only checks that phone
        // and email are free through checkuserCRM. After that succeeds and the extra fields in
        // ll_after are shown, later taps validate everything and register.
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = et_signup_email.getText().toString().trim();
                String phone = et_signup_phone.getText().toString().trim();
                String name = et_signup_name.getText().toString().trim();
                String pass = et_signup_password.getText().toString().trim();
                String otp = et_otp.getText().toString().trim();
                String established = et_signup_established.getText().toString().trim();
                String company = et_signup_company.getText().toString().trim();
                String add = et_address.getText().toString().trim();
                String area = et_signup_company_area.getText().toString().trim();
                // Checks fields in a fixed order and stops at the first empty one, so the user
                // fixes one thing at a time. The coupon field (et_signup_code) is never checked
                // and may be sent empty.
                if (verified){
                    if (phone.equals("")){
                        snack("Please enter valid Phone No.");
                    }else if (email.equals("")){
                        snack("Please enter valid email");
                    }else if (name.equals("")){
                        snack("Please enter valid name");
                    }else if (established.equals("")){
                        snack("Please enter valid established date");
                    }
                    else if (company.equals("")){
                        snack("Please enter valid Company name");
                    }
                    else if (area.equals("")){
                        snack("Please enter valid Company Area");
                    }else if (gender.equals("")){
                        snack("Please choose gender");
                    }
                    else if (add.equals("")){
                        snack("Please enter valid address");
                    }
                    else if (pass.equals("")){
                        snack("Please enter valid password");
                    }else if (otp.equals("")){
                        snack("Please enter valid OTP");
                    } else{
                        // The argument order must match Service.vendorregisterCRM: email, name,
                        // company, area, established, phone, gender, password, otp, coupon. The ""
                        // + prefixes only turn the values into Strings.
                        vendorregisterCRM(""+email,""+name,""+company,""+area,""+established,""+phone,""+gender,""+pass,""+otp,""+et_signup_code.getText().toString().trim());
                    }
                }else {
                    // Pre-check stage: only phone and email are needed before the server is asked.
                    if (phone.equals("")){
                        snack("Please enter valid Phone No.");
                    }else if (email.equals("")){
                        snack("Please enter valid email");
                    }else {
                        checkuserCRM(phone, email);
                    }
                }
            }
        });
    }

    public void dummy_intent(String selected_type) {
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    }

    /**
     * Highlights Customer: green background and selected icon for Customer, grey and unselected
     * for Staff. Icon padding is set as described at the padding fields. It is purely visual.
     */
    public void select_Customer() {
        ll_customer.setBackgroundResource(R.drawable.ll_green);
        ll_staff.setBackgroundResource(R.drawable.ll_grey);
        img_customer.setImageResource(R.drawable.icon_selected_cust);
        img_staff.setImageResource(R.drawable.icon_unselected_staff);
        img_customer.setPadding(unselected_padding, unselected_padding, unselected_padding, unselected_padding);
        img_staff.setPadding(selected_padding, selected_padding, selected_padding, selected_padding);
    }

    /**
     * Mirror of select_Customer with the roles swapped. It does not set Selected_type itself, so
     * callers set it alongside.
     */
    public void select_Staff() {
        ll_customer.setBackgroundResource(R.drawable.ll_grey);
        ll_staff.setBackgroundResource(R.drawable.ll_green);
        img_customer.setImageResource(R.drawable.icon_unselected_cust);
        img_staff.setImageResource(R.drawable.icon_selected_staff);
        img_customer.setPadding(selected_padding, selected_padding, selected_padding, selected_padding);
        img_staff.setPadding(unselected_padding, unselected_padding, unselected_padding, unselected_padding);
    }

    /**
     * Looks up every view used by the listeners and callbacks. It depends on setContentView having
     * already loaded activity_login, so it runs from onResume after onCreate. An id missing from
     * the layout would leave its field null.
     */
    private void inits() {
        radioGroup = findViewById(R.id.radiogroup);
        et_signup_name = findViewById(R.id.et_signup_name);
        et_signup_company = findViewById(R.id.et_signup_company);
        et_signup_established = findViewById(R.id.et_signup_established);
        et_signin_password = findViewById(R.id.et_signin_password);
        et_otp_forgot = findViewById(R.id.et_otp_forgot);
        et_otp = findViewById(R.id.et_otp);
        et_address = findViewById(R.id.et_address);
        ll_after = findViewById(R.id.ll_after);
        et_signup_company_area = findViewById(R.id.et_signup_company_area);
        tv_forgot_password = findViewById(R.id.tv_forgot_password);
        v_otp = findViewById(R.id.v_otp);
        img_customer = findViewById(R.id.img_customer);
        img_staff = findViewById(R.id.img_staff);
        txt_switchto_signup = findViewById(R.id.txt_switchto_signup);
        txt_switchto_signin = findViewById(R.id.txt_switchto_signin);
        base_view = findViewById(R.id.base_view);
        et_signup_password = findViewById(R.id.et_signup_password);
        et_signup_phone = findViewById(R.id.et_signup_phone);
        et_signup_email = findViewById(R.id.et_signup_email);

        et_signup_code = findViewById(R.id.et_signup_code);
        ll_signup = findViewById(R.id.ll_signup);
        ll_signin = findViewById(R.id.ll_signin);
        ll_customer = findViewById(R.id.ll_customer);
        ll_staff = findViewById(R.id.ll_staff);
        et_signin_password = findViewById(R.id.et_signin_password);
        et_signin_phone = findViewById(R.id.et_signin_phone);
        btn_signin = findViewById(R.id.btn_signin);
        btn_signup = findViewById(R.id.btn_signup);
    }

    public void next_intent(View view) {
        beta_intent();
    }

    private void beta_intent() {

    }

    private void setup_video() {
        // VideoView takes a start request before the player is prepared and begins playback once
        // it is ready, so start can be called before the prepared listener is attached.
        videoBG = findViewById(R.id.videoView);
        // looping background video from the app's raw resources
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.intro);
        videoBG.setVideoURI(uri);
        videoBG.start();
        // Prepare happens after the listener is set, so looping is turned on as soon as the player
        // exists. A seek and restart happen only when a saved position is nonzero.
        videoBG.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mMediaPlayer = mp;
                mMediaPlayer.setLooping(true);
                if (mCurrentVideoPosition != 0) {
                    mMediaPlayer.seekTo(mCurrentVideoPosition);
                    mMediaPlayer.start();
                }
            }
        });
    }

    /**
     * Customer login. It shows a blocking progress dialog, posts username and password to
     * logincall on Utils.base_url, and on success saves the returned profile and opens
     * HomeActivity. Every reply path dismisses the dialog, including errors and network failure,
     * so the screen never stays locked.
     */
    public void logincall(String username, String password) {
        Log.d("resp username", "logincall: " + username);
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading, Please Wait..");
        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back while
        // the request is running. Only the callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // A Retrofit instance is built on each call. No converter is added because the Service
        // methods return ResponseBody, which Retrofit supports by default, and the JSON is parsed
        // by hand below.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_url)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.logincall(username, password);

        // enqueue runs the request off the main thread and delivers the result to this callback
        // later. logincall returns right away.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Covers HTTP 2xx only. The dialog is dismissed before parsing, so a parse failure
                // below cannot leave it showing.
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {

                        // string() reads the whole body at once and can be read only once. A null
                        // body or invalid JSON throws here and is handled by the catch below.
                        String result = response.body().string();
                        JSONObject obj = new JSONObject(result);
                        // optString returns "" for a missing key, so only a literal "true" counts
                        // as an error. For example, {"error":"true","error_message":"Wrong
                        // password"} shows "Wrong password". A reply with no "error" key is
                        // treated as success.
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            // A success reply without "data" does nothing more: the dialog is
                            // already closed and the user stays on this screen.
                            if (obj.has("data")) {
                                // Each profile key below is always written. isNull is true for a
                                // missing key and for JSON null, and either case stores "", so
                                // values from an earlier login never leak into these keys.
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                JSONObject data = obj.getJSONObject("data");

                                // getString turns non-string JSON values into text, so a numeric
                                // ID of 42 is stored as "42".
                                if (!data.isNull("ID")) {
                                    editor.putString("ID", data.getString("ID"));
                                } else {
                                    editor.putString("ID", "");
                                }
                                if (!data.isNull("NAME")) {
                                    editor.putString("NAME", data.getString("NAME"));
                                } else {
                                    editor.putString("NAME", "");
                                }
                                if (!data.isNull("EMAIL")) {
                                    editor.putString("EMAIL", data.getString("EMAIL"));
                                } else {
                                    editor.putString("EMAIL", "");
                                }
                                if (!data.isNull("EMAIL_VERIFY")) {
                                    editor.putString("EMAIL_VERIFY", data.getString("EMAIL_VERIFY"));
                                } else {
                                    editor.putString("EMAIL_VERIFY", "");
                                }
                                if (!data.isNull("MOBILE")) {
                                    editor.putString("MOBILE", data.getString("MOBILE"));
                                } else {
                                    editor.putString("MOBILE", "");
                                }
                                if (!data.isNull("ALT_MOBILE")) {
                                    editor.putString("ALT_MOBILE", data.getString("ALT_MOBILE"));
                                } else {
                                    editor.putString("ALT_MOBILE", "");
                                }
                                if (!data.isNull("GENDER")) {
                                    editor.putString("GENDER", data.getString("GENDER"));
                                } else {
                                    editor.putString("GENDER", "");
                                }
                                if (!data.isNull("PROFILE_ID")) {
                                    editor.putString("PROFILE_ID", data.getString("PROFILE_ID"));
                                } else {
                                    editor.putString("PROFILE_ID", "");
                                }
                                if (!data.isNull("LOGIN_ID")) {
                                    editor.putString("LOGIN_ID", data.getString("LOGIN_ID"));
                                } else {
                                    editor.putString("LOGIN_ID", "");
                                }
                                if (!data.isNull("PASSWORD")) {
                                    editor.putString("PASSWORD", data.getString("PASSWORD"));
                                } else {
                                    editor.putString("PASSWORD", "");
                                }
                                if (!data.isNull("PROFILE_PHOTO")) {
                                    editor.putString("PROFILE_PHOTO", data.getString("PROFILE_PHOTO"));
                                } else {
                                    editor.putString("PROFILE_PHOTO", "");
                                }
                                if (!data.isNull("COVER_PHOTO")) {
                                    editor.putString("COVER_PHOTO", data.getString("COVER_PHOTO"));
                                } else {
                                    editor.putString("COVER_PHOTO", "");
                                }
                                if (!data.isNull("COMPANY")) {
                                    editor.putString("COMPANY", data.getString("COMPANY"));
                                } else {
                                    editor.putString("COMPANY", "");
                                }
                                if (!data.isNull("COMPANY_AREA")) {
                                    editor.putString("COMPANY_AREA", data.getString("COMPANY_AREA"));
                                } else {
                                    editor.putString("COMPANY_AREA", "");
                                }
                                if (!data.isNull("ESTABLISHED_YEAR")) {
                                    editor.putString("ESTABLISHED_YEAR", data.getString("ESTABLISHED_YEAR"));
                                } else {
                                    editor.putString("ESTABLISHED_YEAR", "");
                                }
                                if (!data.isNull("COMPANY_ADDRESS")) {
                                    editor.putString("COMPANY_ADDRESS", data.getString("COMPANY_ADDRESS"));
                                } else {
                                    editor.putString("COMPANY_ADDRESS", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_1")) {
                                    editor.putString("ADDRESS_LINE_1", data.getString("ADDRESS_LINE_1"));
                                } else {
                                    editor.putString("ADDRESS_LINE_1", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_2")) {
                                    editor.putString("ADDRESS_LINE_2", data.getString("ADDRESS_LINE_2"));
                                } else {
                                    editor.putString("ADDRESS_LINE_2", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_3")) {
                                    editor.putString("ADDRESS_LINE_3", data.getString("ADDRESS_LINE_3"));
                                } else {
                                    editor.putString("ADDRESS_LINE_3", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_4")) {
                                    editor.putString("ADDRESS_LINE_4", data.getString("ADDRESS_LINE_4"));
                                } else {
                                    editor.putString("ADDRESS_LINE_4", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_5")) {
                                    editor.putString("ADDRESS_LINE_5", data.getString("ADDRESS_LINE_5"));
                                } else {
                                    editor.putString("ADDRESS_LINE_5", "");
                                }
                                if (!data.isNull("user_id")) {
                                    editor.putString("user_id", data.getString("user_id"));
                                } else {
                                    editor.putString("user_id", "");
                                }
                                if (!data.isNull("account_trial_days")) {
                                    editor.putString("account_trial_days", data.getString("account_trial_days"));
                                } else {
                                    editor.putString("account_trial_days", "");
                                }
                                if (!data.isNull("lead_add")) {
                                    editor.putString("lead_add", data.getString("lead_add"));
                                } else {
                                    editor.putString("lead_add", "");
                                }
                                if (!data.isNull("lead_status")) {
                                    editor.putString("lead_status", data.getString("lead_status"));
                                } else {
                                    editor.putString("lead_status", "");
                                }
                                if (!data.isNull("account_live_expiry_on")) {
                                    editor.putString("account_live_expiry_on", data.getString("account_live_expiry_on"));
                                } else {
                                    editor.putString("account_live_expiry_on", "");
                                }
                                if (!data.isNull("THEME_COLOR")) {
                                    editor.putString("THEME_COLOR", data.getString("THEME_COLOR"));
                                } else {
                                    editor.putString("THEME_COLOR", "");
                                }
                                if (!data.isNull("STAFF_LIMIT")) {
                                    editor.putString("STAFF_LIMIT", data.getString("STAFF_LIMIT"));
                                } else {
                                    editor.putString("STAFF_LIMIT", "");
                                }
                                if (!data.isNull("CRM_ASSIGN_STAFF")) {
                                    editor.putString("CRM_ASSIGN_STAFF", data.getString("CRM_ASSIGN_STAFF"));
                                } else {
                                    editor.putString("CRM_ASSIGN_STAFF", "");
                                }
                                if (!data.isNull("CRM_PROJECTS")) {
                                    editor.putString("CRM_PROJECTS", data.getString("CRM_PROJECTS"));
                                } else {
                                    editor.putString("CRM_PROJECTS", "");
                                }
                                if (!data.isNull("PROFILE_URL")) {
                                    editor.putString("PROFILE_URL", data.getString("PROFILE_URL"));
                                } else {
                                    editor.putString("PROFILE_URL", "");
                                }
                                editor.putString("user_id", "1");
                                // Saves the role chosen on this screen so later screens can tell a
                                // customer session from a staff one.
                                editor.putString("user_type", Selected_type);
                                // Marks the session as logged in, using the string "true" rather
                                // than a boolean.
                                editor.putString("login", "true");
                                // commit writes synchronously, so every key is stored before
                                // HomeActivity starts and reads them.
                                editor.commit();
                                Intent beta_intent = new Intent(LoginActivity.this, HomeActivity.class);
                                // NEW_TASK with CLEAR_TASK removes this activity and everything
                                // under it, so pressing back from HomeActivity does not return to
                                // the login screen.
                                beta_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(beta_intent);
                            }

                        }

                    } catch (Exception e) {
                        // Catches IO, JSON and null-body failures from the parse. The user sees no
                        // message on this path, only the log entry.
                        Log.i("result_exception", "" + e.getMessage());
                        // Repeats the earlier dismiss. Dismissing an already dismissed dialog has
                        // no effect.
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx replies: 404 gets a server message, and any other code gets a
                    // generic one and a log entry with the code and message.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack("Something  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();
                        snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            // Called when no HTTP reply arrives, for example on a lost connection or timeout. It
            // is reported as a network problem.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });

    }


    public interface Service {
        @FormUrlEncoded
        @POST("logincall")
        Call<ResponseBody> logincall(@Field("username") String mobno,
                                     @Field("password") String password);

        @FormUrlEncoded
        @POST("stafflogincall")
        Call<ResponseBody> stafflogincall(@Field("username") String mobno,
                                          @Field("password") String password);

        /**
         * Full registration. The last parameter is sent under the field name "coupon" and comes
         * from the sign-up code field.
         */
        @FormUrlEncoded
        @POST("vendorregisterCRM")
        Call<ResponseBody> vendorregisterCRM(@Field("email") String email,
                                             @Field("name") String name,
                                             @Field("company_name") String company_name,
                                             @Field("company_area") String company_area,
                                             @Field("established") String established,
                                             @Field("phone") String phone,
                                             @Field("gender") String gender,
                                             @Field("password") String password,
                                             @Field("otp") String otp,
                                             @Field("coupon") String coupon);

        /**
         * Pre-registration check. Its reply decides whether verified becomes true.
         */
        @FormUrlEncoded
        @POST("checkuserCRM")
        Call<ResponseBody> checkuserCRM(@Field("phone") String phone,
                                        @Field("email") String email);

        /**
         * One endpoint for both reset steps. Empty otp and password ask for an OTP, and filled
         * values complete the change.
         */
        @FormUrlEncoded
        @POST("changepassword")
        Call<ResponseBody> changepassword(@Field("phone") String phone,
                                          @Field("otp") String otp,
                                          @Field("password") String password);
    }

    /**
     * Registers a new account on Utils.base_url1 and, on success, signs the user in straight away.
     * It uses the same dialog, error-key rules and preference copying as logincall.
     */
    public void vendorregisterCRM(String email, String name, String company_name, String company_area, String established, String phone, String gender, String password, String otp, String code) {
        Log.d("resp email", "logincall: " + email);
        Log.d("resp name", "logincall: " + name);
        Log.d("resp company_name", "logincall: " + company_name);
        Log.d("resp company_area", "logincall: " + company_area);
        Log.d("resp established", "logincall: " + established);
        Log.d("resp phone", "logincall: " + phone);
        Log.d("resp gender", "logincall: " + gender);
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Built against base_url1, not the base_url used for customer login.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_url1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.vendorregisterCRM(email, name, company_name, company_area, established, phone, gender, password, otp, code);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Logs the HTTP status before the success check, so every reply code appears in
                // the log.
                Log.e("response dove", "response dove" + response.code());

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {
                        String result = response.body().string();
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        // Same rule as logincall: only "error" equal to "true" is a failure, and
                        // error_message is shown.
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            // The stored profile keys are the ones logincall writes, except
                            // CRM_PROJECTS, which this path does not write.
                            if (obj.has("data")) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                JSONObject data = obj.getJSONObject("data");

                                // Missing or null keys store "", so a partly filled profile from
                                // the server still leaves every listed key defined.
                                if (!data.isNull("ID")) {
                                    editor.putString("ID", data.getString("ID"));
                                } else {
                                    editor.putString("ID", "");
                                }
                                if (!data.isNull("NAME")) {
                                    editor.putString("NAME", data.getString("NAME"));
                                } else {
                                    editor.putString("NAME", "");
                                }
                                if (!data.isNull("EMAIL")) {
                                    editor.putString("EMAIL", data.getString("EMAIL"));
                                } else {
                                    editor.putString("EMAIL", "");
                                }
                                if (!data.isNull("EMAIL_VERIFY")) {
                                    editor.putString("EMAIL_VERIFY", data.getString("EMAIL_VERIFY"));
                                } else {
                                    editor.putString("EMAIL_VERIFY", "");
                                }
                                if (!data.isNull("MOBILE")) {
                                    editor.putString("MOBILE", data.getString("MOBILE"));
                                } else {
                                    editor.putString("MOBILE", "");
                                }
                                if (!data.isNull("ALT_MOBILE")) {
                                    editor.putString("ALT_MOBILE", data.getString("ALT_MOBILE"));
                                } else {
                                    editor.putString("ALT_MOBILE", "");
                                }
                                if (!data.isNull("GENDER")) {
                                    editor.putString("GENDER", data.getString("GENDER"));
                                } else {
                                    editor.putString("GENDER", "");
                                }
                                if (!data.isNull("PROFILE_ID")) {
                                    editor.putString("PROFILE_ID", data.getString("PROFILE_ID"));
                                } else {
                                    editor.putString("PROFILE_ID", "");
                                }
                                if (!data.isNull("LOGIN_ID")) {
                                    editor.putString("LOGIN_ID", data.getString("LOGIN_ID"));
                                } else {
                                    editor.putString("LOGIN_ID", "");
                                }
                                if (!data.isNull("PASSWORD")) {
                                    editor.putString("PASSWORD", data.getString("PASSWORD"));
                                } else {
                                    editor.putString("PASSWORD", "");
                                }
                                if (!data.isNull("PROFILE_PHOTO")) {
                                    editor.putString("PROFILE_PHOTO", data.getString("PROFILE_PHOTO"));
                                } else {
                                    editor.putString("PROFILE_PHOTO", "");
                                }
                                if (!data.isNull("COVER_PHOTO")) {
                                    editor.putString("COVER_PHOTO", data.getString("COVER_PHOTO"));
                                } else {
                                    editor.putString("COVER_PHOTO", "");
                                }
                                if (!data.isNull("COMPANY")) {
                                    editor.putString("COMPANY", data.getString("COMPANY"));
                                } else {
                                    editor.putString("COMPANY", "");
                                }
                                if (!data.isNull("COMPANY_AREA")) {
                                    editor.putString("COMPANY_AREA", data.getString("COMPANY_AREA"));
                                } else {
                                    editor.putString("COMPANY_AREA", "");
                                }
                                if (!data.isNull("ESTABLISHED_YEAR")) {
                                    editor.putString("ESTABLISHED_YEAR", data.getString("ESTABLISHED_YEAR"));
                                } else {
                                    editor.putString("ESTABLISHED_YEAR", "");
                                }
                                if (!data.isNull("COMPANY_ADDRESS")) {
                                    editor.putString("COMPANY_ADDRESS", data.getString("COMPANY_ADDRESS"));
                                } else {
                                    editor.putString("COMPANY_ADDRESS", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_1")) {
                                    editor.putString("ADDRESS_LINE_1", data.getString("ADDRESS_LINE_1"));
                                } else {
                                    editor.putString("ADDRESS_LINE_1", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_2")) {
                                    editor.putString("ADDRESS_LINE_2", data.getString("ADDRESS_LINE_2"));
                                } else {
                                    editor.putString("ADDRESS_LINE_2", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_3")) {
                                    editor.putString("ADDRESS_LINE_3", data.getString("ADDRESS_LINE_3"));
                                } else {
                                    editor.putString("ADDRESS_LINE_3", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_4")) {
                                    editor.putString("ADDRESS_LINE_4", data.getString("ADDRESS_LINE_4"));
                                } else {
                                    editor.putString("ADDRESS_LINE_4", "");
                                }
                                if (!data.isNull("ADDRESS_LINE_5")) {
                                    editor.putString("ADDRESS_LINE_5", data.getString("ADDRESS_LINE_5"));
                                } else {
                                    editor.putString("ADDRESS_LINE_5", "");
                                }
                                if (!data.isNull("user_id")) {
                                    editor.putString("user_id", data.getString("user_id"));
                                } else {
                                    editor.putString("user_id", "");
                                }
                                if (!data.isNull("account_trial_days")) {
                                    editor.putString("account_trial_days", data.getString("account_trial_days"));
                                } else {
                                    editor.putString("account_trial_days", "");
                                }
                                if (!data.isNull("lead_add")) {
                                    editor.putString("lead_add", data.getString("lead_add"));
                                } else {
                                    editor.putString("lead_add", "");
                                }
                                if (!data.isNull("lead_status")) {
                                    editor.putString("lead_status", data.getString("lead_status"));
                                } else {
                                    editor.putString("lead_status", "");
                                }
                                if (!data.isNull("account_live_expiry_on")) {
                                    editor.putString("account_live_expiry_on", data.getString("account_live_expiry_on"));
                                } else {
                                    editor.putString("account_live_expiry_on", "");
                                }
                                if (!data.isNull("THEME_COLOR")) {
                                    editor.putString("THEME_COLOR", data.getString("THEME_COLOR"));
                                } else {
                                    editor.putString("THEME_COLOR", "");
                                }
                                if (!data.isNull("STAFF_LIMIT")) {
                                    editor.putString("STAFF_LIMIT", data.getString("STAFF_LIMIT"));
                                } else {
                                    editor.putString("STAFF_LIMIT", "");
                                }
                                if (!data.isNull("CRM_ASSIGN_STAFF")) {
                                    editor.putString("CRM_ASSIGN_STAFF", data.getString("CRM_ASSIGN_STAFF"));
                                } else {
                                    editor.putString("CRM_ASSIGN_STAFF", "");
                                }
                                if (!data.isNull("PROFILE_URL")) {
                                    editor.putString("PROFILE_URL", data.getString("PROFILE_URL"));
                                } else {
                                    editor.putString("PROFILE_URL", "");
                                }
                                editor.putString("user_id", "1");
                                // Records the role chosen at the time of sign-up. The sign-up
                                // links reset it to Customer.
                                editor.putString("user_type", Selected_type);
                                editor.putString("login", "true");
                                // Synchronous write so HomeActivity reads the new profile on
                                // start.
                                editor.commit();
                                Intent beta_intent = new Intent(LoginActivity.this, HomeActivity.class);
                                // Clears the task so back from HomeActivity does not reopen
                                // sign-up.
                                beta_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(beta_intent);
                            }

                        }

                    } catch (Exception e) {
                        // Parse failures close the dialog and leave the user on the form with no
                        // message.
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // HTTP error replies are reported the same way as in logincall.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack("Something  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();
                        snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Pre-check stage of sign-up. It posts phone and email to checkuserCRM on base_url1. On a
     * non-error reply it sets verified and reveals ll_after, the extra registration fields, so the
     * next sign-up tap runs full registration.
     */
    public void checkuserCRM(String phone, String email) {
        Log.d("resp email", "logincall: " + email);
        Log.d("resp phone", "logincall: " + phone);
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Built against base_url1, the same base URL as registration and password change.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_url1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.checkuserCRM(phone, email);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {

                        String result = response.body().string();
                        // Logs the raw reply body, which is useful when checking which keys the
                        // server returned.
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        // Success text comes from "message", while failure text comes from
                        // "error_message".
                        String message = obj.optString("message");
                        // Only "error" equal to "true" blocks progress. A reply without the key
                        // passes and sets verified.
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            // Must be set before the next btn_signup tap, since that tap reads it
                            // to pick the full-registration branch.
                            verified = true;
                            snack(message);
                            // Reveals the extra fields (company, gender, address, password, OTP
                            // and others) that full registration validates.
                            ll_after.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        // A parse failure leaves verified false, so the user stays in the
                        // pre-check stage.
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // HTTP error replies leave verified unchanged and show the usual messages.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack("Something  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();
                        snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Staff login on Utils.base_urlv1. Its reply format differs from the customer one: success is
     * signalled by "type" equal to "success" and the text is in "message". It stores
     * staff-specific keys before opening HomeActivity.
     */
    public void stafflogincall(String username, String password) {
        Log.d("resp username", "logincall: " + username);
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Built against base_urlv1, which is separate from the customer and registration base
        // URLs.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_urlv1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.stafflogincall(username, password);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {

                        String result = response.body().string();
                        JSONObject obj = new JSONObject(result);
                        // Although the local is named error, it holds "type". Here success has to
                        // be stated in the reply, the opposite of the customer path.
                        String error = obj.optString("type");
                        String error_message = obj.optString("message");
                        obj.optString("message");
                        // Any type other than "success", including a missing one (""), is treated
                        // as a failure and shows "message". For example,
                        // {"type":"error","message":"Invalid login"} shows "Invalid login".
                        if (!error.equals("success")) {
                            snack(error_message);
                        } else {
                            // As in logincall, a success reply without "data" leaves the user on
                            // this screen.
                            if (obj.has("data")) {
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                JSONObject data = obj.getJSONObject("data");

                                // The staff member's own ID goes to STAFF_ID, and VENDOR_ID is
                                // stored under ID, the key the customer path fills with its own
                                // ID.
                                if (!data.isNull("ID")) {
                                    editor.putString("STAFF_ID", data.getString("ID"));
                                } else {
                                    editor.putString("STAFF_ID", "");
                                }
                                if (!data.isNull("VENDOR_ID")) {
                                    editor.putString("ID", data.getString("VENDOR_ID"));
                                } else {
                                    editor.putString("ID", "");
                                }
                                // Only FIRST_NAME is null-checked. FIRST_NAME "Site" with
                                // LAST_NAME "Lead" stores "Site Lead". A missing LAST_NAME makes
                                // getString throw, which the catch below absorbs, so no
                                // preferences are written and no navigation happens.
                                if (!data.isNull("FIRST_NAME")) {
                                    editor.putString("NAME", data.getString("FIRST_NAME") + " " + data.getString("LAST_NAME"));
                                } else {
                                    editor.putString("NAME", "");
                                }
                                if (!data.isNull("EMAIL")) {
                                    editor.putString("EMAIL", data.getString("EMAIL"));
                                } else {
                                    editor.putString("EMAIL", "");
                                }
                                // Staff replies write this smaller key set. Customer keys such as
                                // MOBILE or COMPANY are not touched here.
                                if (!data.isNull("HOURLY_RATE")) {
                                    editor.putString("HOURLY_RATE", data.getString("HOURLY_RATE"));
                                } else {
                                    editor.putString("HOURLY_RATE", "");
                                }
                                if (!data.isNull("PHONE")) {
                                    editor.putString("PHONE", data.getString("PHONE"));
                                } else {
                                    editor.putString("PHONE", "");
                                }
                                if (!data.isNull("PERMISSION")) {
                                    editor.putString("PERMISSION", data.getString("PERMISSION"));
                                } else {
                                    editor.putString("PERMISSION", "");
                                }
                                // Stores the same session markers as the customer path, with
                                // user_type set to "Staff" from the selected role.
                                editor.putString("user_id", "1");
                                editor.putString("user_type", Selected_type);
                                editor.putString("login", "true");
                                // Synchronous write before navigation so HomeActivity sees the
                                // staff keys.
                                editor.commit();
                                Intent beta_intent = new Intent(LoginActivity.this, HomeActivity.class);
                                beta_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Same task-clearing start as the customer path, so back does not
                                // return to login.
                                startActivity(beta_intent);
                            }

                        }

                    } catch (Exception e) {
                        // Logs parse failures. The user gets no message and stays on the screen.
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // HTTP error replies are handled as in the other calls.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack("Something  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();
                        snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Both password-reset steps use this method. An empty otp and password ask the server for an
     * OTP, and filled values set the new password. The reply decides whether the screen enters
     * reset mode or returns to sign-in, and this flips the from field that btn_signin and the
     * forgot link read.
     */
    public void changepassword(String phone, String otp, String password) {
        Log.d("resp phone", "logincall: " + phone);
        final ProgressDialog progressDialog = new ProgressDialog(LoginActivity.this);
        progressDialog.setMessage("Loading, Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Built against base_url1.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Utils.base_url1)
                .build();
        Service service = retrofit.create(Service.class);
        Call<ResponseBody> call = service.changepassword(phone, otp, password);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    try {

                        String result = response.body().string();
                        // Logs the raw reply so the server's askotp response can be checked.
                        Log.i("resp", "" + result);
                        JSONObject obj = new JSONObject(result);
                        String error = obj.optString("error");
                        String error_message = obj.optString("error_message");
                        String message = obj.optString("message");
                        // As with the customer calls, only "error" equal to "true" is a failure,
                        // and error_message is shown.
                        if (error.equals("true")) {
                            snack(error_message);
                        } else {
                            // Only whether "askotp" is present matters, not its value. If it is
                            // present, the server wants an OTP, so the OTP field is shown and the
                            // sign-in button becomes the reset submit.
                            if (obj.has("askotp")) {
                                v_otp.setVisibility(View.VISIBLE);
                                btn_signin.setText("Change Password");
                                tv_forgot_password.setText("Back");
                                // From now on btn_signin calls changepassword with the OTP instead
                                // of logging in, and the forgot link acts as Back.
                                from = "1";
                            } else {
                                // No askotp means the change is finished or nothing more is
                                // needed, so the screen goes back to plain sign-in mode.
                                v_otp.setVisibility(View.GONE);
                                tv_forgot_password.setText("Forgot Password?");
                                from = "";
                                btn_signin.setText("Sign In");
                                snack(message);
                            }
                            snack(message);


                        }

                    } catch (Exception e) {
                        // A parse failure leaves the mode as it was, so a reset in progress stays
                        // in reset mode.
                        Log.i("result_exception", "" + e.getMessage());
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }
                } else {
                    // HTTP error replies do not change the reset mode.
                    if (response.code() == 404) {
                        progressDialog.dismiss();
                        snack("Something  went wrong at server! Please try again later.");
                    } else {
                        progressDialog.dismiss();
                        snack("An unexpected error has occured. We're working to fix it! Sorry for inconvenience, Please Try Again later");
                        Log.d("Message", "code..." + response.code() + " message..." + response.message() + " body..." + response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i("result_t", "" + t.getMessage());
                snack("Something wrong with network connection! Please try again later");
                progressDialog.dismiss();
            }
        });

    }

    /**
     * Shows a long Snackbar anchored to base_view. Every caller runs after onResume has bound
     * base_view through inits, which the Snackbar needs as its anchor.
     */
    void snack(String message) {
        Snackbar.make(base_view, message, Snackbar.LENGTH_LONG).show();
    }
}
