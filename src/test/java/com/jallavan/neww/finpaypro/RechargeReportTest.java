/*
 * Robolectric tests of the recharge report. Recharges are first put into the store for accounts; a
 * user then logs in, and the report lists that account's recharges newest first. It shows ten at a
 * time and loads the next page when the list is scrolled to its end. A search by mobile number or
 * a range from the date range picker narrows the list, and picking All again restarts paging. A
 * failed page loads on the next scroll, and an expired token brings an error dialog that leads
 * back to login and clears the token.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class RechargeReportTest extends ReportTestBase {

    /**
     * The title goes in the "title" extra. setup() runs the screen through to resumed, so the
     * first page request is already under way.
     */
    private Recharge_Report open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Recharge_Report.class).putExtra("title", "Recharge Report");
        return Robolectric.buildActivity(Recharge_Report.class, intent).setup().get();
    }

    @Test
    public void listsTheAccountsRechargesNewestFirstPageByPageAsTheListScrolls() {
        List<String> numbers = new ArrayList<>();
        // add(0, ...) keeps numbers newest first. After the loop, index 0 is 9810000021 (i = 11)
        // and index 11 is 9810000010, the order the report should show.
        for (int i = 0; i < 12; i++) {
            numbers.add(0, "98100000" + (10 + i));
            recharge(RETAILER, numbers.get(0), "Success", 10 + i, 0);
        }
        // The distributor's recharge must stay out of the retailer's report, which is why twelve
        // rows are expected and not thirteen.
        recharge(DISTRIBUTOR, "9810099999", "Success", 50, 0);
        loginAs(RETAILER);

        RecyclerView list = open().findViewById(R.id.recycleview);
        // The first page has ten rows; scrolling to the end brings the last two, twelve in all.
        waitFor(() -> count(list) == 10);
        assertEquals(numbers.subList(0, 10), rows(list, R.id.mobilenumber2));

        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
        assertEquals(numbers, rows(list, R.id.mobilenumber2));
    }

    @Test
    public void searchingByMobileOrPickingDatesShowsOnlyThoseRecharges() {
        recharge(RETAILER, "9810000001", "Success", 10, 0);
        recharge(RETAILER, "9810000002", "Failed", 20, 3);
        // Only the recharge given a last argument of 3 is expected back from the five-to-two days
        // ago range picked below.
        recharge(RETAILER, "9810000001", "Success", 30, 10);
        loginAs(RETAILER);
        Recharge_Report activity = open();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 3);

        activity.findViewById(R.id.radiosearch).performClick();
        EditText number = activity.findViewById(R.id.searchNumber);
        number.setText("9810000001");
        // An ACTION_UP at x = getRight() touches the field's right end, which runs the search.
        // Both 9810000001 recharges come back, with amounts 10 and 30.
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.getRight(), 1, 0));
        waitFor(() -> count(list) == 2);
        assertEquals(Arrays.asList("₹10.00", "₹30.00"), rows(list, R.id.amount));

        number.setText("");
        activity.findViewById(R.id.radiodate).performClick();
        // The picker is a fragment. Running pending transactions makes it and its dialog exist
        // before they are looked up.
        activity.getFragmentManager().executePendingTransactions();
        SmoothDateRangePickerFragment picker = (SmoothDateRangePickerFragment) activity.getFragmentManager().findFragmentByTag("smoothDateRangePicker");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        // Inside the dialog's custom view, the first child holds the two DatePickers: child 1 is
        // the start date and child 3 is the end date.
        ViewGroup dates = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        Calendar from = Calendar.getInstance(), to = Calendar.getInstance();
        from.add(Calendar.DATE, -5);
        to.add(Calendar.DATE, -2);
        ((DatePicker) dates.getChildAt(1)).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DATE));
        ((DatePicker) dates.getChildAt(3)).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DATE));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(list) == 1);
        assertEquals(Collections.singletonList("9810000002"), rows(list, R.id.mobilenumber2));
    }

    @Test
    public void anExpiredSessionShowsTheDialogWhoseButtonGoesBackToLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // The report request goes out with the token "expired", which the server answers as an
        // expired session.
        context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        Recharge_Report activity = open();
        // Any ProgressDialog is passed over, so the wait stops at the error dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please login again", ((android.widget.TextView) dialog.findViewById(R.id.error)).getText().toString());
        dialog.findViewById(R.id.error_button).performClick();
        started(activity, LoginActivity.class);
        // Going back to login also removes the stored token.
        assertNull(context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void pickingAllAgainAfterASearchPagesFromTheStart() {
        for (int i = 0; i < 12; i++) {
            recharge(RETAILER, "98100000" + (10 + i), "Success", 10 + i, 0);
        }
        loginAs(RETAILER);
        Recharge_Report activity = open();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 10);
        scrollToEnd(list);
        waitFor(() -> count(list) == 12);

        activity.findViewById(R.id.radiosearch).performClick();
        EditText number = activity.findViewById(R.id.searchNumber);
        number.setText("9810000010");
        number.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, number.getRight(), 1, 0));
        waitFor(() -> count(list) == 1);

        // All restarts paging: the first ten show again with 9810000021 on top, and one scroll
        // brings the last two.
        activity.findViewById(R.id.radioall).performClick();
        waitFor(() -> count(list) == 10);
        assertEquals("9810000021", rows(list, R.id.mobilenumber2).get(0));
        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
    }

    @Test
    public void aPageThatFailedLoadsWhenTheListIsScrolledAgain() {
        for (int i = 0; i < 12; i++) {
            recharge(RETAILER, "98100000" + (10 + i), "Success", 10 + i, 0);
        }
        loginAs(RETAILER);
        RecyclerView list = open().findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 10);
        // The failure is registered with 0 rather than the 500 used elsewhere, and the report
        // reacts with the "Connection Time OUT!" toast.
        server.failing.put("RechargeReport", 0);
        scrollToEnd(list);
        waitFor(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));
        server.failing.remove("RechargeReport");
        // Scrolling back a little makes the next scrollToEnd a fresh move to the end, which asks
        // for the failed page again. Its oldest row, 9810000010, ends up last, at index 11.
        list.scrollBy(0, -100);
        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
        assertEquals("9810000010", rows(list, R.id.mobilenumber2).get(11));
    }
}
