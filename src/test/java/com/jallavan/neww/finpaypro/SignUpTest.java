/*
 * Walks sign-up through its OTP screen: signUp fills every field and presses the button with id
 * reset, and submitOtp types an OTP on a fresh OTPsubmit screen and submits it. The right OTP,
 * read from the server's store, must lead to a login that reaches Home. A wrong one shows the
 * server's error, and bad input is caught by toasts.
 */
package com.jallavan.neww.finpaypro;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends AppTestBase {
    private static final String MOBILE = "9811122233";

    private SignUp signUp(String mobile, String email) {
        SignUp activity = Robolectric.buildActivity(SignUp.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText("Asha Agent");
        ((EditText) activity.findViewById(R.id.mobile_number)).setText(mobile);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText("asha@123");
        ((EditText) activity.findViewById(R.id.dob)).setText("1992-01-15");
        activity.findViewById(R.id.reset).performClick();
        return activity;
    }

    private OTPsubmit submitOtp(String otp) {
        OTPsubmit activity = Robolectric.buildActivity(OTPsubmit.class).setup().get();
        ((EditText) activity.findViewById(R.id.otp)).setText(otp);
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    @Test
    public void theRightOtpCreatesAnAccountThatCanLogIn() {
        started(signUp(MOBILE, "asha@example.com"), OTPsubmit.class);
        // The OTP is taken from the server's store for MOBILE, so it is the one the sign-up
        // request produced.
        started(submitOtp(server.store.otp(MOBILE)), LoginActivity.class);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.password)).setText("asha@123");
        // The password is the one signUp typed, so reaching Home shows the account was stored with
        // it.
        login.findViewById(R.id.login).performClick();
        started(login, Home.class);
    }

    @Test
    public void aWrongOtpShowsTheServersMessage() {
        started(signUp(MOBILE, "asha@example.com"), OTPsubmit.class);
        submitOtp("000");
        assertEquals("Invalid OTP", alertMessage());
    }

    @Test
    public void aBadEmailOrANineDigitNumberShowsItsToast() {
        signUp(MOBILE, "asha-at-example");
        assertEquals("Please fill all the details !", ShadowToast.getTextOfLatestToast());
        // Each assertion reads the latest toast, so the second call's message must replace the
        // first; the number here has nine digits.
        signUp("981112223", "asha@example.com");
        assertEquals("Please enter 10 digit number", ShadowToast.getTextOfLatestToast());
    }
}
