/*
 * Looks up a remitter by the typed mobile number through the remote API and picks the next step
 * from the server's ERROR code and the remitter's is_verified flag. A verified remitter opens
 * MoneyTransferProfile, an unverified one gets an OTP dialog, and an ERROR of "1" opens a
 * registration form. submitNumber, otpcheck and register_Dialog share the token read in onCreate,
 * the static phone and remitterID, and open_dialog, which points at whichever dialog was built
 * last. A successful OTP check or registration calls submitNumber again, so the lookup runs once
 * more and decides the next screen.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.PojoRemitterValidate;
import com.jallavan.neww.finpaypro.pojo.Pojo_Register;
import com.jallavan.neww.finpaypro.pojo.Pojo_Search_No;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImpsNeft extends AppCompatActivity {
    ImageView back, transIcon, transicon2;
    RelativeLayout animlayout;
    Button submit_mobile;
    EditText mobile_number;
    /**
     * mobile_Number holds the text from the last accepted submit; fname, fpin and lname are filled
     * from the registration form just before the register call.
     */
    String mobile_Number, token, fname, fpin, lname;
    /**
     * Holds whichever dialog was created most recently, either the OTP dialog or the registration
     * dialog; the success handlers dismiss it through this field.
     */
    Dialog open_dialog;
    /**
     * Public and static, so other classes can read them after this activity moves on; both are
     * overwritten on each successful lookup.
     */
    public static String phone, remitterID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imps_neft);
        transIcon = findViewById(R.id.trans_icon);
        transicon2 = findViewById(R.id.trans_icon2);
        animlayout = findViewById(R.id.animlayout);
        submit_mobile = findViewById(R.id.submit_mobile);
        mobile_number = findViewById(R.id.mobile_number);
        // Two different curved animations, one for each icon.
        Animation leftanim = AnimationUtils.loadAnimation(ImpsNeft.this, R.anim.curved);
        Animation rightanim = AnimationUtils.loadAnimation(this, R.anim.curvedagain);
        transIcon.startAnimation(leftanim);
        transicon2.startAnimation(rightanim);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back icon through onBackPressed, so it behaves like the
                // system back key.
                onBackPressed();
            }
        });
        // The token is read only once, here. Every request made by this activity sends this value,
        // so a token stored later is not seen until the activity is created again.
        SharedPreferences prf = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        token = prf.getString("token", "");
        submit_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly empty text is rejected. Spaces or a number of any length are passed
                // to the server unchecked.
                if (mobile_number.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Mobile Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    mobile_Number = mobile_number.getText().toString();
                    // Copies the number into the static phone field, which submitNumber and the
                    // registration call read instead of mobile_Number.
                    phone = mobile_Number;
                    submitNumber();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // get customers details
    private void submitNumber() {
        // Both onResponse and onFailure dismiss this progress dialog, so it closes whichever way
        // the call ends.
        final ProgressDialog dialog = new ProgressDialog(ImpsNeft.this);
        dialog.setMessage("Please wait...");
        dialog.show();
        Log.e("check", "          " + phone);
        // Retrofit enqueue runs the request in the background and delivers the callbacks on the
        // main thread, which is why the UI can be changed directly inside them.
        Call<Pojo_Search_No> search_call = Api.getClint().search_callback(token, phone);
        search_call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                dialog.dismiss();
                // Retrofit returns a null body for non-success HTTP codes, so those cases fall
                // through to the generic toast.
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Sets phone back to the number typed in this activity before it is used
                        // for the OTP request.
                        phone = mobile_Number;
                        Pojo_Search_No.RESPONSEBean data = response.body().getRESPONSE();
                        Pojo_Search_No.RESPONSEBean.RemitterBean remitter = data.getRemitter();
                        // Appending "" turns the flag into a String, so the check below works the
                        // same for a numeric or a text field; for example 0 becomes "0" and opens
                        // the OTP dialog, and 1 becomes "1" and goes to the profile.
                        String isVerified = remitter.getIs_verified()+"";
                        // Kept in a static field because the OTP click handler and other classes
                        // read it after this callback returns.
                        remitterID = remitter.getId() + "";
                       // Only "0" counts as unverified; any other value, including text that is
                       // not a number, goes to the profile screen.
                       if (isVerified.equalsIgnoreCase("0")){
                            open_dialog = new Dialog(ImpsNeft.this);
                            open_dialog.setContentView(R.layout.customerverifyed);
                            final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
                            Button register = (Button) open_dialog.findViewById(R.id.register_button);
                            open_dialog.setCanceledOnTouchOutside(true);
                            // The window animation is set before show() so that it applies to the
                            // opening transition.
                            open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                            open_dialog.show();
                            // Called after show(); it stretches the dialog to full screen width
                            // while its height follows its content.
                            open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            register.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (name.getText().toString().equals("")) {
                                        // The Snackbar is anchored to the activity's mobile field,
                                        // not to the dialog.
                                        Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                                        snackbar.show();
                                    } else {
                                        // The text from the cus_name field is sent as the OTP,
                                        // with request type "ADD" and an empty bid, in the
                                        // parameter order otpvalidate expects.
                                        otpcheck(token, phone, remitterID, "ADD", "",name.getText().toString());
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(ImpsNeft.this, MoneyTransferProfile.class);
                            startActivity(intent);
                        }
                    } else if (response.body().getERROR().equals("1")) {
                        Snackbar snackbar = Snackbar.make(mobile_number, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        register_Dialog();
                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" is handed to Dialogclass.authdialog together with the server
                        // message and this activity.
                        Dialogclass.authdialog(ImpsNeft.this, response.body().getMESSAGE(), ImpsNeft.this);
                    } else {
                        // Any other code shows the server message twice, once in a dismiss-only
                        // alert and once in a Snackbar.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImpsNeft.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                        Snackbar snackbar = Snackbar.make(mobile_number, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Toast.makeText(ImpsNeft.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                dialog.dismiss();
                // The raw Throwable text is shown to the user.
                Toast.makeText(ImpsNeft.this, String.valueOf(t), Toast.LENGTH_LONG).show();
            }
        });
    }

    // otp verification
    private void otpcheck(String tokendata, String phonvalue, String id, String request, String bid, String otp) {
        // The arguments are passed unchanged to otpvalidate, so the caller controls the request
        // type and bid.
        final ProgressDialog dialog = new ProgressDialog(ImpsNeft.this);
        dialog.setMessage("Please wait...");
        dialog.show();
        Call<PojoRemitterValidate> search_call = Api.getClint().otpvalidate(tokendata, phonvalue,id, request,bid,otp);
        search_call.enqueue(new Callback<PojoRemitterValidate>() {
            @Override
            public void onResponse(Call<PojoRemitterValidate> call, Response<PojoRemitterValidate> response) {
                dialog.dismiss();
                if (response != null && response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Sets phone back to the typed number so that the repeated lookup below
                        // queries the same remitter.
                        phone = mobile_Number;
                        final SweetAlertDialog pDialog = new SweetAlertDialog(ImpsNeft.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                        pDialog.setTitleText(response.body().getMESSAGE());
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        // The button is looked up after show(), once the dialog's views exist, and
                        // then restyled with the app's drawable.
                        Button ok = pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(ImpsNeft.this, R.drawable.sweetbuttonshape));
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                // open_dialog is the OTP dialog built in submitNumber. It stays
                                // open until the user taps OK, and then the lookup runs again with
                                // the updated remitter state.
                                open_dialog.dismiss();
                                Snackbar snackbar = Snackbar.make(mobile_number, "Register Successfully", Snackbar.LENGTH_LONG);
                                snackbar.show();
                                submitNumber();
                            }
                        });
                    } else if (response.body().getERROR().equals("1")) {
                        Snackbar snackbar = Snackbar.make(mobile_number, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                        // A "1" here opens the registration form and replaces the reference in
                        // open_dialog; the OTP dialog is not dismissed and stays on screen
                        // underneath.
                        register_Dialog();
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(ImpsNeft.this, response.body().getMESSAGE(), ImpsNeft.this);
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImpsNeft.this);
                        alertDialogBuilder.setIcon(R.drawable.warning);
                        alertDialogBuilder.setMessage(response.body().getMESSAGE());
                        // The button only closes the alert; nothing is retried.
                        alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }

                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                        Snackbar snackbar = Snackbar.make(mobile_number, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Toast.makeText(ImpsNeft.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<PojoRemitterValidate> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ImpsNeft.this, String.valueOf(t), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Builds the registration form. Its submit handler checks the fields, calls register_callback
     * and, on success, repeats the lookup through submitNumber.
     */
    private void register_Dialog() {
        open_dialog = new Dialog(ImpsNeft.this);
        open_dialog.setContentView(R.layout.customer_register);
        final EditText name = (EditText) open_dialog.findViewById(R.id.cus_name);
        final EditText pin = (EditText) open_dialog.findViewById(R.id.cus_code);
        Button register = (Button) open_dialog.findViewById(R.id.register_button);
        final EditText surname = (EditText) open_dialog.findViewById(R.id.surname);
        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.show();
        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First name and PIN are checked before the surname, so if all are empty the user
                // sees "Please fill details" first.
                if (name.getText().toString().equals("") || pin.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(mobile_number, "Please fill details", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else if (surname.getText().toString().equalsIgnoreCase("")){
                    Snackbar snackbar = Snackbar.make(mobile_number, "Please Enter Your Last Name!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    final ProgressDialog dialog = new ProgressDialog(ImpsNeft.this);
                    dialog.setMessage("Please wait...");
                    dialog.show();
                    // The form values are copied into fields right before the request, so they
                    // hold the last submitted attempt.
                    fname = name.getText().toString();
                    fpin = pin.getText().toString();
                    lname = surname.getText().toString();
                    // phone is the static number from the most recent lookup, not a field on this
                    // form.
                    Call<Pojo_Register> registerCall = Api.getClint().register_callback(token, phone, fname, fpin, lname);
                    registerCall.enqueue(new Callback<Pojo_Register>() {
                        @Override
                        public void onResponse(Call<Pojo_Register> call, Response<Pojo_Register> response) {
                            dialog.dismiss();
                            // There is no else branch, so a null body closes the progress dialog
                            // without any message.
                            if (response != null && response.body() != null) {
                                if (response.body().getERROR().equals("0")) {
                                    // The form closes as soon as the server reports success, and
                                    // the OK handler below dismisses open_dialog again before
                                    // repeating the lookup.
                                    open_dialog.dismiss();
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(ImpsNeft.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button ok = pDialog.findViewById(R.id.confirm_button);
                                    ok.setBackgroundDrawable(ContextCompat.getDrawable(ImpsNeft.this, R.drawable.sweetbuttonshape));
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            pDialog.dismiss();
                                            open_dialog.dismiss();
                                            Snackbar snackbar = Snackbar.make(mobile_number, "Register Successfully", Snackbar.LENGTH_LONG);
                                            snackbar.show();
                                            // Runs the lookup again so that the newly registered
                                            // remitter goes through the verified or unverified
                                            // branch.
                                            submitNumber();
                                        }
                                    });
                                } else if (response.body().getERROR().equals("9")) {
                                    Dialogclass.authdialog(ImpsNeft.this, response.body().getMESSAGE(), ImpsNeft.this);
                                } else {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ImpsNeft.this);
                                    alertDialogBuilder.setIcon(R.drawable.warning);
                                    alertDialogBuilder.setMessage(response.body().getMESSAGE());
                                    alertDialogBuilder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface arg0, int arg1) {
                                            arg0.dismiss();
                                        }

                                    });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();

                                    Snackbar snackbar = Snackbar.make(mobile_number, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                                    snackbar.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Pojo_Register> call, Throwable t) {
                            dialog.dismiss();
                            // Every failure is reported as a timeout, whatever the Throwable
                            // actually was.
                            Snackbar snackbar = Snackbar.make(mobile_number, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                            snackbar.show();

                        }
                    });
                }

            }
        });
    }
}
