/*
 * Completes sign-up with an OTP. The submit button requires a non-blank code, then register sends
 * the sign-up details held in SignUp's static fields, with the trimmed code, through
 * Api.getClint().register. ERROR "0" toasts the server's message, opens LoginActivity and closes
 * this screen. Any other code shows the message in a warning dialog and keeps the screen open for
 * another try.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.PojoOtpRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPsubmit extends AppCompatActivity {
    EditText otp;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otpsubmit);
        otp = findViewById(R.id.otp);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otp.getText().toString().trim().length() > 0) {
                    register();
                } else {
                    otp.setError("please fill the details...");
                    otp.requestFocus();
                }
            }
        });
    }

    /**
     * SignUp.mobile, email, name, password and dob must already hold the form's values; they are
     * read when this runs, not passed in.
     */
    private void register() {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<PojoOtpRequest> call = Api.getClint().register(SignUp.mobile, SignUp.email, SignUp.name, SignUp.password, SignUp.dob, otp.getText().toString().trim());
        call.enqueue(new Callback<PojoOtpRequest>() {
            @Override
            public void onResponse(Call<PojoOtpRequest> call, Response<PojoOtpRequest> response) {
                progressDialog.dismiss();
                // A non-2xx status only closes the progress dialog; nothing else is shown.
                if (response.isSuccessful()) {
                    if (response.body().getERROR().equals("0")) {
                        Toast.makeText(OTPsubmit.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(OTPsubmit.this, LoginActivity.class));
                        // Finishing means Back from the login screen does not return to the OTP
                        // form.
                        finish();
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(OTPsubmit.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        // The button only closes the dialog; the OTP field keeps its text so it
                        // can be corrected.
                        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialogBuilder.create().show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoOtpRequest> call, Throwable t) {
                // Covers lost connections and replies Retrofit could not read.
                progressDialog.dismiss();
                Toast.makeText(OTPsubmit.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
