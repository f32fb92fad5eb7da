/*
 * Drives the beneficiary screens of the money transfer flow against the test server: adding a
 * beneficiary, verifying it with an OTP re-sent from the list, deleting one after OTP
 * confirmation, and showing the server's refusals. Before each test, remitter() logs in as the
 * retailer and writes the remitter's phone and ID into the static fields ImpsNeft.phone and
 * MoneyTransferProfile.remitterID, so every screen built afterwards runs for that remitter. add()
 * fills and submits the add form. submitOtp() finishes an OTP screen and rebuilds the list that
 * screen starts, so a test can go from list to OTP and back to the list. OTPs are read back from
 * server.store, never typed from a fixed value.
 */
package com.jallavan.neww.finpaypro;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BeneficeryListTest extends MoneyTransferTestBase {

    @Before
    public void remitter() {
        // The static fields are set after login and before any screen is built, because the
        // screens are opened without these values in their intents.
        loginAs(RETAILER);
        ImpsNeft.phone = REMITTER;
        MoneyTransferProfile.remitterID = REMITTER_ID;
    }

    /**
     * Builds Add_Beneficiary and runs the main looper for 500 ms so work posted at startup is done
     * before pickBank chooses the bank at the given index; it then fills name, mobile and account
     * and submits, leaving the caller to read the outcome through confirmResult() or snackbar().
     */
    private Add_Beneficiary add(int bank, String account) {
        Add_Beneficiary activity = Robolectric.buildActivity(Add_Beneficiary.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        pickBank(activity, bank);
        ((EditText) activity.findViewById(R.id.add_name)).setText("Arjun Verma");
        ((EditText) activity.findViewById(R.id.add_mobile)).setText("9777700001");
        ((EditText) activity.findViewById(R.id.add_account)).setText(account);
        activity.findViewById(R.id.add_submit).performClick();
        return activity;
    }

    /**
     * Types the OTP into a Beneficiary_Otp built from the given intent and submits it, then builds
     * the BeneficeryList from the intent that screen started, so the returned list shows the state
     * after verification or deletion.
     */
    private BeneficeryList submitOtp(Intent intent, String otp) {
        Beneficiary_Otp activity = Robolectric.buildActivity(Beneficiary_Otp.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.otp)).setText(otp);
        activity.findViewById(R.id.submit).performClick();
        return Robolectric.buildActivity(BeneficeryList.class, started(activity, BeneficeryList.class)).setup().get();
    }

    @Test
    public void anAddedBeneficiaryIsVerifiedWithTheResentOtp() {
        // Bank index 1 is the one that shows as HDFC Bank in the row checked below.
        add(1, "50100012345678");
        assertEquals("Beneficiary added, OTP sent to " + REMITTER + " to verify it", confirmResult());
        // The OTP from adding is kept so the wait below can tell when the resend has replaced it.
        String first = server.store.otp(REMITTER);

        BeneficeryList list = Robolectric.buildActivity(BeneficeryList.class).setup().get();
        // Row 1 is the new beneficiary; row 0 is the one the store already holds, which the delete
        // test removes.
        View added = row(list.findViewById(R.id.credit_recycle), 1);
        assertEquals("Arjun Verma", ((TextView) added.findViewById(R.id.text_agentid)).getText().toString());
        assertEquals("HDFC Bank", ((TextView) added.findViewById(R.id.text_paymentmode)).getText().toString());
        assertEquals("Not Verify", ((TextView) added.findViewById(R.id.text_status)).getText().toString());
        added.findViewById(R.id.ben_resend_otp).performClick();
        Intent otp = started(list, Beneficiary_Otp.class);
        // The resend answers asynchronously; without this wait submitOtp could send the first OTP
        // instead of the new one.
        waitFor(() -> !first.equals(server.store.otp(REMITTER)));

        BeneficeryList after = submitOtp(otp, server.store.otp(REMITTER));
        assertEquals("Verified", ((TextView) row(after.findViewById(R.id.credit_recycle), 1).findViewById(R.id.text_status)).getText().toString());
    }

    @Test
    public void aBeneficiaryIsDeletedOnceTheOtpConfirmsIt() {
        BeneficeryList list = Robolectric.buildActivity(BeneficeryList.class).setup().get();
        row(list.findViewById(R.id.credit_recycle), 0).findViewById(R.id.ben_delete).performClick();
        // Only the positive button of the confirmation dialog goes on to the OTP screen; the
        // intent it starts carries "deletebeneficiary" under the "addbeneficiary" key.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent otp = started(list, Beneficiary_Otp.class);
        assertEquals("deletebeneficiary", otp.getStringExtra("addbeneficiary"));

        BeneficeryList after = submitOtp(otp, server.store.otp(REMITTER));
        // With the store's only beneficiary deleted, the rebuilt list has no row 0.
        assertNull(row(after.findViewById(R.id.credit_recycle), 0));
    }

    @Test
    public void anAccountAlreadyAddedOrAWrongOtpShowsTheServersMessage() {
        // Bank 0 with this account is already stored for the remitter, so the server refuses it
        // and the screen shows its message.
        Add_Beneficiary activity = add(0, "30012345678");
        assertEquals("This beneficiary is already added", snackbar(activity));

        // The intent is built by hand with the extras the list would pass, so a wrong OTP can be
        // tried without requesting one first.
        Intent intent = new Intent().putExtra("number", REMITTER).putExtra("rem_id", REMITTER_ID)
                .putExtra("ben_id", BENEFICIARY_ID).putExtra("addbeneficiary", "deletebeneficiary");
        Beneficiary_Otp otp = Robolectric.buildActivity(Beneficiary_Otp.class, intent).setup().get();
        ((EditText) otp.findViewById(R.id.otp)).setText("000");
        otp.findViewById(R.id.submit).performClick();
        assertEquals("Invalid OTP", alertMessage());
    }
}
