/*
 * An activity for sending money to a bank account. On start it fills the form from intent extras
 * and asks the server for the bank list and a PIN-check flag. The bank-list callback fills the
 * searchable bank spinner. Tapping tvgetname runs a beneficiary verification call that writes the
 * returned name into the name field. Submit validates the amounts, asks for confirmation and,
 * depending on pincheck, opens a PIN sheet before calling transfer. The fields pincheck,
 * selecctbankid, Bank_name, ifsccode and type are shared: spinner listeners and the bank-list
 * response set them, and the later verification and transfer calls read them. The amount field
 * also drives a label that shows the amount in words.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.model.Pojo_Dmt_Bank_List;
import com.jallavan.neww.finpaypro.model.Pojo_NameBeneficiary;
import com.jallavan.neww.finpaypro.pojo.BANKLIST;
import com.jallavan.neww.finpaypro.pojo.Pojo_Money_Transfer;
import com.goodiebag.pinview.Pinview;
import com.google.gson.Gson;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextWatcher only so the amount field can update tvenglish on each edit; the other two
 * watcher methods are empty.
 */
public class DmtOperator extends AppCompatActivity implements TextWatcher {

    String[] mode={"IMPS","NEFT"};
    /**
     * Backs the payment-mode spinner, so a spinner position indexes straight into this list to
     * give type.
     */
    ArrayList<String>arrayList=new ArrayList<>();
    EditText mobile_num,amount,confirm_amount;
    EditText Beneficiary_name,account_number,ifsc_code;
    Spinner payment_mode;
    TextView tvgetname,tvenglish;
    Button submit;
    String token;
    SharedPreferences sharedPreferences;
    /**
     * type holds the selected payment mode and is sent with the transfer. amount_value and
     * confirm_value are captured when submit is clicked.
     */
    String type,amount_value,confirm_value;

    ArrayAdapter<BANKLIST> spinerAdapter;
    /**
     * Snapshots of the form fields. beneficiarygetname re-reads them just before its request, so
     * the values taken in onCreate only matter until then.
     */
    String sbeneficiaryname, sbeneficiarymobile, saccount_no, sbankname, sifsc, sbeneficiarycode,screen;
    /**
     * Bank entries kept in step with the spinner's display names. Index 0 is a placeholder, so a
     * spinner position is also a valid index here. Entries are appended on each successful
     * bank-list response.
     */
    List<Pojo_Dmt_Bank_List.BANKLISTBean> list=new ArrayList<>();
    /**
     * selecctbankid starts empty, so a verification or transfer sent before any bank selection
     * carries an empty bank id.
     */
    String ifsccode, Bank_name,selecctbankid="";
    ImageView back;

    SearchableSpinner ben_spinner;
    ArrayList<String> banknames;
    String ifsccodedmt="";

    ArrayList<Pojo_Dmt_Bank_List.BANKLISTBean> spinnerlist4=new ArrayList<>();
    /**
     * pincheck starts as "0" and keeps that value until the bank-list response replaces it. pin is
     * the value transfer receives when the PIN sheet is skipped.
     */
    String pincheck="0",pin="0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmt_operator);

        arrayList.add("IMPS");
        arrayList.add("NEFT");
        // The auth token comes from the "tokenvalue" preferences. It is null when absent and is
        // passed as the first argument of every server call here.
        sharedPreferences=getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        token= sharedPreferences.getString("token",null);


       tvenglish=(TextView)findViewById(R.id.tvenglish);
        ben_spinner=(SearchableSpinner)findViewById(R.id.ben_spinner);
        payment_mode=(Spinner)findViewById(R.id.spinner_mode);
        account_number=(EditText)findViewById(R.id.account_number);
        mobile_num=(EditText)findViewById(R.id.mobile_num);
        ifsc_code=(EditText)findViewById(R.id.ifsc_code);
        Beneficiary_name=(EditText)findViewById(R.id.Beneficiary_name);
        tvgetname=(TextView)findViewById(R.id.tvgetname);
        amount=(EditText)findViewById(R.id.amount);
        confirm_amount=(EditText)findViewById(R.id.confirm_amount);
        submit=(Button)findViewById(R.id.submit);


