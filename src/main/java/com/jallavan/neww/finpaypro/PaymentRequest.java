/*
 * Lets the user send a payment request to a chosen recipient level (Admin, Master or Distributor)
 * with an amount, transfer mode, bank and reference number. On creation it reads the stored token
 * and user type and starts loading the bank list into bankDetaleMenus and the bank spinner. The
 * user type decides which recipient radio buttons stay visible. The submit button checks the
 * inputs in a fixed order and passes them to paymentrequestshow. Its ERROR code then chooses a
 * success dialog, an auth dialog that clears the token and opens LoginActivity, or a snackbar.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.Adapters.SpinnerAdapter;
import com.jallavan.neww.finpaypro.model.BankDetaleMenu;
import com.jallavan.neww.finpaypro.pojo.BankDetalePojo;
import com.jallavan.neww.finpaypro.pojo.PaymentRequestPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentRequest extends AppCompatActivity {
    /**
     * Recipient options; the checked button's id is mapped to a request_to string in the submit
     * handler.
     */
    RadioButton adminRadio, agentRadio, distruter;
    ImageView back;
    Spinner mode;
    EditText ammount, refrence;
    Button submit;
    Spinner selcetbank;
    /**
     * Id of the bank picked in selcetbank. It stays "" until the bank list has loaded and an item
     * is selected, and that value is what gets sent.
     */
    String selecctbankid = "";
    Animation rightanim, leftanim;

    /**
     * slectmode is refreshed from the mode spinner on every submit click and is read again inside
     * paymentrequestshow.
     */
    String issue_cat, slectmode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        adminRadio = (RadioButton) findViewById(R.id.adminRadio);
        agentRadio = (RadioButton) findViewById(R.id.agentRadio);
        distruter = (RadioButton) findViewById(R.id.distruter);
        back = (ImageView) findViewById(R.id.back);
        ammount = (EditText) findViewById(R.id.ammount);
        refrence = (EditText) findViewById(R.id.refrence);
        submit = (Button) findViewById(R.id.submit);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mode = (Spinner) findViewById(R.id.mode);

        selcetbank = (Spinner) findViewById(R.id.selcetbank);
        leftanim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        rightanim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        // Turns a spinner position into a bank id through bankDetaleMenus; the positions line up
        // because the same list backs the SpinnerAdapter built in banklistdata.
        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selecctbankid = bankDetaleMenus.get(position).getId();

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Token and user type live in separate preference files; a missing value becomes "", which
        // is still sent to the server.
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        String tokenvalue = prefs.getString("token", "");

        SharedPreferences sp = getSharedPreferences("usertype", MODE_PRIVATE);
        String type = sp.getString("user", "");

        // The bank request runs asynchronously, so the spinner is still empty when the animations
        // below start.
        banklistdata(tokenvalue, type);

        // The case-insensitive user type sets the visible recipients: Retailer keeps all three,
        // Distributor hides distruter, Master keeps only adminRadio. Any other value, including
        // "", leaves all three visible with no animation.
        if (type.equalsIgnoreCase("Retailer")) {
            adminRadio.startAnimation(leftanim);
            agentRadio.startAnimation(leftanim);
            distruter.startAnimation(leftanim);

        } else if (type.equalsIgnoreCase("Distributor")) {
            adminRadio.startAnimation(leftanim);
            agentRadio.startAnimation(rightanim);
            distruter.setVisibility(View.GONE);

        } else if (type.equalsIgnoreCase("Master")) {
            adminRadio.startAnimation(leftanim);
            distruter.setVisibility(View.GONE);
            agentRadio.setVisibility(View.GONE);

        }
        // Empty listener: the transfer mode is read straight from the spinner at submit time.
        mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // name refers to the field declared below; field initializers run when the object is
        // built, before onCreate, so the array is already filled here.
        spinMethode(name);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group is looked up on every click; an id of -1 means no recipient is
                // checked.
                RadioGroup g = (RadioGroup) findViewById(R.id.rBtnDigits);


                // Checks run in order (recipient, amount, transfer type, reference), and the first
                // failure shows a snackbar and stops. Amount and reference are compared with their
                // prompt text as well as "", and the amount is not checked for being numeric.
                slectmode = mode.getSelectedItem().toString();
                String amountdata = ammount.getText().toString();
                String ref = refrence.getText().toString();
                if (g.getCheckedRadioButtonId() == -1) {
                    Snackbar snackbar = Snackbar.make(g, "Please select Member type !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (amountdata.equalsIgnoreCase("") || amountdata.equalsIgnoreCase("Amount")) {
                    Snackbar snackbar = Snackbar.make(g, "Please Enter Ammount !", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (slectmode.equalsIgnoreCase("Select Transfer type")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please select Transfer type!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (ref.equalsIgnoreCase("") || ref.equalsIgnoreCase("Reference No.")) {
                    Snackbar snackbar = Snackbar.make(mode, "Please enter Reference No. ", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                    String tokenvalue = prefs.getString("token", "");
                    // adminRadio sends "Admin", agentRadio "Master" and distruter "Distributor".
                    // The fields are cleared as soon as the call is queued, before any reply, so
                    // they are empty even if the request fails.
                    switch (g.getCheckedRadioButtonId()) {
                        case R.id.adminRadio:
                            paymentrequestshow(tokenvalue, "Admin", amountdata, slectmode, selecctbankid, ref);
                            ammount.setText("");
                            refrence.setText("");
                            break;
                        case R.id.agentRadio:
                            paymentrequestshow(tokenvalue, "Master", amountdata, slectmode,  selecctbankid, ref);
                            ammount.setText("");
                            refrence.setText("");
                            break;
                        case R.id.distruter:
                            paymentrequestshow(tokenvalue, "Distributor", amountdata, slectmode, selecctbankid, ref);
                            ammount.setText("");
                            refrence.setText("");
                            break;
                    }

                }
            }
        });
    }

    /**
     * Index 0 is a prompt that submit rejects by matching its text. Renaming it means changing
     * that check too.
     */
    String[] name = {"Select Transfer type", "CASH", "IMPS", "NEFT", "RTGS", "CREDIT", "Same Bank Transfer"};

    /**
     * Fills the transfer-mode spinner from the given array and resets it to the prompt at index 0.
     */
    private void spinMethode(String[] nam) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, nam);
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);
        mode.setAdapter(adapter);
        mode.setSelection(0);
    }

    /**
     * Only delegates to the superclass; the back arrow and the success dialog's confirm button
     * both leave this screen through it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Cleared and refilled on every successful load; its indices must match the bank spinner
     * positions.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();

    /**
     * Fetches the banks for this token and user type and binds them to selcetbank.
     */
    private void banklistdata(final String tokenid, final String type) {

        Call<BankDetalePojo> call = Api.getClint().bankdetailedata(tokenid, type);
        call.enqueue(new Callback<BankDetalePojo>() {
            @Override
            public void onResponse(Call<BankDetalePojo> call, Response<BankDetalePojo> response) {
                // A null body is ignored with no message. ERROR "0" fills the list, "9" goes to
                // Dialogclass.authdialog, and any other code shows the server MESSAGE as a toast.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        bankDetaleMenus.clear();
                        if (response.body().getBANKLIST() != null) {
                            for (int i = 0; i < response.body().getBANKLIST().size(); i++) {
                                // The bank id is stringified with String.valueOf; the three
                                // trailing BankDetaleMenu fields are left blank.
                                String id = String.valueOf(response.body().getBANKLIST().get(i).getBankid());
                                String bankname = response.body().getBANKLIST().get(i).getBank_name();

                                bankDetaleMenus.add(new BankDetaleMenu(id, bankname, "", "", ""));

                            }
                            // Selecting position 0 makes the first bank the default choice.
                            SpinnerAdapter adapter = new SpinnerAdapter(PaymentRequest.this, bankDetaleMenus);
                            selcetbank.setAdapter(adapter);
                            selcetbank.setSelection(0);

                        } else {
                            Snackbar.make(mode, "Bank Name Not Available Please Add bank ", Snackbar.LENGTH_LONG).show();

                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(PaymentRequest.this, response.body().getMESSAGE(), PaymentRequest.this);
                    } else {
                        Toast.makeText(PaymentRequest.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // On failure the spinner stays empty and selecctbankid stays "".
            @Override
            public void onFailure(Call<BankDetalePojo> call, Throwable t) {

            }
        });
    }

    /**
     * Shows a non-dismissable progress dialog and submits the request. Both mode_value and the
     * slectmode field are passed; when called from submit they hold the same value.
     */
    public void paymentrequestshow(String token, String request_to, String final_amount, String mode_value, String bank_idd,
                                   String final_reference) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Log.e("apii", "" + slectmode);
        Call<PaymentRequestPojo> walletReqSubmitCall = Api.getClint().wallet_reqSubmit_callback(token, request_to, final_amount, mode_value, bank_idd,
                final_reference, slectmode);
        walletReqSubmitCall.enqueue(new Callback<PaymentRequestPojo>() {
            @Override
            public void onResponse(Call<PaymentRequestPojo> call, Response<PaymentRequestPojo> response) {
                // Both callbacks dismiss the progress dialog first.
                dialog.dismiss();
                // Only 2xx replies are handled; any other status closes the progress dialog and
                // shows nothing.
                if (response.isSuccessful()) {

                    PaymentRequestPojo report = response.body();

                    // This Dialog reuses the name dialog and hides the progress dialog, which has
                    // already been dismissed.
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(PaymentRequest.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // OK clears every entry in "tokenvalue", stores "logout_success"
                                // under "value" in login_store and opens LoginActivity.
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences loginStore = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(PaymentRequest.this, LoginActivity.class);
                                startActivity(intent);
                            }
                        });

                        dialog.show();
                        // The window is widened to full screen width after it is shown.
                        dialog.getWindow().setLayout
                                (ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        // Success shows the server MESSAGE. The confirm button gets a new
                        // background and a handler that dismisses the dialog and calls
                        // onBackPressed, so confirming leaves the screen, while tapping outside
                        // only closes the dialog.
                        final SweetAlertDialog pDialog = new SweetAlertDialog(PaymentRequest.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(report.getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                onBackPressed();
                            }
                        });
                    } else {
                        // Any other ERROR code shows the server MESSAGE in a snackbar anchored to
                        // the bank spinner.
                        Snackbar snackbar = Snackbar.make(selcetbank, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }


                }
            }

            @Override
            public void onFailure(Call<PaymentRequestPojo> call, Throwable t) {
                // Every network failure is reported as a timeout, whatever the cause.
                dialog.dismiss();
                Toast.makeText(PaymentRequest.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


}
