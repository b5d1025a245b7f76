package com.belmevio.the.digital.india.crm.bespoke.mains;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.belmevio.the.digital.india.crm.bespoke.DashFragment;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.Reminder.Fragment_calender;
import com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard.DashboardFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * The app's home after sign-in: one entry to each inner screen, and the dashboard, the counters
 * and the reminder calendar, one at a time, switched by the tabs at the bottom.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            show(new DashboardFragment());
        }
        TabLayout tabs = findViewById(R.id.home_tabs);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    show(new DashboardFragment());
                } else if (tab.getPosition() == 1) {
                    show(new DashFragment());
                } else {
                    show(new Fragment_calender());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void show(Fragment pane) {
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, pane).commit();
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
