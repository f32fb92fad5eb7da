/*
 * Drives LoginActivity against the stub server: fill() builds a fresh screen and types a mobile
 * number and password, and each test clicks Login and checks the outcome. A login counts as
 * successful when Home is started and the tokenvalue preferences hold a token that the stub maps
 * back to an account. The Remember me box decides whether the next LoginActivity comes up
 * prefilled.
 */
package com.jallavan.neww.finpaypro;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestBase {

    private LoginActivity fill(String mobile, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        return activity;
    }

    @Test
    public void distributorLogsInOpensHomeAndIsRemembered() {
        LoginActivity activity = fill(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.login).performClick();

        started(activity, Home.class);
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null);
        // A non-null account means the saved token is one the stub issued.
        assertNotNull(server.store.byToken(token));

        // A new screen reads the remembered mobile number and password back into its fields.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(DISTRIBUTOR, ((EditText) next.findViewById(R.id.phone)).getText().toString());
        assertEquals(DISTRIBUTOR_PASSWORD, ((EditText) next.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void aLoginWithoutRememberMeKeepsNoPassword() {
        LoginActivity activity = fill(RETAILER, RETAILER_PASSWORD);
        activity.findViewById(R.id.login).performClick();

        started(activity, Home.class);
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("token", null));
        // Without Remember me the password may appear in neither preference file; both places are
        // checked.
        assertNull(context.getSharedPreferences("tokenvalue", Context.MODE_PRIVATE).getString("password", null));
        assertNull(context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("Password", null));
    }

    @Test
    public void aServerErrorClosesTheWaitDialogAndSaysSo() {
        server.failing.put("Login", 500);
        LoginActivity activity = fill(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        activity.findViewById(R.id.login).performClick();
        // The wait dialog is captured right after the click, while the request is still out.
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> "Something went wrong! Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wait.isShowing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = fill(DISTRIBUTOR, "wrong");
        activity.findViewById(R.id.login).performClick();
        // The alert carries the stub's own message text.
        assertEquals("Invalid mobile number or password", alertMessage());
    }

    @Test
    public void emptyFieldAsksForTheDetails() {
        LoginActivity activity = fill(DISTRIBUTOR, "");
        ((Button) activity.findViewById(R.id.login)).performClick();
        // With an empty password, the error is set on the password field.
        assertEquals("please fill the details...", ((EditText) activity.findViewById(R.id.password)).getError().toString());
    }
}
