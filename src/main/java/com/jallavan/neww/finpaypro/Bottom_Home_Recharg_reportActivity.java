/*
 * Lists today's recharge transactions for one status. onCreate formats today's date and passes it
 * as both start and end date to ststusdata, together with the static status filter the caller set;
 * ststusdata rebuilds rechargreportmenus and attaches a new RechargreportAdapter. A scroll
 * listener then watches the list and, near its end, raises page_number and calls performPaging,
 * which fetches that page by token, page and page size and hands it to the adapter. Both request
 * paths share rechargeReportCall, rechargreportmenus and the adapter, and both treat ERROR "9" as
 * a rejected session. The con flag gates paging: while it equals "null", the listener does not
 * call performPaging.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.RechargreportAdapter;
import com.jallavan.neww.finpaypro.pojo.REPORT;
import com.jallavan.neww.finpaypro.pojo.RechargReportPojo;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class Bottom_Home_Recharg_reportActivity extends AppCompatActivity {
ImageView back;
LinearLayout layoutvalue;

RechargreportAdapter rechargreportAdapter;
/**
 * The filter sent with the status report request. Callers assign it before starting this activity,
 * because onCreate reads it once; being static, it keeps its last value across launches.
 */
public static String status="";
String tokenvalue;
/**
 * Formats dates as two-digit month, two-digit day and four-digit year separated by slashes, which
 * is the form sent as the from and to dates.
 */
SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
RecyclerView recycleview;
ArrayList<REPORT> rechargreportmenus= new ArrayList<>();
String thisDate;
int pastVisible;
/**
 * Starts true, so the first downward scroll only records the current item count in previousTotal
 * before any page can be requested.
 */
boolean isLoading = true;
int visibleItem,totalItemCount;
public static TextView title;
/**
 * Page index for performPaging. The initial ststusdata load counts as page 1, so the first paging
 * request asks for page 2.
 */
int page_number=1;
/**
 * Page size sent with every paging request.
 */
int item_count=10;
int previousTotal=0;
String title_Name;
/**
 * How many rows short of the end the list may be when the next page is requested.
 */
int viewThrshold =1;
Call<RechargReportPojo> rechargeReportCall;
LinearLayoutManager linearLayoutManager;
AVLoadingIndicatorView pagingProgress;
TextView amount,textAmount;
/**
 * Paging is allowed only while this is not the string "null", and ststusdata sets it to "null".
 */
String con="scroll";


