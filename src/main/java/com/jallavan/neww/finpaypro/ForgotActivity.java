/*
 * Sends a password-reset request for a mobile number. The submit button checks that the field is
 * not blank, then forgotPassword posts the trimmed number through
 * Api.getClint().forgetpasswordvalue and shows a progress dialog until the callback arrives. The
 * server's MESSAGE appears in an alert whatever its ERROR code, and only ERROR "0" closes the
 * screen.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.ForgotPasswordPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotActivity extends AppCompatActivity {
    EditText mobile;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        mobile = findViewById(R.id.mobile_number);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A field holding only whitespace counts as empty, so "  " is refused with an
                // inline error and no request is sent.
                if (mobile.getText().toString().trim().length() > 0) {
                    forgotPassword();
                } else {
                    mobile.setError("please fill the details...");
                    mobile.requestFocus();
                }
            }
        });
    }

    private void forgotPassword() {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<ForgotPasswordPojo> call = Api.getClint().forgetpasswordvalue(mobile.getText().toString().trim());
        call.enqueue(new Callback<ForgotPasswordPojo>() {
            @Override
            public void onResponse(Call<ForgotPasswordPojo> call, Response<ForgotPasswordPojo> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Final because the button listener below reads it; ERROR "0" is the only code
                    // treated as sent.
                    final boolean sent = response.body().getERROR().equals("0");
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ForgotActivity.this);
                    // The warning icon appears only on a refusal; a sent reply shows the message
                    // alone.
                    if (!sent) {
                        alertDialogBuilder.setIcon(R.drawable.warning);
                    }
                    alertDialogBuilder.setMessage(response.body().getMESSAGE());
                    alertDialogBuilder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // On a refusal the screen stays open, so the number can be corrected
                            // and sent again.
                            if (sent) {
                                finish();
                            }
                        }
                    });
                    alertDialogBuilder.create().show();
                } else {
                    Toast.makeText(ForgotActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ForgotPasswordPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ForgotActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