        Log.e("shsh","cbjcbhj"+ifsc_code.getText().toString());

        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ben_spinner.setTitle("Select a bank");

        // Prefill values come from the starting intent. A missing extra gives null, and
        // setText(null) leaves the field empty.
        String account=getIntent().getStringExtra("account");

         String mobile=getIntent().getStringExtra("mobile");

        String name=getIntent().getStringExtra("name");

        String amountdmt=getIntent().getStringExtra("amount");

        String ifsccodedmt=getIntent().getStringExtra("ifsccode");

        account_number.setText(account);
        mobile_num.setText(mobile);
        Beneficiary_name.setText(name);
        amount.setText(amountdmt);
        ifsc_code.setText(ifsccodedmt);

        Log.e("getifsccode","ifsccode "+ ifsccodedmt);

       tvgetname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the label for 500 ms so a quick double tap cannot start two
                // verification requests.
                preventTwoClick(tvgetname);
                beneficiarygetname();
            }
        });

       // This listener reads spinnerlist4. It stays in effect only until a successful bank-list
       // response installs its own listener on the same spinner.
       ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

               selecctbankid=String.valueOf(spinnerlist4.get(position).getBankid());
               Bank_name=String.valueOf(spinnerlist4.get(position).getBankName());
               ifsccode=String.valueOf(spinnerlist4.get(position).getIFSCCode());
           }

           @Override
           public void onNothingSelected(AdapterView<?> parent) {

           }
       });

        // These values are captured before the user edits anything.
        sbeneficiaryname = Beneficiary_name.getText().toString();
        sbeneficiarymobile = mobile_num.getText().toString();
        saccount_no = account_number.getText().toString();
        sifsc = ifsc_code.getText().toString();

        // Starts the asynchronous bank-list fetch. The spinner stays empty, and pincheck stays
        // "0", until its callback runs.
        beneficiary_Bank_list();

        ArrayAdapter spinerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, arrayList);
        payment_mode.setAdapter(spinerAdapter);

        payment_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner also reports its initial selection, so type normally becomes "IMPS"
                // without any user action.
                type=arrayList.get(position);

                Log.e("type", "                       "+type);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });



        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks a second tap for 500 ms so the confirmation dialog is not opened twice.
                preventTwoClick(submit);

                // The amounts are read at click time, so edits made after the confirmation dialog
                // opens are not seen by these checks.
                amount_value=amount.getText().toString();
                confirm_value=confirm_amount.getText().toString();


                // The checks run in order and only the first failure is reported. For example,
                // "150" and "150" pass; "99" fails the minimum; "150" and "0150" fail the match
                // because the comparison is on strings. The value 100 itself passes, since only
                // values below 100 are rejected.
                if (amount_value.equalsIgnoreCase("")){

                    Toast.makeText(DmtOperator.this, "Please fill amount!", Toast.LENGTH_SHORT).show();
                }

                else if (Integer.parseInt(amount_value)<100){

                    amount.setError("Minimum amount must be greater then 100");

                }

                else if (confirm_value.equalsIgnoreCase("")){

                    Toast.makeText(DmtOperator.this, "Please fill confirm amount!", Toast.LENGTH_SHORT).show();

                }

                else if (!amount_value.equals(confirm_value)){

                    Toast.makeText(DmtOperator.this, "amount and confirm amount mismatch", Toast.LENGTH_SHORT).show();

                }

                else {

                        // Final confirmation that shows the amount, the beneficiary name and the
                        // account number as currently entered.
                        final AlertDialog.Builder alert = new AlertDialog.Builder(DmtOperator.this);
                        alert.create();
                        alert.setTitle("Money Transfer");
                        alert.setMessage("Are you sure you want transfer of ₹"+amount_value+" to "+Beneficiary_name.getText().toString()+" in this "+ account_number.getText().toString()+"?");
                        alert.setCancelable(true);

                        // Both No and Cancel only close the alert, because dialog buttons dismiss
                        // it by default. No request is made.
                        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alert.setCancelable(true);

                            }
                        });

                        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // "0" means the server asks for a PIN before the transfer
                                if (pincheck.equalsIgnoreCase("0")){

                                    // The PIN sheet cannot be closed by tapping outside it.
                                    final Dialog dialog1 =new Dialog(DmtOperator.this,R.style.SheetDialog);
                                    dialog1.setCanceledOnTouchOutside(false);
                                    dialog1.setContentView(R.layout.dialog_pin);

                                    final Pinview pinView = (Pinview) dialog1.findViewById(R.id.pinview);
                                    pinView.requestPinEntryFocus();

                                    pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                                        @Override
                                        public void onDataEntered(Pinview pinview, boolean fromUser) {

                                            // This local pin shadows the field, so the typed value
                                            // is what reaches transfer.
                                            String pin = pinView.getValue();

                                            Log.e("getpinvalue", "pinvalue entered");
                                            // A short entry only shows a toast. The sheet stays
                                            // open for another try.
                                            if (pin.length() < 4) {
                                                Toast.makeText(DmtOperator.this, "Invalid OTP", Toast.LENGTH_LONG).show();
                                            }
                                            else {
                                                // The sheet is closed before the request so it
                                                // cannot be submitted twice.
                                                dialog1.dismiss();

                                                Log.e("pinssssssssss", "   entered");

                                                transfer(selecctbankid,pin);
                                            }

                                        }
                                    });
                                    dialog1.show();
                                }
                                else {
                                    // Without a PIN prompt, the transfer goes out with the field
                                    // value of pin.
                                    transfer(selecctbankid, pin);
                                }

                            }
                        });

                        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alert.setCancelable(true);

                            }
                        });

                    alert.show();

                }
            }
        });


        // Registers this activity as the watcher so every amount edit runs onTextChanged.
        amount.addTextChangedListener(this);

    }

    /**
     * Fetches the bank list and the PIN-check flag in one request. On success it caches the
     * response, rebuilds the bank spinner and installs the selection listener that other calls
     * depend on. A progress dialog covers the request and is dismissed in both callbacks.
     */
    private void beneficiary_Bank_list() {

        // The cached bank list from an earlier run is only logged here. It is rewritten below when
        // the response succeeds.
        SharedPreferences sharedPreferences1=getSharedPreferences("User_Detail1",Context.MODE_PRIVATE);
        String memberlist = sharedPreferences1.getString("memberlist1", "");
        Log.e("memberlist", "              " + memberlist);

        final ProgressDialog dialog = new ProgressDialog(DmtOperator.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Call<Pojo_Dmt_Bank_List> search_call = Api.getClint().BankList2(token);
        search_call.enqueue(new Callback<Pojo_Dmt_Bank_List>() {
            @Override
            public void onResponse(Call<Pojo_Dmt_Bank_List> call, Response<Pojo_Dmt_Bank_List> response) {

                dialog.dismiss();

                // A non-2xx response does nothing beyond dismissing the progress dialog.
                if (response.isSuccessful()) {

                    try {

                       // A null flag is treated as "1", which skips the PIN sheet in both
                       // verification and transfer. Any server value is stored as given.
                       if (response.body().getPinCheck()==null){
                           pincheck="1";
                       }
                       else {
                           pincheck = response.body().getPinCheck();
                       }


                        Log.e("checkpi", "1     " +response.body().getPinCheck() +"    "+pincheck);
                        // The body is converted back to JSON with Gson so fields can be read by
                        // key. A missing "ERROR", "MESSAGE" or "BANKLIST" key throws
                        // JSONException, which is caught below.
                        JSONObject jsonObject=new JSONObject(new Gson().toJson(response.body()));

                        // ERROR "9" opens the auth dialog, "0" builds the list, and any other
                        // value shows the server message.
                        if (jsonObject.getString("ERROR").equals("9")) {
                            Dilog.authdialog(DmtOperator.this, jsonObject.getString("MESSAGE"), DmtOperator.this);
                        }
                        else if (jsonObject.getString("ERROR").equals("0")) {

                            Log.e("checkpi", "0     " +response.body().getPinCheck());

                            // Caches the whole response under "memberlist1". commit writes it
                            // synchronously before continuing.
                            SharedPreferences detils = getSharedPreferences("User_Detail1", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = detils.edit();
                            editor.putString("memberlist1", jsonObject.toString());
                            editor.commit();

                            ArrayList<String> name = new ArrayList<String>();

                               // The spinner is only rebuilt when getBankResponse is non-null, but
                               // the entries themselves are read from the "BANKLIST" array of the
                               // JSON.
                               if (response.body().getBankResponse()!=null){

                                   // The placeholder is added to both lists so positions stay
                                   // aligned. For example, spinner position 3 maps to list.get(3),
                                   // which is the bank at JSON index 2.
                                   name.add("Select a Bank");
                                   list.add(new Pojo_Dmt_Bank_List.BANKLISTBean("0", " ", "Select a Bank ",""));

                                   JSONArray jsonArray = jsonObject.getJSONArray("BANKLIST");


                                   for (int i = 0; i < jsonArray.length(); i++) {

                                       JSONObject js = jsonArray.getJSONObject(i);
                                       // Bank_id fills both the id and the code of each entry.
                                       String bankid = js.getString("Bank_id");
                                       String bankcode = js.getString("Bank_id");
                                       String bankName = js.getString("Bank_Name");
                                       String IFSCCode = js.getString("IFSCCode");

                                       list.add(new Pojo_Dmt_Bank_List.BANKLISTBean(bankid, bankcode, bankName, IFSCCode));

                                       // Display names get a trailing space. The stored
                                       // BANKLISTBean keeps the plain name.
                                       name.add(bankName + " ");

                                       Log.e("bank", "ehvehsvhe" + bankName);
                                   }

                                   if (list != null) {

                                       // The adapter shows the plain name strings, not the bean
                                       // objects.
                                       ArrayAdapter<Pojo_Dmt_Bank_List.BANKLISTBean> requesAdapter = new ArrayAdapter(DmtOperator.this, android.R.layout.simple_list_item_1, name);
                                       ben_spinner.setAdapter(requesAdapter);
                                   }

                               }

                            // Replaces the listener set in onCreate. From now on a selection
                            // copies the bank id, name and IFSC from list, which verification and
                            // transfer then send.
                            ben_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    Pojo_Dmt_Bank_List.BANKLISTBean bank = list.get(position);

                                    ifsccode=String.valueOf(bank.getIFSCCode());
                                    Bank_name=String.valueOf(bank.getBankName());
                                    selecctbankid=bank.getBankid();
                                    // Writes the selected bank's IFSC into the field. The transfer
                                    // reads this field, so choosing a bank replaces any prefilled
                                    // IFSC.
                                    ifsc_code.setText(bank.getIFSCCode());

                                    Log.e("spinneritem", "getspinnerlist" +ifsccode+"  "+Bank_name+"  "+selecctbankid+"  "+ifsc_code);

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });


                        } else {
                            Toast.makeText(DmtOperator.this, jsonObject.getString("MESSAGE"), Toast.LENGTH_SHORT).show();
                        }



                    } catch (JSONException e) {
                        // JSON errors are only printed, so the spinner may stay unfilled with no
                        // message to the user.
                        e.printStackTrace();
                    }

                    Log.e("response", "    cvc          " + response.toString());
                }
            }

            // Covers network and conversion failures. The user sees a timeout toast and pincheck
            // keeps its previous value.
            @Override
            public void onFailure(Call<Pojo_Dmt_Bank_List> call, Throwable t) {
                dialog.dismiss();
                Log.e("response", "              " + t.getMessage());
                Toast.makeText(DmtOperator.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Disables the view, then re-enables it 500 ms later through a runnable posted to the view.
     * Any click handler that calls this at its start ignores repeat taps within that window.
     */
    public static void preventTwoClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            public void run() {
                view.setEnabled(true);
            }
        }, 500);
    }

    /**
     * Verifies the beneficiary with the server and fills the name field from the reply. It takes
     * one of two paths, with or without a PIN sheet, depending on pincheck. Each path sends the
     * current field values plus Bank_name and selecctbankid from the bank spinner.
     */
    private void beneficiarygetname() {

        // Re-reads the fields so the request uses what is on screen now, not the onCreate
        // snapshot.
        sbeneficiarymobile = mobile_num.getText().toString();
        sbeneficiaryname = Beneficiary_name.getText().toString();
        saccount_no = account_number.getText().toString();
        sifsc = ifsc_code.getText().toString();


        // Mobile, name and account are required and IFSC is not checked. The Snackbar is anchored
        // to the bank spinner's view.
        if (sbeneficiarymobile.equals("")||sbeneficiaryname.equals("")||saccount_no.equals("")){

            Snackbar snackbar = Snackbar.make(ben_spinner, "Please fill all details!", Snackbar.LENGTH_SHORT);
            snackbar.show();
            return;

        }

        // PIN path: the request is only sent after a 4-digit entry in the sheet.
        if (pincheck.equalsIgnoreCase("0")) {

            Log.e("getpindata", "getpinnnnnnnn " + pincheck.equalsIgnoreCase("0"));

            final Dialog dialog1 = new Dialog(DmtOperator.this, R.style.SheetDialog);
            dialog1.setContentView(R.layout.dialog_pin);
            dialog1.setCanceledOnTouchOutside(false);

            final Pinview pinView = dialog1.findViewById(R.id.pinview);
            pinView.requestPinEntryFocus();

            Log.e("getpindatatttt", "getpinnnnnnnn " + pincheck.equals("0"));

            pinView.setPinViewEventListener(new Pinview.PinViewEventListener() {
                @Override
                public void onDataEntered(Pinview pinview, boolean fromUser) {

                    String pin = pinView.getValue();

                    // A short entry shows a toast and leaves the sheet open.
                    if (pin.length() < 4) {
                        Toast.makeText(DmtOperator.this, "Invalid OTP", Toast.LENGTH_LONG).show();
                    } else {
                        final ProgressDialog dialog = new ProgressDialog(DmtOperator.this);
                        dialog.setMessage("Please wait...");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                        Log.e("check", "   " + Bank_name + "    " + sbeneficiarymobile + "   " + sbeneficiaryname + "     " + saccount_no + "    " + sifsc + " " + type + " " + selecctbankid);

                        // Arguments, in order: token, bank name, the mobile number twice, name,
                        // the fixed "85", account, IFSC, the entered PIN and the bank id.
                        Call<Pojo_NameBeneficiary> addBeneficiaryCall = Api.getClint().VerfyBene2(token, Bank_name, sbeneficiarymobile, sbeneficiarymobile, sbeneficiaryname, "85", saccount_no, sifsc, pin, selecctbankid);
                        addBeneficiaryCall.enqueue(new Callback<Pojo_NameBeneficiary>()

                        {

                            @Override
                            public void onResponse(Call<Pojo_NameBeneficiary> call, final Response<Pojo_NameBeneficiary> response) {

                                if (response.isSuccessful()) {

                                    final Pojo_NameBeneficiary report = response.body();
                                    Log.e("getname", "getbenename1" + report.getName());


                                    // This path checks STATUS for "9" but ERROR for "0". Any other
                                    // combination falls through to the message toast.
                                    if (report.getSTATUS().equals("9")) {
                                        Dialogclass.authdialog(DmtOperator.this, response.body().getMESSAGE(), DmtOperator.this);
                                    } else if (report.getERROR().equalsIgnoreCase("0")) {

                                        dialog.dismiss();
                                        dialog1.dismiss();

                                        // On success both dialogs close and a success dialog shows
                                        // the server message. The name is only written into the
                                        // field when OK is pressed.
                                        SweetAlertDialog pDialog = new SweetAlertDialog(DmtOperator.this, SweetAlertDialog.SUCCESS_TYPE);
                                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                        pDialog.setTitleText(response.body().getMESSAGE());
                                        pDialog.setCanceledOnTouchOutside(true);
                                        pDialog.setCancelable(true);
                                        pDialog.show();

                                        // confirm_button is the SweetAlert dialog's own OK button,
                                        // restyled and given a new click handler here.
                                        Button ok = pDialog.findViewById(R.id.confirm_button);
                                        ok.setBackgroundDrawable(ContextCompat.getDrawable(DmtOperator.this, R.drawable.sweetbuttonshape));

                                        ok.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                pDialog.dismiss();

                                                String benename = report.getName();
                                                Beneficiary_name.setText(benename);

                                                Log.e("getname", "geeeeeeeeeetbenename  " + report.getName());


                                            }
                                        });

                                        Log.e("getname", "getbenename  " + report.getName());

                                    } else {
                                        // On a failure message the PIN sheet stays open, so the
                                        // user can enter the PIN again.
                                        dialog.dismiss();
                                        Toast.makeText(DmtOperator.this, report.getMESSAGE(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                                dialog.dismiss();
                                Toast.makeText(DmtOperator.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

                            }
                        });
                    }
                }
            });
            dialog1.show();
        }
        else {
            final ProgressDialog dialog = new ProgressDialog(DmtOperator.this);
            dialog.setMessage("Please wait...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            Log.e("check", "   " + Bank_name + "    " + sbeneficiaryname + "   " + sbeneficiarymobile + "     " + saccount_no + "    " + ifsccode+ " "+selecctbankid);


            // The no-PIN variant sends an empty string in the PIN position. Otherwise the
            // arguments match the PIN path.
            Call<Pojo_NameBeneficiary> addBeneficiaryCall = Api.getClint().VerfyBene2(token, Bank_name, sbeneficiarymobile, sbeneficiarymobile, sbeneficiaryname, "85", saccount_no, sifsc,"",selecctbankid);
            addBeneficiaryCall.enqueue(new Callback<Pojo_NameBeneficiary>() {
                @Override
                public void onResponse(Call<Pojo_NameBeneficiary> call, Response<Pojo_NameBeneficiary> response) {

                    dialog.dismiss();

                    if (response.isSuccessful()) {

                        Pojo_NameBeneficiary report = response.body();
                        Log.e("getname", "getbenename" + report.getName());


                        // This path checks STATUS against "9" and "SUCCESS". On success it fills
                        // the name at once, with no confirmation dialog.
                        if (report.getSTATUS().equals("9")) {
                            Dialogclass.authdialog(DmtOperator.this, response.body().getMESSAGE(), DmtOperator.this);
                        }
                        else if (report.getSTATUS().equals("SUCCESS")) {

                            dialog.dismiss();
                            String benename = report.getName();
                            Beneficiary_name.setText(benename);
                            Log.e("getname", "getbenename  " + report.getName());
                            Toast.makeText(DmtOperator.this, report.getMESSAGE(), Toast.LENGTH_SHORT).show();

                        } else {

                            dialog.dismiss();
                            Toast.makeText(DmtOperator.this, report.getMESSAGE(), Toast.LENGTH_LONG).show();


                        }
                    }
                }

                @Override
                public void onFailure(Call<Pojo_NameBeneficiary> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(DmtOperator.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

                }
            });
        }

    }

    /**
     * Sends the transfer. The request reads mobile, name, account, IFSC and amount straight from
     * the fields at call time, and adds type, selecctbankid and Bank_name from shared state. On
     * success the form is reset and Home is opened.
     */
    private void transfer(String bankid, String pin) {

        Log.e("transfer", "    asvahsvcash        "+mobile_num.getText().toString().trim()+"                "+Beneficiary_name.getText().toString()+"    "+sbeneficiarymobile+"   "+account_number.getText().toString()+"    "+ifsccode+"      "+type+"    "+Bank_name+"   "+selecctbankid);


        final ProgressDialog dialog = new ProgressDialog(DmtOperator.this);
        dialog.setMessage("Please wait...");
        // Unlike the other progress dialogs here, this one can be closed by an outside touch.
        // Closing it does not cancel the request.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Log.e("getpinin", "   moneytransfer");

        // Arguments, in order: token, mobile, name, mobile again, account, IFSC, amount, mode, the
        // fixed "84", bank id, bank name and pin. Every text value except the name is trimmed.
        Call<Pojo_Money_Transfer> money_transferCall = Api.getClint().moneyTransfer2(token,mobile_num.getText().toString().trim(),Beneficiary_name.getText().toString(),mobile_num.getText().toString().trim(),
                account_number.getText().toString().trim(),ifsc_code.getText().toString().trim(),amount.getText().toString().trim(),type,"84",selecctbankid, Bank_name, pin);
        money_transferCall.enqueue(new Callback<Pojo_Money_Transfer>() {
            @Override
            public void onResponse(Call<Pojo_Money_Transfer> call, Response<Pojo_Money_Transfer> response) {

                dialog.dismiss();

                 // Retrofit gives a null body for non-2xx responses. This check returns before any
                 // report getter is called on null.
                 Pojo_Money_Transfer report = response.body();
                 if (report == null) {
                     Toast.makeText(DmtOperator.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                     return;
                 }

                 // A successful response is only logged. The branches below decide the outcome
                 // from ERROR.
                 if (response.isSuccessful()){
                     Log.e("tag","responseeee       "+report.getMESSAGE());


                 }

                // ERROR "9" opens the auth dialog, "0" shows the success dialog, and anything else
                // shows the server message.
                if (report.getERROR().equals("9")) {

                    Log.e("geterror", "  " + report.getERROR());
                    Dialogclass.authdialog(DmtOperator.this, response.body().getMESSAGE(), DmtOperator.this);

                }

                else if (report.getERROR().equals("0")) {

                    dialog.dismiss();

                    Log.e("tag", "response" + String.valueOf(response.body()));

                    SweetAlertDialog pDialog = new SweetAlertDialog(DmtOperator.this, SweetAlertDialog.SUCCESS_TYPE);
                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                    pDialog.setTitleText(response.body().getMESSAGE());
                    pDialog.setCanceledOnTouchOutside(true);
                    pDialog.setCancelable(true);
                    pDialog.show();

                    Button ok = pDialog.findViewById(R.id.confirm_button);
                    ok.setBackgroundDrawable(ContextCompat.getDrawable(DmtOperator.this, R.drawable.sweetbuttonshape));

                    // OK clears every input, resets the bank spinner to the placeholder at index 0
                    // and opens Home.
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pDialog.dismiss();


                            account_number.getText().clear();
                            mobile_num.getText().clear();
                            ifsc_code.getText().clear();
                            Beneficiary_name.getText().clear();
                            amount.getText().clear();
                            confirm_amount.getText().clear();
                            ben_spinner.setSelection(0);

                            Intent intent = new Intent(DmtOperator.this, Home.class);
                            startActivity(intent);

                        }
                    });
                }

                else {
                    Toast.makeText(DmtOperator.this, report.getMESSAGE(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<Pojo_Money_Transfer> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(DmtOperator.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();


            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Shows the amount in words on each edit and hides the label when the field is empty. The
     * conversion itself is done by EnglishNumberToWords.convert.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        if (s.equals("") || String.valueOf(s).isEmpty()) {
            tvenglish.setVisibility(View.GONE);

        } else {
            tvenglish.setVisibility(View.VISIBLE);
            // The text is parsed as an int before conversion, so the label always reflects whole
            // units.
            int input_val = Integer.parseInt(String.valueOf(s));

            String return_val_in_english = EnglishNumberToWords.convert(input_val);

            tvenglish.setText(return_val_in_english);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
