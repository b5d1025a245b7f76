package com.belmevio.the.digital.india.crm.bespoke.mains;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belmevio.the.digital.india.crm.bespoke.R;

/**
 * The app's home after sign-in.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
