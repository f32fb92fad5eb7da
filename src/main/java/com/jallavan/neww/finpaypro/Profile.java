/*
 * Shows the signed-in user's profile and lets them change their name. onCreate shows the stored
 * user type, then fetches the mobile number, email, name and date of birth with the saved token.
 * The save button sends only the edited name. Both requests show a progress dialog and branch on
 * ERROR: "0" succeeds, "9" goes to Dialogclass.authdialog, and any other code shows a toast. A
 * successful update opens Home and finishes this screen.
 */
package com.jallavan.neww.finpaypro;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.UpdateUserProfilePojo;
import com.jallavan.neww.finpaypro.pojo.UserProfilePojo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Profile extends AppCompatActivity {
    ImageView back;
    TextView usertype, emaileid, mobilenumber, savedata;
    EditText name, dob;
    TextView date;
    LinearLayout lay;
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        back = (ImageView) findViewById(R.id.back);
        savedata = (TextView) findViewById(R.id.savedata);

        mobilenumber = (TextView) findViewById(R.id.mobilenumber);
        emaileid = (TextView) findViewById(R.id.emaileid);

        name = (EditText) findViewById(R.id.name);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Read from the same "usertype" preference that PaymentRequest uses and shown as stored;
        // it is "" if absent.
        SharedPreferences sp = getSharedPreferences("usertype", MODE_PRIVATE);
        String type = sp.getString("user", "");
        usertype = (TextView) findViewById(R.id.usertype);
        usertype.setText(type);
        // initView assigns date, which the profile response writes to.
        initView();
        dateFormatter = new SimpleDateFormat("yyyy-mm-dd");

        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = prefs.getString("token", "");
        // The token defaults to "" if none is stored and is sent anyway.
        userdata(tokenvalue);
        savedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read again at click time, so the current stored value is used.
                SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                String tokenvalue = prefs.getString("token", "");
                String username = name.getText().toString();
                // Only the name is sent; the date, email and mobile number are displayed but not
                // submitted.
                updateuserdata(tokenvalue, username);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void initView() {
        date  = (TextView) findViewById(R.id.date);
        lay = (LinearLayout) findViewById(R.id.lay);

        // TYPE_NULL means the date view does not take keyboard input; it only shows the date of
        // birth from the server.
        date.setInputType(InputType.TYPE_NULL);
        date.requestFocus();
    }

    /**
     * Loads the profile and fills the views on ERROR "0".
     */
    private void userdata(String tokenid) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();

        Call<UserProfilePojo> call = Api.getClint().userprofiledata(tokenid);
        call.enqueue(new Callback<UserProfilePojo>() {
            @Override
            public void onResponse(Call<UserProfilePojo> call, Response<UserProfilePojo> response) {
                progressDialog.dismiss();
                // A null body is ignored after the progress dialog closes, so the fields stay
                // blank.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        String MOBILENUMBER = response.body().getMOBILENUMBER();
                        String EMAIL = response.body().getEMAIL();
                        String USERNAME = response.body().getUSERNAME();
                        String DOB = response.body().getDOB();
                        date.setText(DOB);
                        mobilenumber.setText(MOBILENUMBER);
                        emaileid.setText(EMAIL);
                        name.setText(USERNAME);
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Profile.this, response.body().getMESSAGE(), Profile.this);
                    } else {
                        Toast.makeText(Profile.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


            @Override
            public void onFailure(Call<UserProfilePojo> call, Throwable t) {
                // On failure the dialog closes and the fields stay blank with no message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the new name. On success it replaces this screen with Home.
     */
    private void updateuserdata(String tokenid, String username) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();

        Call<UpdateUserProfilePojo> call = Api.getClint().updateuserprofile(tokenid, username);
        call.enqueue(new Callback<UpdateUserProfilePojo>() {
            @Override
            public void onResponse(Call<UpdateUserProfilePojo> call, Response<UpdateUserProfilePojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Home is started and this activity finished before the toast; the toast
                        // still uses this activity as its context.
                        Intent it = new Intent(Profile.this, Home.class);
                        startActivity(it);
                        finish();
                        Toast.makeText(Profile.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Profile.this, response.body().getMESSAGE(), Profile.this);
                    } else {
                        Toast.makeText(Profile.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }


            @Override
            public void onFailure(Call<UpdateUserProfilePojo> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
