/*
 * Shows the remitter profile for the number held in ImpsNeft.phone: the limits from the reply,
 * name, mobile and KYC status, with the remitter id kept in the static remitterID. onCreate reads
 * the session token, shows the profile layout with the history frame hidden, and wires the
 * buttons. It also schedules submitNumber to run half a second later. The history button switches
 * to the frame and puts a MoneyTransferHistory fragment there, and back handling restores the
 * profile layout. The add and list buttons open Add_Beneficiary and BeneficeryList.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.pojo.Pojo_Search_No;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferProfile extends AppCompatActivity {
    Button addBeneficiary, beneficiarylist, transaction_History;
    TextView consumed, remaining, month_txn, name, mobile, kyc;
    /**
     * Public and static, so other classes can read it after a successful lookup until the next
     * lookup overwrites it; it is null before that.
     */
    public static String remitterID;
    SharedPreferences sharedPreferences;
    FrameLayout money_frame;
    LinearLayout money_layout;
    ImageView back;
    String token;
    TextView textView;
    Toolbar toolbar;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_profile);

        addBeneficiary = (Button) findViewById(R.id.add_beneficiary);
        transaction_History = (Button) findViewById(R.id.trans_his1);
        beneficiarylist = (Button) findViewById(R.id.beneficiarylist);
        money_frame = (FrameLayout) findViewById(R.id.frame_money_transfer);
        money_layout = (LinearLayout) findViewById(R.id.money_transfer_layout);
        consumed = (TextView) findViewById(R.id.consumed_limit);
        remaining = (TextView) findViewById(R.id.remaning_limit);
        month_txn = (TextView) findViewById(R.id.month_limit);
        name = (TextView) findViewById(R.id.name);
        mobile = (TextView) findViewById(R.id.pro_number);
        kyc = (TextView) findViewById(R.id.kyc);
        back = (ImageView) findViewById(R.id.back);

        // The toolbar back icon goes through onBackPressed, so it restores the layout the same way
        // as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        toolbar = (Toolbar) findViewById(R.id.money_tool);
        textView = (TextView) findViewById(R.id.text_tool);
        money_frame.setVisibility(View.GONE);
        money_layout.setVisibility(View.VISIBLE);

        // The Handler is created on the main thread, so the runnable runs there; if the activity
        // is destroyed during the 500 ms delay, the lookup is skipped.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    submitNumber();
                }
            }
        }, 500);

        addBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MoneyTransferProfile.this, Add_Beneficiary.class);
                startActivity(intent);
            }
        });

        transaction_History.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The frame and toolbar become visible and the profile layout hides before the
                // fragment goes in, so only the history shows.
                money_frame.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                textView.setText("Money Transfer History");
                money_layout.setVisibility(View.GONE);

                MoneyTransferHistory fragment = new MoneyTransferHistory();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // replace removes any fragment already in the frame, and addToBackStack lets back
                // remove the history again.
                transaction.replace(R.id.frame_money_transfer, fragment, "f")
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack("");
                transaction.commit();
            }
        });

        beneficiarylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoneyTransferProfile.this, BeneficeryList.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Restores the profile layout and hides the history frame and toolbar.
     */
    @Override
    public void onBackPressed() {
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() >= 0) {
                Toast.makeText(getApplicationContext(), "frag", Toast.LENGTH_LONG).show();
                fragmentManager.popBackStackImmediate();
                money_frame.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                money_layout.setVisibility(View.VISIBLE);
            }
        } else {
            // Hides the history view first; the default handling then pops a back-stack entry if
            // there is one and stays, or finishes the activity when the stack is empty.
            money_frame.setVisibility(View.GONE);
            toolbar.setVisibility(View.GONE);
            money_layout.setVisibility(View.VISIBLE);
            super.onBackPressed();
        }
    }

    /**
     * Looks up the remitter for ImpsNeft.phone with the saved token and fills the profile views
     * from the reply.
     */
    private void submitNumber() {
        final ProgressDialog dialog = new ProgressDialog(MoneyTransferProfile.this);
        dialog.setMessage("Please wait...");
        dialog.show();

        Call<Pojo_Search_No> call = Api.getClint().remitter_callback(token, ImpsNeft.phone);
        call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                // Returning before the dismiss keeps the callback away from the views of a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();

                // A null body, as on a non-2xx reply, closes the dialog and leaves the views as
                // they were.
                if (response.body() != null) {
                    if (response.body().getERROR().equals("0")) {
                        Pojo_Search_No.RESPONSEBean responseBean = response.body().getRESPONSE();
                        Pojo_Search_No.RESPONSEBean.RemitterBean remitterBean = responseBean.getRemitter();

                        // Each limit is shown as given with a rupee sign in front, so a value of
                        // 2500 shows as ₹2500.
                        consumed.setText("₹" + String.valueOf(remitterBean.getConsumedlimit()));
                        remaining.setText("₹" + String.valueOf(remitterBean.getRemaininglimit()));
                        month_txn.setText("₹" + String.valueOf(remitterBean.getPerm_txn_limit()));
                        name.setText(String.valueOf(remitterBean.getName()));
                        mobile.setText(String.valueOf(remitterBean.getMobile()));
                        // Only the string "1" reads as KYC done; any other value shows not done.
                        if (remitterBean.getKycstatus().equals("1")) {
                            kyc.setText("KYC Done");
                        } else {
                            kyc.setText("KYC Not Done");
                        }
                        remitterID = String.valueOf(remitterBean.getId());

                    } else if (response.body().getERROR().equals("9")) {
                        // Code "9" passes the server message to Dialogclass.authdialog; any other
                        // code shows it in a snackbar.
                        Dialogclass.authdialog(MoneyTransferProfile.this, response.body().getMESSAGE(), MoneyTransferProfile.this);
                    } else {
                        Snackbar snackbar = Snackbar.make(money_layout, response.body().getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                // As in onResponse, a destroyed activity gets no dismiss and no snackbar.
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                Snackbar snackbar = Snackbar.make(money_layout, "Connection Time OUT!", Snackbar.LENGTH_LONG);
                snackbar.show();
            }
        });
    }
}
