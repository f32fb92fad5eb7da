/*
 * Collects a bank name, account number, IFSC code and holder name, then adds a new bank record or
 * updates an existing one through Retrofit. The mode comes from the public static fields. When
 * flagevalue equals "editbank" (ignoring case), onCreate prefills the form from the companion
 * value fields and submit sends an update carrying idvalue. Any other value, including the initial
 * empty string, means add. Both request methods handle results the same way: dismiss the progress
 * dialog, then on code "0" show a success dialog whose OK opens BankDetails and finishes this
 * screen.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.AddbankPojo;
import com.jallavan.neww.finpaypro.pojo.UpdateBankPojo;

import retrofit2.Call;
import retrofit2.Response;

public class AddBank extends AppCompatActivity {
    EditText bankname, accountnumber, ifccode, accountholdername;
    ImageView back;
    TextView title;
    Button submit;


    /**
     * Compared case-insensitively against "editbank" in onCreate and again at submit. Because it
     * is static, it keeps its value across instances of this activity until something reassigns
     * it.
     */
    public static String flagevalue = "";

    /**
     * Prefill values for edit mode. idvalue is the record id sent with an update and is not used
     * when adding.
     */
    public static String banknamevalue = "", idvalue = "", accounnumbervalue = "", holdernamevalue = "", ifcecodevalue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);


        back = (ImageView) findViewById(R.id.back);
        bankname = (EditText) findViewById(R.id.bankname);
        title = (TextView) findViewById(R.id.title);
        accountnumber = (EditText) findViewById(R.id.accountnumber);
        accountholdername = (EditText) findViewById(R.id.accountholdername);
        ifccode = (EditText) findViewById(R.id.ifccode);
        submit = (Button) findViewById(R.id.submit);

        // Edit mode replaces the field contents and the title. In add mode the layout's defaults
        // stay.
        if (flagevalue.equalsIgnoreCase("editbank")) {
            bankname.setText(AddBank.banknamevalue);
            accountnumber.setText(AddBank.accounnumbervalue);
            accountholdername.setText(AddBank.holdernamevalue);
            ifccode.setText(AddBank.ifcecodevalue);

            title.setText("Update Bank");

        }


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final String banknamedata = bankname.getText().toString();
                final String accountnumberdata = accountnumber.getText().toString();
                final String ifccodedata = ifccode.getText().toString();
                final String acctholderdata = accountholdername.getText().toString();


                // Validation stops at the first empty field, checked in the order bank name,
                // account number, IFSC, holder name, so one tap flags at most one field. Focus is
                // requested on the field after the flagged one, and none is requested for the
                // holder name. Only exactly empty text fails; whitespace passes.
                if (banknamedata.equalsIgnoreCase("")) {
                    bankname.setError(" please enter Bank name");
                    accountnumber.requestFocus();
                } else if (accountnumberdata.equalsIgnoreCase("")) {
                    accountnumber.setError(" please enter Account number");
                    ifccode.requestFocus();
                } else if (ifccodedata.equalsIgnoreCase("")) {
                    ifccode.setError(" please enter IFSC code");
                    accountholdername.requestFocus();
                } else if (acctholderdata.equalsIgnoreCase("")) {
                    accountholdername.setError(" please enter Account holder name ");
                } else {
                    // The session token is read from the "tokenvalue" preferences under the key
                    // "token". If none was saved, an empty string is sent.
                    SharedPreferences prefss = getSharedPreferences("tokenvalue", 0);

                    String tokenvalue = prefss.getString("token", "");

                    // flagevalue is read again here, so its value at the time of the tap decides
                    // between update and add.
                    if (flagevalue.equalsIgnoreCase("editbank")) {
                        editbankdetaile(tokenvalue, banknamedata, accountnumberdata, ifccodedata, acctholderdata, idvalue);

                    } else {
                        addbankdata(tokenvalue, banknamedata, accountnumberdata, ifccodedata, acctholderdata);
                        // The fields are cleared right after the request is enqueued, before any
                        // response arrives. They therefore empty whether the add succeeds or
                        // fails.
                        bankname.setText("");
                        accountnumber.setText("");
                        ifccode.setText("");
                        accountholdername.setText("");
                    }


                }

            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Posts a new bank record. The response is handled in the callback, after this method has
     * returned.
     */
    private void addbankdata(String tokenid, String bnkname, String AccountNumber, String IFSC, String AccountHolderName) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<AddbankPojo> call = Api.getClint().addbankdata(tokenid, bnkname, AccountNumber, IFSC, AccountHolderName);
        call.enqueue(new retrofit2.Callback<AddbankPojo>() {
            @Override
            public void onResponse(Call<AddbankPojo> call, Response<AddbankPojo> response) {
                // Dismissed first so the progress dialog closes on every response, whatever the
                // error code.
                progressDialog.dismiss();
                if (response.body() != null) {
                    // On code "0", the server message becomes the title of a success dialog.
                    // Tapping outside or pressing back cancels it and keeps the user here. OK
                    // dismisses it, opens BankDetails and finishes this activity.
                    if (response.body().getERROR().equals("0")) {

                        String message = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddBank.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The confirm button is looked up after show(), once the dialog's layout
                        // exists, and is then given a custom background.
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(AddBank.this.getApplicationContext(), R.drawable.sweetbuttonshape));

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent it = new Intent(AddBank.this, BankDetails.class);
                                startActivity(it);
                                finish();
                            }
                        });

                    }

                    // This is a separate if rather than an else, so codes other than "0" and "9"
                    // give the user no feedback.
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddBank.this, response.body().getMESSAGE(), AddBank.this);

                    }
                }

                else {
                    // Reached only when the body is null, for example after a non-success HTTP
                    // status.
                    Toast.makeText(AddBank.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<AddbankPojo> call, Throwable t) {
                // Every failure routed here shows the same timeout toast after the dialog closes.
                progressDialog.dismiss();
                Toast.makeText(AddBank.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Same flow as addbankdata, but it calls updatebankdata with the record id as the last
     * argument. Success also ends on BankDetails, and the form fields are left as typed.
     */
    private void editbankdetaile(String tokenid, String bnkname, String AccountNumber, String IFSC, String AccountHolderName, String id) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<UpdateBankPojo> call = Api.getClint().updatebankdata(tokenid, bnkname, AccountNumber,
                IFSC, AccountHolderName, id);
        call.enqueue(new retrofit2.Callback<UpdateBankPojo>() {
            @Override
            public void onResponse(Call<UpdateBankPojo> call, Response<UpdateBankPojo> response) {
                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {


                        String message = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddBank.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(AddBank.this.getApplicationContext(), R.drawable.sweetbuttonshape));

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                Intent it = new Intent(AddBank.this, BankDetails.class);
                                startActivity(it);
                                finish();
                            }
                        });

                    }

                    // As in addbankdata, codes other than "0" and "9" produce no message.
                    if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(AddBank.this, response.body().getMESSAGE(), AddBank.this);

                    }
                }
                else {
                    Toast.makeText(AddBank.this, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<UpdateBankPojo> call, Throwable t) {
                // Any failure closes the dialog and shows the same timeout toast as the add path.
                progressDialog.dismiss();
                Toast.makeText(AddBank.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
