/*
 * Fetches offers for a mobile number and operator code, which callers write into the static fields
 * before starting this screen, and lists them with PlansAdapter. The adapter gets an anonymous
 * RofferInterface whose price method copies the number, operator code, chosen price and operator
 * name into Prepaid_Recharges' static fields and sets its opsatuss to "true". That method then
 * starts Prepaid_Recharges and closes this screen. The activity's own price method does nothing.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.PlansAdapter;
import com.jallavan.neww.finpaypro.pojo.PojoRoffer;
import com.jallavan.neww.finpaypro.pojo.RDATum;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RofferActivity extends AppCompatActivity implements RofferInterface {
    ArrayList<RDATum> list = new ArrayList<>();
    RecyclerView recyclerView;
    PlansAdapter plansAdapter;
    TextView page_title;
    ImageView back;
    Fragment fragment;
    /**
     * Static inputs read by roffer during onCreate, so they must be set before the activity
     * starts.
     */
    public static String opretorcode = "", mobilenumber = "", opnam = "", image = "";

    String id = "YOUR_API_ID";
    String pass = "YOUR_API_PASSWORD";
    String operator_postion;
    String mobile_number, operatorCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        page_title = (TextView)findViewById(R.id.page_title);
        page_title.setText("Roffer");
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView)findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(RofferActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The offer request is made once, when the screen is created.
        roffer();
    }

    private void roffer() {
        final ProgressDialog progressDialog = new ProgressDialog(RofferActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The request carries only the number and the operator code.
        Call<PojoRoffer> rofferCall = Api.getClint().getOffer(mobilenumber, opretorcode);
        Log.d("data", mobilenumber + " "+opretorcode);
        rofferCall.enqueue(new Callback<PojoRoffer>() {
            @Override
            public void onResponse(Call<PojoRoffer> call, Response<PojoRoffer> response) {
                // The reply can arrive after the activity is destroyed; returning early avoids
                // dismissing the dialog or touching views that are gone.
                if (isDestroyed()) {
                    return;
                }
            progressDialog.dismiss();
                if(response.isSuccessful()){
                   PojoRoffer rofferModel = response.body();
                    // STATUS "1" fills the list; any other status shows the server's message
                    // instead.
                    if(rofferModel.getSTATUS().equals("1")){
                        list = rofferModel.getRDATA();
                        // The adapter gets this callback rather than the activity's own empty
                        // price method.
                        RofferInterface roff = new RofferInterface() {
                            @Override
                            public void price(String value) {

                                Intent it = new Intent(RofferActivity.this,Prepaid_Recharges.class);
                                Prepaid_Recharges.mobiledata = mobilenumber;
                                Prepaid_Recharges.opretorcode = opretorcode;
                                Prepaid_Recharges.ammount = String.valueOf(value);
                                Prepaid_Recharges.opsatuss = "true";
                                Prepaid_Recharges.opnamee = opnam;

                               startActivity(it);
                               finish();
                            }
                        };
                        // The offer list takes the second slot and the callback the third; every
                        // other data slot is null.
                        plansAdapter = new PlansAdapter(RofferActivity.this,list,roff,null,null,null,null,null,null,null,null);
                        recyclerView.setAdapter(plansAdapter);
                    }else
                    {
                        Toast.makeText(RofferActivity.this, rofferModel.getMESSAGE(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<PojoRoffer> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(RofferActivity.this, "Connection time out! ",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Empty; it exists only to satisfy RofferInterface.
     */
    @Override
    public void price(String value) {
    }
}
