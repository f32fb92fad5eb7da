/*
 * Shows the details of one DTH subscription, looked up once when the screen opens. onCreate binds
 * the text views and the back button and then calls infocheck. infocheck sends id, pass and the
 * static opretorcode and mobilenumber to the getRoffer client's info endpoint. When ERROR is "0"
 * and DATA is non-null, eleven returned fields are copied into the matching text views. ERROR "1",
 * a null DATA or any other code shows the server message in a toast instead.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.InfoDthPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DthActivity extends AppCompatActivity implements RofferInterface {
    /**
     * Static inputs read when infocheck builds the request, so they must be assigned before this
     * activity is created; both default to empty strings.
     */
    public static String opretorcode = "";
    public static String mobilenumber = "";
    ImageView back;
    TextView page_title;
    /**
     * Sent as the first two arguments of the info request.
     */
    String id = "YOUR_API_ID", pass = "YOUR_API_PASSWORD";
    TextView username, vc, rmn, rcdate, monthlyammount, balnce, addresss, distric, city, satte, pincode,mobilenumber1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        pincode = findViewById(R.id.pincode);
        username = findViewById(R.id.username);
        vc = findViewById(R.id.vc);
        rmn = findViewById(R.id.rmn);
        mobilenumber1 = findViewById(R.id.mobilenumber);
        rcdate = findViewById(R.id.rcdate);
        monthlyammount = findViewById(R.id.monthlyammount);
        balnce = findViewById(R.id.balnce);
        addresss = findViewById(R.id.addresss);
        distric = findViewById(R.id.distric);
        city = findViewById(R.id.city);
        satte = findViewById(R.id.satte);
        page_title = findViewById(R.id.page_title);
        page_title.setText("DTH");
        back = findViewById(R.id.back);
        // The back arrow behaves like the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The only place the lookup runs; the fields stay empty until the response arrives.
        infocheck();
    }

    /**
     * Shows a progress dialog and enqueues the info request; the callback either fills the screen
     * or reports the server message.
     */
    private void infocheck() {

        final ProgressDialog dialog = new ProgressDialog(DthActivity.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<InfoDthPojo> rofferCall = Api.getRoffer().infodata(id, pass, opretorcode, mobilenumber);
        rofferCall.enqueue(new Callback<InfoDthPojo>() {
            @Override
            public void onResponse(Call<InfoDthPojo> call, Response<InfoDthPojo> response) {
                // Skips all UI work once the activity is destroyed; because this check comes
                // before dismiss, the dialog is not dismissed here in that case.
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                // A non-2xx HTTP response only closes the dialog.
                if (response.isSuccessful()) {
                    InfoDthPojo roffer = response.body();

                    // For example, ERROR "1" toasts MESSAGE, and "0" with DATA fills the fields.
                    // "0" without DATA, or a code such as "2", also toasts MESSAGE.
                    if (roffer.getError().equals("1")) {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();

                    } else if (roffer.getError().equals("0")) {

                        if (response.body().getDATA() == null) {
                            Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {

                            // Getter names are used exactly as the response model defines them;
                            // each value is shown as returned, and a null leaves its view blank.
                            String name = response.body().getDATA().getName();
                            String VC = response.body().getDATA().getVC();
                            String rmnn = response.body().getDATA().getRmn();
                            String Balance = response.body().getDATA().getBalance();
                            String monthly = response.body().getDATA().getMonthly();
                            String nrd = response.body().getDATA().get_$NextRechargeDate174();
                            String address = response.body().getDATA().getAddress();
                            String dis = response.body().getDATA().getDistrict();
                            String citys = response.body().getDATA().getCity();
                            String sate = response.body().getDATA().getState();
                            String pin = response.body().getDATA().get_$PINCode35();

                            username.setText(name);
                            vc.setText(VC);
                            rmn.setText(rmnn);
                            rcdate.setText(nrd);
                            monthlyammount.setText(monthly);
                            balnce.setText(Balance);
                            addresss.setText(address);
                            distric.setText(dis);
                            city.setText(citys);
                            satte.setText(sate);
                            pincode.setText(pin);
                        }
                    } else {
                        Toast.makeText(DthActivity.this, roffer.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<InfoDthPojo> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                // Every failure, whatever its cause, shows the same timeout toast.
                Toast.makeText(DthActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void price(String value) {

    }
}