@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom__home__recharg_report);
        pagingProgress=findViewById(R.id.pagingprogress);
        layoutvalue=findViewById(R.id.layoutvalue);
        title=findViewById(R.id.title);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        back=findViewById(R.id.back);
        recycleview=findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A GridLayoutManager with one span lays rows out as a single-column list. It is held
        // through its LinearLayoutManager supertype, which provides findFirstVisibleItemPosition.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(),1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences tokenPrefs=getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        // A missing token gives "", which is still sent with each request.
        tokenvalue = tokenPrefs.getString("token", "");
        Date todayDate =new Date();
        // Today's date is both the from and the to bound, so only today's transactions are
        // requested.
        thisDate = currentDate.format(todayDate);
        back.setOnClickListener(new View.OnClickListener() {
        @Override
public void onClick(View v) {
        onBackPressed();
        }
        });
        // Requires a "title" extra: started without any extras, getExtras() returns null and this
        // line throws.
        title_Name=getIntent().getExtras().getString("title");
        title.setText(title_Name);
        recycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

                // Only downward scrolling can trigger a load, so upward scrolls and layout passes
                // with dy 0 are ignored.
                if (dy > 0) //check for scroll down
                {
                    // isLoading is cleared only when the adapter has more items than at the last
                    // check, so a load that adds nothing keeps further requests blocked.
                    if (isLoading) {
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // load the next page once the end of the list comes near
                    if (!isLoading && (totalItemCount - visibleItem) <= (pastVisible + viewThrshold)) {
                        // With 10 items, 5 on screen and the first visible at position 4, 10 - 5 =
                        // 5 is not more than 4 + 1 = 5, so the next page is requested. isLoading
                        // then blocks further requests until the item count grows.
                        isLoading = true;
                        page_number++;
                        if(!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });
        ststusdata(tokenvalue,status,thisDate,thisDate);
    }
        public void performPaging() {
            // Unlike ststusdata, this request carries only the token, page and page size, with no
            // status or dates.
            rechargeReportCall = Api.getClint().rechargreportdata(tokenvalue,page_number,item_count);
            recycleview.setVisibility(View.VISIBLE);
            pagingProgress.setVisibility(View.VISIBLE);
            pagingProgress.show();
            rechargeReportCall.enqueue(new retrofit2.Callback<RechargReportPojo>() {
                @Override
                public void onResponse(final Call<RechargReportPojo> call, final Response<RechargReportPojo> response) {
                    // The paging spinner is hidden before the reply is examined, so no outcome
                    // leaves it visible.
                    pagingProgress.hide(); pagingProgress.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        final RechargReportPojo report = response.body();
                        // ERROR "9" means the session is rejected. A non-cancellable dialog shows
                        // the server message, and its OK button is the only way to close it.
                        if (report.getERROR().equals("9")) {
                            final Dialog dialog = new Dialog(Bottom_Home_Recharg_reportActivity.this);
                            dialog.setContentView(R.layout.auth_error);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            TextView mess = dialog.findViewById(R.id.error);
                            Button ok = dialog.findViewById(R.id.error_button);
                            mess.setText(response.body().getMESSAGE().toString());
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    SharedPreferences sharedPreferences = getSharedPreferences("tokenvalue", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    // Clearing the whole "tokenvalue" file removes the saved
                                    // token, so later screens read "" as the token.
                                    editor.clear();
                                    editor.apply();
                                    editor.commit();

                                    SharedPreferences loginStore = getSharedPreferences("login_store", MODE_PRIVATE);
                                    SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                    // The "logout_success" marker under "value" in "login_store"
                                    // is written before the login screen opens.
                                    loginStoreEditor.putString("value", "logout_success");
                                    loginStoreEditor.commit();

                                    Intent intent = new Intent(Bottom_Home_Recharg_reportActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    // finish() removes this report from the back stack, so
                                    // pressing back from the login screen does not return here.
                                    finish();
                                }
                            });
                            dialog.show();
                            // Setting the window size after show() makes the dialog span the
                            // screen width.
                            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        } else if (report.getERROR().equals("0")) {
                            // The field is replaced by this page's list rather than appended to,
                            // and loadData receives only the new page.
                            rechargreportmenus = report.getREPORT();
                            if (rechargreportmenus != null) {
                                String amount=rechargreportmenus.get(0).getAmount();
                                rechargreportAdapter.loadData(rechargreportmenus);
                            }
                        } else {
                            // Any other code shows the server message in a Snackbar anchored to
                            // layoutvalue.
                            Snackbar snackbar = Snackbar.make(layoutvalue, report.getMESSAGE(),Snackbar.LENGTH_LONG);
                            snackbar.show();
                        }
                    }
                }
                @Override
                public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                    pagingProgress.setVisibility(View.GONE); pagingProgress.hide();
                    // Every transport failure is reported as a connection timeout.
                    Toast.makeText(Bottom_Home_Recharg_reportActivity.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
                }
            });
        }
        private void  ststusdata(final String tokenid, String status, final String Formdate, final String todate){
            // From here on, the scroll listener no longer calls performPaging.
            con = "null";
            final ProgressDialog dialog=Dialogclass.dialog(Bottom_Home_Recharg_reportActivity.this);
            dialog.show();
            // The status filter is sent with the date pair as from and to bounds.
            rechargeReportCall = Api.getClint().successrechargreport(tokenid,status,Formdate,todate);
            rechargeReportCall.enqueue(new retrofit2.Callback<RechargReportPojo>() {
                @Override
                public void onResponse(final Call<RechargReportPojo> call, final Response<RechargReportPojo> response) {
                    dialog.dismiss();
                    // A null body, as from an unsuccessful HTTP reply, only dismisses the dialog.
                    if (response.body() != null) {
                        if (response.body().getERROR().equals("0")) {
                            // Clearing first keeps a repeated load from duplicating rows.
                            rechargreportmenus.clear();
                            // This exact message, compared ignoring case, marks an empty result:
                            // the list is hidden and an empty-data drawable fills the background.
                            if (response.body().getMESSAGE().equalsIgnoreCase("No Record Availble")) {
                                recycleview.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Bottom_Home_Recharg_reportActivity.this, R.drawable.empty_data_set));
                            } else {
                                for (int i = 0; i < response.body().getREPORT().size(); i++) {
                                    String Date = response.body().getREPORT().get(i).getDate();
                                    // The transaction and operator ids are converted to strings
                                    // for the REPORT constructor, while the recharge id stays an
                                    // int.
                                    String TranscationID = String.valueOf(response.body().getREPORT().get(i).getTranscationID());
                                    String ammount = response.body().getREPORT().get(i).getAmount();
                                    String optype = response.body().getREPORT().get(i).getOperator();
                                    String mobilenumber = response.body().getREPORT().get(i).getMobileNO();
                                    String satus = response.body().getREPORT().get(i).getStatus();
                                    String mediam = response.body().getREPORT().get(i).getMedium();
                                    int rechargid = response.body().getREPORT().get(i).getRechargeID();
                                    String opretoroid = String.valueOf(response.body().getREPORT().get(i).getOrignalOperatorId());
                                    REPORT report = new REPORT(Date, TranscationID, mobilenumber, rechargid, opretoroid, optype, ammount, satus, mediam);
                                    rechargreportmenus.add(report);
                                }
                                // Each full load creates a new adapter that replaces any earlier
                                // one. performPaging later calls loadData on this instance.
                                rechargreportAdapter = new RechargreportAdapter(Bottom_Home_Recharg_reportActivity.this, rechargreportmenus);
                                recycleview.setAdapter(rechargreportAdapter);
                                rechargreportAdapter.notifyDataSetChanged();
                            }

                        } else if (response.body().getERROR().equals("9")) {
                            Dialogclass.authdialog(Bottom_Home_Recharg_reportActivity.this, response.body().getMESSAGE(), Bottom_Home_Recharg_reportActivity.this);


                        } else {
                            // Any other code shows the server message as a short toast.
                            Toast.makeText(Bottom_Home_Recharg_reportActivity.this, response.body().getMESSAGE(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                @Override
                public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                    // A failure only closes the dialog and leaves the list as it was.
                    dialog.dismiss();

                }
            });
        }


    }
