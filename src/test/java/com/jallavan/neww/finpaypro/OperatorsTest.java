/*
 * Robolectric tests of the operator list screen. A logged-in distributor opens it with a service
 * name as the title. The tests check the two DTH rows, the toast for a service with no operators,
 * the session-expired dialog whose button leads to LoginActivity, and the list left without an
 * adapter after a failed answer. Each test logs in first, because the screen sends its request as
 * soon as it is set up.
 */
package com.jallavan.neww.finpaypro;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class OperatorsTest extends AppTestBase {

    /**
     * Passes the service name as the "title" extra. setup() carries the screen through to resumed,
     * so its operator request is already under way when this returns.
     */
    private static Operators open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Operators.class).putExtra("title", title);
        return Robolectric.buildActivity(Operators.class, intent).setup().get();
    }

    @Test
    public void listsTheOperatorsOfTheService() {
        loginAs(DISTRIBUTOR);
        Operators operators = open("DTH");
        assertEquals("DTH", ((TextView) operators.findViewById(R.id.title)).getText().toString());
        RecyclerView list = operators.recyclerView;
        waitFor(() -> list.getAdapter() != null);
        // A RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Tata Sky", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spintxt)).getText().toString());
        assertEquals("Dish TV", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.spintxt)).getText().toString());
    }

    @Test
    public void aServiceWithoutOperatorsSaysSoAndAnExpiredSessionGoesBackToLogin() {
        loginAs(DISTRIBUTOR);
        open("CABLE");
        waitFor(() -> "No operators for CABLE".equals(ShadowToast.getTextOfLatestToast()));

        // Once the store has logged the account out, the next request brings the error dialog with
        // the session-expired message.
        server.store.logout(server.store.account(DISTRIBUTOR));
        Operators operators = open("DTH");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.error_button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Session expired, please login again", ((TextView) dialog.findViewById(R.id.error)).getText().toString());
        dialog.findViewById(R.id.error_button).performClick();
        started(operators, LoginActivity.class);
    }

    @Test
    public void aFailedAnswerLeavesTheListEmpty() {
        loginAs(DISTRIBUTOR);
        // With a 500 for the Operator call, no adapter is ever set. answered ties the null check
        // to the failed reply having come back.
        server.failing.put("Operator", 500);
        Operators operators = open("DTH");
        answered("Operator");
        assertNull(operators.recyclerView.getAdapter());
    }
}
