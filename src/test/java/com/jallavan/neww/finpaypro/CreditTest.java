/*
 * Checks wallet credit and debit from a distributor to its retailer on the Credit screen, against
 * a store where the distributor starts at 50000 and the retailer at 5000. send() opens the screen
 * with a CREDIT or DEBIT title, waits for the member spinner, and submits an amount with a chosen
 * radio button. Outcomes are read from SweetAlert dialogs, toasts and store balances. An entry in
 * server.failing makes a path answer with that status: 500 ends in "Something went wrong!" and 0
 * in "Connection Time OUT!". leaveBeforeTheList removes a tab's fragment while its request is
 * still pending, so a test fails if the late answer crashes the screen.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CreditTest extends WalletTestBase {

    /**
     * Holds the screen from the latest send or leaveBeforeTheList; statusRow reads from it, and a
     * second send replaces it.
     */
    private Credit activity;

    /** Opens Credit with the title, gives the amount to the Retailer by the radio button and submits it. */
    private void send(String title, String amount, int radio) {
        loginAs(DISTRIBUTOR);
        activity = Robolectric.buildActivity(Credit.class, new Intent().putExtra("title", title)).setup().get();
        Spinner members = activity.findViewById(R.id.spinner_search);
        waitFor(() -> members.getAdapter() != null);
        // The selected member is the retailer, so the amount goes to RETAILER.
        assertEquals("Sita Retailer " + RETAILER, members.getSelectedItem());
        ((EditText) activity.findViewById(R.id.amount)).setText(amount);
        ((RadioButton) activity.findViewById(radio)).setChecked(true);
        activity.findViewById(R.id.swipe_button).performClick();
    }

    /**
     * Opens Credit with the title; once the members are there, makes the path fail as given (null: not), shows the tab,
     * takes its fragment off before its list arrives, then lets the list arrive.
     */
    private void leaveBeforeTheList(String title, int button, String path, Integer failure) {
        loginAs(DISTRIBUTOR);
        activity = Robolectric.buildActivity(Credit.class, new Intent().putExtra("title", title)).setup().get();
        Spinner members = activity.findViewById(R.id.spinner_search);
        waitFor(() -> members.getAdapter() != null);
        // The failure is set only after the members have loaded, so that first load succeeds even
        // when MEMBERLIST is the path made to fail.
        if (failure != null) {
            server.failing.put(path, failure);
        }
        // The count taken before the click lets the wait below spot the new request to the path.
        int sent = server.requests.getOrDefault(path, 0);
        FragmentManager manager = activity.getSupportFragmentManager();
        activity.findViewById(button).performClick();
        // Pending transactions are run so the tab's fragment, tagged "a", exists before it is
        // removed.
        manager.executePendingTransactions();
        manager.beginTransaction().remove(manager.findFragmentByTag("a")).commitNow();
        // The first wait shows only that the request was sent; the extra 500 ms lets its answer
        // arrive after the fragment is gone.
        waitFor(() -> server.requests.getOrDefault(path, 0) > sent);
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Clicking the status tab replaces the recycler view, so the wait compares against the one
     * found before the click; exactly one row is expected, for the transfer just made.
     */
    private View statusRow() {
        RecyclerView before = activity.findViewById(R.id.credit_recycle);
        activity.findViewById(R.id.creditstatus).performClick();
        waitFor(() -> activity.findViewById(R.id.credit_recycle) != before);
        RecyclerView list = activity.findViewById(R.id.credit_recycle);
        assertEquals(1, rows(list));
        return row(list, 0);
    }

    /**
     * The 0.001 tolerance allows for rounding in the double balances.
     */
    private void assertBalances(double distributor, double retailer) {
        assertEquals(distributor, server.store.account(DISTRIBUTOR).balance, 0.001);
        assertEquals(retailer, server.store.account(RETAILER).balance, 0.001);
    }

    @Test
    public void creditMovesMoneyToTheMemberAndIsListed() {
        send("CREDIT", "700", R.id.creditRadio);
        sweetAlert("700.00 credited to Sita Retailer");
        // Crediting 700 moves the distributor from 50000 to 49300 and the retailer from 5000 to
        // 5700.
        assertBalances(49300, 5700);
        View row = statusRow();
        assertEquals("Sita Retailer", PaymentRequestTest.text(row, R.id.satus2));
        assertEquals("\u20B9700.00", PaymentRequestTest.text(row, R.id.text_amount));
        assertEquals("credit", PaymentRequestTest.text(row, R.id.paymentmode));
        assertEquals("5700.00", PaymentRequestTest.text(row, R.id.balnce));
    }

    @Test
    public void debitMovesMoneyFromTheMemberAndIsListed() {
        send("DEBIT", "300", R.id.wallet);
        sweetAlert("300.00 debited from Sita Retailer");
        // Debiting 300 moves the retailer from 5000 to 4700 and the distributor from 50000 to
        // 50300.
        assertBalances(50300, 4700);
        View row = statusRow();
        assertEquals("wallet", PaymentRequestTest.text(row, R.id.paymentmode));
        assertEquals("4700.00", PaymentRequestTest.text(row, R.id.balnce));
    }

    @Test
    public void debitOverTheMembersBalanceGetsTheServersFailure() {
        send("DEBIT", "6000", R.id.creditRadio);
        // 6000 is more than the retailer's 5000, so the server refuses it and both balances stay
        // as they were.
        assertEquals(SweetAlertDialog.ERROR_TYPE, sweetAlert("insufficient Balance!").getAlerType());
        assertBalances(50000, 5000);
    }

    @Test
    public void lostCreditIsTold() {
        server.failing.put("newWalletTopup", 0);
        send("CREDIT", "700", R.id.creditRadio);
        waitFor(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));
        assertBalances(50000, 5000);
    }

    @Test
    public void lostDebitIsTold() {
        server.failing.put("newWalletTopupdebit", 0);
        send("DEBIT", "300", R.id.wallet);
        waitFor(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));
        assertBalances(50000, 5000);
    }

    @Test
    public void failedCreditAndDebitAreTold() {
        server.failing.put("newWalletTopup", 500);
        send("CREDIT", "700", R.id.creditRadio);
        waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        server.failing.put("newWalletTopupdebit", 500);
        send("DEBIT", "300", R.id.wallet);
        // Both toasts have the same text, so the toast count is what shows the second one has
        // appeared.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Something went wrong! Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheCreditListArrivesDoesNotCrash() {
        leaveBeforeTheList("CREDIT", R.id.creditstatus, "CreditList", null);
    }

    @Test
    public void leavingBeforeTheDebitListArrivesDoesNotCrash() {
        leaveBeforeTheList("DEBIT", R.id.creditstatus, "DebitList", null);
    }

    @Test
    public void leavingBeforeTheMembersFailDoesNotCrash() {
        leaveBeforeTheList("CREDIT", R.id.creditrequest, "MEMBERLIST", 0);
    }

    @Test
    public void leavingBeforeTheMembersArriveDoesNotCrash() {
        leaveBeforeTheList("CREDIT", R.id.creditrequest, "MEMBERLIST", null);
    }
}
