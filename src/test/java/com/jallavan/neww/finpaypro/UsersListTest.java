/*
 * Checks the distributor's member list, which shows the retailer's name, type, balance and active
 * state and leads to top-up and to activation. Activation is a two-step exchange: clicking the
 * state sends an OTP and opens the adapter's dialog, and entering the OTP there asks the server to
 * activate. Tests make the retailer inactive in the server's store before the list loads. They
 * then read the store to see whether activation took effect.
 */
package com.jallavan.neww.finpaypro;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jallavan.neww.finpaypro.PaymentRequestTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UsersListTest extends WalletTestBase {

    private UsersList activity;

    /**
     * Logs in and opens the list itself, so tests must set any store state before calling it.
     */
    private View memberRow() {
        loginAs(DISTRIBUTOR);
        activity = Robolectric.buildActivity(UsersList.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycleviewdata);
        assertEquals(1, rows(list));
        return row(list, 0);
    }

    @Test
    public void listsMembersWithBalanceAndTypeAndTopsUpThroughCredit() {
        View row = memberRow();
        assertEquals("Sita Retailer", text(row, R.id.name));
        assertEquals("Retailer", text(row, R.id.usertype));
        // The exact text the row shows for the retailer's balance of 5000.
        assertEquals("Balance : -\u20B95000.00", text(row, R.id.balnce));
        assertEquals("Active", text(row, R.id.activeuser));

        row.findViewById(R.id.topup).performClick();
        assertEquals("CREDIT", started(activity, Credit.class).getStringExtra("title"));
    }

    @Test
    public void inactiveMemberIsActivatedThroughTheOtpDialog() {
        server.store.account(RETAILER).active = false;
        View row = memberRow();
        assertEquals("Inactive", text(row, R.id.activeuser));

        row.findViewById(R.id.activeuser).performClick();
        UserLitAdapter adapter = (UserLitAdapter) ((RecyclerView) activity.findViewById(R.id.recycleviewdata)).getAdapter();
        waitFor(() -> adapter.open_dialog.isShowing());
        ((EditText) adapter.open_dialog.findViewById(R.id.cus_name)).setText(server.store.otp(RETAILER));
        // The OTP typed above is read from the server's store, so it is the one the click just had
        // sent.
        adapter.open_dialog.findViewById(R.id.register_button).performClick();
        sweetAlert("Sita Retailer is now active");
        assertTrue(server.store.account(RETAILER).active);
    }

    @Test
    public void failedOtpAnswersLeaveTheMemberInactive() {
        server.store.account(RETAILER).active = false;
        View row = memberRow();
        server.failing.put("Addmemberotpsend", 500);
        row.findViewById(R.id.activeuser).performClick();
        // With the send failing, no dialog is waited for; the second click below is the one that
        // opens it.
        answered("Addmemberotpsend");

        server.failing.remove("Addmemberotpsend");
        row.findViewById(R.id.activeuser).performClick();
        UserLitAdapter adapter = (UserLitAdapter) ((RecyclerView) activity.findViewById(R.id.recycleviewdata)).getAdapter();
        waitFor(() -> adapter.open_dialog.isShowing());
        // Set after the dialog is up, so only the activation check fails, not the OTP send.
        server.failing.put("AddmemberActivecheck", 500);
        ((EditText) adapter.open_dialog.findViewById(R.id.cus_name)).setText(server.store.otp(RETAILER));
        adapter.open_dialog.findViewById(R.id.register_button).performClick();
        answered("AddmemberActivecheck");
        assertFalse(server.store.account(RETAILER).active);
    }

    @Test
    public void aWrongOtpIsShownAsAnError() {
        server.store.account(RETAILER).active = false;
        View row = memberRow();
        row.findViewById(R.id.activeuser).performClick();
        UserLitAdapter adapter = (UserLitAdapter) ((RecyclerView) activity.findViewById(R.id.recycleviewdata)).getAdapter();
        waitFor(() -> adapter.open_dialog.isShowing());
        ((EditText) adapter.open_dialog.findViewById(R.id.cus_name)).setText("000000");
        adapter.open_dialog.findViewById(R.id.register_button).performClick();
        // A wrong OTP must produce an error-type alert, not just any alert with that text.
        assertEquals(SweetAlertDialog.ERROR_TYPE, sweetAlert("Invalid OTP").getAlerType());
        assertFalse(server.store.account(RETAILER).active);
    }
}
