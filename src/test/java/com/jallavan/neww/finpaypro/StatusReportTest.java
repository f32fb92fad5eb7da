/*
 * Checks the recharge report opened from the home tiles, which lists the logged-in user's
 * recharges of today that have one status. Recharges are put straight into the server's store, and
 * the screen is opened with its static status set. listOf then waits until the list holds the
 * expected number of rows. Further tests cover paging to the end, the empty view and a server
 * error.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatusReportTest extends ReportTestBase {

    /** Opened as the home screen's Success / Pending / Failed tiles open it. */
    private Bottom_Home_Recharg_reportActivity open(String status) {
        // Set before the activity is built, so it is already in place when setup creates the
        // screen.
        Bottom_Home_Recharg_reportActivity.status = status;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Bottom_Home_Recharg_reportActivity.class).putExtra("title", status + " Txns");
        return Robolectric.buildActivity(Bottom_Home_Recharg_reportActivity.class, intent).setup().get();
    }

    private RecyclerView listOf(String status, int rows) {
        RecyclerView list = open(status).findViewById(R.id.recycleview);
        waitFor(() -> count(list) == rows);
        return list;
    }

    @Test
    public void eachStatusListsOnlyTodaysRechargesOfThatStatus() {
        recharge(RETAILER, "9810000001", "Success", 10, 0);
        recharge(RETAILER, "9810000002", "Processing", 20, 0);
        recharge(RETAILER, "9810000003", "Failed", 30, 0);
        recharge(RETAILER, "9810000004", "Success", 40, 2);
        recharge(DISTRIBUTOR, "9810000005", "Success", 50, 0);
        loginAs(RETAILER);

        // Only the first of the five recharges qualifies: the fourth is two days old and the fifth
        // belongs to the distributor. The lowercase status still finds the one stored as Success.
        assertEquals(Collections.singletonList("9810000001"), rows(listOf("success", 1), R.id.mobilenumber2));
        assertEquals(Collections.singletonList("9810000002"), rows(listOf("Processing", 1), R.id.mobilenumber2));
        // A failed recharge is not paid from the wallet, yet it is still listed.
        assertEquals(Collections.singletonList("9810000003"), rows(listOf("Failed", 1), R.id.mobilenumber2));
    }

    @Test
    public void scrollingTheListLoadsNoRechargesOfOtherStatuses() {
        for (int i = 0; i < 12; i++) {
            recharge(RETAILER, "98100000" + (10 + i), "Success", 10, 0);
        }
        recharge(RETAILER, "9810000099", "Failed", 10, 0);
        loginAs(RETAILER);
        Bottom_Home_Recharg_reportActivity activity = open("success");
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 12);

        // Reaching the end must not bring in the Failed recharge as a further page, nor leave the
        // paging spinner showing.
        scrollToEnd(list);
        assertEquals(View.GONE, activity.findViewById(R.id.pagingprogress).getVisibility());
        assertEquals(12, count(list));
    }

    @Test
    public void aStatusWithNoRechargesTodayShowsTheEmptyView() {
        recharge(RETAILER, "9810000001", "Success", 10, 0);
        loginAs(RETAILER);
        RecyclerView list = open("Failed").findViewById(R.id.recycleview);
        waitFor(() -> list.getVisibility() == View.GONE);
    }

    @Test
    public void aServerErrorLeavesTheScreenUp() {
        loginAs(RETAILER);
        server.failing.put("RechargeReport", 500);
        RecyclerView list = open("success").findViewById(R.id.recycleview);
        answered("RechargeReport");
        assertEquals(0, count(list));
    }
}
