/*
 * Registers a new member account from a form and, when the server requires it, completes the
 * registration with an OTP. onCreate loads the package list into the selcetbank spinner, and
 * choosing an item records its package ID in selecctbankid. Submit checks the fields in order and
 * then sends the token, the form values, the package ID and the device's first non-loopback IP
 * address. The server's STATUSCODE decides the next step: "1" shows success and finishes the
 * screen, and "0" opens the OTP dialog built in onCreate. That dialog's button sends the mobile
 * number and OTP to otpcheck, which shows the result and then leaves the screen.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.Adapters.SpinnerAdapter;
import com.jallavan.neww.finpaypro.model.BankDetaleMenu;
import com.jallavan.neww.finpaypro.pojo.AddMemberPojo;
import com.jallavan.neww.finpaypro.pojo.AddmemberOtp;
import com.jallavan.neww.finpaypro.pojo.PackageListPojo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Add_User extends AppCompatActivity {
    Spinner useSpinner;
    /**
     * Labels for useSpinner. Position 0 is a prompt entry, not a real role.
     */
    String name[] = {"User Select", "Distributor", "Retailer"};
    /**
     * Filled by packagelistdata. Each entry's id is a package ID, and its index matches the
     * position in the selcetbank spinner.
     */
    ArrayList<BankDetaleMenu> bankDetaleMenus = new ArrayList<>();
    Spinner selcetbank;
    Button submit;
    EditText namee, phone, emaile, password;
    String namedata;
    String phondata;
    String emailedata;
    String passworddata;
    ImageView back;
    Dialog open_dialog;
    EditText otp_opendilog;
    Button register;
    /**
     * Starts empty and is overwritten on each package selection. Whatever it holds at submit time
     * is sent as the PackageId argument.
     */
    String selecctbankid = "";
    public static String htt = "http://";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView. Calling it after content has been added
        // throws an AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_add__user);

        useSpinner = (Spinner) findViewById(R.id.user_spinner);
        selcetbank = (Spinner) findViewById(R.id.selcetbank);
        namee = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        emaile = (EditText) findViewById(R.id.emaile);
        password = (EditText) findViewById(R.id.password);
        submit = (Button) findViewById(R.id.submit);
        selcetbank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes bankDetaleMenus, which is the same list the SpinnerAdapter
                // was built from.
                selecctbankid = bankDetaleMenus.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Unlike Add_Beneficiary, the token defaults to an empty string, not null, when none is
        // saved.
        packagelistdata(getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", ""));

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                namedata = namee.getText().toString();
                phondata = phone.getText().toString();
                emailedata = emaile.getText().toString();
                passworddata = password.getText().toString();
                if (namedata.equalsIgnoreCase("")) {
                    namee.setError("Please enter your name");
                } else if (phondata.equalsIgnoreCase("")) {
                    phone.setError("plaese enter your valid mobile number");
                } else if (phondata.length() < 10 || phondata.length() > 10) {
                    phone.setError("please enter your valid mobile number");
                }
                else if (emailedata.equalsIgnoreCase("")) {
                    emaile.setError("please enter your valid email id");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(emaile.getText().toString()).matches()) {
                    emaile.setError("please enter your valid email id");
                } else if (passworddata.equalsIgnoreCase("")) {
                    password.setError("please  enter your password ");
                } else if (password.getText().toString().length() < 6) {
                    password.setError("Please enter min 6 digit passsword ");
                } else {
                    String tokenvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");

                    // getLocalIpAddress can return null, and that null is passed straight through
                    // as the ip argument.
                    adduserdetaile(tokenvalue, namedata, phondata, emailedata, passworddata, selecctbankid,getLocalIpAddress());
                }
            }
        });

        // Dilog Open ..............
        open_dialog = new Dialog(this);
        // The OTP dialog is built once here and reused. adduserdetaile only shows it when
        // STATUSCODE is "0".
        open_dialog.setContentView(R.layout.customerverifyed);
        otp_opendilog = (EditText) open_dialog.findViewById(R.id.cus_name);
        register = (Button) open_dialog.findViewById(R.id.register_button);
        open_dialog.setCanceledOnTouchOutside(true);
        open_dialog.getWindow().getAttributes().windowAnimations = R.style.successDialog;
        open_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (otp_opendilog.getText().toString().equals("")) {
                    Snackbar snackbar = Snackbar.make(otp_opendilog, "Please Enter Vaild OTP Number!", Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    String toeknvalue = getSharedPreferences("tokenvalue", MODE_PRIVATE).getString("token", "");
                    // Reads the phone field again at click time instead of using phondata, so the
                    // number sent is whatever the field holds when the OTP is submitted.
                    otpcheck(toeknvalue, phone.getText().toString(), otp_opendilog.getText().toString());
                }
            }
        });


        // ................Spinner use Method........
        spinMethode(name);


        back = (ImageView) findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void spinMethode(String[] name) {


        // Built with the application context, not the activity context.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, name);

        // Dropdown rows use the single-choice dialog layout, while the closed spinner uses
        // simple_spinner_item.
        adapter.setDropDownViewResource(android.R.layout.select_dialog_singlechoice);

        useSpinner.setAdapter(adapter);
        useSpinner.setSelection(0);
    }


    /**
     * Only delegates to the default behaviour, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows Dialogclass's progress dialog, sends the member data, and branches on the response.
     * ERROR "0" is further split by STATUSCODE, "9" goes to the auth dialog, and anything else is
     * shown as a toast.
     */
    private void adduserdetaile(String token, String name, String mobilenumber, String emailevalue, String password, String PackageId, String ip) {

        final ProgressDialog progressDialog = Dialogclass.dialog(Add_User.this);
        progressDialog.show();
        Call<AddMemberPojo> call = Api.getClint().addmemberdata(token, name, mobilenumber, emailevalue, password, PackageId, ip);
        call.enqueue(new Callback<AddMemberPojo>() {
            @Override
            public void onResponse(Call<AddMemberPojo> call, Response<AddMemberPojo> response) {


                progressDialog.dismiss();
                // A null body, such as from a non-2xx response, only dismisses the progress
                // dialog.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String message = response.body().getMESSAGE();
                        // STATUSCODE "1" means the member was added with no OTP step. "0" leads to
                        // the OTP dialog, and any other value shows the MESSAGE as a toast.
                        if (response.body().getSTATUSCODE().equals("1")) {


                            final SweetAlertDialog pDialog = new SweetAlertDialog(Add_User.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Add_User.this.getApplicationContext(), R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    // Closes the whole screen, not just the alert.
                                    finish();

                                }
                            });

                        } else if (response.body().getSTATUSCODE().equals("0")) {
                            open_dialog.show();
                        } else {
                            Toast.makeText(getApplicationContext(), response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Add_User.this, response.body().getMESSAGE(), Add_User.this);
                    } else {
                        Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddMemberPojo> call, Throwable t) {
                // A network failure dismisses the dialog without telling the user.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Loads the packages with no progress dialog. Until this callback succeeds the spinner is
     * empty and selecctbankid stays "".
     */
    private void packagelistdata(String tokenid) {
        Call<PackageListPojo> call = Api.getClint().pakagelist(tokenid);
        call.enqueue(new Callback<PackageListPojo>() {
            @Override
            public void onResponse(Call<PackageListPojo> call, Response<PackageListPojo> response) {
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Clears the list before refilling it, so a repeated response replaces the
                        // entries instead of duplicating them.
                        bankDetaleMenus.clear();
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {

                                // Reads the ID and name through the getters exactly as the
                                // generated model names them. The ID is turned into a string so
                                // BankDetaleMenu can store it.
                                String id = String.valueOf(response.body().getREPORT().get(i).get_$PackageID254());
                                String packagename = response.body().getREPORT().get(i).get_$PackageName312();
                                // Only the id and name slots of BankDetaleMenu are used. The other
                                // three are set to empty strings.
                                bankDetaleMenus.add(new BankDetaleMenu(id, packagename, "", "", ""));
                            }

                            SpinnerAdapter adapter = new SpinnerAdapter(Add_User.this, bankDetaleMenus);
                            selcetbank.setAdapter(adapter);
                            selcetbank.setSelection(0);
                        } else {
                            // With no REPORT the adapter is not set, so no package can be picked
                            // and selecctbankid stays empty.
                            Snackbar.make(namee, "Package Name Not Available Please Add package ", Snackbar.LENGTH_LONG).show();
                        }
                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Add_User.this, response.body().getMESSAGE(), Add_User.this);
                    } else {


                        Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PackageListPojo> call, Throwable t) {

            }
        });

    }

    /**
     * Sends the token, mobile number and OTP, then shows the outcome in a SweetAlert dialog whose
     * OK button leaves the screen.
     */
    private void otpcheck(String tokenid, String mobilenumber, String otp) {
        final ProgressDialog progressDialog = Dialogclass.dialog(Add_User.this);
        progressDialog.show();
        Call<AddmemberOtp> call = Api.getClint().otpcheckto(tokenid, mobilenumber, otp);
        call.enqueue(new Callback<AddmemberOtp>() {
            @Override
            public void onResponse(Call<AddmemberOtp> call, Response<AddmemberOtp> response) {

                progressDialog.dismiss();
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {

                        String message = response.body().getMESSAGE();
                        // Only this exact message, ignoring case, gets the error-styled dialog.
                        // Every other ERROR "0" message is shown as success. Both branches then
                        // act the same way on OK.
                        if (message.equalsIgnoreCase("insufficient Balance!")) {

                            final SweetAlertDialog pDialog = new SweetAlertDialog(Add_User.this, SweetAlertDialog.ERROR_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Add_User.this, R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    // onBackPressed finishes the activity, and the fields are
                                    // cleared on the screen as it closes.
                                    onBackPressed();
                                    namee.setText("");
                                    phone.setText("");
                                    emaile.setText("");
                                    password.setText("");
                                }
                            });

                        } else {

                            final SweetAlertDialog pDialog = new SweetAlertDialog(Add_User.this, SweetAlertDialog.SUCCESS_TYPE);
                            pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                            pDialog.setTitleText(message);
                            pDialog.setCanceledOnTouchOutside(true);
                            pDialog.setCancelable(true);
                            pDialog.show();
                            Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                            ok.setBackgroundDrawable(ContextCompat.getDrawable(Add_User.this, R.drawable.sweetbuttonshape));
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    pDialog.dismiss();
                                    onBackPressed();
                                    namee.setText("");
                                    phone.setText("");
                                    emaile.setText("");
                                    password.setText("");
                                }
                            });
                        }

                    } else if (response.body().getERROR().equals("9")) {
                        Dialogclass.authdialog(Add_User.this, response.body().getMESSAGE(), Add_User.this);
                    } else {
                        Toast.makeText(Add_User.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AddmemberOtp> call, Throwable t) {
                // Like the other failure handlers here, this only dismisses the dialog.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Walks the network interfaces and their addresses in enumeration order and returns the first
     * address that is not loopback. That address may be IPv4 or IPv6. It returns null when there
     * is no such address or when a SocketException is thrown.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ip = inetAddress.getHostAddress();
                        return ip;
                    }
                }
            }
        } catch (SocketException ex) {

        }
        return null;
    }
}
