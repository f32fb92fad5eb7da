/*
 * Robolectric tests of payment requests. A user fills in amount, mode and reference, picks whom to
 * ask and submits; the request is then read back through UserPaymentRequest. That screen's title
 * picks the list: "USER REQUEST" shows requests made to the logged-in account, and "PAYMENT
 * STATUS" shows the account's own. Logging in as each side in turn therefore checks both ends of
 * one request. A distributor asking a Master it does not have gets a snackbar, and a failed bank
 * list leaves the bank spinner without an adapter.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PaymentRequestTest extends WalletTestBase {

    /**
     * Opens UserPaymentRequest with the given title and returns its list. In both lists the newest
     * request is expected at row 0, ahead of rows already in the store.
     */
    static RecyclerView requests(String title) {
        Intent intent = new Intent().putExtra("title", title);
        UserPaymentRequest activity = Robolectric.buildActivity(UserPaymentRequest.class, intent).setup().get();
        return activity.findViewById(R.id.credit_recycle);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void retailerAsksItsDistributorForMoney() {
        loginAs(RETAILER);
        PaymentRequest activity = Robolectric.buildActivity(PaymentRequest.class).setup().get();
        Spinner banks = activity.findViewById(R.id.selcetbank);
        // The bank spinner is filled by a server answer, so the form is completed only once its
        // adapter is set.
        waitFor(() -> banks.getAdapter() != null);
        ((RadioButton) activity.findViewById(R.id.distruter)).setChecked(true);
        ((EditText) activity.findViewById(R.id.ammount)).setText("2500");
        ((Spinner) activity.findViewById(R.id.mode)).setSelection(2);
        ((EditText) activity.findViewById(R.id.refrence)).setText("IMPS7788");
        activity.findViewById(R.id.submit).performClick();
        // The typed amount 2500 comes back with two decimals, 2500.00, in the success message.
        sweetAlert("Payment request of 2500.00 sent to Distributor");

        loginAs(DISTRIBUTOR);
        RecyclerView toMe = requests("USER REQUEST");
        // Two rows: the request just sent, and one the distributor already had.
        assertEquals(2, rows(toMe));
        View row = row(toMe, 0);
        assertEquals("Sita Retailer", text(row, R.id.byname));
        assertEquals("\u20B92500.00", text(row, R.id.text_amount));
        // Mode position 2, chosen on the form above, is shown as IMPS.
        assertEquals("IMPS", text(row, R.id.paymentmode));
        assertEquals("IMPS7788", text(row, R.id.refrence));

        loginAs(RETAILER);
        RecyclerView mine = requests("PAYMENT STATUS");
        assertEquals(2, rows(mine));
        assertEquals(View.VISIBLE, mine.getVisibility());
        row = row(mine, 0);
        // In the sender's own list, agentname holds whom the request went to and byname holds the
        // bank. In the receiver's list, byname holds the sender's name.
        assertEquals("Distributor", text(row, R.id.agentname));
        assertEquals("HDFC Bank", text(row, R.id.byname));
        assertEquals("\u20B92500.00", text(row, R.id.text_amount));
    }

    @Test
    public void distributorMayAskTheAdminButHasNoMasterAbove() {
        loginAs(DISTRIBUTOR);
        PaymentRequest activity = Robolectric.buildActivity(PaymentRequest.class).setup().get();
        Spinner banks = activity.findViewById(R.id.selcetbank);
        waitFor(() -> banks.getAdapter() != null);
        ((EditText) activity.findViewById(R.id.ammount)).setText("900");
        ((Spinner) activity.findViewById(R.id.mode)).setSelection(1);
        ((EditText) activity.findViewById(R.id.refrence)).setText("CASH1");
        ((RadioButton) activity.findViewById(R.id.agentRadio)).setChecked(true);
        activity.findViewById(R.id.submit).performClick();
        // The snackbar's text view exists only once the snackbar shows, so the check waits for it
        // before reading.
        waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("No Master above your account", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());

        ((EditText) activity.findViewById(R.id.ammount)).setText("900");
        ((EditText) activity.findViewById(R.id.refrence)).setText("CASH1");
        ((RadioButton) activity.findViewById(R.id.adminRadio)).setChecked(true);
        activity.findViewById(R.id.submit).performClick();
        sweetAlert("Payment request of 900.00 sent to Admin");
        RecyclerView mine = requests("PAYMENT STATUS");
        // One row only: the distributor had no earlier requests of its own, and this one went to
        // Admin with State Bank of India as the bank.
        assertEquals(1, rows(mine));
        assertEquals("Admin", text(row(mine, 0), R.id.agentname));
        assertEquals("State Bank of India", text(row(mine, 0), R.id.byname));
    }

    @Test
    public void failedBankListDoesNotCrash() {
        loginAs(RETAILER);
        server.failing.put("BankDetails", 500);
        PaymentRequest activity = Robolectric.buildActivity(PaymentRequest.class).setup().get();
        answered("BankDetails");
        // With BankDetails answering 500, the screen must stay up and its spinner must keep no
        // adapter.
        assertEquals(null, ((Spinner) activity.findViewById(R.id.selcetbank)).getAdapter());
    }
}
