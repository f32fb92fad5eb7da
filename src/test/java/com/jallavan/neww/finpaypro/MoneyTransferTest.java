/*
 * Tests sending money to a beneficiary and the reports that follow, as the retailer. The @Before
 * sets the static ImpsNeft.phone and MoneyTransferProfile.remitterID, so screens built directly
 * know the remitter without a search. transfer() builds BeneficeryList, opens the first row's
 * transfer form, types the amount, submits and confirms. It returns the controller so a test can
 * destroy the screen while the request is out, and send() also returns the result text. The tests
 * check the wallet balance in the stub store, the limits, the history and report rows, session
 * expiry, failures and a recycled view holder.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallavan.neww.finpaypro.Adapters.MoneyTransferHistoryAdapter;
import com.jallavan.neww.finpaypro.pojo.MONEYHISREPORT;
import com.jallavan.neww.finpaypro.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest extends MoneyTransferTestBase {

    @Before
    public void remitter() {
        loginAs(RETAILER);
        ImpsNeft.phone = REMITTER;
        MoneyTransferProfile.remitterID = REMITTER_ID;
    }

    private String send(String amount) {
        transfer(amount);
        return confirmResult();
    }

    /**
     * Waits for amountmoney because the transfer form appears only after the row's transfer button
     * is clicked.
     */
    private ActivityController<BeneficeryList> transfer(String amount) {
        ActivityController<BeneficeryList> controller = Robolectric.buildActivity(BeneficeryList.class).setup();
        BeneficeryList list = controller.get();
        row(list.findViewById(R.id.credit_recycle), 0).findViewById(R.id.ben_mny_txn).performClick();
        waitFor(() -> list.findViewById(R.id.amountmoney) != null);
        ((EditText) list.findViewById(R.id.amountmoney)).setText(amount);
        list.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return controller;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aTransferDebitsTheWalletLowersTheLimitAndIsReported() {
        // A transaction ID follows the prefix, but its value is not checked.
        assertTrue(send("1500").startsWith("₹1500 sent to Meena Kumari A/c 30012345678, Txn ID "));
        assertEquals(3500, server.store.account(RETAILER).balance, 0);

        MoneyTransferProfile profile = Robolectric.buildActivity(MoneyTransferProfile.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> ((TextView) profile.findViewById(R.id.name)).length() > 0);
        // 25000 monthly limit less the 1500 sent leaves 23500.
        assertEquals("₹1500", text(profile.getWindow().getDecorView(), R.id.consumed_limit));
        assertEquals("₹23500", text(profile.getWindow().getDecorView(), R.id.remaning_limit));
        profile.findViewById(R.id.trans_his1).performClick();
        waitFor(() -> profile.findViewById(R.id.credit_recycle) != null);
        View history = row(profile.findViewById(R.id.credit_recycle), 0);
        assertEquals("Meena Kumari", text(history, R.id.text_beneficiary));
        assertEquals("1500.0", text(history, R.id.text_amount));

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.money_transfer_report);
        // The report is built from the intent that the Home menu click started.
        MoneyTransferReport report = Robolectric.buildActivity(MoneyTransferReport.class, started(home, MoneyTransferReport.class)).setup().get();
        View reported = row(report.findViewById(R.id.credit_recycle), 0);
        assertEquals(REMITTER, text(reported, R.id.text_mobile));
        assertEquals("State Bank of India", text(reported, R.id.text_bank));
        assertEquals("SUCCESS", text(reported, R.id.text_status));
    }

    @Test
    public void aTransferOverTheMonthlyLimitOrTheWalletIsRefused() {
        // 25001 is one over the 25000 monthly limit; 6000 is within the limit but more than the
        // 5000 wallet.
        assertEquals("Monthly limit exceeded, remaining limit ₹25000", send("25001"));
        assertEquals("Insufficient wallet balance", send("6000"));
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void aStaleSessionOnTheReportGoesBackToLogin() {
        // Logging the account out in the store makes the saved token stale, so the report gets an
        // error dialog whose button leads back to login.
        server.store.logout(server.store.account(RETAILER));
        MoneyTransferReport report = Robolectric.buildActivity(MoneyTransferReport.class).setup().get();
        dialogWith(R.id.error_button).findViewById(R.id.error_button).performClick();
        started(report, LoginActivity.class);
    }

    @Test
    public void aRefusedOrUnansweredTransferIsNotShownAsSent() {
        transfer("25001");
        // Waits until a SweetAlertDialog is showing, then requires the error type for the refused
        // amount.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(SweetAlertDialog.ERROR_TYPE, ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getAlerType());
        assertEquals("Monthly limit exceeded, remaining limit ₹25000", confirmResult());

        server.failing.put("Moneytrasfer", 500);
        transfer("1500");
        waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void leavingTheHistoryOrATransferBeforeItsAnswerArrivesIsSafe() {
        // The history is opened and its fragment transaction run, then the screen is destroyed
        // before the DMTReport reply is handled; the test passes if that late reply throws
        // nothing.
        ActivityController<MoneyTransferProfile> profile = Robolectric.buildActivity(MoneyTransferProfile.class).setup();
        profile.get().findViewById(R.id.trans_his1).performClick();
        profile.get().getSupportFragmentManager().executePendingTransactions();
        profile.pause().stop().destroy();
        answered("DMTReport");

        ActivityController<BeneficeryList> list = transfer("1500");
        synchronized (server.store) { // the server answers only once the screen is gone
            ShadowLooper.idleMainLooper();
            list.pause().stop().destroy();
        }
        answered("Moneytrasfer");
        // The transfer still went through on the server even though its screen was gone: 5000 less
        // 1500.
        assertEquals(3500, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void aReportTheServerRefusesShowsItsMessage() {
        // The stub answers DMTReport with code "1" and a message, which the report must show in
        // its snackbar.
        server.route("DMTReport", fields -> StubServer.answer("1", "Report not available now"));
        MoneyTransferReport report = Robolectric.buildActivity(MoneyTransferReport.class).setup().get();
        answered("DMTReport");
        assertEquals("Report not available now", snackbar(report));
    }

    @Test
    public void aRecycledHistoryRowShowsNothingOfTheRowBefore() {
        // The second item has only a status. Binding it into the holder used for the first must
        // clear the beneficiary, bank and amount rather than leave the first row's text.
        MONEYHISREPORT sent = new MONEYHISREPORT(), bare = new MONEYHISREPORT();
        sent.setBeneficiary("Meena Kumari");
        sent.setDmrbankid("State Bank of India");
        sent.setAmount(1500.0);
        sent.setStatusdes("SUCCESS");
        bare.setStatusdes("PENDING");
        MoneyTransferHistoryAdapter adapter = new MoneyTransferHistoryAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(sent, bare)));
        MoneyTransferHistoryAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.credit_beneficiary.getText().toString());
        assertEquals("", holder.credit_bankid.getText().toString());
        assertEquals("", holder.credit_amount.getText().toString());
    }
}
