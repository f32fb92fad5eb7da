/*
 * Shows the beneficiaries saved for the remitter whose phone number is in ImpsNeft.phone, with
 * pull-to-refresh reloading them. Each row reports actions through the money_tranfer callback as a
 * status string, and that string picks the path: open a transfer fragment over the list, resend an
 * OTP and move to the OTP screen, confirm and request a delete, or send a verification transfer.
 * The beneficiary_ID field is the shared state between the callback and the reSendOtp and
 * beneficiaryDelete requests, which read it, so it must be set before either runs. Back presses
 * first close the transfer fragment and restore the list before leaving the activity. Every
 * request shows a blocking progress dialog and treats ERROR "0" as success.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jallavan.neww.finpaypro.Adapters.BeneficeryListAdapter;
import com.jallavan.neww.finpaypro.pojo.DeletBenficiaryPojo;
import com.jallavan.neww.finpaypro.pojo.Pojo_AddBeneficiary;
import com.jallavan.neww.finpaypro.pojo.Pojo_Money_Transfer;
import com.jallavan.neww.finpaypro.pojo.Pojo_Search_No;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BeneficeryList extends AppCompatActivity implements money{
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    /**
     * Static, so it holds the title view of whichever instance ran onCreate most recently.
     */
    public static TextView tool_tittle;
    SharedPreferences sharedPreferences;
    List<Pojo_Search_No.RESPONSEBean.BeneficiaryBean> list = new ArrayList<>();
    ImageView back;
    String token;
    FragmentManager fragmentManager;
    money money_tranfer;
    FrameLayout money_Frame;
    /**
     * Set by each row action and read later by reSendOtp and beneficiaryDelete.
     */
    String beneficiary_ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beneficery_list);
        sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Unlike the bank screen, a missing token defaults to null here.
        token = sharedPreferences.getString("token", null);
        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        money_Frame = (FrameLayout) findViewById(R.id.money_frame);
        tool_tittle = (TextView) findViewById(R.id.tool_tittle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.rech_his_fresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reruns the full list request, which also stops the refresh spinner when
                // it finishes.
                beneficiary_list();
            }
        });
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The request is asynchronous, and its callback runs on the main thread after onCreate
        // returns, so money_tranfer is already assigned when the adapter is built.
        beneficiary_list();
        // This anonymous instance, not the activity's own empty transfer method, is what the
        // adapter receives and calls.
        money_tranfer = new money() {
            @Override
            public void transfer(int position, String status, String ben_id, final String name, final String ben_mobile, final String account_no, final String ifsc, final String bnkname) {
                // Stored before any branch, because reSendOtp and beneficiaryDelete read the
                // field, not a parameter.
                beneficiary_ID = ben_id;
                // Matching is exact and case-sensitive; "Verified" and "verify" lead to different
                // actions, and an unknown status does nothing.
                if (status.equals("Verified")) {
                    // Hides the list and shows the fragment container; onBackPressed reverses this
                    // when it pops the fragment.
                    refreshLayout.setVisibility(View.GONE);
                    money_Frame.setVisibility(View.VISIBLE);
                    Fragment real_money_transfer = new Real_Money_Transfer();
                    Bundle bundle = new Bundle();
                    bundle.putString("ben_id", ben_id);
                    bundle.putString("name", name);
                    bundle.putString("ben_mobile", ben_mobile);
                    bundle.putString("account_no", account_no);
                    bundle.putString("ifsc", ifsc);
                    bundle.putString("bankname",bnkname);
                    real_money_transfer.setArguments(bundle);
                    fragmentManager = getSupportFragmentManager();
                    final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Added to the back stack so onBackPressed can find and pop it.
                    fragmentTransaction.replace(R.id.money_frame, real_money_transfer, "h").addToBackStack(null);
                    fragmentTransaction.commit();
                } else if (status.equals("Not Verify")) {
                    // Fires the resend request using beneficiary_ID, then opens the OTP screen and
                    // finishes this activity without waiting for the reply.
                    reSendOtp();
                    Intent intent = new Intent(BeneficeryList.this,Beneficiary_Otp.class);
                    intent.putExtra("number",ImpsNeft.phone);
                    intent.putExtra("rem_id",MoneyTransferProfile.remitterID);
                    intent.putExtra("ben_id",ben_id);
                    // The same extra key carries "deletebeneficiary" in beneficiaryDelete, so the
                    // OTP screen gets the mode as a value.
                    intent.putExtra("addbeneficiary","addbeneficiary");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_up, R.anim.slide_up);
                    finish();
                } else if (status.equals("delete")) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(BeneficeryList.this);
                    alert.create();
                    alert.setTitle("Delete Beneficiary");
                    alert.setIcon(R.drawable.warning);
                    alert.setMessage("Are you sure?");
                    alert.setCancelable(true);
                    // No and Cancel only close the dialog; Yes is the only button that starts a
                    // request.
                    alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            alert.setCancelable(true);
                        }
                    });
                    alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // beneficiaryDelete reads beneficiary_ID, which was set when this row
                            // action began.
                            beneficiaryDelete();
                        }
                    });

                    alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            alert.setCancelable(true);
                        }
                    });


                    alert.show();
                } else if (status.equals("verify")) {
                    final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
                    dialog.setMessage("Please wait...");
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    // Sends the row's beneficiary details through the money-transfer endpoint with
                    // fixed extra arguments, for the "verify" action.
                    Call<Pojo_Money_Transfer> money_transferCall = Api.getClint().moneyTransfer(token, ImpsNeft.phone, ben_id, name, ben_mobile, account_no, ifsc, "1", "", "0", "103",bnkname);
                    money_transferCall.enqueue(new Callback<Pojo_Money_Transfer>() {
                        @Override
                        public void onResponse(Call<Pojo_Money_Transfer> call, Response<Pojo_Money_Transfer> response) {
                            dialog.dismiss();
                            Pojo_Money_Transfer report = response.body();
                            // A non-2xx reply has already closed the progress dialog and shows
                            // nothing further.
                            if (response.isSuccessful()) {
                                if (report.getERROR().equals("9")) {
                                    Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);

                                } else if (report.getERROR().equals("0")) {
                                    dialog.dismiss();
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    // The confirm button is looked up after show(), once the
                                    // dialog's layout exists; its click handler is replaced so OK
                                    // also returns to Home.
                                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                                    Drawable myDrawable = ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape);
                                    ok.setBackgroundDrawable(myDrawable);
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            pDialog.dismiss();

                                            // Success returns to Home and finishes this screen, so
                                            // the list does not remain behind it.
                                            Intent intent = new Intent(BeneficeryList.this, Home.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });


                                } else {
                                    dialog.dismiss();
                                    final SweetAlertDialog pDialog = new SweetAlertDialog(BeneficeryList.this, SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.getProgressHelper().setBarColor(R.color.colorPrimary);
                                    pDialog.setTitleText(response.body().getMESSAGE());
                                    pDialog.setCanceledOnTouchOutside(true);
                                    pDialog.setCancelable(true);
                                    pDialog.show();
                                    Button ok = (Button) pDialog.findViewById(R.id.confirm_button);
                                    Drawable myDrawable = ContextCompat.getDrawable(BeneficeryList.this, R.drawable.sweetbuttonshape);
                                    ok.setBackgroundDrawable(myDrawable);
                                    ok.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            pDialog.dismiss();
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Pojo_Money_Transfer> call, Throwable t) {
                            dialog.dismiss();
                            Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();


                        }
                    });


                }


            }
        };
    }

    /**
     * Fetches the beneficiaries for ImpsNeft.phone and replaces the adapter on success; it serves
     * both the first load and pull-to-refresh.
     */
    private void beneficiary_list() {
        final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<Pojo_Search_No> beneficiarylist_call = Api.getClint().beneficiarylist_call(token, ImpsNeft.phone);
        beneficiarylist_call.enqueue(new Callback<Pojo_Search_No>() {
            @Override
            public void onResponse(Call<Pojo_Search_No> call, Response<Pojo_Search_No> response) {
                dialog.dismiss();
                // Clears the refresh spinner whether the load was started by a swipe or by
                // onCreate.
                refreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    Pojo_Search_No report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);

                    } else  if (report.getERROR().equals("0")) {
                        Pojo_Search_No.RESPONSEBean datalist = response.body().getRESPONSE();
                        // Replaces the list with the server's; if it is null, the previous adapter
                        // stays on screen.
                        list = datalist.getBeneficiary();
                        if (list!=null){
                            // Each adapter gets money_tranfer, which routes row actions into the
                            // status branches in onCreate.
                            BeneficeryListAdapter adapter = new BeneficeryListAdapter(BeneficeryList.this, list, money_tranfer);
                            recyclerView.setAdapter(adapter);
                        }

                    } else {
                        // Non-zero, non-"9" codes show the server message over the list.
                        Snackbar snackbar = Snackbar.make(refreshLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<Pojo_Search_No> call, Throwable t) {
                refreshLayout.setRefreshing(false);
                dialog.dismiss();
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Intentionally empty: row actions go through money_tranfer instead.
     */
    @Override
    public void transfer(int position, String status, String ben_id, String name, String ben_mobile, String account_no, String ifsc, String bnkname) {
    }


    @Override
    public void onBackPressed() {
        // fragmentManager stays null until the first "Verified" action, so until then back simply
        // leaves the activity.
        if (fragmentManager != null) {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // Pops at once so the visibility switch below matches the restored list.
                fragmentManager.popBackStackImmediate();
                refreshLayout.setVisibility(View.VISIBLE);
                money_Frame.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Asks the server to resend the verification OTP for beneficiary_ID under the remitter id held
     * in MoneyTransferProfile.
     */
    private void reSendOtp() {
        final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<Pojo_AddBeneficiary> reSendVerifyOtp = Api.getClint().reSendverify_Otp(token, beneficiary_ID, MoneyTransferProfile.remitterID);
        reSendVerifyOtp.enqueue(new Callback<Pojo_AddBeneficiary>() {
            @Override
            public void onResponse(Call<Pojo_AddBeneficiary> call, Response<Pojo_AddBeneficiary> response) {
                // The caller finishes this activity right after starting the request, so the reply
                // may arrive after it is destroyed; in that case nothing is shown.
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                if (response.isSuccessful()) {
                    Pojo_AddBeneficiary report = response.body();
                    if (report.getERROR().equals("9")) {
                        Dialogclass.authdialog(BeneficeryList.this, response.body().getMESSAGE(), BeneficeryList.this);

                    } else if (report.getERROR().equals("0") || report.getSTATUSCODE().equals("1")) {
                        dialog.dismiss();
                        Snackbar snackbar = Snackbar.make(money_Frame, "OTP Successfully Send !", Snackbar.LENGTH_LONG);
                        snackbar.show();
                    } else {
                        dialog.dismiss();
                        Snackbar snackbar = Snackbar.make(money_Frame, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }
            }

            @Override
            public void onFailure(Call<Pojo_AddBeneficiary> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                dialog.dismiss();
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Requests deletion of beneficiary_ID for the current remitter; on ERROR "0" it moves to the
     * OTP screen in delete mode and finishes this activity.
     */
    private void beneficiaryDelete() {
        final ProgressDialog dialog = new ProgressDialog(BeneficeryList.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Call<DeletBenficiaryPojo> delete_verify_otp = Api.getClint().delete_verify_Otp(token, beneficiary_ID, MoneyTransferProfile.remitterID);
        delete_verify_otp.enqueue(new Callback<DeletBenficiaryPojo>() {
            @Override
            public void onResponse(Call<DeletBenficiaryPojo> call, Response<DeletBenficiaryPojo> response) {
                dialog.dismiss();
                if (response.isSuccessful()) {
                    DeletBenficiaryPojo report = response.body();
                    // Only non-"9" codes are handled here: "0" opens the OTP screen and any other
                    // shows the server message.
                    if (!report.getERROR().equals("9")) {
                        if (report.getERROR().equals("0")) {
                            dialog.dismiss();
                            // Passes the same number, remitter id and beneficiary id as the resend
                            // path, but with the mode value "deletebeneficiary".
                            Intent intent = new Intent(BeneficeryList.this,Beneficiary_Otp.class);
                            intent.putExtra("number",ImpsNeft.phone);
                            intent.putExtra("rem_id",MoneyTransferProfile.remitterID);
                            intent.putExtra("ben_id",beneficiary_ID);
                            intent.putExtra("addbeneficiary","deletebeneficiary");
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_up, R.anim.slide_up);
                            finish();
                        } else {
                            dialog.dismiss();
                            Snackbar snackbar = Snackbar.make(money_Frame, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<DeletBenficiaryPojo> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BeneficeryList.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
