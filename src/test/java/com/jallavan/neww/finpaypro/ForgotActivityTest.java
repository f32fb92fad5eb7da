/*
 * Checks that the forgot-password screen confirms a registered mobile number and refuses an
 * unknown one, using the alert shown after submit.
 */
package com.jallavan.neww.finpaypro;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ForgotActivityTest extends AppTestBase {

    private String answerFor(String mobile) {
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.mobile_number)).setText(mobile);
        activity.findViewById(R.id.submit).performClick();
        String message = alertMessage();
        // The recorded alert is cleared so that the next call cannot read this call's message
        // again.
        ShadowAlertDialog.reset();
        return message;
    }

    @Test
    public void aKnownNumberIsConfirmedAndAnUnknownOneRefused() {
        assertEquals("Your password has been sent to " + RETAILER, answerFor(RETAILER));
        assertEquals("This mobile number is not registered", answerFor("9000000000"));
    }
}
