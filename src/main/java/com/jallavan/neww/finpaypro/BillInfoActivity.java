/*
 * Shows one bill fetched from the server: onCreate binds the five text views and the back arrow,
 * reads the saved login token, then calls billfatch, which sends the token with the static
 * operator code, mobile number and customer number through Api.getClint(). Retrofit's enqueue
 * callback delivers the reply on the main thread. ERROR "0" fills the views, "9" hands the
 * server's message to Dialogclass.authdialog, and any other code shows that message as a toast.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.BillFactchPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillInfoActivity extends AppCompatActivity {
    /**
     * Public and static, so another screen can set these before starting this one; billfatch sends
     * whatever they hold when onCreate runs.
     */
    public static String opretorcode = "";
    public static String mobilenumber = "";
    public static String custno = "";
    ImageView back;
    TextView customername, dueamt, duedate, billno, billdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);
        customername = (TextView) findViewById(R.id.customername);
        dueamt = (TextView) findViewById(R.id.dueamt);
        duedate = (TextView) findViewById(R.id.duedate);
        billno = (TextView) findViewById(R.id.billno);
        billdate = (TextView) findViewById(R.id.billdate);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The token is read from "token" in the "tokenvalue" preferences; when none is saved, an
        // empty string is sent instead.
        SharedPreferences sharedPrefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        billfatch(sharedPrefs.getString("token", ""));
    }

    private void billfatch(String tokenvalue) {
        final ProgressDialog progressDialog = Dialogclass.dialog(this);
        progressDialog.show();
        Call<BillFactchPojo> billFactchPojoCall = Api.getClint().billfatchdata(tokenvalue, opretorcode, mobilenumber, custno);
        billFactchPojoCall.enqueue(new Callback<BillFactchPojo>() {
            @Override
            public void onResponse(Call<BillFactchPojo> call, Response<BillFactchPojo> response) {
                progressDialog.dismiss();
                // A non-2xx status or an empty body gives a null body, so the screen keeps its
                // empty fields and shows no message.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getERROR().equals("0")) {
                    BillFactchPojo.BillFecthBean bill = response.body().getBillFecth();
                    customername.setText(bill.getCustomername());
                    // The amount gets a rupee sign in front, so a due amount of "450" shows as "₹
                    // 450".
                    dueamt.setText("₹ " + bill.getDueAmt());
                    duedate.setText(bill.getDuedate());
                    billno.setText(bill.getBillno());
                    billdate.setText(bill.getBilldate());
                } else if (response.body().getERROR().equals("9")) {
                    Dialogclass.authdialog(BillInfoActivity.this, response.body().getMESSAGE(), BillInfoActivity.this);
                } else {
                    Toast.makeText(BillInfoActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BillFactchPojo> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(BillInfoActivity.this, "Connection time out! ", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
