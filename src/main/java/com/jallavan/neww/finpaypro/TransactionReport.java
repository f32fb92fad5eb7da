/*
 * Shows the signed-in user's transaction history as a paged list fetched through
 * `Api.getClint().transectiondata` with a token read from shared preferences. `onCreate` wires the
 * `RecyclerView` and a scroll listener, then calls `transactionHistory` to load page 1 behind a
 * blocking progress dialog and install a new adapter. Later downward scrolls near the end call
 * `performPaging`, which appends further pages to the same `list` and notifies the existing
 * adapter, so it relies on that adapter having been set first. Both loaders share `list`,
 * `page_number` and `isLoading`, and treat `ERROR` "9" as an auth failure that forces a logout,
 * "0" as success, and anything else as a message to show.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.TransectionAdapter;
import com.jallavan.neww.finpaypro.model.Transection;
import com.jallavan.neww.finpaypro.pojo.TransectionPojo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionReport extends AppCompatActivity {


    ImageView back;
    LinearLayoutManager linearLayoutManager;
    /**
     * Starts true so the first downward scroll does not fetch until the item count has grown past
     * `previousTotal`, i.e. until page 1 is on screen.
     */
    boolean isLoading = true;
    int visibleItem, totalItemCount, pastVisible;
    /**
     * Incremented before each paging request and decremented when that request fails, so the next
     * scroll retries the same page.
     */
    int page_number = 1;
    String tokenvalue;
    Call<TransectionPojo> transaction_history;
    RecyclerView recyclerView;
    AVLoadingIndicatorView pagingProgress;
    /**
     * Single backing list for the adapter: `transactionHistory` clears and refills it,
     * `performPaging` only appends to it.
     */
    ArrayList<Transection> list = new ArrayList<>();
    /**
     * Page size sent with every request.
     */
    int item_count = 10;
    /**
     * `previousTotal` is the item count seen when the last load finished; `viewThrshold` is how
     * many rows before the end a new page is requested.
     */
    int previousTotal = 0;
    int viewThrshold = 1;
    LinearLayout layoutvalue;
    /**
     * Paging in `onScrolled` proceeds only while this is not the text "null"; the shown code only
     * assigns "scroll".
     */
    String con = "scroll";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_report);

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        // Falls back to an empty token when none has been stored.
        tokenvalue = prefs.getString("token", "");

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItem = linearLayoutManager.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                pastVisible = linearLayoutManager.findFirstVisibleItemPosition();


                // Only downward scrolls can trigger paging.
                if (dy > 0) {

                    // A load counts as finished once the adapter holds more items than before; the
                    // new total becomes the baseline for the next page.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Example: with 10 rows, 6 visible and the threshold 1, 10 - 6 = 4 <=
                    // `pastVisible` + 1 once the first visible position reaches 3, so page 2 is
                    // requested and `isLoading` blocks repeats until the count rises past 10.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        isLoading = true;
                        page_number++;
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }


            }
        });


        // Loads page 1 with the current `page_number` after the listener is attached.
        transactionHistory();

        //-------------back button-----------//

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Requests `page_number` with an inline spinner instead of a blocking dialog, and appends the
     * returned rows to `list`.
     */
    public void performPaging() {

        transaction_history = Api.getClint().transectiondata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);

        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        transaction_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    TransectionPojo report = response.body();

                    // Auth error: a non-cancelable dialog shows the server message, and its OK
                    // button clears the stored token, records "logout_success" in `login_store`,
                    // opens `LoginActivity` and finishes this screen.
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(TransactionReport.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences loginStore = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(TransactionReport.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        // Stretches the shown dialog to full screen width while its height wraps
                        // its content.
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {

                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                // The ID goes through `String.valueOf` so it becomes text whatever
                                // type the getter returns.
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();

                                // The constructor takes the fields in this order (ID, type,
                                // opening, closing, credit, debit, date), which differs from the
                                // order they are read above.
                                list.add(new Transection(TranscationID, Type, OpneningBalance, ClosingAmount, CreditAmount, DebitAmount, Date));
                            }

                            // Reuses the adapter installed by `transactionHistory`; it is never
                            // created here.
                            TransectionAdapter transectionAdapter = (TransectionAdapter) recyclerView.getAdapter();
                            // Example: with 10 rows already shown and 10 new rows, the list size
                            // is 20, so the insert starts at 20 - 10 = 10 with count 10.
                            transectionAdapter.notifyItemRangeInserted(list.size() - response.body().getREPORT().size(), response.body().getREPORT().size());
                        }
                    } else {
                        // Any other error code shows the server's message without changing the
                        // paging state.
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();

                    }

                } else {
                    // On an HTTP failure, paging is re-enabled and the page is rolled back so the
                    // next scroll asks for it again.
                    isLoading = false;
                    page_number--;
                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // Network failure is handled like an HTTP failure: reset `isLoading`, roll back
                // the page, hide the spinner.
                isLoading = false;
                page_number--;
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
               Toast.makeText(TransactionReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });
    }


    // ---------------------Transaction History-----------------//

    private void transactionHistory() {

        // First-page load: it uses the same request as paging but blocks the screen with a
        // progress dialog and replaces the list and adapter.
        transaction_history = Api.getClint().transectiondata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);

        // Plain grey background for a normal list; the empty-result branch swaps it for a
        // drawable.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));

        // Declared final so the callback can dismiss it.
        final ProgressDialog dialog = new ProgressDialog(TransactionReport.this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        transaction_history.enqueue(new Callback<TransectionPojo>() {
            @Override
            public void onResponse(Call<TransectionPojo> call, Response<TransectionPojo> response) {
                // This runs before the local auth `Dialog` named `dialog` is declared below, so it
                // dismisses the progress dialog.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    TransectionPojo report = response.body();

                    // Same forced-logout flow as in `performPaging`.
                    if (report.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(TransactionReport.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences prefs = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences loginStore = getSharedPreferences("login_store", MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(TransactionReport.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        if (response.body().getREPORT() != null) {
                            // Cleared first so a reload never keeps rows from an earlier result.
                            list.clear();
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                String OpneningBalance = response.body().getREPORT().get(i).getOpneningBalance();
                                String CreditAmount = response.body().getREPORT().get(i).getCreditAmount();
                                String DebitAmount = response.body().getREPORT().get(i).getDebitAmount();
                                String ClosingAmount = response.body().getREPORT().get(i).getClosingAmount();
                                String Type = response.body().getREPORT().get(i).getType();

                                list.add(new Transection(TranscationID, Type, OpneningBalance, ClosingAmount, CreditAmount, DebitAmount, Date));
                            }

                            // A fresh adapter wraps the shared `list`; `performPaging` later
                            // fetches it back with `getAdapter`.
                            TransectionAdapter transectionAdapter = new TransectionAdapter(TransactionReport.this, list);
                            recyclerView.setAdapter(transectionAdapter);
                            transectionAdapter.notifyDataSetChanged();
                        } else {

                            // Only this exact message text hides the list and shows the empty-data
                            // image; any other message with no report leaves the screen as is.
                            if (report.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(TransactionReport.this, R.drawable.empty_data_set));
                            }

                        }
                    } else {

                        // Any other error code surfaces the server message.
                        Snackbar.make(layoutvalue,report.getMESSAGE(),Snackbar.LENGTH_LONG).show();

                    }

                }
            }

            @Override
            public void onFailure(Call<TransectionPojo> call, Throwable t) {
                // `page_number` is not touched here because no paging step was taken.
                dialog.dismiss();
                Toast.makeText(TransactionReport.this, "Connection Time OUT!",Toast.LENGTH_LONG).show();

            }
        });
    }
}
