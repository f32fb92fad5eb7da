/*
 * Checks that the commission screen lists operator rates for the account's package: with the
 * retailer's package set to "2" before login, the list shows Airtel at 3.0% and Jio at 2.5%, in
 * that order.
 */
package com.jallavan.neww.finpaypro;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CommissionTest extends ReportTestBase {

    @Test
    public void listsTheOperatorsCommissionForTheAccountsPackage() {
        server.store.account(RETAILER).pakage = "2";
        loginAs(RETAILER);

        RecyclerView list = Robolectric.buildActivity(Commission.class).setup().get().findViewById(R.id.credit_recycle);
        waitFor(() -> count(list) > 0);
        assertEquals(Arrays.asList("Airtel", "Jio"), rows(list, R.id.opname));
        assertEquals(Arrays.asList("3.0%", "2.5%"), rows(list, R.id.amount));
    }
}
