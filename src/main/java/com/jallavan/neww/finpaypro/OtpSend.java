/*
 * Shows a mobile number field and a tappable area; a tap with fewer than 10 characters shows a
 * toast, and any longer entry triggers nothing here.
 */
package com.jallavan.neww.finpaypro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class OtpSend extends AppCompatActivity {

    RelativeLayout relativeLayout;
    EditText editText;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_send);
        back = (ImageView) findViewById(R.id.back);
        relativeLayout = (RelativeLayout) findViewById(R.id.anim_layout);
        editText = (EditText) findViewById(R.id.mobile_number);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts characters, not digits: "98765" shows the toast, while any 10 characters,
                // digits or not, pass silently.
                if (editText.getText().length() < 10) {
                    Toast.makeText(getApplicationContext(), "Please Enter 10 digit Numbers", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
