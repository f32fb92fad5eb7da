/*
 * Runs the screen where a remitter adds a beneficiary bank account. onCreate wires the views,
 * reads the saved token and, half a second later, asks the server for the bank list; the bank
 * names fill the searchable spinner, and picking one stores that bank's IFSC code in ifsc_code.
 * The submit button calls beneficiaryAdd, which checks that the form is filled and then sends the
 * token, the form fields, MoneyTransferProfile.remitterID and ifsc_code to the server. Both server
 * callbacks read the ERROR field the same way: "9" opens Dialogclass.authdialog, "0" is success,
 * and any other value shows the server's MESSAGE in a snackbar.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.Pojo_AddBeneficiary;
import com.jallavan.neww.finpaypro.pojo.Pojo_Beneficiary_Bank_List;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_Beneficiary extends AppCompatActivity {
    SearchableSpinner ben_spinner;
    Button add_submit;
    ArrayList<String> banknames;
    ArrayAdapter<String> spinerAdapter;
    /**
     * Holds the banks from the last successful fetch. Its indexes line up with the spinner
     * positions because banknames is built from it in the same order. It is replaced as a whole,
     * not appended to.
     */
    List<Pojo_Beneficiary_Bank_List.BANKLISTBean> list = new ArrayList<>();
    SharedPreferences sharedPreferences;
    public static String plan = "planapi.in/";
    String token;
    /**
     * Set only by the spinner's selection listener and read by beneficiaryAdd. It stays null until
     * a bank is selected.
     */
    String ifsc_code;
    EditText name, mobile, account_number;
    String mobileno, beneficiaryname, account_no;
    ImageView back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__beneficiary);

        add_submit = (Button)findViewById(R.id.add_submit);
        ben_spinner = (SearchableSpinner) findViewById(R.id.ben_spinner);
        name = (EditText) findViewById(R.id.add_name);
        mobile  = (EditText) findViewById(R.id.add_mobile);
        account_number = (EditText) findViewById(R.id.add_account);

        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



        ben_spinner.setTitle("Select a bank");

        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // The default is null when no token is saved, and the value is passed unchanged to both
        // server calls.
        token = sharedPreferences.getString("token", null);


        // The Handler is created on the UI thread in onCreate, so the bank-list fetch and its
        // progress dialog start on that thread about 500 ms after the screen is built.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                beneficiary_Bank_list();
            }
        }, 500);

        add_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                beneficiaryAdd();
            }
        });

        ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes list directly, so this relies on list and the adapter's
                // banknames having the same order and size.
                Pojo_Beneficiary_Bank_List.BANKLISTBean bank = list.get(position);
                ifsc_code = String.valueOf(bank.getIFSCCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Copies the three text fields into the member strings that the request uses, shows a blocking
     * progress dialog, and enqueues the add call. The result is shown from the Retrofit callback.
     */
    private void beneficiaryAdd() {
        mobileno = mobile.getText().toString();
        beneficiaryname = name.getText().toString();
        account_no = account_number.getText().toString();
        
        // Only checks that each field is non-empty. For example, a blank mobile field stops here
        // with a snackbar and no request is sent. The IFSC code is whatever the last spinner
        // selection set.
        if (mobile.getText().toString().equals("") || name.getText().toString().equals("") || account_number.getText().toString().equals("")){
            Snackbar snackbar = Snackbar.make(ben_spinner, "Please fill all details!", Snackbar.LENGTH_LONG);
            snackbar.show();
        }
        else {
        final ProgressDialog dialog = new ProgressDialog(Add_Beneficiary.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

            // The argument order is token, mobile, name, account number, remitter ID, IFSC code.
            // It must match the order of the parameters in the add_Beneficiary declaration.
            Call<Pojo_AddBeneficiary> addBeneficiaryCall = Api.getClint().add_Beneficiary(token, mobileno, beneficiaryname, account_no, MoneyTransferProfile.remitterID,ifsc_code);
            addBeneficiaryCall.enqueue(new Callback<Pojo_AddBeneficiary>() {
                @Override
                public void onResponse(Call<Pojo_AddBeneficiary> call, final Response<Pojo_AddBeneficiary> response) {

                    dialog.dismiss();
                    // When the HTTP status is not successful, the progress dialog is dismissed and
                    // nothing else is shown.
                    if (response.isSuccessful()) {
                        Pojo_AddBeneficiary report = response.body();
                        if (report.getERROR().equals("9")) {
                            Dialogclass.authdialog(Add_Beneficiary.this, response.body().getMESSAGE(), Add_Beneficiary.this);
                        } else if (report.getERROR().equals("0")) {
                            dialog.dismiss();

                            final SweetAlertDialog pDialog = new SweetAlertDialog(Add_Beneficiary.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(response.body().getMESSAGE());
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            // The button is looked up after show() because the dialog builds its
                            // views when it is first shown. It is then restyled and given a
                            // listener that closes both the alert and this screen.
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Add_Beneficiary.this.getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    onBackPressed();

                                }
                            });
                        } else {
                            dialog.dismiss();
                            Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Pojo_AddBeneficiary> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Fetches the banks with the saved token. On ERROR "0" it rebuilds list, banknames and the
     * spinner adapter. The spinner stays empty until this callback succeeds.
     */
    private void beneficiary_Bank_list() {
        final ProgressDialog dialog = new ProgressDialog(Add_Beneficiary.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<Pojo_Beneficiary_Bank_List> pojo_beneficiary_bank_listCall = Api.getClint().beneficary_bank_list(token);
        pojo_beneficiary_bank_listCall.enqueue(new Callback<Pojo_Beneficiary_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Beneficiary_Bank_List> call, Response<Pojo_Beneficiary_Bank_List> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {

                    Pojo_Beneficiary_Bank_List report = response.body();

                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(Add_Beneficiary.this, response.body().getMESSAGE(), Add_Beneficiary.this);
                    } else if (report.getERROR().equals("0")) {
                        // Replaces the shared list that onItemSelected reads. Any earlier entries
                        // are dropped rather than merged.
                        list = report.getBANKLIST();
                        banknames = new ArrayList<String>();
                        dialog.dismiss();

                        // When the server returns no bank list, the adapter is left unset, so the
                        // spinner shows nothing to choose from.
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {

                                Pojo_Beneficiary_Bank_List.BANKLISTBean spinBanklist = list.get(i);
                                banknames.add(spinBanklist.getBank_Name());
                            }

                            spinerAdapter = new ArrayAdapter<String>(Add_Beneficiary.this, android.R.layout.simple_list_item_1, banknames);
                            ben_spinner.setAdapter(spinerAdapter);
                            // Position 0 is selected, so the spinner's selection callback can fill
                            // ifsc_code from the first bank without the user touching the spinner.
                            ben_spinner.setSelection(0);
                        }

                    } else {
                        dialog.dismiss();
                        Snackbar snackbar = Snackbar.make(ben_spinner, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Beneficiary_Bank_List> call, Throwable t) {
                // The same timeout message is shown for every kind of failure, whatever the
                // Throwable is.
                dialog.dismiss();
                Toast.makeText(Add_Beneficiary.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }
}
