/*
 * Tests the IMPS/NEFT remitter search as the retailer; search() builds the screen, types a mobile
 * number and clicks search. An unknown number leads through a registration dialog and then an OTP
 * dialog, whose code the test reads from the stub's store. After that comes MoneyTransferProfile,
 * built from the intent the search screen started. An empty number is checked through its snackbar
 * message.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImpsNeftTest extends MoneyTransferTestBase {
    /**
     * A number the stub does not know yet, so searching it leads to registration.
     */
    private static final String NEW_REMITTER = "9000011111";

    private ImpsNeft search(String mobile) {
        ImpsNeft activity = Robolectric.buildActivity(ImpsNeft.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile_number)).setText(mobile);
        activity.findViewById(R.id.submit_mobile).performClick();
        return activity;
    }

    @Test
    public void anUnknownRemitterRegistersVerifiesByOtpAndOpensTheProfile() {
        loginAs(RETAILER);
        ImpsNeft activity = search(NEW_REMITTER);
        // The registration dialog is found by its surname field.
        Dialog register = dialogWith(R.id.surname);
        ((EditText) register.findViewById(R.id.cus_name)).setText("Ramesh");
        ((EditText) register.findViewById(R.id.surname)).setText("Kumar");
        ((EditText) register.findViewById(R.id.cus_code)).setText("560001");
        register.findViewById(R.id.register_button).performClick();
        assertEquals("OTP sent to " + NEW_REMITTER + " to verify the remitter", confirmResult());

        // The OTP dialog is found by cus_name and reuses the cus_name and register_button ids, so
        // the OTP is typed into cus_name.
        Dialog verify = dialogWith(R.id.cus_name);
        ((EditText) verify.findViewById(R.id.cus_name)).setText(server.store.otp(NEW_REMITTER));
        verify.findViewById(R.id.register_button).performClick();
        assertEquals("Remitter verified successfully", confirmResult());

        Intent profile = started(activity, MoneyTransferProfile.class);
        MoneyTransferProfile screen = Robolectric.buildActivity(MoneyTransferProfile.class, profile).setup().get();
        // Runs 500 ms of posted work before waiting for the profile's name to be filled.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitFor(() -> ((TextView) screen.findViewById(R.id.name)).length() > 0);
        assertEquals("Ramesh Kumar", ((TextView) screen.findViewById(R.id.name)).getText().toString());
        assertEquals(NEW_REMITTER, ((TextView) screen.findViewById(R.id.pro_number)).getText().toString());
        assertEquals("KYC Not Done", ((TextView) screen.findViewById(R.id.kyc)).getText().toString());
        // A new remitter has a 25000 monthly limit with nothing used, so the remaining limit
        // equals the limit and the consumed limit is 0.
        assertEquals("₹25000", ((TextView) screen.findViewById(R.id.month_limit)).getText().toString());
        assertEquals("₹25000", ((TextView) screen.findViewById(R.id.remaning_limit)).getText().toString());
        assertEquals("₹0", ((TextView) screen.findViewById(R.id.consumed_limit)).getText().toString());
    }

    @Test
    public void anEmptyNumberShowsItsMessage() {
        loginAs(RETAILER);
        assertEquals("Please Enter Mobile Number!", snackbar(search("")));
    }
}
