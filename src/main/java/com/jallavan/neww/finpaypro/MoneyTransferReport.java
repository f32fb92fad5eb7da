/*
 * Fetches the user's money transfer history from the server and shows it as a vertical list, or an
 * empty-state image when there are no records. onCreate wires the views, reads the saved token
 * from the "tokenvalue" preferences and sets up the RecyclerView before calling moneyTransHistory,
 * so the adapter has a layout manager when the response arrives. moneyTransHistory shows a
 * blocking progress dialog and enqueues one Retrofit call. The callback branches on the string
 * ERROR code: "9" goes to Dialogclass.authdialog, "0" binds the REPORT list, and any other code
 * shows the server message in a Snackbar.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.MoneyTransferHistoryAdapter;
import com.jallavan.neww.finpaypro.pojo.MONEYHISREPORT;
import com.jallavan.neww.finpaypro.pojo.PojoMoneyTransHis;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MoneyTransferReport extends AppCompatActivity {


    /**
     * Replaced wholesale by the REPORT list of a successful response, so it holds nothing until
     * the first code "0" reply arrives.
     */
    ArrayList<MONEYHISREPORT> trahislist = new ArrayList<>();
    ImageView back;
    RecyclerView recyclerView;
    LinearLayout frameLayout;
    SwipeRefreshLayout refreshLayout;
    String token;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_money_transfer_report);
        back = (ImageView)findViewById(R.id.back);
       back.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               onBackPressed();
           }
       });

        frameLayout = (LinearLayout) findViewById(R.id.frameLayout);
         sharedPreferences = getSharedPreferences("tokenvalue",MODE_PRIVATE);
        // The token is null if none was ever saved, and it is passed to the request as is.
        token = sharedPreferences.getString("token",null);

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The history is requested once each time the activity is created.
        moneyTransHistory();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    private void moneyTransHistory() {

        // Restores the list and the plain grey background before the call, so an earlier
        // empty-state drawable does not linger over new results.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayout.setBackgroundColor(Color.parseColor("#ecebeb"));
        // Touching outside does not close the dialog, so both callbacks must dismiss it; otherwise
        // it would stay on screen.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Call<PojoMoneyTransHis> money_trans_history = Api.getClint().money_transaction_history_callback(token);
        money_trans_history.enqueue(new retrofit2.Callback<PojoMoneyTransHis>() {
            @Override
            public void onResponse(Call<PojoMoneyTransHis> call, Response<PojoMoneyTransHis> response) {


                dialog.dismiss();
                // A non-2xx response falls through with no message after the dialog is gone.
                if (response.isSuccessful()) {
                    PojoMoneyTransHis report  = response.body();
                    if (report.getERROR().equals("9")){
                        Dialogclass.authdialog(MoneyTransferReport.this,response.body().getMESSAGE(),MoneyTransferReport.this);}
                    else if (report.getERROR().equals("0")) {
                        trahislist = report.getREPORT();
                        // With code "0" and a null list, the empty-state image appears only when
                        // the message equals "No Record Availble" exactly; any other message
                        // leaves the screen unchanged.
                        if (trahislist != null) {
                            final MoneyTransferHistoryAdapter moneyTransferHistoryAdapter = new MoneyTransferHistoryAdapter(getApplicationContext(), trahislist);
                            recyclerView.setAdapter(moneyTransferHistoryAdapter);
                        } else if (report.getMESSAGE().equals("No Record Availble")) {
                            recyclerView.setVisibility(View.GONE);
                            frameLayout.setBackgroundDrawable(ContextCompat.getDrawable(MoneyTransferReport.this,R.drawable.empty_data_set));

                        }
                    } else {
                        // The Snackbar is anchored to frameLayout and shows whatever message the
                        // server sent for the unhandled code.
                        Snackbar snackbar = Snackbar.make(frameLayout, report.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<PojoMoneyTransHis> call, Throwable t) {
                dialog.dismiss();
                // Every failure, whatever the Throwable, is reported with the same fixed time-out
                // text.
                Toast.makeText(MoneyTransferReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


}
