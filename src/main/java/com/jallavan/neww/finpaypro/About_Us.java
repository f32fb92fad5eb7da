/*
 * Shows an about screen. The button displays the app's version name, read from the package
 * manager, and one asynchronous Retrofit request fills in the company name and about text.
 * onCreate binds the views, wires the back arrow and reads the version before it calls
 * aboutusdetail. That order matters because the callback writes into the views bound here.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.AboutUsPojo;

import retrofit2.Call;
import retrofit2.Response;

public class About_Us extends AppCompatActivity {

    TextView version, titlevalue, aboutusdata;
    Button login;
    ImageView back, logovalue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);

        version = (TextView) findViewById(R.id.ver);
        back = (ImageView) findViewById(R.id.back);
        logovalue = (ImageView) findViewById(R.id.logovalue);
        titlevalue = (TextView) findViewById(R.id.titlevalue);
        aboutusdata = (TextView) findViewById(R.id.aboutusdata);

        login = (Button) findViewById(R.id.login);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });

        try {
            PackageInfo pInfo = null;
            // Looks up this app's own package. If the lookup throws, the catch only prints the
            // trace and the button keeps its layout text.
            pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String vname = pInfo.versionName;
            login.setText("version code  " + vname);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // The empty id is passed through unchanged. Results arrive in the callback after onCreate
        // has returned.
        aboutusdetail("");

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void aboutusdetail(String id) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<AboutUsPojo> call = Api.getClint().aboutusdetail(id);
        call.enqueue(new retrofit2.Callback<AboutUsPojo>() {
            @Override
            public void onResponse(Call<AboutUsPojo> call, Response<AboutUsPojo> response) {
                // The dialog is dismissed before any branch, so it closes on every response.
                progressDialog.dismiss();
                // A null body, which Retrofit gives for non-success HTTP statuses, leaves the
                // screen unchanged and shows no message.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        // Each detail overwrites the same two views. With two entries, the second
                        // entry's name and text stay on screen. An empty list leaves the views as
                        // laid out.
                        for (int i = 0; i < response.body().getDetails().size(); i++) {
                            String CompanyName, Aboutus, Image;
                            CompanyName = response.body().getDetails().get(i).getCompanyName();
                            Aboutus = response.body().getDetails().get(i).getAboutus();
                            Image = response.body().getDetails().get(i).getLogo();


                            titlevalue.setText(CompanyName);

                            aboutusdata.setText(Aboutus);


                        }
                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" hands the server message to Dialogclass.authdialog. Any other
                        // non-zero code shows that message as a toast.
                        Dialogclass.authdialog(About_Us.this, response.body().getMESSAGE(), About_Us.this);

                    } else {
                        Toast.makeText(About_Us.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutUsPojo> call, Throwable t) {
                // A failure only closes the dialog, and the user sees no message.
                progressDialog.dismiss();

            }
        });

    }


}
