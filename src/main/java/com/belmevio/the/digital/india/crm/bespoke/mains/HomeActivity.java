package com.belmevio.the.digital.india.crm.bespoke.mains;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belmevio.the.digital.india.crm.bespoke.R;

/**
 * The app's home after sign-in, with one entry to each inner screen.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    /**
     * Opens the inner screen that the tapped entry names in its tag: a class below
     * mains.ui.home.innerscreens, e.g. "tasks.HmTasksActivity".
     */
    public void open(View entry) {
        startActivity(new Intent().setClassName(this,
                "com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens." + entry.getTag()));
    }
}
