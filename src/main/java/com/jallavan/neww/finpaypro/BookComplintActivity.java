/*
 * Shows the details of one past transaction, passed in as Intent extras, and lets the user file a
 * complaint about it with a remark. On submit, bookComplaint sends the stored token, the
 * transaction id and the remark through Api.getClint().complaint_callback and shows a progress
 * dialog until the asynchronous reply arrives. The reply's MESSAGE, ERROR and STATUSCODE fields
 * choose the outcome: a dialog that closes the screen after 1.5 seconds, a forced logout, a dialog
 * that leaves the screen open, or a snackbar. The token and txnId fields are set once in onCreate
 * and read later by the network call.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.BookComplentPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookComplintActivity extends AppCompatActivity {

    TextView com_date,com_txnid,com_mobile,com_amount,com_rechargeid,com_operatorid,com_medium,com_status,com_operator;
    EditText remark;
    Button com_Submit;
    ImageView exit,query;
    Animation down;
    /**
     * txnId comes from the "txnid" extra and token from the "tokenvalue" preferences; both are
     * filled in onCreate, before the submit button can reach bookComplaint.
     */
    String txnId,token;
    SharedPreferences sharedPreferences;
    View v;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_complint);
        // Root view used as the anchor for snackbars shown from the network callback
        v = findViewById(android.R.id.content);

        com_date = (TextView)findViewById(R.id.com_date);
        com_txnid = (TextView)findViewById(R.id.com_txn);
        com_mobile = (TextView)findViewById(R.id.com_mobile);
        com_amount = (TextView)findViewById(R.id.com_amount);
        com_rechargeid = (TextView)findViewById(R.id.com_recharge);
        com_operatorid = (TextView)findViewById(R.id.com_operatorid);
        com_operator = (TextView)findViewById(R.id.com_operator);
        com_medium = (TextView)findViewById(R.id.com_medium);
        com_status = (TextView)findViewById(R.id.com_status);
        remark = (EditText)findViewById(R.id.com_edit);
        com_Submit = (Button)findViewById(R.id.com_subbutton);
        exit = (ImageView)findViewById(R.id.close);
        query = (ImageView)findViewById(R.id.query);

        sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // token is null when no token has been saved, and it is passed to the request unchanged.
        token = sharedPreferences.getString("token",null);
        down = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_to_down);
        down.setRepeatMode(Animation.RESTART);
        query.startAnimation(down);

        // Every TextView value comes from the launching Intent's extras, so the caller must put
        // extras on it. The amount gets a rupee prefix, e.g. an extra of "50" displays as "₹ 50".
        txnId = getIntent().getExtras().getString("txnid");
        com_date.setText(getIntent().getExtras().getString("date"));
        com_txnid.setText(txnId);
        com_mobile.setText(getIntent().getExtras().getString("mobile"));
        com_amount.setText("₹ "+getIntent().getExtras().getString("amount"));
        com_rechargeid.setText(getIntent().getExtras().getString("rechid"));
        com_operatorid.setText(getIntent().getExtras().getString("operaid"));
        com_medium.setText(getIntent().getExtras().getString("medium"));
        com_status.setText(getIntent().getExtras().getString("status"));
        com_operator.setText(getIntent().getExtras().getString("opera"));

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        com_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty remark is rejected, so a remark of spaces still passes.
                // The snackbar is anchored to the clicked button, because this v parameter hides
                // the v field.
                if (remark.getText().toString().equals("")){
                    Snackbar snackbar = Snackbar.make(v,"Please give remark!",Snackbar.LENGTH_LONG);
                    snackbar.show();
                } else {
                    bookComplaint();
                }
            }
        });

    }

    /**
     * Reads the remark at call time and sends it with token and txnId. An outside touch cannot
     * dismiss the progress dialog, and both callback paths dismiss it before showing anything
     * else.
     */
    private void bookComplaint() {
        String edit_complaint = remark.getText().toString();

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse and onFailure back on the main thread, so they can touch views and create a
        // Handler directly.
        Call<BookComplentPojo> complaint_callback = Api.getClint().complaint_callback(token,txnId,edit_complaint);
        complaint_callback.enqueue(new Callback<BookComplentPojo>() {
            @Override
            public void onResponse(Call<BookComplentPojo> call, Response<BookComplentPojo> response) {
                dialog.dismiss();
                // A non-2xx HTTP status skips all body checks and shows the generic toast.
                if (response.isSuccessful()){
                    BookComplentPojo report = response.body();
                   // The exact message text is checked first, so a reply with that message closes
                   // the screen whatever its ERROR or STATUSCODE. ERROR is read only when the
                   // message differs.
                   if (report.getMESSAGE().equals("Already complain done")){
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                       alert.setTitle("Message !");
                       alert.setMessage(report.getMESSAGE());
                       alert.setIcon(R.drawable.success);
                       alert.setCancelable(false);
                       alert.setCanceledOnTouchOutside(false);
                       alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                       alert.show();
                       // After 1500 ms the screen is closed through onBackPressed while the alert
                       // is still showing.
                       Handler handler = new Handler();
                       handler.postDelayed(new Runnable() {
                           @Override
                           public void run() {
                               onBackPressed();
                           }
                       },1500);
                   } else if (response.body().getERROR().equalsIgnoreCase("9")){
                        final Dialog d = new Dialog(BookComplintActivity.this);
                                d.setContentView(R.layout.auth_error);
                                d.setCanceledOnTouchOutside(false);
                                d.setCancelable(false);
                                TextView mess = (TextView)d.findViewById(R.id.error);
                                Button ok = (Button)d.findViewById(R.id.error_button);
                                mess.setText(response.body().getMESSAGE().toString());
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Clears tokenvalue and sets the login_store value to
                                        // logout_success, then opens LoginActivity and finishes
                                        // this screen. Unlike the menu logout, it leaves usertype
                                        // and preferences as they are.
                                        sharedPreferences = getSharedPreferences("tokenvalue",MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.clear();
                                        editor.apply();
                                        editor.commit();
                                        SharedPreferences loginStore = getSharedPreferences("login_store",Context.MODE_PRIVATE);
                                        SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                        loginStoreEditor.putString("value","logout_success");
                                        loginStoreEditor.commit();
                                        Intent intent = new Intent(BookComplintActivity.this,LoginActivity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                d.show();
                                // Sized after show() to full width and content height.
                                d.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.WRAP_CONTENT);
                    }else if (report.getSTATUSCODE().equals("1")){
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMESSAGE());
                        alert.setIcon(R.drawable.success);
                        alert.setCancelable(false);
                        alert.setCanceledOnTouchOutside(false);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        },1500);
                    }else if (report.getSTATUSCODE().equals("3")){
                        final AlertDialog alert = new AlertDialog.Builder(BookComplintActivity.this).create();
                        alert.setTitle("Message !");
                        alert.setMessage(report.getMESSAGE());
                        alert.setIcon(R.drawable.success);
                        alert.getWindow().getAttributes().windowAnimations = R.style.successDialog;
                        alert.show();
                    }else {
                        // Any other code shows the server message in a snackbar on the content
                        // root.
                        Snackbar snackbar = Snackbar.make(v,report.getMESSAGE(),Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                } else {
                    Toast.makeText(BookComplintActivity.this, "Something went wrong! Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<BookComplentPojo> call, Throwable t) {
                // Network errors and response-parsing failures both arrive here. The dialog is
                // dismissed and the same timeout toast is shown whatever the cause.
                dialog.dismiss();
                Toast.makeText(BookComplintActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Called by the close icon and by the delayed close after an alert. It only defers to the
     * default behavior, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
