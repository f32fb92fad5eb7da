/*
 * Robolectric tests of the bank list screen BankDetails and of AddBank, the form that edits or
 * adds a bank, run as the retailer against the per-test server. One long test edits the seeded
 * HDFC entry, adds an Axis entry through the floating button and deletes it again, reopening
 * BankDetails after each step so the list reflects the server. The others cover the form's
 * empty-field message and a dragged add button that springs back without opening the form. They
 * also check that 500 replies, lost connections and an expired token each end in a message or the
 * login screen, not a crash.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest extends WalletTestBase {

    private static RecyclerView list(BankDetails activity) {
        return activity.findViewById(R.id.recycleview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends one event at the current uptime, with equal down and event times and no meta state; x
     * and y are in the view's own coordinates.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Fills AddBank as started by the given intent and submits it. */
    private static void submit(Intent intent, String bank, String account, String ifsc, String holder) {
        // Built from the given intent. The edit test passes the intent BankDetails started, while
        // the failure tests pass a blank one and set AddBank's static flags first.
        AddBank add = Robolectric.buildActivity(AddBank.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.bankname)).setText(bank);
        ((EditText) add.findViewById(R.id.accountnumber)).setText(account);
        ((EditText) add.findViewById(R.id.ifccode)).setText(ifsc);
        ((EditText) add.findViewById(R.id.accountholdername)).setText(holder);
        add.findViewById(R.id.submit).performClick();
    }

    @Test
    public void editAddAndDeleteBanks() {
        loginAs(RETAILER);
        BankDetails activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        assertEquals(1, rows(list(activity)));
        View seeded = row(list(activity), 0);
        assertEquals("HDFC Bank", text(seeded, R.id.bankname));
        // The row is unfolded before its edit control is clicked, and that click must start
        // AddBank.
        seeded.findViewById(R.id.folding).performClick();
        seeded.findViewById(R.id.editdetile).performClick();
        Intent edit = started(activity, AddBank.class);
        AddBank update = Robolectric.buildActivity(AddBank.class, edit).setup().get();
        assertEquals("Update Bank", ((TextView) update.findViewById(R.id.title)).getText().toString());
        assertEquals("50100123456", ((EditText) update.findViewById(R.id.accountnumber)).getText().toString());
        submit(edit, "HDFC Bank", "50100999999", "HDFC0000456", "Sita Retailer");
        confirm("Bank updated successfully");

        // A fresh BankDetails reloads the list from the server, so the new account number proves
        // the update was stored.
        activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        assertEquals(1, rows(list(activity)));
        assertEquals("50100999999", text(row(list(activity), 0), R.id.accountnumber));
        View fab = activity.findViewById(R.id.fab);
        // A down and an up at the same point count as a tap, which opens AddBank; in the drag test
        // the button moves instead and nothing opens.
        touch(fab, MotionEvent.ACTION_DOWN, 10, 10);
        touch(fab, MotionEvent.ACTION_UP, 10, 10);
        submit(started(activity, AddBank.class), "Axis Bank", "91001234", "UTIB0000100", "Sita R");
        confirm("Bank added successfully");

        activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        assertEquals(2, rows(list(activity)));
        View added = row(list(activity), 1);
        assertEquals("Axis Bank", text(added, R.id.bankname));
        // The touch goes to the parent of the delete view, at its centre, rather than a click on
        // the view itself.
        View deleteWord = (View) added.findViewById(R.id.delete).getParent();
        touch(deleteWord, MotionEvent.ACTION_DOWN, deleteWord.getWidth() / 2f, deleteWord.getHeight() / 2f);
        touch(deleteWord, MotionEvent.ACTION_UP, deleteWord.getWidth() / 2f, deleteWord.getHeight() / 2f);
        confirm("do you really want to delete successfully");
        sweetAlert("Bank deleted successfully");
        // The open list drops the row at once. Reopening then shows that the server also kept only
        // the HDFC entry.
        assertEquals(1, list(activity).getAdapter().getItemCount());
        activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        assertEquals(1, rows(list(activity)));
        assertEquals("HDFC Bank", text(row(list(activity), 0), R.id.bankname));
    }

    @Test
    public void addBankAsksForAnEmptyField() {
        loginAs(RETAILER);
        // flagevalue is static, so it outlasts any one activity and is set explicitly. "" is the
        // add mode, which sends ADDBANK in failedUpdateAndAddAreToldNotCrashed.
        AddBank.flagevalue = "";
        AddBank add = Robolectric.buildActivity(AddBank.class).setup().get();
        ((EditText) add.findViewById(R.id.bankname)).setText("Axis Bank");
        add.findViewById(R.id.submit).performClick();
        // The expected text starts with a space, exactly as the form sets it.
        assertEquals(" please enter Account number", ((EditText) add.findViewById(R.id.accountnumber)).getError().toString());
    }

    @Test
    public void draggedAddButtonSpringsBack() {
        loginAs(RETAILER);
        BankDetails activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        rows(list(activity));
        View fab = activity.findViewById(R.id.fab);
        float x = fab.getX(), y = fab.getY();

        // A down at (10, 10) then a move to (-290, -390) is a shift of (-300, -400), which the
        // button must follow to within one pixel.
        touch(fab, MotionEvent.ACTION_DOWN, 10, 10);
        touch(fab, MotionEvent.ACTION_MOVE, -290, -390);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(x - 300, fab.getX(), 1);
        assertEquals(y - 400, fab.getY(), 1);

        // After release the button animates home. 50 ms in it has left the dragged spot, after 3 s
        // it is back where it started, and no screen was started.
        touch(fab, MotionEvent.ACTION_UP, -290, -390);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertNotEquals(x - 300, fab.getX(), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(x, fab.getX(), 1);
        assertEquals(y, fab.getY(), 1);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedListIsToldNotCrashed() {
        loginAs(RETAILER);
        // A 500 on the list request must end in the generic toast.
        server.failing.put("BankDetails", 500);
        Robolectric.buildActivity(BankDetails.class).setup();
        answered("BankDetails");
        assertEquals("Something went wrong! Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedUpdateAndAddAreToldNotCrashed() {
        loginAs(RETAILER);
        server.failing.put("UpdateBank", 500);
        // "editbank" with idvalue "2" sends UpdateBank, and resetting flagevalue to "" sends
        // ADDBANK. A toast count of 2 shows that each failure was toasted once.
        AddBank.flagevalue = "editbank";
        AddBank.idvalue = "2";
        submit(new Intent(), "HDFC Bank", "50100999999", "HDFC0000456", "Sita Retailer");
        answered("UpdateBank");
        assertEquals("Something went wrong! Please try again.", ShadowToast.getTextOfLatestToast());

        server.failing.put("ADDBANK", 500);
        AddBank.flagevalue = "";
        submit(new Intent(), "Axis Bank", "91001234", "UTIB0000100", "Sita R");
        answered("ADDBANK");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Something went wrong! Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDeleteIsToldNotCrashed() {
        loginAs(RETAILER);
        BankDetails activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        View seeded = row(list(activity), 0);
        server.failing.put("deletebank", 500);
        // The delete goes through its confirmation before the test waits for the deletebank
        // request.
        seeded.findViewById(R.id.delete).performClick();
        confirm("do you really want to delete successfully");
        answered("deletebank");
        assertEquals("Something went wrong! Please try again.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostDeleteAndAddAreTold() {
        loginAs(RETAILER);
        BankDetails activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        View seeded = row(list(activity), 0);
        // A 0 in the failing map is expected to reach the app as a failed call. The onFailure
        // toast "Connection Time OUT!" then appears, first for the delete and then for the add.
        server.failing.put("deletebank", 0);
        seeded.findViewById(R.id.delete).performClick();
        confirm("do you really want to delete successfully");
        waitFor(() -> "Connection Time OUT!".equals(ShadowToast.getTextOfLatestToast()));

        server.failing.put("ADDBANK", 0);
        AddBank.flagevalue = "";
        submit(new Intent(), "Axis Bank", "91001234", "UTIB0000100", "Sita R");
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Connection Time OUT!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredSessionGoesBackToLogin() {
        // An "expired" token, saved without loginAs, brings up the session-expired dialog, and its
        // button must lead to LoginActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).edit().putString("token", "expired").commit();
        BankDetails activity = Robolectric.buildActivity(BankDetails.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please login again", ((TextView) dialog.findViewById(R.id.error)).getText().toString());
        dialog.findViewById(R.id.error_button).performClick();
        started(activity, LoginActivity.class);
    }
}
