/*
 * Collects the OTP for a pending beneficiary add or delete and sends it for validation. onCreate
 * reads the saved token and the number, rem_id and ben_id extras, then picks the request type. The
 * submit button checks that the field is not blank and then calls otpvalidate, which sends all six
 * values in one call. A server ERROR of "0" returns to the beneficiary list, "9" goes to
 * Dialogclass.authdialog, and any other value shows the message in an alert.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.PojoRemitterValidate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// The OTP sent to the remitter to confirm adding ("addbeneficiary") or deleting ("deletebeneficiary") a beneficiary.
public class Beneficiary_Otp extends AppCompatActivity {
    EditText otp;
    Button submit;
    ImageView back;
    String token, number, rem_id, ben_id, request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficiary__otp);
        otp = findViewById(R.id.otp);
        submit = findViewById(R.id.submit);
        back = findViewById(R.id.back);
        // A missing token gives an empty string, which is still sent as is.
        token = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
        number = getIntent().getStringExtra("number");
        rem_id = getIntent().getStringExtra("rem_id");
        ben_id = getIntent().getStringExtra("ben_id");
        // Only the exact extra value "deletebeneficiary" gives DELETE; a missing extra (null) or
        // any other value, such as "addbeneficiary", gives ADD. equals is called on the literal,
        // so a null extra does not throw.
        request = "deletebeneficiary".equals(getIntent().getStringExtra("addbeneficiary")) ? "DELETE" : "ADD";
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or spaces-only input stays on the screen with an error on the field; for "
                // 123 " the trimmed "123" passes and is what gets sent.
                if (otp.getText().toString().trim().length() > 0) {
                    otpvalidate();
                } else {
                    otp.setError("Please Enter Vaild OTP Number!");
                    otp.requestFocus();
                }
            }
        });
    }

    private void otpvalidate() {
        // Both callbacks dismiss this dialog first, so it closes whatever the outcome.
        final ProgressDialog dialog = Dialogclass.dialog(this);
        dialog.show();
        Call<PojoRemitterValidate> call = Api.getClint().otpvalidate(token, number, rem_id, request, ben_id, otp.getText().toString().trim());
        call.enqueue(new Callback<PojoRemitterValidate>() {
            @Override
            public void onResponse(Call<PojoRemitterValidate> call, Response<PojoRemitterValidate> response) {
                dialog.dismiss();
                // A null body, as with an HTTP error status, only closes the progress dialog and
                // shows nothing else.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        Toast.makeText(Beneficiary_Otp.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        // finish removes this screen, so going back from the list does not return
                        // to the used OTP form.
                        startActivity(new Intent(Beneficiary_Otp.this, BeneficeryList.class));
                        finish();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Beneficiary_Otp.this, response.body().getMESSAGE(), Beneficiary_Otp.this);
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Beneficiary_Otp.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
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
            public void onFailure(Call<PojoRemitterValidate> call, Throwable t) {
                dialog.dismiss();
                // Every failure, not only a timeout, gets this same text.
                Toast.makeText(Beneficiary_Otp.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
