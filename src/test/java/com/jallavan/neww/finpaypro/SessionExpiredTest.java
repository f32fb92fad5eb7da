/*
 * Puts an unknown token into the saved preferences after logging in. Both Profile, and
 * Change_Password once its form is sent, must then show the session dialog whose button leads back
 * to LoginActivity. The password change must leave the server's stored password as it was.
 */
package com.jallavan.neww.finpaypro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** A token the server does not know: the session dialog, whose button returns to LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest extends AppTestBase {

    private static void sessionDialogReturnsToLogin(Activity activity) {
        // Waiting for the error button as well as a dialog skips any other dialog that shows
        // first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please login again", ((TextView) dialog.findViewById(R.id.error)).getText().toString());
        dialog.findViewById(R.id.error_button).performClick();
        started(activity, LoginActivity.class);
        // Clearing the shadow's record stops the second screen's wait from finding this dialog
        // again.
        ShadowDialog.reset();
    }

    @Test
    public void profileAndChangePasswordSendBackToLogin() {
        loginAs(RETAILER);
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE)
                .edit().putString("token", "unknown-token").commit();
        sessionDialogReturnsToLogin(Robolectric.buildActivity(Profile.class).setup().get());

        // Written again because going back to login can clear the token, as the payment request
        // test checks.
        RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE)
                .edit().putString("token", "unknown-token").commit();
        Change_Password screen = Robolectric.buildActivity(Change_Password.class).setup().get();
        ChangePasswordTest.fill(screen, RETAILER_PASSWORD, "ret@456", "ret@456");
        sessionDialogReturnsToLogin(screen);
        assertEquals(RETAILER_PASSWORD, server.store.account(RETAILER).password);
    }
}
