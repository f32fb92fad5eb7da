/*
 * Hosts three bottom-tab fragments in one container and opens other screens from the toolbar menu.
 * Each tab tap builds a new fragment and replaces whatever is in R.id.container. Each menu item
 * maps to one activity class, and unknown items fall through to the default handling. main_balance
 * is a static field set in onCreate, so other code can reach the balance view through the class.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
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
        BottomNavigationView tabs = findViewById(R.id.tabs);
        tabs.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Fragment tab;
                switch (item.getItemId()) {
                    case R.id.tab_recharge:
                        tab = new Bottom_Recharge();
                        break;
                    case R.id.tab_more:
                        tab = new BottomMore();
                        break;
                    // Any item that is neither recharge nor more, including the home tab, shows
                    // Bottom_Home.
                    default:
                        tab = new Bottom_Home();
                }
                getSupportFragmentManager().beginTransaction().replace(R.id.container, tab).commit();
                // Returning true marks the tapped item as selected.
                return true;
            }
        });
        // On a recreate the fragment manager restores the shown fragment itself; replacing again
        // here would swap the restored tab back to home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new Bottom_Home()).commit();
        }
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
            case R.id.menu_add_package: screen = AddPakage.class; break;
        }
        // Ids with no mapped screen go to the base class, so its own handling still runs.
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(Home.this, screen));
        return true;
    }
}
