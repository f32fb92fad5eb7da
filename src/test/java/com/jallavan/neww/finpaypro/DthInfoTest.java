/*
 * Checks the DTH customer info screen that opens from the DTH recharge screen. The test types a
 * number and clicks the offer button, builds DthActivity from the intent that click started, and
 * waits for the stub's answer to fill the fields. Recharge dates are compared with today plus a
 * number of days, so the expected values follow the date the test runs.
 */
package com.jallavan.neww.finpaypro;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DthInfoTest extends AppTestBase {

    /**
     * Types the number on the recharge screen, clicks roffer and builds DthActivity from the
     * intent that click started. The returned screen fills itself later, so callers wait on one of
     * its fields.
     */
    private DthActivity info(Prepaid_Recharges dth, String number) {
        PrepaidRechargeTest.type(dth, R.id.phone, number);
        dth.findViewById(R.id.roffer).performClick();
        Intent intent = started(dth, DthActivity.class);
        return Robolectric.buildActivity(DthActivity.class, intent).setup().get();
    }

    private static String text(DthActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * 86400000 ms is one day, so inDays(15) is the date 15 days from now in dd-MM-yyyy, in the
     * default time zone.
     */
    private static String inDays(long days) {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(System.currentTimeMillis() + days * 86400000L);
    }

    @Test
    public void showsTheCustomerDetailsTheServerHoldsForTheNumber() {
        loginAs(RETAILER);
        Prepaid_Recharges dth = PrepaidRechargeTest.open("DTH");
        PrepaidRechargeTest.chooseOperator(dth, 0);
        DthActivity activity = info(dth, "1234567890");
        waitFor(() -> text(activity, R.id.username).length() > 0);
        // Five fields joined with spaces, so a single assert covers the name, the two numbers, the
        // balance and the monthly amount.
        assertEquals("Anil Mehta 1234567890 9811100001 150 300", text(activity, R.id.username) + " " + text(activity, R.id.vc) + " "
                + text(activity, R.id.rmn) + " " + text(activity, R.id.balnce) + " " + text(activity, R.id.monthlyammount));
        assertEquals(inDays(15), text(activity, R.id.rcdate));
        assertEquals("12 MG Road, New Delhi, Delhi, Delhi 110001", text(activity, R.id.addresss) + ", " + text(activity, R.id.distric) + ", "
                + text(activity, R.id.city) + ", " + text(activity, R.id.satte) + " " + text(activity, R.id.pincode));
    }

    @Test
    public void aRechargeAddsToTheBalanceAndAnUnknownNumberIsNotFound() {
        loginAs(RETAILER);
        Prepaid_Recharges dth = PrepaidRechargeTest.open("DTH");
        PrepaidRechargeTest.chooseOperator(dth, 1);
        PrepaidRechargeTest.type(dth, R.id.phone, "01522334455");
        PrepaidRechargeTest.type(dth, R.id.amount, "250");
        // A 250 recharge is placed for the same number before its info is asked for.
        PrepaidRechargeTest.proceed(dth);
        PrepaidRechargeTest.status();
        DthActivity activity = info(dth, "01522334455");
        waitFor(() -> text(activity, R.id.balnce).length() > 0);
        // The expected 290 means the customer had 40 before the 250 recharge.
        assertEquals("290", text(activity, R.id.balnce));
        assertEquals(inDays(34), text(activity, R.id.rcdate));

        // The returned screen is ignored here; an unknown number only produces a toast.
        info(dth, "0000000");
        waitFor(() -> "No customer found for DTH number 0000000".equals(ShadowToast.getTextOfLatestToast()));
    }
}
