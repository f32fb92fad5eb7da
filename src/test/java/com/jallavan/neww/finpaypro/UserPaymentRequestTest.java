/*
 * Drives the payment request screen, whose tabs swap in a fragment tagged a that shows pending,
 * approved or cancelled requests. Opened as USER REQUEST, it lets a distributor accept or reject a
 * retailer's pending request; opened as PAYMENT STATUS, it shows the retailer its own requests.
 * The tests check the balances each choice leaves and the messages for a failed or lost answer.
 * They also check that remaking a tab's view does not list a request twice, that a tab removed
 * before its list arrives does not crash, and that an expired token ends at LoginActivity.
 */
package com.jallavan.neww.finpaypro;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserPaymentRequestTest extends WalletTestBase {

    /**
     * The screen opened last; tab, remade and leaveBeforeTheList all work on it, so open must run
     * first.
     */
    private UserPaymentRequest activity;

    private RecyclerView open(String title) {
        activity = Robolectric.buildActivity(UserPaymentRequest.class,
                new android.content.Intent().putExtra("title", title)).setup().get();
        return activity.findViewById(R.id.credit_recycle);
    }

    private RecyclerView tab(int button) {
        RecyclerView before = activity.findViewById(R.id.credit_recycle);
        activity.findViewById(button).performClick();
        // A different list view means the click has swapped in the new tab's fragment.
        waitFor(() -> activity.findViewById(R.id.credit_recycle) != before);
        return activity.findViewById(R.id.credit_recycle);
    }

    /** Takes the shown tab's fragment off and puts it back, so that it makes its view (and asks for its list) again. */
    private RecyclerView remade() {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag("a");
        // commitNow runs each step at once, so the view is gone and made again before the lookup
        // below.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        return activity.findViewById(R.id.credit_recycle);
    }

    /** Opens the payment status, shows the tab, takes its fragment off before its list arrives, then lets the list arrive. */
    private void leaveBeforeTheList(int button) {
        open("PAYMENT STATUS");
        answered("FundRequestList");
        int sent = server.requests.get("FundRequestList");
        FragmentManager manager = activity.getSupportFragmentManager();
        activity.findViewById(button).performClick();
        // Executes the tab's transaction, so the fragment is in place and can send its request
        // before it is removed.
        manager.executePendingTransactions();
        manager.beginTransaction().remove(manager.findFragmentByTag("a")).commitNow();
        // The new request shows that the removed fragment had asked for its list.
        waitFor(() -> server.requests.get("FundRequestList") > sent);
        // Half a second for that answer to come back to a fragment that is no longer there; the
        // test passes if nothing throws.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private double balance(String mobile) {
        return server.store.account(mobile).balance;
    }

    @Test
    public void approvingCreditsTheRequesterFromTheApprover() {
        loginAs(DISTRIBUTOR);
        RecyclerView pending = open("USER REQUEST");
        assertEquals(1, rows(pending));
        View row = row(pending, 0);
        assertEquals("\u20B91000.00", PaymentRequestTest.text(row, R.id.text_amount));
        row.findViewById(R.id.acceptbutton).performClick();
        confirm("do you really want to Accept successfully");
        confirm("Request approved, 1000.00 credited to Sita Retailer");
        started(activity, UserPaymentRequest.class);
        // Both start from 50000 and 5000, as cancellingMovesNoMoney shows, so 1000 leaves the
        // distributor and reaches the retailer.
        assertEquals(49000, balance(DISTRIBUTOR), 0.001);
        assertEquals(6000, balance(RETAILER), 0.001);

        // Reopened, the screen no longer lists the accepted request as pending.
        assertEquals(0, rows(open("USER REQUEST")));
        RecyclerView approved = tab(R.id.reqApproved);
        // Two rows: the request just approved and one that was already approved.
        assertEquals(2, rows(approved));
        assertEquals("NEFT000111", PaymentRequestTest.text(row(approved, 0), R.id.refrence));
        assertEquals(0, rows(tab(R.id.reqCancel)));
    }

    @Test
    public void cancellingMovesNoMoney() {
        loginAs(DISTRIBUTOR);
        RecyclerView pending = open("USER REQUEST");
        row(pending, 0).findViewById(R.id.cancle).performClick();
        confirm("do you really want to Reject successfully");
        sweetAlert("Request cancelled");
        assertEquals(50000, balance(DISTRIBUTOR), 0.001);
        assertEquals(5000, balance(RETAILER), 0.001);

        loginAs(RETAILER);
        open("PAYMENT STATUS");
        RecyclerView cancelled = tab(R.id.reqCancel);
        assertEquals(1, rows(cancelled));
        assertEquals(View.VISIBLE, cancelled.getVisibility());
        View row = row(cancelled, 0);
        assertEquals("\u20B91000.00", PaymentRequestTest.text(row, R.id.text_amount));
        assertEquals("Distributor", PaymentRequestTest.text(row, R.id.agentnmameeee));
    }

    @Test
    public void failedAcceptIsTold() {
        loginAs(DISTRIBUTOR);
        RecyclerView pending = open("USER REQUEST");
        server.failing.put("WalletRequestUpdate", 500);
        row(pending, 0).findViewById(R.id.acceptbutton).performClick();
        confirm("do you really want to Accept successfully");
        waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void lostRejectIsTold() {
        loginAs(DISTRIBUTOR);
        RecyclerView pending = open("USER REQUEST");
        // With 0 in place of a status code, the app ends on its time-out toast rather than the
        // error toast of the test above.
        server.failing.put("WalletRequestUpdate", 0);
        row(pending, 0).findViewById(R.id.cancle).performClick();
        confirm("do you really want to Reject successfully");
        waitFor(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pendingListShowsEachRequestOnceWhenItsViewIsMadeAgain() {
        loginAs(RETAILER);
        assertEquals(1, rows(open("PAYMENT STATUS")));
        // Remaking the view asks for the list again; the count must still be 1, with no second
        // copy.
        assertEquals(1, rows(remade()));
    }

    @Test
    public void approvedListShowsEachRequestOnceWhenItsViewIsMadeAgain() {
        loginAs(RETAILER);
        open("PAYMENT STATUS");
        assertEquals(1, rows(tab(R.id.reqApproved)));
        assertEquals(1, rows(remade()));
    }

    @Test
    public void cancelledListShowsEachRequestOnceWhenItsViewIsMadeAgain() {
        loginAs(DISTRIBUTOR);
        row(open("USER REQUEST"), 0).findViewById(R.id.cancle).performClick();
        confirm("do you really want to Reject successfully");
        sweetAlert("Request cancelled");
        loginAs(RETAILER);
        open("PAYMENT STATUS");
        assertEquals(1, rows(tab(R.id.reqCancel)));
        assertEquals(1, rows(remade()));
    }

    @Test
    public void leavingBeforeThePendingListArrivesDoesNotCrash() {
        loginAs(DISTRIBUTOR);
        leaveBeforeTheList(R.id.reqPending);
    }

    @Test
    public void leavingBeforeTheApprovedListArrivesDoesNotCrash() {
        loginAs(DISTRIBUTOR);
        leaveBeforeTheList(R.id.reqApproved);
    }

    @Test
    public void leavingBeforeTheCancelledListArrivesDoesNotCrash() {
        loginAs(DISTRIBUTOR);
        leaveBeforeTheList(R.id.reqCancel);
    }

    @Test
    public void expiredSessionClearsTheTokenAndGoesBackToLogin() {
        Context context = RuntimeEnvironment.getApplication();
        // No login here: only the token the screen sends is set, and it is one the server rejects.
        context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        open("PAYMENT STATUS");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.error_button).performClick();
        started(activity, LoginActivity.class);
        // The button must also remove the token from the preferences.
        assertEquals(null, context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null));
    }
}
