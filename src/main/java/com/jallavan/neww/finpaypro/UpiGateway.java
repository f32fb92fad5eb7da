/*
 * Opens a screen that sets no layout; it only runs the base activity setup.
 */
package com.jallavan.neww.finpaypro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class UpiGateway extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
