/*
 * Checks the change password screen. A valid change lets the new password log in and makes the old
 * one fail. Empty fields each get their own error, invalid input sends no request, and a server
 * error ends in a toast. fill() types all three fields and clicks submit. logIn() drives the real
 * login form rather than loginAs, so the password kept in the store is what gets tested.
 */
package com.jallavan.neww.finpaypro;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AppTestBase {

    /**
     * Static and package-visible so other tests can reuse it; it always clicks submit, even with
     * empty fields.
     */
    static void fill(Change_Password screen, String current, String next, String confirm) {
        ((EditText) screen.findViewById(R.id.old_password)).setText(current);
        ((EditText) screen.findViewById(R.id.new_password)).setText(next);
        ((EditText) screen.findViewById(R.id.con_password)).setText(confirm);
        screen.findViewById(R.id.changepassword).performClick();
    }

    private static LoginActivity logIn(String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(RETAILER);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void theNewPasswordLogsInAndTheOldOneIsRefused() {
        loginAs(RETAILER);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Opening the screen from the Home menu also checks that the menu item starts
        // Change_Password.
        shadowOf(home).clickMenuItem(R.id.menu_change_password);
        Change_Password screen = Robolectric.buildActivity(Change_Password.class, started(home, Change_Password.class)).setup().get();
        fill(screen, RETAILER_PASSWORD, "ret@456", "ret@456");
        // Success is shown in a SweetAlertDialog; its confirm button leads to LoginActivity, which
        // is asserted next.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        started(screen, LoginActivity.class);

        // started(..., Home.class) only passes if the new password logs in.
        started(logIn("ret@456"), Home.class);
        logIn(RETAILER_PASSWORD);
        assertEquals("Invalid mobile number or password", alertMessage());
    }

    @Test
    public void emptyFieldsShowTheirErrors() {
        loginAs(RETAILER);
        Change_Password screen = Robolectric.buildActivity(Change_Password.class).setup().get();
        // All three empty fields are flagged at once, not just the first one.
        fill(screen, "", "", "");
        assertEquals("enter current password", ((EditText) screen.findViewById(R.id.old_password)).getError().toString());
        assertEquals("enter new password", ((EditText) screen.findViewById(R.id.new_password)).getError().toString());
        assertEquals("enter Confirm password", ((EditText) screen.findViewById(R.id.con_password)).getError().toString());
    }

    @Test
    public void anEmptyOrMismatchedFieldSendsNothing() {
        loginAs(RETAILER);
        Change_Password screen = Robolectric.buildActivity(Change_Password.class).setup().get();
        fill(screen, "", "ret@456", "ret@456");
        fill(screen, RETAILER_PASSWORD, "", "ret@456");
        fill(screen, RETAILER_PASSWORD, "ret@456", "ret@789");
        // These inputs send nothing, so there is no answer to wait for; a fixed 500 ms gives any
        // stray request time to reach the server before the check that none did.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(server.requests.get("Changepassword"));
        assertEquals(RETAILER_PASSWORD, server.store.account(RETAILER).password);
        // Only the last fill's error, the mismatch, is left on the confirm field.
        assertEquals("password does not match", ((EditText) screen.findViewById(R.id.con_password)).getError().toString());
    }

    @Test
    public void aServerErrorIsToldWithoutACrash() {
        loginAs(RETAILER);
        server.failing.put("Changepassword", 500);
        Change_Password screen = Robolectric.buildActivity(Change_Password.class).setup().get();
        fill(screen, RETAILER_PASSWORD, "ret@456", "ret@456");
        waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
