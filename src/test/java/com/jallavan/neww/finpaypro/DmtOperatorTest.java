/*
 * Drives the DMT transfer screen with Robolectric against the stub server. Each test logs in as
 * the retailer, opens the screen from the Home menu and fills in the account, the remitter mobile
 * and a placeholder beneficiary name. It then clicks Get Name or Submit and answers the PIN
 * dialog. Results are read from the confirmation text, the latest toast and the wallet balance
 * held in the stub's store. In these tests 5000 is the untouched balance, so a balance still at
 * 5000 shows that a refused step moved no money.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DmtOperatorTest extends MoneyTransferTestBase {
    /**
     * The PIN these tests expect the stub to accept for the retailer; "1111" is used throughout as
     * the rejected one.
     */
    private static final String RETAILER_PIN = "2468";
    private DmtOperator dmt;

    /**
     * The screen is built from the intent that the Home menu click started, so it opens as it
     * would from the menu. The beneficiary name is preset to "as typed" so a test can tell whether
     * Get Name replaced it.
     */
    @Before
    public void open() {
        loginAs(RETAILER);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.dmt_operator);
        dmt = Robolectric.buildActivity(DmtOperator.class, started(home, DmtOperator.class)).setup().get();
        pickBank(dmt, 1);
        set(R.id.account_number, "30012345678");
        set(R.id.mobile_num, REMITTER);
        set(R.id.Beneficiary_name, "as typed");
    }

    private void set(int id, String text) {
        ((EditText) dmt.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) dmt.findViewById(id)).getText().toString();
    }

    /**
     * Types one digit into each child box of the pin view in the open dialog, in order, so "2468"
     * puts 2, 4, 6 and 8 into boxes 0 to 3. If the pin has more digits than the view has boxes,
     * getChildAt returns null and the call throws.
     */
    private static void enterPin(String pin) {
        ViewGroup boxes = dialogWith(R.id.pinview).findViewById(R.id.pinview);
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void theNameComesFromTheBankAndThePinSendsTheAmountInWords() {
        // Get Name asks for the PIN first; the correct PIN makes the screen replace the typed name
        // with the one the stub holds for the account.
        dmt.findViewById(R.id.tvgetname).performClick();
        enterPin(RETAILER_PIN);
        assertEquals("Account verified: Meena Kumari", confirmResult());
        assertEquals("Meena Kumari", text(R.id.Beneficiary_name));

        set(R.id.amount, "1500");
        // The amount is spelled out as it is typed, so 1500 shows as "one thousand five hundred".
        assertEquals("one thousand five hundred", text(R.id.tvenglish));
        set(R.id.confirm_amount, "1500");
        dmt.findViewById(R.id.submit).performClick();
        // Submit first opens a confirm dialog, and its positive button leads on to the PIN dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        enterPin(RETAILER_PIN);
        assertTrue(confirmResult().startsWith("₹1500 sent to Meena Kumari A/c 30012345678"));
        // 5000 less the 1500 sent.
        assertEquals(3500, server.store.account(RETAILER).balance, 0);
        started(dmt, Home.class);
    }

    @Test
    public void aWrongPinGetsNoNameAndAMismatchedConfirmationSendsNothing() {
        dmt.findViewById(R.id.tvgetname).performClick();
        enterPin("1111");
        // The wrong PIN is refused only after a server round trip, so the test waits for the toast
        // instead of checking it at once.
        waitFor(() -> "Invalid PIN".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("as typed", text(R.id.Beneficiary_name));

        set(R.id.amount, "1500");
        set(R.id.confirm_amount, "1600");
        dmt.findViewById(R.id.submit).performClick();
        // The mismatch is caught on the screen before any dialog opens, so the toast is there
        // right after the click and the balance is untouched.
        assertEquals("amount and confirm amount mismatch", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void aRefusedOrUnansweredTransferIsShown() {
        set(R.id.amount, "1500");
        set(R.id.confirm_amount, "1500");
        dmt.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        enterPin("1111");
        waitFor(() -> "Invalid PIN".equals(ShadowToast.getTextOfLatestToast()));

        // For the second attempt the stub fails the MoneyCall request with 500, and the screen
        // must show its generic error toast with the wallet still at 5000.
        server.failing.put("MoneyCall", 500);
        dmt.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        enterPin(RETAILER_PIN);
        waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }

    @Test
    public void withoutTheBankListGetNameAndSubmitAskForThePinAndABank() {
        // The bank list request fails. The screen is then built without the Home intent, and the
        // test waits until it has made two requests for the list.
        server.failing.put("DMRBankList", 500);
        dmt = Robolectric.buildActivity(DmtOperator.class).setup().get();
        waitFor(() -> server.requests.get("DMRBankList") == 2);
        // Runs 100 ms of the main looper's posted work so the screen settles before the fields are
        // typed.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        set(R.id.account_number, "30012345678");
        set(R.id.mobile_num, REMITTER);
        set(R.id.Beneficiary_name, "as typed");
        dmt.findViewById(R.id.tvgetname).performClick();
        enterPin(RETAILER_PIN);
        // With no bank selected, even the correct PIN ends in a prompt to pick a bank.
        waitFor(() -> "Please select a bank".equals(ShadowToast.getTextOfLatestToast()));

        // The expected text equals the latest toast already on record, so the test waits for the
        // toast count to grow to prove that a new toast was shown.
        int toasts = ShadowToast.shownToastCount();
        set(R.id.amount, "1500");
        set(R.id.confirm_amount, "1500");
        dmt.findViewById(R.id.submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        enterPin(RETAILER_PIN);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("Please select a bank", ShadowToast.getTextOfLatestToast());
        assertEquals(5000, server.store.account(RETAILER).balance, 0);
    }
}
