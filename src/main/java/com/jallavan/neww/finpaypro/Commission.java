/*
 * Fetches the signed-in user's commission rates once from the API and lists them in a
 * RecyclerView, using the token saved in the "tokenvalue" preferences. onCreate binds the views
 * and the back arrow, then calls commison. commison shows a progress dialog, enqueues the request
 * and branches on the response's ERROR field. "9" opens a non-cancelable dialog whose button wipes
 * the stored token, records a logout and opens LoginActivity; "0" rebuilds the rows and attaches
 * an adapter; any other value shows the server message in a Snackbar. A network failure dismisses
 * the dialog and shows a toast.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.CommissionAdapter;
import com.jallavan.neww.finpaypro.model.Commisionmenu;
import com.jallavan.neww.finpaypro.pojo.CommissionPojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Commission extends AppCompatActivity {

    RecyclerView recyclerView;
    String token;
    SharedPreferences sharedPreferences;
    RelativeLayout blankLayout;
    LinearLayout frameLayout;
    ImageView back;
    /**
     * Rows handed to CommissionAdapter; the "0" branch clears and refills this list, so a repeat
     * load replaces rows instead of appending to them.
     */
    ArrayList<Commisionmenu> commisionmenus = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commission);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        frameLayout = (LinearLayout) findViewById(R.id.frameback);
        blankLayout = (RelativeLayout) findViewById(R.id.blank_layout);


        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // The default is null, so with no saved token the request is sent with a null token rather
        // than skipped.
        token = sharedPreferences.getString("token", null);
        Log.e("token", "" + token);
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        // Tells RecyclerView that adapter content changes do not resize the view itself, which
        // lets it skip relayout when the adapter is swapped.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Called last because the request callbacks use recyclerView, frameLayout and blankLayout,
        // which must already be bound.
        commison();


    }


    private void commison() {

        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));

        // Local dialog captured by both callbacks; each path of the request dismisses it before
        // doing anything else.
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // enqueue runs the request asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callbacks can touch views directly.
        Call<CommissionPojo> commissionCall = Api.getClint().commisiondeata(token);
        commissionCall.enqueue(new Callback<CommissionPojo>() {
            @Override
            public void onResponse(Call<CommissionPojo> call, Response<CommissionPojo> response) {
                dialog.dismiss();
                // Any exception while reading the body, such as a null body, ERROR or commission
                // list, is caught and printed, leaving the screen unchanged. A non-2xx response
                // also skips every branch, so nothing is shown.
                try {

                    if (response.isSuccessful()) {

                        CommissionPojo report = response.body();

                        Log.e("1", "qqqqqqqqqq");

                        if (report.getERROR().equals("9")) {

                            final Dialog dialog1 = new Dialog(Commission.this);
                            dialog1.setContentView(R.layout.auth_error);
                            dialog1.setCanceledOnTouchOutside(false);
                            dialog1.setCancelable(false);

                            Log.e("2", "wwwwwwwwww");

                            TextView mess = (TextView) dialog1.findViewById(R.id.error);
                            Button ok = (Button) dialog1.findViewById(R.id.error_button);

                            mess.setText(response.body().getMESSAGE().toString());
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Clears every key in the "tokenvalue" store, not only the
                                    // token, before returning to login.
                                    sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.clear();
                                    editor.apply();
                                    editor.commit();

                                    SharedPreferences loginStore = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                    // Records the logout in a separate "login_store" preferences
                                    // file, under the key "value".
                                    loginStoreEditor.putString("value", "logout_success");
                                    loginStoreEditor.commit();

                                    Intent intent = new Intent(Commission.this, LoginActivity.class);
                                    startActivity(intent);
                                    // finish removes this screen, so pressing back from
                                    // LoginActivity does not return to it.
                                    finish();
                                }
                            });
                            dialog1.show();
                            // setLayout is called after show so that the dialog window spans the
                            // full screen width.
                            dialog1.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                        } else if (report.getERROR().equals("0")) {
                            commisionmenus.clear();
                            for (int i = 0; i < response.body().getCommissionlist().size(); i++) {
                                Log.e("3", "eeeeeeeeeee");
                                String operatorname = response.body().getCommissionlist().get(i).getOperatorname();
                                String type = response.body().getCommissionlist().get(i).getType();
                                // String.valueOf turns the margin type and commission values into
                                // text whatever their type, and turns a null object into the text
                                // "null".
                                String margintype = String.valueOf(response.body().getCommissionlist().get(i).getMargintype());
                                String packcomm_comm = String.valueOf(response.body().getCommissionlist().get(i).getPackcomm_comm());
                                // The first constructor argument is always passed as an empty
                                // string.
                                commisionmenus.add(new Commisionmenu("", packcomm_comm, operatorname, type, margintype));
                                if (commisionmenus != null) {
                                    Log.e("4", "rrrrrrrrrrrr");
                                    // An adapter over the whole list so far is attached after each
                                    // row is added. For 3 rows, three adapters are set, and the
                                    // last one holds all 3.
                                    CommissionAdapter commissionAdapter = new CommissionAdapter(getApplicationContext(), commisionmenus);
                                    recyclerView.setAdapter(commissionAdapter);
                                } else {
                                    Log.e("5", "tttttttttt");
                                    frameLayout.setVisibility(View.GONE);
                                    blankLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            if (commisionmenus != null) {
                                Log.e("6", "rrrrrrrrrrrr");
                                // After the loop, a final adapter over the full list is attached.
                                // If the server sent zero rows, the RecyclerView is simply empty
                                // and blankLayout stays hidden.
                                CommissionAdapter commissionAdapter = new CommissionAdapter(getApplicationContext(), commisionmenus);
                                recyclerView.setAdapter(commissionAdapter);

                            } else {

                                if (report.getMESSAGE().equals("No Record Availble")) {
                                    Log.e("7", "tttttttttt");
                                    frameLayout.setVisibility(View.GONE);
                                    blankLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {

                            Log.e("8", "yyyyyyyyyyy");

                            // Covers every ERROR value other than "9" and "0", showing the
                            // server's MESSAGE text on frameLayout.
                            Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommissionPojo> call, Throwable t) {
                dialog.dismiss();

                // The same fixed message is shown whatever the cause of the Throwable.
                Toast.makeText(Commission.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
