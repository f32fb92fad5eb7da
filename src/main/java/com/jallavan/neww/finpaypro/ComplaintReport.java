/*
 * Shows the user's complaint history as a paged list that loads more rows when the user scrolls
 * near its end. onCreate binds the views, reads the token (an empty string if absent), attaches a
 * scroll listener and calls complaintHistory. complaintHistory loads the first page behind a
 * blocking progress dialog and installs a new ComplentlistAdapter over list. The scroll listener
 * then bumps page_number and calls performPaging, which appends the next page to that same list
 * and tells the existing adapter which range was inserted. isLoading, previousTotal and
 * page_number are shared between the listener and the paging callbacks. Both loads send ERROR "9"
 * to a forced-logout dialog, "0" to the data path and anything else to a Snackbar.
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
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.ComplentlistAdapter;
import com.jallavan.neww.finpaypro.model.Complentlistmenu;
import com.jallavan.neww.finpaypro.pojo.ComplentlistPojo;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplaintReport extends AppCompatActivity {

    ImageView back;
    RecyclerView recyclerView;
    String tokenvalue;
    TextView combalance;
    LinearLayout layoutvalue;
    /**
     * Starts true, so no page is requested until the first load has raised the item count above
     * previousTotal and the listener unlocks it.
     */
    boolean isLoading = true;

    /**
     * Holds the most recent request; each load overwrites it with a fresh Call.
     */
    Call<ComplentlistPojo> complaint_history;
    /**
     * Shared by both loads: complaintHistory clears it and fills it with the first page, and
     * performPaging appends to it. The adapter is built over this same list, so the range
     * notifications in performPaging match its contents.
     */
    ArrayList<Complentlistmenu> list = new ArrayList<>();
    public static String ur = "payportal.example";
    public static String app = "/App/";
    /**
     * Page index sent to the server, starting at 1; item_count is the page size requested each
     * time.
     */
    int page_number = 1;
    int item_count = 10;
    /**
     * Item count recorded when the listener last unlocked paging; the next unlock needs the count
     * to grow past it.
     */
    int previousTotal = 0;


    /**
     * Per-scroll snapshot taken from the layout manager: visible child count, total items, and
     * first visible position.
     */
    int visibleItem, totalItemCount, pastVisible;
    AVLoadingIndicatorView pagingProgress;
    LinearLayoutManager linearLayoutManager;

    /**
     * performPaging is skipped while this equals the text "null"; it starts as "scroll".
     */
    String con="scroll";
    /**
     * How many items from the end the first visible position may be before the next page is
     * requested.
     */
    int viewThrshold = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.credit_recycle);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);

        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
        tokenvalue = sharedPreferences.getString("token", "");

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
                // Only downward scrolls (positive dy) can unlock paging or trigger a load.
                if (dy > 0) { //check for scroll down
                    if (isLoading) {
                        // A successful paging response never clears isLoading itself. Paging
                        // unlocks here, once a scroll sees more items than previousTotal, and
                        // previousTotal then moves up to the new count.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // Trigger test with an example: 10 items, 5 visible, first visible position 4
                    // gives 10 - 5 = 5 <= 4 + 1 = 5, so page 2 is requested. Setting isLoading
                    // first stops further scroll events from queuing duplicate requests.
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        //End of list detected.Load more data
                        isLoading = true;
                        // The page number is advanced before the request; the failure paths
                        // decrement it so that the same page is retried.
                        page_number++;
                        if(!con.equals("null"))
                            performPaging();
                    }
                }
            }
        });
        complaintHistory();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void performPaging() {
        // The Call is built from the already incremented page_number, before the footer spinner is
        // shown.
        complaint_history = Api.getClint().complentlistdata(tokenvalue, page_number, item_count);
        recyclerView.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();

        complaint_history.enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                // A non-2xx response restores the previous page number and unlocks paging, so the
                // next qualifying scroll asks for the same page again.
                if (response.isSuccessful()) {
                    ComplentlistPojo report = response.body();
                    if (report.getERROR().equals("9")) {

                        // Same forced-logout flow as the first load: the button clears the token
                        // store, records the logout in "login_store" and opens LoginActivity.
                        final Dialog dialog = new Dialog(ComplaintReport.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences loginStore = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();

                                Intent intent = new Intent(ComplaintReport.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                        // A null REPORT adds nothing, leaving isLoading set until a later scroll
                        // sees more items.
                        if (response.body().getREPORT() != null) {
                            for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTransactionID());
                                String ComplainID = String.valueOf(response.body().getREPORT().get(i).getComplainID());
                                String MobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String Amount = String.valueOf(response.body().getREPORT().get(i).getAmount());
                                String Remark = response.body().getREPORT().get(i).getRemark();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String Massage = response.body().getREPORT().get(i).getMassage();
                                String ComplainStatus = response.body().getREPORT().get(i).getComplainStatus();

                                list.add(new Complentlistmenu(TranscationID, Amount, Date, MobileNo, Status, ComplainID, ComplainStatus, Remark, Massage));
                            }
                            // Requires complaintHistory to have installed a ComplentlistAdapter
                            // already; this reuses that adapter instead of replacing it, which
                            // keeps the scroll position.
                            ComplentlistAdapter complentlistAdapter = (ComplentlistAdapter) recyclerView.getAdapter();
                            // The insert starts at list.size() minus the number of new rows. With
                            // 10 existing rows and 10 new ones, list.size() is 20, so rows 10 to
                            // 19 are announced.
                            complentlistAdapter.notifyItemRangeInserted(list.size() - response.body().getREPORT().size(), response.body().getREPORT().size());
                        }
                    } else {
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                    }
                } else {
                    isLoading = false;
                    page_number--;
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                // Reverts the optimistic increment and unlocks paging, so the next downward scroll
                // near the end retries the same page.
                isLoading = false;
                page_number--;
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(ComplaintReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void complaintHistory() {
        // Requests page_number, which is 1 when this runs from onCreate, with the same page size
        // used for paging.
        complaint_history = Api.getClint().complentlistdata(tokenvalue, page_number, item_count);

        recyclerView.setVisibility(View.VISIBLE);
        // The plain background set here is replaced by the empty-data drawable when the server
        // reports that no record is available.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();


        complaint_history.enqueue(new Callback<ComplentlistPojo>() {
            @Override
            public void onResponse(Call<ComplentlistPojo> call, Response<ComplentlistPojo> response) {
                dialog.dismiss();
                // A non-2xx response only dismisses the progress dialog; the list and background
                // are left unchanged.
                if (response.isSuccessful()) {
                    ComplentlistPojo report = response.body();
                    if (report.getERROR().equals("9")) {

                        // This Dialog shadows the outer ProgressDialog named dialog inside this
                        // branch; the progress dialog was already dismissed above.
                        final Dialog dialog = new Dialog(ComplaintReport.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);

                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();

                                SharedPreferences loginStore = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();

                                Intent intent = new Intent(ComplaintReport.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                    } else if (report.getERROR().equals("0")) {
                         if (response.body().getREPORT() != null) {
                             // Cleared before refilling, so the list holds only this first page
                             // even if the method runs again.
                             list.clear();
                             for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                String Date = response.body().getREPORT().get(i).getDate();
                                String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTransactionID());
                                String ComplainID = String.valueOf(response.body().getREPORT().get(i).getComplainID());
                                String MobileNo = response.body().getREPORT().get(i).getMobileNo();
                                String Amount = String.valueOf(response.body().getREPORT().get(i).getAmount());
                                String Remark = response.body().getREPORT().get(i).getRemark();
                                String Status = response.body().getREPORT().get(i).getStatus();
                                String Massage = response.body().getREPORT().get(i).getMassage();
                                String ComplainStatus = response.body().getREPORT().get(i).getComplainStatus();

                                list.add(new Complentlistmenu(TranscationID, Amount, Date, MobileNo, Status, ComplainID, ComplainStatus, Remark, Massage));
                            }
                            // A new adapter is bound to the activity context and the shared list;
                            // performPaging later casts and reuses this instance.
                            ComplentlistAdapter complentlistAdapter = new ComplentlistAdapter(ComplaintReport.this, list);
                            recyclerView.setAdapter(complentlistAdapter);
                            complentlistAdapter.notifyDataSetChanged();
                        } else {
                            // The empty state appears only when REPORT is null and the message
                            // matches this exact text; any other message leaves the view as it is.
                            if (report.getMESSAGE().equals("No Record Availble")) {
                                recyclerView.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(ComplaintReport.this, R.drawable.empty_data_set));
                            }
                        }
                    } else
                        Snackbar.make(layoutvalue, report.getMESSAGE(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ComplentlistPojo> call, Throwable t) {
                dialog.dismiss();
                // Unlike the paging failure, page_number and isLoading are left unchanged here,
                // because this load did not advance them.
                Toast.makeText(ComplaintReport.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });


    }
}
