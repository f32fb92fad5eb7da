/*
 * Shows the user's recharge history from the server, sending the token stored in preferences with
 * each request, and offers three modes: all records, search by number, and search by number within
 * a date range. Each mode puts a new Retrofit call into the shared recharge_history field and then
 * calls rechargeHistory, which blocks with a progress dialog and installs a new adapter. In "all"
 * mode, scrolling near the end raises page_number, and performPaging appends that page to the same
 * adapter. The con field controls paging: "scroll" allows it, and both searches set "null" to stop
 * it. A server ERROR of "9" in either callback opens a dialog whose button clears the saved token,
 * marks the login store as logged out and returns to LoginActivity.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.FragmentManager;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jallavan.neww.finpaypro.Adapters.RechargreportAdapter;
import com.jallavan.neww.finpaypro.pojo.REPORT;
import com.jallavan.neww.finpaypro.pojo.RechargReportPojo;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Recharge_Report extends AppCompatActivity {
    /**
     * Static, so it always refers to the header view of the most recently created instance of this
     * screen.
     */
    public static TextView title;
    TextView amount, from, to;
    public static String status = "";
    /**
     * Amount of the first record in the latest list received by either callback.
     */
    static String last_recharge;
    String endDate, startDate, number, title_Name, thisDate, tokenvalue;
    RadioButton allradio, searchradio, dateradio;
    AVLoadingIndicatorView pagingProgress;
    LinearLayout textLayout, serchdata, layoutvalue;
    /**
     * Pages are 1-based, and each paged request asks for item_count (10) rows.
     */
    int page_number = 1, item_count = 10;
    EditText searchNumber;
    String token;
    TextView textAmount;
    ImageView back;
    /**
     * Each request object is enqueued once, so every mode and every page builds a new call here
     * before enqueuing it.
     */
    Call<RechargReportPojo> recharge_history;


    RechargreportAdapter rechargeHistoryAdapter;
    ArrayList<REPORT> list = new ArrayList<>();
    RecyclerView recycleview;
    /**
     * Scroll-paging state: isLoading starts true so that the first scroll showing more than
     * previousTotal (0) items clears it, and previousTotal holds the item count seen when the last
     * page arrived.
     */
    boolean isLoading = true;
    int totalItemCount, visibleItem, pastVisible, previousTotal = 0, viewThrshold = 1;
    /**
     * "scroll" lets onScrolled fetch further pages; "null" blocks paging while search results are
     * shown.
     */
    String con = "scroll";
    SimpleDateFormat currentDate = new SimpleDateFormat("MM/dd/yyyy");
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge__report);
        title = (TextView) findViewById(R.id.title);
        searchNumber = (EditText) findViewById(R.id.searchNumber);
        allradio = (RadioButton) findViewById(R.id.radioall);
        searchradio = (RadioButton) findViewById(R.id.radiosearch);
        dateradio = (RadioButton) findViewById(R.id.radiodate);
        textLayout = (LinearLayout) findViewById(R.id.text_layout);
        from = (TextView) findViewById(R.id.from_text);
        to = (TextView) findViewById(R.id.to_text);
        serchdata = (LinearLayout) findViewById(R.id.serchdata);
        pagingProgress = (AVLoadingIndicatorView) findViewById(R.id.pagingprogress);
        layoutvalue = (LinearLayout) findViewById(R.id.layoutvalue);
        pagingProgress.setIndicator("LineSpinFadeLoaderIndicator");
        searchNumber.setVisibility(View.GONE);
        back = (ImageView) findViewById(R.id.back);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        // A one-column GridLayoutManager lays items out as a vertical list, and because it is a
        // LinearLayoutManager it can provide findFirstVisibleItemPosition to the scroll listener.
        linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setItemAnimator(new DefaultItemAnimator());

        // The token defaults to an empty string when none is saved, and it is sent with every
        // report request.
        SharedPreferences value = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
        tokenvalue = value.getString("token", "");

        Date todayDate = new Date();
        thisDate = currentDate.format(todayDate);
        // Makes a tap on the search box's right-hand drawable act as the search button for both
        // the number search and the date search.
        searchNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // drawable.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The tap counts only when its X position lies within the last drawable-width
                    // of the field.
                    if (event.getRawX() >= (searchNumber.getRight() - searchNumber.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (searchradio.isChecked()) {
                            // Search results are not paged, so this turns scroll paging off.
                            con = "null";
                            // If the box is empty, a snackbar appears and no request is sent.
                            if (searchNumber.getText().toString().equals("")) {
                                final Snackbar snackbar = Snackbar.make(layoutvalue, "Enter a valid number!", Snackbar.LENGTH_LONG);
                                snackbar.show();
                            } else {
                                number = searchNumber.getText().toString();
                                recharge_history = Api.getClint().search_recharge_callback(tokenvalue, number);
                                rechargeHistory();

                            }
                        } else if (dateradio.isChecked()) {
                            // Runs the date search again with the current text and the range last
                            // chosen in the picker.
                            number = searchNumber.getText().toString();
                            recharge_history = Api.getClint().search_recharge_date_callback(tokenvalue, number, startDate, endDate);
                            rechargeHistory();
                        }
                        // Consumes the release on the drawable; any other touch returns false so
                        // the EditText handles it normally.
                        return true;
                    }
                }
                return false;
            }

        });
        // Loads page 1 at startup only if the layout starts with the "all" radio checked.
        if (allradio.isChecked()) {
            recharge_history = Api.getClint().rechargreportdata(tokenvalue, page_number, item_count);
            rechargeHistory();
        }

        allradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets page_number and previousTotal back to their starting values so paging
                // restarts from page 1 against the new adapter that rechargeHistory creates.
                if (allradio.isChecked()) {
                    con = "scroll";
                    page_number = 1;
                    previousTotal = 0;
                    recharge_history = Api.getClint().rechargreportdata(tokenvalue, page_number, item_count);
                    rechargeHistory();

                }

            }
        });
        searchradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows the input and hides the date labels; the search itself starts from
                // the drawable tap.
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
            }
        });
        dateradio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchNumber.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
                // Opens the range picker at once; a request is made only after a range is chosen.
                SmoothDateRangePickerFragment smoothDateRangePickerFragment = SmoothDateRangePickerFragment.newInstance(
                        new SmoothDateRangePickerFragment.OnDateRangeSetListener() {
                            @Override
                            public void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
                                // The picker gives 0-based months, hence the +1: monthStart 0 and
                                // dayStart 7 give "1/7/" followed by the year, without zero
                                // padding.
                                startDate = String.valueOf(monthStart + 1) + "/" + String.valueOf(dayStart) + "/" + String.valueOf(yearStart);
                                endDate = String.valueOf(monthEnd + 1) + "/" + String.valueOf(dayEnd) + "/" + String.valueOf(yearEnd);
                                // The number may be empty here; unlike the drawable tap, this path
                                // does not check it.
                                number = searchNumber.getText().toString();
                                recharge_history = Api.getClint().search_recharge_date_callback(tokenvalue, number, startDate, endDate);
                                from.setText(startDate);
                                to.setText(endDate);
                                textLayout.setVisibility(View.VISIBLE);
                                rechargeHistory();
                                con = "null";
                            }
                        });
                // Today is the latest date that can be picked.
                smoothDateRangePickerFragment.setMaxDate(Calendar.getInstance());
                // getFragmentManager returns the framework FragmentManager that the picker's show
                // method takes.
                FragmentManager fm = Recharge_Report.this.getFragmentManager();
                smoothDateRangePickerFragment.show(fm, "smoothDateRangePicker");

            }
        });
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
                // Only downward scrolls can start a page load.
                if (dy > 0) {
                    if (isLoading) {
                        // When the item count grows past previousTotal, the previous page has
                        // arrived, so loading is cleared and the new count is stored.
                        if (totalItemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalItemCount;
                        }
                    }
                    // With 10 items, 7 on screen and the first visible at position 2, 10-7=3 is
                    // not more than 2+1=3, so the next page is requested.
                    if (!isLoading && (totalItemCount - visibleItem) <= ((pastVisible + viewThrshold))) {
                        isLoading = true;
                        //Do Pagination Stuff.
                        page_number++;
                        // page_number has already gone up even when paging is off; a click on the
                        // "all" radio resets it to 1.
                        if (!con.equals("null")) {
                            performPaging();
                        }
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The launching intent must carry extras that include "title".
        title_Name = getIntent().getExtras().getString("title");
        title.setText(title_Name);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Fetches page page_number of the full report and appends it with loadData, so it depends on
     * rechargeHistory having created rechargeHistoryAdapter first. On a non-2xx reply or a network
     * failure, it clears isLoading and lowers page_number, so the next scroll near the end asks
     * for the same page again.
     */
    public void performPaging() {
        recharge_history = Api.getClint().rechargreportdata(tokenvalue, page_number, item_count);
        recycleview.setVisibility(View.VISIBLE);
        pagingProgress.setVisibility(View.VISIBLE);
        pagingProgress.show();
        recharge_history.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                pagingProgress.hide();
                pagingProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    RechargReportPojo rechargeHistorymodel = response.body();
                    // The code assumes a successful response always has a body and an ERROR value.
                    if (rechargeHistorymodel.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(Recharge_Report.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences prefs = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences loginStore = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                // Marks the login store as logged out before opening the login
                                // screen; finish removes this screen from the back stack.
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    } else if (rechargeHistorymodel.getERROR().equals("0")) {
                        // list now holds only this page, and only these rows are passed to
                        // loadData.
                        list = rechargeHistorymodel.getREPORT();
                        if (list != null) {
                            last_recharge = list.get(0).getAmount();
                            rechargeHistoryAdapter.loadData(list);
                        }
                    } else {
                        // Any ERROR other than "0" or "9" shows the server's message.
                        final Snackbar snackbar = Snackbar.make(layoutvalue, rechargeHistorymodel.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                } else {
                    isLoading = false;
                    page_number--;
                }
            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                isLoading = false;
                page_number--;
                pagingProgress.setVisibility(View.GONE);
                pagingProgress.hide();
                Toast.makeText(Recharge_Report.this, "Connection Time OUT!", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Enqueues whatever call is in recharge_history and blocks the screen with a progress dialog
     * until it returns. With ERROR "0" and a list, it builds a new adapter, which drops earlier
     * rows and paged data. A non-2xx reply only closes the dialog.
     */
    private void rechargeHistory() {
        recycleview.setVisibility(View.VISIBLE);
        // Resets the background because an empty result replaces it with a drawable.
        layoutvalue.setBackgroundColor(Color.parseColor("#ecebeb"));
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        recharge_history.enqueue(new Callback<RechargReportPojo>() {
            @Override
            public void onResponse(Call<RechargReportPojo> call, Response<RechargReportPojo> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    RechargReportPojo rechargeHistorymodel = response.body();
                    if (rechargeHistorymodel.getERROR().equals("9")) {
                        final Dialog dialog = new Dialog(Recharge_Report.this);
                        dialog.setContentView(R.layout.auth_error);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        TextView mess = (TextView) dialog.findViewById(R.id.error);
                        Button ok = (Button) dialog.findViewById(R.id.error_button);
                        mess.setText(response.body().getMESSAGE().toString());
                        ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SharedPreferences prefs = getSharedPreferences("tokenvalue", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.clear();
                                editor.apply();
                                editor.commit();
                                SharedPreferences loginStore = getSharedPreferences("login_store", Context.MODE_PRIVATE);
                                SharedPreferences.Editor loginStoreEditor = loginStore.edit();
                                loginStoreEditor.putString("value", "logout_success");
                                loginStoreEditor.commit();
                                Intent intent = new Intent(Recharge_Report.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        dialog.show();
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    } else if (rechargeHistorymodel.getERROR().equals("0")) {
                        list = rechargeHistorymodel.getREPORT();
                        if (list != null) {
                            last_recharge = list.get(0).getAmount();
                            // A new adapter is made on each load, so later pages from
                            // performPaging are added to this one.
                            rechargeHistoryAdapter = new RechargreportAdapter(Recharge_Report.this, list);
                            rechargeHistoryAdapter.notifyDataSetChanged();

                            recycleview.setAdapter(rechargeHistoryAdapter);
                        } else {
                            // Only this exact message switches to the empty-state drawable; any
                            // other null list leaves the previous rows on screen.
                            if (rechargeHistorymodel.getMESSAGE().equals("No Record Availble")) {
                                recycleview.setVisibility(View.GONE);
                                layoutvalue.setBackgroundDrawable(ContextCompat.getDrawable(Recharge_Report.this, R.drawable.empty_data_set));
                            }
                        }
                    } else {
                        final Snackbar snackbar = Snackbar.make(layoutvalue, rechargeHistorymodel.getMESSAGE(), Snackbar.LENGTH_LONG);
                        snackbar.show();
                    }

                }

            }

            @Override
            public void onFailure(Call<RechargReportPojo> call, Throwable t) {
                progressDialog.dismiss();
                // Shows the throwable's string form to the user.
                Toast.makeText(Recharge_Report.this, String.valueOf(t), Toast.LENGTH_LONG).show();
            }
        });
    }
}
