package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class Home extends AppCompatActivity {
    public static TextView main_balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        main_balance = findViewById(R.id.main_balance);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Class<?> screen = null;
        switch (item.getItemId()) {
            case R.id.menu_profile: screen = Profile.class; break;
            case R.id.menu_change_password: screen = Change_Password.class; break;
            case R.id.menu_about_us: screen = About_Us.class; break;
            case R.id.menu_contact_us: screen = ContactUs.class; break;
            case R.id.money_transfer_report: screen = MoneyTransferReport.class; break;
            case R.id.dmt_operator: screen = DmtOperator.class; break;
        }
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(Home.this, screen));
        return true;
    }
}
