/*
 * Checks complaint booking and the complaint report against the test server. A complaint starts
 * from an unfolded row of the recharge report, which opens BookComplintActivity for that row's
 * transaction. submit() builds that screen from the same intent every time, so one transaction can
 * be tried empty, then booked, then booked again. Stored remarks are read from the Store.Recharge
 * objects. The complaint report is also checked for paging (10 rows, then the rest) and for
 * logging out when the token has expired.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jallavan.neww.finpaypro.stub.Store;
import com.ramotion.foldingcell.FoldingCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComplaintTest extends ReportTestBase {

    private BookComplintActivity submit(Intent intent, String remark) {
        BookComplintActivity activity = Robolectric.buildActivity(BookComplintActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.com_edit)).setText(remark);
        activity.findViewById(R.id.com_subbutton).performClick();
        return activity;
    }

    @Test
    public void aRemarkBookedFromAReportRowIsStoredAndShownInTheComplaintReport() {
        // Two recharges are seeded; the report lists the later one first, so row 0 is the recharge
        // kept here.
        recharge(RETAILER, "9810000001", "Success", 10, 1);
        Store.Recharge recharge = recharge(RETAILER, "9810000002", "Success", 20, 0);
        loginAs(RETAILER);
        Intent report = new Intent(RuntimeEnvironment.getApplication(), Recharge_Report.class).putExtra("title", "Recharge Report");
        Recharge_Report activity = Robolectric.buildActivity(Recharge_Report.class, report).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleview);
        waitFor(() -> count(list) == 2);
        // Laid out so that row 0's view holder exists.
        layOut(list);
        FoldingCell row = (FoldingCell) list.findViewHolderForAdapterPosition(0).itemView;
        // The row is a FoldingCell; the complaint button is clicked only after this click has
        // unfolded it.
        row.performClick();
        assertTrue(row.isUnfolded());
        row.findViewById(R.id.complent).performClick();
        Intent complaint = started(activity, BookComplintActivity.class);

        // An empty remark is refused on the screen, and the store keeps no complaint.
        BookComplintActivity empty = submit(complaint, "");
        assertEquals(recharge.txnid, ((android.widget.TextView) empty.findViewById(R.id.com_txn)).getText().toString());
        assertEquals("Please give remark!", snackbar(empty));
        assertNull(recharge.complaint);

        submit(complaint, "Amount debited, talktime not received");
        assertEquals("Complaint booked for " + recharge.txnid, alertMessage());
        assertEquals("Amount debited, talktime not received", recharge.complaint);

        RecyclerView complaints = Robolectric.buildActivity(ComplaintReport.class).setup().get().findViewById(R.id.credit_recycle);
        waitFor(() -> count(complaints) == 1);
        assertEquals(Collections.singletonList(recharge.txnid), rows(complaints, R.id.comtxn));
        assertEquals(Collections.singletonList("Amount debited, talktime not received"), rows(complaints, R.id.comuserremark));

        // Resetting clears the earlier alert so the next alertMessage() reads the new one.
        ShadowAlertDialog.reset();
        submit(complaint, "again");
        assertEquals("Already complain done", alertMessage());
    }

    @Test
    public void theNextPageOfComplaintsIsAddedBelowTheFirst() {
        // Twelve complaints against a first page of 10 force a second page.
        for (int i = 0; i < 12; i++) {
            recharge(RETAILER, "98100000" + (10 + i), "Success", 10, 0).complaint = "remark " + i;
        }
        loginAs(RETAILER);
        RecyclerView list = Robolectric.buildActivity(ComplaintReport.class).setup().get().findViewById(R.id.credit_recycle);
        waitFor(() -> count(list) == 10);
        // Scrolling to the end asks for the next page; the list is newest first, so remark 11
        // leads and remark 0 ends it.
        scrollToEnd(list);
        waitFor(() -> count(list) == 12);
        assertEquals("remark 11", rows(list, R.id.comuserremark).get(0));
        assertEquals("remark 0", rows(list, R.id.comuserremark).get(11));
        layOut(list);
        // The first visible position staying above 0 shows that appending did not jump the list
        // back to the top.
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    @Test
    public void anExpiredSessionOnTheComplaintReportLogsOut() {
        Context context = RuntimeEnvironment.getApplication();
        // An "expired" token saved under tokenvalue makes the report's request fail with an
        // expired session.
        context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        ComplaintReport activity = Robolectric.buildActivity(ComplaintReport.class).setup().get();
        // Waits past the progress dialog until the error dialog is the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.error_button).performClick();
        started(activity, LoginActivity.class);
        // Logging out removes the token and stores "logout_success" in login_store.
        assertNull(context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null));
        assertEquals("logout_success", context.getSharedPreferences("login_store", Context.MODE_PRIVATE).getString("value", null));
    }
}
