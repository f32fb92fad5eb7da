/*
 * Creates a package from a name and a type code. onCreate wires the back arrow and the submit
 * button, then fills the spinner based on the stored user type, always with a "User Select"
 * placeholder first. Submit validates the input, derives type "3" or "4", reads the session token
 * and the device's first non-loopback IP address, and posts them through Retrofit. The callback
 * shows a success dialog on code "0", routes code "9" to Dialogclass.authdialog, and toasts the
 * server message for any other code.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.pojo.PakagePojo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import retrofit2.Call;
import retrofit2.Response;

public class AddPakage extends AppCompatActivity {

    EditText packageName;
    Button submit;

    ImageView back;
    Spinner useSpinner;
    /**
     * Spinner choices. Index 0 is a placeholder that submit rejects.
     */
    String[] name = {"User Select","Distributor", "retailer"};
    String[] retailerOnly = {"User Select","retailer" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pakage);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        packageName = (EditText) findViewById(R.id.name);

        submit = (Button) findViewById(R.id.submit);

        useSpinner = (Spinner) findViewById(R.id.user_spinner2);
        useSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so the spinner needs an adapter by then. spinMethode sets
                // one later in onCreate, before any tap can occur.
                String slectmode = useSpinner.getSelectedItem().toString();

                String namedata = packageName.getText().toString();

                // The name is checked before the selection, so when both are missing only the name
                // prompt appears. Both snackbars anchor on the spinner.
                if (namedata.equalsIgnoreCase("")) {
                    Snackbar snackbar = Snackbar
                            .make(useSpinner, "Please enter pacakge name!", Snackbar.LENGTH_LONG);
                    snackbar.show();

                } else if (slectmode.equalsIgnoreCase("User Select")) {
                    Snackbar snackbar = Snackbar
                            .make(useSpinner, "Please select type!", Snackbar.LENGTH_LONG);
                    snackbar.show();

                } else {
                    SharedPreferences prefs = getSharedPreferences("usertype" ,0);
                    String type = prefs.getString("user","");
                    // Retailer packages are type "3", all others type "4"
                    if (slectmode.equals("retailer") || (type.equals("retailer"))){
                        SharedPreferences tokenPrefs = getSharedPreferences("tokenvalue", 0);
                        String tokenvalue = tokenPrefs.getString("token", "");
                        // The IP argument is null when no non-loopback address exists.
                        addpackage(tokenvalue, namedata, "3", getLocalIpAddress());
                    }
                    else {
                        SharedPreferences tokenPrefs = getSharedPreferences("tokenvalue", 0);
                        String tokenvalue = tokenPrefs.getString("token", "");
                        addpackage(tokenvalue, namedata, "4", getLocalIpAddress());
                    }
                }
            }
        });

        // Both "distributor" and "Distributor" limit the list to retailer. Any other value,
        // including the empty default, offers both types.
        SharedPreferences prefs = getSharedPreferences("usertype" ,0);
        String type = prefs.getString("user","");
        if (type.equals("distributor") || type.equals("Distributor")) {
            spinMethode(retailerOnly);
        }
        else {
            spinMethode(name);
        }



    }


    private void addpackage(String token, String name, String PackageType, String ip) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<PakagePojo> call = Api.getClint().addpakage( token, name, PackageType ,ip);
        call.enqueue(new retrofit2.Callback<PakagePojo>() {
            @Override
            public void onResponse(Call<PakagePojo> call, Response<PakagePojo> response) {
                // Closed before the error code is examined, so it never stays open after a
                // response.
                progressDialog.dismiss();
                if (response.body() != null) {
                    // A null body skips every branch and shows nothing.
                    if (response.body().getERROR().equals("0")) {

                        String message = response.body().getMESSAGE();
                        final SweetAlertDialog pDialog = new SweetAlertDialog(AddPakage.this, SweetAlertDialog.SUCCESS_TYPE);
                        pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);

                        pDialog.setTitleText(message);
                        pDialog.setCanceledOnTouchOutside(true);
                        pDialog.setCancelable(true);
                        pDialog.show();
                        Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                        ok.setBackgroundDrawable(ContextCompat.getDrawable(AddPakage.this.getApplicationContext(), R.drawable.sweetbuttonshape));

                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pDialog.dismiss();
                                // OK leaves the screen through onBackPressed, then clears the name
                                // field.
                                onBackPressed();
                                packageName.setText("");
                            }
                        });
                } else if (response.body().getERROR().equals("9")) {
                   Dialogclass.authdialog(AddPakage.this,response.body().getMESSAGE(),AddPakage.this);
                } else {
                    // Any code other than "0" or "9" shows the server's own message.
                    Toast.makeText(AddPakage.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
                }
            }

            @Override
            public void onFailure(Call<PakagePojo> call, Throwable t) {
                // A failure only closes the dialog, with no message to the user.
                progressDialog.dismiss();
            }
        });
    }



    private void spinMethode(String[] items) {

        // Each item is rendered into the text4 view inside adapter_layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.adapter_layout, R.id.text4, items);

        useSpinner.setAdapter(adapter);
        // Starts on the placeholder, so the user must actively pick a type before submit accepts
        // the form.
        useSpinner.setSelection(0);
    }


    public String getLocalIpAddress() {
        try {
            // Walks interfaces and their addresses in enumeration order and returns the first
            // non-loopback address, which may be IPv4 or IPv6. Returns null if none is found or if
            // listing throws SocketException.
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
